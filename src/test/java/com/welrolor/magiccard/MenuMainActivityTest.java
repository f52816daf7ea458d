/*
 * Tests the start menu: the intents its buttons start, the help screen reached from it, and a
 * visit counter kept in the log preferences that opens the rating screen on one visit. Web and
 * store links only resolve once instalarApp has registered a matching viewer with the shadow
 * package manager.
 */
package com.welrolor.magiccard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MenuMainActivityTest {

	private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

	/** Registers an app that opens links like this one, as a browser or the store would be. */
	static void instalarApp(String enlace) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "otra.app";
		info.activityInfo.name = "otra.app.Visor";
		// The shadow package manager resolves only intents registered this way, so a view of this
		// exact Uri now finds otra.app.Visor.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(enlace)), info);
	}

	private MenuMainActivity menu() {
		return Robolectric.buildActivity(MenuMainActivity.class).setup().get();
	}

	private String siguiente() {
		Intent i = app.getNextStartedActivity();
		// Returns null when nothing more was started; explicit intents give the class name and
		// implicit ones the Uri.
		return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
	}

	@Test
	public void losBotonesAbrenSusPantallas() {
		// With checkActivities on, starting an intent that nothing resolves throws instead of
		// being recorded, which is why the web link is registered before any clicks.
		app.checkActivities(true);
		instalarApp("http://www.sampledev.example");
		MenuMainActivity menu = menu();
		menu.findViewById(R.id.bplay).performClick();
		assertEquals(MagCardMainActivity.class.getName(), siguiente());
		menu.findViewById(R.id.button3).performClick();
		assertEquals(ConfMainActivity.class.getName(), siguiente());
		// No app takes the market link: the web page opens
		menu.findViewById(R.id.button1).performClick();
		assertEquals("http://www.sampledev.example", siguiente());
		// Once the store link resolves, the same button opens it instead of the web page.
		instalarApp("market://search?q=pub:sampledev");
		menu.findViewById(R.id.button1).performClick();
		assertEquals("market://search?q=pub:sampledev", siguiente());
	}

	@Test
	public void laVisita12AbreLaPantallaDeValorar() {
		// Starting from 10, the first menu opening counts 11 and starts nothing; the second counts
		// 12 and starts RateAPP, and 12 is what stays stored.
		RuntimeEnvironment.getApplication().getSharedPreferences("log", Context.MODE_PRIVATE)
				.edit().putInt("visitas", 10).commit();
		menu();
		assertNull(siguiente());
		menu();
		assertEquals(RateAPP.class.getName(), siguiente());
		assertEquals(12, RuntimeEnvironment.getApplication().getSharedPreferences("log", Context.MODE_PRIVATE)
				.getInt("visitas", 0));
	}

	@Test
	public void laAyudaSeAbreDesdeElMenuYSeCierra() {
		menu().findViewById(R.id.button2).performClick();
		Intent intent = app.getNextStartedActivity();
		// Robolectric records the started intent but does not launch it, so AyudaActivity is built
		// from that intent directly.
		ActivityController<AyudaActivity> ayuda = Robolectric.buildActivity(AyudaActivity.class, intent).setup();
		// The help text is the second child of the layout that holds the back button.
		TextView texto = (TextView) ((android.view.ViewGroup) ayuda.get().findViewById(R.id.btnVolverBarra).getParent()).getChildAt(1);
		assertEquals(ayuda.get().getString(R.string.txt), texto.getText().toString());
		ayuda.get().findViewById(R.id.btnVolverBarra).performClick();
		assertTrue(ayuda.get().isFinishing());
	}
}
