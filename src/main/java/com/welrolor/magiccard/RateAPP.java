/*
 * Shows a full-screen rating form with a rating bar, title and comment fields and a send button.
 * Moving the rating to 4 or more opens the app's store page through a market: URI. botonEnviar
 * reads the fields, passes them to a SendRate thread and then disables the send button. onCreate
 * also creates a folder under external storage.
 */
package com.welrolor.magiccard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.Toast;

import java.io.File;

public class RateAPP extends Activity {
	private String urlAPP = "market://details?id=";
	private String nAPP = "com.welrolor.magiccard";
	private RatingBar ratingBar;
	private EditText etTitulo;
	private EditText etComentario;
	private Button btnEnviar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rate_app);
		
		ratingBar = (RatingBar) findViewById(R.id.rb);
		etTitulo = (EditText) findViewById(R.id.etTitulo);
		etComentario = (EditText) findViewById(R.id.etComentario);
		btnEnviar = (Button) findViewById(R.id.bt);

		ratingBar.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {

				// High ratings open the store page of the app
				if (rating >= 4) {
					// If no installed app handles the market: URI, the exception is caught and
					// ignored, so the rating bar keeps working.
					try {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(urlAPP + nAPP));
						startActivity(browserIntent);

					} catch (Exception e) {

						

					}

				}

			}
		});
		
		crearCarpeta();

	}

	public void botonEnviar(View v) {
		String comentario = etComentario.getText().toString();
		String titulo = etTitulo.getText().toString();
		// The rating is truncated, so 3.5 stars is sent as "3".
		int puntos = (int) ratingBar.getRating();
		
		// Sending is refused only when both fields are empty; either one is enough.
		if((comentario.equals("")) &&(titulo.equals(""))){
			Toast.makeText(getApplicationContext(), "Title or comments are required", Toast.LENGTH_SHORT)
			.show();
		}else{
		// The last argument, a single space, is sent as the otr parameter.
		SendRate send = new SendRate(String.valueOf(puntos), titulo, comentario,nAPP," ");
		 try {
		 // start runs the request on its own thread, so the thanks toast appears whatever the
		 // request's outcome.
		 send.start(); } catch (Exception e) { }
		Toast.makeText(getApplicationContext(), "Thanks for the rated", Toast.LENGTH_SHORT)
					.show();
		btnEnviar.setEnabled(false);
		}
	}
	
			public void crearCarpeta(){
			// This yields the path of the external storage root followed by /aMagic/tmp/; mkdirs
			// also creates any missing parent folder.
			File f = new File(Environment.getExternalStorageDirectory()+"/aMagic/tmp/");

			if (!f.exists()){
			f.mkdirs();
			}
			}


	public void btnVolver_Click(View v) {
		finish();

	}
}
