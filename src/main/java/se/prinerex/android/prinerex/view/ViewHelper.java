package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.expense.ExpenseData;
import se.prinerex.android.prinerex.data.expense.ExpenseOrigin;
import se.prinerex.android.prinerex.data.general.AdditionalCode;
import se.prinerex.android.prinerex.data.general.ICategorizedType;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.mileage.MileageReimbursementData;
import se.prinerex.android.prinerex.data.multi.MultiReportEntry;
import se.prinerex.android.prinerex.data.summarization.SummarizedReport;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.data.time.TimeLogData;
import se.prinerex.android.prinerex.data.time.TimeLogTime;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.util.Utilities;
import se.prinerex.android.prinerex.view.font.CustomTypeface;
import se.prinerex.android.prinerex.view.font.CustomTypefaceSpan;

/**
 * A class for general helper methods when something needs to be done within the view layer of the application.
 */
public class ViewHelper {

    private ViewHelper() {
    }

    /**
     * Checks what time reporting state a indicating view object should be put in based on whether or not it has met it's
     * expected reporting.
     *
     * @param data
     *            The data object for the implementation.
     * @return 0 when there is no data or the expected reporting is not completed, 1 when it is completed and 2 when it is
     *         exceeded.
     */
    public static int getStatusIndicatingViewState(IScheduledTime data) {
        // Also returns 0 for missing data, so callers need no null check.
        if (data == null) {
            return 0;
        }

        if (data.hasCompletedExpectedReporting()) {
            // Exceeded is checked only after completion, so exceeded without completed still gives
            // 0.
            if (data.hasExceededExpectedReporting()) {
                return 2;
            }
            return 1;
        }
        return 0;
    }

    /**
     * Formats a summarized report to be viewed by the user by updating the view holder fields.
     *
     * @param lucalization
     *            The Lucalization instance.
     * @param drawables
     *            The time reporting state drawables.
     * @param summarizedReport
     *            The summarized report data.
     * @param viewHolder
     *            The view holder.
     */
    public static void showSummarizedReport(Lucalization lucalization, TimeReportingStateDrawables drawables, SummarizedReport summarizedReport,
                                            SummarizedReportViewHolder viewHolder) {
        // The computed format is cached on the report and reused as is, even when other
        // lucalization or drawables are passed. Associated data of any other type is replaced.
        if (summarizedReport.hasAssociatedData()) {
            Object associatedData = summarizedReport.getAssociatedData();
            if (associatedData instanceof SummarizedReportFormat) {
                showSummarizedReport((SummarizedReportFormat) associatedData, viewHolder);
                return;
            }
        }

        SummarizedReportFormat format = new SummarizedReportFormat(lucalization, drawables);
        format.process(summarizedReport, false);
        summarizedReport.setAssociatedData(format);
        showSummarizedReport(format, viewHolder);
    }

