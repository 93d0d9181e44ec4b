package com.allatia;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.RelativeLayout;

/**
 * The game's activity: hosts the native engine, the ad container and the ad manager the engine
 * calls, and tells the engine when the user comes and goes.
 */
public class JNexusInterface extends Activity {
	static {
		// This must load before setAdWatching or updateIsWatchingFullscreen can be called.
		System.loadLibrary("nexus");
	}

	/**
	 * It is static so the engine reaches the manager of the latest activity; each onCreate
	 * replaces it.
	 */
	static AdViewCallbacks adManager;
	private PresenceListener presenceListener;

	static native void setAdWatching(int id, boolean watching);
	static native void updateIsWatchingFullscreen(boolean watching);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		RelativeLayout layout = new RelativeLayout(this);
		setContentView(layout);

		adManager = new MobclixAdManager();
		adManager.setup(this, layout);
		adManager.initialize(this);

		// Only screen-off and user-present reach the engine; other broadcasts print nothing.
		IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		presenceListener = new PresenceListener();
		registerReceiver(presenceListener, filter);
	}

	@Override
	protected void onDestroy() {
		// Unregistering first means presence broadcasts stop reaching the engine once the game
		// ends.
		unregisterReceiver(presenceListener);
		adManager.shutdown();
		super.onDestroy();
	}
}
