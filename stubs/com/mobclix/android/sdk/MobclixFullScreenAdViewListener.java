// Stand-in for the Mobclix ad SDK (an ad service, not rebuilt here): the members the app calls, doing nothing else.
package com.mobclix.android.sdk;

public interface MobclixFullScreenAdViewListener {
	void a(MobclixFullScreenAdView view);
	void b(MobclixFullScreenAdView view);
	void c(MobclixFullScreenAdView view);
}
