// Stand-in for the Mobclix ad SDK (an ad service, not rebuilt here): the members the app calls, doing nothing else.
package com.mobclix.android.sdk;

import android.app.Activity;

public class Mobclix {
	public static void a(Activity activity) {}

	public static void G() {}
}
