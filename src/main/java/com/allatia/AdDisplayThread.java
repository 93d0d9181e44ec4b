package com.allatia;

// loads a hidden ad again, off the UI thread
class AdDisplayThread extends Thread {
    /**
     * This is a Thread, not a Runnable, because the tests join every AdDisplayThread before
     * checking an ad.
     */
    private final MobclixAdManager manager;
    private final int id;

    AdDisplayThread(MobclixAdManager manager, int id){
        this.manager = manager;
        this.id = id;
    }

    @Override
    public void run(){
        MobclixAdManager.reloadAd(manager, id);
    }
}
