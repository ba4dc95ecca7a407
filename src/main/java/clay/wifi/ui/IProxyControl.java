package clay.wifi.ui;

import android.os.RemoteException;

/**
 * Control of the Wi-Fi sharing proxy; ProxyService's binder is one. Each call returns whether it
 * did its work (isRunning: whether the proxy runs).
 */
public interface IProxyControl {
	boolean start() throws RemoteException;

	boolean stop() throws RemoteException;

	boolean isRunning() throws RemoteException;
}
