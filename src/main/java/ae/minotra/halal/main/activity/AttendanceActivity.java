/*
 * Shows a registration confirmation screen. onCreate inflates the layout, initComponent binds the
 * views and the back button, and initData builds a QR image request from the "eventName" intent
 * extra and the stored user profile, then fills the labels in English or Arabic. initComponent
 * must run before initData because initData writes into the views it looks up. The back button
 * only closes the screen.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.response.UserProfile;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;

import static ae.minotra.halal.constant.AppConstants.KEY_USER_RPOFILE;

public class AttendanceActivity extends BaseActivity implements View.OnClickListener {

    private TextView eventNameTV, bottomMsgTV, userNameTV, tvScreenTitle;
    private WebView qrCodeWebView;
    private ImageButton backButton;

    private String eventName, userFirstName, userLastName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        initComponent();
        initData();
    }

    private void initComponent() {
        backButton = findViewById(R.id.btn_back);
        qrCodeWebView = findViewById(R.id.web_view_qr_code);
        eventNameTV = findViewById(R.id.tv_event_name);
        userNameTV = findViewById(R.id.tv_user_name);
        bottomMsgTV = findViewById(R.id.tv_qr_bottom_msg);
        tvScreenTitle = findViewById(R.id.tv_qr_code_title);
        backButton.setOnClickListener(this);
    }

    private void initData() {
        String baseURL = getString(R.string.qr_chart_url);
        eventName = getIntent().getStringExtra("eventName");
        // Expects a profile already saved as JSON under KEY_USER_RPOFILE; the parsed object is
        // used below with no null check, so the profile must be stored before this screen opens.
        UserProfile userProfile = new Gson().fromJson(DataHandler.getStringPreferences(KEY_USER_RPOFILE), UserProfile.class);
        userFirstName = userProfile.getFirstName();
        userLastName = userProfile.getLastName();
        // Values are encoded so characters like '&' or '#' stay inside the QR content
        String url = baseURL + "EventModel Name: " + Uri.encode(eventName) + "%0A" + "User Name: "
                + Uri.encode(userFirstName) + " " + Uri.encode(userLastName);
        // The loaded address is baseURL followed by two text lines joined by %0A, a
        // percent-encoded line feed, so the QR content reads as an event line and then a name
        // line; the labels below show the same values unencoded.
        qrCodeWebView.loadUrl(url);
        eventNameTV.setText("EventModel Name: " + eventName);
        userNameTV.setText("User Name: " + userFirstName + " " + userLastName);

        // English selects the English message and title; Arabic shows the Arabic text.
        if (EventsApplication.isEnglishSelected()) {
            bottomMsgTV.setText("Congratulations! You have now successfully registered for " + eventName + " . Please present this when it will be asked.");
            tvScreenTitle.setText("QR Code");
        } else {
            bottomMsgTV.setText("تهانينا! لقد سجلت الآن بنجاح ل" + eventName + " . يرجى تقديم هذا عندما سيتم سؤالك.");
            tvScreenTitle.setText("كيو ار كود");
        }

    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener, so any other id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
