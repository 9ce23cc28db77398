/*
 * Drives the register, login, forgot-password and change-password screens under Robolectric and
 * checks which error message each invalid field gets. Each test first fills the form with valid
 * values. It then calls rule() once per case: rule() puts one bad value in, submits, reads the
 * error on that field, and puts the good value back. Because each rule leaves the form valid
 * again, the cases can run in any order and each one fails only on its own field. Each test ends
 * by checking that the submit never took effect: no new backend user, no stored token, no reset
 * request, and an unchanged password.
 */
package ae.minotra.halal;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import ae.minotra.halal.main.activity.ForgotPasswordActivity;
import ae.minotra.halal.main.activity.LoginActivity;
import ae.minotra.halal.main.activity.RegisterActivity;
import ae.minotra.halal.main.activity.ResetPasswordActivity;
import ae.minotra.halal.model.db.DataHandler;
import backend.BackendServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The account forms' field rules (one case each, first failing field wins) and the registration types offered. */
public class AccountFormRulesTest extends AppTestBase {

    /** Puts the bad value in, submits, expects that field's message, then puts the good value back. */
    private static void rule(Activity form, int button, int field, String bad, String good, int message) {
        // The bad value goes in before submitting, so the form's validation sees it on this click.
        type(form, field, bad);
        ((TextView) form.findViewById(field)).setError(null);
        // Submits the form and then lets posted work run, so the error is set before it is read.
        click(form, button);
        settle();
        // getError is null when the field passed. The next line keeps that as null, so a missing
        // error fails with the bad value quoted in the message.
        CharSequence error = ((EditText) form.findViewById(field)).getError();
        assertEquals("'" + bad + "'", form.getString(message), error == null ? null : error.toString());
        // Restoring the good value makes the form valid again, so later cases on other fields are
        // not stopped by this one.
        type(form, field, good);
    }

