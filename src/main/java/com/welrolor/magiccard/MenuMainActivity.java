/*
 * Start menu: a full-screen screen kept awake, showing a banner ad and four buttons. The buttons
 * open the card screen, help, configuration, or a store search that falls back to a web page. Each
 * onCreate raises a launch counter in the "log" preferences and opens RateAPP at exactly 12 and
 * 120. Debug.ESTADO gates a Dispositivo.getAll call and logging.
 */
package com.welrolor.magiccard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.welrolor.magiccard.utils.Debug;
import com.welrolor.magiccard.utils.Dispositivo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MenuMainActivity  extends Activity{
	private Button btnPlay;
	private Button btnMasAPP;
	private Button btnAyuda;
	private Button btnConfig;
	private AdView mAdView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		  //Con este codigo quitamos la barra de notificaciones
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_main);
		// Only when Debug.ESTADO is true, and it is given this activity.
		if (Debug.ESTADO) Dispositivo.getAll(this);
		mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest); 
		int visitas;
		// Counted on every onCreate, so an activity recreated by the system counts again.
		SharedPreferences sp=getSharedPreferences("log",Context.MODE_PRIVATE);
		visitas=sp.getInt("visitas", 0);
		SharedPreferences.Editor edit = sp.edit();
		visitas++;
		edit.putInt("visitas",visitas);
		// commit writes synchronously, so the new count is stored before the comparison below.
		edit.commit();
		if(Debug.ESTADO)Log.e("Visitas", visitas+"");
		// Exact equality, so the counter passing 11 to 12 opens RateAPP, while 13 and 119 do not.
		// The counter keeps climbing past 120 and never opens it again.
		if(visitas==12 || visitas==120){
				Intent intent4 = new Intent(this, RateAPP.class);
				startActivity(intent4);
			}
			
		btnPlay=(Button)findViewById(R.id.bplay);
		btnMasAPP=(Button)findViewById(R.id.button1);
		btnAyuda=(Button)findViewById(R.id.button2);
		btnConfig=(Button)findViewById(R.id.button3);
		
		btnPlay.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// If the card screen can't start, the exception is swallowed and the menu stays.
				try {
					Intent intent = new Intent(MenuMainActivity.this, MagCardMainActivity.class);
					startActivity(intent);
				} catch (Exception e) {
					
				}
			}
		});
		btnAyuda.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(MenuMainActivity.this, AyudaActivity.class);
				startActivity(intent);
			}
		});
		
		btnConfig.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(MenuMainActivity.this, ConfMainActivity.class);
				startActivity(intent);
			}
		});
		
		btnMasAPP.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				//aqui miramos Google Play
				try {
					// Uses the market scheme; if no app handles it, startActivity throws and the
					// web address is opened instead, with no further catch.
					Intent browserIntent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://search?q=pub:sampledev"));
					startActivity(browserIntent);
					} catch (Exception e) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.sampledev.example"));
						startActivity(browserIntent);
					}
			}
		});
		
	}


	/**
	 * Help dialog whose single button has an empty listener, so pressing it just closes the
	 * dialog.
	 */
	public void mensajeDeAyuda() {
		AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle(R.string.help).
				setMessage(R.string.txt).setPositiveButton("   X   ",
						new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface arg0,
							int arg1) {
					}
				}).create();
		alertDialog.show();
	}
}
