/*
 * Tests the paid-event flow on event 103. Picking Guest records the attendance and opens a bottom
 * sheet showing the amount. The payment button posts a payment to the backend and starts
 * PaymentWebViewActivity for a result. The billing page's link back to the app finishes that
 * screen with RESULT_OK, and the result is handed to the detail screen by hand. The detail screen
 * then toasts the returned status and hides the sheet. A second test checks that a role chosen
 * after cancelling the sheet is recorded without asking for payment.
 */
package ae.minotra.halal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ae.minotra.halal.main.activity.EventDetailActivity;
import ae.minotra.halal.main.activity.PaymentWebViewActivity;
import backend.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class J18PaymentTest extends AppTestBase {

    @Test
    public void guestOnPaidEventPaysOnTheBillingPageAndGetsItsResultBack() throws Exception {
        signIn(GUEST_EMAIL, PASSWORD);
        EventDetailActivity detail = detail(103);
        click(detail, R.id.btnAttend);
        J17AttendTest.pick("Guest");
        waitUntil(() -> detail.findViewById(R.id.ll_bottom_sheet).getVisibility() == View.VISIBLE);
        assertEquals("Total amount: 150.0 aed", text(detail, R.id.tv_amount));
        assertEquals(103, BackendServer.attendances().get(0).getAsJsonObject().get("eventId").getAsInt());

        // Robolectric keeps the for-result queue apart: drop the starts made before (sign-in's main screen).
        while (shadowOf(detail).getNextStartedActivityForResult() != null) ;
        click(detail, R.id.btn_payment);
        // peek waits without removing the start, so the same start is then taken off the queue by
        // getNextStartedActivityForResult.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        // The payment start uses request code 10101; receiveResult below is given this same intent
        // so the result reaches that request.
        assertEquals(10101, started.requestCode);
        JsonObject payment = BackendServer.payments().get(0).getAsJsonObject();
        assertEquals("150.0", payment.get("amount").getAsString());
        assertEquals(GUEST_EMAIL, payment.get("email").getAsString());

        PaymentWebViewActivity pay = launch(PaymentWebViewActivity.class, started.intent);
        WebView web = pay.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url.endsWith("/pay/" + payment.get("paymentref").getAsString()));
        // The page's way back to the app, followed as the WebView does.
        String page;
        // The page is fetched from the very URL the WebView loaded so its markup can be read; the
        // first href in it is taken as the way back.
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher back = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(back.find());
        // Robolectric's WebView does not run the page, so the link is handed to the screen's own
        // WebViewClient as a navigation would be.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back.group(1));
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());

        Intent result = shadowOf(pay).getResultIntent();
        // Robolectric does not deliver the result by itself; receiveResult passes it to the detail
        // screen's result handling.
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, result);
        // The toast shows the status the billing page sent back, here unpaid, and the bottom sheet
        // is hidden again.
        assertEquals("unpaid", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom_sheet).getVisibility());
    }

    @Test
    public void anotherRoleAfterTheSheetIsCancelledIsNotAskedToPay() {
        signIn("speaker@example.com", PASSWORD);
        EventDetailActivity detail = detail(103);
        click(detail, R.id.btnAttend);
        J17AttendTest.pick("Guest");
        waitUntil(() -> detail.findViewById(R.id.ll_bottom_sheet).getVisibility() == View.VISIBLE);
        click(detail, R.id.ic_cancel);

        click(detail, R.id.btnAttend);
        J17AttendTest.pick("Speaker");
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Speaker is sent as type 4, and because no payment is asked, the sheet stays hidden.
        assertEquals(4, BackendServer.attendances().get(0).getAsJsonObject().get("registrationTypeId").getAsInt());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom_sheet).getVisibility());
    }
}
