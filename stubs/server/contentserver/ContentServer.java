/*
 * Stand-in for the project's remote content server (app lists, ads config, photo-frame list,
 * new-version file, redirect pages, frame/overlay/sticker/tutorial images and thumbnails). It
 * serves the files under stubs/content by the path of the URL asked for, whatever its host, and
 * answers a .png or .jpg it lacks with a plain placeholder image. It is reached as this JVM's http
 * proxy, so every http URL the code names ends up here and no request leaves this machine.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class ContentServer {

	/** The folder whose files are served; stubs/content of the checkout by default. */
	public static final File ROOT = new File(System.getProperty("content.root",
			new File(System.getProperty("user.dir"), "stubs/content").getPath()));

	private final HttpServer server;
	/** Every path asked for, in order. */
	public final List<String> requests = new CopyOnWriteArrayList<String>();

	private ContentServer(HttpServer server) {
		this.server = server;
	}

	/** Starts on a free port of this machine and points this JVM's http proxy at it. */
	public static ContentServer start() throws IOException {
		System.setProperty("java.awt.headless", "true");
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		final ContentServer content = new ContentServer(http);
		http.createContext("/", exchange -> content.answer(exchange));
		http.setExecutor(Executors.newCachedThreadPool());
		http.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
		System.setProperty("http.nonProxyHosts", "");
		return content;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		requests.add(path);
		File file = new File(ROOT, path);
		byte[] body = null;
		if (file.isFile() && file.getCanonicalPath().startsWith(ROOT.getCanonicalPath())) {
			body = Files.readAllBytes(file.toPath());
		} else if (path.endsWith(".png") || path.endsWith(".jpg")) {
			body = placeholder(path);
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** A solid square whose colour follows the path, so that different images tell apart. */
	static byte[] placeholder(String path) throws IOException {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.9f)));
		g.fillRect(0, 0, 64, 64);
		g.dispose();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(image, "png", bytes);
		return bytes.toByteArray();
	}
}
