/*
 * Used by PathAFileChooser in ConfMainActivityTest. Every query returns a one-column cursor, which
 * is empty when the id is unknown, so an unknown image resolves to null rather than throwing.
 */
package com.welrolor.magiccard;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Android's "media" provider, which Robolectric lacks, for tests: it knows the images in rutas
 * (id to file path), answers their DATA column, and scans a file (what the camera intent asks
 * when it hands over a file Uri) by giving it a new id.
 */
public class ProveedorMedia extends ContentProvider {

	/**
	 * Static so tests can fill it before queries, and so ids added by call outlive the provider
	 * instance; nothing shown here clears it.
	 */
	static final Map<String, String> rutas = new HashMap<String, String>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] proyeccion, String seleccion, String[] argumentos, String orden) {
		MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
		// With selection arguments, the first one is the id, as in _id=?; without them, the id is
		// the Uri's last path segment, for example 7.
		String ruta = rutas.get(argumentos != null ? argumentos[0] : uri.getLastPathSegment());
		if (ruta != null) {
			cursor.addRow(new Object[] { ruta });
		}
		return cursor;
	}

	@Override
	public Bundle call(String metodo, String argumento, Bundle extras) {
		// New ids are 100 plus the map size, for example 101 when one path is already stored; the
		// argument path is stored under that id and returned as an images content Uri in
		// EXTRA_STREAM.
		long id = rutas.size() + 100;
		rutas.put(String.valueOf(id), argumento);
		Bundle respuesta = new Bundle();
		respuesta.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
		return respuesta;
	}

	@Override
	public String getType(Uri uri) {
		// The remaining operations do nothing: no type, no insert, and zero rows deleted or
		// updated.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues valores) {
		return null;
	}

	@Override
	public int delete(Uri uri, String seleccion, String[] argumentos) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues valores, String seleccion, String[] argumentos) {
		return 0;
	}
}
