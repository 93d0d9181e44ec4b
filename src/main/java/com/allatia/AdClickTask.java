package com.allatia;

// shows the ad that the engine clicked
class AdClickTask implements Runnable {
    private final MobclixAdManager manager;
    private final int id;

    AdClickTask(MobclixAdManager manager, int id){
        this.manager = manager;
        this.id = id;
    }

    @Override
    public void run(){
        // id is the number given to addAd, as 1 for "1,320x50".
        MobclixAdManager.showAd(manager, id);
    }
}
