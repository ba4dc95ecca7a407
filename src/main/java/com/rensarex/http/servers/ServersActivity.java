/*
 * Lists servers read from the "Servers" array of ConfigUtil's JSON config, with search and
 * sorting. onCreate shows the loading animation and calls refreshServers, which parses on a
 * background executor and posts the result to the main thread. There it fills the adapter, scrolls
 * to the position saved in NoobPrefs and hides loading. Tapping a row maps the adapter's filtered
 * position back to its index in servers, saves that index, refreshes SocketClayMainActivity's
 * views and closes the screen.
 */
package com.rensarex.http.servers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanberix.vpn.R;
import com.lanberix.vpn.databinding.ActivityServersBinding;
import com.rensarex.http.SocketClayMainActivity;
import com.rensarex.http.preference.NoobPrefs;
import com.rensarex.http.util.ConfigUtil;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServersActivity extends AppCompatActivity {

    private ActivityServersBinding binding;
    private ServerAdapter adapter;

    /**
     * One worker thread, so loads run one at a time in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so posted work may touch views and the adapter.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ConfigUtil config;
    /**
     * Written on the worker thread in refreshServers and read on the main thread in onClickServer.
     * It is null until the first load finishes.
     */
    ArrayList<JSONObject> servers;

    /**
     * Returns an empty list when the config is null or has no "Servers" array. If an element is
     * not an object, getJSONObject throws and only earlier items are kept. Example: [obj, obj,
     * "x"] yields two servers.
     */
    private ArrayList<JSONObject> loadServers() {
        ArrayList<JSONObject> list = new ArrayList<>();
        try {
            JSONObject fullConfig = config.getJSONConfig();
            if (fullConfig != null) {
                JSONArray serversArray = fullConfig.optJSONArray("Servers");
                
                if (serversArray != null) {
                    for (int i = 0; i < serversArray.length(); i++) {
                        list.add(serversArray.getJSONObject(i));
                    }
                }
            }
        } catch (Exception e) {
            // Si hay Exception, se registra en el log pero la app no se cerrará
            e.printStackTrace();
        }
        return list;
    }


    private void refreshServers() {
        executor.execute(() -> {
            servers = loadServers();
            mainHandler.post(() -> {
                // Right after updateData the adapter order matches servers, so the saved index
                // refers to the same row here.
                adapter.updateData(servers);
                // Restaurar la posición seleccionada previamente, now that the rows are there
                int savedIndex = NoobPrefs.getSelectedServerPosition();
                // Out-of-range values fall back to the top. Example: a saved 7 with five servers
                // scrolls to 0, and so does -1.
                if (savedIndex < 0 || savedIndex >= adapter.getItemCount()) {
                    savedIndex = 0;
                }
                binding.recyclerServers.scrollToPosition(savedIndex);
                showLoading(false);
            });
        });
    }

    private void showLoading(boolean show) {
        if (show) {
            binding.serversAnimation.playAnimation();
            binding.serversAnimation.setVisibility(View.VISIBLE);
        } else {
            binding.serversAnimation.pauseAnimation();
            binding.serversAnimation.setVisibility(View.GONE);
        }
        // The list and the animation are always shown in opposite states.
        binding.recyclerServers.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityServersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        config = new ConfigUtil(this);
        adapter = new ServerAdapter(this, new ArrayList<>());
        adapter.setClickListener(new ServerAdapter.OnServerSelectedListener() {
            @Override
            public void onClickServer(int position) {
                // Obtenemos el JSONObject seleccionado en la posición "position"
                JSONObject selectedServer = adapter.getItem(position);
                // Buscamos su índice en la lista original "servers"
                int originalPosition = servers.indexOf(selectedServer);
                // Guardamos la posición ORIGINAL
                NoobPrefs.setSelectedServerPosition(originalPosition);
                SocketClayMainActivity.updateMainViews(ServersActivity.this);
                finish();
            }

            @Override
            public void onLongClickServer(int position) {
            }
        });
        binding.recyclerServers.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerServers.setAdapter(adapter);

        // Loading stays visible until the posted callback in refreshServers hides it.
        showLoading(true);
        refreshServers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.vportal_menu_servers, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search_servers);
        SearchView searchView = (SearchView) searchItem.getActionView();

        if (searchView != null) {
            searchView.setQueryHint("Search server...");
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submit and each keystroke both filter. Clearing the text restores the full
                    // list in original order.
                    adapter.filter(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    adapter.filter(newText);
                    return true;
                }
            });
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sort_servers_name_az) {
            showLoading(true);
            // The sort runs in a later main-thread message, after this menu callback has returned
            // with loading shown.
            mainHandler.post(() -> {
                adapter.sortByNameAZ();
                showLoading(false);
            });
            return true;

        } else if (item.getItemId() == R.id.action_sort_servers_country) {
            showLoading(true);
            mainHandler.post(() -> {
                adapter.sortByCountry();
                showLoading(false);
            });
            return true;

        }
        // Items not handled here go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The worker would otherwise outlive this screen.
        executor.shutdown();
        // shutdown rejects new tasks but does not interrupt a load already running, so that load's
        // result is still posted.
        super.onDestroy();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
