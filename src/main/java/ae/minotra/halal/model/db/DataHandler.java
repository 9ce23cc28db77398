/*
 * Stores and reads app settings in one private SharedPreferences file, through static methods that
 * all share a single static Context. The Context must be handed in first, by the constructor or
 * setContext, because every method calls it and a null Context fails there. Strings and primitives
 * are stored under their own types, while other objects and the language list are turned into JSON
 * text with Gson and parsed back on read. Each write is committed at once, and reads of missing
 * keys yield defaults instead of failing.
 */
package ae.minotra.halal.model.db;

import ae.minotra.halal.model.response.LanguageResponse;
import ae.minotra.halal.util.StringUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import static ae.minotra.halal.constant.AppConstants.KEY_PREFERENCES_LANGUAGES_RESPONSE;

public class DataHandler {
    private static final String FILE_NAME_SHARED_PREF = "shared_preference.xml";
    /**
     * Shared by all instances and static calls; whichever of the constructor or setContext ran
     * last decides the Context every method uses.
     */
    private static Context context;

    public DataHandler(Context context) {
        DataHandler.context = context;
    }

    public static void setContext(Context context) {
        DataHandler.context = context;
    }

    public static void updatePreferences(String key, String value) {
        // The same private file the getters open. commit() writes
        // synchronously, so the caller blocks until the value is on disk.
        Editor editor = context.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE) .edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void updatePreferences(String key, Boolean value) {
        Editor editor = context.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE) .edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void updatePreferences(String key, int value) {
        Editor editor = context.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE) .edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void updatePreferences(String key, float value) {
        Editor editor = context.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE) .edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static void updatePreferences(String key, long value) {
        Editor editor = context.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE) .edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Stores the value as Gson JSON text. A boxed Integer, Long or Float picks this overload over
     * the primitive ones, since Java matches Object before it tries unboxing, so such values land
     * here as JSON strings and the typed number getters cannot read them back.
     */
    public static void updatePreferences(String key, Object value) {
        Editor editor = context.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE) .edit();
        String json = new Gson().toJson(value);
        editor.putString(key, json);
        editor.commit();
    }

    public static String getStringPreferences(String key){
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
        return preferences.getString(key,"");
    }


    /**
     * A missing key gives -1, which is also a storable value, so a stored -1 cannot be told apart
     * from an absent key; the int and one-argument long getters follow the same rule.
     */
    public static float getFloatPreferences(String key){
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
        return preferences.getFloat(key,-1);
    }

    public static Boolean getBooleanPreferences(String key){
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
        return preferences.getBoolean(key,false);
    }

    public static int getIntPreferences(String key){
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
        return preferences.getInt(key,-1);
    }

    public static Long getLongPreferences(String key){
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
        return preferences.getLong(key,-1);
    }

    public static Long getLongPreferences(String key, long defaultVal){
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
        return preferences.getLong(key,defaultVal);
    }

    /**
     * The return type is Object rather than T, so callers cast the result. When the
     * StringUtil.isEmpty check rejects the stored text, as with the empty default for a missing
     * key, null comes back instead of a parsed object.
     */
    public static <T> Object getObjectPreferences(String key, Class<T> clazz){
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = preferences.getString(key, "");
        if(!StringUtil.isEmpty(json)) {
            return gson.fromJson(json, clazz);
        }
        return null;
    }


    public static void deletePreference(String key) {
        Editor editor = context.getSharedPreferences(FILE_NAME_SHARED_PREF, Context.MODE_PRIVATE) .edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * A null list is skipped, leaving any list saved earlier in place; toJson yields a String, so
     * the String overload stores it as plain text.
     */
    public static  void saveLanguages(List<LanguageResponse> responses){
        if (responses!=null){
            updatePreferences(KEY_PREFERENCES_LANGUAGES_RESPONSE,new Gson().toJson(responses));
        }
    }

    public static ArrayList<LanguageResponse> getLanguages() {
        // A TypeToken keeps the element type that erasure would drop, so Gson builds
        // LanguageResponse items and not maps. With nothing saved the getter returns an empty
        // string and Gson gives null for it, so callers get null rather than an empty list.
        Type listType = new TypeToken<ArrayList<LanguageResponse>>(){}.getType();
        return new Gson().fromJson(getStringPreferences(KEY_PREFERENCES_LANGUAGES_RESPONSE), listType);
    }
}
