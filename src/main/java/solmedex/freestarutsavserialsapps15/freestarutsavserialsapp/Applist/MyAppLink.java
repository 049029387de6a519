/*
 * Fetches one JSON document by GET with Volley and shows the array under a given key, "Apps" or
 * "Games", either as looping pages or as a vertical RecyclerView list. The three public methods
 * differ only in the key, the widget and whether a progress bar is passed, and all of them go
 * through load. The Rows adapter shows each entry's "name" and opens its "link" with ACTION_VIEW.
 * url is static and writable, so whoever sets it last decides where every later fetch goes.
 */
package solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.Applist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.asksira.loopingviewpager.LoopingViewPager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.R;

/**
 * Fills the screens' lists of other apps and games from the "Apps" and "Games" of the config
 * document. Tapping an entry opens its link.
 */
public class MyAppLink {
    /** Where the config document is fetched from: the same address as SplashActivity's. */
    public static String url = "https://ads-config.example/solmedex";

    /**
     * Shows the "Apps" entries as looping pages and hides the given bar once the request ends,
     * whether it succeeds or fails.
     */
    public static void LoopingViewPager(Context context, LoopingViewPager viewPager, ProgressBar progressBar) {
        load(context, "Apps", progressBar, viewPager, null);
    }

    /**
     * The same for "Games", with no progress bar, so hide does nothing.
     */
    public static void GameLoopingViewPager(Context context, LoopingViewPager viewPager) {
        load(context, "Games", null, viewPager, null);
    }

    /**
     * The layout manager is set before the fetch because a RecyclerView without one lays out no
     * rows, even after the adapter arrives.
     */
    public static void Load_Apps_Vertical(Context context, RecyclerView recyclerView, ProgressBar progressBar) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        load(context, "Apps", progressBar, null, recyclerView);
    }

    /**
     * Fetches the document and shows its entries under the key in the pager or the list. The
     * progress bar hides when the answer or the error comes.
     */
    private static void load(Context context, String key, ProgressBar progressBar, LoopingViewPager viewPager,
                             RecyclerView recyclerView) {
        // Each call builds its own request queue, and Volley delivers both listeners on the main
        // thread, so they may touch the views directly.
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The bar is hidden before parsing, so an answer that fails to parse still
                        // clears it.
                        hide(progressBar);
                        try {
                            // A missing key, or a body that is not a JSON object, throws
                            // JSONException, which the empty catch absorbs, so the widget keeps no
                            // adapter; for example, {"Ads": [...]} read with key "Apps" sets
                            // nothing.
                            Rows rows = new Rows(new JSONObject(response).getJSONArray(key));
                            // viewPager takes precedence; each public method passes one of the two
                            // widgets as null.
                            if (viewPager != null) {
                                viewPager.setAdapter(rows);
                            } else {
                                recyclerView.setAdapter(rows);
                            }
                        } catch (JSONException e) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hide(progressBar);
                    }
                });
        Volley.newRequestQueue(context).add(request);
    }

    private static void hide(ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /** One row or page per entry, showing its name; a tap opens its link. */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final JSONArray apps;

        Rows(JSONArray apps) {
            this.apps = apps;
        }

        @Override
        public int getItemCount() {
            return apps.length();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            // The root of item_app has to be a TextView, because onBindViewHolder casts itemView
            // to one.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // optString gives empty text for a missing "name" or "link" rather than throwing.
            JSONObject app = apps.optJSONObject(position);
            ((TextView) holder.itemView).setText(app.optString("name"));
            // The listener captures this position's entry, so a recycled holder picks up the new
            // entry's link each time it is bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The link goes out as a plain ACTION_VIEW intent, so whichever installed app
                    // handles that address opens it.
                    v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.optString("link"))));
                }
            });
        }
    }
}
