/*
 * Loads the URL from the intent extra into a WebView with JavaScript on. Subclasses supply their
 * own WebViewClient through newWebViewClient, and onCreate installs it before loading so the
 * client sees the first page as well.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.R;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import static ae.minotra.halal.constant.AppConstants.BundleKeys.KEY_URL_TO_OPEN;

/**
 * Opens the address passed under "open the url" inside the app; links stay in the WebView.
 */
public class WebViewActivity extends BaseActivity {

    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);

        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl so its callbacks also cover the first load.
        webView.setWebViewClient(newWebViewClient());
        webView.loadUrl(getIntent().getStringExtra(KEY_URL_TO_OPEN));
    }

    /**
     * Hook for subclasses to watch or intercept navigation. The default client keeps link
     * navigation inside this WebView instead of handing it to another app.
     */
    protected WebViewClient newWebViewClient() {
        return new WebViewClient();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
