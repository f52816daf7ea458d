/*
 * Holds the app's custom messaging permission name as a constant.
 */
package com.welrolor.magiccard;

public final class Manifest {
	public static final class permission {
		public static final java.lang.String C2D_MESSAGE="com.welrolor.magiccard.permission.C2D_MESSAGE";
	}
}
