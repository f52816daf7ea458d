/*
 * Tests the trick screen and holds the image helpers the other tests import: half-red, half-blue
 * pictures written into aMagic, and a colour probe that tells which half a shown bitmap has on
 * top. The card changes on proximity readings and on a finger lifting. It shows aMagic/2.jpg
 * turned when that file decodes, and otherwise shows the image the tests call m2.
 */
package com.welrolor.magiccard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MagCardMainActivityTest {

	public static File aMagic(String nombre) {
		// Files live in aMagic under Robolectric's external storage root, which the settings,
		// gallery and utils tests share.
		return new File(Environment.getExternalStorageDirectory(), "aMagic/" + nombre);
	}

	/** An image of ancho x alto, left half red and right half blue. */
	static Bitmap mitades(int ancho, int alto) {
		Bitmap b = Bitmap.createBitmap(ancho, alto, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		Paint azul = new Paint();
		azul.setColor(Color.BLUE);
		// Blue covers from ancho/2 to the right edge, so with an odd width such as 41 the red part
		// is 20 pixels and the blue part 21.
		new Canvas(b).drawRect(ancho / 2, 0, ancho, alto, azul);
		return b;
	}

	static File guardar(Bitmap b, File f, Bitmap.CompressFormat formato) throws Exception {
		// Creates the whole folder chain first, so a file in a fresh folder such as cards/ can be
		// written.
		f.getParentFile().mkdirs();
		try (FileOutputStream salida = new FileOutputStream(f)) {
			b.compress(formato, 100, salida);
		}
		return f;
	}

	public static File jpg(File f, int ancho, int alto) throws Exception {
		return guardar(mitades(ancho, alto), f, Bitmap.CompressFormat.JPEG);
	}

	static Bitmap mostrada(ImageView v) {
		// The cast requires the ImageView to hold a BitmapDrawable; any other drawable throws
		// ClassCastException.
		return ((BitmapDrawable) v.getDrawable()).getBitmap();
	}

	/** Red or blue, read a quarter of the way down the middle of the image. */
	static String color(Bitmap b) {
		// Samples mid-width at a quarter of the height: on a 20x40 card turned 90 degrees that is
		// pixel (10,10), inside the top half, so a left-red source reads rojo.
		int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 4);
		return Color.red(c) > Color.blue(c) ? "rojo" : "azul";
	}

	private MagCardMainActivity truco() {
		return Robolectric.buildActivity(MagCardMainActivity.class).setup().get();
	}

	private void leer(SensorManager sm, Sensor s, float valor) {
		// Sends a one-value event straight to the listeners registered with the shadow sensor
		// manager.
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(s, new float[] { valor }).build());
	}

	@Test
	public void laProximidadYElSegundoDedoCambianLaCarta() {
		Context app = RuntimeEnvironment.getApplication();
		SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Sensor proximidad = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
		// The sensor is added before the activity starts, so it is already available when the
		// screen is created.
		shadowOf(sm).addSensor(proximidad);
		MagCardMainActivity truco = truco();
		ImageView im = (ImageView) truco.findViewById(R.id.imageView1);
		// Idling runs the pending layout pass, which gives the card its size.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(im.getWidth() > 0 && im.getHeight() > 0); // the card has room on the screen
		assertEquals("azul", color(mostrada(im))); // m2
		leer(sm, proximidad, 5f); // the first reading is the baseline
		assertEquals("azul", color(mostrada(im)));
		// After the first reading, the screen stores touch as false in the magic preferences; the
		// default of true would show nothing was stored.
		assertFalse(app.getSharedPreferences("magic", Context.MODE_PRIVATE).getBoolean("touch", true));
		// A reading below the baseline of 5 switches to m1 (red); going back to 5 leaves it, and
		// 3, which is below the baseline again, switches back to m2.
		leer(sm, proximidad, 0f);
		assertEquals("rojo", color(mostrada(im))); // m1
		leer(sm, proximidad, 5f);
		assertEquals("rojo", color(mostrada(im)));
		leer(sm, proximidad, 3f);
		assertEquals("azul", color(mostrada(im)));
		// Each finger lift switches the card, whether pointer index 0 arrives through
		// dispatchTouchEvent or index 1 through onTouchEvent; a move leaves the card as it is.
		truco.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_UP, 10, 10, 0));
		assertEquals("rojo", color(mostrada(im)));
		truco.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10, 0));
		assertEquals("rojo", color(mostrada(im)));
		// the second finger lifting carries its pointer index in the action
		truco.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 10, 10, 0));
		assertEquals("azul", color(mostrada(im)));
	}

	@Test
	public void laCarta2EsLaFotoGirada90() throws Exception {
		// A 40x20 landscape photo as card 2, expected on screen as 20x40.
		jpg(aMagic("2.jpg"), 40, 20);
		Bitmap b = mostrada((ImageView) truco().findViewById(R.id.imageView1));
		assertEquals(20, b.getWidth());
		assertEquals(40, b.getHeight());
		// turned clockwise: the left half is on top
		assertTrue(Color.red(b.getPixel(10, 5)) > 200 && Color.blue(b.getPixel(10, 35)) > 200);
		// Three bytes that BitmapFactory cannot decode make the screen show m2 instead.
		Files.write(aMagic("2.jpg").toPath(), new byte[] { 1, 2, 3 }); // a file that does not decode
		assertEquals("azul", color(mostrada((ImageView) truco().findViewById(R.id.imageView1)))); // m2
	}

	@Test
	public void elMenuDelTruco() {
		MagCardMainActivity truco = truco();
		// The PopupMenu only supplies an empty Menu for the options to be inflated into; items are
		// then selected directly by id.
		Menu menu = new PopupMenu(truco, truco.findViewById(R.id.imageView1)).getMenu();
		truco.onCreateOptionsMenu(menu);
		truco.onOptionsItemSelected(menu.findItem(R.id.i1));
		// i1 shows an alert with the txt string, i2 opens the web page through a view intent, and
		// i3 starts ConfMainActivity.
		assertEquals(truco.getString(R.string.txt), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		truco.onOptionsItemSelected(menu.findItem(R.id.i2));
		Intent web = shadowOf(truco).getNextStartedActivity();
		assertEquals("http://magic2.sampledev.example", web.getDataString());
		truco.onOptionsItemSelected(menu.findItem(R.id.i3));
		assertEquals(ConfMainActivity.class.getName(), shadowOf(truco).getNextStartedActivity().getComponent().getClassName());
	}
}
