/*
 * Robolectric tests for the screens that fetch the config. Each test serves a body on a local HTTP
 * server through Helpers.serve, which also points SplashActivity.url and MyAppLink.url at it.
 * Volley answers on a real thread, so Helpers.waitFor sleeps in real time and idles the main
 * looper until a visible effect shows up. Splash timing is driven separately, by idling the main
 * looper for set durations. The @After step stops the server so the next test can start its own on
 * a fresh port.
 */
package solmedex.freestarutsavserialsapps15.freestarutsavserialsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.Applist.MyAppLink;
import solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.myads.Utils;

/** The screens that fetch the config document: the splash and the app lists. */
@RunWith(RobolectricTestRunner.class)
public class FetchingScreensTest {
    /**
     * This is the same application context the screens use, so preferences they write can be read
     * here.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The file name and mode match what Utils.getAdIds reads.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    private HttpServer server;

    @After
    public void stop() {
        // server is null when a test starts none, as in the offline and unreachable-address tests.
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Builds the page at that position directly through the pager's adapter instead of scrolling
     * to it; the cast assumes a page is a TextView, as item_app's root is in Rows.
     */
    private static String page(LoopingViewPager pager, int position) {
        return ((TextView) pager.getAdapter().instantiateItem(pager, position)).getText().toString();
    }

    @Test
    public void splashOnlineStoresTheIdsAndOpensSkipAfterSevenSeconds() throws Exception {
        server = Helpers.serve(null);
        // start is taken before setup. The idle below runs to start + 6999: for example, with
        // start at 1000 and the clock at 1500 after setup, it idles 5499 ms more, one millisecond
        // short of seven seconds.
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Once Facebook_Ids is stored, the Volley answer has been handled.
        Helpers.waitFor(() -> prefs.contains("Facebook_Ids"));
        // These values come from stubs/config.json, which serve() reads when it is given no body.
        assertTrue(prefs.getString("Admob_Ids", "").contains("admob-native-1"));
        assertEquals("fb-native-1", Utils.getAdIds(app).getFb_native_id());
        assertEquals("https://promo.example/play", Utils.getAdIds(app).getQurekaid());
        // The splash's animations move the clock too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 6999 - SystemClock.uptimeMillis()));
        // One millisecond before the mark, nothing has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 100 ms more passes the seven-second mark, so the delayed start must have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(Helpers.next(splash) instanceof SkipActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aConfigWithOneAdsEntryOrUnreadableIdsGiveNoIds() throws Exception {
        // This config holds only an "Ads" array.
        server = Helpers.serve("{\"Ads\": [{\"fb_native_id\": \"n1\"}]}");
        Robolectric.setupActivity(SplashActivity.class);
        // A condition that never holds waits the full two seconds, which gives the answer time to
        // arrive and be handled.
        Helpers.waitFor(() -> false);
        assertFalse(prefs.contains("Admob_Ids"));
        assertNull(Utils.getAdIds(app).getFb_native_id());
        // Text that is not JSON is written straight into the prefs to reach Utils' JSONException
        // branch.
        prefs.edit().putString("Facebook_Ids", "not json").commit();
        assertNull(Utils.getAdIds(app).getQurekaid());
    }

    @Test
    public void splashOfflineShowsTheRetryViewAndStartsOverOnceOnline() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored later.
        NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network, the splash shows its retry view instead of going on.
        shadowOf(manager).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.retry_view).getVisibility());
        splash.findViewById(R.id.retry_buttton).performClick();
        // The retry button starts the system settings action.
        assertEquals("android.settings.SETTINGS", shadowOf(splash).getNextStartedActivity().getAction());
        shadowOf(manager).setActiveNetworkInfo(online);
        // The pause and resume cycle makes the splash go through its start again, now with the
        // network back.
        controller.pause().resume();
        // Idling first runs whatever onResume posted; then seven seconds of looper time let the
        // delayed start fire.
        Helpers.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertTrue(Helpers.next(controller.get()) instanceof SkipActivity);
    }

    @Test
    public void skipShowsTheGamesInALoopAndOpensLogin() throws Exception {
        server = Helpers.serve(null);
        SkipActivity skip = Robolectric.setupActivity(SkipActivity.class);
        LoopingViewPager pager = skip.findViewById(R.id.viewpager);
        Helpers.waitFor(() -> pager.getAdapter() != null);
        // Pages are read relative to the current item. Going by the asserted values, the config
        // holds two games: Word Hunt at the current item, so again two pages later, and Ludo Star
        // one page before it.
        int first = pager.getCurrentItem();
        assertEquals("Word Hunt", page(pager, first));
        assertEquals("Word Hunt", page(pager, first + 2));
        assertEquals("Ludo Star", page(pager, first - 1));
        skip.findViewById(R.id.skip).performClick();
        assertTrue(Helpers.next(skip) instanceof LoginActivity);
    }

    @Test
    public void moreAppsListsTheAppsAndOpensTheirLinks() throws Exception {
        server = Helpers.serve(null);
        MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
        RecyclerView list = more.findViewById(R.id.moreappdata1);
        LoopingViewPager pager = more.findViewById(R.id.viewpager);
        // MoreActivity fills both a list and a pager, each with its own request, so the test waits
        // for both adapters.
        Helpers.waitFor(() -> list.getAdapter() != null && pager.getAdapter() != null);
        // One more idle lets the RecyclerView lay out its children before getChildAt reads them.
        Helpers.idle();
        assertEquals(View.GONE, more.findViewById(R.id.pro).getVisibility());
        assertEquals("Serial Quiz", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Episode Notes", page(pager, pager.getCurrentItem() + 1));
        // Taps the second row, whose link is checked below.
        list.getChildAt(1).performClick();
        Intent view = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://apps.example/episode-notes", view.getDataString());
    }

    @Test
    public void anAddressThatDoesNotAnswerLeavesTheListEmpty() throws Exception {
        // The request to this address is expected to fail, so only the error listener runs.
        MyAppLink.url = "http://127.0.0.1:9/";
        MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
        View progress = more.findViewById(R.id.pro);
        Helpers.waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals(View.GONE, progress.getVisibility());
        // The error path hides the progress bar but never sets an adapter.
        assertNull(((RecyclerView) more.findViewById(R.id.moreappdata1)).getAdapter());
    }
}
