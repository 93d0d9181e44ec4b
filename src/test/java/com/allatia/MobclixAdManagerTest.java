/*
 * Drives the ad jobs through the AdViewCallbacks calls the engine makes, then checks the views in
 * the content container and the lines the engine prints. Views are read only after the main looper
 * is run until idle, so queued ad tasks have run. The SDK listener methods a, b and c are called
 * directly on the manager.
 */
package com.allatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixIABRectangleMAdView;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

import org.junit.Test;

/** The ad jobs, as the engine calls them on the manager that JNexusInterface holds. */
public class MobclixAdManagerTest extends EngineTest {

    private MobclixAdManager manager() {
        return (MobclixAdManager) JNexusInterface.adManager;
    }

    /**
     * Idling lets the ad's creation run, so the newest child of the container is then the ad just
     * added.
     */
    private View ad(String idAndSize) {
        JNexusInterface.adManager.addAd(idAndSize);
        idle();
        return container.getChildAt(container.getChildCount() - 1);
    }

    private void assertAt(View ad, int left, int top) {
        // Idles first so queued layout tasks run and the container lays the ad out before its left
        // and top are read.
        idle();
        assertEquals(left, ad.getLeft());
        assertEquals(top, ad.getTop());
    }

    @Test
    public void addAdMakesTheAdOfTheGivenSize() {
        View banner = ad("1,320x50");
        assertTrue(banner instanceof MobclixMMABannerXLAdView);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertTrue(ad("2,300x250") instanceof MobclixIABRectangleMAdView);
        JNexusInterface.adManager.addAd("3,FULLSCREEN");
        // A FULLSCREEN ad is kept in adViews but not added to the container, and an entry with no
        // size adds nothing anywhere. So two children and three ads remain.
        JNexusInterface.adManager.addAd("4");
        assertEquals(2, container.getChildCount());
        assertTrue(manager().adViews.get(3) instanceof MobclixFullScreenAdView);
        assertEquals(3, manager().adViews.size());
    }

    @Test
    public void alignAdAndCenterAdPlaceTheAd() {
        View ad = ad("2,300x250");
        int w = container.getWidth(), h = container.getHeight();
        JNexusInterface.adManager.alignAd(2, "BOTTOM_CENTER");
        // For the 300x250 rectangle, BOTTOM_CENTER gives left w/2-150 and top h-250, so the ad
        // sits on the bottom edge, centred across.
        assertAt(ad, w / 2 - 150, h - 250);
        JNexusInterface.adManager.alignAd(2, "CENTER_RIGHT");
        assertAt(ad, w - 300, h / 2 - 125);
        // centerAd puts the ad's centre on the point: left 160-150=10, top 200-125=75. The 300x250
        // size is kept in the layout params.
        JNexusInterface.adManager.centerAd(2, 160, 200);
        assertAt(ad, 10, 75);
        assertEquals(300, ad.getLayoutParams().width);
        assertEquals(250, ad.getLayoutParams().height);
        // After "TOP" the ad is still at 10,75, where centerAd put it.
        JNexusInterface.adManager.alignAd(2, "TOP");
        assertAt(ad, 10, 75);
    }

    @Test
    public void clickAdShowsAndHideAllAdsHides() {
        View ad = ad("1,320x50");
        assertTrue(JNexusInterface.adManager.clickAd(1));
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(JNexusInterface.adManager.hideAllAds());
        assertEquals(View.INVISIBLE, ad.getVisibility());
    }

    @Test
    public void onlyTheHandledErrorHidesTheAds() {
        View ad = ad("1,320x50");
        JNexusInterface.adManager.clickAd(1);
        // -750 leaves the shown ad visible; of the two codes, only -1006 makes the manager hide
        // all ads.
        JNexusInterface.adManager.onAdFailed(-750);
        assertEquals(View.VISIBLE, ad.getVisibility());
        JNexusInterface.adManager.onAdFailed(-1006);
        assertEquals(View.INVISIBLE, ad.getVisibility());
    }

    @Test
    public void bannerEventsTellTheEngine() throws InterruptedException {
        MobclixAdView ad = (MobclixAdView) ad("1,320x50");
        JNexusInterface.adManager.clickAd(1);
        manager().a(ad);
        assertEquals("setAdWatching(1, true)", engine());

        manager().b(ad);
        // b starts an AdDisplayThread to reload the hidden ad. Joining every such thread lets the
        // reload finish before visibility and output are checked.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof AdDisplayThread) t.join();
        }
        assertEquals(View.INVISIBLE, ad.getVisibility());
        assertEquals("setAdWatching(1, false)\nsetAdWatching(1, false)", engine());
    }

    @Test
    public void fullScreenEventsTellTheEngine() {
        JNexusInterface.adManager.addAd("3,FULLSCREEN");
        MobclixFullScreenAdView fullscreen = (MobclixFullScreenAdView) manager().adViews.get(3);
        manager().c(fullscreen);
        manager().b(fullscreen);
        JNexusInterface.adManager.endFullScreen();
        // The four lines are expected in exactly this order across the calls to c, b and
        // endFullScreen.
        assertEquals("setAdWatching(3, true)\nupdateIsWatchingFullscreen(false)\nsetAdWatching(3, false)\n"
                + "updateIsWatchingFullscreen(true)", engine());
    }
}
