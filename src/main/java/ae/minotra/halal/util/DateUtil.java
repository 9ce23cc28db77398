package ae.minotra.halal.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server times are "yyyy-MM-dd'T'HH:mm:ss" in the local time zone.
 */
public class DateUtil {

    private static final String SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static Date parseServer(String value) throws ParseException {
        if (value == null) {
            throw new ParseException("no date", 0);
        }
        return new SimpleDateFormat(SERVER_PATTERN, Locale.ENGLISH).parse(value);
    }

    /**
     * True while now lies in [fromTime, toTime].
     */
    public static boolean isTimeBetweenTwoTime(String fromTime, String toTime) throws ParseException {
        long now = System.currentTimeMillis();
        return now >= parseServer(fromTime).getTime() && now <= parseServer(toTime).getTime();
    }

    /**
     * The time of day of a server time, e.g. "03:30 PM".
     */
    public static String getTime(String time) throws ParseException {
        return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(parseServer(time));
    }

    /**
     * False once endDate has passed.
     */
    public static boolean isTimeNotPassed(String endDate) throws ParseException {
        return System.currentTimeMillis() <= parseServer(endDate).getTime();
    }

    // Milliseconds from now to startDate, negative once started; 0 when it can't be read.
    private static long timeLeft(String startDate) {
        try {
            return parseServer(startDate).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Whole days to startDate; negative (rounded down) once it has started.
     */
    public static String getTimeLeftDays(String startDate) {
        return String.valueOf((long) Math.floor((double) timeLeft(startDate) / DAY));
    }

    /**
     * Hours left beyond the whole days (0-23 before the start).
     */
    public static String getHoursLeft(String startDate) {
        return String.valueOf(timeLeft(startDate) % DAY / HOUR);
    }

    /**
     * Minutes left beyond the whole hours (0-59 before the start).
     */
    public static String getMinutesLeft(String startDate) {
        return String.valueOf(timeLeft(startDate) % HOUR / MINUTE);
    }

    /**
     * The date, or null when value doesn't match pattern.
     */
    public static Date parseDate(String value, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(value);
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }
}
