/*
 * Lets the user switch a proxy service on and off and shows its state. The activity binds to
 * ProxyService and saves the wanted on/off state in private SharedPreferences. Each time the
 * service connects or the toggle changes, updateState compares that saved wish with the service's
 * real running state, starts or stops the proxy to match, then redraws the toggle, icons and
 * status text. Starting posts an ongoing notification and stopping removes it. The screen also
 * opens tethering settings and a socket screen, shows interstitial ads, and can relaunch itself by
 * scheduling an alarm and then ending the process.
 */
package clay.wifi.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;
import com.rensarex.http.SocketClayMainActivity;
import com.rensarex.sshservice.tunnel.TunnelUtils;

import es.dmoral.toasty.Toasty;

public class ProxySettings extends Activity implements ServiceConnection, CompoundButton.OnCheckedChangeListener {
	public static final String TAG = "ProxySettings";
	protected static final String KEY_PREFS = "proxy_pref";
	/**
	 * Holds the state the user wants; updateState reads it as the target, and a missing value
	 * counts as off.
	 */
	protected static final String KEY_ENABALE = "proxy_enable";

	/**
	 * Stays null until onServiceConnected and again after onServiceDisconnected; updateState does
	 * nothing while it is null, so a toggle made before binding is only saved and applied on
	 * connect.
	 */
	private IProxyControl proxyControl = null;
	private ImageView runningIcon;
	private ImageView stoppedIcon;
	private ToggleButton toggleButton;
	private TextView statusText;
	private ImageView socketIcon;
	private InterstitialAd interstitialAd;

	private void openTetherSettings() {
		Intent intent = new Intent();
		intent.setClassName("com.android.settings", "com.android.settings.TetherSettings");
		startActivity(intent);
	}

