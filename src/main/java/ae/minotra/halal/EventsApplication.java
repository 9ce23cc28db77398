/*
 * Holds the app-wide state that screens read statically: the application context, the chosen
 * language and the chosen theme color. onCreate sets the context, builds DataHandler and
 * configures the image loader and default font, then calls updatePreferencesData to load the
 * stored language and color flags into the static fields. The color getters, isEnglishSelected and
 * the localized-resource helpers then read those fields. Any static method that touches mContext
 * needs onCreate to have run first, or it dereferences null.
 */
package ae.minotra.halal;

import ae.minotra.halal.model.db.DataHandler;
import ae.minotra.halal.model.response.LanguageResponse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;

import androidx.multidex.MultiDexApplication;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.Locale;

import net.danlew.android.joda.JodaTimeAndroid;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

import static ae.minotra.halal.constant.AppConstants.KEY_ARABIC_LANGUAGE;
import static ae.minotra.halal.constant.AppConstants.KEY_ENGLISH_LANGUAGE;
import static ae.minotra.halal.constant.AppConstants.KEY_PREFERENCES_COLOR_BLACK;
import static ae.minotra.halal.constant.AppConstants.KEY_PREFERENCES_COLOR_BLUE;
import static ae.minotra.halal.constant.AppConstants.KEY_PREFERENCES_COLOR_GOLDEN;
import static ae.minotra.halal.constant.AppConstants.KEY_PREFERENCES_COLOR_GREEN;
import static ae.minotra.halal.constant.AppConstants.KEY_PREFERENCES_COLOR_RED;
import static ae.minotra.halal.constant.AppConstants.KEY_PREFERENCES_LANGUAGES_SELECTED_OBJECT;
import static ae.minotra.halal.constant.AppConstants.LANGUAGE_ARABIC;
import static ae.minotra.halal.constant.AppConstants.LANGUAGE_ENGLISH;

public class EventsApplication extends MultiDexApplication {
    static final String TAG = "App Controller";
    public static Context mContext;

    /**
     * English until setLanguage runs, so a fresh process whose stored language is neither English
     * nor Arabic is shown in English, the app's default.
     */
    private static String language = KEY_ENGLISH_LANGUAGE;
    /**
     * Empty until setColor sees a true flag. Both getColorString and getColor treat an empty or
     * unknown value as golden.
     */
    public static String selectedColor = "";

    @Override
    public void onCreate() {
        super.onCreate();
        JodaTimeAndroid.init(this);

        // The policy is installed on the thread running onCreate, the main thread, and asks for
        // the process to die on network access there. Network calls must therefore run on a worker
        // thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().penaltyDeathOnNetwork().build());

        // Assigned before anything that reads it. DataHandler gets it here, and every static color
        // or localization helper goes through it.
        mContext = getApplicationContext();
        // The instance is not kept; only the construction matters. It has to come before
        // updatePreferencesData, which reads stored values through DataHandler's static getters.
        new DataHandler(mContext);

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
        // Any display call that uses getDisplayImageOptions depends on this init having run.
        ImageLoader.getInstance().init(config); // Do it on Application start

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Dubai-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        updatePreferencesData();
    }

    /**
     * Both variants cache in memory, honour EXIF orientation and show R.drawable.person while
     * loading. The rounded one draws through a 200 px corner radius and skips the disk cache; the
     * plain one also caches on disk.
     */
    public static DisplayImageOptions getDisplayImageOptions(boolean rounded) {
        if (rounded)
            return new DisplayImageOptions.Builder()
                    .displayer(new RoundedBitmapDisplayer(200))
                    .considerExifParams(true)
                    .cacheInMemory(true)
                    .showImageOnLoading(R.drawable.person)
                    .build();
        else
            return new DisplayImageOptions.Builder()
                    .considerExifParams(true)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .showImageOnLoading(R.drawable.person)
                    .build();
    }

