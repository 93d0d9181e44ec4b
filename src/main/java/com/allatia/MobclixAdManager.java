/*
 * Manages a set of ad views, each stored under an integer id inside one container view, and relays
 * their events to JNexusInterface. setup must run first, because it creates the tables that every
 * other method reads; initialize then turns on watch-state reporting. The static methods create,
 * show, hide, move and reload ads. The interface methods work out positions or react to requests
 * and post task objects to the UI thread. The SDK listener callbacks report watching state, count
 * hides in viewCounts and start an AdDisplayThread on the first hide after each reset of that
 * count.
 */
package com.allatia;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mobclix.android.sdk.Mobclix;
import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixFullScreenAdViewListener;
import com.mobclix.android.sdk.MobclixIABRectangleMAdView;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

import java.util.Enumeration;
import java.util.Hashtable;

public class MobclixAdManager implements MobclixAdViewListener, MobclixFullScreenAdViewListener, AdViewCallbacks {
	/**
	 * Gates all reporting to JNexusInterface; set by initialize and cleared by shutdown.
	 */
	private boolean initialized;
	Activity activity;
	/**
	 * Maps Integer ids to either a banner MobclixAdView or a MobclixFullScreenAdView; lookups from
	 * a view back to its id scan this table.
	 */
	Hashtable adViews;
	ViewGroup container;
	/**
	 * Hide tally per view object; an entry is removed when that view's load or full-screen
	 * callback resets it.
	 */
	private Hashtable viewCounts;
	/**
	 * Id last passed to showAd, or -1 after setup and after any hideAd.
	 */
	int focusedAdId;

    // marks the ad as no longer watched and loads it again
    static void reloadAd(MobclixAdManager manager, int id){
        if(manager.adViews.containsKey(id)){
            Object obj = manager.adViews.get(id);
            // Reported before the reload call, while the view is still stored and findViewId can
            // still resolve its id.
            manager.notifyViewWatching(obj, false);
            if(obj instanceof MobclixFullScreenAdView){
                MobclixFullScreenAdView fullscreen = (MobclixFullScreenAdView)obj;
                try{fullscreen.b();}catch(Exception e){}
            }else{
                MobclixAdView ad = (MobclixAdView)obj;
                try{ad.e();}catch(Exception e){}
            }
        }
    }

    // places a banner ad at the given margins inside the container
    static void moveAd(MobclixAdManager manager, int id, int x, int y){
        if(manager.adViews.containsKey(id)){
            Object obj = manager.adViews.get(id);
            // Full-screen ads are never added to the container and have no layout position, so
            // only banners move.
            if(!(obj instanceof MobclixFullScreenAdView)){
                MobclixAdView ad = (MobclixAdView)obj;
                if(ad != null){
                    try{
                        int width = ad.getWidth();
                        int height = ad.getHeight();
                        // The ad keeps its own size, and the top-left margins alone set where it sits.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                        params.setMargins(x, y, 0, 0);
                        ad.setLayoutParams(params);
                        manager.forceLayoutUpdate();
                        ad.bringToFront();
                    }catch(Exception e){}
                }
            }
        }
    }

    // creates an ad of the given size ("300x250", "FULLSCREEN" or a banner otherwise) and stores it under the id
    static void createAd(MobclixAdManager manager, int id, String size){
        MobclixAdView ad;
        // Size strings are matched exactly: "300x250" gives a rectangle view, "FULLSCREEN" a
        // full-screen view, and any other string, including a lowercase variant, gives a banner.
        if(size.compareTo("300x250") == 0){
            ad = new MobclixIABRectangleMAdView(manager.activity);
        }else{
            if(size.compareTo("FULLSCREEN") == 0){
                MobclixFullScreenAdView fullscreen = new MobclixFullScreenAdView(manager.activity);
                try{
                    fullscreen.a(manager);
                    fullscreen.b();
                    manager.adViews.put(id, fullscreen);
                }catch(Exception e){}
                // The full-screen ad is never added to the container; if one of its calls throws,
                // it is also not stored and the id stays unknown.
                return;
            }
            ad = new MobclixMMABannerXLAdView(manager.activity);
        }
        try{
            ad.b(true);
            ad.c();
            ad.a(manager);
            // Banners start hidden and stretched over the whole container with zero margins;
            // showAd later makes them visible.
            ad.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(manager.container.getWidth(),
                    manager.container.getHeight());
            params.setMargins(0, 0, 0, 0);
            ad.setLayoutParams(params);
            manager.container.addView(ad);
            // Stored only after addView succeeds; any exception leaves the id absent, and later
            // calls on that id do nothing.
            manager.adViews.put(id, ad);
        }catch(Exception e){}
    }

    private void clearViewCount(Object obj){
        if(viewCounts.containsKey(obj)) viewCounts.remove(obj);
    }

