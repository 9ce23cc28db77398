/*
 * Checks DataHandler's preference storage. Missing keys must give "", -1, -1f, -1L, false and
 * null. String, int, boolean and object values must come back as written, a deleted key must
 * return to its default, and the saved language list must survive a null save.
 */
package ae.minotra.halal;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import ae.minotra.halal.model.response.LanguageResponse;

import org.junit.Test;

import static ae.minotra.halal.model.db.DataHandler.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Stored values come back as written; missing ones give "", -1, false and null. */
public class DataHandlerRulesTest extends AppTestBase {

    /**
     * Two language entries in the JSON shape LanguageResponse parses from. The second one is
     * Arabic, with id 12 and languageId 2.
     */
    private static final String LANGUAGES = "[{\"id\":11,\"companyId\":1,\"languageId\":1,\"language\":{\"id\":1,\"nameEn\":\"English\"}},"
            + "{\"id\":12,\"companyId\":1,\"languageId\":2,\"language\":{\"id\":2,\"nameEn\":\"Arabic\"}}]";

    @Test
    public void defaults() {
        assertEquals("", getStringPreferences("KEY_USER_ACCESS_TOKEN"));
        assertEquals(-1, getIntPreferences("USER_ID"));
        // A delta of 0 makes the float default an exact match.
        assertEquals(-1f, getFloatPreferences("f"), 0);
        assertEquals(-1L, (long) getLongPreferences("l"));
        assertFalse(getBooleanPreferences("USER_ISs_LOGGED_IN"));
        // A missing object key gives null rather than an empty object.
        assertNull(getObjectPreferences("language responsesblack select object", LanguageResponse.class));
        assertNull(getLanguages());
    }

    @Test
    public void roundTrips() {
        updatePreferences("KEY_USER_ACCESS_TOKEN", "abc");
        updatePreferences("USER_ID", 7);
        updatePreferences("USER_ISs_LOGGED_IN", true);
        assertEquals("abc", getStringPreferences("KEY_USER_ACCESS_TOKEN"));
        assertEquals(7, getIntPreferences("USER_ID"));
        assertTrue(getBooleanPreferences("USER_ISs_LOGGED_IN"));
        // After deletion, the int read falls back to the -1 default.
        deletePreference("USER_ID");
        assertEquals(-1, getIntPreferences("USER_ID"));

        List<LanguageResponse> served = new Gson().fromJson(LANGUAGES, new TypeToken<List<LanguageResponse>>(){}.getType());
        // Stores a parsed LanguageResponse object and reads it back by class, checking that the
        // nested language object survives too.
        updatePreferences("language responsesblack select object", served.get(1));
        LanguageResponse back = (LanguageResponse) getObjectPreferences("language responsesblack select object", LanguageResponse.class);
        assertEquals(12, back.getId());
        assertEquals(2, back.getLanguageId());
        assertEquals("Arabic", back.getLanguage().getNameEn());

        saveLanguages(served);
        // Saving null after a real list must not replace that list.
        saveLanguages(null);
        assertEquals("a null list keeps the saved one", 2, getLanguages().size());
        // The order the entries were saved in is kept: English first, Arabic second.
        assertEquals(1, getLanguages().get(0).getLanguageId());
        assertEquals("Arabic", getLanguages().get(1).getLanguage().getNameEn());
    }
}
