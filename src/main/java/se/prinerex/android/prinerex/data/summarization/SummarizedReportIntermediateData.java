/*
 * Accumulates running totals from a series of ISummarizable items through process, then turns them
 * into one SummarizedReport with buildReport. process chooses a branch by runtime type: time logs
 * add their duration and can extend a scheduled time, outlays add price, and default-variant
 * mileage reimbursements add distance. Other mileage variants and expenses are counted as
 * metadata. For those two groups, it remembers the first type or article and keeps summing
 * quantity only while every item shares it. buildReport can then emit detailed metadata for a
 * single kind, or count-only metadata for mixed kinds.
 */
package se.prinerex.android.prinerex.data.summarization;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.general.QuantifiableMetadata;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.model.derived.ISummarizable;
import se.prinerex.android.prinerex.data.model.derived.SummarizedExpense;
import se.prinerex.android.prinerex.data.model.derived.SummarizedMileageReimbursement;
import se.prinerex.android.prinerex.data.model.derived.SummarizedOutlay;
import se.prinerex.android.prinerex.data.model.derived.SummarizedTimeLog;
import se.prinerex.android.prinerex.data.time.DefaultScheduledTime;
import se.prinerex.android.prinerex.data.time.IScheduledTime;

/**
 * Helper class, for monitoring the intermediate data needed to, ultimately, build a {@link SummarizedReport}.
 */
final class SummarizedReportIntermediateData {
    /**
     * Running totals start at zero and are only increased by process.
     */
    int timeLogCount = 0;
    int absenceCount = 0;
    long reportedAbsenceTime = 0L;
    long reportedTime = 0L;
    int outlayCount = 0;
    double totalOutlayPrice = 0;
    int mileageReimbursementCount = 0;
    double totalDrivingDistance = 0.0D;

    // something resembling meta data
    int otherOutlayCount = 0;
    double otherOutlayQuantity = 0.0D;
    /**
     * -1 marks that no other-outlay type has been recorded yet; the first item's ID, name and unit
     * replace it.
     */
    long otherOutlayTypeID = -1L;
    String otherOutlayTypeName = null;
    String otherOutlayUnit = null;
    /**
     * Stays true while every other outlay so far has the first recorded type ID; once false,
     * quantity stops accumulating.
     */
    boolean exclusiveOtherOutlay = true;

    int expenseCount = 0;
    double expenseQuantity = 0.0D;
    long expenseArticleID = -1L;
    String expenseArticleName = null;
    String expenseArticleUnit = null;
    boolean exclusiveExpense = true;

