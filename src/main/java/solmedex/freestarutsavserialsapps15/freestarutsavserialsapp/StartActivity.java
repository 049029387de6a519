/*
 * Shows the "name" extra and wires three buttons to start MainActivity, MoreActivity and
 * QurekaActivity with plain explicit intents. This screen never finishes itself, so each started
 * screen opens on top of it.
 */
package solmedex.freestarutsavserialsapps15.freestarutsavserialsapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Greets the user by the name given at login and opens the home, more apps and promo screens.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("name"));
        opens(R.id.home, MainActivity.class);
        opens(R.id.more, MoreActivity.class);
        opens(R.id.promo, QurekaActivity.class);
    }

    /**
     * Ties one button to one screen. The intent carries no extras, so the started screens do not
     * receive the name.
     */
    private void opens(int button, Class<?> screen) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, screen));
            }
        });
    }
}
