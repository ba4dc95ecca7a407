/*
 * Sets up process-wide services when the application starts and shows an app-open ad each time the
 * whole process returns to the foreground. onCreate initialises storage, preferences, core
 * services, night mode and the ad SDK, then registers itself both for per-activity callbacks and
 * as a process lifecycle observer. Activity starts record the latest activity, and the
 * process-level onStart hands that activity to the private ad manager, which loads one ad at a
 * time, treats it as usable for four hours and reloads after every show or failure. The companion
 * exposes the application context and shared preferences once onCreate has set the instance.
 */
package com.rensarex.http

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.ela.mods
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.InitializationStatus
import com.onesignal.OneSignal
import com.rensarex.http.preference.NoobPrefs
import com.rensarex.sshservice.SocketClayCore
import com.rensarex.sshservice.config.Settings
import com.rensarex.sshservice.tunnel.v2ray.handler.MmkvManager
import com.rensarex.sshservice.util.SkProtect

class SocketClayApp : mods(0), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private lateinit var appOpenAdManager: AppOpenAdManager  // gerenciador de anúncios
    private var currentActivity: Activity? = null

    override fun onCreate() {
        super<mods>.onCreate()
        // This must run first: appContext, and so the lazy preferences read by sharedPrefsProp
        // below, all go through instance.
        instance = this

        // Initialize MMKV
        MmkvManager.init(this)
        NoobPrefs.initialize(this)

        // WebView setup for Pie or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On Android P and later getProcessName returns the current process name, which equals
            // packageName only in the main process.
            val processName = getProcessName()
            if (packageName != processName) {
                // Secondary processes get a WebView data directory suffixed with their own name,
                // so they do not share the main process's directory; the suffix has to be set
                // before any WebView use in that process.
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // Força a inicialização das preferências
        sharedPrefsProp()

        SocketClayCore.init(this)

        SkProtect.init(this)

        // The mode is applied before any activity exists, so the first screen already opens in it.
        applyNightMode(this)

        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID")

        // Inicializar o AdMob e configurar o callback de finalização
        MobileAds.initialize(this) { status ->
            onMobileAdsInitialized(status)
        }

        registerActivityLifecycleCallbacks(this)
        // Activity callbacks keep currentActivity up to date, and ProcessLifecycleOwner calls
        // onStart when the app as a whole comes to the foreground; the manager created next starts
        // its first ad load in its constructor.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Inicializa o gerenciador de anúncios
        appOpenAdManager = AppOpenAdManager(applicationContext)  // Passe o contexto apropriado
    }

    private fun applyNightMode(context: Context) {
        // Only the exact value "on" selects night mode; every other value gives light mode.
        Settings.getInstance(context).modoNoturno.let { nightMode ->
            AppCompatDelegate.setDefaultNightMode(
                if (nightMode == "on") {
                    AppCompatDelegate.MODE_NIGHT_YES
                } else {
                    AppCompatDelegate.MODE_NIGHT_NO
                }
            )
        }
    }

    private fun onMobileAdsInitialized(status: InitializationStatus) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // While an ad is on screen, activities that start are not recorded, so currentActivity
        // keeps the last activity seen before the ad.
        if (!appOpenAdManager.isShowingAd()) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Fires once per return of the process to the foreground, not per activity; until some
     * activity has started, currentActivity is null and nothing is shown.
     */
    override fun onStart(owner: LifecycleOwner) {
        // Mostra anúncios quando a aplicação volta para o primeiro plano
        currentActivity?.let { activity ->
            appOpenAdManager.showAdIfAvailable(activity)
        }
    }

    // Função para mostrar anúncios com callback de completude
    fun showAdIfAvailable(activity: Activity, onShowAdComplete: () -> Unit) {
        // onShowAdComplete runs at once when no fresh ad is ready, after dismissal or show failure
        // when one is shown, and not at all if an ad is already showing.
        appOpenAdManager.showAdIfAvailable(activity, onShowAdComplete)
    }

    /**
     * Holds at most one loaded ad: isLoading blocks duplicate requests, isShowing blocks
     * overlapping shows, and loadTimeMillis dates the ad for the freshness check.
     */
    private class AppOpenAdManager(private val appContext: Context) {
        private var appOpenAd: AppOpenAd? = null
        private var isLoading = false
        private var isShowing = false
        private var loadTimeMillis: Long = 0

        fun isShowingAd() = isShowing

        private fun isAdAvailable() = appOpenAd != null && isAdFresh()

        private fun isAdFresh(): Boolean {
            // 4 × 60 × 60 × 1000 = 14,400,000 ms; an ad loaded at time T stops counting as fresh
            // from T + 14,400,000 on.
            return System.currentTimeMillis() - loadTimeMillis < 4 * 60 * 60 * 1000 // 4 horas
        }

        private fun loadAd() {
            // A request in flight or a fresh held ad ends the call, so at most one request is
            // outstanding; a stale ad fails isAdAvailable and gets replaced.
            if (isLoading || isAdAvailable()) return

            isLoading = true
            val request = AdRequest.Builder().build()

            AppOpenAd.load(
                appContext,
                "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID",
                request,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoading = false
                        // The freshness clock starts when the ad arrives, not when it was
                        // requested.
                        loadTimeMillis = System.currentTimeMillis()
                        Log.d("AppOpenAdManager", "App open ad loaded")
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        // No retry happens here; the next showAdIfAvailable or dismissal triggers
                        // another load.
                        isLoading = false
                        Log.d("AppOpenAdManager", "Ad failed to load: ${error.message}")
                    }
                }
            )
        }

        fun showAdIfAvailable(activity: Activity, onShowAdComplete: () -> Unit = {}) {
            if (isShowing) {
                Log.d("AppOpenAdManager", "Ad already showing")
                return
            }

            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "Ad not available")
                // The caller continues immediately without an ad, and a load starts for the next
                // foreground.
                onShowAdComplete()
                loadAd()
                return
            }

            // The callback is set on each show, so it captures this call's onShowAdComplete.
            appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d("AppOpenAdManager", "Ad dismissed")
                    // Clearing the ad makes isAdAvailable false, so the loadAd call below is not
                    // cut short by its guard.
                    appOpenAd = null
                    isShowing = false
                    onShowAdComplete()
                    loadAd() // Carrega o próximo anúncio
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d("AppOpenAdManager", "Ad failed to show: ${adError.message}")
                    appOpenAd = null
                    isShowing = false
                    onShowAdComplete()
                    loadAd() // Carrega o próximo anúncio
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d("AppOpenAdManager", "Ad showing")
                    // isShowing becomes true only when the SDK reports the ad on screen, not when
                    // show is called.
                    isShowing = true
                }
            }

            appOpenAd?.show(activity)
        }

        init {
            // Loading begins as soon as the manager is built, so an ad may already be ready at the
            // first foreground.
            loadAd()
        }
    }

    companion object {
        const val PREFS_GERAL = "SocketClayGERAL"

        private lateinit var instance: SocketClayApp

        /**
         * Reading this before onCreate has assigned instance throws, since instance is lateinit.
         */
        val appContext: Context
            get() = instance.applicationContext

        /**
         * SYNCHRONIZED makes concurrent first calls build the preferences only once; the first
         * access needs instance to be set.
         */
        private val sharedPrefsLazy: Lazy<SharedPreferences> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Settings.getInstance(appContext).prefsPrivate
        }

        fun sharedPrefsProp(): SharedPreferences = sharedPrefsLazy.value

        @JvmStatic
        val sharedPrefs: SharedPreferences
            get() = sharedPrefsProp()
    }
}
