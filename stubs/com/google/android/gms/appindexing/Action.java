// Stand-in for Google Play services' app indexing action: only the members the app calls.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Action {

	public static final String TYPE_VIEW = "http://schema.org/ViewAction";

	/**
	 * Ignores every argument; the real factory builds the action from them.
	 */
	public static Action newAction(String type, String title, Uri webUrl, Uri appUri) {
		return new Action();
	}
}
