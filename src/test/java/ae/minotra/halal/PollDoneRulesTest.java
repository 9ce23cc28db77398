/*
 * Tests the Done button of the event polls and speaker poll screens, ticking answers with the
 * inherited choose helper. Event polls refuse Done until every survey has an answer, then send one
 * answer per survey with the latest choice. The speaker poll counts down and refuses answers once
 * time is up. A session with no running poll closes with the server's message.
 */
package ae.minotra.halal;

import androidx.recyclerview.widget.RecyclerView;

import ae.minotra.halal.main.activity.EventDetailActivity;
import ae.minotra.halal.main.activity.NewPollsActivity;
import ae.minotra.halal.main.activity.SpeakerPollActivity;
import backend.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class PollDoneRulesTest extends EventScreenSteps {

    /**
     * Both screens toast this when Done is pressed before every survey has an answer.
     */
    private static final String UNANSWERED = "Please select all options";

    @Test
    public void eventPollsNeedEverySurveyAndSendOnlyTheLastChoiceOfEach() {
        signIn(GUEST_EMAIL, PASSWORD);
        EventDetailActivity detail = detail(101);
        click(detail, R.id.ll_poll_eng);
        NewPollsActivity polls = launch(NewPollsActivity.class, nextStarted(detail, NewPollsActivity.class));
        RecyclerView list = polls.findViewById(R.id.rv_polls);

        // nothing chosen, then the second survey only
        click(polls, R.id.tv_done);
        assertEquals(UNANSWERED, ShadowToast.getTextOfLatestToast());
        choose(list, 1, 0);
        click(polls, R.id.tv_done);
        settle();
        assertEquals(UNANSWERED, ShadowToast.getTextOfLatestToast());
        assertFalse(polls.isFinishing());
        // Nothing is posted while any survey is unanswered, and the screen stays open.
        assertEquals(0, BackendServer.pollAnswers().size());

        // a changed choice replaces the earlier one
        choose(list, 0, 2);
        // This replaces the option chosen earlier for the second survey.
        choose(list, 1, 1);
        click(polls, R.id.tv_done);
        waitUntil(polls::isFinishing);
        assertEquals(2, BackendServer.pollAnswers().size());
        // The answers hold option 6013 for survey 601 and option 6022 for survey 602, so the first
        // choice made for the second survey was dropped.
        assertEquals("[601, 6013, 101, 1]", J09EventPollsTest.fields(BackendServer.pollAnswers(), 0));
        assertEquals("[602, 6022, 101, 1]", J09EventPollsTest.fields(BackendServer.pollAnswers(), 1));
    }

    @Test
    public void speakerPollCountsDownAndRefusesAnswersOnceTimeIsUp() throws Exception {
        signIn(GUEST_EMAIL, PASSWORD);
        EventDetailActivity detail = detail(101);
        click(detail, R.id.tv_speaker_poll);
        SpeakerPollActivity poll = launch(SpeakerPollActivity.class, nextStarted(detail, SpeakerPollActivity.class));
        RecyclerView list = poll.findViewById(R.id.rv_polls);
        // A positive reading is awaited first; a later, smaller reading shows the timer is
        // running.
        waitUntil(() -> J10SpeakerPollTest.secondsLeft(poll) > 0);
        int first = J10SpeakerPollTest.secondsLeft(poll);
        waitUntil(() -> J10SpeakerPollTest.secondsLeft(poll) < first);

        click(poll, R.id.tv_done);
        assertEquals(UNANSWERED, ShadowToast.getTextOfLatestToast());

        // the 2 allotted minutes pass: skip to the last seconds instead of waiting them out
        java.lang.reflect.Field count = SpeakerPollActivity.class.getDeclaredField("count");
        count.setAccessible(true);
        // The private count field holds the seconds left; setting it to 2 lets the countdown reach
        // 0 after a couple of ticks.
        count.setInt(poll, 2);
        waitUntil(() -> text(poll, R.id.tv_remaining_time).equals("Remaining time: 0"));
        choose(list, 0, 0);
        click(poll, R.id.tv_done);
        settle();
        // With the time at 0, an answered poll is still refused: nothing is posted and the screen
        // stays open.
        assertEquals("Time passed to submit poll", ShadowToast.getTextOfLatestToast());
        assertFalse(poll.isFinishing());
        assertEquals(0, BackendServer.pollAnswers().size());
    }

    @Test
    public void speakerPollWithoutARunningSurveyShowsTheServersMessageAndCloses() {
        signIn(GUEST_EMAIL, PASSWORD);
        EventDetailActivity detail = detail(104);
        click(detail, R.id.tv_speaker_poll);
        SpeakerPollActivity poll = launch(SpeakerPollActivity.class, nextStarted(detail, SpeakerPollActivity.class));
        // Event 104 has no running speaker survey, so the screen toasts the server's text and
        // finishes.
        waitUntil(poll::isFinishing);
        assertEquals("No poll for this session.", ShadowToast.getTextOfLatestToast());
    }
}
