/*
 * Signs in, opens the speaker poll from event 101's detail page, and answers its single survey
 * while the countdown runs. It then checks the one answer the backend stub received, including
 * agenda id 5001 of the running session item. secondsLeft reads the countdown label.
 */
package ae.minotra.halal;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import ae.minotra.halal.main.activity.EventDetailActivity;
import ae.minotra.halal.main.activity.SpeakerPollActivity;
import backend.BackendServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class J10SpeakerPollTest extends EventScreenSteps {

    @Test
    public void runningAgendaSurveyIsAnsweredWithinTheCountdown() {
        signIn(GUEST_EMAIL, PASSWORD);
        EventDetailActivity detail = detail(101);
        click(detail, R.id.tv_speaker_poll);
        SpeakerPollActivity poll = launch(SpeakerPollActivity.class, nextStarted(detail, SpeakerPollActivity.class));
        RecyclerView list = poll.findViewById(R.id.rv_polls);
        // The survey loads after launch, so the test waits for the adapter to hold one item.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Was the talk clear?", ((TextView) row(list, 0).findViewById(R.id.tv_poll_question)).getText().toString());
        // The label stays empty until the first tick, so the test waits for a positive value
        // before bounding it.
        waitUntil(() -> secondsLeft(poll) > 0);
        // The countdown should start near two minutes. The window of 110 to 120 seconds allows for
        // ticks that pass while the test runs.
        assertTrue(secondsLeft(poll) > 110 && secondsLeft(poll) <= 120);

        // Picks the third option of the only survey; the option id 6033 checked below follows from
        // this choice.
        choose(list, 0, 2);
        click(poll, R.id.tv_done);
        waitUntil(poll::isFinishing);

        assertEquals(1, BackendServer.pollAnswers().size());
        JsonObject sent = BackendServer.pollAnswers().get(0).getAsJsonObject();
        assertEquals(5001, sent.get("AgendaId").getAsInt());
        assertEquals(603, sent.get("SurveyId").getAsInt());
        assertEquals(6033, sent.get("SurveyOptionId").getAsInt());
        assertEquals(101, sent.get("EventId").getAsInt());
        assertEquals(1, sent.get("UserId").getAsInt());
    }

    /** The countdown shown, "Remaining time: N"; -1 before the first tick. */
    static int secondsLeft(SpeakerPollActivity poll) {
        String shown = text(poll, R.id.tv_remaining_time);
        // Strips the fixed prefix and parses the rest, so "Remaining time: 117" gives 117. Any
        // other non-empty format would throw NumberFormatException.
        return shown.isEmpty() ? -1 : Integer.parseInt(shown.replace("Remaining time: ", ""));
    }
}
