package com.allatia;

// places an ad at the position that centerAd worked out
class AdPositionTask extends AdLayoutTask {
    /**
     * This moves the ad just as AdLayoutTask does; only the type differs.
     */
    AdPositionTask(MobclixAdManager manager, int id, int x, int y){
        super(manager, id, x, y);
    }
}
