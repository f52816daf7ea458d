/*
 * Declares an empty Thread subclass that adds no behaviour of its own.
 */
package com.welrolor.magiccard;

public class Compres extends Thread {
}
