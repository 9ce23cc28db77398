/*
 * Opens event 101's gallery and checks that its three photos sit in a single row of a three-column
 * grid. Tapping a photo must show the full-size overlay, and the close button must hide it again.
 * Event 105 must show the no-data message with no grid cells.
 */
package ae.minotra.halal;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ae.minotra.halal.main.activity.EventDetailActivity;
import ae.minotra.halal.main.activity.GalleryActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class J08GalleryTest extends AppTestBase {

    /**
     * Goes through the detail screen's gallery card, so the gallery receives whatever intent that
     * card starts.
     */
    static GalleryActivity open(int eventId) {
        EventDetailActivity detail = detail(eventId);
        click(detail, R.id.cvGallery);
        return launch(GalleryActivity.class, nextStarted(detail, GalleryActivity.class));
    }

    @Test
    public void photosInThreeColumnGridEnlargeAndCloseAndNoDataWhenNone() {
        GalleryActivity gallery = open(101);
        RecyclerView grid = gallery.findViewById(R.id.gallery_recycler_view);
        // Photos load asynchronously, so the test waits for exactly three children before checking
        // the layout.
        waitUntil(() -> grid.getChildCount() == 3);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Equal tops for the first and third cells prove all three share one grid row, which can
        // only happen with a span of at least three.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertEquals(View.GONE, gallery.findViewById(R.id.tv_no_data_available).getVisibility());

        View overlay = gallery.findViewById(R.id.rl_image);
        assertEquals(View.GONE, overlay.getVisibility());
        grid.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        click(gallery, R.id.iv_close);
        assertEquals(View.GONE, overlay.getVisibility());

        GalleryActivity empty = open(105);
        waitUntil(() -> empty.findViewById(R.id.tv_no_data_available).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.gallery_recycler_view)).getChildCount());
    }
}
