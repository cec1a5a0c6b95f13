/*
 * Parses a batch reporting reply whose JSON holds a "records" array with one result per submitted
 * entry. Each record is typed as a time log, mileage reimbursement or expense and carries either
 * error text or the created object(s). processResponse parses 2xx bodies and also 422 bodies,
 * which still hold per-entry results; other failures only record their status code. setMultiReport
 * then pairs result i with submitted entry i, and getTransaction needs that pairing for expenses.
 * getErrorCount counts failed records, and getTransaction merges the successful ones into one
 * compound transaction; all of this state also travels through a Parcel in a fixed order.
 */
package se.prinerex.android.prinerex.remote.request.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.model.TimeLog;
import se.prinerex.android.prinerex.data.multi.MultiReport;
import se.prinerex.android.prinerex.data.multi.MultiReportEntry;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.data.transaction.CompoundDataPersistingTransaction;
import se.prinerex.android.prinerex.data.transaction.ExpensePersistingTransaction;
import se.prinerex.android.prinerex.data.transaction.MileageReimbursementPersistingTransaction;
import se.prinerex.android.prinerex.data.transaction.TimeLogPersistingTransaction;
import se.prinerex.android.prinerex.data.transaction.TimeLogsPersistingTransaction;
import se.prinerex.android.prinerex.remote.AbstractRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.ExpenseJSON;
import se.prinerex.android.prinerex.remote.adapter.json.MileageReimbursementJSON;
import se.prinerex.android.prinerex.remote.adapter.json.TimeLogJSON;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;

public class MultiReportingResponse extends AbstractRequestResponse {

    /**
     * Lets the Parcel framework rebuild instances through the Parcel constructor, whose read order
     * must match writeToParcel.
     */
    public static final Parcelable.Creator<MultiReportingResponse> CREATOR = new Parcelable.Creator<MultiReportingResponse>() {
        @Override
        public MultiReportingResponse createFromParcel(Parcel source) {
            return new MultiReportingResponse(source);
        }

        @Override
        public MultiReportingResponse[] newArray(int size) {
            return new MultiReportingResponse[size];
        }
    };

    /**
     * One parsed result per record, in the order of the records array; null until a response has
     * been parsed, which getErrorCount reports as -1.
     */
    private List<MultiReportEntryResponse> responses;
    private MultiReport multiReport;
    private IScheduledTime scheduledTime;

    /**
     * Reads in the order writeToParcel writes: superclass state, the result array, the multi
     * report, then the scheduled time. A null list was written as an empty array, so after a round
     * trip responses is an empty fixed-size list rather than null.
     */
    public MultiReportingResponse(Parcel in) {
        super(in);

        final Parcelable[] entriesArray = in.readParcelableArray(MultiReportingResponse.class.getClassLoader());
        final MultiReportEntryResponse[] parsedEntries = new MultiReportEntryResponse[entriesArray.length];

        // readParcelableArray returns a Parcelable[] that cannot be cast to the element type, so
        // the elements are copied into a typed array before wrapping.
        System.arraycopy(entriesArray, 0, parsedEntries, 0, entriesArray.length);

        responses = Arrays.asList(parsedEntries);

        multiReport = ParcelUtilities.readNullSafeParcelable(in, MultiReportingResponse.class);
        scheduledTime = ParcelUtilities.readNullSafeParcelable(in, MultiReportingResponse.class);
    }

    public MultiReportingResponse() {
        responses = null;
    }

    // region Data

    @Override
    protected void processResponse(Response response, Moshi moshi, IRemoteAdapter adapter) throws Exception {

        // May be null; it is only dereferenced once the status has been accepted for parsing.
        final ResponseBody body = response.body();

        // Special case: 422 Unprocessable Entity - means error but includes also some response for each entry
        final boolean isSuccessfulResponse;
        final int statusCode = response.code();

        if (response.isSuccessful()) {

            isSuccessfulResponse = true;
        }

        else {

            // Only non-2xx responses record their status code here, before deciding whether the
            // body is still worth parsing.
            injectStatusCode(statusCode);

            // 422 Unprocessable Entity still carries per-record results, so it is parsed like a
            // success, while getErrorCount will report the failed records.
            isSuccessfulResponse = statusCode == 422;

            if (!isSuccessfulResponse) {

                // Any other failure leaves responses null and closes the body so the connection is
                // released.
                if (body != null)
                    body.close();

                return;
            }
        }

        // The finally block closes the body even when parsing throws; the exception still
        // propagates to the caller.
        try {
            responses = parseMultiReportEntryResponses(body.source(), moshi, adapter);
        } finally {
            body.close();
        }
    }

