/*
 * With a company code saved, the test opens the main screen's drawer login and first fails with a
 * wrong password. It then signs in as the guest and checks the stored login flag, token type,
 * token and user id, plus the company linked to the user on the server. Finally it launches the
 * next main screen and expects the user's name and email, the signed-in drawer entries, and the
 * login entry hidden.
 */
package ae.minotra.halal;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import ae.minotra.halal.main.activity.LoginActivity;
import ae.minotra.halal.main.activity.MainActivityActivity;
import ae.minotra.halal.model.db.DataHandler;
import backend.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class J14SignInTest extends AppTestBase {

    /**
     * The guest is the first user in the backend stub's list, read again at each call so that
     * later server changes show.
     */
    static JsonObject guest() {
        return BackendServer.users().get(0).getAsJsonObject();
    }

    @Test
    public void drawerLoginSignsInAndShowsTheUser() {
        DataHandler.updatePreferences("KEY_SAVED_COMPANY_CODE", COMPANY);
        MainActivityActivity main = launch(MainActivityActivity.class, new Intent());
        settle();
        click(main, R.id.llLoginItemContainer);
        LoginActivity login = launch(LoginActivity.class, nextStarted(main, LoginActivity.class));
        type(login, R.id.edit_text_username, GUEST_EMAIL);
        type(login, R.id.edit_textpassword, "Wrong1!");
        click(login, R.id.button_signin);
        // A wrong password must show the error toast and leave the logged-in flag false.
        waitUntil(() -> "The user name or password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DataHandler.getBooleanPreferences("USER_ISs_LOGGED_IN"));

        type(login, R.id.edit_textpassword, PASSWORD);
        click(login, R.id.button_signin);
        // The wait needs both the saved profile and exactly one company link on the server before
        // the checks run.
        waitUntil(() -> !DataHandler.getStringPreferences("KEY_user_profile").isEmpty()
                && guest().getAsJsonArray("userCompanies").size() == 1);
        settle();
        assertTrue(DataHandler.getBooleanPreferences("USER_ISs_LOGGED_IN"));
        assertEquals("bearer", DataHandler.getStringPreferences("KEY_USER_TOKEN_TYPE"));
        assertFalse(DataHandler.getStringPreferences("KEY_USER_ACCESS_TOKEN").isEmpty());
        assertEquals("1", DataHandler.getStringPreferences("USER_ID"));
        assertEquals(1, guest().getAsJsonArray("userCompanies").get(0).getAsJsonObject().get("companyId").getAsInt());

        MainActivityActivity signedIn = launch(MainActivityActivity.class, nextStarted(login, MainActivityActivity.class));
        settle();
        assertEquals("Sara Guest", text(signedIn, R.id.tvUserName));
        assertEquals(GUEST_EMAIL, text(signedIn, R.id.tv_email));
        // Each drawer entry for a signed-in user must be visible.
        for (int id : new int[]{R.id.llProfileItemContainer, R.id.llHistoryItemContainer, R.id.llNetworkingItemContainer, R.id.llLogoutItemContainer})
            assertEquals(View.VISIBLE, signedIn.findViewById(id).getVisibility());
        assertEquals(View.GONE, signedIn.findViewById(R.id.llLoginItemContainer).getVisibility());
    }
}
