/*
 * Resizes, rotates and saves JPEG photos. The resizeJPG_* entry points decode a file, reshape it
 * and write it over the original or to a new file; guardarImagen rotates an in-memory bitmap with
 * rotarBitmap and writes it to a fixed path. listaNumericaNombresArchivos builds sequences of
 * zero-padded file names.
 */
package com.welrolor.magiccard.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Imagen {

	public static Bitmap bitmapFotoActual;
	private static final int COMPRESION_JPG = 90; // Percent
	/**
	 * Output width in pixels for resizeJPG; the height follows from the image's aspect ratio.
	 */
	private static final int PX_ANCHO = 1024;

	/**
	 * Passing a null target makes resizeJPG overwrite the original file.
	 */
	public static void resizeJPG_Magic (File ficheroOriginal) {
		resizeJPG(ficheroOriginal, null, null);
	}
	public static void resizeJPG_Config (File ficheroOriginal, File ficheroNew, Boolean borrarOriginal) {
		resizeJPG(ficheroOriginal, ficheroNew, borrarOriginal);
	}

	/**
	 * Scales to exactly 800x600 whatever the source proportions and overwrites the file; failures
	 * such as an undecodable file are swallowed silently.
	 */
	public static void resizeJPG_Original(File ficheroOriginal) {
		try {
			Bitmap fotoOriginal = BitmapFactory.decodeFile(ficheroOriginal.toString());
			fotoOriginal = Bitmap.createScaledBitmap(fotoOriginal, 800, 600, false); // width - height
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			fotoOriginal.compress(Bitmap.CompressFormat.JPEG, COMPRESION_JPG, byteArrayOutputStream);

			try {
				ficheroOriginal.createNewFile();
				try (FileOutputStream fo = new FileOutputStream(ficheroOriginal)) {
					fo.write(byteArrayOutputStream.toByteArray());
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e) { }
	}

	private static void resizeJPG(File ficheroOriginal, File ficheroNew, Boolean borrarOriginal) {
		try {
			File ficheroAux;
			if (ficheroNew == null) {
				// Se sobreescribe el original, que por tanto no se borra
				borrarOriginal = false;
				ficheroAux = ficheroOriginal;
			} else {
				ficheroAux = ficheroNew;
			}

			Bitmap fotoOriginal = BitmapFactory.decodeFile(ficheroOriginal.toString());
			Log.e("Datos FOTO: ", ""+fotoOriginal.getHeight()+"x"+fotoOriginal.getWidth());
			Log.e("ratio: ",""+getRatio(fotoOriginal.getHeight(),fotoOriginal.getWidth()));
			double ratio = getRatio(fotoOriginal.getHeight(),fotoOriginal.getWidth());

			//Rotamos la imagen si su altura es mayor que la anchura
			if (fotoOriginal.getHeight() > fotoOriginal.getWidth()) {
				// Portrait photos are turned -90 degrees so the long side becomes the width,
				// matching the PX_ANCHO-wide output.
				Matrix matrix = new Matrix();
				matrix.postRotate(-90);
				fotoOriginal =  Bitmap.createBitmap(fotoOriginal, 0,0,fotoOriginal.getWidth(),fotoOriginal.getHeight(), matrix, true);
			}

			// Example: a photo 4000 high and 3000 wide has ratio 1.333, is rotated to 4000 wide,
			// and is scaled to 1024 x (int)(1024/1.333) = 768; the cast drops any fraction.
			int alto = (int)(PX_ANCHO / ratio);
			fotoOriginal = Bitmap.createScaledBitmap(fotoOriginal, PX_ANCHO, alto, false); // width - height
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			fotoOriginal.compress(Bitmap.CompressFormat.JPEG, COMPRESION_JPG, byteArrayOutputStream);

			try {
				ficheroAux.createNewFile();
				try (FileOutputStream fo = new FileOutputStream(ficheroAux)) {
					fo.write(byteArrayOutputStream.toByteArray());
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			// borrarOriginal is unboxed here, so a null flag with a non-null target throws; the
			// outer catch swallows it and the original is kept.
			if (borrarOriginal) {
				ficheroOriginal.delete();
			}
		} catch (Exception e) { }
	}

	/**
	 * Rotates the bitmap by orientacion degrees and writes it as JPEG to aMagic/2.jpg under
	 * external storage, replacing any earlier file; createNewFile throws IOException if the aMagic
	 * folder does not exist.
	 */
	public static void guardarImagen(Bitmap imagen, int orientacion) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		rotarBitmap(imagen, orientacion).compress(Bitmap.CompressFormat.JPEG, COMPRESION_JPG, byteArrayOutputStream);
		File ficheroAux = new File(Environment.getExternalStorageDirectory().toString()+"/aMagic/2.jpg");
		//Sobreecribimos el fichero si ya existe
		try {
			if (ficheroAux.exists()) ficheroAux.delete();
			ficheroAux.createNewFile();
			try (FileOutputStream fo = new FileOutputStream(ficheroAux)) {
				fo.write(byteArrayOutputStream.toByteArray());
			}
		} catch (IOException e) {
			e.printStackTrace();
			// The caller tells the user that nothing was saved.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Divides the larger value by the smaller, so for positive inputs the result is never below 1,
	 * and equal sides give 1.
	 */
	private static double getRatio(int dato1, int dato2) {
		if (dato1 > dato2) {
			return (double)dato1/(double)dato2;
		}else{
			return (double)dato2/(double)dato1;	
		}
	}
	
	public static Bitmap rotarBitmap(Bitmap b, int grados){
        Matrix matrix = new Matrix();
        matrix.postRotate(grados);
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
    }

	public static ArrayList<String> listaNumericaNombresArchivos(int comienzo, int tope, int ceros, String extension, String carpeta) {
		ArrayList<String> lista = new ArrayList<String>();

		// The loop runs only when comienzo is strictly below tope, so comienzo equal to tope gives
		// an empty list, even though the loop itself includes tope.
		if (comienzo < tope) {

			for (int i = comienzo; i <= tope; i++) {
				String numAux = Integer.toString(i);
				// Rellenamos con ceros a la izquierda hasta la longitud indicada
				while (numAux.length() < ceros) {
					numAux = "0" + numAux;
				}

				// Example: comienzo 1, tope 3, ceros 3, extension ".jpg" and carpeta "fotos/" give
				// fotos/001.jpg, fotos/002.jpg and fotos/003.jpg; numbers longer than ceros are
				// left as they are.
				lista.add(carpeta + numAux + extension);
			}
		}

		return lista;
	}

}
