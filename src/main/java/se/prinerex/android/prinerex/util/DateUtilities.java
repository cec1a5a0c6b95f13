/*
 * Millisecond time arithmetic around System.currentTimeMillis: unit conversions, Unix-second
 * conversions, elapsed or remaining time, and has-passed tests. Overloads without a now argument
 * read the clock and delegate to overloads that take an explicit now.
 */
package se.prinerex.android.prinerex.util;

import android.os.SystemClock;

import java.util.Date;

public class DateUtilities
{
   public static final int SECONDS_PER_MINUTE = 60;
   public static final int HOURS_PER_DAY = 24;
   public static final int MINUTES_PER_HOUR = 60;

   /**
    * The int constants above are compile-time constants, so they are set before these calls run; a
    * day works out to 24 * 60 * 60 * 1000 = 86,400,000.
    */
   public static final long MILLISECONDS_PER_DAY = DateUtilities.getDaysInMilliseconds(1);
   public static final long MILLISECONDS_PER_HOUR = DateUtilities.getHoursInMilliseconds(1);
   public static final long MILLISECONDS_PER_MINUTE = DateUtilities.getMinutesInMilliseconds(1);
   public static final long MILLISECONDS_PER_SECOND = DateUtilities.getSecondsInMilliseconds(1);

   private DateUtilities()
   {
   }

   /**
    * Integer division truncates: 1,999 ms gives 1 second.
    */
   public static long toUnixTimestamp(long javaTimestamp)
   {
      return javaTimestamp / 1000L;
   }

   public static long getRelativeTime(long offset)
   {
      return DateUtilities.getRelativeTime(System.currentTimeMillis(), offset);
   }

   public static long getElapsedTime(Date date)
   {
      return DateUtilities.getElapsedTime(date.getTime());
   }

   public static long getElapsedTime(long timestamp)
   {
      long now = System.currentTimeMillis();

      // A future timestamp reports 0 rather than a negative value.
      if (now < timestamp)
         return 0L;

      return DateUtilities.getElapsedTime(timestamp, now);
   }

   public static boolean hasTimestampPassed(long timestamp)
   {
      return timestamp < System.currentTimeMillis();
   }

   /**
    * A future timestamp is never passed; otherwise it must be older than now minus offset. With
    * now 10,000 and offset 3,000, timestamp 6,000 has passed and 8,000 has not.
    */
   public static boolean hasTimestampPassed(long timestamp, long offset)
   {
      long now = System.currentTimeMillis();

      if (timestamp > now)
         return false;

      return timestamp < (now - offset);
   }

   public static boolean hasTimePassed(long since, long duration)
   {
      return DateUtilities.hasTimePassed(since, System.currentTimeMillis(), duration);
   }

   public static long getDaysInMilliseconds(int days)
   {
      return days * DateUtilities.getHoursInMilliseconds(DateUtilities.HOURS_PER_DAY);
   }

   public static long getHoursInMilliseconds(int hours)
   {
      return hours * DateUtilities.getMinutesInMilliseconds(DateUtilities.MINUTES_PER_HOUR);
   }

   public static long getMinutesInMilliseconds(int minutes)
   {
      return minutes * DateUtilities.getSecondsInMilliseconds(DateUtilities.SECONDS_PER_MINUTE);
   }

   /**
    * A null since counts as passed, unlike a null date in hasDatePassed.
    */
   public static boolean hasTimePassed(Date since, long duration)
   {
      if (since == null)
         return true;

      return DateUtilities.hasTimePassed(since.getTime(), duration);
   }

   public static boolean hasDatePassed(Date date)
   {
      if (date == null)
         return false;

      return DateUtilities.hasTimestampPassed(date.getTime());
   }

   /**
    * Shifting the date back by offset makes this true offset ms early: date 10,000 with offset
    * 2,000 passes once now exceeds 8,000.
    */
   public static boolean hasDatePassed(Date date, long offset)
   {
      if (date == null)
         return false;

      return DateUtilities.hasTimestampPassed(date.getTime() - offset);
   }

   /**
    * Negative once the date has passed; a null date gives 0.
    */
   public static long getRemainingTime(Date date)
   {
      if (date == null)
         return 0L;

      long now = System.currentTimeMillis();
      return date.getTime() - now;
   }

   /**
    * Gives a base on the SystemClock.elapsedRealtime timeline, as Chronometer.setBase expects, so
    * the display starts at elapsedTime.
    */
   public static long getChronometerBase(long elapsedTime)
   {
      return SystemClock.elapsedRealtime() - elapsedTime;
   }

   /**
    * Equal dates return date2, since before is strict.
    */
   public static Date earlierDate(Date date1, Date date2)
   {
      if (date1 == null)
         return date2;

      if (date2 == null)
         return date1;

      return date1.before(date2) ? date1 : date2;
   }

   public static long getElapsedTime(long timestamp, long now)
   {
      return now - timestamp;
   }

   public static long getRelativeTime(long now, long offset)
   {
      return now + offset;
   }

   public static long getSecondsInMilliseconds(int seconds)
   {
      return seconds * 1000L;
   }

   /**
    * Inclusive: exactly duration elapsed counts as passed.
    */
   public static boolean hasTimePassed(long since, long now, long duration)
   {
      return (now - since) >= duration;
   }

   public static long toJavaTimestamp(long unixTimestamp)
   {
      return unixTimestamp * 1000L;
   }
}
