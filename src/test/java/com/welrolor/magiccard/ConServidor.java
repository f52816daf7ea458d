/*
 * Base class for tests whose screens make HTTP calls. Each test gets a fresh temporary folder and
 * a local replacement server, and the JVM-wide proxy settings route plain http traffic to it until
 * the test ends.
 */
package com.welrolor.magiccard;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.nio.file.Files;

import servidores.ServidorSustituto;

/** Tests of screens that call the card or the rating server. */
public abstract class ConServidor {

	/**
	 * Shared with subclasses: they write the files the server hands out here and read what it
	 * records, such as ratings.txt.
	 */
	File carpeta;
	private HttpServer servidor;

	/** Starts the servers' replacement and points the app's URLs at it through the proxy settings. */
	@Before
	public void arrancarServidor() throws Exception {
		carpeta = Files.createTempDirectory("servidor").toFile();
		// Port 0 lets the system choose a free port; the real port is read back from the server
		// address below.
		servidor = ServidorSustituto.arrancar(0, carpeta);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(servidor.getAddress().getPort()));
	}

	@After
	public void pararServidor() {
		// Proxy settings are global to the JVM, so they are cleared before stopping; otherwise a
		// later test would route requests to a closed port.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		servidor.stop(0);
	}
}
