/*
 * Base for responses to absence create, edit and delete calls. processBody accepts three JSON
 * shapes, a list under "absences", a list under "objects" or a single "absence", and stores either
 * a list or one absence. containsData and getTransaction then choose between a bulk and a
 * single-item persisting transaction based on which field is filled. A job order and a scheduled
 * time can be attached through setters; they do not come from the body but travel with the
 * response through a Parcel, which writeToParcel and the Parcel constructor must handle in the
 * same order: absence, absences, jobOrder, scheduledTime.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.model.Absence;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.data.transaction.AbsencePersistingTransaction;
import se.prinerex.android.prinerex.data.transaction.AbsencesPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.AbsenceJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public abstract class AbstractAbsenceResponse extends AbstractRequestResponse {

    /**
     * Set only when neither list key in the body had content.
     */
    private Absence absence;
    private List<Absence> absences;
    /**
     * Set by callers, never by parsing the body.
     */
    private JobOrder jobOrder;
    /**
     * Also set only by callers, and carried through the parcel alongside jobOrder.
     */
    private IScheduledTime scheduledTime;

    protected AbstractAbsenceResponse() {
        super();
    }

    @Override
    protected void processBody(final ResponseBody body, final Moshi moshi, final IRemoteAdapter adapter) throws Exception {
        final AbsenceResponseJSON absenceResponse = moshi.adapter(AbsenceResponseJSON.class).fromJson(body.source());
        // A non-empty "absences" list wins over "objects", which wins over the single "absence"; a
        // body with one item in "objects" and an "absence" object yields a one-item list and
        // leaves absence null.
        if (CollectionUtilities.hasContent(absenceResponse.absences)) {
            absences = adapter.convertAbsences(absenceResponse.absences);
        } else if (CollectionUtilities.hasContent(absenceResponse.objects)) {
            absences = adapter.convertAbsences(absenceResponse.objects);
        } else {
            // Also reached when both lists are empty or missing, so the adapter receives whatever
            // "absence" held, null when that key is absent.
            absence = adapter.convertAbsence(absenceResponse.absence);
        }
    }

    public Absence getAbsence() {
        return absence;
    }

    public List<Absence> getAbsences() {
        return absences;
    }

    public void setJobOrder(final JobOrder jobOrder) {
        this.jobOrder = jobOrder;
    }

    public JobOrder getJobOrder() {
        return jobOrder;
    }

    public void setScheduledTime(final IScheduledTime scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public IScheduledTime getScheduledTime() {
        return scheduledTime;
    }

    // ---------------------------------
    // AbstractRequestResponse
    // ---------------------------------
    @Override
    public boolean containsData() {
        // True if either shape was filled.
        return absence != null || CollectionUtilities.hasContent(absences);
    }

    @Override
    public IDataPersistingTransaction getTransaction() {
        // A non-empty list gives the bulk transaction with flag false (AbsencesResponse passes
        // true); otherwise the single-item transaction gets absence, which is null whenever
        // containsData is false.
        if (CollectionUtilities.hasContent(absences)) {
            return new AbsencesPersistingTransaction(absences, false);
        } else {
            return new AbsencePersistingTransaction(absence);
        }
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // The null-safe helper lets a null absence, jobOrder or scheduledTime be written; the
        // constructor reads them with the matching helper.
        ParcelUtilities.writeNullSafeParcelable(dest, absence, flags);
        // A null list becomes an empty array, so after unparceling absences is an empty list;
        // hasContent is still false, and getTransaction still takes the single-absence branch.
        dest.writeParcelableArray(absences != null ? absences.toArray(new Absence[absences.size()]) : new Absence[0],
                flags);
        ParcelUtilities.writeNullSafeParcelable(dest, jobOrder, flags);
        ParcelUtilities.writeNullSafeParcelable(dest, scheduledTime, flags);
    }

    @Override
    public String toString() {
        // Details appear only for successful responses; nullSafeSize reports the list size and
        // covers a null list.
        return super.toString() + " - Absence response" + (isSuccessful()
                ? "; absence: " + absence + "; absences: " + CollectionUtilities.nullSafeSize(absences) + ", jobOrder: " +
                jobOrder + ", scheduledTime: " + scheduledTime
                : "");
    }

    @Override
    public boolean isDataResponse() {
        return true;
    }

    // ---------------------------------
    // PARCELABLE
    // ---------------------------------
    protected AbstractAbsenceResponse(final Parcel in) {
        super(in);
        // Reads must follow the write order exactly, because swapping any two would misread the
        // following values.
        this.absence = ParcelUtilities.readNullSafeParcelable(in, AbstractAbsenceResponse.class);
        final Parcelable[] array = in.readParcelableArray(AbstractAbsenceResponse.class.getClassLoader());
        // Copied into a typed array because the Parcelable[] from the parcel cannot be cast to
        // Absence[].
        final Absence[] result = new Absence[array.length];
        System.arraycopy(array, 0, result, 0, array.length);
        this.absences = Arrays.asList(result);
        this.jobOrder = ParcelUtilities.readNullSafeParcelable(in, AbstractAbsenceResponse.class);
        this.scheduledTime = ParcelUtilities.readNullSafeParcelable(in, AbstractAbsenceResponse.class);
    }

    // ---------------------------------
    // JSON
    // ---------------------------------
    public static final class AbsenceResponseJSON {
        /**
         * Which of these three keys is filled depends on the reply; processBody checks them in the
         * order absences, objects, absence.
         */
        public AbsenceJSON absence;
        public List<AbsenceJSON> absences;
        public List<AbsenceJSON> objects;
    }
}
