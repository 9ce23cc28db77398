/*
 * Covers the event polls screen opened from event 101's detail page. Answering both polls while
 * signed out must send one answer per poll and close the screen. A chosen option must stay checked
 * when its row is bound again. Row and choice helpers come from EventScreenSteps, and fields
 * flattens one sent answer into a string that is easy to compare.
 */
package ae.minotra.halal;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;

import ae.minotra.halal.main.activity.EventDetailActivity;
import ae.minotra.halal.main.activity.NewPollsActivity;
import backend.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class J09EventPollsTest extends EventScreenSteps {

    @Test
    public void signedOutAnswersAreSentAndTheScreenCloses() {
        NewPollsActivity polls = openPolls();
        RecyclerView list = polls.findViewById(R.id.rv_polls);
        // Counting adapter items rather than children checks the number of polls no matter how
        // many rows are laid out.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("How did you hear about the forum?",
                ((TextView) row(list, 0).findViewById(R.id.tv_poll_question)).getText().toString());

        // choose takes a row and an option index. Here it picks the second option of the first
        // poll and the first option of the second poll.
        choose(list, 0, 1);
        choose(list, 1, 0);
        click(polls, R.id.tv_done);
        waitUntil(polls::isFinishing);

        assertEquals("Thanks for you feedback!", ShadowToast.getTextOfLatestToast());
        JsonArray sent = BackendServer.pollAnswers();
        assertEquals(2, sent.size());
        // Each expected tuple is survey id, chosen option id, event id and user id. The user id is
        // 0 because no one signed in, and the option ids follow from the choices made above.
        assertEquals("[601, 6012, 101, 0]", fields(sent, 0));
        assertEquals("[602, 6021, 101, 0]", fields(sent, 1));
    }

    @Test
    public void aChosenAnswerStaysCheckedWhenItsRowIsBoundAgain() {
        NewPollsActivity polls = openPolls();
        RecyclerView list = polls.findViewById(R.id.rv_polls);
        choose(list, 0, 1);
        // the rows are bound anew, as when a row scrolls out of view and back
        list.getAdapter().notifyDataSetChanged();
        RadioGroup answers = row(list, 0).findViewById(R.id.radiogroup_answers);
        assertTrue(((RadioButton) answers.getChildAt(1)).isChecked());
    }

    /** The event's polls, opened from its detail screen as a user does. */
    private NewPollsActivity openPolls() {
        EventDetailActivity detail = detail(101);
        click(detail, R.id.ll_poll_eng);
        return launch(NewPollsActivity.class, nextStarted(detail, NewPollsActivity.class));
    }

    static String fields(JsonArray sent, int i) {
        // Concatenating JsonElement values uses their JSON form, so numbers print bare and strings
        // keep their quotes. A missing key prints as "null".
        return "[" + sent.get(i).getAsJsonObject().get("SurveyId") + ", " + sent.get(i).getAsJsonObject().get("SurveyOptionId")
                + ", " + sent.get(i).getAsJsonObject().get("EventId") + ", " + sent.get(i).getAsJsonObject().get("UserId") + "]";
    }
}
