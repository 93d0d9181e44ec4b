// Stand-in for the Mobclix ad SDK (an ad service, not rebuilt here): the members the app calls, doing nothing else.
package com.mobclix.android.sdk;

import android.app.Activity;

public class MobclixFullScreenAdView {
	public MobclixFullScreenAdView(Activity activity) {}

	public void a(MobclixFullScreenAdViewListener listener) {}

	public void b() {}

	public void c() {}
}
