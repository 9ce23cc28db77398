/*
 * Runs the event detail screens under Robolectric. One test opens event 101's detail screen and
 * checks several things: the title, date, location and banner, the session running now, and the
 * map intent that tapping the location row fires. The other test drags the day pager and checks
 * that no toast appears. Both tests launch and settle the UI through helpers inherited from
 * AppTestBase.
 */
package ae.minotra.halal;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.text.SimpleDateFormat;
import java.util.Locale;

import ae.minotra.halal.main.activity.EventDetailActivity;
import ae.minotra.halal.main.activity.EventDetailWithSessionsActivity;
import ae.minotra.halal.model.response.EventData;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class J04EventDetailTest extends AppTestBase {

    @Test
    public void detailShowsEventRunningSessionAndOpensMap() throws Exception {
        EventDetailActivity detail = detail(101);

        assertEquals("Halal Food Forum", text(detail, R.id.tvEventTitle));
        // The expected date comes from the same serialized EventData the screen received, so the
        // check follows the fixture rather than a fixed string.
        EventData event = (EventData) detail.getIntent().getSerializableExtra("key_event_objectss");
        // Only the first ten characters of the start date, the yyyy-MM-dd part, are expected. The
        // next line pins the length so a longer value fails.
        assertEquals(event.getStartDate().substring(0, 10), text(detail, R.id.tv_date_eng));
        assertEquals(10, text(detail, R.id.tv_date_eng).length());
        assertEquals("Dubai, United Arab Emirates", text(detail, R.id.tvLocationDetail));
        assertNotNull(((ImageView) detail.findViewById(R.id.ivEventBanner)).getDrawable());

        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_current_session).getVisibility());
        assertEquals("Certification in practice", text(detail, R.id.tv_session_name));
        // The remaining-time label should show the end time of the first agenda item of the second
        // session. That time is reformatted from the server pattern to a 12-hour clock with AM/PM,
        // so a value ending "T14:30:00" becomes "02:30 PM".
        String ends = event.getSessions().get(1).getAgenda().get(0).getToTime();
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        assertEquals(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(server.parse(ends)),
                text(detail, R.id.tv_remaining_time));
        assertNotNull(detail.findViewById(R.id.mapView));

        click(detail, R.id.rl_location_main);
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("https://maps.google.com/?q=25.2285,55.287", map.getDataString());
    }

    @Test
    public void swipingBetweenDayPagesShowsNoToast() {
        EventDetailWithSessionsActivity days = launch(EventDetailWithSessionsActivity.class, new Intent());
        ViewPager pager = days.findViewById(R.id.container);
        pager.beginFakeDrag();
        // Dragging left by 70% of the pager width passes the halfway point. After endFakeDrag the
        // pager should therefore snap to page 1 rather than back to 0.
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        // Lets the snap finish before the current item is read.
        settle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
