/*
 * Reads facts about the current device: screen density, physical resolution and manufacturer and
 * model strings. getResolucion builds a "heightxwidth" string that getAlto and getAncho split and
 * parse, and getAll logs all three facts at error level. Methods taking a Context cast it to
 * Activity, so they need an Activity.
 */
package com.welrolor.magiccard.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Dispositivo
{
	public static void getAll(Context c)
	{
		Log.e("Specs Dispositivo", "Densidad: "+getDensidad(c)+"|" +
				"Resolución: "+getResolucion(c)+"|" +
				"Modelo: "+getMarcaModelo());
	}

	public static int getDensidad(Context c) 
	{
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) c).getWindowManager().
					getDefaultDisplay().getMetrics(metrics);

		return metrics.densityDpi;
	}

	public static String getResolucion(Context c) 
	{
		try 
		{
			DisplayMetrics metrics = new DisplayMetrics();
			Display display = ((Activity) c).getWindowManager().getDefaultDisplay();
			int ancho = 0;
			int alto = 0;

			//Si el SDK es de Jelly Bean (VERSION 4.2 o superior)
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				// getRealMetrics reports the full display size without subtracting system
				// decorations such as the navigation bar.
				display.getRealMetrics(metrics);
				ancho = metrics.widthPixels;
				alto = metrics.heightPixels;
			} else {
				//Obtenemos los metodos ocultos de la clase de display
				Method mGetRawH = Display.class.getMethod("getRawHeight");
				Method mGetRawW = Display.class.getMethod("getRawWidth");

				// A failed reflective call leaves its size at 0, so the result can be "0x0" or
				// have one zero side.
				try {
					ancho = (Integer) mGetRawW.invoke(display);
					alto = (Integer) mGetRawH.invoke(display);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
			// Height comes first, so a screen 1080 pixels wide and 1920 high gives "1920x1080",
			// the order getAlto and getAncho rely on.
			return alto + "x" + ancho;
		} catch (NoSuchMethodException e2) {
			e2.printStackTrace();
			return "0x0";
		}
	}

	/**
	 * Index 0 of the split is the height; any failure, including a ClassCastException from a
	 * non-Activity context, yields 0.
	 */
	public static int getAlto(Context c) {
		try {
			return Integer.parseInt(getResolucion(c).split("x")[0]);
		}catch (Exception e) {
			return 0;
		}
	}

	public static int getAncho(Context c) {
		try {
			return Integer.parseInt(getResolucion(c).split("x")[1]);
		}catch (Exception e) {
			return 0;
		}
	}

	public static String getMarca() 
	{
		return Build.MANUFACTURER;
	}

	public static String getModelo()
	{
		return Build.MODEL;
	}

	public static String getMarcaModelo() 
	{
		return getMarca()+" "+getModelo();
	}

}
