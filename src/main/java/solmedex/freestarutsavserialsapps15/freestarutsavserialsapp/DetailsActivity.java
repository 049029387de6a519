/*
 * Shows the "str" intent extra in the layout's text view; if the extra is missing, the text view
 * stays empty.
 */
package solmedex.freestarutsavserialsapps15.freestarutsavserialsapp;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the guide text that MainActivity passes as "str".
 */
public class DetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before findViewById, or the view lookup finds nothing.
        setContentView(R.layout.activity_details);
        ((TextView) findViewById(R.id.text)).setText(getIntent().getStringExtra("str"));
    }
}
