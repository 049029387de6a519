/*
 * Home screen with seven guide entries and three links that open a web address. Each guide button
 * plays a push animation, builds a DetailsActivity intent carrying a zero-based "position" and one
 * string resource, and hands it to MyAdsManager.FBInterstitial, which decides when that intent
 * starts. The interstitial ids rotate over the buttons in the order id2, id, id1. The web links
 * open the getQurekaid address in a Custom Tab tied to one browser package, and do nothing when
 * that address is null. Native, banner and native-banner ads are loaded into their own containers
 * at creation.
 */
package solmedex.freestarutsavserialsapps15.freestarutsavserialsapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.myads.AdsIds;
import solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.myads.MyAdsManager;
import solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.myads.Utils;

public class MainActivity extends AppCompatActivity {
    Context context = MainActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Read once here; the guide listeners capture this local, while the web-link handlers call
        // Utils.getAdIds again on each tap.
        AdsIds ids = Utils.getAdIds(context);
        LinearLayout fb_native = findViewById(R.id.Admob_Native);
        MyAdsManager.Load_Native(context,ids.getFb_native_id(),fb_native);
        LinearLayout bannerad = findViewById(R.id.banner_container);
        MyAdsManager.Load_FB_Banner(context,bannerad,ids.getFb_banner_id());
        LinearLayout fb_native_banner = findViewById(R.id.native_banner_ad_container);
        MyAdsManager.Load_FB_Native_Banner(context,ids.getFb_native_banner_id(),fb_native_banner);
        findViewById(R.id.guide1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.button_push));
                Intent intent = new Intent(getApplicationContext(), DetailsActivity.class);
                // Positions run 0 to 6 for guide1 to guide7, and the string resources follow the
                // letters a to g in the same order.
                intent.putExtra("position", 0);
                intent.putExtra("str", getResources().getString(R.string.a));
                // Interstitial ids follow a three-step cycle: guide1 uses id2, guide2 uses id,
                // guide3 uses id1, and the cycle repeats from guide4.
                MyAdsManager.FBInterstitial(context,intent, ids.getFb_interstitial_id2());
            }
        });
        findViewById(R.id.guide2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.button_push));
                Intent intent1 = new Intent(getApplicationContext(), DetailsActivity.class);
                intent1.putExtra("position", 1);
                intent1.putExtra("str", getResources().getString(R.string.b));
                MyAdsManager.FBInterstitial(context,intent1, ids.getFb_interstitial_id());
            }
        });
        findViewById(R.id.guide3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.button_push));
                Intent intent2 = new Intent(getApplicationContext(), DetailsActivity.class);
                intent2.putExtra("position", 2);
                intent2.putExtra("str", getResources().getString(R.string.c));
                MyAdsManager.FBInterstitial(context,intent2, ids.getFb_interstitial_id1());
            }
        });
        findViewById(R.id.guide4).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.button_push));
                Intent intent3 = new Intent(getApplicationContext(), DetailsActivity.class);
                intent3.putExtra("position", 3);
                intent3.putExtra("str", getResources().getString(R.string.d));
                MyAdsManager.FBInterstitial(context,intent3, ids.getFb_interstitial_id2());
            }
        });
        findViewById(R.id.guide5).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.button_push));
                Intent intent4 = new Intent(getApplicationContext(), DetailsActivity.class);
                intent4.putExtra("position", 4);
                intent4.putExtra("str", getResources().getString(R.string.e));
                MyAdsManager.FBInterstitial(context,intent4, ids.getFb_interstitial_id());
            }
        });
        findViewById(R.id.guide6).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.button_push));
                Intent intent5 = new Intent(getApplicationContext(), DetailsActivity.class);
                intent5.putExtra("position", 5);
                intent5.putExtra("str", getResources().getString(R.string.f));
                MyAdsManager.FBInterstitial(context,intent5, ids.getFb_interstitial_id1());
            }
        });
        findViewById(R.id.guide7).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.button_push));
                Intent intent6 = new Intent(getApplicationContext(), DetailsActivity.class);
                intent6.putExtra("position", 6);
                intent6.putExtra("str", getResources().getString(R.string.g));
                // Position 6 gives 6 mod 3 = 0, so guide7 uses id2, the same id as positions 0 and
                // 3.
                MyAdsManager.FBInterstitial(context,intent6, ids.getFb_interstitial_id2());
            }
        });
        findViewById(R.id.playqureka).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.button_push));
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                // The toolbar colour is parsed from the text form of the colorPrimary resource;
                // the title is shown in the tab's toolbar.
                builder.setToolbarColor(Color.parseColor(getString(R.color.colorPrimary))).setShowTitle(true);
                CustomTabsIntent customTabsIntent = builder.build();
                // setPackage ties the launch to that single browser package instead of letting the
                // system pick a handler.
                customTabsIntent.intent.setPackage("com.android.chrome");
                // getQurekaid is read twice, once for the null test and once for parsing. When it
                // is null, the tap only plays the animation.
                if (Utils.getAdIds(context).getQurekaid() != null) {
                    customTabsIntent.launchUrl(context, Uri.parse(Utils.getAdIds(context).getQurekaid()));
                }
            }
        });
        findViewById(R.id.playgamezop).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.button_push));
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor(getString(R.color.colorPrimary))).setShowTitle(true);
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                // This listener opens the same getQurekaid address as the playqureka listener
                // above.
                if (Utils.getAdIds(context).getQurekaid() != null) {
                    customTabsIntent.launchUrl(context, Uri.parse(Utils.getAdIds(context).getQurekaid()));
                }
            }
        });
    }

    /**
     * Same launch steps as the playqureka listener. Its public void (View) signature is the form
     * that a layout android:onClick attribute calls.
     */
    public void Qureka(View view){
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.button_push));
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(Color.parseColor(getString(R.color.colorPrimary))).setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        if (Utils.getAdIds(context).getQurekaid() != null) {
            customTabsIntent.launchUrl(context, Uri.parse(Utils.getAdIds(context).getQurekaid()));
        }
    }
}
