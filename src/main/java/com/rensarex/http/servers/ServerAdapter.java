/*
 * Feeds a RecyclerView from server JSON objects, keeping allServers as the full set and
 * filteredServers as the rows actually shown. filter, resetOrder, both sorts and updateData
 * rebuild or reorder filteredServers, then call notifyDataSetChanged so the view re-binds.
 * onBindViewHolder shows "Name" and "sPais" and loads a flag image from assets using "FLAG".
 * Clicks report a position in filteredServers, so callers must resolve it through getItem, not
 * through allServers.
 */
package com.rensarex.http.servers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberix.vpn.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.MyServerViewHolder> {

    private final Context context;

    /**
     * This is the caller's list object itself, not a copy, so updateData's clear and refill also
     * change the caller's list.
     */
    private final ArrayList<JSONObject> allServers;
    /**
     * getItemCount, getItem and click positions all index into this list.
     */
    private ArrayList<JSONObject> filteredServers;

    public interface OnServerSelectedListener {
        public void onClickServer(int position);

        public void onLongClickServer(int position);
    }

    /**
     * Public, and also set through setClickListener. While it is null, taps do nothing.
     */
    public OnServerSelectedListener clickListener;

    public ServerAdapter(Context context, ArrayList<JSONObject> serverList) {
        this.context = context;
        this.allServers = serverList;
        this.filteredServers = new ArrayList<>(serverList);
    }

    public static class MyServerViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView countryView;
        final ImageView flagView;
        final ImageView iconView;

        public MyServerViewHolder(View itemView) {
            super(itemView);
            nameView     = itemView.findViewById(R.id.server_name);
            countryView  = itemView.findViewById(R.id.connection_time);
            flagView     = itemView.findViewById(R.id.server_flag);
            iconView     = itemView.findViewById(R.id.server_option_icon);
        }
    }

    @Override
    public int getItemCount() {
        // Uniquement la taille filtrée pour RecyclerView
        return filteredServers.size();
    }

    /**
     * Matches a case-insensitive substring in Name or sPais. A null or blank query restores the
     * full list in its original order, dropping any sort. The query is lowercased but not trimmed,
     * so " fr" only matches text containing " fr".
     */
    public void filter(String query) {
        // Clearing first keeps repeated calls from stacking matches.
        filteredServers.clear();
        if (query == null || query.trim().isEmpty()) {
            filteredServers.addAll(allServers);
        } else {
            String queryLower = query.toLowerCase();
            for (JSONObject server : allServers) {
                // A missing key becomes "", which only matches a query that is empty once
                // lowercased.
                String name = server.optString("Name", "").toLowerCase();
                String country = server.optString("sPais", "").toLowerCase();
                if (name.contains(queryLower) || country.contains(queryLower)) {
                    filteredServers.add(server);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Retourne le JSONObject du serveur à la position filtrée.
     * L'index 'position' doit être valide dans 'filteredServers'.
     */
    public JSONObject getItem(int position) {
        // An index outside filteredServers throws IndexOutOfBoundsException.
        return filteredServers.get(position);
    }

    /**
     * Undoes both filtering and sorting by copying allServers back in its stored order.
     */
    public void resetOrder() {
        filteredServers.clear();
        filteredServers.addAll(allServers);
        notifyDataSetChanged();
    }

    public void setClickListener(OnServerSelectedListener l) {
        clickListener = l;
    }

    /**
     * Définit l'icône du réseau (drapeau) basé sur le nom du code de pays.
     */
    public void setNetworkIcon(String flagcode, ImageView imageView) {

        // Normalizing means " FR " loads "flags/fr.png". Null, empty or blank codes fall through
        // to the unknown icon.
        if (flagcode != null)
            flagcode = flagcode.trim().toLowerCase();
        if (flagcode == null || flagcode.isEmpty()) {
            imageView.setImageResource(R.drawable.unknown);
            return;
        }

        InputStream inputStream = null;
        try {
            // A missing asset throws IOException and shows the default icon. A file that exists
            // but fails to decode gives a null bitmap and the same icon.
            inputStream = context.getAssets().open("flags/" + flagcode + ".png");
            Bitmap bm = BitmapFactory.decodeStream(inputStream);
            if (bm != null)
                imageView.setImageBitmap(bm);
            else
                imageView.setImageResource(R.drawable.unknown); // Icône par défaut si le fichier ne peut pas être décodé
        } catch (IOException e) {
            // Image par défaut en cas d'erreur
            imageView.setImageResource(R.drawable.unknown);
        } finally {
            // The stream is closed on every path, including decode failures.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Trie la liste filtrée par code pays (ordre ascendant ASC).
     */
    public void sortByCountry() {
        // Only the shown rows are sorted, so a later filter, resetOrder or updateData returns to
        // allServers order. Missing FLAG values compare as "" and sort first. Collections.sort is
        // stable, so equal codes keep their current relative order.
        Collections.sort(filteredServers, (o1, o2) -> {
            return o1.optString("FLAG", "").compareToIgnoreCase(o2.optString("FLAG", ""));
        });
        notifyDataSetChanged();
    }

    /**
     * Trie la liste filtrée par nom (ordre ascendant ASC).
     */
    public void sortByNameAZ() {
        Collections.sort(filteredServers, (o1, o2) -> {
            return o1.optString("Name", "").compareToIgnoreCase(o2.optString("Name", ""));
        });
        notifyDataSetChanged();
    }

    /**
     * Met à jour les données de l'adaptateur.
     */
    public void updateData(ArrayList<JSONObject> newServers) {
        // allServers and filteredServers receive the same JSONObject instances, which callers can
        // use to map a shown row back to its index in their own list.
        allServers.clear();
        allServers.addAll(newServers);
        // Any active search query is not reapplied, so all rows show after an update.
        filteredServers.clear();
        filteredServers.addAll(newServers);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyServerViewHolder holder, final int position) {
        try {
            final JSONObject serverData = filteredServers.get(position);
            
            String serverName = serverData.optString("Name");
            String serverCountry = serverData.optString("sPais");
            String serverFlag = serverData.optString("FLAG");

            holder.nameView.setText(serverName);
            holder.countryView.setText(serverCountry);
            setNetworkIcon(serverFlag, holder.flagView);

            // The listener gets the filtered-list index this row was bound at.
            holder.itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClickServer(position);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onLongClickServer(position);
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @NonNull
    @Override
    public MyServerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so layout params resolve.
        View view = inflater.inflate(R.layout.vportal_servers_item, parent, false); 
        return new MyServerViewHolder(view);
    }
}
