package com.allatia;

// refreshes the layout once an ad has been hidden
class AdHiddenTask extends AdReadyTask {
    /**
     * This does exactly what AdReadyTask does: forceLayoutUpdate on the manager.
     */
    AdHiddenTask(MobclixAdManager manager){
        super(manager);
    }
}
