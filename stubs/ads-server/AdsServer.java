/*
 * Stand-in for the ads server, which can't be had here. Run as
 *   java stubs/ads-server/AdsServer.java <folder> <port>
 * It serves <folder>/list.txt at /list, a zip of the files in <folder>/archive at /archive
 * (zipped at each request, so the folder's content is what the app gets) and counts the clicks
 * pushed to /stats?code=<code>&package=<package>, printing each count. Any method is answered.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class AdsServer {
	static final Map<String, Integer> clicks = new ConcurrentHashMap<>();

	public static void main(String[] args) throws IOException {
		File folder = new File(args[0]);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[1])), 0);
		server.createContext("/list", ex -> send(ex, Files.readAllBytes(new File(folder, "list.txt").toPath())));
		server.createContext("/archive", ex -> send(ex, zip(new File(folder, "archive"))));
		server.createContext("/stats", ex -> {
			String query = URLDecoder.decode(String.valueOf(ex.getRequestURI().getRawQuery()), StandardCharsets.UTF_8);
			String key = query.replaceAll(".*code=([^&]*).*", "$1") + " " + query.replaceAll(".*package=([^&]*).*", "$1");
			System.out.println("click " + key + ": " + clicks.merge(key, 1, Integer::sum));
			send(ex, new byte[0]);
		});
		server.start();
		System.out.println("Ads server serving " + folder + " on port " + args[1]);
	}

	static byte[] zip(File dir) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			for (File f : dir.listFiles()) {
				zip.putNextEntry(new ZipEntry(f.getName()));
				zip.write(Files.readAllBytes(f.toPath()));
				zip.closeEntry();
			}
		}
		return bytes.toByteArray();
	}

	static void send(HttpExchange ex, byte[] body) throws IOException {
		ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
