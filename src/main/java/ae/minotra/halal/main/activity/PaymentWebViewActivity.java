package ae.minotra.halal.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the payment page. When the page comes back to the billing return address (path
 * "/pay/return"), the screen finishes with RESULT_OK and the "result" query value in the
 * "result" extra, e.g. ".../pay/return?result=unpaid" gives "unpaid".
 */
public class PaymentWebViewActivity extends WebViewActivity {

    @Override
    protected WebViewClient newWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return finishIfReturned(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                finishIfReturned(url);
            }
        };
    }

    private boolean finishIfReturned(String url) {
        Uri uri = Uri.parse(url);
        if (isFinishing() || !"/pay/return".equals(uri.getPath()))
            return false;
        setResult(RESULT_OK, new Intent().putExtra("result", uri.getQueryParameter("result")));
        finish();
        return true;
    }
}
