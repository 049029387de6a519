/*
 * Screen between the splash and the login: it shows a game pager and a vertical app list from
 * MyAppLink, and its skip button opens LoginActivity. The skip listener does not call finish(), so
 * this screen stays on the back stack underneath the login.
 */
package solmedex.freestarutsavserialsapps15.freestarutsavserialsapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.asksira.loopingviewpager.LoopingViewPager;

import solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.Applist.MyAppLink;

public class SkipActivity extends AppCompatActivity {

    Context context = SkipActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LoopingViewPager loopingViewPager = findViewById(R.id.viewpager);
        // The game pager takes no ProgressBar; only the list below is given one.
        MyAppLink.GameLoopingViewPager(context,loopingViewPager);
        RecyclerView recyclerView = findViewById(R.id.moreappdata1);
        ProgressBar progressBar = findViewById(R.id.pro);
        MyAppLink.Load_Apps_Vertical(context,recyclerView,progressBar);
        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_push));
                Intent intent = new Intent(SkipActivity.this, LoginActivity.class);
                // No finish() follows, so each skip tap pushes a new LoginActivity on top, and
                // back from it returns here.
                startActivity(intent);
            }
        });
    }
}
