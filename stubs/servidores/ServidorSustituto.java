// Replacement, for runs and tests on this machine, of the two servers the app calls: the card
// server (http://sampleapps.example/app/magic/cards/NNN.png and .../coins/NNN.jpg, served from
// the folder's cards/ and coins/) and the rating server (http://rates.example/util/apps/index.php,
// each rating appended as one line to the folder's ratings.txt). The app reaches it through
// Java's proxy settings http.proxyHost=127.0.0.1 and http.proxyPort=<port>.
// Start: java stubs/servidores/ServidorSustituto.java <port> <folder>
package servidores;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ServidorSustituto {

	public static void main(String[] args) throws IOException {
		arrancar(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Listening on port " + args[0]);
	}

	public static HttpServer arrancar(int puerto, final File carpeta) throws IOException {
		HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
		for (final String tipo : new String[] { "cards", "coins" }) {
			servidor.createContext("/app/magic/" + tipo + "/", intercambio -> {
				File fichero = new File(new File(carpeta, tipo), new File(intercambio.getRequestURI().getPath()).getName());
				if (fichero.isFile()) {
					responder(intercambio, 200, Files.readAllBytes(fichero.toPath()));
				} else {
					responder(intercambio, 404, new byte[0]);
				}
			});
		}
		servidor.createContext("/util/apps/index.php", intercambio -> {
			Map<String, String> valores = new HashMap<String, String>();
			String consulta = intercambio.getRequestURI().getRawQuery();
			for (String par : (consulta == null ? "" : consulta).split("&")) {
				int igual = par.indexOf('=');
				if (igual > 0) {
					valores.put(par.substring(0, igual), URLDecoder.decode(par.substring(igual + 1), "UTF-8"));
				}
			}
			StringBuilder linea = new StringBuilder();
			for (String clave : new String[] { "rat", "tit", "com", "app", "mod", "otr" }) {
				String valor = valores.containsKey(clave) ? valores.get(clave) : "";
				linea.append(linea.length() == 0 ? "" : "\t").append(clave).append('=').append(valor.replace("\n", "\\n"));
			}
			synchronized (ServidorSustituto.class) {
				try (FileWriter salida = new FileWriter(new File(carpeta, "ratings.txt"), true)) {
					salida.write(linea + "\n");
				}
			}
			responder(intercambio, 200, "OK".getBytes("UTF-8"));
		});
		servidor.start();
		return servidor;
	}

	private static void responder(HttpExchange intercambio, int codigo, byte[] cuerpo) throws IOException {
		intercambio.sendResponseHeaders(codigo, cuerpo.length == 0 ? -1 : cuerpo.length);
		try (OutputStream salida = intercambio.getResponseBody()) {
			salida.write(cuerpo);
		}
	}
}