    @Override
    public boolean isDataResponse() {

        return true;
    }

    // endregion Data

    public void setMultiReport(MultiReport multiReport) {

        this.multiReport = multiReport;

        // Without parsed results there is nothing to pair, so only the report is stored.
        if (responses == null)
            return;

        // Pairing is by position: result i gets entry i. The loop runs to the report's entry
        // count, so the records array must hold at least that many elements or get throws
        // IndexOutOfBoundsException.
        final int entryCount = multiReport.getEntryCount();
        final List<MultiReportEntry> entries = multiReport.getEntries();

        for (int i = 0; i < entryCount; i++) {

            final MultiReportEntry entry = entries.get(i);
            final MultiReportEntryResponse response = responses.get(i);

            response.setEntry(entry);
        }
    }

    public MultiReport getMultiReport() {

        return multiReport;
    }

    public int getErrorCount() {

        // -1 distinguishes "nothing parsed" from "no errors"; for example three records with one
        // error give 1.
        if (responses == null)
            return -1;

        int count = 0;

        for (MultiReportEntryResponse response : responses) {

            if (!response.isSuccessful())
                count++;
        }

        return count;
    }

    public String getErrorMessage(int responseIndex) {

        if (responses == null || multiReport == null)
            return null;

        // The argument is mapped through multiReport.getEntryIndex, and the mapped value is what
        // indexes responses.
        final int entryIndex = multiReport.getEntryIndex(responseIndex);
        final MultiReportEntryResponse response = responses.get(entryIndex);

        return response.getError();
    }

    public void setScheduledTime(IScheduledTime scheduledTime) {

        this.scheduledTime = scheduledTime;
    }

    public IScheduledTime getScheduledTime() {

        return scheduledTime;
    }

    @Override
    public boolean containsData() {

        // Because an unparsed response gives -1, this is false both before parsing and when any
        // record failed.
        return getErrorCount() == 0;
    }

    @Override
    public IDataPersistingTransaction getTransaction() {

        // Requires multiReport to be set, since its entry count sizes the list.
        final List<IDataPersistingTransaction> transactions = new ArrayList<IDataPersistingTransaction>(multiReport.getEntryCount());

        // Transactions are only created for the successful ones
        if (responses != null) {

            for (MultiReportEntryResponse response : responses) {

                final IDataPersistingTransaction transaction = response.createTransaction();

                // Failed records hold no object, so createTransaction returns null for them and
                // they are left out, as are unknown types.
                if (transaction != null)
                    transactions.add(transaction);
            }
        }

        return new CompoundDataPersistingTransaction(transactions);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);

        // A null list is written as an empty array so the reader can always call
        // readParcelableArray.
        dest.writeParcelableArray(
                responses != null? responses.toArray(new MultiReportEntryResponse[responses.size()]) : new MultiReportEntryResponse[0],
                flags
        );

