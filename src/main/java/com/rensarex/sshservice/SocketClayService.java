/*
 * Keeps one SSH session per service and serves SOCKS5 on the loopback address, turning each SOCKS
 * CONNECT into a direct-tcpip channel over that session. onStartCommand starts a worker thread
 * only if none is alive; the worker reads the private settings, connects, opens the listener,
 * reports CONNECTED and accepts until the listener is closed. stopTunnel, called from the CANCEL
 * receiver, onDestroy and the worker's finally, closes the listener and disconnects the session,
 * after which the worker reports DISCONNECTED and stops the service. Each client runs on its own
 * thread, with a second thread copying its upload direction.
 */
package com.rensarex.sshservice;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jcraft.jsch.ChannelDirectTCPIP;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.lanberix.vpn.R;
import com.rensarex.sshservice.config.Settings;
import com.rensarex.sshservice.config.SettingsConstants;
import com.rensarex.sshservice.logger.ConnectionStatus;
import com.rensarex.sshservice.logger.SkStatus;
import com.rensarex.sshservice.tunnel.TunnelUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The SSH tunnel: logs in to sshServer:sshPort with sshUser and sshPass, and serves a SOCKS5
 * (dynamic) forward on 127.0.0.1:sshPortaLocal whose connections go out through the SSH server.
 * States and log lines go through SkStatus; the CANCEL local broadcast stops it.
 */
public class SocketClayService extends Service implements SettingsConstants {

    /**
     * The main screen sends this to disconnect.
     */
    public static final String CANCEL = "com.rensarex.sshservice.CANCEL";

    /**
     * Milliseconds allowed both for the SSH connect and for each channel connect.
     */
    private static final int CONNECT_TIMEOUT = 10000;

    /**
     * Volatile because the worker writes these fields while stopTunnel may read them from the main
     * thread.
     */
    private volatile Session session;
    private volatile ServerSocket socksServer;
    /**
     * Tells the worker that an exception or early return came from a stop rather than a failure;
     * cleared only when a new worker starts.
     */
    private volatile boolean stopping;
    private Thread worker;

    private final BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopTunnel();
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        LocalBroadcastManager.getInstance(this).registerReceiver(cancelReceiver, new IntentFilter(CANCEL));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while a worker is alive is ignored, so one service never runs two sessions.
        if (worker == null || !worker.isAlive()) {
            stopping = false;
            worker = new Thread(this::runTunnel, "ssh-tunnel");
            worker.start();
        }
        // Not sticky: if the process is killed the system does not restart the tunnel on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unregistered first so a late CANCEL cannot reach a destroyed service.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cancelReceiver);
        stopTunnel();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void runTunnel() {
        Settings settings = Settings.getInstance(this);
        SharedPreferences prefs = settings.getPrefsPrivate();
        String host = prefs.getString(SERVIDOR_KEY, "");
        // parsePort falls back to 22 for the server and 1080 for the local port when the value is
        // missing or not a number.
        int port = parsePort(prefs.getString(SERVIDOR_PORTA_KEY, null), 22);
        int localPort = parsePort(prefs.getString(PORTA_LOCAL_KEY, null), 1080);
        SkStatus.updateStateString("CONNECTING", host, R.string.state_connecting, ConnectionStatus.LEVEL_CONNECTING);
        SkStatus.logInfo("Connecting to " + host + ":" + port);
        try {
            Session s = new JSch().getSession(prefs.getString(USUARIO_KEY, ""), host, port);
            s.setPassword(prefs.getString(SENHA_KEY, ""));
            s.setConfig("StrictHostKeyChecking", "no");
            // Each list ends with none, so a server without compression still agrees on a method.
            if (settings.ssh_compression()) {
                s.setConfig("compression.s2c", "zlib@openssh.com,zlib,none");
                s.setConfig("compression.c2s", "zlib@openssh.com,zlib,none");
            }
            if (settings.getSSHPinger() > 0) {
                // The pinger setting is in seconds, e.g. 30 becomes 30000 ms; zero or below leaves
                // the library's default.
                s.setServerAliveInterval(settings.getSSHPinger() * 1000);
            }
            // Stored before connect, so a stop arriving during the connect can disconnect it.
            session = s;
            s.connect(CONNECT_TIMEOUT);
            // Bound to loopback only, with a backlog of 50; a port already in use throws and ends
            // the tunnel through finally.
            socksServer = new ServerSocket(localPort, 50, InetAddress.getLoopbackAddress());
            // A stop during the connect ends here; the finally's stopTunnel still closes this
            // listener even if the earlier stop ran before it existed.
            if (stopping) return;
            SkStatus.logInfo("SOCKS proxy on 127.0.0.1:" + localPort);
            SkStatus.updateStateString("CONNECTED", host, R.string.state_connected, ConnectionStatus.LEVEL_CONNECTED);
            // Leaves only when accept throws because stopTunnel closed the listener.
            while (true) {
                Socket client = socksServer.accept();
                new Thread(() -> serveSocks(s, client), "socks-client").start();
            }
        } catch (Exception e) {
            // Exceptions after a stop are expected and are not logged.
            if (!stopping) SkStatus.logInfo("SSH: " + e.getMessage());
        } finally {
            // Runs on error, stop and early return alike, so the state always ends at DISCONNECTED
            // and the service stops.
            stopTunnel();
            SkStatus.logInfo("Disconnected");
            SkStatus.updateStateString("DISCONNECTED", "", R.string.state_disconnected, ConnectionStatus.LEVEL_NOTCONNECTED);
            stopSelf();
        }
    }

