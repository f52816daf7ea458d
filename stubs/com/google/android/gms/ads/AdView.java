// Stand-in for Google Play services' banner view: only the members the app calls. It shows
// nothing and loads no ad, so it measures as an empty strip and leaves the screen to the rest.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int anchoSpec, int altoSpec) {
		// Gives the full width but zero height, whatever the layout asks for.
		setMeasuredDimension(getDefaultSize(0, anchoSpec), 0);
	}

	public void loadAd(AdRequest request) {
	}

	/**
	 * Does nothing, unlike the Play services banner, which pauses its ad here.
	 */
	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
