package com.allatia;

// places an ad at the position that alignAd worked out
class AdLayoutTask implements Runnable {
    private final MobclixAdManager manager;
    private final int id, x, y;

    /**
     * x and y are the final left and top, e.g. w/2-150 for a 300-wide ad at BOTTOM_CENTER.
     */
    AdLayoutTask(MobclixAdManager manager, int id, int x, int y){
        this.manager = manager;
        this.id = id;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run(){
        MobclixAdManager.moveAd(manager, id, x, y);
    }
}
