/*
 * Robolectric tests of the screens that need no config download. The ad library on the test
 * classpath posts an error for every load, so each test idles the main looper to let an
 * interstitial's failure path start the next screen. Promo links come from the Facebook_Ids value
 * that storePromo writes into the shared preferences.
 */
package solmedex.freestarutsavserialsapps15.freestarutsavserialsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The screens after the app lists: login, start, home, details and promo. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Stores only qurekaid, so every other id reads as null. commit() writes synchronously, so the
     * screens see the value at once.
     */
    private static void storePromo() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
                .putString("Facebook_Ids", "{\"qurekaid\": \"https://promo.test\"}").commit();
    }

    private static void assertOpensPromo(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://promo.test", intent.getDataString());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void loginRefusesAnEmptyNameOrPassword() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // With both fields empty, the name is flagged first.
        login.buttonSubmit.performClick();
        assertEquals("Enter Valid Name", login.editText.getError().toString());
        assertEquals("Enter Valid Name", ShadowToast.getTextOfLatestToast());
        login.editText.setText("Asha");
        // With a name but no password, the password field is flagged next.
        login.buttonSubmit.performClick();
        assertEquals("Enter Valid Password", login.password.getError().toString());
        // Idling first ensures that no late ad callback can start a screen before the check.
        Helpers.idle();
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginOpensStartWithTheNameOnceTheAdFails() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The show-password box switches the field between plain and masked transformations.
        login.showPassword.setChecked(true);
        assertTrue(login.password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        login.showPassword.setChecked(false);
        assertTrue(login.password.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.editText.setText("Asha");
        login.password.setText("secret");
        login.buttonSubmit.performClick();
        // Runs the posted ad error, which starts StartActivity with the name.
        Helpers.idle();
        StartActivity start = Helpers.next(login);
        // Login finishes itself, so Back does not return to it.
        assertTrue(login.isFinishing());
        assertEquals("Asha", text(start, R.id.name));
        // Helpers.next pops each started intent, so every tap's screen is read fresh.
        start.findViewById(R.id.home).performClick();
        assertTrue(Helpers.next(start) instanceof MainActivity);
        start.findViewById(R.id.more).performClick();
        assertTrue(Helpers.next(start) instanceof MoreActivity);
        start.findViewById(R.id.promo).performClick();
        assertTrue(Helpers.next(start) instanceof QurekaActivity);
    }

    @Test
    public void aGuideOpensDetailsWithItsTextOnceTheAdFails() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The third guide passes position 2, because positions count from zero.
        main.findViewById(R.id.guide3).performClick();
        Helpers.idle();
        DetailsActivity details = Helpers.next(main);
        assertEquals(2, details.getIntent().getIntExtra("position", -1));
        assertEquals(main.getString(R.string.c), text(details, R.id.text));
        // Home stays open underneath the details screen.
        assertFalse(main.isFinishing());
    }

    @Test
    public void thePromoViewsOfHomeOpenTheStoredPromo() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.playqureka).performClick();
        // With no promo stored, the tap starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        storePromo();
        ArrayList<View> views = new ArrayList<>();
        // Collects every view showing the promo string, adds the two promo buttons, and checks
        // that each one opens the stored link.
        main.getWindow().getDecorView().findViewsWithText(views, main.getString(R.string.promo), View.FIND_VIEWS_WITH_TEXT);
        views.add(main.findViewById(R.id.playqureka));
        views.add(main.findViewById(R.id.playgamezop));
        for (View view : views) {
            view.performClick();
            assertOpensPromo(main);
        }
    }

    @Test
    public void thePromoScreenOpensThePromoAndCloses() {
        storePromo();
        QurekaActivity tapped = Robolectric.setupActivity(QurekaActivity.class);
        tapped.findViewById(R.id.img).performClick();
        assertOpensPromo(tapped);
        assertTrue(tapped.isFinishing());
        // A second screen is needed because the first one has finished.
        QurekaActivity closed = Robolectric.setupActivity(QurekaActivity.class);
        closed.findViewById(R.id.close).performClick();
        assertTrue(closed.isFinishing());
    }
}
