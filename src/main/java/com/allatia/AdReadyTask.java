package com.allatia;

// refreshes the layout once an ad has loaded
class AdReadyTask implements Runnable {
    private final MobclixAdManager manager;

    AdReadyTask(MobclixAdManager manager){
        this.manager = manager;
    }

    @Override
    public void run(){
        // AdHiddenTask runs this same body, so a change here affects both events.
        manager.forceLayoutUpdate();
    }
}
