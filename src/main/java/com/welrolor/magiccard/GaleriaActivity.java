/*
 * Shows a swipeable gallery of remote card or coin images, one at a time. onCreate reads the
 * referencia extra to build the URL list and set the rotation angle, then starts the first
 * download. Each later swipe moves idActual with wraparound and starts a new DescargaFoto task.
 * That task downloads on a background thread, then on the UI thread rotates the bitmap, publishes
 * it in Imagen.bitmapFotoActual and swaps it into the ImageSwitcher. The favourite star reads that
 * shared bitmap, so it saves whichever image was last displayed.
 */
package com.welrolor.magiccard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.welrolor.magiccard.utils.Debug;
import com.welrolor.magiccard.utils.Imagen;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class GaleriaActivity extends Activity implements View.OnTouchListener {

	/**
	 * Accepted values of the referencia extra; any other value leaves lstArchivos null.
	 */
	public static final String CARTAS = "cartas";
	public static final String MONEDAS = "monedas";
	
	/**
	 * Static, so it holds the angle of the gallery opened most recently; DescargaFoto reads it
	 * each time a download finishes.
	 */
	public static int TIPO_ROTACION;//90: CARTAS 270: MONEDAS
	private Bitmap bitmapActual;
	
	private final String URL_CARTAS = "http://sampleapps.example/app/magic/cards/";
	private final String URL_MONEDAS = "http://sampleapps.example/app/magic/coins/";
	
	private ImageSwitcher is;
	/**
	 * Full URLs of the images in the chosen set, indexed by idActual.
	 */
	private ArrayList<String> lstArchivos;
	private int idActual = 0;
	private String referencia;

	private float xInicial, xFinal;
	/**
	 * Minimum horizontal travel, in pixels, for a touch to count as a swipe.
	 */
	private final int SENSIBILIDAD_SWIPE = 100;

	
	private AdView mAdView;
	private ImageView ivFavorito;
	
	/**
	 * Index of the image marked favourite, or -1 for none; -1 never matches idActual, which starts
	 * at 0.
	 */
	private int idFavorito=-1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_galeria);
		
		mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);

		// The extra must be present and equal CARTAS or MONEDAS. A missing extra makes equals
		// throw, and an unknown value leaves lstArchivos null for the get(0) below.
		referencia = getIntent().getStringExtra("referencia");
		if(Debug.ESTADO)Log.e("referencia", referencia);
		
		// Coins and cards differ in list arguments, file extension, base URL and rotation angle.
		if(referencia.equals(MONEDAS)){
			lstArchivos = Imagen.listaNumericaNombresArchivos(1, 117, 3, ".jpg", URL_MONEDAS);
			TIPO_ROTACION=270;
		}
		
		if(referencia.equals(CARTAS)){
			lstArchivos = Imagen.listaNumericaNombresArchivos(1, 52, 3, ".png", URL_CARTAS);
			TIPO_ROTACION=90;
		}
		

		
		Animation animacion1 = AnimationUtils.loadAnimation(this,R.anim.slide_in_left);
		Animation animacion2 = AnimationUtils.loadAnimation(this,R.anim.slide_out_left);

		is = (ImageSwitcher) findViewById(R.id.imageSwitcher);
		
		ivFavorito= (ImageView) findViewById(R.id.btnFavorito);

		// Each view the switcher creates stretches its image to fill the switcher, ignoring aspect
		// ratio.
		is.setFactory(new ViewSwitcher.ViewFactory() {
			@Override
			public View makeView() {
				ImageView myView = new ImageView(getApplicationContext());
				myView.setScaleType(ImageView.ScaleType.FIT_XY);
				myView.setLayoutParams(new ImageSwitcher.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
				return myView;
			}
		});

		// Shows the first image without waiting for a swipe, using the same in and out animations
		// as a left-to-right swipe.
		new DescargaFoto(is,animacion1,animacion2,bitmapActual).execute(lstArchivos.get(0));
		
		Toast.makeText(getApplicationContext(), "<----- SWIPE ----->\nTo change Photo", Toast.LENGTH_LONG).show();

		// onTouch returns false, so the switcher never consumes touches and they fall through to
		// this activity's onTouchEvent, where swipes are detected.
		is.setOnTouchListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_galeria, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	
	
	
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		
		
		// Only the start and end of a gesture matter: DOWN stores the start x, and UP stores the
		// end x and runs swipe. Returning false leaves the event to default handling.
		switch (motionEvent.getAction()) {

			case MotionEvent.ACTION_DOWN:
				xInicial = motionEvent.getX();				
				
				break;
			case MotionEvent.ACTION_UP:
				xFinal = motionEvent.getX();
				swipe();break;
		}
		return false;
	}
	
	private int swipe() {

			if(Debug.ESTADO)Log.e("Carta Actual", idActual+"");
			
			// Example: down at x=300 and up at x=180 give -120. Its magnitude exceeds 100 and
			// xFinal is smaller, so the right-to-left branch advances to the next index. A travel
			// of 80 returns 0 and changes nothing.
			float distanciaToque = xFinal - xInicial;
			if (Math.abs(distanciaToque) > SENSIBILIDAD_SWIPE) {
				// IZQUIERDA->DERECHA
				if (xFinal > xInicial) {
					Animation animacion1 = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
					Animation animacion2 = AnimationUtils.loadAnimation(this,R.anim.slide_out_left);
					// Moves back one index, wrapping from 0 to the last entry; with 52 cards,
					// index 0 goes to 51.
					idActual = idActual == 0 ? (lstArchivos.size() - 1) : (idActual - 1);
					if(Debug.ESTADO)Log.e("URL", lstArchivos.get(idActual));
					new DescargaFoto(is,animacion1,animacion2,bitmapActual).execute(lstArchivos.get(idActual));
					
					// The star is updated at once for the new index, before its image has finished
					// downloading.
					comprobarFavorito();
					return 1;
				
				} else {
				// DERECHA->IZQUIERDA

					Animation animacion1 = AnimationUtils.loadAnimation(this,R.anim.slide_in_right);
					Animation animacion2 = AnimationUtils.loadAnimation(this,R.anim.slide_out_right);
					// Moves forward one index, wrapping from the last entry back to 0.
					idActual = idActual != (lstArchivos.size() - 1) ? idActual+ 1 : 0;
					new DescargaFoto(is,animacion1,animacion2,bitmapActual).execute(lstArchivos.get(idActual));
					
					comprobarFavorito();
					return -1;
				}
			}

		return 0;
	}

	

	
	/**
	 * Each instance downloads one URL, and a new one is created for every image shown, since an
	 * AsyncTask can execute only once.
	 */
	private class DescargaFoto extends AsyncTask<String, Void, Bitmap> {

		public ImageSwitcher is;
		public Animation animacion1;
		public Animation animacion2;
		private ProgressDialog pd;
		public Bitmap bitmapActual;

		public DescargaFoto(ImageSwitcher is,Animation animacion1,Animation animacion2,Bitmap bitmapActual) {
			this.is = is;
			if (animacion1 != null) {
				this.animacion1 = animacion1;
				this.animacion2 = animacion2;
			}
			this.bitmapActual = bitmapActual;

			// The progress dialog opens as soon as the task is built, on the calling UI thread,
			// and is closed in onPostExecute.
			pd = ProgressDialog.show(is.getContext(), "WAIT!", "Download file...", true);
		}

		@Override
		protected Bitmap doInBackground(String... urls) {
			String urlDescarga = urls[0];
			Bitmap bitmapResultado = null;
			// Runs off the UI thread. Try-with-resources closes the stream, and any network or
			// decode failure is logged and yields null.
			try (InputStream in = new URL(urlDescarga).openStream()) {
				bitmapResultado = BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				Log.e("Error", String.valueOf(e.getMessage()));
				e.printStackTrace();
			}
			return bitmapResultado;
		}

		@Override
		protected void onPostExecute(Bitmap resultado) {
			// Any exception from rotating or showing the image is caught below, and finally
			// dismisses the progress dialog on both paths.
			try {

				Bitmap bitmap = Imagen.rotarBitmap(resultado , TIPO_ROTACION);
				this.bitmapActual = bitmap;
				
				// Animations are set before setImageDrawable, so this change slides in the
				// direction chosen by the swipe.
				if (animacion1 != null) {
					is.setInAnimation(animacion1);
					is.setOutAnimation(animacion2);
				}
				
				// Shared through Imagen so btnFavorito_Click can save the image now on screen.
				Imagen.bitmapFotoActual= bitmap;
				
				is.setImageDrawable(new BitmapDrawable(bitmap));
				
				
			} catch (Exception e) {
				Log.e("DescargaFoto", e.toString());
			} finally {
				pd.dismiss();
			}
		}

	}
	
	public void btnVolver_Click(View v){
		// Returns to whichever screen started this one, such as the settings list.
		finish();
	}
	
	/**
	 * Only one index can be the favourite. Marking saves the current bitmap, and a failed save
	 * leaves the star as it was and says so; unmarking only resets the star.
	 */
	public void btnFavorito_Click(View v){

		if(idFavorito!=idActual){
			try {
			// Saves the bitmap last shown by DescargaFoto rather than one looked up by idActual.
			Imagen.guardarImagen(Imagen.bitmapFotoActual,270);
			ivFavorito.setImageResource(R.drawable.estrella_amarilla);
			idFavorito=idActual;
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "Image ERROR", Toast.LENGTH_SHORT).show();
			}
		}
		else	
		if(idFavorito==idActual){
			ivFavorito.setImageResource(R.drawable.estrella_blanca);
			idFavorito=-1;
		}
		
	}
	
	 
	
	/**
	 * Called after each swipe so the star shows whether the new index is the favourite.
	 */
	private void comprobarFavorito(){
			if(idFavorito==idActual)
				ivFavorito.setImageResource(R.drawable.estrella_amarilla);	
			else ivFavorito.setImageResource(R.drawable.estrella_blanca);	
	}


	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return false;
	}
	
	
	/******************************** ADS***************************************/
	
	@Override 
	  public void onPause() {
	    // Paused before the superclass call; onResume resumes it after its superclass call, and
	    // onDestroy releases it before the superclass tears the activity down.
	    if (mAdView != null) {
	      mAdView.pause();
	    }
	    super.onPause();
	  }

	  /** Called when returning to the activity */
	  @Override
	  public void onResume() {
	    super.onResume();
	    if (mAdView != null) {
	      mAdView.resume();
	    }
	  }

	  /** Called before the activity is destroyed */
	  @Override
	  public void onDestroy() {
	    // Destroy the AdView.
	    if (mAdView != null) {
	      mAdView.destroy();
	    }
	    super.onDestroy();
	  }
	  
	  private void requestNewInterstitial() {
		 
	  }

	

}
