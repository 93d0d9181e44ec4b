/*
 * Wraps one ad id so that running it calls MobclixAdManager.hideAd on the given manager for that
 * id.
 */
package com.allatia;

// hides one ad for hideAllAds
class AdHideTask implements Runnable {
    private final MobclixAdManager manager;
    private final int id;

    AdHideTask(MobclixAdManager manager, int id){
        this.manager = manager;
        this.id = id;
    }

    @Override
    public void run(){
        MobclixAdManager.hideAd(manager, id);
    }
}
