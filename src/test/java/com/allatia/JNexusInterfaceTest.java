/*
 * Checks what JNexusInterface wires up: the manager it holds uses the content container, and
 * screen-off and user-present broadcasts reach the engine as userpresent lines. After destroy,
 * neither broadcasts nor a banner-load callback print anything.
 */
package com.allatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.junit.Test;

public class JNexusInterfaceTest extends EngineTest {

    private void broadcast(String action) {
        game.get().sendBroadcast(new Intent(action));
        idle();
    }

    @Test
    public void theGameScreenHoldsTheAdContainerAndTheManager() {
        assertSame(container, ((MobclixAdManager) JNexusInterface.adManager).container);
    }

    @Test
    public void presenceReachesTheEngine() {
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertEquals("userpresent(false)", engine());
        broadcast(Intent.ACTION_USER_PRESENT);
        assertEquals("userpresent(true)", engine());
        // This action is not in the activity's IntentFilter, so the engine hears nothing.
        broadcast(Intent.ACTION_BATTERY_LOW);
        assertEquals("", engine());
    }

    @Test
    public void afterTheGameEndsTheEngineHearsNoMore() {
        MobclixAdManager manager = (MobclixAdManager) JNexusInterface.adManager;
        manager.addAd("1,320x50");
        game.destroy();
        broadcast(Intent.ACTION_SCREEN_OFF);
        // Calls the banner-loaded callback on the ad added before destroy, as the SDK would.
        manager.a((com.mobclix.android.sdk.MobclixAdView) manager.adViews.get(1));
        assertEquals("", engine());
    }
}
