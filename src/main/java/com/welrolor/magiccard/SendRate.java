/*
 * Sends one rating as an HTTP GET on its own thread. run adds the device manufacturer and model to
 * the five constructor values, URL-encodes each one as UTF-8 and appends them as query parameters.
 * It then reads the response to its end and discards it. Every error is caught inside run, so the
 * caller gets no result and no failure signal.
 */
package com.welrolor.magiccard;

import android.os.Build;
import android.util.Log;

import com.welrolor.magiccard.utils.Debug;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class SendRate extends Thread{
	private final String URL_BASE = "http://rates.example/util/apps/index.php";
	public String rat;
	public String tit;
	public String com;
	public String app;
	public String otr;
	



	public SendRate(String rat, String tit, String com,String app, String otr){
		this.rat = rat;
		this.tit = tit;
		this.com = com;
		this.app = app;
		this.otr = otr;
	
	}

	@Override
	public void run(){
		// Kept as the model value if reading Build throws.
		String mod = "nova";
		try {
			mod = Build.MANUFACTURER + "  "+  Build.MODEL;
		} catch (Exception e) {
		}
		String link;
		try {
			// For example, a title of "Great game" becomes tit=Great+game. A null field makes
			// encode throw, the outer catch swallows it, and nothing is sent.
			link = URL_BASE+ "?rat=" + toUrl(rat) + "&tit=" + toUrl(tit)
					+ "&com=" + toUrl(com) + "&app=" + toUrl(app)
					+ "&mod=" + toUrl(mod)+ "&otr="+ toUrl(otr);

			if (Debug.ESTADO) {
				Log.e("El enlace es:", link);
			}

			URL url;
			try {
				url = new URL(link);
				URLConnection urlc = url.openConnection();
				try (InputStream stream = urlc.getInputStream()) {
					// Read the whole response and discard it
					while (stream.read() != -1) {
					}
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e2) {
			
		}

	}

	private String toUrl(String txt) throws UnsupportedEncodingException{
		return URLEncoder.encode(txt, "UTF-8");
	}

}
