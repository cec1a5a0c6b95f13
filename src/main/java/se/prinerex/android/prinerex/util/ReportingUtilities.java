/*
 * Guards a time report against going over the day's scheduled hours: the confirm action either
 * runs at once or runs only after the user accepts a warning dialog. The overloads for time-log,
 * absence and multi-report data take out the day and total time, directly or through another
 * overload. They end in the form that takes a date and a duration, which performs the check. A
 * null source object or a null action silently drops the report.
 */
package se.prinerex.android.prinerex.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.data.absence.AbsenceData;
import se.prinerex.android.prinerex.data.multi.MultiReport;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.data.time.TimeLogData;
import se.prinerex.android.prinerex.data.time.TimeLogTime;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;

public class ReportingUtilities {

    private ReportingUtilities(){}

    public static void confirmReporting(final Context context,
                                        final Lucalization lucalization,
                                        final IScheduledTime iScheduledTime,
                                        final TimeLogData timeLogData,
                                        final Runnable onConfirmRunnable) {
        // A null source returns without running onConfirmRunnable, so nothing is reported.
        if (timeLogData == null) {
            return;
        }
        // Passes the time-log's getTime() value on to whichever overload matches its type.
        confirmReporting(context, lucalization, iScheduledTime, timeLogData.getTime(),
                         onConfirmRunnable);
    }

    public static void confirmReporting(final Context context,
                                        final Lucalization lucalization,
                                        final IScheduledTime iScheduledTime,
                                        final AbsenceData absenceData,
                                        final Runnable onConfirmRunnable) {
        if (absenceData == null) {
            return;
        }
        confirmReporting(context, lucalization, iScheduledTime, absenceData.getTime(),
                         onConfirmRunnable);
    }

    public static void confirmReporting(final Context context,
                                        final Lucalization lucalization,
                                        final IScheduledTime iScheduledTime,
                                        final TimeLogTime timeLogTime,
                                        final Runnable onConfirmRunnable) {
        if (timeLogTime == null) {
            return;
        }
        // The entry's day becomes the reporting date and its total time the duration.
        confirmReporting(context, lucalization, iScheduledTime, timeLogTime.getDay(),
                         timeLogTime.getTotalTime(), onConfirmRunnable);
    }

    public static void confirmReporting(final Context context,
                                        final Lucalization lucalization,
                                        final IScheduledTime iScheduledTime,
                                        final MultiReport multiReport,
                                        final Runnable onConfirmRunnable) {
        if (multiReport == null) {
            return;
        }
        confirmReporting(context, lucalization, iScheduledTime, multiReport.getDay(),
                         multiReport.getTotalTime(), onConfirmRunnable);
    }

    /**
     * Display a confirmation dialog if reporting the given time would result in exceeding the date's total scheduled hours
     *
     * @param context            The current context
     * @param lucalization       A localization helper
     * @param iScheduledTime     The scheduled time used to determine expected and already reported time
     * @param reportingDate      The date the report should be made on
     * @param duration           The time the user wants to report
     * @param onConfirmRunnable  The Runnable to run when the user decides to report
     */
    public static void confirmReporting(final Context        context,
                                        final Lucalization   lucalization,
                                        final IScheduledTime iScheduledTime,
                                        final DateTime       reportingDate,
                                        final long           duration,
                                        final Runnable       onConfirmRunnable){
        if(onConfirmRunnable == null){
            return;                                                                 // Non-sensible attempt to report
        }
        // Any condition that makes the comparison meaningless lets the action run. These are: no
        // context or schedule, a non-positive duration, a schedule without expected time, or a
        // report on another calendar day. The comparator ignores time of day, so 08:00 and 17:00
        // on the same date match.
        if(context == null ||
           iScheduledTime == null ||
           duration <= 0 ||
           !iScheduledTime.hasExpectedTime() ||
           DateTimeComparator.getDateOnlyInstance().compare(reportingDate, iScheduledTime.getDateTime()) != 0){
            onConfirmRunnable.run();                                            // Cannot determine if total time will exceed scheduled hours - no other option than to allow
        }else {
            // Adds the new duration to what is already reported on the scheduled day. Reaching the
            // expected time exactly still passes without a dialog. With 6 h reported and 8 h
            // expected, adding 2 h gives 8 h and the action runs; adding 3 h gives 9 h and the
            // dialog appears.
            final long totalTime = iScheduledTime.getReportedTime() + duration;
            final long expectedTime = iScheduledTime.getExpectedTime();

            if (totalTime <= expectedTime) {
                // Total time does not exceed expected time -> run onConfirm action and allow report!
                onConfirmRunnable.run();
            } else {
                // Total time exceeds limit -> Display a confirmation dialog

                final CharSequence durationString = MiscellaneousFormatter.getFormattedElapsedHoursString(lucalization, duration);
                // The overshoot shown to the user; with 9 h total and 8 h expected it is 1 h.
                final CharSequence exceedingTimeString = MiscellaneousFormatter.getFormattedElapsedHoursString(lucalization, totalTime - expectedTime);
                final CharSequence expectedTimeString = MiscellaneousFormatter.getFormattedElapsedHoursString(lucalization, expectedTime);

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setTitle(lucalization.s(L.scheduleDeviation_title));
                // The format arguments come in this order: the requested duration, the overshoot,
                // then the scheduled total.
                builder.setMessage(lucalization.f(L.scheduleDeviation_message_format, durationString, exceedingTimeString, expectedTimeString));

                // Only the positive button runs the action. Cancelling or dismissing the dialog in
                // any other way leaves the report unmade.
                builder.setPositiveButton(lucalization.s(L.dialog_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        onConfirmRunnable.run();
                    }
                });
                builder.setNegativeButton(lucalization.s(L.dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Do nothing
                    }
                });
                builder.create()
                       .show();
            }
        }
    }
}
