package ae.minotra.halal;

import android.view.View;
import android.webkit.WebView;

import ae.minotra.halal.main.activity.AttendanceActivity;
import ae.minotra.halal.main.activity.EventDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J19AttendancePassTest extends AppTestBase {

    @Test
    public void attendanceIconShowsEventUserAndTheirQr() {
        signIn(GUEST_EMAIL, PASSWORD);
        EventDetailActivity detail = detail(101);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ivAttendance).getVisibility());
        click(detail, R.id.ivAttendance);

        AttendanceActivity pass = launch(AttendanceActivity.class, nextStarted(detail, AttendanceActivity.class));
        assertTrue(text(pass, R.id.tv_event_name).endsWith("Halal Food Forum"));
        assertTrue(text(pass, R.id.tv_user_name).endsWith("Sara Guest"));
        String qr = shadowOf((WebView) pass.findViewById(R.id.web_view_qr_code)).getLastLoadedUrl();
        assertTrue(qr, qr.contains("cht=qr") && qr.contains("Halal%20Food%20Forum") && qr.endsWith("Sara Guest"));
    }
}
