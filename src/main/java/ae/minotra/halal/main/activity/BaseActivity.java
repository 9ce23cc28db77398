package ae.minotra.halal.main.activity;

import ae.minotra.halal.EventsApplication;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import static ae.minotra.halal.constant.AppConstants.LANGUAGE_ARABIC;
import static ae.minotra.halal.constant.AppConstants.LANGUAGE_ENGLISH;

/**
 * Parent of the app's screens: their resources follow the app's selected language (not the
 * device's), and their views get the Calligraphy font set up in EventsApplication.
 */
public class BaseActivity extends AppCompatActivity {

    /** A screen's requests, disposed when it is destroyed so no late reply reaches a finished screen. */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration conf = new Configuration(newBase.getResources().getConfiguration());
        conf.setLocale(new Locale(EventsApplication.isEnglishSelected() ? LANGUAGE_ENGLISH : LANGUAGE_ARABIC));
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase.createConfigurationContext(conf)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
