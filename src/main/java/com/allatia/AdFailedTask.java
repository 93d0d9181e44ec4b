package com.allatia;

// hides every ad when the error is one the manager handles; other errors are left alone
class AdFailedTask implements Runnable {
    private final MobclixAdManager manager;
    private final int errorId;

    AdFailedTask(MobclixAdManager manager, int errorId){
        this.manager = manager;
        this.errorId = errorId;
    }

    @Override
    public void run(){
        // In the tests, -1006 hides shown ads while -750 leaves them visible.
        if(manager.isHandledError(errorId)) manager.hideAllAds();
    }
}
