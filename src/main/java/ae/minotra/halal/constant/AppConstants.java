/*
 * Shared constants: permission and notification request codes, an external-storage folder path,
 * locale codes, preference keys and bundle keys. EventsApplication uses the language and color
 * entries both as stored preference keys and as in-memory marker values, so those strings must
 * stay distinct.
 */
package ae.minotra.halal.constant;

import android.os.Environment;

import java.io.File;

public class AppConstants {

    /**
     * The two values differ so a permission result can be matched to its request.
     */
    public static final int REQUEST_EXTERNAL_STORAGE_PERMISSIONS = 10;
    public static final int REQUEST_READ_CONTACTS_PERMISSIONS = 20;

    /**
     * Computed once, when the class loads, from the external storage directory; FOLDER_TEMP nests
     * under it.
     */
    public static final String FOLDER_ROOT = Environment.getExternalStorageDirectory() + File.separator + "android" + File.separator + "data" + File.separator + "com.inlogic.halal";
    public static final String FOLDER_TEMP = FOLDER_ROOT + File.separator + "temp";

    /**
     * Used as Locale language codes by EventsApplication's localized-resource helpers.
     */
    public static final String LANGUAGE_ENGLISH = "en";
    public static final String LANGUAGE_ARABIC = "ar";

    public static final String URL_LANGUAGE_ENGLISH = "en-us";
    public static final String URL_LANGUAGE_ARABIC = "ar-ae";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String KEY_USER_FIRST_NAME = "key_first_user_name";
    public static final String KEY_USER_LAST_NAME = "key_last_user_name";
    public static final String KEY_USER_EMAIL = "key_user_email";
    public static final String KEY_USER_MOBILE = "key_user_mobile";
    public static final String KEY_USER_ID = "USER_ID";
    public static final String KEY_USER_REGISTRATION_TYPE_ID = "KEY_user_registeration_type";
    public static final String KEY_USER_RPOFILE = "KEY_user_profile";

    public static final String KEY_USER_TOKEN_TYPE = "KEY_USER_TOKEN_TYPE";
    public static final String KEY_USER_ACCESS_TOKEN = "KEY_USER_ACCESS_TOKEN";
    public static final String KEY_USER_IS_LOGGED_IN = "USER_ISs_LOGGED_IN";
    public static final String KEY_SAVED_COMPANY_CODE = "KEY_SAVED_COMPANY_CODE";

    /**
     * Held in EventsApplication.language and compared case-insensitively, so the two must not
     * differ only in case.
     */
    public static final String KEY_ENGLISH_LANGUAGE = "KEY_LANGUAGEenglish";
    public static final String KEY_ARABIC_LANGUAGE = "KEY_LANGUAGEarabic";

    /**
     * Each color key names a stored boolean flag and is also the value put in selectedColor.
     * getColorString and getColor match it with equalsIgnoreCase.
     */
    public static final String KEY_PREFERENCES_COLOR_GOLDEN = "color golden";
    public static final String KEY_PREFERENCES_COLOR_BLUE = "color blue";
    public static final String KEY_PREFERENCES_COLOR_GREEN = "color green";
    public static final String KEY_PREFERENCES_COLOR_RED = "color red";
    public static final String KEY_PREFERENCES_COLOR_BLACK = "color black";
    public static final String KEY_PREFERENCES_LANGUAGE = "language preferencesasdsaa";
    public static final String KEY_PREFERENCES_LANGUAGES_RESPONSE = "language responsesblack";
    /**
     * Read back as a LanguageResponse object by updatePreferencesData to pick the app language.
     */
    public static final String KEY_PREFERENCES_LANGUAGES_SELECTED_OBJECT = "language responsesblack select object";

    public static final String KEY_EVENTS_OBJECT = "key_event_objectss";
    public static final String KEY_EVENTS_ID = "key_event_objectss_id";
    public static final String KEY_EVENTS_PERSON_OBJECT = "key_event_person_objectss";
    public static final String KEY_AGENDA_OBJECT = "key_event_AGENDA_object";

    public class BundleKeys {
        public static final String KEY_URL_TO_OPEN = "open the url";
        public static final String KEY_IS_OPEN = "is open the url";
    }

    public class BrowserURL {

        /**
         * Each prefix ends in "uid=", so the caller appends the id directly.
         */
        public static final String URL_PROFILE_SETUP = "http://events.example/#/app/profileSetup?uid=";
        public static final String URL_COMPANY_PROFILE_SETUP = "http://events.example/#/app/companyProfileSetup?uid=";
    }
}