    /**
     * Formats a summarized report format to be viewed by the user by updating fields of a view holder.
     *
     * @param format
     *            The summarized report format.
     * @param holder
     *            The view holder.
     */
    public static void showSummarizedReport(SummarizedReportFormat format, SummarizedReportViewHolder holder) {
        // Every field below is either shown or hidden on each call, so a recycled holder keeps
        // nothing from an earlier report.
        holder.startProcessingViews();

        if (format.showTime) {
            holder.show(holder.totalTimeTextView);
            holder.totalTimeTextView.setText(format.totalTime);
            if (holder.statusIndicator) {
                // getCompoundDrawables returns left, top, right and bottom. Index 2 is the right
                // drawable, the only slot used here.
                Drawable[] drawables = holder.totalTimeTextView.getCompoundDrawables();
                if (format.timeReportingState == null || format.timeReportingStateDrawables == null) {
                    // Drawables are cleared only when a right one is present, which avoids
                    // needless relayouts.
                    if (drawables != null && drawables.length == 4 && drawables[2] != null) {
                        holder.totalTimeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                } else {
                    Drawable rightDrawable = format.timeReportingStateDrawables.getDrawable(format.timeReportingState);
                    // The drawable is compared by identity and reset only when a different
                    // instance is needed.
                    if (drawables == null || drawables.length != 4 || drawables[2] != rightDrawable) {
                        holder.totalTimeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                    }
                }
            }
        } else {
            holder.hide(holder.totalTimeTextView);
        }

        if (format.showDrivingDistance) {
            holder.show(holder.totalDrivingDistanceTextView);
            holder.totalDrivingDistanceTextView.setText(format.totalDrivingDistance);
        } else {
            holder.hide(holder.totalDrivingDistanceTextView);
        }

        if (format.showOutlayPrice) {
            holder.show(holder.totalOutlayPriceTextView);
            holder.totalOutlayPriceTextView.setText(format.totalOutlayPrice);
        } else {
            holder.hide(holder.totalOutlayPriceTextView);
        }

        if (format.showOtherOutlays) {
            holder.show(holder.reportedOtherOutlaysTextView);
            holder.reportedOtherOutlaysTextView.setText(format.reportedOtherOutlays);
        } else {
            holder.hide(holder.reportedOtherOutlaysTextView);
        }

        if (format.showExpenses) {
            holder.show(holder.reportedExpensesTextView);
            holder.reportedExpensesTextView.setText(format.reportedExpenses);
        } else {
            holder.hide(holder.reportedExpensesTextView);
        }
    }

    /**
     * Sets up a edit text view for proper reporting description changes.
     * <p>
     * Might actually update/set the hint of the edit text view.
     * </p>
     *
     * @param editTextView
     *            The edit text view.
     * @param categorizedType
     *            The associated categorized type, if any.
     * @param lucalization
     *            The Lucalization instance.
     * @param defaultStringIndex
     *            The default string index to use when the categorized type has no reporting description.
     */
    public static void setupReportingDescription(EditText editTextView, ICategorizedType categorizedType, Lucalization lucalization, int defaultStringIndex) {
        if (editTextView == null) {
            return;
        }

        // Captured once at setup. A later height above this minimum is taken to mean the text or
        // hint wraps onto several lines.
        final int initialHeight = ViewCompat.getMinimumHeight(editTextView);
        final int initialGravity = editTextView.getGravity();

        // The layout listener lives on the tree observer, so it holds the view only weakly and
        // stops once the view is collected.
        final WeakReference<EditText> editTextViewReference = new WeakReference<>(editTextView);

        editTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                EditText editTextView = editTextViewReference.get();
                if (editTextView == null) {
                    return;
                }

                // The tag works as a one-shot request. True means gravity must be re-checked after
                // the next layout, and it is cleared to null once handled. False, null or a
                // non-Boolean tag leaves gravity untouched.
                Object flagTagObject = editTextView.getTag(R.id.reporting_description_edit_text_tag);
                if (flagTagObject != null && flagTagObject instanceof Boolean) {
                    if (!((Boolean) flagTagObject)) {
                        return;
                    }
                    editTextView.setTag(R.id.reporting_description_edit_text_tag, null);
                    processPotentialGravityChange(editTextView, initialHeight, initialGravity);
                }
            }
        });

        editTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only emptying the text matters, since the hint then shows and the height may
                // change back.
                if (!ViewUtilities.hasContent(editable)) {
                    EditText editTextView = editTextViewReference.get();
                    if (editTextView == null) {
                        return;
                    }
                    // Gravity is checked at once and again after the next layout, when the new
                    // height is known.
                    editTextView.setTag(R.id.reporting_description_edit_text_tag, true);
                    processPotentialGravityChange(editTextView, initialHeight, initialGravity);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });

        // Set before the hint is shown so the first layout always evaluates gravity.
        editTextView.setTag(R.id.reporting_description_edit_text_tag, true);
        if (categorizedType != null) {
            showReportingDescription(editTextView, categorizedType, lucalization, defaultStringIndex);
        }
    }

    /**
     * Top-left gravity keeps wrapped text readable. For example, a 48 px minimum and a 96 px
     * height give top-left; a 48 px height restores the initial gravity.
     */
    private static void processPotentialGravityChange(EditText editTextView, int initialHeight, int initialGravity) {
        if (editTextView.getHeight() > initialHeight) {
            ViewUtilities.setGravity(editTextView, Gravity.TOP | Gravity.LEFT);
        } else {
            ViewUtilities.setGravity(editTextView, initialGravity);
        }
    }

    /**
     * Shows reporting description for an edit text view.
     * <p>
     * Might actually update/set the hint of the edit text view.
     * </p>
     *
     * @param editTextView
     *            The edit text view.
     * @param categorizedType
     *            The associated categorized type, if any.
     * @param lucalization
     *            The Lucalization instance.
     * @param defaultStringIndex
     *            The default string index to use when no reporting description is available.
     */
    public static void showReportingDescription(EditText editTextView, ICategorizedType categorizedType, Lucalization lucalization, int defaultStringIndex) {
        if (editTextView == null) {
            return;
        }

        // A null categorized type, or one without a description, falls back to the default string
        // index.
        String reportingDescription = categorizedType != null ? categorizedType.getReportingDescription() : null;
        CharSequence currentHint = editTextView.getHint();

        if (StringUtilities.hasContent(reportingDescription)) {
            editTextView.setHint(reportingDescription);
        } else {
            editTextView.setHint(lucalization.s(defaultStringIndex));
        }

        // Only a changed hint re-arms the flag and requests layout, so the layout listener
        // re-checks gravity with the new height.
        if (!Utilities.safeEquals(currentHint, editTextView.getHint())) {
            editTextView.setTag(R.id.reporting_description_edit_text_tag, true);
            editTextView.requestLayout();
        }
    }

    /**
     * Retrieves a formatted collapsed description of a multi time report entry.
     *
     * @param context
     *            The Context instance.
     * @param lucalization
     *            The Lucalization instance.
     * @param entry
     *            The multi time report entry.
     * @param builder
     *            The builder to reuse, if any.
     * @param boldPrimaryFont
     *            Whether or not to bold the primary font.
     * @return The formatted collapsed description.
     */
    public static CharSequence getCollapsedDescription(Context context, Lucalization lucalization, MultiReportEntry entry, SpannableStringBuilder builder,
                                                       boolean boldPrimaryFont) {
        // Type 1 formats time log data, 3 expense data, and 2 and 4 both read mileage
        // reimbursement data. Any other type returns null, which callers must handle.
        switch (entry.getType()) {
            case MultiReportEntry.ENTRY_TYPE_TIME_LOG:
                return getCollapsedDescription(context, lucalization, entry.getTimeLogData(), builder, boldPrimaryFont);
            case MultiReportEntry.ENTRY_TYPE_MILEAGE_REIMBURSEMENT:
                return getCollapsedMileageReimbursementDescription(context, lucalization, entry.getMileageReimbursementData(), builder, boldPrimaryFont);
            case MultiReportEntry.ENTRY_TYPE_EXPENSE:
                return getCollapsedDescription(context, lucalization, entry.getExpenseData(), builder, boldPrimaryFont);
            case MultiReportEntry.ENTRY_TYPE_OTHER_OUTLAY:
                return getCollapsedOtherOutlayDescription(context, lucalization, entry.getMileageReimbursementData(), builder, boldPrimaryFont);
        }

        return null;
    }

    /**
     * Retrieves a formatted collapsed description of a time log data entry.
     *
     * @param context
     *            The Context instance.
     * @param lucalization
     *            The Lucalization instance.
     * @param timeLogData
     *            The time log data entry.
     * @param builder
     *            The builder to reuse, if any.
     * @param boldPrimaryFont
     *            Whether or not to bold the primary font.
     * @return The formatted collapsed description.
     */
    public static CharSequence getCollapsedDescription(Context context, Lucalization lucalization, TimeLogData timeLogData,
                                                       SpannableStringBuilder builder, boolean boldPrimaryFont) {
        // A passed builder is appended to, not cleared, and the same instance is returned. Callers
        // reusing one must clear it first.
        if (builder == null) {
            builder = new SpannableStringBuilder();
        }

        TimeLogTime time = timeLogData.getTime();
        // TIME_TYPE_DETAILED shows a start to end range, with a placeholder string for a missing side. If
        // neither side is specified, no time text is added. Other types show the elapsed duration.
        if (time.getType() == TimeLogTime.TIME_TYPE_DETAILED) {
            boolean hasSpecifiedStartTime = time.hasSpecifiedStartTime();
            boolean hasSpecifiedEndTime = time.hasSpecifiedEndTime();

            if (hasSpecifiedStartTime || hasSpecifiedEndTime) {
                // Each styled fragment gets a new span instance, because setting one span object
                // again on a Spannable moves it instead of adding a second one.
                ViewUtilities.append(builder, hasSpecifiedStartTime ? lucalization.d(L.shortClock_dateFormat, time.getStartDateTime().toDate()) : lucalization.s(L.time_placeholder),
                                     boldPrimaryFont ? new CustomTypefaceSpan(context, CustomTypeface.PRIMARY_MEDIUM) : new StyleSpan(Typeface.BOLD),
                                     Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
                builder.append(lucalization.s(L.multiReporting_timeSeparator));
                builder.append(" ");
                ViewUtilities.append(builder, hasSpecifiedEndTime ? lucalization.d(L.shortClock_dateFormat, time.getEndDateTime().toDate()) : lucalization.s(L.time_placeholder),
                                     boldPrimaryFont ? new CustomTypefaceSpan(context, CustomTypeface.PRIMARY_MEDIUM) : new StyleSpan(Typeface.BOLD),
                                     Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            CharSequence formattedTime = MiscellaneousFormatter.getFormattedElapsedHoursString(lucalization, time.getDuration());
            ViewUtilities.append(builder, formattedTime,
                                 boldPrimaryFont ? new CustomTypefaceSpan(context, CustomTypeface.PRIMARY_MEDIUM) : new StyleSpan(Typeface.BOLD),
                                 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (timeLogData.hasPayTypeName()) {
            builder.append(" (");
            builder.append(timeLogData.getPayTypeName());
            builder.append(")");
        }

        JobOrderDescriptor descriptor = timeLogData.getJobOrderDescriptor();
        // The job order is appended only for a full descriptor.
        if (descriptor.isFullDescriptor()) {
            builder.append(" ");
            builder.append(lucalization.s(L.multiReporting_reportedOn));
            builder.append(" ");
            ViewUtilities.append(builder, lucalization.f(L.descriptiveID_name_format, descriptor.getDescriptiveID(), descriptor.getName()),
                                 boldPrimaryFont ? new CustomTypefaceSpan(context, CustomTypeface.PRIMARY_MEDIUM) : new StyleSpan(Typeface.BOLD),
                                 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    /**
     * Retrieves a formatted collapsed description of a mileage reimbursement data entry.
     *
     * @param context
     *            The Context instance.
     * @param lucalization
     *            The Lucalization instance.
     * @param mileageReimbursementData
     *            The multi time report mileage reimbursement entry.
     * @param builder
     *            The builder to reuse, if any.
     * @param boldPrimaryFont
     *            Whether or not to bold the primary font.
     * @return The formatted collapsed description.
     */
    public static CharSequence getCollapsedMileageReimbursementDescription(Context context, Lucalization lucalization,
                                                                           MileageReimbursementData mileageReimbursementData,
                                                                           SpannableStringBuilder builder, boolean boldPrimaryFont) {
        if (builder == null) {
            builder = new SpannableStringBuilder();
        }

        ViewUtilities.append(builder,
                             MiscellaneousFormatter.getDrivingDistanceString(lucalization, mileageReimbursementData.getDrivingDistance()),
                             boldPrimaryFont ? new CustomTypefaceSpan(context, CustomTypeface.PRIMARY_MEDIUM) : new StyleSpan(Typeface.BOLD),
                             Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The name is appended only when an outlay type is set and its name has content.
        if (mileageReimbursementData.hasOutlayType()) {
            String outlayTypeName = mileageReimbursementData.getOutlayTypeName();
            if (StringUtilities.hasContent(outlayTypeName)) {
                builder.append(" (");
                builder.append(outlayTypeName);
                builder.append(")");
            }
        }

        return builder;
    }

    /**
     * Retrieves a formatted collapsed description of a expense data entry.
     *
     * @param context
     *            The Context instance.
     * @param lucalization
     *            The Lucalization instance.
     * @param expenseData
     *            The multi time report expense entry.
     * @param builder
     *            The builder to reuse, if any.
     * @param boldPrimaryFont
     *            Whether or not to bold the primary font.
     * @return The formatted collapsed description.
     */
    public static CharSequence getCollapsedDescription(Context context, Lucalization lucalization, ExpenseData expenseData, SpannableStringBuilder builder,
                                                       boolean boldPrimaryFont) {
        if (builder == null) {
            builder = new SpannableStringBuilder();
        }

        ExpenseOrigin origin = expenseData.getOrigin();
        ViewUtilities.append(builder, MiscellaneousFormatter.getAmount(lucalization, expenseData.getQuantity(), origin.getArticleUnit()),
                             boldPrimaryFont ? new CustomTypefaceSpan(context, CustomTypeface.PRIMARY_MEDIUM) : new StyleSpan(Typeface.BOLD),
                             Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" ");
        builder.append(origin.getArticleName());

        if (expenseData.hasAdditionalCode()) {
            AdditionalCode additionalCode = expenseData.getAdditionalCode();
            builder.append(" - ");
            builder.append(additionalCode.getName());
        }

        return builder;
    }

    /**
     * Retrieves a formatted collapsed description of a other outlay mileage reimbursement data entry.
     *
     * @param context
     *            The Context instance.
     * @param lucalization
     *            The Lucalization instance.
     * @param mileageReimbursementData
     *            The multi time report mileage reimbursement entry.
     * @param builder
     *            The builder to reuse, if any.
     * @param boldPrimaryFont
     *            Whether or not to bold the primary font.
     * @return The formatted collapsed description.
     */
    public static CharSequence getCollapsedOtherOutlayDescription(Context context, Lucalization lucalization, MileageReimbursementData mileageReimbursementData,
                                                                  SpannableStringBuilder builder, boolean boldPrimaryFont) {
        if (builder == null) {
            builder = new SpannableStringBuilder();
        }

        ViewUtilities.append(builder,
                             MiscellaneousFormatter.getAmount(lucalization, mileageReimbursementData.getQuantity(), mileageReimbursementData.getOutlayTypeUnit()),
                             boldPrimaryFont ? new CustomTypefaceSpan(context, CustomTypeface.PRIMARY_MEDIUM) : new StyleSpan(Typeface.BOLD),
                             Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Unlike the mileage description, no outlay type check is made; only the name's content
        // decides.
        String outlayTypeName = mileageReimbursementData.getOutlayTypeName();
        if (StringUtilities.hasContent(outlayTypeName)) {
            builder.append(" (");
            builder.append(outlayTypeName);
            builder.append(")");
        }

        return builder;
    }

    /**
     * Returns the given state unchanged.
     *
     * @param state
     *            The state.
     * @return The same state.
     */
    public static int getStatusIndicatingViewState(int state) {
        // Returns the state unchanged, so callers can pass a precomputed state through the same
        // method name.
        return state;
    }
}
