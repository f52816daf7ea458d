/*
 * Tests the rating screen against the replacement server. A rating with a title and comment is
 * sent, recorded in ratings.txt, and compared field by field. Without either field the rating is
 * refused. Four stars or more open the store page straight away.
 */
package com.welrolor.magiccard;

import static com.welrolor.magiccard.MagCardMainActivityTest.aMagic;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RateAPPTest extends ConServidor {

	private RateAPP rate() {
		return Robolectric.buildActivity(RateAPP.class).setup().get();
	}

	@Test
	public void laValoracionLlegaAlServidor() throws Exception {
		RateAPP rate = rate();
		// Opening the screen creates the aMagic/tmp folder.
		assertTrue(aMagic("tmp").isDirectory());
		((RatingBar) rate.findViewById(R.id.rb)).setRating(3.5f);
		((EditText) rate.findViewById(R.id.etTitulo)).setText("Muy bien & rápido");
		((EditText) rate.findViewById(R.id.etComentario)).setText("a = b?");
		// Rating 3.5 is recorded as rat=3 with the fraction dropped; the title and comment arrive
		// with their &, = and ? characters and accents intact.
		View enviar = rate.findViewById(R.id.bt);
		enviar.performClick();
		assertEquals("Thanks for the rated", ShadowToast.getTextOfLatestToast());
		assertFalse(enviar.isEnabled());
		// Fields are tab-separated; mod joins manufacturer and model with two spaces, and otr
		// holds a single space.
		assertEquals("rat=3\ttit=Muy bien & rápido\tcom=a = b?\tapp=com.welrolor.magiccard\tmod="
				+ Build.MANUFACTURER + "  " + Build.MODEL + "\totr= ", valoraciones().get(0));
		rate.findViewById(R.id.btnVolverBarra).performClick();
		assertTrue(rate.isFinishing());
	}

	/** The lines the rating server has recorded, once there is one. */
	private List<String> valoraciones() throws Exception {
		File valoraciones = new File(carpeta, "ratings.txt");
		// The send finishes after performClick returns, so the file is polled for up to ten
		// seconds; if it is still empty, it is read as having no lines.
		for (long fin = System.currentTimeMillis() + 10000; valoraciones.length() == 0 && System.currentTimeMillis() < fin;) {
			Thread.sleep(20);
		}
		return Files.readAllLines(valoraciones.toPath());
	}

	@Test
	public void sinTituloNiComentarioLosPideYNoEnvia() throws Exception {
		RateAPP rate = rate();
		rate.findViewById(R.id.bt).performClick();
		assertEquals("Title or comments are required", ShadowToast.getTextOfLatestToast());
		// After a refusal the button stays enabled, unlike after a send.
		assertTrue(rate.findViewById(R.id.bt).isEnabled());
		((EditText) rate.findViewById(R.id.etTitulo)).setText("t");
		rate.findViewById(R.id.bt).performClick();
		List<String> lineas = valoraciones();
		// The refused first click left nothing in the file.
		assertEquals(1, lineas.size()); // only the rating with a title
		assertTrue(lineas.get(0).contains("\ttit=t\t"));
	}

	@Test
	public void cuatroEstrellasAbrenLaTienda() {
		RateAPP rate = rate();
		RatingBar estrellas = (RatingBar) rate.findViewById(R.id.rb);
		estrellas.setRating(3.5f);
		// 3.5 starts nothing; 4 opens the store details page for the package at once, without
		// pressing send.
		assertNull(shadowOf(rate).getNextStartedActivity());
		estrellas.setRating(4f);
		assertEquals("market://details?id=com.welrolor.magiccard", shadowOf(rate).getNextStartedActivity().getDataString());
	}
}