    /**
     * Reaches the register screen through the login screen's button and launches it from the
     * intent the login screen started, which carries no event extra.
     */
    private static RegisterActivity registerFromLogin() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.button_register);
        return launch(RegisterActivity.class, nextStarted(login, RegisterActivity.class));
    }

    @Test
    public void registerFieldRules() {
        RegisterActivity form = registerFromLogin();
        J13RegisterTest.offered(form);
        int b = R.id.button_signup;
        // Every field except first name gets a valid value here. The first-name case below then
        // supplies its own bad and good values.
        type(form, R.id.edit_text_email, "lina@example.com");
        type(form, R.id.edit_text_phone, "0509876543");
        type(form, R.id.edit_text_password, "Abc1!xyz");
        type(form, R.id.edit_text_confirm_password, "Abc1!xyz");
        type(form, R.id.edit_text_last_name, "Nasser");
        // A single space is expected to count as a missing first name, not as a value.
        rule(form, b, R.id.edit_text_first_name, " ", "Lina", R.string.first_name_is_required);
        rule(form, b, R.id.edit_text_last_name, "", "Nasser", R.string.last_name_is_required);
        rule(form, b, R.id.edit_text_email, "", "lina@example.com", R.string.email_is_required);
        // A domain with no dot part is expected to be rejected as an invalid email.
        rule(form, b, R.id.edit_text_email, "lina@example", "lina@example.com", R.string.email_is_invalid);
        rule(form, b, R.id.edit_text_phone, "", "0509876543", R.string.enter_mobile_no);
        rule(form, b, R.id.edit_text_phone, "05098765x3", "0509876543", R.string.mobile_contains_character);
        // Nine digits get the length message, while the ten-digit good value passes.
        rule(form, b, R.id.edit_text_phone, "050987654", "0509876543", R.string.mobile_minimum_length);
        rule(form, b, R.id.edit_text_password, "", "Abc1!xyz", R.string.password_is_required);
        // Six characters get password_must_have. The next case, eight characters with no uppercase
        // letter, gets password_should_be_minimum instead.
        rule(form, b, R.id.edit_text_password, "Ab1!xy", "Abc1!xyz", R.string.password_must_have);
        rule(form, b, R.id.edit_text_password, "abc1!xyz", "Abc1!xyz", R.string.password_should_be_minimum);
        rule(form, b, R.id.edit_text_confirm_password, "", "Abc1!xyz", R.string.confirm_password_is_required);
        // The confirmation differs only in the case of its last letter, so the match is expected
        // to be case-sensitive.
        rule(form, b, R.id.edit_text_confirm_password, "Abc1!xyZ", "Abc1!xyz", R.string.password_dont_match);
        // With every text field valid, submitting still fails on the registration-type field,
        // because no type has been chosen.
        click(form, b);
        settle();
        assertEquals(form.getString(R.string.choose_registration_type),
                String.valueOf(((TextView) form.findViewById(R.id.actv_register_type)).getError()));
        // The backend's user list still has 2 entries, so none of the submits above created an
        // account.
        assertEquals(2, BackendServer.users().size());
    }

    @Test
    public void registrationTypesFollowTheEventFlags() {
        // Without an event extra, only Guest is offered.
        assertEquals("[Guest]", J13RegisterTest.offered(registerFromLogin()).toString());
        // Each event id is paired with the types expected for it. For example, event 102 offers
        // only Guest, the same as no event at all.
        int[] events = {101, 102, 103};
        String[] expected = {"[Guest, Sponsor, Exhibitor, VIP]", "[Guest]", "[Guest, Speaker, Partner]"};
        for (int i = 0; i < events.length; i++) {
            // The event travels under the "key_event_objectss" extra, the same key the detail
            // screen is started with.
            Intent intent = new Intent().putExtra("key_event_objectss", event(events[i]));
            assertEquals(expected[i], J13RegisterTest.offered(launch(RegisterActivity.class, intent)).toString());
        }
    }

    @Test
    public void loginFieldRules() {
        LoginActivity form = launch(LoginActivity.class, new Intent());
        int b = R.id.button_signin;
        // The password is filled in first, so the username cases are the only ones that can fail.
        type(form, R.id.edit_textpassword, PASSWORD);
        rule(form, b, R.id.edit_text_username, "", GUEST_EMAIL, R.string.email_is_required);
        rule(form, b, R.id.edit_text_username, "guest@", GUEST_EMAIL, R.string.email_is_invalid);
        rule(form, b, R.id.edit_textpassword, "", PASSWORD, R.string.password_is_required);
        // The access token is still the empty default, so no sign-in was stored.
        assertEquals("", DataHandler.getStringPreferences("KEY_USER_ACCESS_TOKEN"));
    }

    @Test
    public void forgotPasswordFieldRules() {
        ForgotPasswordActivity form = launch(ForgotPasswordActivity.class, new Intent());
        // A lone space counts as a missing email here too, and an address with no @ is rejected as
        // invalid.
        rule(form, R.id.btnUpdate, R.id.etEmailAddress, " ", GUEST_EMAIL, R.string.email_is_required);
        rule(form, R.id.btnUpdate, R.id.etEmailAddress, "guest.example.com", GUEST_EMAIL, R.string.email_is_invalid);
        // No password-reset request reached the backend.
        assertEquals(0, BackendServer.passwordResets().size());
    }

    @Test
    public void changePasswordFieldRules() {
        // Signs the guest in before opening the change-password screen. The main-screen intent
        // that signIn returns is not used.
        signIn(GUEST_EMAIL, PASSWORD);
        ResetPasswordActivity form = launch(ResetPasswordActivity.class, new Intent());
        int b = R.id.button_change_password;
        type(form, R.id.edit_new_password, "N3w!pass");
        type(form, R.id.edit_new_confirm_password, "N3w!pass");
        // Any non-empty old password passes this rule, so "Wrong1!x" serves as the good value.
        rule(form, b, R.id.edit_old_password, "", "Wrong1!x", R.string.old_password_is_required);
        rule(form, b, R.id.edit_new_password, "", "N3w!pass", R.string.password_is_required);
        rule(form, b, R.id.edit_new_password, "N3w!pa", "N3w!pass", R.string.password_must_have);
        // Eight characters with no special character get password_should_be_minimum.
        rule(form, b, R.id.edit_new_password, "N3wpasss", "N3w!pass", R.string.password_should_be_minimum);
        rule(form, b, R.id.edit_new_confirm_password, "", "N3w!pass", R.string.confirm_password_is_required);
        rule(form, b, R.id.edit_new_confirm_password, "N3w!pasS", "N3w!pass", R.string.password_dont_match);
        // The guest's password on the backend is still the original, so no change went through.
        assertEquals(PASSWORD, J14SignInTest.guest().get("password").getAsString());
    }
}
