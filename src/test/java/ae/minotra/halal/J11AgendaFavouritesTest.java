/*
 * Exercises the agenda screens for event 101 in four ways. Picking a session in the date list
 * swaps the agenda list, and the heart adds a favourite in the backend stub and then removes it.
 * The plain agenda screen must show its title, and tapping the image of a row whose agenda has no
 * speaker must start nothing. Finally, a recycled view holder's reminder checkbox must follow its
 * current agenda; that test drives EventAgandasAdapter directly with one reused holder instead of
 * a RecyclerView.
 */
package ae.minotra.halal;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ae.minotra.halal.main.activity.EventAgendasActvity;
import ae.minotra.halal.main.activity.EventDetailActivity;
import ae.minotra.halal.main.activity.SessionsAgendasActivity;
import ae.minotra.halal.main.adapter.EventAgandasAdapter;
import ae.minotra.halal.main.viewholder.EventAgendasViewHolder;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.response.Agenda;
import ae.minotra.halal.model.response.EventData;
import backend.BackendServer;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J11AgendaFavouritesTest extends EventScreenSteps {

    @Test
    public void pickedSessionShowsItsAgendaAndTheHeartFollowsTheServer() {
        signIn(GUEST_EMAIL, PASSWORD);
        EventDetailActivity detail = detail(101);
        click(detail, R.id.ll_agenda_eng);
        SessionsAgendasActivity agenda = launch(SessionsAgendasActivity.class, nextStarted(detail, SessionsAgendasActivity.class));
        RecyclerView sessions = agenda.findViewById(R.id.rv_dates);
        RecyclerView agendas = agenda.findViewById(R.id.rv_agendas);
        settle();
        // The date list holds one entry per session, two in this fixture. The first entry is
        // selected on open, with its agenda shown.
        assertEquals(2, sessions.getAdapter().getItemCount());
        assertTrue(row(sessions, 0).isSelected());
        assertEquals("Opening keynote", title(agendas, 0));

        // Selecting the second session moves the selected state to it and replaces the agenda list
        // with that session's two items.
        row(sessions, 1).performClick();
        assertTrue(row(sessions, 1).isSelected());
        assertFalse(row(sessions, 0).isSelected());
        assertEquals(2, agendas.getAdapter().getItemCount());
        assertEquals("Certification in practice", title(agendas, 0));
        assertEquals("Export markets", title(agendas, 1));

        row(agendas, 1).findViewById(R.id.iv_favourite).performClick();
        // The heart only changes after the server responds, so the test waits for the selected
        // state instead of checking straight after the click.
        waitUntil(() -> row(agendas, 1).findViewById(R.id.iv_favourite).isSelected());
        assertEquals(1, BackendServer.favourites().size());
        // The stored favourite names the second agenda of the second session, id 5002, and the
        // signed-in user, id 1.
        assertEquals(5002, BackendServer.favourites().get(0).getAsJsonObject().get("agendaId").getAsInt());
        assertEquals(1, BackendServer.favourites().get(0).getAsJsonObject().get("userId").getAsInt());
        assertFalse(row(agendas, 0).findViewById(R.id.iv_favourite).isSelected());

        // A second click on the same heart removes the favourite, leaving the stub's list empty.
        row(agendas, 1).findViewById(R.id.iv_favourite).performClick();
        waitUntil(() -> !row(agendas, 1).findViewById(R.id.iv_favourite).isSelected());
        assertEquals(0, BackendServer.favourites().size());
    }

    @Test
    public void agendaScreenOpensWithItsTitle() {
        // Fixes the stored language before launch, so the title check runs against a known
        // language.
        DataHandler.updatePreferences("selected_language", "English");
        EventAgendasActvity screen = launch(EventAgendasActvity.class, new Intent().putExtra("eventId", 101));
        assertEquals("Agenda", text(screen, R.id.agenda_screen_title));
    }

    @Test
    public void rowReboundToAnAgendaWithoutSpeakerOpensNoSpeaker() {
        JsonObject event = new Gson().toJsonTree(event(101)).getAsJsonObject();
        // Removes the speaker from the first agenda of the second session by editing the JSON
        // tree, then rebuilds EventData from it for the launch extra.
        event.getAsJsonArray("sessions").get(1).getAsJsonObject().getAsJsonArray("agenda").get(0).getAsJsonObject().remove("person");
        SessionsAgendasActivity agenda = launch(SessionsAgendasActivity.class,
                new Intent().putExtra("key_event_objectss", new Gson().fromJson(event, EventData.class)));
        RecyclerView sessions = agenda.findViewById(R.id.rv_dates);
        RecyclerView agendas = agenda.findViewById(R.id.rv_agendas);
        row(sessions, 1).performClick();
        assertEquals("Certification in practice", title(agendas, 0));
        // With no speaker attached, tapping the row's image must start no activity, so the next
        // started intent is null.
        row(agendas, 0).findViewById(R.id.iv_main).performClick();
        assertNull(shadowOf(agenda).getNextStartedActivity());
    }

    @Test
    public void reusedRowShowsTheReminderOfItsOwnAgenda() {
        Gson gson = new Gson();
        // The adapter gets two minimal agendas, the language string and a listener that does
        // nothing, so only the holder's own state is exercised.
        EventAgandasAdapter adapter = new EventAgandasAdapter(EventsApplication.mContext, asList(
                gson.fromJson("{\"titleEn\":\"Opening\",\"descriptionEn\":\"Welcome\"}", Agenda.class),
                gson.fromJson("{\"titleEn\":\"Export\",\"descriptionEn\":\"Markets\"}", Agenda.class)),
                "English", (box, checked, position) -> { });
        // One holder is created and then bound to positions 0, 1 and 0 in turn, as a RecyclerView
        // does when it recycles a row.
        EventAgendasViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(EventsApplication.mContext), 0);
        CheckBox reminder = holder.getmEnAgendaRemainder();
        adapter.onBindViewHolder(holder, 0);
        reminder.performClick();
        // The test expects rebinding to the second agenda to clear the check made for the first,
        // and binding back to position 0 to restore it. The checked state is therefore tracked per
        // agenda, not left on the view.
        adapter.onBindViewHolder(holder, 1);
        assertFalse(reminder.isChecked());
        adapter.onBindViewHolder(holder, 0);
        assertTrue(reminder.isChecked());
    }

    static String title(RecyclerView agendas, int position) {
        return ((TextView) row(agendas, position).findViewById(R.id.tv_title)).getText().toString();
    }
}