    // tells JNexusInterface whether the given ad is being watched
    private void notifyViewWatching(Object adview, boolean watching){
        // Reports only for views still stored, and only after initialize; exceptions from
        // JNexusInterface are swallowed.
        int id = findViewId(adview);
        if(id != -1){
            try {
                if (initialized) JNexusInterface.setAdWatching(id, watching);
            } catch (Exception e) {}
        }
    }

    static void showAd(MobclixAdManager manager, int id){
        if(manager.adViews.containsKey(id)){
            Object obj = manager.adViews.get(id);
            // Focus is recorded before the show calls, so it is kept even if they throw, and a
            // later load callback for this id can detect it.
            manager.focusedAdId = id;
            if(obj instanceof MobclixFullScreenAdView){
                MobclixFullScreenAdView fullscreen = (MobclixFullScreenAdView)obj;
                try{fullscreen.c();}catch(Exception e){}
            }else{
                MobclixAdView ad = (MobclixAdView)obj;
                try{
                    ad.setVisibility(View.VISIBLE);
                    ad.a(30000L);
                    ad.d();
                    ad.clearFocus();
                    manager.container.requestLayout();
                }catch(Exception e){}
            }
        }
    }

    // counts how often the given ad was hidden
    private void incrementViewCount(Object obj){
        // increment count for tally
        int count = 0;
        // Counts are stored as Integer and read back through toString, so a view hidden twice goes
        // from 1 to 2.
        if(viewCounts.containsKey(obj)){
            count = Integer.parseInt(viewCounts.get(obj).toString());
        }
        count++;
        viewCounts.put(obj, count);

        // on the first count start the display thread for this ad
        if(count <= 1){
            int id = findViewId(obj);
            if(id != -1){
                new AdDisplayThread(this, id).start();
            }
        }
    }

    // looks for an ad view id associated with a given object
    private int findViewId(Object obj){
        Object tempObj;
        int result = -1;
        Enumeration e = adViews.keys();
        while(e.hasMoreElements()){
            tempObj = e.nextElement();
            // Compares by identity, so the first key holding this exact object wins; -1 means the
            // view was never stored or its creation failed.
            if(adViews.get(tempObj) == obj){
                result = Integer.parseInt(tempObj.toString());
                break;
            }
        }

        return result;
    }

    static void hideAd(MobclixAdManager manager, int id){
        if(manager.adViews.containsKey(id)){
            Object obj = manager.adViews.get(id);
            // Focus is cleared for full-screen ids too, even though those views are otherwise left
            // untouched here.
            manager.focusedAdId = -1;
            if(!(obj instanceof MobclixFullScreenAdView)){
                MobclixAdView ad = (MobclixAdView)obj;
                try{
                    ad.c();
                    ad.setVisibility(View.INVISIBLE);
                }catch(Exception e){}
            }
        }
    }

    // forces a new layout pass on the ad container
    final void forceLayoutUpdate()
    {
        try{container.forceLayout();}catch(Exception e){}
    }

