// Stand-in for the Mobclix ad SDK (an ad service, not rebuilt here): the members the app calls, doing nothing else.
package com.mobclix.android.sdk;

// what the SDK tells the app of a banner: a() it loaded, b() it was hidden
public interface MobclixAdViewListener {
	void a(MobclixAdView view);
	void b(MobclixAdView view);
}
