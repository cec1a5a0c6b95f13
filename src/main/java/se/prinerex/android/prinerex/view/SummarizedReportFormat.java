/*
 * Turns a SummarizedReport into display-ready texts and visibility flags for a summary row.
 * Callers build one instance with a Lucalization and state drawables, call process for each
 * report, and then read the public show flags and text fields. The number formats for driving
 * distance and quantities are created lazily from the selected locale on first use and reused
 * across process calls, unless they are passed to the second constructor.
 */
package se.prinerex.android.prinerex.view;

import java.text.NumberFormat;
import java.util.Locale;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.data.general.QuantifiableMetadata;
import se.prinerex.android.prinerex.data.summarization.SummarizedReport;
import se.prinerex.android.prinerex.data.time.IScheduledTime;

public class SummarizedReportFormat
{
   /**
    * Held only for callers to read; nothing in this class uses it.
    */
   public final TimeReportingStateDrawables timeReportingStateDrawables;

   private final Lucalization lucalization;
   /**
    * Read once at construction and used only to build the lazily created number formats.
    */
   private final Locale locale;

   /**
    * Null until first needed unless injected; the getters at the end fill them on demand.
    */
   private NumberFormat _mileageReimbursementDecimalFormat;
   private NumberFormat _quantityFormat;

   /**
    * Each process call overwrites these flags. A text field is only assigned when its flag becomes
    * true, so while its flag is false it may still hold a previous report's value.
    */
   public boolean showTime;
   public boolean showDrivingDistance;
   public boolean showOutlayPrice;
   public boolean showOtherOutlays;
   public boolean showExpenses;
   public boolean empty;

   /**
    * Assigned only in the scheduled-time branch of process; other paths leave the prior value,
    * which is null on a fresh instance.
    */
   public Integer timeReportingState;
   public CharSequence totalTime;
   public CharSequence totalDrivingDistance;
   public String totalOutlayPrice;
   public CharSequence reportedOtherOutlays;
   public CharSequence reportedExpenses;

   public SummarizedReportFormat(Lucalization lucalization, TimeReportingStateDrawables timeReportingStateDrawables)
   {
      this.lucalization = lucalization;
      this.locale = lucalization.getSelectedLocale();
      this.timeReportingStateDrawables = timeReportingStateDrawables;
   }
   
   /**
    * Lets callers share ready-made formats between instances. Passing null for either format still
    * falls back to the lazily built locale format.
    */
   public SummarizedReportFormat(Lucalization lucalization,
                                 TimeReportingStateDrawables timeReportingStateDrawables,
                                 NumberFormat mileageReimbursementDecimalFormat,
                                 NumberFormat quantityFormat)
   {
      this.lucalization = lucalization;
      this.locale = lucalization.getSelectedLocale();
      this.timeReportingStateDrawables = timeReportingStateDrawables;
      _mileageReimbursementDecimalFormat = mileageReimbursementDecimalFormat;
      _quantityFormat = quantityFormat;
   }
   
   /**
    * Sets every show flag on each call and derives empty last from the five flags, so the sections
    * must be evaluated before that final line.
    */
   public void process(SummarizedReport summarizedReport, boolean showScheduledTime)
   {
      // Time is shown when scheduled time is requested and present, or when any time was reported.
      // For example, showScheduledTime false with no reported time hides the section even if a
      // schedule exists.
      if ((showScheduledTime && summarizedReport.hasScheduledTime()) || summarizedReport.hasReportedTime()) {
         this.showTime = true;
      
         CharSequence reportedTime;
         // Checks hasExpectedTime rather than hasScheduledTime, so a report with a schedule but no
         // expected time falls through to the plain elapsed reported hours.
         if (showScheduledTime && summarizedReport.hasExpectedTime()) {
            IScheduledTime scheduledTime = summarizedReport.getScheduledTime();
            this.timeReportingState = ViewHelper.getStatusIndicatingViewState(scheduledTime);
            reportedTime = MiscellaneousFormatter.getFormattedReportedTimeString(lucalization, scheduledTime);
         } else {
            reportedTime = MiscellaneousFormatter.getFormattedElapsedHoursString(lucalization, summarizedReport.getTotalReportedTime());
         }

         // With absence only, the single-argument onlyAbsence format wraps the time. Otherwise the
         // absence hours are passed as a second argument to the timeAndAbsence format.
         if (summarizedReport.hasReportedAbsences()) {
            if (summarizedReport.hasOnlyReportedAbsence()) {
               this.totalTime = lucalization.f(L.summary_timeAndAbsence_onlyAbsence_format, reportedTime);
            } else {
               CharSequence absenceTime = MiscellaneousFormatter.getFormattedElapsedHoursString(lucalization, summarizedReport.getReportedAbsenceTime());
               this.totalTime = lucalization.f(L.summary_timeAndAbsence_format, reportedTime, absenceTime);
            }
         } else {
            this.totalTime = reportedTime;
         }
      } else {
         this.showTime = false;
      }

      if (summarizedReport.hasReportedMileageReimbursements()) {
         this.showDrivingDistance = true;
         // The first report with mileage builds the cached distance format through the lazy
         // getter.
         this.totalDrivingDistance = MiscellaneousFormatter.getDrivingDistanceString(lucalization, getMileageReimbursementDecimalFormat(), summarizedReport.getTotalDrivingDistance());
      } else {
         this.showDrivingDistance = false;
      }

      if (summarizedReport.hasReportedOutlays()) {
         this.showOutlayPrice = true;
         // Currency formatting is delegated to Lucalization and needs no cached NumberFormat.
         this.totalOutlayPrice = lucalization.getCurrencyString(summarizedReport.getTotalOutlayPrice());
      } else {
         this.showOutlayPrice = false;
      }

      // The metadata is dereferenced without a null check, so the report must return non-null
      // metadata here and for expenses below.
      QuantifiableMetadata otherOutlaysMetadata = summarizedReport.getOtherOutlaysMetadata();
      if (otherOutlaysMetadata.hasData()) {
         this.showOtherOutlays = true;
         // Other outlays and expenses share one quantity format instance.
         this.reportedOtherOutlays = MiscellaneousFormatter.formatQuantifiableMetadata(lucalization, otherOutlaysMetadata, getQuantityFormat(), L.summary_otherOutlays_plural);
      } else {
         this.showOtherOutlays = false;
      }

      QuantifiableMetadata expensesMetadata = summarizedReport.getExpensesMetadata();
      if (expensesMetadata.hasData()) {
         this.showExpenses = true;
         this.reportedExpenses = MiscellaneousFormatter.formatQuantifiableMetadata(lucalization, expensesMetadata, getQuantityFormat(), L.summary_expenses_plural);
      } else {
         this.showExpenses = false;
      }

      // True only when all five sections are hidden, e.g. a report with no time, mileage, outlays,
      // other outlays or expenses.
      this.empty = !showTime && !showDrivingDistance && !showOutlayPrice && !showOtherOutlays && !showExpenses;
   }
   
   // Internal

   private NumberFormat getMileageReimbursementDecimalFormat()
   {
      // Built on the first call from the stored locale and cached for the lifetime of this
      // instance.
      if (_mileageReimbursementDecimalFormat == null) {
         _mileageReimbursementDecimalFormat = MiscellaneousFormatter.getMileageReimbursementDecimalFormat(locale);
      }
      return _mileageReimbursementDecimalFormat;
   }

   private NumberFormat getQuantityFormat()
   {
      if (_quantityFormat == null) {
         _quantityFormat = MiscellaneousFormatter.getDecimalFormat(locale);
      }
      return _quantityFormat;
   }
}