        ParcelUtilities.writeNullSafeParcelable(dest, multiReport, flags);
        ParcelUtilities.writeNullSafeParcelable(dest, scheduledTime, flags);
    }

    // region Misc.

    @Override
    public String toString() {

        return super.toString() + " - Multi reporting response";
    }

    // endregion Misc.

    // region Parsing

    private static List<MultiReportEntryResponse> parseMultiReportEntryResponses(BufferedSource source, Moshi moshi, IRemoteAdapter adapter) throws Exception {

        final List<MultiReportEntryResponse> parsedResponses = new ArrayList<MultiReportEntryResponse>(4);
        // Only the "records" member of the top-level object is read and every other member is
        // skipped. Each record adds exactly one element, which keeps list positions equal to the
        // positions setMultiReport relies on.
        final JsonReader reader = JsonReader.of(source);

        reader.beginObject();
        {
            while (reader.hasNext()) {

                final String name = reader.nextName();

                if (name.equals("records")) {

                    reader.beginArray();
                    {
                        while (reader.hasNext()) {

                            final MultiReportEntryResponse response = parseMultiReportEntryResponse(reader, moshi, adapter);

                            // Records without a type are kept as unknown entries, so this list stays
                            // aligned with the records array.
                            parsedResponses.add(response != null ? response : new MultiReportEntryResponse());
                        }
                    }
                    reader.endArray();

                } else
                    reader.skipValue();
            }
        }
        reader.endObject();

        return parsedResponses;
    }

    private static MultiReportEntryResponse parseMultiReportEntryResponse(JsonReader reader, Moshi moshi, IRemoteAdapter adapter) throws Exception {

        String type = null;
        String error = null;
        Object objectObject = null;
        Object objectsObject = null;

        // Members may come in any order, so values are collected first and interpreted only after
        // the whole record has been read.
        reader.beginObject();
        {
            while (reader.hasNext()) {

                final String name = reader.nextName();

                if (name.equals("type"))
                    type = reader.nextString();

                else if (name.equals("error"))
                    error = reader.nextString();

                else if (name.equals("object")) {

                    // Kept as a raw JSON tree because which JSON class to bind it to depends on
                    // type, which may appear later in the record.
                    objectObject = reader.readJsonValue();
                }

                else if (name.equals("objects")) {

                    // Dont de-serialize these objects until we have obtained the type
                    objectsObject = reader.readJsonValue();
                }

                else
                    reader.skipValue();
            }
        }
        reader.endObject();

        // A missing or empty type gives null, which the caller replaces with an empty result of
        // type 0.
        if (!StringUtilities.hasContent(type))
            return null;

        final MultiReportEntryResponse response = new MultiReportEntryResponse();

        response.type = getEntryType(type);

        // Error text takes precedence: no object is converted for a failed record, so it later
        // produces no transaction.
        if (StringUtilities.hasContent(error))
            response.error = error;

        else if (objectObject == null && objectsObject == null && response.type != 0)
            return response; // We should at least have an object..

        else {

            // An unknown type (0) with no error also reaches this switch, matches no case, and
            // stays an empty result.
            switch (response.type) {

                case MultiReportEntry.ENTRY_TYPE_EXPENSE: // expense

                    if (objectObject != null)
                        response.expense = adapter.convertExpense(moshi.adapter(ExpenseJSON.class).fromJsonValue(objectObject));

                    break;

                case MultiReportEntry.ENTRY_TYPE_MILEAGE_REIMBURSEMENT: // mileage

                    if (objectObject != null)
                        response.mileageReimbursement = adapter.convertMileageReimbursement(moshi.adapter(MileageReimbursementJSON.class).fromJsonValue(objectObject));

                    break;

                case MultiReportEntry.ENTRY_TYPE_TIME_LOG: // time log

                    // A non-empty objects array wins over the single object; the single object is
                    // used only when the array yields no converted logs.
                    final List<TimeLog> timeLogs = parseTimeLogs(objectsObject, moshi, adapter);

                    if (timeLogs != null)
                        response.logs = timeLogs;

                    else if (objectObject != null)
                        response.log = adapter.convertTimeLog(moshi.adapter(TimeLogJSON.class).fromJsonValue(objectObject));

                    break;
            }
        }

        return response;
    }

    private static List<TimeLog> parseTimeLogs(Object object, Moshi moshi, IRemoteAdapter adapter) throws Exception {

        // Returns null rather than an empty list when the value is absent, not a JSON array,
        // empty, or converts to no logs, so the caller can fall back to object. Logs the adapter
        // converts to null are dropped; for example three raw logs with one failed conversion give
        // a list of two.
        if (object == null)
            return null;

        if (!(object instanceof List))
            return null;

        final List<?> sourceLogs = (List<?>) object;
        final int sourceLogCount = sourceLogs.size();

        if (sourceLogCount == 0)
            return null;

        final JsonAdapter<TimeLogJSON> jsonAdapter = moshi.adapter(TimeLogJSON.class);
        final List<TimeLog> parsedLogs = new ArrayList<TimeLog>(sourceLogCount);

        for (Object logObject : sourceLogs) {

            final TimeLog parsedLog = adapter.convertTimeLog(jsonAdapter.fromJsonValue(logObject));

            if (parsedLog == null)
                continue;

            parsedLogs.add(parsedLog);
        }

        if (parsedLogs.isEmpty())
            return null;

        return parsedLogs;
    }

    // Maps the remote entry type: 1 = time log, 2 = mileage, 3 = expense, 0 = unknown
    private static int getEntryType(String sourceType) {

        // Matching is exact and case-sensitive, and the mileage tag must be spelled "milage".
        if (sourceType.equals("log"))
            return MultiReportEntry.ENTRY_TYPE_TIME_LOG;

        else if (sourceType.equals("milage"))
            return MultiReportEntry.ENTRY_TYPE_MILEAGE_REIMBURSEMENT;

        else if (sourceType.equals("expense"))
            return MultiReportEntry.ENTRY_TYPE_EXPENSE;

        // Any other string gives 0, for which createTransaction returns null.
        return 0;
    }

    // endregion Parsing

    private static final class MultiReportEntryResponse implements Parcelable {

        public static final Parcelable.Creator<MultiReportEntryResponse> CREATOR = new Parcelable.Creator<MultiReportEntryResponse>() {
            @Override
            public MultiReportEntryResponse createFromParcel(Parcel source) {
                return new MultiReportEntryResponse(source);
            }

            @Override
            public MultiReportEntryResponse[] newArray(int size) {
                return new MultiReportEntryResponse[size];
            }
        };

        /**
         * Selects which of log, logs, mileageReimbursement or expense is meaningful; error is set
         * for failed records, and entry is the submitted entry paired in by setMultiReport.
         */
        private int type;
        private TimeLog log;
        private List<TimeLog> logs;
        private MileageReimbursement mileageReimbursement;
        private Expense expense;

        private String error;

        private MultiReportEntry entry;

        /**
         * Reads in the same order writeToParcel writes. logs comes back as a fixed-size list,
         * empty when it was null before writing.
         */
        MultiReportEntryResponse(Parcel in) {

            type = in.readInt();
            log = ParcelUtilities.readNullSafeParcelable(in, MultiReportEntryResponse.class);

            final Parcelable[] logsArray = in.readParcelableArray(MultiReportEntryResponse.class.getClassLoader());
            final TimeLog[] parsedLogs = new TimeLog[logsArray.length];

            System.arraycopy(logsArray, 0, parsedLogs, 0, logsArray.length);

            logs = Arrays.asList(parsedLogs);

            mileageReimbursement = ParcelUtilities.readNullSafeParcelable(in, MultiReportEntryResponse.class);
            expense = ParcelUtilities.readNullSafeParcelable(in, MultiReportEntryResponse.class);
            error = ParcelUtilities.readNullSafeString(in);
            entry = ParcelUtilities.readNullSafeParcelable(in, MultiReportEntryResponse.class);
        }

        public MultiReportEntryResponse() {
            /* Empty constructor for use in factory methods */
        }

        public boolean isSuccessful() {

            // Success means no error text, so a result with neither error nor object still counts
            // as successful in getErrorCount.
            return !StringUtilities.hasContent(error);
        }

        public int getType() {

            return type;
        }

        public String getError() {

            return error;
        }

        public void setEntry(MultiReportEntry entry) {

            this.entry = entry;
        }

        public MultiReportEntry getEntry() {

            return entry;
        }

        public IDataPersistingTransaction createTransaction() {

            // Returns null whenever there is nothing to persist: unknown type, a failed record, or
            // a missing object.
            switch (type) {

                case 0: // unknown
                    return null;

                case MultiReportEntry.ENTRY_TYPE_EXPENSE: // expense

                    if (expense == null)
                        return null;

                    else {

                        // Depends on entry having been set through setMultiReport, and copies the
                        // flag from that submitted entry's job order descriptor.
                        final JobOrderDescriptor jobOrderDescriptor = entry.getExpenseData().getJobOrderDescriptor();

                        // We dont have enough information to create proper objects in remote response, inject data into object
                        expense.setAdditionalCodesAvailable(jobOrderDescriptor.hasAdditionalCodesAvailable());

                        return new ExpensePersistingTransaction(expense);
                    }

                case MultiReportEntry.ENTRY_TYPE_MILEAGE_REIMBURSEMENT: // mileage

                    if (mileageReimbursement == null)
                        return null;

                    else
                        return new MileageReimbursementPersistingTransaction(mileageReimbursement);

                case MultiReportEntry.ENTRY_TYPE_TIME_LOG: // time log

                    // A list of logs takes precedence over a single log, matching the order used
                    // while parsing.
                    if (CollectionUtilities.hasContent(logs))
                        return new TimeLogsPersistingTransaction(logs, false);

                    else if (log == null)
                        return null;

                    else
                        return new TimeLogPersistingTransaction(log);
            }

            // Reached only for a type value outside 0 and the three entry constants.
            return null;
        }

        @Override
        public int describeContents() {

            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // Write order must stay in step with the Parcel constructor.
            dest.writeInt(type);
            ParcelUtilities.writeNullSafeParcelable(dest, log, flags);

            dest.writeParcelableArray(
                    logs != null? logs.toArray(new TimeLog[logs.size()]) : new TimeLog[0],
                    flags
            );

            ParcelUtilities.writeNullSafeParcelable(dest, mileageReimbursement, flags);
            ParcelUtilities.writeNullSafeParcelable(dest, expense, flags);
            ParcelUtilities.writeNullSafeString(dest, error);
            ParcelUtilities.writeNullSafeParcelable(dest, entry, flags);
        }
    }
}
