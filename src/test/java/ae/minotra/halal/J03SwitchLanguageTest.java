/*
 * Checks switching language from the main screen's spinner. The spinner lists the two languages
 * from the backend, and English is the default with no restart. Choosing Arabic stores it and
 * starts a fresh main screen with FLAG_ACTIVITY_CLEAR_TASK, whose title and localized resources
 * are Arabic. That new screen shows the stored choice and does not restart again. Choosing English
 * reverses all of this.
 */
package ae.minotra.halal;

import android.content.Intent;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import ae.minotra.halal.main.activity.LanguageSelectionActivity;
import ae.minotra.halal.main.activity.MainActivityActivity;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.response.LanguageResponse;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J03SwitchLanguageTest extends AppTestBase {

    @Test
    public void pickingArabicRestartsInArabicAndEnglishComesBack() {
        LanguageSelectionActivity selection = launch(LanguageSelectionActivity.class, new Intent());
        MainActivityActivity main = launch(MainActivityActivity.class, nextStarted(selection, MainActivityActivity.class));
        // The language list loads in the background, so languages() waits for its two entries
        // before any selection is made.
        Spinner spinner = languages(main);
        assertEquals(2, DataHandler.getLanguages().size());
        // The initial selection of English must not start a restart.
        assertNull("English is the default: no restart", shadowOf(main).getNextStartedActivity());
        assertEquals("Upcoming events", title(main));

        // Choosing position 1 (Arabic) stores languageId 2 and starts a new main screen.
        spinner.setSelection(1);
        settle();
        Intent restart = nextStarted(main, MainActivityActivity.class);
        // The restart clears the task, so the old main screen is not kept under the new one.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(2, selected().getLanguageId());
        MainActivityActivity arabic = launch(MainActivityActivity.class, restart);
        assertEquals("الفعاليات القادمة", title(arabic));
        assertEquals("الفعاليات القادمة", EventsApplication.getLocalizedResources(R.string.dashboard_title));
        Spinner arabicSpinner = languages(arabic);
        // The restarted screen preselects the stored language at position 1. That preselection
        // does not trigger another restart, which keeps the screen from restarting in a loop.
        assertEquals(1, arabicSpinner.getSelectedItemPosition());
        assertNull("the saved language does not restart again", shadowOf(arabic).getNextStartedActivity());

        // Position 0 brings back English, with languageId 1.
        arabicSpinner.setSelection(0);
        settle();
        MainActivityActivity english = launch(MainActivityActivity.class, nextStarted(arabic, MainActivityActivity.class));
        assertEquals(1, selected().getLanguageId());
        assertEquals("Upcoming events", title(english));
        assertEquals("Upcoming events", EventsApplication.getLocalizedResources(R.string.dashboard_title));
    }

    private static Spinner languages(MainActivityActivity main) {
        Spinner spinner = main.findViewById(R.id.languageSpinner);
        // Waits until both languages are in the adapter, then settles so the spinner's initial
        // selection has been handled.
        waitUntil(() -> spinner.getAdapter().getCount() == 2);
        settle();
        return spinner;
    }

    private static LanguageResponse selected() {
        // Reads the stored selection from the same key EventsApplication uses.
        return (LanguageResponse) DataHandler.getObjectPreferences("language responsesblack select object", LanguageResponse.class);
    }

    private static String title(MainActivityActivity main) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString();
    }
}
