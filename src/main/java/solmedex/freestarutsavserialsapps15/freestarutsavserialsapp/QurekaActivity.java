/*
 * Full-screen promo that opens the getQurekaid address in a Custom Tab when its image is tapped.
 * Each of its three exits calls finish(): the image tap, the close button and back. Because of
 * this, the screen is removed from the back stack once it is left through any of them.
 */
package solmedex.freestarutsavserialsapps15.freestarutsavserialsapp;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.myads.Utils;

public class QurekaActivity extends AppCompatActivity {

    ImageView image;
    Context context = QurekaActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qurekalayout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        image = findViewById(R.id.img);
        image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor(context.getString(R.color.colorPrimary))).setShowTitle(true);
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                // When the address is null nothing opens, but finish() below still runs, so the
                // tap just closes the screen.
                if (Utils.getAdIds(context).getQurekaid() != null) {
                    customTabsIntent.launchUrl(context, Uri.parse(Utils.getAdIds(context).getQurekaid()));
                }
                finish();
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        finish();
    }
}