	/**
	 * Loading is asynchronous: interstitialAd stays null until onAdLoaded runs, so a show request
	 * made meanwhile only starts another load.
	 */
	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd ad) {
						interstitialAd = ad;

						interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
							@Override
							public void onAdDismissedFullScreenContent() {
								// Clearing the ad after it is dismissed makes the next
								// showInterstitialAd call load a new one instead of showing a used
								// ad.
								interstitialAd = null;
							}

							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								loadInterstitialAd();
								interstitialAd = null;
							}

							@Override
							public void onAdShowedFullScreenContent() {
							}
						});
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						interstitialAd = null;
					}
				});
	}

	private void showNotification(CharSequence tickerText, CharSequence contentText, PendingIntent contentIntent) {
	}

	private void showSuccessDialog() {
		new AestheticDialog.Builder(this, DialogStyle.EMOJI, DialogType.SUCCESS)
				.setTitle("Peru VPN")
				.setMessage("Se restablecio la conexion Wi-Fi..")
				.setDarkMode(true)
				.show();
	}

	/**
	 * The first call usually only loads, so an ad appears on a later call, for example on the next
	 * tap of the socket icon.
	 */
	private void showInterstitialAd() {
		if (interstitialAd != null) {
			interstitialAd.show(this);
		} else {
			loadInterstitialAd();
		}
	}

	/**
	 * Returns without UI changes if the service refuses or the remote call throws; updateState
	 * then redraws the stopped state.
	 */
	private void startProxy() {
		boolean success;
		try {
			success = proxyControl.start();
		} catch (RemoteException e1) {
			e1.printStackTrace();
			success = false;
		}

		if (!success) {
			return;
		}
		NotificationManager mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// 通知の作成
		Notification notif = new Notification();
		// stopProxy cancels this same ID, so the two must stay equal.
		final int notifyID = 20140701;
		notif.icon = R.drawable.ic_notification_vpn;  // 通知アイコン
		notif.tickerText = getResources().getString(R.string.proxy_is_running);  // 通知アイコンに付加する文字列
		notif.when = System.currentTimeMillis();  // 拡張メッセージ領域に表示する時刻情報

		CharSequence contentTitle = getResources().getString(R.string.service_name);  // 拡張メッセージのタイトル
		CharSequence contentText = getResources().getString(R.string.notif_text);  // 拡張メッセージ本文
		PendingIntent contentIntent = PendingIntent.getActivity(this, 67108864
				, new Intent(this, ProxySettings.class),  // 通知タップ時のIntent
				PendingIntent.FLAG_IMMUTABLE);
		showNotification(contentTitle, contentText, contentIntent);
		// Ongoing marks the notification so the user can't swipe it away while the proxy runs.
		notif.flags |= Notification.FLAG_ONGOING_EVENT;

		mNM.notify(notifyID, notif);  // 通知の登録
		Toasty.success(ProxySettings.this, getResources().getString(R.string.proxy_started_message), Toast.LENGTH_LONG, true).show();
	}

	private void stopProxy() {
		boolean success;
		try {
			success = proxyControl.stop();
		} catch (RemoteException e1) {
			e1.printStackTrace();
			success = false;
		}

		if (!success) {
			return;
		}
		statusText.setText(R.string.proxy_is_stopped);
		NotificationManager mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		mNM.cancel(20140701);  // 通知の削除
		Toasty.error(ProxySettings.this, getResources().getString(R.string.proxy_stopped_message), Toast.LENGTH_LONG, true).show();
	}

	/**
	 * Reconciles service and preference. Example: the preference is true and the service is not
	 * running, so startProxy runs; if the start fails, setChecked(false) fires onCheckedChanged,
	 * which saves false and calls this method again, and that call finds nothing to change.
	 */
	private void updateState() {

		if (proxyControl == null) {
			return;
		}
		boolean success;
		try {
			success = proxyControl.isRunning();
		} catch (RemoteException e) {
			e.printStackTrace();
			success = false;
		}

		SharedPreferences pref = getSharedPreferences(KEY_PREFS,
				MODE_PRIVATE);
		boolean enable = pref.getBoolean(KEY_ENABALE, false);
		if (enable && !success) {// 启动
			startProxy();
		} else if (!enable && success) {
			stopProxy();
		}

		// The state is read again after a start or stop; if this call throws, success keeps the
		// value from the first read.
		try {
			success = proxyControl.isRunning();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if (success) {
			statusText.setText(R.string.proxy_is_running);
			// setChecked fires onCheckedChanged only when the checked value really changes, so a
			// matching state causes no loop.
			toggleButton.setChecked(true);
			stoppedIcon.setVisibility(View.GONE);
			runningIcon.setVisibility(View.VISIBLE);
		} else {
			statusText.setText(R.string.proxy_is_stopped);
			toggleButton.setChecked(false);
			stoppedIcon.setVisibility(View.VISIBLE);
			runningIcon.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SharedPreferences pref = getSharedPreferences(KEY_PREFS,
				MODE_PRIVATE);
		// apply updates the in-memory preferences at once, so updateState reads the new value even
		// before the write reaches disk.
		pref.edit().putBoolean(KEY_ENABALE, isChecked).apply();
		updateState();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_proxy_settings);
		socketIcon = findViewById(R.id.socket);
		socketIcon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent proIntent = new Intent(ProxySettings.this, SocketClayMainActivity.class);
				startActivity(proIntent);
				showInterstitialAd();
			}
		});

		runningIcon = findViewById(R.id.on);
		stoppedIcon = findViewById(R.id.power_off);

		Button tethering = findViewById(R.id.button1);
		tethering.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openTetherSettings();
			}
		});

		Button btnconexion = findViewById(R.id.reiniciarapp);
		btnconexion.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				restartapp();
				showSuccessDialog();
			}
		});

		statusText = findViewById(R.id.status_text);

		TextView ipText = findViewById(R.id.ip_text);
		ipText.setText(TunnelUtils.getLocalIpAddress());

		toggleButton = findViewById(R.id.power_button);
		toggleButton.setOnCheckedChangeListener(this);

		// The service is created on bind if needed; its binder arrives later in
		// onServiceConnected.
		bindService(new Intent(this, ProxyService.class), this, BIND_AUTO_CREATE);
		showInterstitialAd();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the bindService call in onCreate.
		unbindService(this);
		super.onDestroy();
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		proxyControl = (IProxyControl) service;
		if (proxyControl != null) {
			updateState();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		proxyControl = null;
	}

	/**
	 * The alarm relaunches this activity about 2000 ms later with the RTC clock, after System.exit
	 * has ended the current process.
	 */
	public void restartapp() {
		Intent intent = new Intent(this, ProxySettings.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 123456, intent, PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC, System.currentTimeMillis() + 2000, pendingIntent);
		System.runFinalizersOnExit(true);
		System.exit(0);
	}
}
