/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.welrolor.magiccard.utils;

public class SensorLuminosidad {

}
