/*
 * Drives the change-password screen from the signed-in main screen: the Profile drawer item
 * reveals the change-password link, and that link starts ResetPasswordActivity. A wrong old
 * password must leave the backend's guest password untouched. The correct one must replace it. The
 * test checks each outcome through the latest toast and the guest record.
 */
package ae.minotra.halal;

import android.view.View;

import ae.minotra.halal.main.activity.MainActivityActivity;
import ae.minotra.halal.main.activity.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class J16ChangePasswordTest extends AppTestBase {

    @Test
    public void profileLinkChangesThePassword() {
        MainActivityActivity main = launch(MainActivityActivity.class, signIn(GUEST_EMAIL, PASSWORD));
        settle();
        click(main, R.id.llProfileItemContainer);
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_change_password).getVisibility());
        click(main, R.id.tv_change_password);
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class, nextStarted(main, ResetPasswordActivity.class));
        type(reset, R.id.edit_old_password, "Wrong1!x");
        type(reset, R.id.edit_new_password, "N3w!pass");
        type(reset, R.id.edit_new_confirm_password, "N3w!pass");
        click(reset, R.id.button_change_password);
        String checkOld = reset.getString(R.string.check_old_password);
        waitUntil(() -> checkOld.equals(ShadowToast.getTextOfLatestToast()));
        // The backend still holds the sign-in password, so the refused attempt changed nothing.
        assertEquals(PASSWORD, J14SignInTest.guest().get("password").getAsString());

        // Only the old-password field is retyped; both new-password fields keep the text typed for
        // the first attempt.
        type(reset, R.id.edit_old_password, PASSWORD);
        click(reset, R.id.button_change_password);
        String updated = reset.getString(R.string.password_updated_successfully);
        waitUntil(() -> updated.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("N3w!pass", J14SignInTest.guest().get("password").getAsString());
    }
}