	@Override
	public final void shutdown() {
		// Cleared before the SDK shutdown call, so callbacks that arrive afterwards stop reporting
		// to JNexusInterface.
		initialized = false;
		Mobclix.G();
	}
	@Override
	public final void centerAd(int id, float x, float y) {
		// moves banner ad to given x,y coordinate so that it appears centered on that point
		
		if(adViews.containsKey(id)){
			Object obj = adViews.get(id);
			if(obj instanceof MobclixAdView){
				int ww, wh;
				float centerx, centery;
				// get ad dimensions to calculate apporiate position
				MobclixAdView ad = (MobclixAdView)obj;
				ww = ad.getWidth();
				wh = ad.getHeight();

				// Half-sizes use integer division, so a 320x50 ad centred on (240, 400) gets
				// margins (80, 375).
				centerx = ww / 2;
				centery = wh / 2;
				
				activity.runOnUiThread(new AdPositionTask(this, id, (int)(x-centerx), (int)(y-centery)));
			}
		}
	}
	@Override
	public final void alignAd(int id, String v) {
		// positions the ad inside the container according to an alignment such as "TOP_LEFT" or "CENTER_RIGHT"

		float  x, y;
		String[] pos;
		// Values without an underscore are ignored; the word before it picks the vertical anchor
		// and the word after it the horizontal one.
		if(v.contains("_")){
			// disect command in the form "TOP_LEFT"
			pos = v.split("_");
			if(adViews.containsKey(id)){
				Object obj = adViews.get(id);
				if(obj instanceof MobclixAdView){
					int ww, wh, w, h;
					float centerx, centery;
					// get ad dimensions to calculate apporiate position
					MobclixAdView ad = (MobclixAdView)obj;
					ww = ad.getWidth();
					wh = ad.getHeight();

					centerx = ww / 2;
					centery = wh / 2;
					// get layout dimensions to calculate apporiate position
					w = container.getWidth();
					h = container.getHeight();

					// calculate anchors
					x = 0;
					y = 0;
					if(pos[0].compareTo("TOP") == 0){
						y = 0;
					}
					if(pos[0].compareTo("CENTER") == 0){
						// With the same sizes, CENTER gives y = 800 / 2 - 25 = 375.
						y = (h / 2.0F) - centery;
					}
					if(pos[0].compareTo("BOTTOM") == 0){
						y = h - wh;
					}
					
					if(pos[1].compareTo("LEFT") == 0){
						x = 0;
					}
					if(pos[1].compareTo("CENTER") == 0){
						x = (w / 2.0F) - centerx;
					}
					if(pos[1].compareTo("RIGHT") == 0){
						x = w - ww;
					}
					
					activity.runOnUiThread(new AdLayoutTask(this, id, (int)x, (int)y));
				}
			}
		}
	}
	@Override
	public final void initialize(Activity act) {
		Mobclix.a(act);
		// Set after the SDK call, so if that call throws, reporting stays off.
		initialized = true;
	}
	@Override
	public final void setup(Activity act, ViewGroup cont) {
		activity = act;
        // Fresh tables drop any ids left from an earlier setup.
        adViews = new Hashtable();
        viewCounts = new Hashtable();

		container = cont;
        focusedAdId = -1;
	}
	/**
	 * Banner callback: reports the view as watched, posts AdReadyTask, posts AdRemoveTask when the
	 * view is the focused id, and resets its hide count so the next hide starts a new display
	 * thread.
	 */
	@Override
	public final void a(MobclixAdView mobclixAdView) {
        notifyViewWatching(mobclixAdView, true);

		int id = findViewId(mobclixAdView);
		activity.runOnUiThread(new AdReadyTask(this));
		// The != -1 test stops an unknown view (id -1) from matching when nothing is focused.
		if(focusedAdId == id && focusedAdId != -1){
			// the loaded ad is the one currently focused
			activity.runOnUiThread(new AdRemoveTask(this, id));
		}

        clearViewCount(mobclixAdView);
    }
	@Override
    public final void a(MobclixFullScreenAdView mobclixFullScreenAdView) {
        notifyViewWatching(mobclixFullScreenAdView, false);
        incrementViewCount(mobclixFullScreenAdView);
    }
	@Override
	public final void addAd(String v) {
		String[] dim = v.split(",");
		// Only a value with exactly one comma is accepted; "3,300x250" yields two parts, and
		// anything else is ignored.
		if(dim.length == 2){
			activity.runOnUiThread(new AdSizeTask(this, dim));
		}
	}
	@Override
	public final boolean isHandledError(int errorId) {
		// only error -1006 is handled
		return errorId == -1006;
	}
	@Override
	public final void onAdFailed(int errorId) {
		activity.runOnUiThread(new AdFailedTask(this, errorId));
	}
	@Override
	public final void b(MobclixAdView mobclixAdView) {
        notifyViewWatching(mobclixAdView, false);
		// hide ads on screen
		mobclixAdView.setVisibility(View.INVISIBLE);
		activity.runOnUiThread(new AdHiddenTask(this));

        incrementViewCount(mobclixAdView);
    }
	@Override
	public final void b(MobclixFullScreenAdView mobclixFullScreenAdView) {
		// Reports the full-screen flag as false; endFullScreen reports it as true.
		if(initialized){
			try {
				 JNexusInterface.updateIsWatchingFullscreen(false);
				 notifyViewWatching(mobclixFullScreenAdView, false);
			} catch(Exception e) {}
		}
	}
    @Override
    public final boolean hideAllAds() {
        int id;

        Enumeration e = adViews.keys();
        while(e.hasMoreElements()){
            // Keys are Integer ids; one AdHideTask is posted per stored ad, and the result is
            // always true.
            id = Integer.parseInt(e.nextElement().toString());
            activity.runOnUiThread(new AdHideTask(this, id));
        }

        return true;
    }
    @Override
    public final void endFullScreen() {
		if(initialized){
			try {
				JNexusInterface.updateIsWatchingFullscreen(true);
			} catch(Exception e) {}
		}
	}
	@Override
    public final void c(MobclixFullScreenAdView mobclixFullScreenAdView) {
		// Resets the tally, so the next close of this full-screen ad counts as a first one again.
		clearViewCount(mobclixFullScreenAdView);
        notifyViewWatching(mobclixFullScreenAdView, true);
	}
	@Override
	public final boolean clickAd(int id) {
		// The click is only posted to the UI thread, so the result is always true whatever happens
		// there.
		activity.runOnUiThread(new AdClickTask(this, id));
		return true;
	}
}
