/*
 * Checks DateUtil against times built relative to the current clock, so the results do not depend
 * on when the test runs. fromNow formats now plus an offset in the server pattern. The tests cover
 * the in-window and not-passed checks, parse failures, and splitting the time left into days,
 * hours and minutes.
 */
package ae.minotra.halal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ae.minotra.halal.util.DateUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** Server times are "yyyy-MM-dd'T'HH:mm:ss" local time, compared with now. */
public class DateUtilRulesTest {

    /**
     * Milliseconds per minute, hour and day.
     */
    private static final long MINUTE = 60000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    private static String fromNow(long millis) {
        // Locale.ENGLISH keeps the digits ASCII under any default locale. The default time zone
        // matches the local-time reading described above.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + millis));
    }

    @Test
    public void timeWindows() throws ParseException {
        // A window around now is true, while a window wholly in the future or wholly in the past
        // is false.
        assertTrue(DateUtil.isTimeBetweenTwoTime(fromNow(-HOUR), fromNow(HOUR)));
        assertFalse(DateUtil.isTimeBetweenTwoTime(fromNow(HOUR), fromNow(2 * HOUR)));
        assertFalse(DateUtil.isTimeBetweenTwoTime(fromNow(-2 * HOUR), fromNow(-HOUR)));
        // A null or unparseable time throws ParseException instead of returning a result.
        assertThrows(ParseException.class, () -> DateUtil.isTimeBetweenTwoTime(null, fromNow(HOUR)));

        assertTrue(DateUtil.isTimeNotPassed(fromNow(MINUTE)));
        assertFalse(DateUtil.isTimeNotPassed(fromNow(-MINUTE)));
        assertThrows(ParseException.class, () -> DateUtil.isTimeNotPassed("tomorrow"));
    }

    @Test
    public void daysHoursMinutesLeft() {
        // The extra 30 s means the milliseconds between building the string and DateUtil reading
        // the clock cannot turn 15 minutes into 14. 2 d 3 h 15 min reads back as 2, 3 and 15, each
        // being the remainder in its unit.
        String later = fromNow(2 * DAY + 3 * HOUR + 15 * MINUTE + 30000);
        assertEquals("2", DateUtil.getTimeLeftDays(later));
        assertEquals("3", DateUtil.getHoursLeft(later));
        assertEquals("15", DateUtil.getMinutesLeft(later));

        // 45 min 30 s gives 0 days, 0 hours and 45 minutes.
        String soon = fromNow(45 * MINUTE + 30000);
        assertEquals("0", DateUtil.getTimeLeftDays(soon));
        assertEquals("0", DateUtil.getHoursLeft(soon));
        assertEquals("45", DateUtil.getMinutesLeft(soon));

        // Started an hour ago: a negative day count, which the event cards show as 0 0 0.
        assertTrue(Integer.parseInt(DateUtil.getTimeLeftDays(fromNow(-HOUR))) < 0);
    }
}
