/*
 * Checks that the drawer's History page lists the events the signed-in user attends. The
 * attendance is made directly through the app's Retrofit client, not through the UI. A fresh main
 * screen then opens the History fragment. Its RecyclerView row must show the event title, the type
 * name and the event's start date.
 */
package ae.minotra.halal;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import ae.minotra.halal.main.activity.MainActivityActivity;
import ae.minotra.halal.main.fragments.HistoryFragment;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.network.RetrofitSingleton;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class J20HistoryTest extends AppTestBase {

    @Test
    public void drawerHistoryListsTheEventsTheUserAttends() {
        signIn(GUEST_EMAIL, PASSWORD);
        HashMap<String, Object> body = new HashMap<>();
        body.put("eventId", 103);
        body.put("registrationTypeId", 1);
        body.put("userId", DataHandler.getStringPreferences("USER_ID"));
        // The authorization value is the saved token type and access token joined by one space;
        // blockingGet waits, so the attendance exists before the History page asks for it.
        RetrofitSingleton.getInstance().provideClient().attendUser(DataHandler.getStringPreferences("KEY_USER_TOKEN_TYPE")
                + " " + DataHandler.getStringPreferences("KEY_USER_ACCESS_TOKEN"), body).blockingGet();

        MainActivityActivity main = launch(MainActivityActivity.class, new Intent());
        click(main, R.id.llHistoryItemContainer);
        settle();
        Fragment history = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(history instanceof HistoryFragment);
        RecyclerView rows = history.getView().findViewById(R.id.rv_history);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // A RecyclerView binds no rows until it is measured and laid out, so a 1080 by 1920 pass
        // is forced before position 0 can be looked up.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Halal Finance Summit", ((TextView) row.findViewById(R.id.tv_title)).getText().toString().trim());
        // Registration type 1, offered as Guest in the attend dialog, is shown here as
        // Participant.
        assertEquals("Participant", ((TextView) row.findViewById(R.id.tv_attended_as)).getText().toString());
        // Only the date part before the T of the start timestamp is expected.
        assertEquals(event(103).getStartDate().split("T")[0],
                ((TextView) row.findViewById(R.id.tv_date)).getText().toString().trim());
    }
}
