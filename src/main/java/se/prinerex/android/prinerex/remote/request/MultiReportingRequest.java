/*
 * Sends several report entries (time logs, expenses, and mileage or other outlays) in a single
 * authenticated POST to the records path. MultiReportBodyJSON turns the report into a "records"
 * list. Each item is a MultiReportEntryJSON that pairs a remote type string with a body wrapper
 * built by the static helpers of the single-entry request classes, so this file adds no
 * serialization rules of its own for the entries. After the call, processResponse attaches the
 * original report to the response. When parcelled, the report is written after the base fields and
 * read back in that order.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import se.prinerex.android.prinerex.data.multi.MultiReport;
import se.prinerex.android.prinerex.data.multi.MultiReportEntry;
import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.MultiReportingResponse;

public class MultiReportingRequest extends AbstractSecureRequest<MultiReportingResponse>
{
  public static final Parcelable.Creator<MultiReportingRequest> CREATOR
    = new Parcelable.Creator<MultiReportingRequest>()
  {
    @Override
    public MultiReportingRequest createFromParcel(Parcel in)
    {
      return new MultiReportingRequest(in);
    }

    @Override
    public MultiReportingRequest[] newArray(int size)
    {
      return new MultiReportingRequest[size];
    }
  };

  private static final String MULTI_REPORTING_PATH = "records";

  private final MultiReport multiReport;

  public MultiReportingRequest(@NonNull Parcel in)
  {
    super(in);

    // The base fields are read first and the report second, matching the order used by
    // writeToParcel.
    multiReport = in.readParcelable(MultiReportingRequest.class.getClassLoader());
  }

  public MultiReportingRequest(@NonNull String baseUrlString,
    @NonNull String authToken,
    @NonNull MultiReport multiReport)
  {
    super(baseUrlString, authToken);

    // A null report is refused here; equals, hashCode and createBody all dereference it.
    if(multiReport == null)
      throw new IllegalArgumentException("multiReport cannot be null!");

    this.multiReport = multiReport;
  }

  @NonNull
  public MultiReport getMultiReport()
  {
    return multiReport;
  }

  @Override
  protected void processURLBuilder(@NonNull HttpUrl.Builder builder, @NonNull IRequestTarget target)
  {
    super.processURLBuilder(builder, target);

    // Adds a single fixed segment, so every multi report goes to the same records URL whatever
    // entries it contains.
    builder.addPathSegment(MULTI_REPORTING_PATH);
  }

  @Override
  protected void processRequestBuilder(@NonNull Request.Builder builder,
    @NonNull IRequestTarget target)
    throws Exception
  {
    super.processRequestBuilder(builder, target);
    // The body is built from the report at request time, giving JSON shaped like
    // {"records":[{"type":"log","data":{...}},...]}.
    builder.post(createBody(target.getMoshi()));
  }

  private RequestBody createBody(@NonNull Moshi moshi)
  {
    MultiReportBodyJSON body = new MultiReportBodyJSON(multiReport);

    JsonAdapter<MultiReportBodyJSON> adapter = moshi.adapter(MultiReportBodyJSON.class);
    return RequestBody.create(MEDIA_TYPE_JSON, adapter.toJson(body));
  }

  @Override
  protected void processResponse(@NonNull MultiReportingResponse response,
    @NonNull Response httpResponse)
  {
    super.processResponse(response, httpResponse);
    // Hands back the report that was sent, so the caller can relate the server's answer to those
    // entries.
    response.setMultiReport(multiReport);
  }

  @NonNull
  @Override
  public MultiReportingResponse createEmptyResponse()
  {
    return new MultiReportingResponse();
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags)
  {
    super.writeToParcel(dest, flags);

    dest.writeParcelable(multiReport, flags);
  }

  @Override
  public String toString()
  {
    return super.toString() + " - Multi reporting request; multiReport: " + multiReport;
  }

  @Override
  public boolean equals(Object obj)
  {
    if(this == obj)
      return true;

    if(obj == null || getClass() != obj.getClass())
      return false;

    if(!super.equals(obj))
      return false;

    MultiReportingRequest other = (MultiReportingRequest)obj;

    return multiReport.equals(other.multiReport);
  }

  @Override
  public int hashCode()
  {
    int result = super.hashCode();

    return 31 * result + multiReport.hashCode();
  }

  /**
   * Holds one record of the request body: type is the remote type name and data is that entry's
   * own body wrapper.
   */
  private static final class MultiReportEntryJSON
  {
    @Nullable
    static String getRemoteType(int type)
    {
      // Mileage reimbursement and other outlay both map to the same remote type, spelled "milage"
      // as the server receives it; an unknown type gives null.
      switch(type)
      {
        case MultiReportEntry.ENTRY_TYPE_TIME_LOG:
          return "log";
        case MultiReportEntry.ENTRY_TYPE_EXPENSE:
          return "expense";
        case MultiReportEntry.ENTRY_TYPE_MILEAGE_REIMBURSEMENT:
        case MultiReportEntry.ENTRY_TYPE_OTHER_OUTLAY:
          return "milage";
        default:
          return null;
      }
    }

    @Nullable
    static Object wrap(@NonNull MultiReportEntry entry)
    {
      // Both mileage and other outlay entries are built from getMileageReimbursementData. Any
      // unrecognized type gives null data, matching the null type from getRemoteType.
      switch(entry.getType())
      {
        case MultiReportEntry.ENTRY_TYPE_TIME_LOG:
          return AbstractTimeLogRequest.createTimeLogBodyJSONWrapper(entry.getTimeLogData());
        case MultiReportEntry.ENTRY_TYPE_EXPENSE:
          return AbstractExpenseRequest.createExpenseBodyJSONWrapper(entry.getExpenseData());
        case MultiReportEntry.ENTRY_TYPE_MILEAGE_REIMBURSEMENT:
        case MultiReportEntry.ENTRY_TYPE_OTHER_OUTLAY:
          return AbstractMileageReimbursementRequest.createMileageReimbursementBodyJSONWrapper(
            entry.getMileageReimbursementData());
        default:
          return null;
      }
    }

    final String type;
    final Object data;

    MultiReportEntryJSON(@NonNull MultiReportEntry entry)
    {
      // type and data are derived from the same entry type, so both are null together for an
      // unknown type.
      type = getRemoteType(entry.getType());
      data = wrap(entry);
    }
  }

  public static final class MultiReportBodyJSON
  {
    final List<MultiReportEntryJSON> records;

    MultiReportBodyJSON(@NonNull MultiReport multiReport)
    {
      // The list is sized from getEntryCount, and records keep the order in which getEntries
      // returns them.
      List<MultiReportEntryJSON> list = new ArrayList<>(multiReport.getEntryCount());

      for(MultiReportEntry entry : multiReport.getEntries())
      {
        list.add(new MultiReportEntryJSON(entry));
      }

      records = list;
    }
  }
}
