/*
 * Renders the app's first screen under Robolectric and saves it as a PNG, reaching the activity
 * only through the package manager so it follows whatever the manifest names.
 */
package com.welrolor.magiccard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * The app's start in Robolectric, its host here: finds the launcher activity through the
 * manifest's MAIN/LAUNCHER intent, starts it and writes a picture of its screen to
 * target/arranque.png. Run: mvn -q test -Dtest=Arranque
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

	@Test
	@SuppressWarnings("unchecked")
	public void arrancar() throws Exception {
		Context contexto = RuntimeEnvironment.getApplication();
		Intent lanzador = contexto.getPackageManager().getLaunchIntentForPackage(contexto.getPackageName());
		// The launch intent names its component only by class name; loading that class lets
		// buildActivity create the real activity type, hence the unchecked cast.
		Class<? extends Activity> clase = (Class<? extends Activity>) Class.forName(lanzador.getComponent().getClassName());
		// setup drives the activity from create through resume and makes its window visible, so
		// the decor view has a laid-out width and height before it is drawn.
		Activity actividad = Robolectric.buildActivity(clase, lanzador).setup().visible().get();
		View pantalla = actividad.getWindow().getDecorView();
		// The bitmap is sized to the whole decor view; createBitmap throws if either dimension is
		// zero.
		Bitmap imagen = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
		pantalla.draw(new Canvas(imagen));
		try (FileOutputStream salida = new FileOutputStream("target/arranque.png")) {
			// PNG is lossless and ignores the quality value; the path is relative to the directory
			// the tests run from.
			imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
		}
	}
}
