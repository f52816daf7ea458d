/*
 * Resolves a picked image Uri to a file path by checking its scheme and authority in order. File
 * Uris give their path directly. Primary external-storage documents are rebuilt under the storage
 * root. Media-document images and other content Uris are read from the media store's DATA column.
 * Everything else gives null.
 */
package com.welrolor.magiccard.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns the Uri the image picker answers into a file path, or null when nothing resolves.
 */
public class PathAFileChooser {

	public static String getPath(Context context, Uri uri) {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
			// primary:carpeta/nombre.jpg
			String[] partes = DocumentsContract.getDocumentId(uri).split(":");
			// Only the primary volume maps to a path, so a document id such as
			// 1234-5678:DCIM/a.jpg gives null.
			if ("primary".equalsIgnoreCase(partes[0])) {
				return Environment.getExternalStorageDirectory() + "/" + partes[1];
			}
			return null;
		}
		if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
			// image:ID
			String[] partes = DocumentsContract.getDocumentId(uri).split(":");
			if ("image".equals(partes[0])) {
				// The number after "image:" selects the row by _id in the external images table;
				// any other kind, such as video:7, gives null.
				return getDato(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[] { partes[1] });
			}
			return null;
		}
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			return getDato(context, uri, null, null);
		}
		return null;
	}

	private static String getDato(Context context, Uri uri, String seleccion, String[] argumentos) {
		// The projection is just DATA, so column 0 holds the path; an empty cursor gives null, and
		// the finally block closes the cursor on every path.
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA },
				seleccion, argumentos, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
