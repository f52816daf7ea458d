/*
 * Holds app-wide static settings (a version string, two boolean flags and an ad identifier) and
 * reads the installed package's version name at runtime.
 */
package com.welrolor.magiccard.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class Debug {

	public static String VERSION = "1.9.6";

	public static boolean ESTADO = false;
	public static boolean PUBLI = true;

	public static String KEY_ADS = "ca-app-pub-0000000000000000~0000000000";

	public static String getVersion(Context c) {
		String version = "1.9.7";
		// Any failure in the package lookup is swallowed, and the literal default above is
		// returned instead.
		try {
			PackageManager manager = c.getPackageManager();
			PackageInfo info = manager.getPackageInfo(
					c.getPackageName(), 0);
			version = info.versionName;
		} catch (Exception e) { }

		return version;
	}
}
