/*
 * Groups a list of SummarizedReport objects under one Report with its own date, element id and
 * optional scheduled time. Marshalling writes the list as a Parcelable array after the base
 * fields, and the Parcel constructor reads it back in the same position. getTotalReportedTime
 * prefers the scheduled time's figure. Without one, it sums the contained reports on first use and
 * caches the result in _reportedTime.
 */
package se.prinerex.android.prinerex.data.summarization;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.time.IScheduledTime;

/**
 * Class representing a collection of multiple summarized reports.
 * Note that it does not subclass {@link SummarizedReport} but instead represents a *collection* of them.
 */
public class SummarizedReportCollection extends Report {

    public static final Parcelable.Creator<SummarizedReportCollection> CREATOR = new Parcelable.Creator<SummarizedReportCollection>() {
        @Override
        public SummarizedReportCollection createFromParcel(final Parcel source) {
            return new SummarizedReportCollection(source);
        }

        @Override
        public SummarizedReportCollection[] newArray(final int size) {
            return new SummarizedReportCollection[size];
        }
    };

    public SummarizedReportCollection(final Parcel source) {
        super(source);

        // readParcelableArray yields a Parcelable[], so its elements are copied into a typed
        // array. System.arraycopy throws ArrayStoreException if any element is not a
        // SummarizedReport. Arrays.asList then gives a fixed-size list backed by that array.
        final Parcelable[] parcelableReports = source.readParcelableArray(SummarizedReportCollection.class.getClassLoader());
        final SummarizedReport[] reportArray = new SummarizedReport[parcelableReports.length];
        System.arraycopy(parcelableReports, 0, reportArray, 0, parcelableReports.length);
        this.reports = Arrays.asList(reportArray);
    }

    public SummarizedReportCollection(final DateTime date, final int reportElementId, final IScheduledTime scheduledTime,
                                      final List<SummarizedReport> reports) {
        super(date, reportElementId, scheduledTime);
        // A null list becomes an immutable empty list. A non-null list is stored by reference.
        this.reports = reports == null ? Collections.<SummarizedReport>emptyList() : reports;
    }

    public List<SummarizedReport> getReports() {
        return this.reports;
    }

    /**
     * This will return the reported time of the scheduled time whenever applicable (e.g. *scheduledTime != null*),
     * otherwise returns the sum of reported time from all underlaying reports.
     */
    @Override
    public long getTotalReportedTime() {
        // When a scheduled time exists, its reported time wins and the contained reports are not
        // consulted.
        if (this.scheduledTime != null) {
            return this.scheduledTime.getReportedTime();
        }
        // The sum is computed once and then reused, so later changes to the stored list are not
        // reflected. For example, reports of 120 and 300 give 420.
        if (this._reportedTime == null) {
            long timeSum = 0;
            for (final SummarizedReport report : this.reports) {
                timeSum += report.getTotalReportedTime();
            }
            this._reportedTime = timeSum;
        }
        return this._reportedTime;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // The list goes out as an array sized to the list, the form the Parcel constructor reads
        // back.
        dest.writeParcelableArray(this.reports.toArray(new SummarizedReport[this.reports.size()]), flags);
    }

    private final List<SummarizedReport> reports;
    /**
     * Lazy cache that stays null until first computed; it takes no part in parceling, equals or
     * hashCode.
     */
    private Long _reportedTime;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final SummarizedReportCollection that = (SummarizedReportCollection) o;

        // List.equals compares element by element in order, using SummarizedReport.equals.
        return this.reports.equals(that.reports);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + this.reports.hashCode();
        return result;
    }
}
