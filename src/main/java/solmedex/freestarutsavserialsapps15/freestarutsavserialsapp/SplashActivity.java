/*
 * onCreate sends the ad-config request and starts the logo animations, then either schedules the
 * move to SkipActivity or reveals the retry view. The request runs alongside the timer and nothing
 * waits for it, so whether its result is stored before the next screen opens depends only on how
 * fast it returns. The retry button opens system Settings. When the user comes back online,
 * onResume calls recreate(), which runs onCreate again, resends the request and schedules the
 * timer. onDestroy clears the handler, so the pending move lasts only as long as this instance.
 */
package solmedex.freestarutsavserialsapps15.freestarutsavserialsapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AudienceNetworkAds;

import org.json.JSONException;
import org.json.JSONObject;

import solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.myads.AdsIds;
import solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.myads.Utils;

/**
 * Fetches the ad config. When online, it moves to SkipActivity after a fixed delay. When offline,
 * it shows a retry view instead, and starts over once a network is back.
 */
public class SplashActivity extends AppCompatActivity {
    Context context;
    Button retryButton;
    SharedPreferences.Editor editor;
    LinearLayout splash;
    AdsIds ids;
    RelativeLayout retryView;
    /**
     * Built during construction on the main thread, so the delayed move also runs on the main
     * thread.
     */
    Handler handler = new Handler();
    static String url = "https://ads-config.example/solmedex";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        context = this;
        splash = findViewById(R.id.splash);
        AudienceNetworkAds.initialize(context);
        ids = Utils.getAdIds(SplashActivity.this);
        // Same file and mode as the editor in My_Application; this instance is the one that writes
        // the fetched ids.
        editor = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit();
        // Sent before the online check, so the request goes out even when offline; its error
        // listener then does nothing.
        sendAndRequestResponse();
        AnimationUtils.loadAnimation(SplashActivity.this, R.anim.push_right);
        retryButton = findViewById(R.id.retry_buttton);
        retryView = findViewById(R.id.retry_view);
        findViewById(R.id.logo).startAnimation(AnimationUtils.loadAnimation(this, R.anim.s_splash_logo));
        findViewById(R.id.iv_text_appname).startAnimation(AnimationUtils.loadAnimation(this, R.anim.s_splash_app_name));
        retryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
            }
        });
        // isOnline needs an active network that is both connected and available, a stricter test
        // than LoginActivity's non-null check.
        if (isOnline()) {
            retryView.setVisibility(View.GONE);
            // 7000 ms gives the animations and the config request about seven seconds. finish()
            // then removes the splash, so back from SkipActivity does not return here.
            handler.postDelayed(new Runnable() {
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, SkipActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 7000);
        } else {
            retryView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate. If the device was online there, the retry view
        // is already gone, so only a return with a restored network while the retry view is
        // showing triggers recreate().
        if (retryView.getVisibility() == View.VISIBLE && isOnline()) {
            recreate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping all callbacks stops a splash that was left during the delay, for example by
        // back, from opening SkipActivity later.
        handler.removeCallbacksAndMessages(null);
    }

    private Request<String> mRequest;

    // Fetches the remote ad id lists and stores them in the preferences.
    private void sendAndRequestResponse() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // Both reads happen before any put, so a missing "Ads" array, or one
                            // with fewer than two entries, throws and stores nothing. With
                            // {"Ads":["p","q"]}, Admob_Ids becomes p and Facebook_Ids becomes q.
                            String admob_ids = json.getJSONArray("Ads").getString(0);
                            String facebook_ids = json.getJSONArray("Ads").getString(1);
                            editor.putString("Admob_Ids", admob_ids);
                            editor.putString("Facebook_Ids", facebook_ids);
                            editor.apply();
                            editor.commit();
                        } catch (JSONException e) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        // Volley's default queue delivers onResponse and onErrorResponse on the main thread.
        mRequest = Volley.newRequestQueue(this).add(stringRequest);
    }

    public boolean isOnline() {
        NetworkInfo netInfo = ((ConnectivityManager) this.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }
        return false;
    }
}
