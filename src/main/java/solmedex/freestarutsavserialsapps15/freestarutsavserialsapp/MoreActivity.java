/*
 * Shows a looping pager and a vertical list of apps, both filled by MyAppLink using this screen's
 * context. The same ProgressBar is passed to both loaders, so either of them can change what it
 * shows.
 */
package solmedex.freestarutsavserialsapps15.freestarutsavserialsapp;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.asksira.loopingviewpager.LoopingViewPager;

import solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.Applist.MyAppLink;

public class MoreActivity extends AppCompatActivity {
    Context context = MoreActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_more);
        LoopingViewPager loopingViewPager = findViewById(R.id.viewpager);
        ProgressBar progressBar = findViewById(R.id.pro);
        MyAppLink.LoopingViewPager(context,loopingViewPager,progressBar);
        RecyclerView recyclerView = findViewById(R.id.moreappdata1);
        // The list goes into the moreappdata1 RecyclerView, the same view id that SkipActivity
        // uses for its list.
        MyAppLink.Load_Apps_Vertical(context,recyclerView,progressBar);
    }

}