    /**
     * Items of any other runtime type fall through every branch and are ignored. scheduledTime may
     * be null.
     */
    void process(final ISummarizable summarizable, final DefaultScheduledTime scheduledTime) {
        if (summarizable instanceof SummarizedTimeLog) {
            final SummarizedTimeLog timeLog = (SummarizedTimeLog) summarizable;
            final long reportedTime = timeLog.getDuration();
            // Absence durations also go into reportedTime, which is why SummarizedReport subtracts
            // them to get time-log time.
            this.reportedTime += reportedTime;
            if (timeLog.isAbsence()) {
                this.absenceCount++;
                this.reportedAbsenceTime += reportedTime;
            } else {
                this.timeLogCount++;
            }
            // update "scheduled time" (NOTE: can be *null*)
            if (scheduledTime != null) {
                // Only time logs touch the scheduled time, passing both the duration and the break
                // duration.
                scheduledTime.append(reportedTime, timeLog.getBreakDuration());
            }
        } else if (summarizable instanceof SummarizedOutlay) {
            final SummarizedOutlay outlay = (SummarizedOutlay) summarizable;
            this.totalOutlayPrice += outlay.getPrice();
            this.outlayCount++;
        } else if (summarizable instanceof SummarizedMileageReimbursement) {
            final SummarizedMileageReimbursement mileageReimbursement = (SummarizedMileageReimbursement) summarizable;
            final int variant = mileageReimbursement.getVariant();
            // variant 0: plain mileage reimbursement, anything else counts as an other outlay
            if (variant == MileageReimbursement.VARIANT_DEFAULT) {
                this.totalDrivingDistance += mileageReimbursement.getDrivingDistance();
                this.mileageReimbursementCount++;
            } else {
                // The quantity is added before the ID check. For types 5, 5 and 7, all three
                // quantities are summed before exclusiveness turns off, and the count reaches 3.
                if (this.exclusiveOtherOutlay) {
                    this.otherOutlayQuantity += mileageReimbursement.getQuantity();
                    final long typeID = mileageReimbursement.getOutlayTypeID();
                    if (this.otherOutlayTypeID == -1L) {
                        this.otherOutlayTypeID = typeID;
                        this.otherOutlayTypeName = mileageReimbursement.getOutlayTypeName();
                        this.otherOutlayUnit = mileageReimbursement.getUnit();
                    } else if (this.otherOutlayTypeID != typeID) {
                        // turn off exclusive
                        this.exclusiveOtherOutlay = false;
                    }
                }
                this.otherOutlayCount++;
            }
        } else if (summarizable instanceof SummarizedExpense) {
            if (this.exclusiveExpense) {
                final SummarizedExpense expense = (SummarizedExpense) summarizable;
                this.expenseQuantity += expense.getQuantity();
                final long articleID = expense.getArticleID();
                if (this.expenseArticleID == -1L) {
                    this.expenseArticleID = articleID;
                    this.expenseArticleName = expense.getArticleName();
                    this.expenseArticleUnit = expense.getArticleUnit();
                } else if (this.expenseArticleID != articleID) {
                    // turn off exclusive
                    this.exclusiveExpense = false;
                }
            }
            // Counted whether or not the expense matched the first article, so the count always
            // covers every expense.
            this.expenseCount++;
        }
    }

    /**
     * absenceCount is not checked, so input consisting only of absences gives false.
     */
    boolean hasProcessedData() {
        return this.timeLogCount > 0 || this.outlayCount > 0 || this.mileageReimbursementCount > 0
                || this.otherOutlayCount > 0 || this.expenseCount > 0;
    }

    /**
     * @param date              the result report date
     * @param reportElementId   the result report element id
     * @param nullableSchedTime the result report scheduled time (can be *null*)
     */
    SummarizedReport buildReport(final DateTime date, final int reportElementId, final IScheduledTime nullableSchedTime) {
        // (yes, we need to build the meta data...)
        final QuantifiableMetadata otherOutlaysMetadata = this.otherOutlayCount > 0 ?
                this.exclusiveOtherOutlay ? new QuantifiableMetadata(this.otherOutlayCount, this.otherOutlayTypeName, this.otherOutlayUnit, this.otherOutlayQuantity)
                        : new QuantifiableMetadata(this.otherOutlayCount)
                : new QuantifiableMetadata();
        // Same three-way choice as for other outlays: a count of 0 gives empty metadata, a single
        // article gives full metadata, and mixed articles give count-only metadata. For example,
        // two expenses of article 12 with quantities 1.5 and 2 give count 2, that article's name
        // and unit, and quantity 3.5.
        final QuantifiableMetadata expensesMetadata = this.expenseCount > 0 ?
                this.exclusiveExpense ? new QuantifiableMetadata(this.expenseCount, this.expenseArticleName, this.expenseArticleUnit, this.expenseQuantity)
                        : new QuantifiableMetadata(this.expenseCount)
                : new QuantifiableMetadata();

        // reportedTime is passed as the total reported time, absence time included, and the
        // scheduled time may be null.
        return new SummarizedReport(date, reportElementId, nullableSchedTime, this.timeLogCount, this.absenceCount,
                this.reportedAbsenceTime, this.reportedTime, this.outlayCount, this.totalOutlayPrice,
                this.mileageReimbursementCount, this.totalDrivingDistance, otherOutlaysMetadata, expensesMetadata);
    }
}
