/*
 * Shows a full-screen card image that switches between two pictures when the proximity sensor
 * changes and when a second finger is lifted from the screen. foto picks the picture: a JPEG in
 * the aMagic folder on external storage, rotated 90 degrees, or a bundled drawable when that file
 * is missing or won't decode. The sensor listener is registered in onResume and removed in
 * onPause. The ad view follows resume, pause and destroy, and the app-indexing client connects in
 * onStart and disconnects in onStop. The first counted sensor passes store touch=false in the
 * "magic" preferences.
 */
package com.welrolor.magiccard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welrolor.magiccard.utils.Imagen;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.File;

@SuppressLint("NewApi")
public class MagCardMainActivity extends Activity implements SensorEventListener,
OnTouchListener {
	/**
	 * Target of every foto call, so it must be assigned before the first foto; onCreate sets it
	 * just before foto(2).
	 */
	ImageView im;
	private SensorManager mgr;
	private Sensor proximidad;
	/**
	 * Log of accuracy changes with the newest first; it is only written to, never shown.
	 */
	private StringBuilder msg = new StringBuilder(2048);
	/**
	 * Proximity reading times ten, truncated to int.
	 */
	int valorActualSensor = 1;
	/**
	 * Sensor events that counted as a pass over the sensor; its parity picks the card.
	 */
	int cont = 0;
	/**
	 * Secondary-finger lifts; its parity picks the card in onTouchEvent.
	 */
	int contT = 0;
	/**
	 * Cleared by the first sensor detection and saved; leemos can reload it.
	 */
	boolean touch = true;
	private AdView mAdView;
	/**
	 * Baseline reading taken from the first sensor event; usadoSensor marks that it has been taken
	 * and is never reset, so the baseline lasts for the life of this instance.
	 */
	private int primerValor;
	private boolean usadoSensor=false;
	File f2=new File(Environment.getExternalStorageDirectory().toString()+"/aMagic/2.jpg");
	File f1=new File(Environment.getExternalStorageDirectory().toString()+"/aMagic/1.jpg");
	private GoogleApiClient client;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window flags and requestWindowFeature come before setContentView, since a window feature
		// must be requested before content is added.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mag_card_main);
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mgr = (SensorManager) getSystemService(SENSOR_SERVICE);
		proximidad = mgr.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		im = (ImageView) findViewById(R.id.imageView1);
		// Card 2 first, matching cont's starting even value of 0.
		foto(2);
		im.setOnTouchListener(this);
		ocultarBotones();
		client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
	}
	@SuppressLint("NewApi")
	public void ocultarBotones() {
		try {
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
				// sera para ocultar la barra en >android 3.0
				View decorView = getWindow().getDecorView();
				int newUiOptions = 0;
				// XOR on a zero value sets both flags, the same as OR would.
				newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
				newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
				decorView.setSystemUiVisibility(newUiOptions);
			}
		} catch (Exception e) {
		}
	}
	/**
	 * Shrinks each card file that exists through Imagen; each file has its own try so a failure on
	 * the first still lets the second run.
	 */
	public void compri(){
		try {
			if(f1.exists())
				resizeJPG(f1);	
		} catch (Exception e) {
		}
		try {
			if(f2.exists())
			resizeJPG(f2);	
		} catch (Exception e) {
		}
	}
	/**
	 * Mensaje de ayuda
	 */
	public void mensaje() {
		AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle(R.string.help).
				setMessage(R.string.txt).setPositiveButton("   X   ",
						new DialogInterface.OnClickListener() {
					// Empty listener, so the button only closes the dialog.
					public void onClick(
							DialogInterface arg0,
							int arg1) {
					}
				}).create();
		alertDialog.show();
	}

	/**
	 * Para registrar el sensor en el manager
	 */
	protected void onResume() {
		// Reports at the game rate; it is paired with unregisterListener in onPause so the sensor
		// stops when the activity is not in front.
		mgr.registerListener(this, proximidad, SensorManager.SENSOR_DELAY_GAME);
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}
	/**
	 * Para quitar el sensor en el manager
	 */
	protected void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		mgr.unregisterListener(this, proximidad);
		super.onPause();
	}
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// Inserted at index 0 so the newest entry leads; any accuracy other than LOW or MEDIUM,
		// unreliable included, is labelled HIGH.
		msg.insert(
				0,
				sensor.getName()
				+ " accuracy changed: "
				+ accuracy
				+ (accuracy == SensorManager.SENSOR_STATUS_ACCURACY_LOW ? " (LOW)"
						: accuracy == SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM ? " (MED)"
								: " (HIGH)") + "\n");
	}
	/**
	 * Cambia de carta cada vez que el sensor marca 0 o un valor distinto
	 * del primero leido
	 */
	public void onSensorChanged(SensorEvent event) {
		// Example: a reading of 5.0 gives 50, and a covered sensor reading 0.0 gives 0.
		double valor=event.values[0]*10;
		valorActualSensor = (int)valor;
		if(!usadoSensor){
			primerValor=valorActualSensor;
			usadoSensor=true;
		}
		im = (ImageView) findViewById(R.id.imageView1);
		// A pass counts when the sensor reads 0 or differs from the baseline. Trace with baseline
		// 50: a reading of 0 makes cont 1 and shows card 1, a reading of 50 leaves cont at 1, and
		// the next 0 makes cont 2 and shows card 2. If the baseline itself is 0, every event
		// counts.
		if (valorActualSensor == 0 || (valorActualSensor != primerValor)) {
			cont++;
		}
		// Runs on every event, so the card file is decoded again even when the card stays the
		// same.
		if ((cont) % 2 == 0) {
			foto(2);
		} else {
			foto(1);
		}
		// Because sensorDetectado clears touch, this fires at most once unless leemos restores
		// touch to true.
		if (cont < 3 && touch) {
			sensorDetectado();
		}
	}
	public void sensorDetectado() {
		touch = false;
		guardamos();
	}
	/**
	 * Reads touch, defaulting to true; if an exception is caught, touch keeps its current value.
	 */
	public void leemos() {
		try {
			SharedPreferences settings = getSharedPreferences("magic",
					Context.MODE_PRIVATE);
			touch = settings.getBoolean("touch", true);
			Log.e("leer", "" + touch);
		} catch (Exception e) {
		}
	}
	public void guardamos() {
		SharedPreferences settings = getSharedPreferences("magic",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = settings.edit();
		// commit writes synchronously before it returns.
		edit.putBoolean("touch", touch);
		Log.e("guardar", "" + touch);
		edit.commit();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_mag_card_main, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean detectado = true;
		switch (item.getItemId()) {
		case R.id.i1:
			mensaje();
			break;
		case R.id.i2:
			// If no activity handles the first address, startActivity throws and the second
			// address is tried; that fallback has no catch of its own.
			try {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://magic2.sampledev.example"));
				startActivity(browserIntent);
			} catch (Exception e1) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://www.sampledev.example"));
				startActivity(browserIntent);
			}
			break;
		case R.id.i3:
			Intent inte = new Intent(this, ConfMainActivity.class);
			startActivity(inte);
			break;
		default:
			detectado = false;
			break;
		}
		// False for unknown items lets the framework carry on with its default handling.
		return detectado;
	}
	public boolean onTouch(View v, MotionEvent m) {
		// Returning false leaves the touch unconsumed, so it can reach the activity's onTouchEvent
		// when no view takes it.
		return false;
	}
	@Override
	public boolean onTouchEvent(MotionEvent m) {
		// Only ACTION_POINTER_UP counts, meaning a non-primary finger lifts while another stays
		// down; other actions just redraw the current card. Example: lifting one of two fingers
		// makes contT 1 and shows card 1.
		if( m.getActionMasked()==MotionEvent.ACTION_POINTER_UP ){
			contT++;
		}
		if (contT % 2 == 0) {
				foto(2);
			} else {
				foto(1);
			}
		
		return true;
	}
	/**
	 * 1 selects card 1, and any other value selects card 2. Bundled drawables are used when the
	 * file is missing or does not decode.
	 */
	public void foto(int i) {
		File f=null;
		if(i==1){
			f=f1;
		}else{
			f=f2;
		}
		// decodeFile returns null for a file it cannot decode, which routes to the drawables
		// below.
		Bitmap bm = f.exists() ? BitmapFactory.decodeFile(f.toString()) : null;
		if(bm != null){
			Matrix matrix = new Matrix();
			matrix.postRotate(90);
			int w=bm.getWidth();
			int h=bm.getHeight();
			// A full-size copy through a 90-degree matrix, with filtering on; an 800×600 image
			// becomes 600×800.
			bm = Bitmap.createBitmap(bm,0,0,w,h, matrix, true); 
			im.setImageBitmap(bm);
		}else{ 
			if (i == 1) {
				im.setImageResource(R.drawable.m1);	
			} else	{
				im.setImageResource(R.drawable.m2);
			}
		}
	}
	public void resizeJPG(File f){
		Imagen.resizeJPG_Magic(f);
	}

	public void onStart() {
		super.onStart();

		// Connect comes before start, and onStop calls end before disconnect, so the view action
		// is reported while the client is connected.
		client.connect();
		Action viewAction = Action.newAction(
				Action.TYPE_VIEW,
				"MagCardMain Page",
				Uri.parse("http://host/path"),
				Uri.parse("android-app://com.welrolor.magiccard/http/host/path")
				);
		AppIndex.AppIndexApi.start(client, viewAction);
	}

	public void onStop() {
		super.onStop();

		Action viewAction = Action.newAction(
				Action.TYPE_VIEW,
				"MagCardMain Page",
				Uri.parse("http://host/path"),
				Uri.parse("android-app://com.welrolor.magiccard/http/host/path")
				);
		AppIndex.AppIndexApi.end(client, viewAction);
		client.disconnect();
	}



	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
		// The ad view is destroyed before the activity's own teardown.
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}
}
