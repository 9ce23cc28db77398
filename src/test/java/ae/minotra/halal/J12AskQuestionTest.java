/*
 * Signs in, then reaches the ask-question screen from the first agenda of event 101's second
 * session. A blank question must not be sent. A real one must be posted to the backend stub,
 * listed on the screen, and cleared from the input. The stored question carries agenda id 5001 and
 * user id 1.
 */
package ae.minotra.halal;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import ae.minotra.halal.main.activity.AskActivity;
import ae.minotra.halal.main.activity.EventDetailActivity;
import ae.minotra.halal.main.activity.SessionsAgendasActivity;
import backend.BackendServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class J12AskQuestionTest extends EventScreenSteps {

    @Test
    public void questionIsPostedAndListedAndAnEmptyOneIgnored() {
        signIn(GUEST_EMAIL, PASSWORD);
        EventDetailActivity detail = detail(101);
        click(detail, R.id.ll_agenda_eng);
        SessionsAgendasActivity agenda = launch(SessionsAgendasActivity.class, nextStarted(detail, SessionsAgendasActivity.class));
        // Selecting the second session first means the ask link on row 0 belongs to that session's
        // first agenda.
        row(agenda.findViewById(R.id.rv_dates), 1).performClick();
        row(agenda.findViewById(R.id.rv_agendas), 0).findViewById(R.id.tv_ask).performClick();
        AskActivity ask = launch(AskActivity.class, nextStarted(agenda, AskActivity.class));
        RecyclerView questions = ask.findViewById(R.id.questions_recycler_view);
        settle();
        assertEquals(0, questions.getAdapter().getItemCount());

        // Input of only spaces counts as empty: after settling, the stub must still hold no
        // questions.
        type(ask, R.id.et_question, "   ");
        click(ask, R.id.btn_ask_question);
        settle();
        assertEquals(0, BackendServer.questions().size());

        type(ask, R.id.et_question, "How long does an audit take?");
        click(ask, R.id.btn_ask_question);
        // The list updates after the post returns, so the test waits for one item before reading
        // it.
        waitUntil(() -> questions.getAdapter().getItemCount() == 1);
        assertEquals("How long does an audit take?", ((TextView) row(questions, 0).findViewById(R.id.tv_question)).getText().toString());
        assertEquals("", text(ask, R.id.et_question));
        assertEquals(1, BackendServer.questions().size());
        assertEquals(5001, BackendServer.questions().get(0).getAsJsonObject().get("agendaId").getAsInt());
        assertEquals(1, BackendServer.questions().get(0).getAsJsonObject().get("userId").getAsInt());
    }
}
