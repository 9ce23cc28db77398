/*
 * Tests the drawer's Networking page. The first test waits for the card's QR bitmap, checks the
 * name, email and mobile shown, and decodes the bitmap to the pipe-separated card text. The second
 * test leaves three pages in a row before their replies arrive. It expects no error to reach
 * RxJava's global handler and no screen to be started.
 */
package ae.minotra.halal;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import ae.minotra.halal.main.activity.MainActivityActivity;
import ae.minotra.halal.main.fragments.NetworkingFragment;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J21NetworkingTest extends AppTestBase {

    @Test
    public void drawerNetworkingShowsTheServedCardAndItsQr() throws Exception {
        MainActivityActivity main = launch(MainActivityActivity.class, signIn(GUEST_EMAIL, PASSWORD));
        click(main, R.id.llNetworkingItemContainer);
        settle();
        Fragment card = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(card instanceof NetworkingFragment);
        View view = card.getView();
        ImageView qr = view.findViewById(R.id.iv_bar_code);
        // Waiting for the drawable waits for the asynchronous reply that fills the card.
        waitUntil(() -> qr.getDrawable() != null);
        assertEquals("Sara Guest", ((TextView) view.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(GUEST_EMAIL, ((TextView) view.findViewById(R.id.tv_email)).getText().toString());
        assertEquals("0501234567", ((TextView) view.findViewById(R.id.tv_mobile)).getText().toString());

        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // getPixels fills a w*h int array in ARGB row order, the form RGBLuminanceSource reads.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        assertEquals("Sara Guest|0501234567|" + GUEST_EMAIL, content);
    }

    @Test
    public void leavingThePagesBeforeTheirRepliesIsQuiet() {
        List<Throwable> errors = new ArrayList<>();
        // RxJava sends errors it cannot deliver, such as those from disposed streams, to this
        // handler, so they are collected here and can be asserted on.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            MainActivityActivity main = launch(MainActivityActivity.class, signIn(GUEST_EMAIL, PASSWORD));
            // each page is left while its requests (the card's profile, home's events and
            // languages) are still on their way
            for (int page : new int[]{R.id.llNetworkingItemContainer, R.id.llHomeItemContainer, R.id.llHistoryItemContainer}) {
                click(main, page);
                // Running the pending transaction at once swaps the fragment before its requests
                // can answer.
                main.getSupportFragmentManager().executePendingTransactions();
            }
            settle();
            assertEquals(new ArrayList<>(), errors);
            // A late reply must not start any screen either.
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            // The handler is global, so it is reset even when an assertion fails and does not leak
            // into later tests.
            RxJavaPlugins.reset();
        }
    }
}
