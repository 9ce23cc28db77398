/*
 * Walks a signed-out user from the Attend button of event 101 through registration. The type
 * drop-down must load four types. A duplicate email must bring up a dialog whose title quotes the
 * taken address, and must add no user. A new email must create a third user with the typed fields
 * and the chosen type, show a toast and start the login screen. offered and pickType read and
 * drive the AutoCompleteTextView drop-down.
 */
package ae.minotra.halal;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import ae.minotra.halal.main.activity.EventDetailActivity;
import ae.minotra.halal.main.activity.LoginActivity;
import ae.minotra.halal.main.activity.RegisterActivity;
import ae.minotra.halal.model.response.RegisterType;
import backend.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

public class J13RegisterTest extends AppTestBase {

    /** The registration types the drop-down offers, once loaded. */
    static List<String> offered(RegisterActivity register) {
        AutoCompleteTextView types = register.findViewById(R.id.actv_register_type);
        // The types arrive asynchronously and the adapter stays null until they do, so reading it
        // any earlier would fail.
        waitUntil(() -> types.getAdapter() != null);
        List<String> names = new ArrayList<>();
        ListAdapter adapter = types.getAdapter();
        // Each item is cast to RegisterType, so the adapter must hold those objects, not plain
        // strings.
        for (int i = 0; i < adapter.getCount(); i++) names.add(((RegisterType) adapter.getItem(i)).getNameEn());
        return names;
    }

    /** Opens the drop-down and taps the entry at that position. */
    static void pickType(RegisterActivity register, int position) {
        AutoCompleteTextView types = register.findViewById(R.id.actv_register_type);
        types.performClick();
        settle();
        // The AutoCompleteTextView popup is a private field, read here through reflection so that
        // an entry can be clicked by position.
        ListPopupWindow popup = ReflectionHelpers.getField(types, "mPopup");
        // Positions are zero-based: 1 picks the second type, which the test then expects to read
        // "Sponsor".
        popup.performItemClick(position);
    }

    @Test
    public void attendSignedOutCreatesAnAccountAndOpensLogin() {
        // The detail screen is launched directly, with the serialized event under the
        // key_event_objectss extra.
        EventDetailActivity detail = launch(EventDetailActivity.class, new Intent().putExtra("key_event_objectss", event(101)));
        settle();
        click(detail, R.id.btnAttend);
        RegisterActivity register = launch(RegisterActivity.class, nextStarted(detail, RegisterActivity.class));
        assertEquals("[Guest, Sponsor, Exhibitor, VIP]", offered(register).toString());

        type(register, R.id.edit_text_first_name, "Lina");
        type(register, R.id.edit_text_last_name, "Nasser");
        type(register, R.id.edit_text_email, GUEST_EMAIL);
        type(register, R.id.edit_text_phone, "0509876543");
        type(register, R.id.edit_text_password, "Abc1!xyz");
        type(register, R.id.edit_text_confirm_password, "Abc1!xyz");
        pickType(register, 1);
        assertEquals("Sponsor", text(register, R.id.actv_register_type));
        click(register, R.id.button_signup);
        String taken = "Email '" + GUEST_EMAIL + "' is already taken.";
        // The duplicate-email error appears in a MaterialDialog, so the wait must match both the
        // dialog type and its title text.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && taken.equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        // The stub starts with two users, and the failed sign-up must not add a third.
        assertEquals(2, BackendServer.users().size());

        type(register, R.id.edit_text_email, "lina@example.com");
        click(register, R.id.button_signup);
        waitUntil(() -> BackendServer.users().size() == 3);
        JsonObject user = BackendServer.users().get(2).getAsJsonObject();
        assertEquals("lina@example.com", user.get("email").getAsString());
        assertEquals("Lina", user.get("firstName").getAsString());
        assertEquals("0509876543", user.get("phoneNumber").getAsString());
        // Picking drop-down position 1 must store registration type id 2 on the server.
        assertEquals(2, user.get("registrationTypeId").getAsInt());
        settle();
        assertEquals(register.getString(R.string.account_created), ShadowToast.getTextOfLatestToast());
        // The test ends by taking the activity started after registration, which is expected to be
        // LoginActivity.
        nextStarted(register, LoginActivity.class);
    }
}
