// Stands for the game's servers, on loopback: server time (featureview/gettime), the theme
// archives (themeN.zip, zipped at start from stubs/themes/data/themeN), cloud save (data_get/data_put)
// and feedback upload (advice), which it prints. Everything is held in memory; the start keeps the saves
// in a file too.
package device;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class GameServer {

	/** Saved data (the JSON of data_put's "data") by curId. */
	public static final Map<String, String> saves = Collections.synchronizedMap(new HashMap<String, String>());
	/** Each submitted feedback text, in order. */
	public static final List<String> feedback = Collections.synchronizedList(new ArrayList<String>());
	private static final Map<String, byte[]> zips = new HashMap<String, byte[]>();
	private static HttpServer server;
	/** The file that keeps the saves from one start to the next; null: in memory only (the tests). */
	private static File kept;
	/** The code reads its server addresses once, so a later start keeps the first one's port. */
	private static int lastPort;

	/** Starts on 127.0.0.1 (port 0: the last one, else any free one), points the wordpuzzle.* settings here, returns the base URL. */
	public static String start(int port) throws IOException {
		zips.clear();
		for (int n = 1; n <= 4; n++) {
			File dir = new File("stubs/themes/data/theme" + n);
			if (dir.isDirectory()) zips.put("theme" + n + ".zip", zip(dir.toPath()));
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port == 0 ? lastPort : port), 0);
		lastPort = server.getAddress().getPort();
		server.createContext("/featureview/gettime/", ex -> send(ex, 200, "{\"date\":" + System.currentTimeMillis() / 1000 + "}"));
		server.createContext("/theme", ex -> {
			byte[] zip = zips.get(ex.getRequestURI().getPath().substring(1));
			if (zip == null) send(ex, 404, "");
			else send(ex, 200, zip);
		});
		server.createContext("/api", GameServer::api);
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty("wordpuzzle.timeUrl", base + "/featureview/gettime/");
		System.setProperty("wordpuzzle.timeUrl2", base + "/featureview/gettime/");
		System.setProperty("wordpuzzle.themeUrl", base + "/theme");
		System.setProperty("wordpuzzle.cloudUrl", base + "/api");
		return base;
	}

	/** Keeps the saves in this file from now on, after taking those it holds. */
	public static void keepSaves(File file) throws IOException {
		kept = file;
		if (!file.isFile()) return;
		Properties p = new Properties();
		try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			p.load(in);
		}
		for (String id : p.stringPropertyNames()) saves.put(id, p.getProperty(id));
	}

	public static void stop() {
		server.stop(0);
	}

	/** Cloud save and feedback: a JSON body whose "method" says what to do. */
	private static void api(HttpExchange ex) throws IOException {
		JsonValue body = new JsonReader().parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String method = body.getString("method", "");
		if (method.equals("data_get")) {
			String data = saves.get(body.getString("curId", ""));
			send(ex, 200, data == null ? "{\"status\":\"not_found\"}" : "{\"status\":\"success\",\"data\":" + data + "}");
		} else if (method.equals("data_put")) {
			JsonValue data = body.get("data");
			saves.put(data.getString("curId"), data.toJson(JsonWriter.OutputType.json));
			if (kept != null) store();
			send(ex, 200, "{\"status\":\"success\"}");
		} else if (method.equals("advice")) {
			feedback.add(body.getString("data"));
			System.out.println("feedback: " + body.getString("data"));
			send(ex, 200, "{\"status\":\"success\"}");
		} else {
			send(ex, 400, "{\"status\":\"unknown method\"}");
		}
	}

	private static void store() throws IOException {
		Properties p = new Properties();
		synchronized (saves) {
			p.putAll(saves);
		}
		kept.getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(kept.toPath(), StandardCharsets.UTF_8)) {
			p.store(out, "cloud saves by curId");
		}
	}

	private static byte[] zip(Path dir) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			for (Path file : Files.walk(dir).filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
				zip.putNextEntry(new ZipEntry(dir.getFileName() + "/" + dir.relativize(file).toString().replace(File.separatorChar, '/')));
				zip.write(Files.readAllBytes(file));
				zip.closeEntry();
			}
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int code, String body) throws IOException {
		send(ex, code, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
