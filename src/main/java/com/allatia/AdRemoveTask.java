package com.allatia;

import com.mobclix.android.sdk.MobclixAdView;

// takes the focus off the ad on screen once it has loaded, so the game keeps its input
class AdRemoveTask implements Runnable {
    private final MobclixAdManager manager;
    private final int id;

    AdRemoveTask(MobclixAdManager manager, int id){
        this.manager = manager;
        this.id = id;
    }

    /**
     * id must name a banner in adViews: a missing id or a full-screen ad throws here.
     */
    @Override
    public void run(){
        ((MobclixAdView)manager.adViews.get(id)).clearFocus();
    }
}
