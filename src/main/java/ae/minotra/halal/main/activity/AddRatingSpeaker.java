/*
 * Lets a signed-in user give one event person a star rating and posts it to the server. onCreate
 * reads the EventPerson from the launching intent, shows its name in the app's chosen language,
 * and wires the submit button to submitRating. submitRating checks the stored login flag, then
 * builds a body from the person id, the stored profile's user id and the RatingBar value. It sends
 * the body with the stored token type and access token as the authorization value. The reply
 * arrives on the main thread: a success closes the screen, and a failure leaves it open with an
 * error toast.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.response.EventPerson;
import ae.minotra.halal.model.response.UserProfile;
import ae.minotra.halal.network.NetworkError;
import ae.minotra.halal.network.RetrofitSingleton;
import ae.minotra.halal.util.CommonUtil;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import static ae.minotra.halal.constant.AppConstants.KEY_EVENTS_PERSON_OBJECT;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_ACCESS_TOKEN;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_IS_LOGGED_IN;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_RPOFILE;
import static ae.minotra.halal.constant.AppConstants.KEY_USER_TOKEN_TYPE;

/**
 * Rates the speaker passed in as a serialized EventPerson for the signed-in user.
 */
public class AddRatingSpeaker extends BaseActivity {

    /**
     * Set once in onCreate from the intent extra and read again in submitRating for the person id.
     */
    private EventPerson eventPerson;
    /**
     * Read only when the user submits, so the value sent is whatever the bar shows at that moment.
     */
    private RatingBar rb_rating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rating_speaker);
        // The extra must hold an EventPerson with a person, because both the name lookup below and
        // the request body dereference it.
        eventPerson = (EventPerson) getIntent().getSerializableExtra(KEY_EVENTS_PERSON_OBJECT);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title stays empty because the person's name is shown in tv_person_name instead; the
        // toolbar keeps only its up arrow.
        getSupportActionBar().setTitle(null);

        TextView tv_person_name = findViewById(R.id.tv_person_name);
        // The name follows the app's own language setting, not the device locale.
        tv_person_name.setText(EventsApplication.isEnglishSelected() ? eventPerson.getPerson().getNameEn() : eventPerson.getPerson().getNameAr());
        rb_rating = findViewById(R.id.rb_rating);
        findViewById(R.id.btn_submit_rating).setOnClickListener(v -> submitRating());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; it just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void submitRating() {
        // Ratings are kept per signed-in user, as speaker polls and questions are.
        if (!DataHandler.getBooleanPreferences(KEY_USER_IS_LOGGED_IN)) {
            Toast.makeText(this, "Please login to rate speakers!", Toast.LENGTH_LONG).show();
            return;
        }
        // The dialog is shown before the request starts, and both outcomes below dismiss it.
        MaterialDialog dialog = CommonUtil.getProgressDialog(this, EventsApplication.getLocalizedResources(R.string.dialog_title), EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        dialog.show();
        // The profile is the JSON string kept in preferences, parsed back with Gson only to get
        // the user id.
        UserProfile userProfile = new Gson().fromJson(DataHandler.getStringPreferences(KEY_USER_RPOFILE), UserProfile.class);
        HashMap<String, Object> body = new HashMap<>();
        body.put("personId", eventPerson.getPerson().getId());
        body.put("userId", userProfile.getId());
        // getRating returns a float, so a four-star choice is sent as 4.0.
        body.put("rating", rb_rating.getRating());

        // The authorization value is the token type, a space, then the access token. Work runs on
        // the io scheduler, and results come back on the main thread so the dialog and toasts can
        // be touched.
        RetrofitSingleton.getInstance().provideClient()
                .submitSpeakerRating(DataHandler.getStringPreferences(KEY_USER_TOKEN_TYPE) + " " + DataHandler.getStringPreferences(KEY_USER_ACCESS_TOKEN), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The dialog is dismissed only if the user has not already cancelled it.
                        if (!dialog.isCancelled())
                            dialog.dismiss();
                        CommonUtil.showToast(EventsApplication.getLocalizedResources(R.string.screens_rating_submitted));
                        // Finishing returns the user to the previous screen. On error the screen
                        // stays open so the rating can be sent again.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!dialog.isCancelled())
                            dialog.dismiss();
                        // NetworkError.handleError turns the throwable into the message that is
                        // shown.
                        CommonUtil.showToast(NetworkError.handleError(e));
                    }
                });
    }
}
