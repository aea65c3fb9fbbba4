package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.codehaus.jackson.JsonNode;

/**
 * Turns the ages in the data files (minutes before now) into dates. One instance serves one
 * request, so every answer is computed against the same "now". Report, image and warning times
 * count back from the last full half hour, as such products are issued on the hour or half hour.
 */
final class Times {
    static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long MINUTE = 60_000L;

    final long now;
    private final long halfHour;

    Times(long now) {
        this.now = now;
        this.halfHour = now - Math.floorMod(now, 30 * MINUTE);
    }

    /** The issue time of a product that is {@code age} minutes old. */
    Date at(int age) {
        return new Date(halfHour - age * MINUTE);
    }

    /** A minute-by-minute observation {@code age} minutes old. */
    Date recent(int age) {
        return new Date(now - Math.floorMod(now, MINUTE) - age * MINUTE);
    }

    static Date plusMinutes(Date date, long minutes) {
        return new Date(date.getTime() + minutes * MINUTE);
    }

    static String format(Date date) {
        return new SimpleDateFormat(PATTERN).format(date);
    }

    static String utc(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    static String local(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** A request date: a "yyyy-MM-dd HH:mm:ss" string or epoch milliseconds; absent means no bound. */
    static Date parse(JsonNode value) {
        if (value == null || value.isNull() || value.asText().isBlank()) {
            return null;
        }
        if (value.isNumber()) {
            return new Date(value.asLong());
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(PATTERN);
            format.setLenient(false);
            return format.parse(value.asText().trim());
        } catch (ParseException e) {
            throw new Failure("日期格式错误: " + value.asText());
        }
    }

    static boolean within(Date date, Date from, Date to) {
        return (from == null || !date.before(from)) && (to == null || !date.after(to));
    }
}