    private void stopTunnel() {
        // Set before the close so the worker, woken by the failing accept, already sees the stop.
        stopping = true;
        ServerSocket server = socksServer;
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
            }
        }
        Session s = session;
        if (s != null) s.disconnect();
    }

    /** One SOCKS5 client: no authentication, CONNECT only, to an IPv4, IPv6 or named host. */
    private void serveSocks(Session s, Socket client) {
        try (Socket c = client) {
            DataInputStream in = new DataInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            // Greeting: the version must be 5; the offered methods are read and skipped, and the
            // answer is always no authentication (5, 0).
            if (in.readUnsignedByte() != 5) return;
            in.readFully(new byte[in.readUnsignedByte()]);
            out.write(new byte[]{5, 0});
            // Request head: version, command, reserved byte and address type.
            byte[] head = new byte[4];
            in.readFully(head);
            String host;
            // Type 3 is a name with a length byte in front; type 4 reads 16 bytes as IPv6, and any
            // other type reads 4 bytes as IPv4.
            if (head[3] == 3) {
                byte[] name = new byte[in.readUnsignedByte()];
                in.readFully(name);
                host = new String(name, StandardCharsets.US_ASCII);
            } else {
                byte[] address = new byte[head[3] == 4 ? 16 : 4];
                in.readFully(address);
                host = InetAddress.getByAddress(address).getHostAddress();
            }
            // Big-endian, e.g. bytes 0x01 0xBB give 443.
            int port = in.readUnsignedShort();
            // Any command other than CONNECT (1) gets reply code 7 with a zero IPv4 bound address.
            if (head[1] != 1) {
                out.write(new byte[]{5, 7, 0, 1, 0, 0, 0, 0, 0, 0});
                return;
            }
            ChannelDirectTCPIP channel = (ChannelDirectTCPIP) s.openChannel("direct-tcpip");
            channel.setHost(host);
            channel.setPort(port);
            InputStream remoteIn = channel.getInputStream();
            try {
                channel.connect(CONNECT_TIMEOUT);
            } catch (Exception e) {
                // Reply code 5 when the SSH server cannot open the channel.
                out.write(new byte[]{5, 5, 0, 1, 0, 0, 0, 0, 0, 0});
                return;
            }
            OutputStream remoteOut = channel.getOutputStream();
            out.write(new byte[]{5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
            out.flush();
            // The upload thread copies client to remote while this thread copies remote to client;
            // when the remote side ends, pump closes the client's stream, which closes its socket
            // and ends the upload's read.
            Thread upload = new Thread(() -> pump(in, remoteOut), "socks-upload");
            upload.start();
            pump(remoteIn, out);
            channel.disconnect();
        } catch (Exception e) {
            // A client's failure is logged, and the tunnel keeps serving other clients.
            SkStatus.logInfo("SOCKS: " + e.getMessage());
        }
    }

    private static void pump(InputStream from, OutputStream to) {
        try {
            // Closes the destination only after the source has ended, so the other side sees the
            // end of the data.
            TunnelUtils.copy(from, to);
            to.close();
        } catch (IOException ignored) {
        }
    }

    private static int parsePort(String value, int defaultPort) {
        try {
            // Example: " 2222 " gives 2222; null (a NullPointerException) and "abc" alike give the
            // default.
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return defaultPort;
        }
    }
}
