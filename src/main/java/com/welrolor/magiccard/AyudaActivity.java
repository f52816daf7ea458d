/*
 * Shows the help layout full screen with no title bar and closes itself when its back button is
 * clicked.
 */
package com.welrolor.magiccard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class AyudaActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature and the fullscreen flags are set before setContentView, because
		// Android requires window features to be requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ayuda);
	}

	/**
	 * The back button in the bar (btnVolverBarra in the tests) calls this; finish returns to
	 * whichever screen started help.
	 */
	public void btnVolver_Click(View v) {
		finish();
	}
}
