/*
 * Follows a cold start: the splash screen waits, then starts language selection, which saves the
 * company code and starts the main screen. The main screen shows UpcomingEventsFragment in
 * content_frame and has the navigation view. Each screen is launched from the intent the previous
 * one started, as the app would do it.
 */
package ae.minotra.halal;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import ae.minotra.halal.main.activity.LanguageSelectionActivity;
import ae.minotra.halal.main.activity.MainActivityActivity;
import ae.minotra.halal.main.activity.SplashActivity;
import ae.minotra.halal.main.fragments.UpcomingEventsFragment;
import ae.minotra.halal.model.db.DataHandler;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J01StartTest extends AppTestBase {

    @Test
    public void splashLeadsToMainScreenWithUpcomingEvents() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing starts immediately; the splash only moves on after main-looper time passes.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advances the main looper by 3000 ms, after which the language screen must have been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        Intent language = nextStarted(splash, LanguageSelectionActivity.class);
        LanguageSelectionActivity selection = launch(LanguageSelectionActivity.class, language);
        // Launching language selection saves COMPANY as the company code.
        assertEquals(COMPANY, DataHandler.getStringPreferences("KEY_SAVED_COMPANY_CODE"));

        MainActivityActivity main = launch(MainActivityActivity.class, nextStarted(selection, MainActivityActivity.class));
        // Lets the fragment transaction and the events call finish before the fragment is looked
        // up.
        settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof UpcomingEventsFragment);
        assertTrue(main.findViewById(R.id.nav_view) != null);
    }
}
