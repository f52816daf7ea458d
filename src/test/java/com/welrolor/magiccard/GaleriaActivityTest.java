/*
 * Runs the gallery screen against the replacement server from ConServidor. Card or coin images are
 * written into the server's folder, the activity downloads them, and swipes page through the list.
 * Each download shows a dialog, so every step waits for that dialog to close before reading the
 * bitmap the gallery last stored in Imagen.
 */
package com.welrolor.magiccard;

import static com.welrolor.magiccard.MagCardMainActivityTest.aMagic;
import static com.welrolor.magiccard.MagCardMainActivityTest.color;
import static com.welrolor.magiccard.MagCardMainActivityTest.guardar;
import static com.welrolor.magiccard.MagCardMainActivityTest.mitades;
import static com.welrolor.magiccard.MagCardMainActivityTest.mostrada;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.welrolor.magiccard.utils.Imagen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GaleriaActivityTest extends ConServidor {

	/** Runs the main looper until the latest dialog has closed. */
	static void esperar() throws InterruptedException {
		// The ten-second limit makes a download that never ends fail the assertion below instead
		// of hanging; the sleep gives work outside the main looper time to finish between idles.
		long fin = System.currentTimeMillis() + 10000;
		do {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		} while (ShadowDialog.getLatestDialog().isShowing() && System.currentTimeMillis() < fin);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	private GaleriaActivity galeria(String referencia) throws Exception {
		GaleriaActivity g = Robolectric.buildActivity(GaleriaActivity.class,
				new Intent().putExtra("referencia", referencia)).setup().get();
		esperar();
		return g;
	}

	private void deslizar(GaleriaActivity g, float desde, float hasta) throws Exception {
		// Delivers only a down at desde and an up at hasta, both at height 300, with no moves
		// between.
		g.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, desde, 300, 0));
		g.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, hasta, 300, 0));
		esperar();
	}

	/** Cards 001, 002 and 052, told apart by their width: 40, 60 and 80. */
	private void cartas() throws Exception {
		// Each card is the red/blue halves image saved as PNG under cards/ with a three-digit
		// name; widths of 40, 60 and 80 tell them apart after download.
		guardar(mitades(40, 20), new File(carpeta, "cards/001.png"), Bitmap.CompressFormat.PNG);
		guardar(mitades(60, 20), new File(carpeta, "cards/002.png"), Bitmap.CompressFormat.PNG);
		guardar(mitades(80, 20), new File(carpeta, "cards/052.png"), Bitmap.CompressFormat.PNG);
	}

	/**
	 * The bitmap the download handed to the switcher. Robolectric's ViewAnimator shadow keeps its
	 * own displayed child apart from the one ImageSwitcher.setImageDrawable fills, so the
	 * switcher's current view can't be read here.
	 */
	private Bitmap mostradaEnGaleria() {
		return Imagen.bitmapFotoActual;
	}

	@Test
	public void galeriaDeCartasConSwipe() throws Exception {
		cartas();
		GaleriaActivity g = galeria("cartas");
		// Cards are turned 90 degrees, so the 40-wide card 001 shows 40 tall with its left red
		// half on top.
		assertEquals(40, mostradaEnGaleria().getHeight());
		assertEquals("rojo", color(mostradaEnGaleria())); // turned 90: the left half is on top
		// A right-to-left swipe moves forward to 002; a left-to-right swipe moves back.
		deslizar(g, 300, 100);
		assertEquals(60, mostradaEnGaleria().getHeight());
		deslizar(g, 100, 300);
		assertEquals(40, mostradaEnGaleria().getHeight());
		deslizar(g, 100, 300);
		assertEquals(80, mostradaEnGaleria().getHeight()); // from the first to the last, 052
		deslizar(g, 300, 100);
		assertEquals(40, mostradaEnGaleria().getHeight()); // and back
		Dialog ultimo = ShadowDialog.getLatestDialog();
		// An 80-pixel drag starts no download: the latest dialog is still the same object.
		deslizar(g, 300, 220);
		assertSame(ultimo, ShadowDialog.getLatestDialog());
		g.findViewById(R.id.btnVolverBarra).performClick();
		assertTrue(g.isFinishing());
	}

	@Test
	public void monedasGiradas270YUnaImagenQueFalta() throws Exception {
		// Only coin 001 exists, saved as JPEG under coins/.
		guardar(mitades(40, 20), new File(carpeta, "coins/001.jpg"), Bitmap.CompressFormat.JPEG);
		GaleriaActivity g = galeria("monedas");
		assertEquals(40, mostradaEnGaleria().getHeight());
		// Coins read blue where cards read red, because they are turned 270 degrees, which puts
		// the right half on top.
		assertEquals("azul", color(mostradaEnGaleria()));
		deslizar(g, 300, 100); // 002.jpg is missing
		// Moving to the missing 002.jpg leaves the screen open, and the esperar call inside
		// deslizar still requires the dialog to close.
		assertFalse(g.isFinishing());
	}

	@Test
	public void laEstrellaGuardaLaCarta2() throws Exception {
		cartas();
		aMagic("").mkdirs(); // settings create it before the gallery opens
		GaleriaActivity g = galeria("cartas");
		ImageView estrella = (ImageView) g.findViewById(R.id.btnFavorito);
		// Tapping the star on card 001 turns it yellow and saves it as the trick's card, which
		// MagCardMainActivity then shows 40 tall with red on top.
		estrella.performClick();
		assertEquals("amarilla", estrella(estrella));
		MagCardMainActivity truco = Robolectric.buildActivity(MagCardMainActivity.class).setup().get();
		ImageView carta = (ImageView) truco.findViewById(R.id.imageView1);
		assertEquals(40, mostrada(carta).getHeight());
		assertEquals("rojo", color(mostrada(carta)));
		// A second tap turns the star white; a third marks 001 again before the swipes.
		estrella.performClick();
		assertEquals("blanca", estrella(estrella));
		estrella.performClick();
		deslizar(g, 300, 100);
		// The star follows the shown card: white on 002, yellow again after returning to 001.
		assertEquals("blanca", estrella(estrella));
		deslizar(g, 100, 300);
		assertEquals("amarilla", estrella(estrella));
	}

	private static String estrella(ImageView v) {
		// Reads pixel (1,1) of the star drawable: a blue channel above 200 counts as white,
		// anything lower as yellow.
		int c = mostrada(v).getPixel(1, 1);
		return Color.blue(c) > 200 ? "blanca" : "amarilla";
	}
}
