package com.allatia;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The calls the engine makes on the ad manager that JNexusInterface holds.
 */
public interface AdViewCallbacks {
	/**
	 * cont is the container the ads are added to; onCreate calls this before initialize.
	 */
	void setup(Activity act, ViewGroup cont);
	void initialize(Activity act);
	void addAd(String v);
	void alignAd(int id, String v);
	void centerAd(int id, float x, float y);
	boolean clickAd(int id);
	boolean hideAllAds();
	boolean isHandledError(int errorId);
	void onAdFailed(int errorId);
	void endFullScreen();
	void shutdown();
}
