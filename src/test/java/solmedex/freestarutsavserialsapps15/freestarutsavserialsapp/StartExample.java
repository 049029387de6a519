/*
 * Walks the whole app path in a single test. It finds the launcher activity through the package
 * manager, starts each screen from the intent the previous one asked for, and prints each screen's
 * visible texts. What it prints depends on the config at the fetchers' address.
 */
package solmedex.freestarutsavserialsapps15.freestarutsavserialsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.Applist.MyAppLink;

/** The README's start: the launcher activity, then each screen with its texts. -Dconfig is the config's address. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        if (System.getProperty("config") != null) {
            SplashActivity.url = MyAppLink.url = System.getProperty("config");
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the launcher intent, instead of naming a class, follows whatever the manifest
        // declares as the launcher.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo.name;
        Activity splash = show(Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get());
        // Seven seconds of looper time let the splash's delayed start fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Activity skip = show(Helpers.next(splash));
        LoginActivity login = show(next(skip, R.id.skip));
        login.editText.setText("Asha");
        login.password.setText("secret");
        // The ad load fails, so after the idle the tap reaches StartActivity.
        Activity start = show(next(login, R.id.button_submit));
        // Goes to home, then to the first guide's details.
        show(next(show(next(start, R.id.home)), R.id.guide1));
        // start never finished, so its buttons can still be tapped here.
        show(next(start, R.id.more));
        show(next(start, R.id.promo));
    }

    /** Taps the view, then starts the activity that the screen asks for. */
    private static <T extends Activity> T next(Activity screen, int view) throws Exception {
        screen.findViewById(view).performClick();
        Helpers.idle();
        return Helpers.next(screen);
    }

    /** Prints the screen once the answers that it waits for have come. */
    private static <T extends Activity> T show(T screen) throws InterruptedException {
        // Waits about half a second of real time (25 × 20 ms), idling at each step, so network
        // answers land before printing.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            Helpers.idle();
        }
        StringBuilder texts = new StringBuilder(screen.getClass().getSimpleName() + ":");
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println(texts);
        return screen;
    }

    private static void collect(View view, StringBuilder texts) {
        // Only text views that are shown and not empty are printed, which leaves out hidden views
        // and blank fields.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        // A depth-first walk; for views that are not groups, the loop condition stops at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
