package com.solvavo.api.ui;

/**
 * The browser widget that hosts Cordova pages. cordovaInterface is the Cordova interface of the
 * page shown (null while none is): the activity hands it permission and activity results.
 */
public class KonyCordovaWeb {
	public static Object cordovaInterface;
}
