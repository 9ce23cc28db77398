/*
 * Applies the stored language choice to the app's resources, then stores a fixed company code and
 * forwards straight to MainActivityActivity, finishing itself. The locale is set before
 * setContentView so the layout inflates with it. getMyEventsFromApi checks a company code against
 * the server and rejects a null response or one whose current-week and next lists are both empty.
 * If the code passes, it saves it and forwards in the same way. changeLanguage refreshes the form
 * labels from localized strings.
 */
package ae.minotra.halal.main.activity;

import ae.minotra.halal.EventsApplication;
import ae.minotra.halal.R;
import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.response.CompanyEvents;
import ae.minotra.halal.network.RetrofitSingleton;
import ae.minotra.halal.util.CommonUtil;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import static ae.minotra.halal.constant.AppConstants.KEY_SAVED_COMPANY_CODE;
import static ae.minotra.halal.constant.AppConstants.LANGUAGE_ARABIC;
import static ae.minotra.halal.constant.AppConstants.LANGUAGE_ENGLISH;

public class LanguageSelectionActivity extends AppCompatActivity {

    private EditText et_company_code;
    private ImageView ivArabic;
    private ImageView ivEnglish;
    private TextView tv_powered_by;
    private TextView tv_label_company_code;
    private Button btn_submit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale must be applied before setContentView; otherwise the layout inflates with the
        // previous locale's strings.
        setLanguagePreferences();
        setContentView(R.layout.activity_language_selection);
        // Overwrites any saved company code with this fixed value on every launch, before
        // forwarding to the main screen.
        DataHandler.updatePreferences(KEY_SAVED_COMPANY_CODE, "IHA7b0d8");
        startMainActivity();
    }

    /**
     * English when EventsApplication reports it as selected, Arabic in every other case.
     */
    protected void setLanguagePreferences() {
        if (EventsApplication.isEnglishSelected())
            setAppLocale(LANGUAGE_ENGLISH);
        else {
            setAppLocale(LANGUAGE_ARABIC);
        }
    }

    /**
     * Lower-cases the code and builds a language-only Locale, so a code "AR" becomes new
     * Locale("ar"). API 17+ uses setLocale and older versions assign the public locale field.
     * updateConfiguration then applies it to these Resources.
     */
    private void setAppLocale(String localeCode) {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(new Locale(localeCode.toLowerCase()));
        } else {
            conf.locale = new Locale(localeCode.toLowerCase());
        }
        res.updateConfiguration(conf, dm);
    }

    private void changeLanguage() {

        // Texts come from EventsApplication.getLocalizedResources rather than from this activity's
        // getString.
        tv_powered_by.setText(EventsApplication.getLocalizedResources(R.string.powered_by));
        tv_label_company_code.setText(EventsApplication.getLocalizedResources(R.string.company_code));
        btn_submit.setText(EventsApplication.getLocalizedResources(R.string.submit));
        et_company_code.setHint(EventsApplication.getLocalizedResources(R.string.company_code));
    }


    private void getMyEventsFromApi(String companyCode) {

        MaterialDialog dialog = CommonUtil.getProgressDialog(this, EventsApplication.getLocalizedResources(R.string.dialog_title), EventsApplication.getLocalizedResources(R.string.dialog_message_wait));
        dialog.show();
        RetrofitSingleton.getInstance().provideClient().getEventsForCompany(companyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CompanyEvents>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CompanyEvents companyEvents) {
                        // The progress dialog is dismissed first, so any alert below appears
                        // without it.
                        if (!dialog.isCancelled())
                            dialog.dismiss();
                        // A null body counts as an invalid code: an alert is shown, nothing is
                        // saved and the screen stays.
                        if (companyEvents == null) {
                            CommonUtil.getAlertDialog(LanguageSelectionActivity.this, EventsApplication.getLocalizedResources(R.string.dialog_title), EventsApplication.getLocalizedResources(R.string.please_check_for_valid_company_code), EventsApplication.getLocalizedResources(R.string.ok)).show();
                            return;
                        }

                        // A code with no events in either list is treated as invalid in the same
                        // way.
                        if (companyEvents.getCurrentWeek().size() == 0 && companyEvents.getNext().size() == 0) {
                            CommonUtil.getAlertDialog(LanguageSelectionActivity.this, EventsApplication.getLocalizedResources(R.string.dialog_title), EventsApplication.getLocalizedResources(R.string.please_check_for_valid_company_code), EventsApplication.getLocalizedResources(R.string.ok)).show();
                            return;
                        }
                        // The code is saved only after both checks pass, then the same forward as
                        // in onCreate follows.
                        DataHandler.updatePreferences(KEY_SAVED_COMPANY_CODE, companyCode);


                        startMainActivity();

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!dialog.isCancelled())
                            dialog.dismiss();
                        // Network and parse failures show the same invalid-code alert as an empty
                        // result.
                        CommonUtil.getAlertDialog(LanguageSelectionActivity.this, EventsApplication.getLocalizedResources(R.string.dialog_title), EventsApplication.getLocalizedResources(R.string.please_check_for_valid_company_code), EventsApplication.getLocalizedResources(R.string.ok)).show();
                    }
                });
    }



    /**
     * CLEAR_TOP closes any activities above an existing MainActivityActivity in the task, and
     * finish() removes this screen so back does not return to it.
     */
    private void startMainActivity() {

        Intent intent = new Intent(this, MainActivityActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


}
