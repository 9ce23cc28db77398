/*
 * Tests the attendance pass. The attendance icon on event 101's detail screen opens
 * AttendanceActivity, which shows the event and user names and loads a QR image URL into a
 * WebView. The test fetches that image, decodes it with ZXing, and checks the two lines it
 * encodes.
 */
package ae.minotra.halal;

import android.view.View;
import android.webkit.WebView;

import ae.minotra.halal.main.activity.AttendanceActivity;
import ae.minotra.halal.main.activity.EventDetailActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J19AttendancePassTest extends AppTestBase {

    @Test
    public void attendanceIconShowsEventUserAndTheirQr() throws Exception {
        signIn(GUEST_EMAIL, PASSWORD);
        EventDetailActivity detail = detail(101);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ivAttendance).getVisibility());
        click(detail, R.id.ivAttendance);

        AttendanceActivity pass = launch(AttendanceActivity.class, nextStarted(detail, AttendanceActivity.class));
        assertTrue(text(pass, R.id.tv_event_name).endsWith("Halal Food Forum"));
        assertTrue(text(pass, R.id.tv_user_name).endsWith("Sara Guest"));
        String qr = shadowOf((WebView) pass.findViewById(R.id.web_view_qr_code)).getLastLoadedUrl();
        // The URL carries the chart type and both names; the event name inside it is
        // percent-encoded, while the user name ends it with a raw space.
        assertTrue(qr, qr.contains("cht=qr") && qr.contains("Halal%20Food%20Forum") && qr.endsWith("Sara Guest"));

        // The page the WebView loads (spaces sent as %20, as a browser does) is the QR of the two lines.
        BufferedImage png = ImageIO.read(new URL(qr.replace(" ", "%20")));
        // The ARGB pixels are read row by row into a width-by-height int array, the layout
        // RGBLuminanceSource expects.
        int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels)))).getText();
        assertEquals("EventModel Name: Halal Food Forum\nUser Name: Sara Guest", decoded);
    }
}
