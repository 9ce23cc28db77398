/*
 * Checks the main screen's home content built from the backend's events. A slider holds the events
 * starting within the week, and a list holds the later ones. For one slider page, the test checks
 * the date, location, description and the days-hours-minutes countdown against the event's start
 * date in the backend state. Tapping a page or a list row must start the detail screen with that
 * event's id. The second test leaves home for networking and comes back, then expects every slider
 * page fragment still present to be attached.
 */
package ae.minotra.halal;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import ae.minotra.halal.main.activity.EventDetailActivity;
import ae.minotra.halal.main.activity.LanguageSelectionActivity;
import ae.minotra.halal.main.activity.MainActivityActivity;
import ae.minotra.halal.main.fragments.CurrentWeekEventFragment;
import ae.minotra.halal.model.response.EventData;

import backend.BackendServer;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "w411dp-h891dp") // a phone tall enough to show the list under the slider
public class J02BrowseEventsTest extends AppTestBase {

    @Test
    public void homeShowsThisWeeksSliderAndLaterListAndOpensDetails() {
        LanguageSelectionActivity selection = launch(LanguageSelectionActivity.class, new Intent());
        MainActivityActivity main = launch(MainActivityActivity.class, nextStarted(selection, MainActivityActivity.class));
        ViewPager pager = main.findViewById(R.id.currentWeekEventsSlider);
        // The slider's adapter is set only after the events call returns, so this waits for it.
        waitUntil(() -> pager.getAdapter() != null);
        // events starting within 7 days: 101 (running), 102 (ended), 103 (in 3 days)
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to page 2 without animation, and settle lets the pager create that page's
        // fragment.
        pager.setCurrentItem(2, false);
        settle();
        // The page is found by its title among the fragments, not by its pager index.
        View page = page(main, "Halal Finance Summit");
        String start = startOf(103);
        // Only the date part before 'T' of the start time is shown.
        assertEquals(start.split("T")[0], pageText(page, R.id.tvEventDate));
        assertEquals("Financial District, Dubai", pageText(page, R.id.tvEventLocation));
        assertEquals("Investors and banks on halal finance. Paid entry for participants.", pageText(page, R.id.tvEventDescription));
        // The countdown is turned into minutes as days*1440 + hours*60 + minutes, so 3 d 2 h 5 min
        // gives 4445. It may differ by 1 from the real minutes left, because a minute boundary can
        // pass between the two readings.
        long left = Duration.between(LocalDateTime.now(), LocalDateTime.parse(start)).toMinutes();
        long shown = Long.parseLong(pageText(page, R.id.tvTimeLeft)) * 1440
                + Long.parseLong(pageText(page, R.id.tvTimeHourLeft)) * 60 + Long.parseLong(pageText(page, R.id.tvTimeMinuteLeft));
        assertTrue("time left " + shown + " vs " + left, Math.abs(shown - left) <= 1);
        page.findViewById(R.id.btnViewEventDetail).performClick();
        // The detail intent carries event 103, the page that was tapped.
        assertEquals(103, eventOf(nextStarted(main, EventDetailActivity.class)));

        RecyclerView next = main.findViewById(R.id.rvNextWeekEvents);
        // Two events start after this week, so the list shows 2 rows and its heading is visible.
        assertEquals(2, next.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_next_upcoming_event).getVisibility());
        // Row 0 is taken from the laid-out children, which requires the tall screen set in
        // @Config.
        View row = next.getChildAt(0);
        assertEquals("Halal Expo", pageText(row, R.id.tvEventTitle));
        row.findViewById(R.id.cvCurrentWeekEvent).performClick();
        assertEquals(104, eventOf(nextStarted(main, EventDetailActivity.class)));
    }

    private static String startOf(int id) {
        // Walks every tenant's events in the backend state and returns the first start date with
        // that id, or fails when no event has it.
        for (JsonElement t : BackendServer.state().getAsJsonArray("tenants")) {
            for (JsonElement e : t.getAsJsonObject().getAsJsonArray("events")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("startDate").getAsString();
            }
        }
        throw new AssertionError("no event " + id);
    }

    @Test
    public void homeShownAgainKeepsNoPagesOfTheOldSlider() {
        LanguageSelectionActivity selection = launch(LanguageSelectionActivity.class, new Intent());
        MainActivityActivity main = launch(MainActivityActivity.class, nextStarted(selection, MainActivityActivity.class));
        waitUntil(() -> ((ViewPager) main.findViewById(R.id.currentWeekEventsSlider)).getAdapter() != null);
        // The networking item replaces the home content, and the home item builds it again with a
        // new slider.
        click(main, R.id.llNetworkingItemContainer);
        settle();
        click(main, R.id.llHomeItemContainer);
        waitUntil(() -> ((ViewPager) main.findViewById(R.id.currentWeekEventsSlider)).getAdapter() != null);
        settle();
        // Every page fragment found must be attached to the window. A page left over from the
        // first slider would not be.
        for (Fragment f : pages(main.getSupportFragmentManager().getFragments())) {
            assertTrue("a page of the old slider is kept", f.getView().isAttachedToWindow());
        }
    }

    /**
     * Returns the first page whose view shows the title, skipping fragments that have no view yet.
     */
    private static View page(MainActivityActivity main, String title) {
        for (Fragment f : pages(main.getSupportFragmentManager().getFragments())) {
            if (f.getView() != null && title.equals(pageText(f.getView(), R.id.tvEventTitle))) return f.getView();
        }
        throw new AssertionError("no page for " + title);
    }

    /** The slider's page fragments, wherever they are held. */
    private static List<Fragment> pages(List<Fragment> fragments) {
        // Recurses through the child fragment managers, because the pages may be held below
        // another fragment. A CurrentWeekEventFragment's own children are not searched.
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : fragments) {
            if (f instanceof CurrentWeekEventFragment) pages.add(f);
            else pages.addAll(pages(f.getChildFragmentManager().getFragments()));
        }
        return pages;
    }

    private static String pageText(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads the EventData passed as the serializable "key_event_objectss" extra and returns its
     * id.
     */
    static int eventOf(Intent intent) {
        return ((EventData) intent.getSerializableExtra("key_event_objectss")).getId();
    }
}