    /**
     * Reads all five color flags and the stored LanguageResponse in one pass, then applies them.
     * It is public so a settings change can refresh the static state without restarting the
     * process.
     */
    public static void updatePreferencesData() {
        boolean isGolden = DataHandler.getBooleanPreferences(KEY_PREFERENCES_COLOR_GOLDEN);
        boolean isRed = DataHandler.getBooleanPreferences(KEY_PREFERENCES_COLOR_RED);
        boolean isBlue = DataHandler.getBooleanPreferences(KEY_PREFERENCES_COLOR_BLUE);
        boolean isGreen = DataHandler.getBooleanPreferences(KEY_PREFERENCES_COLOR_GREEN);
        boolean isBlack = DataHandler.getBooleanPreferences(KEY_PREFERENCES_COLOR_BLACK);
        LanguageResponse data = (LanguageResponse) DataHandler.getObjectPreferences(KEY_PREFERENCES_LANGUAGES_SELECTED_OBJECT, LanguageResponse.class);

        // With no stored language object, the app defaults to English. If the stored name is
        // neither English nor Arabic, the language keeps its previous value (English in a fresh
        // process).
        if (data != null) {
            if (data.getLanguage().getNameEn().equalsIgnoreCase("english")) {
                EventsApplication.setLanguage(false);
            } else if (data.getLanguage().getNameEn().equalsIgnoreCase("arabic")) {
                EventsApplication.setLanguage(true);
            }
        } else {
            EventsApplication.setLanguage(false);
        }

        // Arguments are passed by name to the matching parameters; the odd ordering is harmless.
        setColor(isGolden,
                isRed,
                isGreen,
                isBlue,
                isBlack);
    }

    /**
     * language only ever holds one of the two keys, so false means Arabic.
     */
    public static boolean isEnglishSelected() {
        return language.equalsIgnoreCase(KEY_ENGLISH_LANGUAGE);
    }

    public static void setLanguage(boolean isArabic) {
        language = isArabic ? KEY_ARABIC_LANGUAGE : KEY_ENGLISH_LANGUAGE;
    }

    /**
     * Later checks overwrite earlier ones, so precedence is black, red, green, blue, golden. For
     * example, golden and red both true gives red. With every flag false, selectedColor keeps its
     * previous value rather than being cleared.
     */
    public static void setColor(boolean isGolden,
                                boolean isRed,
                                boolean isGreen,
                                boolean isBlue,
                                boolean isBlack) {

        if (isGolden)
            selectedColor = KEY_PREFERENCES_COLOR_GOLDEN;
        if (isBlue)
            selectedColor = KEY_PREFERENCES_COLOR_BLUE;
        if (isGreen)
            selectedColor = KEY_PREFERENCES_COLOR_GREEN;
        if (isRed)
            selectedColor = KEY_PREFERENCES_COLOR_RED;
        if (isBlack)
            selectedColor = KEY_PREFERENCES_COLOR_BLACK;
    }


    public static int getBlackColor() {
        // Each getter below resolves its color against a fresh Theme from newTheme() on every
        // call, so no activity theme affects the result.
        return mContext.getResources().getColor(R.color.theme_black, mContext.getResources().newTheme());
    }

    public static int getGoldenColor() {
        return mContext.getResources().getColor(R.color.theme_golden, mContext.getResources().newTheme());
    }

    public static int getWhiteColor() {
        return mContext.getResources().getColor(R.color.white, mContext.getResources().newTheme());
    }

    public static int getBlueColor() {
        return mContext.getResources().getColor(R.color.theme_blue, mContext.getResources().newTheme());
    }

    public static int getGreenColor() {
        return mContext.getResources().getColor(R.color.theme_green, mContext.getResources().newTheme());
    }

    public static int getRedColor() {
        return mContext.getResources().getColor(R.color.theme_red, mContext.getResources().newTheme());
    }

    public static int getGoldenColorDark() {
        return mContext.getResources().getColor(R.color.theme_golden, mContext.getResources().newTheme());
    }

