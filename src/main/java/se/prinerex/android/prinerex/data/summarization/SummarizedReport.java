/*
 * Carries one report's totals on top of the base Report fields: time-log and absence counts,
 * reported and absence time, outlay count and price, mileage reimbursement count and driving
 * distance, and metadata for other outlays and expenses. It also moves them through an Android
 * Parcel. The Parcel constructor reads these values in exactly the order writeToParcel writes
 * them, after the superclass has handled its own part, so the two methods must change together.
 * Both non-Parcel constructors leave the metadata fields non-null, which the outlay queries,
 * equals and hashCode dereference directly.
 */
package se.prinerex.android.prinerex.data.summarization;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.general.QuantifiableMetadata;
import se.prinerex.android.prinerex.data.time.IScheduledTime;

/**
 * Class representing a parcelable summary of a (regular) report.
 */
public class SummarizedReport extends Report {

    /**
     * Android rebuilds instances through this CREATOR, which hands the Parcel to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<SummarizedReport> CREATOR = new Parcelable.Creator<SummarizedReport>() {
        @Override
        public SummarizedReport createFromParcel(final Parcel source) {
            return new SummarizedReport(source);
        }

        @Override
        public SummarizedReport[] newArray(final int size) {
            return new SummarizedReport[size];
        }
    };

    /**
     * The Parcel must sit where writeToParcel started. super consumes the base fields first, then
     * the reads follow the write order: int, int, long, long, int, double, int, double, then two
     * parcelables. Swapping any two reads shifts and corrupts every value after them.
     */
    public SummarizedReport(final Parcel source) {
        super(source);

        timeLogCount = source.readInt();
        absenceCount = source.readInt();
        reportedAbsenceTime = source.readLong();
        totalReportedTime = source.readLong();
        outlayCount = source.readInt();
        totalOutlayPrice = source.readDouble();
        mileageReimbursementCount = source.readInt();
        totalDrivingDistance = source.readDouble();
        // readParcelable needs a class loader to resolve the stored QuantifiableMetadata class, so
        // this class's loader is passed for both reads.
        final ClassLoader classLoader = SummarizedReport.class.getClassLoader();
        otherOutlaysMetadata = source.readParcelable(classLoader);
        expensesMetadata = source.readParcelable(classLoader);
    }

    /**
     * Cstor for non-regular reports, i.e. reports not reflecting any reporting of time, but rather any other
     * type of outlay.
     *
     * @param date            the effective report date
     * @param reportElementId the report element id
     */
    public SummarizedReport(final DateTime date, final int reportElementId) {
        // Non-regular reports have no scheduled time, so the superclass gets null.
        super(date, reportElementId, null);
        // Chained assignment zeroes every counter at once; the next two lines do the same for
        // longs and doubles, and both metadata fields get empty instances.
        timeLogCount = mileageReimbursementCount = absenceCount = outlayCount = 0;
        reportedAbsenceTime = totalReportedTime = 0L;
        totalOutlayPrice = totalDrivingDistance = 0.0;
        otherOutlaysMetadata = new QuantifiableMetadata();
        expensesMetadata = new QuantifiableMetadata();
    }

    /**
     * Cstor for regular reports.
     */
    public SummarizedReport(final DateTime date, final int reportElementId, final IScheduledTime scheduledTime,
                            final int timeLogCount, final int absenceCount, final long reportedAbsenceTime,
                            final long totalReportedTime, final int outlayCount, final double totalOutlayPrice,
                            final int mileageReimbursementCount, final double totalDrivingDistance,
                            final QuantifiableMetadata otherOutlaysMetadata, final QuantifiableMetadata expensesMetadata) {
        super(date, reportElementId, scheduledTime);

        // Null metadata is replaced by an empty instance, so later calls such as
        // getTotalOutlayCount and equals never meet a null field.
        final QuantifiableMetadata _otherOutlays = otherOutlaysMetadata == null ? new QuantifiableMetadata() : otherOutlaysMetadata;
        final QuantifiableMetadata _expenses = expensesMetadata == null ? new QuantifiableMetadata() : expensesMetadata;

        this.timeLogCount = timeLogCount;
        this.absenceCount = absenceCount;
        this.reportedAbsenceTime = reportedAbsenceTime;
        this.totalReportedTime = totalReportedTime;
        this.outlayCount = outlayCount;
        this.totalOutlayPrice = totalOutlayPrice;
        this.mileageReimbursementCount = mileageReimbursementCount;
        this.totalDrivingDistance = totalDrivingDistance;
        this.otherOutlaysMetadata = _otherOutlays;
        this.expensesMetadata = _expenses;
    }

    public boolean hasReportedTimeLogTime() {
        return this.timeLogCount > 0;
    }

    public int getTimeLogCount() {
        return this.timeLogCount;
    }

    public long getReportedTimeLogTime() {
        // Time-log time is derived rather than stored: totalReportedTime includes absence time, so
        // that is subtracted. For example, a total of 480 with 120 of absence gives 360.
        return this.totalReportedTime - this.reportedAbsenceTime;
    }

    public boolean hasReportedAbsences() {
        return this.absenceCount > 0;
    }

    public boolean hasOnlyReportedAbsence() {
        // True only when there is at least one absence and no non-absence time log, for example
        // absenceCount 1 with timeLogCount 0.
        return this.absenceCount > 0 && this.timeLogCount == 0;
    }

    public int getAbsenceCount() {
        return this.absenceCount;
    }

    public long getReportedAbsenceTime() {
        return this.reportedAbsenceTime;
    }

