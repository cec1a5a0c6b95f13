/*
 * Computes day and month boundaries and day-level membership tests with Joda-Time in the default
 * time zone, reading the clock again on every call, so two calls on either side of midnight can
 * disagree. The today and yesterday checks build a one-day Interval from the start of the day and
 * test whether it contains the value. The end-of-day helpers add a day and snap to midnight, and
 * the just-before variants subtract one second from that. Date overloads convert to milliseconds
 * or to a DateTime and delegate to the DateTime versions.
 */
package se.prinerex.android.prinerex.util;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Interval;
import org.joda.time.LocalTime;

public class JodaTimeUtilities {

    private JodaTimeUtilities(){}

    public static boolean isToday(final Date date){
        return getIntervalForToday()
                .contains(date.getTime());
    }

    public static boolean isToday(final DateTime dateTime){
        return getIntervalForToday()
                .contains(dateTime);
    }

    /**
     * The Interval is half-open: it runs one day from today's midnight, includes that start and
     * excludes the next midnight, so an instant at exactly tomorrow 00:00 is not today.
     */
    public static Interval getIntervalForToday(){
        return new Interval(getStartOfToday(), Days.ONE);
    }

    public static boolean isYesterday(final Date date){
        return getIntervalForYesterday()
                .contains(date.getTime());
    }

    public static boolean isYesterday(final DateTime dateTime){
        return getIntervalForYesterday()
                .contains(dateTime);
    }

    public static Interval getIntervalForYesterday(){
        return new Interval(getStartOfYesterday(), Days.ONE);
    }

    public static DateTime getStartOfToday(){
        return DateTime.now()
                .withTimeAtStartOfDay();
    }

    public static DateTime getStartOfYesterday(){
        return getStartOfToday()
                .minusDays(1);
    }

    public static DateTime getEndOfToday(){
        return getEndOfDay(DateTime.now());
    }

    /**
     * Returns the midnight that starts the following day, not a time on the given day; any time on
     * the 14th gives 00:00 on the 15th.
     */
    public static DateTime getEndOfDay(final DateTime dateTime){
        return dateTime.plusDays(1)
                .withTimeAtStartOfDay();
    }

    public static DateTime getJustBeforeEndOfToday(){
        return getJustBeforeEndOfDay(DateTime.now());
    }

    /**
     * One second before the next midnight, so the result is 23:59:59 with zero milliseconds.
     */
    public static DateTime getJustBeforeEndOfDay(final DateTime dateTime){
        return getEndOfDay(dateTime).minusSeconds(1);
    }

    public static DateTime getCurrentTimeOnDate(final Date date){
        return getCurrentTimeOnDate(new DateTime(date));
    }

    /**
     * Keeps the given date's year, month and day and takes the hour and minute from now; seconds
     * and milliseconds become zero, and the result is in the default zone.
     */
    public static DateTime getCurrentTimeOnDate(final DateTime dateTime){
        final DateTime now = DateTime.now();

        return new DateTime(
                // Set Year, Month and Day to values from given parameter
                dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth(),
                // Get current Hour and Minute from 'now'
                now.getHourOfDay(), now.getMinuteOfHour());
    }

    public static DateTime getNextTimeOfDay(final long timeOfDay){
        return getNextTimeOfDay(timeOfDay, 0);
    }

    /**
     * timeOfDay is milliseconds after local midnight. With 28,800,000 (08:00) at 09:00, the time
     * has passed, so tomorrow 08:00 is returned. At 07:45 with a 30-minute margin, 08:15 is not
     * before 08:00, so the result is also tomorrow.
     */
    public static DateTime getNextTimeOfDay(final long timeOfDay, final long msIntoTheFuture){
        final DateTime now = DateTime.now();
        final long nowMs = now.getMillis();
        final long midnightMs = now.withTimeAtStartOfDay().getMillis();
        final long timeMs = midnightMs + timeOfDay;

        // Is 'now' after (or equal to 'timeMs')? Consider also any margin, add 'msIntoTheFuture'
        final long nextTimeMs = nowMs + msIntoTheFuture >= timeMs
                                // yes -> add one day to 'timeMs'
                                ? timeMs + DateUtilities.getDaysInMilliseconds(1)
                                // no -> just give it as-is!
                                : timeMs;

        return new DateTime(nextTimeMs);
    }

    public static DateTime getFirstDayOfCurrentMonth(){
        return getFirstDayOfMonth(DateTime.now());
    }

    public static DateTime getFirstDayOfMonth(final Date date){
        return getFirstDayOfMonth(new DateTime(date));
    }

    /**
     * Sets the day of month to 1 and keeps the time of day, so 15:30 on the 20th becomes 15:30 on
     * the 1st.
     */
    public static DateTime getFirstDayOfMonth(final DateTime dateTime){
        return dateTime.dayOfMonth().withMinimumValue();
    }

    public static DateTime getLastDayOfCurrentMonth(){
        return getLastDayOfMonth(DateTime.now());
    }

    public static DateTime getLastDayOfMonth(final Date date){
        return getLastDayOfMonth(new DateTime(date));
    }

    /**
     * Moves to the month's last day and then to the midnight after it, which is the first instant
     * of the next month.
     */
    public static DateTime getLastDayOfMonth(final DateTime dateTime){
        return getEndOfDay(dateTime.dayOfMonth().withMaximumValue());
    }

    public static DateTime getJustBeforeEndOfCurrentMonth(){
        return getJustBeforeEndOfMonth(DateTime.now());
    }

    /**
     * One second before the next month begins; in a 30-day month this is 23:59:59 on the 30th.
     */
    public static DateTime getJustBeforeEndOfMonth(final DateTime dateTime){
        return getJustBeforeEndOfDay(dateTime.dayOfMonth().withMaximumValue());
    }

    /**
     * Compares only hour and minute, so 00:00:45 counts as midnight; null is not midnight.
     */
    public static boolean isMidnight(final LocalTime localTime){
        if(localTime == null){
            return false;
        }

        return localTime.getHourOfDay() == 0
                && localTime.getMinuteOfHour() == 0;
    }

    /**
     * The count of whole days sets the size. An interval of 3 days gives start, start+1 and
     * start+2, and 1 day gives just the start. Exactly 2 days gives the start and the interval's
     * end instant. Under 24 hours gives an empty array.
     */
    public static Date[] getDates(final Interval interval) {
        final DateTime intervalStart = interval.getStart();
        final int nDays = Days.daysIn(interval).getDays();
        if(nDays == 2) {
            // Interval only contains start and end
            return new Date[]{interval.getStart().toDate(), interval.getEnd().toDate()};
        }else {
            final Date[] dates = new Date[nDays];
            if (nDays > 0) {
                dates[0] = intervalStart.toDate();
            }
            for (int i = 1; i < nDays; ++i) {
                dates[i] = intervalStart.plusDays(i).toDate();
            }
            return dates;
        }
    }
}
