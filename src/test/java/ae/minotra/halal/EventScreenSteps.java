package ae.minotra.halal;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ae.minotra.halal.main.activity.EventDetailActivity;
import ae.minotra.halal.model.response.CompanyEvents;
import ae.minotra.halal.model.response.EventData;
import ae.minotra.halal.network.RetrofitSingleton;

import static org.junit.Assert.assertNotNull;

/** Steps shared by the poll, agenda and question tests: the event detail as the app opens it, list rows. */
abstract class EventScreenSteps extends AppTestBase {

    /** Event detail started with the event the server serves, as the upcoming-events list does. */
    static EventDetailActivity detail(int eventId) {
        CompanyEvents served = RetrofitSingleton.getInstance().provideClient().getEventsForCompany(COMPANY).blockingGet();
        List<EventData> all = new ArrayList<>(served.getCurrentWeek());
        all.addAll(served.getNext());
        for (EventData event : all) {
            if (event.getId() == eventId) {
                return launch(EventDetailActivity.class, new Intent().putExtra("key_event_objectss", event));
            }
        }
        throw new AssertionError("event " + eventId + " not served");
    }

    static View row(RecyclerView list, int position) {
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps answer {@code option} of poll row {@code position}. */
    static void choose(RecyclerView polls, int position, int option) {
        ((RadioGroup) row(polls, position).findViewById(R.id.radiogroup_answers)).getChildAt(option).performClick();
    }
}
