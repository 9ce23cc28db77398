/*
 * Checks the speaker list reached from event 101's detail screen and the profile opened from a
 * speaker card. It also checks that the Arabic description is used when the English one is empty.
 * The static helpers rows, openSpeakers and openProfile are shared with other test classes, which
 * chain them: openSpeakers first, then openProfile on its result.
 */
package ae.minotra.halal;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import ae.minotra.halal.main.activity.EventDetailActivity;
import ae.minotra.halal.main.activity.EventSpeakersActivity;
import ae.minotra.halal.main.activity.EventsSpeakerProfile;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.response.EventData;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

public class J05SpeakersTest extends AppTestBase {

    /** The texts of the given view in each row the list shows. */
    static List<String> rows(Activity activity, int listId, int textId) {
        // Settles first so the RecyclerView has laid out its children. Only attached rows are
        // read, because getChildCount counts laid-out views, not adapter items.
        settle();
        RecyclerView list = activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        // Children are read in layout order, which for this vertical list matches the order of
        // rows on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Event 101's speaker list, opened from its detail screen. */
    static EventSpeakersActivity openSpeakers() {
        EventDetailActivity detail = detail(101);
        click(detail, R.id.cvSpeakers);
        // The intent the detail screen started is launched as a real activity, so the extras it
        // carried reach the speakers screen.
        return launch(EventSpeakersActivity.class, nextStarted(detail, EventSpeakersActivity.class));
    }

    /** The profile of the speaker in the given row, opened by tapping its card. */
    static EventsSpeakerProfile openProfile(EventSpeakersActivity speakers, int row) {
        settle();
        RecyclerView list = speakers.findViewById(R.id.rvEventSpeakers);
        // The row index is a child index, so it must name a row already laid out; the settle above
        // makes sure the rows exist.
        list.getChildAt(row).findViewById(R.id.cvEventSpeaker).performClick();
        return launch(EventsSpeakerProfile.class, nextStarted(speakers, EventsSpeakerProfile.class));
    }

    @Test
    public void speakersListedAndProfileOpens() {
        EventSpeakersActivity speakers = openSpeakers();
        assertEquals(asList("Omar Haddad", "Layla Mansour"), rows(speakers, R.id.rvEventSpeakers, R.id.tvEventSpeakerName));
        assertEquals(View.GONE, speakers.findViewById(R.id.tv_no_data_available).getVisibility());

        EventsSpeakerProfile profile = openProfile(speakers, 0);
        assertEquals("Omar Haddad", text(profile, R.id.tv_person_name));
        assertEquals("Head of Halal Standards", text(profile, R.id.tv_work_title));
        assertEquals("Omar leads the standards board and has audited food plants in 12 countries.",
                text(profile, R.id.tv_description).trim());
        // The rating is checked twice: as the decimal string "4.0" and as the float value of the
        // RatingBar.
        assertEquals("4.0", text(profile, R.id.tv_person_rating));
        assertEquals(4f, ((RatingBar) profile.findViewById(R.id.rb_person_rating)).getRating(), 0f);
    }

    @Test
    public void arabicDescriptionShownWhenTheEnglishOneIsEmpty() {
        // Stores a language selection with languageId 2, then reloads the application preferences
        // so the selection applies before any screen is built.
        DataHandler.updatePreferences("language responsesblack select object", "{\"languageId\":2,\"language\":{\"nameEn\":\"Arabic\"}}");
        EventsApplication.updatePreferencesData();
        // Round-trips the fixture event through Gson as a JSON tree, so one nested field, the
        // first person's English description, can be blanked without changing the model classes.
        JsonObject event = new Gson().toJsonTree(event(101)).getAsJsonObject();
        event.getAsJsonArray("eventPersons").get(0).getAsJsonObject().getAsJsonObject("person").addProperty("descriptionEn", "");
        EventDetailActivity detail = detail(new Gson().fromJson(event, EventData.class));
        click(detail, R.id.cvSpeakers);
        EventSpeakersActivity speakers = launch(EventSpeakersActivity.class, nextStarted(detail, EventSpeakersActivity.class));
        // With the English text empty, the first row's short description should be the Arabic
        // text. The check after it requires that view to be visible as well.
        assertEquals("يقود عمر مجلس المعايير.", rows(speakers, R.id.rvEventSpeakers, R.id.tvEventSpeakerShortDescription).get(0).trim());
        RecyclerView list = speakers.findViewById(R.id.rvEventSpeakers);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tvEventSpeakerShortDescription).getVisibility());
    }
}
