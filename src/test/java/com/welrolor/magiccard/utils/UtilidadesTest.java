/*
 * Unit tests of the utils helpers under Robolectric's default screen: photo resizing, numbered
 * file names, how the proximity sensor compares readings with its first one, and the device
 * queries.
 */
package com.welrolor.magiccard.utils;

import static com.welrolor.magiccard.MagCardMainActivityTest.aMagic;
import static com.welrolor.magiccard.MagCardMainActivityTest.jpg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilidadesTest {

	@Test
	public void resizeJPGMagicReescribeElFicheroApaisado() throws Exception {
		File foto = jpg(aMagic("2.jpg"), 300, 400);
		// A 300x400 portrait photo is rewritten in place as 1024x768 landscape.
		Imagen.resizeJPG_Magic(foto);
		Bitmap b = BitmapFactory.decodeFile(foto.getPath());
		assertEquals("1024x768", b.getWidth() + "x" + b.getHeight());
	}

	@Test
	public void listaNumericaNombresArchivos() {
		// With bounds 1 and 3 and width 3, the result is 001 to 003 under the u/ prefix; with 9
		// and 10 and width 1, it is 9 and 10; equal or reversed bounds give an empty list.
		assertEquals(Arrays.asList("u/001.png", "u/002.png", "u/003.png"),
				Imagen.listaNumericaNombresArchivos(1, 3, 3, ".png", "u/"));
		assertEquals(Arrays.asList("9.jpg", "10.jpg"), Imagen.listaNumericaNombresArchivos(9, 10, 1, ".jpg", ""));
		assertTrue(Imagen.listaNumericaNombresArchivos(3, 3, 3, ".png", "u/").isEmpty());
		assertTrue(Imagen.listaNumericaNombresArchivos(5, 2, 3, ".png", "u/").isEmpty());
	}

	@Test
	public void sensorProximidadComparaConLaPrimeraLectura() {
		SensorProximidad sensor = new SensorProximidad();
		// The first reading, 5.0, sets the baseline; 5.9 counts as whole 5, so it is not below.
		// 0.4 is below, which also marks the sensor as present. Later readings still compare with
		// 5: 5.0 is not below, 3.0 is.
		assertFalse(sensor.añadirValor(5.0));
		assertFalse(sensor.añadirValor(5.9)); // whole readings: still 5
		assertFalse(sensor.tieneSensor());
		assertTrue(sensor.añadirValor(0.4));
		assertTrue(sensor.tieneSensor());
		assertFalse(sensor.añadirValor(5.0));
		assertTrue(sensor.añadirValor(3.0));
	}

	@Test
	public void dispositivoYVersion() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// Robolectric's default screen is 320 wide by 470 tall at density 160, and it is reported
		// height first.
		assertEquals("470x320", Dispositivo.getResolucion(a));
		assertEquals(470, Dispositivo.getAlto(a));
		assertEquals(320, Dispositivo.getAncho(a));
		assertEquals(160, Dispositivo.getDensidad(a));
		assertEquals(Build.MANUFACTURER + " " + Build.MODEL, Dispositivo.getMarcaModelo());
		assertEquals("1.9.6", Debug.getVersion(a));
	}
}
