/*
 * Tests the attend button on an event's detail screen and holds two dialog helpers that later
 * tests reuse. offered waits until the latest dialog is a showing AlertDialog, then reads the type
 * names from its list adapter. pick finds a name's row among those names and clicks it. The test
 * records a Guest attendance, then sees that Sponsor opens the profile setup page instead of
 * recording anything. Last, an ended event refuses registration with a toast.
 */
package ae.minotra.halal;

import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import ae.minotra.halal.main.activity.EventDetailActivity;
import ae.minotra.halal.main.activity.WebViewActivity;
import backend.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J17AttendTest extends AppTestBase {

    /** Waits for the "attend as" dialog and returns the names it offers. */
    static List<String> offered() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            names.add((String) list.getAdapter().getItem(i));
        return names;
    }

    /** Picks a type in the open "attend as" dialog, as a tap on its row does. */
    static void pick(String name) {
        // Rows are matched by their exact text, and offered waits for the dialog, so pick can be
        // called right after the attend button is clicked.
        int row = offered().indexOf(name);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, row, row);
    }

    @Test
    public void attendAsGuestIsRecordedOtherTypesAskForAProfileAndPastEventsAreClosed() {
        signIn(GUEST_EMAIL, PASSWORD);
        EventDetailActivity detail = detail(101);

        click(detail, R.id.btnAttend);
        pick("Guest");
        waitUntil(() -> BackendServer.attendances().size() == 1);
        JsonObject attendance = BackendServer.attendances().get(0).getAsJsonObject();
        assertEquals(101, attendance.get("eventId").getAsInt());
        // Guest is sent as registration type 1, for the signed-in guest's user id 1.
        assertEquals(1, attendance.get("registrationTypeId").getAsInt());
        assertEquals(1, attendance.get("userId").getAsInt());

        // The guest's profile has no person: registering as a sponsor opens the profile setup instead.
        click(detail, R.id.btnAttend);
        pick("Sponsor");
        WebViewActivity setup = launch(WebViewActivity.class, nextStarted(detail, WebViewActivity.class));
        assertTrue(shadowOf((WebView) setup.findViewById(R.id.web_view)).getLastLoadedUrl().contains("profileSetup?uid="));
        settle();
        // The count is still one, so the Sponsor choice recorded no attendance.
        assertEquals(1, BackendServer.attendances().size());

        EventDetailActivity ended = detail(102);
        click(ended, R.id.btnAttend);
        assertEquals("Event Registration time has passed.", ShadowToast.getTextOfLatestToast());
    }
}
