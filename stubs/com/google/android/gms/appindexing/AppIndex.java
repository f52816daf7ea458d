// Stand-in for Google Play services' app indexing: only the members the app calls. Nothing is
// indexed.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public class AppIndex {

	/**
	 * A plain string here; in Play services, API is an Api object.
	 */
	public static final String API = "AppIndex.API";

	public static final AppIndexApi AppIndexApi = new AppIndexApi();

	public static class AppIndexApi {
		public void start(GoogleApiClient client, Action action) {
		}

		public void end(GoogleApiClient client, Action action) {
		}
	}
}
