/*
 * Checks EventsApplication's colour choice and language choice. Colour: setColor takes five flags
 * and getColorString reports the resulting name, including case-insensitive matching, the golden
 * fallback, and a flag stored in preferences reaching setColor through updatePreferencesData.
 * Language: a LanguageResponse stored as JSON under one key decides isEnglishSelected and which
 * string resources getLocalizedResources returns.
 */
package ae.minotra.halal;

import ae.minotra.halal.model.db.DataHandler;

import org.junit.Test;

import static ae.minotra.halal.EventsApplication.getColorString;
import static ae.minotra.halal.EventsApplication.setColor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Colour precedence with its golden fallback, and the language taken from the stored LanguageResponse. */
public class EventsApplicationRulesTest extends AppTestBase {

    /**
     * The preference key that holds the selected LanguageResponse.
     */
    private static final String SELECTED = "language responsesblack select object";

    @Test
    public void colourSelection() {
        // Starts from no colour choice, because selectedColor is a static field.
        EventsApplication.selectedColor = "";
        assertEquals("nothing chosen is golden", "color golden", getColorString());
        // Golden maps to the theme_golden colour resource.
        assertEquals(EventsApplication.mContext.getColor(R.color.theme_golden), EventsApplication.getColor());
        // From these calls, the flags act as golden, red, green, blue and black in that order, and
        // the winner is ranked black over red over green over blue over golden. For example, flags
        // 1 and 4 set gives blue.
        setColor(true, false, false, true, false);
        assertEquals("blue over golden", "color blue", getColorString());
        setColor(false, false, true, true, false);
        assertEquals("green over blue", "color green", getColorString());
        setColor(false, true, true, false, false);
        assertEquals("red over green", "color red", getColorString());
        setColor(false, true, false, false, true);
        assertEquals("black over red", "color black", getColorString());
        // With all flags false, the previous choice is kept.
        setColor(false, false, false, false, false);
        assertEquals("no flag keeps the choice", "color black", getColorString());
        // The stored name is lower-cased before matching, so "COLOR RED" reads as "color red".
        EventsApplication.selectedColor = "COLOR RED";
        assertEquals("case does not matter", "color red", getColorString());
        EventsApplication.selectedColor = "color purple";
        assertEquals("unknown is golden", "color golden", getColorString());

        // a stored flag reaches setColor as its own colour
        DataHandler.updatePreferences("color blue", true);
        EventsApplication.updatePreferencesData();
        assertEquals("color blue", getColorString());
        assertEquals(EventsApplication.mContext.getColor(R.color.theme_blue), EventsApplication.getColor());
    }

    @Test
    public void languageSelection() {
        // With no stored language, English is selected.
        EventsApplication.updatePreferencesData();
        assertTrue("nothing stored is English", EventsApplication.isEnglishSelected());

        // The selection is stored as raw JSON text, which updatePreferencesData reads back as a
        // LanguageResponse.
        DataHandler.updatePreferences(SELECTED, "{\"id\":12,\"companyId\":1,\"languageId\":2,\"language\":{\"id\":2,\"nameEn\":\"Arabic\"}}");
        EventsApplication.updatePreferencesData();
        assertFalse(EventsApplication.isEnglishSelected());
        assertEquals("الفعاليات القادمة", EventsApplication.getLocalizedResources(R.string.dashboard_title));

        // A language named neither English nor Arabic leaves the previous choice, Arabic, in
        // place.
        DataHandler.updatePreferences(SELECTED, "{\"languageId\":3,\"language\":{\"nameEn\":\"French\"}}");
        EventsApplication.updatePreferencesData();
        assertFalse("another name keeps the language", EventsApplication.isEnglishSelected());

        // The name is compared ignoring case, so "english" selects English again.
        DataHandler.updatePreferences(SELECTED, "{\"languageId\":1,\"language\":{\"nameEn\":\"english\"}}");
        EventsApplication.updatePreferencesData();
        assertTrue(EventsApplication.isEnglishSelected());
        assertEquals("Upcoming events", EventsApplication.getLocalizedResources(R.string.dashboard_title));
    }
}
