/*
 * Opens the attend dialog for events whose online-register flags differ and compares the offered
 * names with what the flags allow.
 */
package ae.minotra.halal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ae.minotra.halal.main.activity.EventDetailActivity;
import ae.minotra.halal.model.response.EventData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The "attend as" dialog offers Guest (the Participant type) and each type whose online-register flag the event sets. */
public class RegistrationTypesRulesTest extends AppTestBase {

    private static List<String> offeredFor(EventData event) {
        EventDetailActivity detail = detail(event);
        click(detail, R.id.btnAttend);
        List<String> offered = J17AttendTest.offered();
        // Dismissing the dialog keeps the next call's wait on the latest showing dialog from
        // seeing this one.
        ShadowDialog.getLatestDialog().dismiss();
        return offered;
    }

    @Test
    public void eachFlagAddsItsTypeAfterGuest() {
        signIn(GUEST_EMAIL, PASSWORD);
        // Event 104 sets all five flags, while event 103 sets only the speaker and partner ones.
        assertEquals(Arrays.asList("Guest", "Sponsor", "Exhibitor", "Speaker", "Partner", "VIP"), offeredFor(event(104)));
        assertEquals(Arrays.asList("Guest", "Speaker", "Partner"), offeredFor(event(103)));

        List<String> types = Arrays.asList("Sponsor", "Exhibitor", "Speaker", "Partner", "VIP");
        // on = -1 clears every flag, leaving Guest alone; 0 to 4 each turn on exactly one flag,
        // for example on = 2 sets only the speaker flag and expects Guest, Speaker.
        for (int on = -1; on < types.size(); on++) {
            EventData event = event(104);
            event.setSponsorsOnlineRegister(on == 0);
            event.setExhibitorsOnlineRegister(on == 1);
            event.setSpeakerOnlineRegister(on == 2);
            event.setPartnersOnlineRegister(on == 3);
            event.setVipOnlineRegister(on == 4);
            List<String> expected = new ArrayList<>(Arrays.asList("Guest"));
            if (on >= 0) expected.add(types.get(on));
            assertEquals(expected, offeredFor(event));
        }
    }
}
