// Stand-in for the Mobclix ad SDK (an ad service, not rebuilt here): the members the app calls, doing nothing else.
package com.mobclix.android.sdk;

import android.app.Activity;
import android.view.View;

// A banner that measures itself at its ad size and shows one solid colour where it is placed.
public class MobclixAdView extends View {
	private final int width, height;

	protected MobclixAdView(Activity activity, int width, int height, int color) {
		super(activity);
		this.width = width;
		this.height = height;
		setBackgroundColor(color);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(width, height);
	}

	public void b(boolean allow) {}

	public void c() {}

	public void a(MobclixAdViewListener listener) {}

	public void a(long refreshTime) {}

	public void d() {}

	public void e() {}
}
