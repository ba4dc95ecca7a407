package clay.wifi.ui;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.rensarex.sshservice.tunnel.TunnelUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Wi-Fi sharing proxy: an HTTP proxy on PORT of every interface, so devices tethered to this
 * one can go out through it. Plain HTTP requests are forwarded and CONNECT is tunnelled.
 */
public class ProxyService extends Service {
	public static final int PORT = 8080;

	private final Set<Socket> connections = ConcurrentHashMap.newKeySet();
	private ServerSocket serverSocket;

	private final IBinder binder = new ProxyBinder();

	private class ProxyBinder extends Binder implements IProxyControl {
		@Override
		public boolean start() {
			return startProxy();
		}

		@Override
		public boolean stop() {
			return stopProxy();
		}

		@Override
		public boolean isRunning() {
			return isProxyRunning();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		stopProxy();
		super.onDestroy();
	}

	private synchronized boolean isProxyRunning() {
		return serverSocket != null;
	}

	private synchronized boolean startProxy() {
		if (serverSocket != null) return false;
		try {
			final ServerSocket server = new ServerSocket(PORT);
			serverSocket = server;
			new Thread(() -> acceptLoop(server), "proxy-accept").start();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	private synchronized boolean stopProxy() {
		if (serverSocket == null) return false;
		closeQuietly(serverSocket);
		serverSocket = null;
		for (Socket socket : connections) {
			closeQuietly(socket);
		}
		connections.clear();
		return true;
	}

	private void acceptLoop(ServerSocket server) {
		try {
			while (true) {
				Socket client = server.accept();
				// A closed server socket may still hand over a connection that came in while it
				// closed; a stopped proxy serves none.
				synchronized (this) {
					if (serverSocket != server) {
						closeQuietly(client);
						return;
					}
					connections.add(client);
				}
				new Thread(() -> serve(client), "proxy-client").start();
			}
		} catch (IOException closed) {
			// stopProxy closed the server socket
		}
	}

	/** One client connection: reads the request head, then connects and relays both ways. */
	private void serve(Socket client) {
		Socket upstream = null;
		try {
			InputStream in = client.getInputStream();
			String head = readHead(in);
			String[] lines = head.split("\r\n");
			String[] request = lines[0].split(" ");
			if (request.length != 3) return;
			if (request[0].equalsIgnoreCase("CONNECT")) {
				int colon = request[1].lastIndexOf(':');
				upstream = open(request[1].substring(0, colon), Integer.parseInt(request[1].substring(colon + 1)));
				client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
			} else {
				URI uri = new URI(request[1]);
				upstream = open(uri.getHost(), uri.getPort() == -1 ? 80 : uri.getPort());
				String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
				if (uri.getRawQuery() != null) path += "?" + uri.getRawQuery();
				StringBuilder forwarded = new StringBuilder(request[0] + " " + path + " " + request[2] + "\r\n");
				for (int i = 1; i < lines.length; i++) {
					String name = lines[i].split(":", 2)[0].trim();
					if (!name.equalsIgnoreCase("Proxy-Connection") && !name.equalsIgnoreCase("Connection")) {
						forwarded.append(lines[i]).append("\r\n");
					}
				}
				forwarded.append("Connection: close\r\n\r\n");
				upstream.getOutputStream().write(forwarded.toString().getBytes(StandardCharsets.ISO_8859_1));
			}
			final Socket target = upstream;
			Thread upload = new Thread(() -> relay(in, target), "proxy-upload");
			upload.start();
			relay(upstream.getInputStream(), client);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (upstream != null) {
				connections.remove(upstream);
				closeQuietly(upstream);
			}
			connections.remove(client);
			closeQuietly(client);
		}
	}

	private Socket open(String host, int port) throws IOException {
		Socket socket = new Socket(host, port);
		connections.add(socket);
		return socket;
	}

	/** The request line and headers, up to and without the blank line. */
	private static String readHead(InputStream in) throws IOException {
		StringBuilder head = new StringBuilder();
		int b;
		while ((b = in.read()) != -1) {
			head.append((char) b);
			if (head.length() >= 4 && head.substring(head.length() - 4).equals("\r\n\r\n")) break;
		}
		return head.toString().trim();
	}

	/** Copies until the source ends, then half-closes the destination so the other side sees the end. */
	private static void relay(InputStream from, Socket to) {
		try {
			TunnelUtils.copy(from, to.getOutputStream());
			to.shutdownOutput();
		} catch (IOException ignored) {
		}
	}

	private static void closeQuietly(Closeable closeable) {
		try {
			closeable.close();
		} catch (IOException ignored) {
		}
	}
}
