package com.allatia;

// creates the ad that addAd asked for, from its "id" and "size" parts
class AdSizeTask implements Runnable {
    private final MobclixAdManager manager;
    private final String[] dim;

    AdSizeTask(MobclixAdManager manager, String[] dim){
        this.manager = manager;
        this.dim = dim;
    }

    @Override
    public void run(){
        // A non-numeric id such as "x,320x50" throws NumberFormatException here.
        MobclixAdManager.createAd(manager, Integer.parseInt(dim[0]), dim[1]);
    }
}
