/*
 * Opens the list screen from event 101's detail page through two entries, exhibitors and sponsors,
 * and checks titles, names and sponsor contact fields. It then opens the exhibitors entry of event
 * 105 and expects the no-data message with the list hidden. One ExhibitorsActivity serves both
 * entries, so the title and rows show which list each entry chose.
 */
package ae.minotra.halal;

import android.view.View;

import ae.minotra.halal.main.activity.EventDetailActivity;
import ae.minotra.halal.main.activity.ExhibitorsActivity;

import org.junit.Test;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;

public class J07ExhibitorsTest extends AppTestBase {

    /**
     * Taps the given entry view on the detail screen and launches the activity that tap started.
     * The entry is a view id such as R.id.cvExibitors.
     */
    static ExhibitorsActivity open(EventDetailActivity detail, int entry) {
        click(detail, entry);
        return launch(ExhibitorsActivity.class, nextStarted(detail, ExhibitorsActivity.class));
    }

    static java.util.List<String> names(ExhibitorsActivity screen) {
        // Reuses the row-text helper of J05SpeakersTest with this screen's list and name view ids.
        return J05SpeakersTest.rows(screen, R.id.exhibitors_recycler_view, R.id.tv_exhibitor);
    }

    @Test
    public void exhibitorsAndSponsorsOfTheEventAndNoDataWhenNone() {
        EventDetailActivity detail = detail(101);
        ExhibitorsActivity exhibitors = open(detail, R.id.cvExibitors);
        assertEquals("Exhibitors", text(exhibitors, R.id.event_detail_screen_title));
        assertEquals(asList("Pure Meat Trading", "Amana Cosmetics"), names(exhibitors));

        // The same detail screen is tapped again, this time on the sponsors entry, which must
        // start its own ExhibitorsActivity.
        ExhibitorsActivity sponsors = open(detail, R.id.ll_sponsor_eng);
        assertEquals("Sponsors", text(sponsors, R.id.event_detail_screen_title));
        assertEquals(singletonList("Green Crescent Foods"), names(sponsors));
        assertEquals(singletonList("+97140000001"), J05SpeakersTest.rows(sponsors, R.id.exhibitors_recycler_view, R.id.tv_mobile));
        assertEquals(singletonList("info@greencrescent.example"), J05SpeakersTest.rows(sponsors, R.id.exhibitors_recycler_view, R.id.tv_email));
        assertEquals(singletonList("United Arab Emirates"), J05SpeakersTest.rows(sponsors, R.id.exhibitors_recycler_view, R.id.tv_city));
        assertEquals(View.GONE, sponsors.findViewById(R.id.tv_no_data_available).getVisibility());

        // Event 105 is the case with no exhibitors, so the screen takes its empty branch: message
        // shown, list gone.
        ExhibitorsActivity none = open(detail(105), R.id.cvExibitors);
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_no_data_available).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.exhibitors_recycler_view).getVisibility());
    }
}
