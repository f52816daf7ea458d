/*
 * Drives the settings screen under Robolectric. Tests tap list entries by position, press dialog
 * buttons, and feed back picker or camera results, then check which files sit in aMagic and at
 * what size. A test media provider is registered before each activity so that gallery and camera
 * Uris resolve to paths. The image helpers are shared with MagCardMainActivityTest.
 */
package com.welrolor.magiccard;

import static com.welrolor.magiccard.MagCardMainActivityTest.aMagic;
import static com.welrolor.magiccard.MagCardMainActivityTest.color;
import static com.welrolor.magiccard.MagCardMainActivityTest.jpg;
import static com.welrolor.magiccard.MagCardMainActivityTest.mostrada;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;

import com.welrolor.magiccard.utils.PathAFileChooser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ConfMainActivityTest {

	private ConfMainActivity conf;

	@Before
	public void abrir() {
		// Registered under the "media" authority before the activity starts, so PathAFileChooser's
		// lookups and the content Uris fed back below are answered by ProveedorMedia.
		Robolectric.setupContentProvider(ProveedorMedia.class, "media");
		conf = Robolectric.buildActivity(ConfMainActivity.class).setup().get();
	}

	/** Taps a settings entry and, when it opens a dialog, one of its buttons. */
	private void entrada(int posicion, int boton) {
		((ListView) conf.findViewById(R.id.lv)).performItemClick(null, posicion, posicion);
		// Zero means the entry opens no dialog, as with help, store, galleries, rating and play.
		if (boton != 0) {
			ShadowAlertDialog.getLatestAlertDialog().getButton(boton).performClick();
			// AlertDialog button clicks reach their listener through a handler message, so the
			// main looper is idled to run it and close the dialog before the test goes on.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private String siguiente() {
		Intent i = shadowOf(conf).getNextStartedActivity();
		// Explicit intents give the class name plus the referencia extra (the word null when
		// absent), for example "...GaleriaActivity cartas"; implicit ones give their data Uri
		// string.
		return i.getComponent() != null ? i.getComponent().getClassName() + " " + i.getStringExtra("referencia") : i.getDataString();
	}

	private static void tamano(File f, int ancho, int alto) {
		Bitmap b = BitmapFactory.decodeFile(f.getPath());
		// Width and height are compared as one string so a failure shows both, such as 1024x768
		// against the decoded size.
		assertEquals(ancho + "x" + alto, b.getWidth() + "x" + b.getHeight());
	}

	@Test
	public void fotoDelanteraDeLaGaleria() throws Exception {
		// A 300x400 portrait photo in the primary storage's DCIM folder, reachable through an
		// externalstorage document Uri.
		File origen = jpg(new File(Environment.getExternalStorageDirectory(), "DCIM/foto.jpg"), 300, 400);
		entrada(0, AlertDialog.BUTTON_NEGATIVE); // Gallery
		Intent selector = shadowOf(conf).getNextStartedActivityForResult().intent;
		// On entry 0 (front card), the negative button is Gallery, which must start
		// ACTION_OPEN_DOCUMENT for a result.
		assertEquals(Intent.ACTION_OPEN_DOCUMENT, selector.getAction());
		shadowOf(conf).receiveResult(selector, Activity.RESULT_OK, new Intent().setData(
				DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:DCIM/foto.jpg")));
		// The front card is written as aMagic/2.jpg, scaled from 300x400 portrait to 1024x768
		// landscape, and the picked original stays in place.
		tamano(aMagic("2.jpg"), 1024, 768);
		assertTrue(origen.exists());
	}

	@Test
	public void fotoTraseraDeLaCamaraYTeclaAtras() throws Exception {
		entrada(0, AlertDialog.BUTTON_NEGATIVE); // Gallery for the front, left unanswered
		// Takes the unanswered gallery request off the queue, so the next started-for-result
		// intent read is the camera's.
		shadowOf(conf).getNextStartedActivityForResult();
		entrada(1, AlertDialog.BUTTON_NEUTRAL); // Photo
		Intent camara = shadowOf(conf).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camara.getAction());
		jpg(aMagic("tmp1.jpg"), 400, 300); // what the camera writes
		// a camera that also answers with an Intent: the capture is not taken for a gallery pick
		shadowOf(conf).receiveResult(camara, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(aMagic("tmp1.jpg"))));
		// The camera answer is not handled as a pick, so no front card 2.jpg appears.
		assertFalse(aMagic("2.jpg").exists());
		// The back key commits the capture: tmp1.jpg becomes 1.jpg at 1024x768, the temporary file
		// is deleted, and the screen finishes.
		conf.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tamano(aMagic("1.jpg"), 1024, 768);
		assertFalse(aMagic("tmp1.jpg").exists());
		assertTrue(conf.isFinishing());
	}

	@Test
	public void unaRespuestaSinFicheroDiceImageError() {
		// On entry 1 (back card), the negative button opens the gallery, answered here with a
		// media id that ProveedorMedia has no path for.
		entrada(1, AlertDialog.BUTTON_NEGATIVE);
		shadowOf(conf).receiveResult(shadowOf(conf).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/999")));
		// That lookup resolves to null, which shows the Image ERROR toast and writes no back card.
		assertEquals("Image ERROR", ShadowToast.getTextOfLatestToast());
		assertFalse(aMagic("1.jpg").exists());
	}

	@Test
	public void pathAFileChooserResuelveCadaUri() {
		Context c = RuntimeEnvironment.getApplication();
		String externa = Environment.getExternalStorageDirectory().toString();
		// The map is static and shared by every test in the JVM; id 7 backs both the image:7
		// document and the plain content Uri below, while 8 has no entry.
		ProveedorMedia.rutas.put("7", "/sdcard/b.jpg");
		assertEquals("/x/y.jpg", PathAFileChooser.getPath(c, Uri.parse("file:///x/y.jpg")));
		// primary:DCIM/a.jpg is rebuilt under the external storage root; a volume other than
		// primary gives null.
		assertEquals(externa + "/DCIM/a.jpg", PathAFileChooser.getPath(c,
				DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:DCIM/a.jpg")));
		assertNull(PathAFileChooser.getPath(c,
				DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "1234-5678:DCIM/a.jpg")));
		assertEquals("/sdcard/b.jpg", PathAFileChooser.getPath(c,
				DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "image:7")));
		// Only the image: prefix is looked up, so video:7 gives null even though id 7 exists.
		assertNull(PathAFileChooser.getPath(c,
				DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "video:7")));
		assertEquals("/sdcard/b.jpg", PathAFileChooser.getPath(c, Uri.parse("content://media/external/images/media/7")));
		assertNull(PathAFileChooser.getPath(c, Uri.parse("content://media/external/images/media/8")));
		// http is neither file nor content and matches no authority, so it falls through to null.
		assertNull(PathAFileChooser.getPath(c, Uri.parse("http://x/y.jpg")));
	}

	@Test
	public void porDefectoBorraLasFotosTrasOK() throws Exception {
		// Both card photos exist; entry 2 opens a dialog whose neutral button cancels and whose
		// positive button deletes them.
		jpg(aMagic("1.jpg"), 40, 20);
		jpg(aMagic("2.jpg"), 40, 20);
		entrada(2, AlertDialog.BUTTON_NEUTRAL); // Cancel
		assertTrue(aMagic("1.jpg").exists() && aMagic("2.jpg").exists());
		entrada(2, AlertDialog.BUTTON_POSITIVE); // OK
		assertFalse(aMagic("1.jpg").exists() || aMagic("2.jpg").exists());
		// With both photos gone, the trick screen shows the image the tests call m2, which reads
		// blue at the sampled point.
		MagCardMainActivity truco = Robolectric.buildActivity(MagCardMainActivity.class).setup().get();
		assertEquals("azul", color(mostrada((ImageView) truco.findViewById(R.id.imageView1)))); // m2
	}

	@Test
	public void lasOtrasEntradasYLaVuelta() throws Exception {
		// Entries 3 and 5 to 9 start a screen or link at once; each started intent is read in
		// order from the shadow.
		entrada(3, 0);
		assertEquals(AyudaActivity.class.getName() + " null", siguiente());
		entrada(5, 0);
		// Entry 5 opens the store search as an implicit view intent, compared by its data string.
		assertEquals("market://search?q=pub:sampledev", siguiente());
		entrada(6, 0);
		// Both galleries use one activity and differ only in the referencia extra: cartas for
		// entry 6, monedas for entry 7.
		assertEquals(GaleriaActivity.class.getName() + " cartas", siguiente());
		entrada(7, 0);
		assertEquals(GaleriaActivity.class.getName() + " monedas", siguiente());
		entrada(8, 0);
		// Entries 8 and 9 both start RateAPP with no extra.
		assertEquals(RateAPP.class.getName() + " null", siguiente());
		entrada(9, 0);
		assertEquals(RateAPP.class.getName() + " null", siguiente());
		// The bar's back button starts MenuMainActivity with CLEAR_TOP, so an existing menu in the
		// task is brought back instead of a new one being stacked.
		conf.findViewById(R.id.btnVolverBarra).performClick();
		Intent menu = shadowOf(conf).getNextStartedActivity();
		assertEquals(MenuMainActivity.class.getName(), menu.getComponent().getClassName());
		assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		jpg(aMagic("tmp2.jpg"), 300, 400); // a pending photo of the front card
		// Play commits the pending front photo first: tmp2.jpg becomes 2.jpg at 1024x768, then the
		// trick screen starts and settings finish.
		entrada(4, 0); // Play
		tamano(aMagic("2.jpg"), 1024, 768);
		assertFalse(aMagic("tmp2.jpg").exists());
		assertEquals(MagCardMainActivity.class.getName() + " null", siguiente());
		assertTrue(conf.isFinishing());
	}
}
