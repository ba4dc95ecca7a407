/*
 * Shows the device's public IP address, country and city as reported by ip-api.com. A background
 * thread fetches and parses the JSON, then posts either the formatted info or an error message to
 * the UI thread. The back button closes the screen.
 */
package com.rensarex.http;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class ServerIpActivity extends Activity {

    private TextView ipInfoText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_ip);

        ipInfoText = findViewById(R.id.tv_ip_info);
        Button backButton = findViewById(R.id.btn_back);

        backButton.setOnClickListener(v -> finish());

        // Obtener IP y ubicación en segundo plano
        new Thread(() -> {
            // Network access has to stay off the main thread, where Android throws
            // NetworkOnMainThreadException.
            try {
                URL url = new URL("http://ip-api.com/json/");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // Only the connection phase is bounded to 5 s, and the read that follows has no
                // timeout set here.
                conn.setConnectTimeout(5000);

                StringBuilder sb = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    // The connection is released whether or not reading succeeds.
                    conn.disconnect();
                }

                JSONObject json = new JSONObject(sb.toString());
                // getString throws if a key is absent, which sends control to the error message
                // below.
                String ip = json.getString("query");
                String country = json.getString("country");
                String city = json.getString("city");

                String info = "IP: " + ip + "\nPa\u00eds: " + country + "\nCiudad: " + city;
                // Views may only be touched on the UI thread, hence runOnUiThread.
                runOnUiThread(() -> ipInfoText.setText(info));

            } catch (Exception e) {
                // Any failure ends here, whether from connecting, an HTTP error status that makes
                // getInputStream throw, or parsing.
                runOnUiThread(() -> ipInfoText.setText("Error al obtener ubicaci\u00f3n"));
                e.printStackTrace();
            }
        }).start();
    }
}
