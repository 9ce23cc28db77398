/*
 * Opens the forgot-password screen from login and submits the guest email. The backend stub must
 * receive one reset request for that address, and the email-sent toast must be shown.
 */
package ae.minotra.halal;

import android.content.Intent;

import ae.minotra.halal.main.activity.ForgotPasswordActivity;
import ae.minotra.halal.main.activity.LoginActivity;
import backend.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class J15ForgotPasswordTest extends AppTestBase {

    @Test
    public void forgotPasswordRequestsTheEmail() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.btnForgotPassword);
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class, nextStarted(login, ForgotPasswordActivity.class));
        type(forgot, R.id.etEmailAddress, GUEST_EMAIL);
        click(forgot, R.id.btnUpdate);
        // The request is asynchronous, so the test waits for the stub to record it, then settles
        // before reading the toast.
        waitUntil(() -> BackendServer.passwordResets().size() == 1);
        settle();
        assertEquals(GUEST_EMAIL, BackendServer.passwordResets().get(0).getAsJsonObject().get("email").getAsString());
        assertEquals(forgot.getString(R.string.email_sent), ShadowToast.getTextOfLatestToast());
    }
}
