/*
 * Tests logout from the drawer. The saved login flag and tokens are cleared, and the user id is
 * gone or empty. The app then restarts at language selection, and the next main screen shows the
 * login item instead of logout and profile.
 */
package ae.minotra.halal;

import android.view.View;

import ae.minotra.halal.main.activity.LanguageSelectionActivity;
import ae.minotra.halal.main.activity.MainActivityActivity;
import ae.minotra.halal.model.db.DataHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class J23SignOutTest extends AppTestBase {

    @Test
    public void logoutClearsTheSessionAndOffersLoginAgain() {
        MainActivityActivity main = launch(MainActivityActivity.class, signIn(GUEST_EMAIL, PASSWORD));
        settle();
        click(main, R.id.llLogoutItemContainer);
        assertFalse(DataHandler.getBooleanPreferences("USER_ISs_LOGGED_IN"));
        assertEquals("", DataHandler.getStringPreferences("KEY_USER_ACCESS_TOKEN"));
        assertEquals("", DataHandler.getStringPreferences("KEY_USER_TOKEN_TYPE"));
        // USER_ID is read directly from the preference file, so it may be absent or a stored
        // string or number; the regex 0? accepts an empty value or 0.
        Object userId = RuntimeEnvironment.getApplication().getSharedPreferences("shared_preference.xml", 0).getAll().get("USER_ID");
        assertTrue("user id " + userId, userId == null || String.valueOf(userId).matches("0?"));

        // Each screen is launched by hand from the intent its predecessor started, since
        // Robolectric only records starts.
        LanguageSelectionActivity start = launch(LanguageSelectionActivity.class, nextStarted(main, LanguageSelectionActivity.class));
        MainActivityActivity again = launch(MainActivityActivity.class, nextStarted(start, MainActivityActivity.class));
        settle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.llLoginItemContainer).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.llLogoutItemContainer).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.llProfileItemContainer).getVisibility());
    }
}