    @Override
    public boolean hasReportedTime() {
        // Checks the total, which includes absence time, so a report with only absences still
        // answers true here.
        return this.totalReportedTime > 0L;
    }

    @Override
    public long getTotalReportedTime() {
        return this.totalReportedTime;
    }

    public boolean hasReportedOutlays() {
        return this.outlayCount > 0;
    }

    public int getOutlayCount() {
        return this.outlayCount;
    }

    public double getTotalOutlayPrice() {
        return this.totalOutlayPrice;
    }

    public boolean hasReportedMileageReimbursements() {
        return this.mileageReimbursementCount > 0;
    }

    public int getMileageReimbursementCount() {
        return this.mileageReimbursementCount;
    }

    /**
     * @return The total driving distance.
     */
    public double getTotalDrivingDistance() {
        return this.totalDrivingDistance;
    }

    /**
     * @return The meta data describing the non-standard (other outlays) outlay elements. That is, the meta data
     * <i>does not</i> reflect any standard reimbursement elements (i.e. daily outs or mileage reimbursement).
     */
    public QuantifiableMetadata getOtherOutlaysMetadata() {
        return this.otherOutlaysMetadata;
    }

    /**
     * Returns whether or not this report contains outlays that exclusively represents standard outlay types, such
     * as daily outs or mileage reimbursements.
     */
    public boolean hasExclusivelyDefaultOutlays() {
        // Standard outlays must exist and the other-outlay metadata must be empty. For example,
        // outlayCount 2 with no other outlays gives true, and adding any other outlay makes it
        // false.
        return this.outlayCount > 0 && this.otherOutlaysMetadata.isEmpty();
    }

    /**
     * Note: This will return {@code true} even in the case this report exclusively contain outlays of the default
     * variants.
     *
     * @see #hasExclusivelyDefaultOutlays()
     */
    public boolean hasReportedOutlaysOfAnyVariant() {
        // Either source is enough: standard outlays counted in outlayCount, or any data in the
        // other-outlay metadata.
        return this.outlayCount > 0 || this.otherOutlaysMetadata.hasData();
    }

    public int getTotalOutlayCount() {
        // Adds the standard outlay count to the other-outlay metadata count; for example, 2 plus 3
        // gives 5.
        return this.outlayCount + this.otherOutlaysMetadata.getCount();
    }

    /**
     * @return The meta data describing the expense elements.
     */
    public QuantifiableMetadata getExpensesMetadata() {
        return this.expensesMetadata;
    }

    /**
     * {@inheritDoc}
     *
     * @param dest  {@inheritDoc}
     * @param flags {@inheritDoc}
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Base fields go first; the field order below must match the reads in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.timeLogCount);
        dest.writeInt(this.absenceCount);
        dest.writeLong(this.reportedAbsenceTime);
        dest.writeLong(this.totalReportedTime);
        dest.writeInt(this.outlayCount);
        dest.writeDouble(this.totalOutlayPrice);
        dest.writeInt(this.mileageReimbursementCount);
        dest.writeDouble(this.totalDrivingDistance);
        dest.writeParcelable(this.otherOutlaysMetadata, flags);
        dest.writeParcelable(this.expensesMetadata, flags);
    }

    /**
     * All totals are final and set once by a constructor, so an instance never changes after
     * construction.
     */
    private final int timeLogCount, absenceCount, outlayCount, mileageReimbursementCount;
    private final long reportedAbsenceTime, totalReportedTime;
    private final double totalOutlayPrice, totalDrivingDistance;
    private final QuantifiableMetadata otherOutlaysMetadata;
    private final QuantifiableMetadata expensesMetadata;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final SummarizedReport that = (SummarizedReport) o;

        if (this.timeLogCount != that.timeLogCount) return false;
        if (this.absenceCount != that.absenceCount) return false;
        if (this.reportedAbsenceTime != that.reportedAbsenceTime) return false;
        if (this.totalReportedTime != that.totalReportedTime) return false;
        if (this.outlayCount != that.outlayCount) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits hashing below.
        if (Double.compare(that.totalOutlayPrice, this.totalOutlayPrice) != 0) return false;
        if (this.mileageReimbursementCount != that.mileageReimbursementCount) return false;
        if (Double.compare(that.totalDrivingDistance, this.totalDrivingDistance) != 0) return false;
        // Both metadata fields are dereferenced without a null check.
        if (!this.otherOutlaysMetadata.equals(that.otherOutlaysMetadata)) return false;

        return this.expensesMetadata.equals(that.expensesMetadata);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + this.timeLogCount;
        result = 31 * result + this.absenceCount;
        // A long is folded into an int by XOR-ing its high and low 32 bits.
        result = 31 * result + (int) (this.reportedAbsenceTime ^ this.reportedAbsenceTime >>> 32);
        result = 31 * result + (int) (this.totalReportedTime ^ this.totalReportedTime >>> 32);
        result = 31 * result + this.outlayCount;
        long temp;
        // temp is reused for both doubles, whose bit patterns are folded the same way as the
        // longs.
        temp = Double.doubleToLongBits(this.totalOutlayPrice);
        result = 31 * result + (int) (temp ^ temp >>> 32);
        result = 31 * result + this.mileageReimbursementCount;
        temp = Double.doubleToLongBits(this.totalDrivingDistance);
        result = 31 * result + (int) (temp ^ temp >>> 32);
        result = 31 * result + this.otherOutlaysMetadata.hashCode();
        result = 31 * result + this.expensesMetadata.hashCode();
        return result;
    }
}
