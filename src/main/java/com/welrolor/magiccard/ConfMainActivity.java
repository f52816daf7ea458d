/*
 * Runs a settings list that picks, replaces or deletes the two card photos and opens the app's
 * other screens. Each list position maps to one switch case. The first two positions open dialogs
 * that either launch the camera into a tmp file or launch an image picker, whose result
 * onActivityResult compresses straight into the photo named by fotoDestino. Camera captures stay
 * in tmp1.jpg and tmp2.jpg until compri turns them into 1.jpg and 2.jpg, which happens from the
 * Photo buttons, the Play entry and the Back key. The File fields are the state these handlers
 * share between a launch and its later result.
 */
package com.welrolor.magiccard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.welrolor.magiccard.utils.Debug;
import com.welrolor.magiccard.utils.Imagen;
import com.welrolor.magiccard.utils.PathAFileChooser;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class ConfMainActivity extends Activity {

	/**
	 * Folder that holds every photo file below; onCreate creates it when it is absent.
	 */
	File fileDirectorioDefecto = new File(Environment.getExternalStorageDirectory().toString()+"/aMagic/");
	/**
	 * Camera target of the Photo button in detras; compri compresses it into foto1.
	 */
	File tmp1 = new File(Environment.getExternalStorageDirectory().toString()+"/aMagic/tmp1.jpg");
	/**
	 * Camera target of the Photo button in delante; compri compresses it into foto2.
	 */
	File tmp2 = new File(Environment.getExternalStorageDirectory().toString()+"/aMagic/tmp2.jpg");
	/**
	 * Written by compri from tmp1 or by a gallery pick made through detras; borrar deletes it.
	 */
	File foto1 = new File(Environment.getExternalStorageDirectory().toString()+"/aMagic/1.jpg");
	/**
	 * Written by compri from tmp2 or by a gallery pick made through delante; borrar deletes it.
	 */
	File foto2 = new File(Environment.getExternalStorageDirectory().toString()+"/aMagic/2.jpg");
	ListView lv;
	/**
	 * Request code of the pre-KitKat picker; onActivityResult treats it exactly like
	 * GALLERY_KITKAT_INTENT_CALLED, because it only filters out code 0.
	 */
	private static final int GALLERY_OTHER_VERSION = 1;
	private static final int GALLERY_KITKAT_INTENT_CALLED = 123;
	private String selectedImagePath;
	/**
	 * Destination for the next gallery result, set by the Gallery button of delante (foto2) or
	 * detras (foto1); null until one of them is pressed.
	 */
	File fotoDestino;
	/**
	 * Text shown as list entry 8.
	 */
	String versionAPP="Ver.: "+Debug.VERSION;
	
	
	 private AdView mAdView;
	 
	 
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		//Hide/Show TopBar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState);
		
		
		// Comes after requestWindowFeature, which throws if it is called once content has been
		// added.
		setContentView(R.layout.activity_conf_main);
				

		lv= (ListView) findViewById(R.id.lv);
		
	
	
		// Ensures the folder exists before the camera or compri write files into it; the result of
		// mkdirs is not checked.
		if(!fileDirectorioDefecto.exists())
			fileDirectorioDefecto.mkdirs();
	
		
		// Array order is the contract with the click switch: index n runs case n, so inserting an
		// entry shifts every action after it. Entries 8 (the version label) and 9 both open
		// RateAPP.
		String datos[]={this.getResources().getString(R.string.delante,"nuse",7),//0,0
						this.getResources().getString(R.string.detras,"nuse",7),//1,1
						"Default",//2,2
						this.getResources().getString(R.string.help,"nuse",7),//3,3
						"Play",//4,4
						"+ APPs",//5,5
						"Download Cards", //6,6
						"Download Coins", //7,7
						versionAPP, //8,8
						"Rate APP"};

		ArrayAdapter<String> adaptador =
						new ArrayAdapter<String>
						(this,android.R.layout.simple_list_item_1, datos);

		lv.setAdapter(adaptador);

	
		/********************************************************
		* Preferencias Pulsar Item
		********************************************************/
		lv.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {

				switch (position) {
				case 0:
					delante();
					break;
				case 1:
					detras();
					break;
				case 2:
					borrar();
					break;
				case 3:
					Intent intentAyuda = new Intent(ConfMainActivity.this, AyudaActivity.class);
					startActivity(intentAyuda);
					break;
				// compri runs first so captures waiting in tmp1 and tmp2 become 1.jpg and 2.jpg
				// before the play screen opens. finish only schedules this activity's closing, so
				// the startActivity after it still runs.
				case 4:
					compri();
					finish();//Cerramos esta Activity ya que no la necesitamos mas
					Intent intent2 = new Intent(ConfMainActivity.this, MagCardMainActivity.class);
					startActivity(intent2);
					break;
				case 5:
					// The market: scheme needs a store app; when no activity handles it,
					// startActivity throws and the catch opens the publisher's web page instead.
					try {
						Intent intent10 = new Intent(Intent.ACTION_VIEW);
						intent10.setData(Uri.parse("market://search?q=pub:sampledev"));
						startActivity(intent10);
					}
					catch (Exception e) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.sampledev.example"));
						startActivity(browserIntent);
					}
					break;
					
					
				// Both download entries open the same gallery; the referencia extra tells it which
				// image set to list.
				case 6:
					Intent intentG = new Intent(ConfMainActivity.this, GaleriaActivity.class);
					intentG.putExtra("referencia", "cartas");
					startActivity(intentG);
					break;
					
				case 7:
					Intent intentG2 = new Intent(ConfMainActivity.this, GaleriaActivity.class);
					intentG2.putExtra("referencia", "monedas");
					startActivity(intentG2);
					break;
					
				case 8:
					Intent intentR8 = new Intent(ConfMainActivity.this,RateAPP.class);
					startActivity(intentR8);
					break;
					
				case 9:
					Intent intentR = new Intent(ConfMainActivity.this,RateAPP.class);
					startActivity(intentR);
					break;
				}
			}
		});	
		
		
		// The layout must contain an AdView with id adView, otherwise findViewById returns null
		// and loadAd throws.
		mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    
	}//FIN onCreate
	
	


		/********************************************************
		*  Call Camara por Defecto
		********************************************************/
		private void tomarFoto(File f) {
			// EXTRA_OUTPUT makes the camera write the full image to f. Request code 0 comes back
			// through the shared onActivityResult, which leaves the capture to compri.
			Intent takePictureIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);

			// The extras sit inside try, so a failure in putExtra or Uri.fromFile is only printed
			// and the camera still launches with whatever extras were set.
			try {
			takePictureIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION,
					Configuration.ORIENTATION_LANDSCAPE);
			takePictureIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(f));
			}
			catch(Exception e){
				e.printStackTrace();
			}
			startActivityForResult(takePictureIntent,0);//Activity Calback
		}
		/********************************************************
		*  Borrar Foto
		********************************************************/
		public void borrar(){
			// Only the compressed photos are deleted; tmp1.jpg and tmp2.jpg are left in place.
			// Each delete has its own try, so a failure on foto2 does not stop the attempt on
			// foto1.
			AlertDialog alertDialog = new AlertDialog.Builder(this).
					setTitle("Default").//Titulo
					setMessage("Remove card photos").
					setPositiveButton("   OK   ",new OnClickListener(){
					public void onClick(DialogInterface arg0, int arg1) {

					
					try {
						if(foto2.exists()){
						foto2.delete();
						}
					} catch (Exception e) {}
					try {
						if(foto1.exists()){
							foto1.delete();
						}	
					} catch (Exception e) {}		
					}
					
					}).setNeutralButton("Cancel",new DialogInterface.OnClickListener() {
						// Cancel has an empty handler; pressing it just dismisses the dialog.
						@Override
						public void onClick(DialogInterface dialog, int which) {
						
							
						}
					}).create();		
			alertDialog.show();
		
		}
		/********************************************************
		*  Mostrar Ayuda texto Usuario
		********************************************************/
		public void ayuda(){
			   // Shows R.string.txt2 in a dialog whose only button has an empty handler, so
			   // pressing it just dismisses the dialog.
			   AlertDialog alertDialog = new AlertDialog.Builder(this).
					    setTitle(R.string.help).
						setMessage(R.string.txt2).
						setPositiveButton("   X   ",new OnClickListener(){
						public void onClick(DialogInterface arg0, int arg1) {
														
						}
						
						}).create();		
			   alertDialog.show();
		}
		
		
		
			
		/********************************************************
		*  Hacemos copia Comprimida de las Foto y borramos Fichero original TMP
		********************************************************/
		public void compri(){
		 
			// Each tmp file is handled on its own, so a capture for one side updates only that
			// photo, and with neither file present nothing happens. Passes true as the third
			// argument, while the gallery path in onActivityResult passes false.
			if(tmp1.exists()){
				resizeJPG(tmp1, foto1,true);
			}
				
			if(tmp2.exists()){
				resizeJPG(tmp2, foto2,true);
			}
	
		}
		
		/*****************************************************
		* 
		* @param original
		* @param comprimido
		* @param borrar
		*****************************************************/
		
		public void resizeJPG(File original, File comprimido, Boolean borrar){
			// Delegates wholly to Imagen.resizeJPG_Config, passing borrar through unchanged.
			Imagen.resizeJPG_Config(original,comprimido,borrar);
			}
		
		
		
	
		
		public boolean onKeyDown(int keyCode, KeyEvent msg){
			
			// Back: pending captures are compressed before the activity closes.
			if(keyCode==KeyEvent.KEYCODE_BACK){
				
				compri();
				this.finish();
			}
			
			// Only Back is handled here; other keys, such as volume, go on to the system.
			return keyCode==KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, msg);
		}
		
		
		/********************************************************
		* 1º Cuadrado Destino
		********************************************************/
		public void delante(){
			// Works on the foto2 side: Gallery sets fotoDestino to foto2 and Photo captures into
			// tmp2. The button labelled Cancel is the positive one, with an empty handler.
			AlertDialog alertDialog = new AlertDialog.Builder(this).
					setTitle(R.string.delante).//Titulo
					setMessage(R.string.delante).
					setPositiveButton("Cancel",new OnClickListener(){
					public void onClick(DialogInterface arg0, int arg1) {
					
					}
					
					}).setNegativeButton("Gallery", new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int which) {	
							selecGaleria();			
							// Assigned after selecGaleria returns, which is still in time because
							// onActivityResult only runs after this click handler has finished.
							fotoDestino = foto2;
						}
					}).setNeutralButton("Photo", new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int which) {
							fileDirectorioDefecto=tmp2;
							// startActivityForResult returns at once, so the compri that follows
							// only sees files already on disk before the camera writes tmp2. The
							// new capture is picked up by a later compri from Play or Back.
							tomarFoto(tmp2);
							compri();
						}
					}).create();		
			alertDialog.show();
		}		
			/********************************************************
			* 2º Cuadrado Destino Texto Configuracion	
			********************************************************/
			public void detras(){
				// Mirror of delante for the foto1 side, using tmp1 for the camera.
				AlertDialog alertDialog = new AlertDialog.Builder(this).
						setTitle(R.string.detras).//Titulo
						setMessage(R.string.detras).
						setPositiveButton("Cancel",new OnClickListener(){
						public void onClick(DialogInterface arg0, int arg1) {
						
						}
						}).setNegativeButton("Gallery", new OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int position) {
							selecGaleria();
							 // Same timing as in delante: fotoDestino is only read when the picker
							 // result arrives.
							 fotoDestino = foto1;
							
							}
						}).setNeutralButton("Photo", new OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
							fileDirectorioDefecto=tmp1;
							tomarFoto(tmp1);
							compri();
							}
						}).create();		
				alertDialog.show();
			}
			//GALERIA NUEVA VERSION
			/********************************************************
			 * Selecionar en Galeria
			 ********************************************************/          
			@SuppressLint("NewApi")
			public void selecGaleria(){
				try {
		            // Before KitKat a chooser over ACTION_GET_CONTENT is used; from KitKat on,
		            // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE is used. Both are limited to
		            // image MIME types, and both request codes reach the same branch of
		            // onActivityResult.
		            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
		                Intent intent = new Intent();
		                intent.setType("image/*");
		                intent.setAction(Intent.ACTION_GET_CONTENT);
		                startActivityForResult(Intent.createChooser(intent, "Select Picture"),GALLERY_OTHER_VERSION);
		            } else{
		                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		                intent.addCategory(Intent.CATEGORY_OPENABLE);
		                intent.setType("image/*");
		                startActivityForResult(intent, GALLERY_KITKAT_INTENT_CALLED);  
		            }
				} catch (Exception e) {
					Log.e("selecGaleria()", e.getMessage().toString());
				}
	        }
			 /********************************************************
			 * Resultado de imagens elegidas para cambiar foto
			 *parametro que defino cual de las 2 fotos cambio
			 *******************************************************/
			@SuppressLint("NewApi")
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				
				try {
		            super.onActivityResult(requestCode, resultCode, data);
		            
		            // Code 0 is the camera, whose output is already in a tmp file and is left to
		            // compri. A cancelled pick or a result without data is ignored as well.
		            if(resultCode == RESULT_OK && data != null && requestCode != 0){
		                if (resultCode == Activity.RESULT_OK) {
		                	
		                	 Uri selectedImageUri = data.getData();
		                     
		                     //MEDIA GALLERY
		                     selectedImagePath = PathAFileChooser.getPath(getApplicationContext(), selectedImageUri);
		                	
		                	// PathAFileChooser.getPath turns the content URI into a filesystem
		                	// path, and the File built from it is the source compressed into
		                	// fotoDestino, with false as the third argument.
		                	fileDirectorioDefecto=new File(selectedImagePath);
		                	
		                	
		                	
		                	resizeJPG(fileDirectorioDefecto, fotoDestino,false);
		         		
		                }
		            }
		        } catch (Exception e) {
		        	// String.valueOf keeps the log call from failing on a null exception message;
		        	// the toast tells the user the pick was not applied.
		        	Log.e("onActivityResult-Config", String.valueOf(e.getMessage()));
		        	Toast.makeText(getApplicationContext(), "Image ERROR", Toast.LENGTH_SHORT).show();
		        }
		    }
			/**
			 * helper to retrieve the path of an image URI
			 */
	        public String getPath(Uri uri) {
	                // Reads the MediaStore DATA column from the first row of the query for uri.
	                // managedQuery ties the cursor to this activity's lifecycle.
	                String[] projection = { MediaStore.Images.Media.DATA };
	                Cursor cursor = managedQuery(uri, projection, null, null, null);
	                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	                cursor.moveToFirst();
	                return cursor.getString(column_index);
	        }

	
		public void btnVolver_Click(View v){
			// CLEAR_TOP closes the activities above an existing MenuMainActivity in the task,
			// rather than stacking another menu on top of this screen.
			Intent i = new Intent(this, MenuMainActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
		
		
	}//FIN ConfMainActivity.class