    public static int getGreyColorDark() {
        return mContext.getResources().getColor(R.color.grey, mContext.getResources().newTheme());
    }

    // 5 Colors
    public static String getColorString() {
        if (selectedColor.equalsIgnoreCase(KEY_PREFERENCES_COLOR_GOLDEN))
            return KEY_PREFERENCES_COLOR_GOLDEN;
        else if (selectedColor.equalsIgnoreCase(KEY_PREFERENCES_COLOR_BLUE))
            return KEY_PREFERENCES_COLOR_BLUE;
        else if (selectedColor.equalsIgnoreCase(KEY_PREFERENCES_COLOR_GREEN))
            return KEY_PREFERENCES_COLOR_GREEN;
        else if (selectedColor.equalsIgnoreCase(KEY_PREFERENCES_COLOR_RED))
            return KEY_PREFERENCES_COLOR_RED;
        else if (selectedColor.equalsIgnoreCase(KEY_PREFERENCES_COLOR_BLACK))
            return KEY_PREFERENCES_COLOR_BLACK;

        return KEY_PREFERENCES_COLOR_GOLDEN;
    }


    // 5 Colors
    public static int getColor() {
        if (selectedColor.equalsIgnoreCase(KEY_PREFERENCES_COLOR_GOLDEN))
            return getGoldenColor();
        else if (selectedColor.equalsIgnoreCase(KEY_PREFERENCES_COLOR_BLUE))
            return getBlueColor();
        else if (selectedColor.equalsIgnoreCase(KEY_PREFERENCES_COLOR_GREEN))
            return getGreenColor();
        else if (selectedColor.equalsIgnoreCase(KEY_PREFERENCES_COLOR_RED))
            return getRedColor();
        else if (selectedColor.equalsIgnoreCase(KEY_PREFERENCES_COLOR_BLACK))
            return getBlackColor();

        return getGoldenColor();
    }


    // Helper method for getting the resources in the app's selected language,
    // regardless of the device's language.
    @SuppressLint("ObsoleteSdkInt")
    public static String getLocalizedResources(int resourceId) {
        // Get the current app configuration
        Configuration configuration = mContext.getResources().getConfiguration();

        // Clone the configuration, so when you change the locale of the clone,
        // this will not affect to the current configuration
        Configuration localeConfiguration = new Configuration(configuration);

        // Set the locale
        Locale locale = isEnglishSelected() ? new Locale(LANGUAGE_ENGLISH) : new Locale(LANGUAGE_ARABIC);
        // Only the clone gets the locale, so the application's own configuration and the device
        // language are left untouched.
        localeConfiguration.setLocale(locale);

        // Create a configuration context for the specific locale setting
        Context localeContext = mContext.createConfigurationContext(localeConfiguration);

        // Get resources from the configuration context
        Resources localeResources = localeContext.getResources();

        // Return the text from localized resources
        return localeResources.getString(resourceId);
    }


    /**
     * Builds the same per-call locale context as getLocalizedResources, so a drawable with
     * language-specific variants follows the app language. Each call creates a new configuration
     * context.
     */
    @SuppressLint("ObsoleteSdkInt")
    public static Drawable getLocalizedDrawableResources(int resourceId) {
        Configuration configuration = mContext.getResources().getConfiguration();

        Configuration localeConfiguration = new Configuration(configuration);

        // Set the locale
        Locale locale = isEnglishSelected() ? new Locale(LANGUAGE_ENGLISH) : new Locale(LANGUAGE_ARABIC);
        localeConfiguration.setLocale(locale);

        // Create a configuration context for the specific locale setting
        Context localeContext = mContext.createConfigurationContext(localeConfiguration);

        // Get resources from the configuration context
        Resources localeResources = localeContext.getResources();

        // Return the drawable from localized resources
        return localeResources.getDrawable(resourceId);
    }
}
