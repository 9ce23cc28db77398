package ae.minotra.halal;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import ae.minotra.halal.main.activity.EventDetailActivity;
import ae.minotra.halal.main.activity.MainActivityActivity;
import ae.minotra.halal.model.db.DataHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's week grouping: one event in all opens it, none hides the lists, a failure alerts. */
public class UpcomingEventsRulesTest extends AppTestBase {

    @Test
    public void weekGrouping() {
        // SOLO01 has exactly one event: its detail opens at once
        DataHandler.updatePreferences("KEY_SAVED_COMPANY_CODE", "SOLO01");
        MainActivityActivity solo = launch(MainActivityActivity.class, new Intent());
        waitUntil(() -> shadowOf(solo).peekNextStartedActivity() != null);
        assertEquals(201, J02BrowseEventsTest.eventOf(nextStarted(solo, EventDetailActivity.class)));

        // an unknown code gives two empty lists: nothing opens and both headings hide
        DataHandler.updatePreferences("KEY_SAVED_COMPANY_CODE", "NOSUCH");
        MainActivityActivity none = launch(MainActivityActivity.class, new Intent());
        waitUntil(() -> none.findViewById(R.id.currentWeekEventsSlider).getVisibility() == View.GONE);
        settle();
        assertNull(shadowOf(none).getNextStartedActivity());
        assertEquals(View.GONE, none.findViewById(R.id.tv_this_week).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.tv_next_upcoming_event).getVisibility());
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rvNextWeekEvents)).getAdapter().getItemCount());
    }

    @Test
    public void serverFailureShowsCompanyCodeAlert() {
        // the server refuses a request with no company code
        DataHandler.updatePreferences("KEY_SAVED_COMPANY_CODE", "");
        MainActivityActivity main = launch(MainActivityActivity.class, new Intent());
        waitUntil(() -> content(ShadowDialog.getLatestDialog()).equals("Please check company code"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static String content(Dialog dialog) {
        return dialog instanceof MaterialDialog && ((MaterialDialog) dialog).getContentView() != null
                ? ((MaterialDialog) dialog).getContentView().getText().toString() : "";
    }
}
