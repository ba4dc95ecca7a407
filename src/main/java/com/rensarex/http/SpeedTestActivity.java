/*
 * Hosts a web speed test in a WebView and switches between an online view and an offline panel.
 * Loading starts only when a network is active, and the start and finish of each page toggle a
 * progress bar. A main-frame load error or HTTP error flips to the offline panel, whose retry
 * button runs the same load again. Links open inside the same WebView, Back steps through its
 * history first, and the back button returns to SocketClayMainActivity.
 */
package com.rensarex.http;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class SpeedTestActivity extends Activity {

    private WebView webView;
    private ProgressBar progressBar;
    private ImageView backButton;
    private LinearLayout offlineLayout;
    private RelativeLayout webContainer;
    private Button retryButton;

    /**
     * The address loaded on start and again on every retry.
     */
    private final String speedTestUrl = "https://speedtest.example/";

    /**
     * True only when a ConnectivityManager exists and reports an active, connected network; this
     * checks connectivity, not whether the page can be reached.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }
        return false;
    }

    private void loadSpeedTest() {
        // The offline panel is hidden and the web area and spinner are shown before loading, so a
        // retry after an error brings the web view back.
        if (isNetworkConnected()) {
            offlineLayout.setVisibility(View.GONE);
            webContainer.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(speedTestUrl);
        } else {
            showOfflineState();
        }
    }

    private void reloadSpeedTest() {
        loadSpeedTest();
    }

    private void resetState() {
    }

    /**
     * Mirror of the online branch: web content and spinner are hidden, while the offline panel and
     * retry button are shown.
     */
    private void showOfflineState() {
        offlineLayout.setVisibility(View.VISIBLE);
        webContainer.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test);

        backButton = findViewById(R.id.btn_back_speed);
        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(SpeedTestActivity.this, SocketClayMainActivity.class);
            // CLEAR_TOP together with SINGLE_TOP reuses an existing main activity in the task,
            // removes the activities above it and delivers the intent to it instead of creating a
            // new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            resetState();
        });


        webContainer = findViewById(R.id.webViewContainer);
        offlineLayout = findViewById(R.id.offlineLayout);
        retryButton = findViewById(R.id.retryButton);
        webView = findViewById(R.id.speedTestWebView);
        progressBar = findViewById(R.id.speedTestProgress);

        // The client and JavaScript are set before the first load, so the first page already goes
        // through these handlers.
        webView.setWebViewClient(new SpeedTestWebClient());
        webView.getSettings().setJavaScriptEnabled(true);

        retryButton.setOnClickListener(v -> reloadSpeedTest());

        // Must run after all findViewById calls, since both the load path and the offline path use
        // every view field.
        loadSpeedTest();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first, and only when there is no history does the default
        // behavior finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class SpeedTestWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL keeps every link in this WebView instead of
            // handing it to another app.
            view.loadUrl(url);
            return true;
        }


        // Método actualizado (API 23+)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures switch the view, so a failing image or script leaves the
            // page visible.
            if (request.isForMainFrame()) {
                showOfflineState();
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP error statuses on the main page, such as 404 or 500, also show the offline
            // panel.
            if (request.isForMainFrame()) {
                showOfflineState();
            }
        }

        // En versiones más antiguas
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Older platforms call this overload without frame info, so every error there shows
            // the offline panel.
            showOfflineState();
        }

    }
}
