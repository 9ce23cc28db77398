/*
 * Signs in as the guest, rates the first speaker of event 101 with five stars, and checks the
 * result end to end. The backend stub must hold exactly one rating with person id 11 and user id
 * 1. The thank-you toast must appear, and a newly opened profile must show 5.0. Navigation reuses
 * the helpers of J05SpeakersTest.
 */
package ae.minotra.halal;

import android.widget.RatingBar;

import com.google.gson.JsonObject;

import ae.minotra.halal.main.activity.AddRatingSpeaker;
import ae.minotra.halal.main.activity.EventsSpeakerProfile;
import backend.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class J06RateSpeakerTest extends AppTestBase {

    @Test
    public void signedInUserRatesSpeakerAndServerKeepsIt() {
        signIn(GUEST_EMAIL, PASSWORD);
        EventsSpeakerProfile profile = J05SpeakersTest.openProfile(J05SpeakersTest.openSpeakers(), 0);
        click(profile, R.id.tv_add_rating);
        AddRatingSpeaker rate = launch(AddRatingSpeaker.class, nextStarted(profile, AddRatingSpeaker.class));
        assertEquals("Omar Haddad", text(rate, R.id.tv_person_name));

        ((RatingBar) rate.findViewById(R.id.rb_rating)).setRating(5);
        click(rate, R.id.btn_submit_rating);
        // Submitting is asynchronous, so the test waits for the rating screen to finish before it
        // reads the server state.
        waitUntil(rate::isFinishing);

        assertEquals(1, BackendServer.ratings().size());
        JsonObject kept = BackendServer.ratings().get(0).getAsJsonObject();
        assertEquals(11, kept.get("personId").getAsInt());
        assertEquals(1, kept.get("userId").getAsInt());
        assertEquals(5.0, kept.get("rating").getAsDouble(), 0);
        assertEquals("Thank you, your rating has been submitted.", ShadowToast.getTextOfLatestToast());
        // A new speakers list and profile are opened, so the rating is read from a freshly
        // launched profile rather than from the rating screen.
        assertEquals("5.0", text(J05SpeakersTest.openProfile(J05SpeakersTest.openSpeakers(), 0), R.id.tv_person_rating));
    }
}
