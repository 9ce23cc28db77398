/*
 * Types queries into the search field of the speakers list and of the exhibitors list, then reads
 * back the names still shown. The checks cover matching by part of a name, any case, Arabic text
 * and entries outside the list.
 */
package ae.minotra.halal;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

import ae.minotra.halal.main.activity.ExhibitorsActivity;

import org.junit.Test;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;

/** The name searches of the speaker and company lists: English name, any case, part of the name. */
public class SearchFilterRulesTest extends AppTestBase {

    /**
     * Each typed query filters the list; the visible names are then read using the list and name
     * view ids passed in.
     */
    private static List<String> search(Activity screen, String query, int listId, int nameId) {
        type(screen, R.id.et_search, query);
        return J05SpeakersTest.rows(screen, listId, nameId);
    }

    @Test
    public void speakerSearch() {
        Activity s = J05SpeakersTest.openSpeakers();
        int list = R.id.rvEventSpeakers, name = R.id.tvEventSpeakerName;
        assertEquals("part of the name", singletonList("Layla Mansour"), search(s, "mans", list, name));
        assertEquals("any case", singletonList("Omar Haddad"), search(s, "HADDAD", list, name));
        // The letter a occurs in both names, and the rows keep the list's own order.
        assertEquals("several match", asList("Omar Haddad", "Layla Mansour"), search(s, "a", list, name));
        assertEquals("no match", Collections.emptyList(), search(s, "zzz", list, name));
        assertEquals("Arabic name not searched", Collections.emptyList(), search(s, "عمر", list, name));
        // A name outside the speaker list is not found even when typed in full.
        assertEquals("non-speaker never found", Collections.emptyList(), search(s, "Yusuf", list, name));
        assertEquals("empty query restores all", asList("Omar Haddad", "Layla Mansour"), search(s, "", list, name));
    }

    @Test
    public void companySearch() {
        // The company list is opened from event 101's exhibitors card.
        ExhibitorsActivity s = J07ExhibitorsTest.open(detail(101), R.id.cvExibitors);
        int list = R.id.exhibitors_recycler_view, name = R.id.tv_exhibitor;
        assertEquals("part of the name", singletonList("Amana Cosmetics"), search(s, "cosm", list, name));
        assertEquals("any case", singletonList("Pure Meat Trading"), search(s, "MEAT", list, name));
        assertEquals("no match", Collections.emptyList(), search(s, "zzz", list, name));
        // Green names a company of another type, which this list never shows.
        assertEquals("other type never found", Collections.emptyList(), search(s, "Green", list, name));
        assertEquals("Arabic name not searched", Collections.emptyList(), search(s, "أمانة", list, name));
        // Clearing the query brings back both rows in their first order.
        assertEquals("empty query restores all", asList("Pure Meat Trading", "Amana Cosmetics"), search(s, "", list, name));
    }
}
