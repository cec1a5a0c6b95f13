/*
 * Updates an existing outlay with an authenticated PUT to outlays/<outlayID>. The body is the
 * OutlayData held by AbstractOutlayRequest, serialized by its createBody. The ID is kept here
 * rather than in the data. It is written to parcels after the parent's fields and takes part in
 * equals and hashCode alongside them.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.data.outlay.OutlayData;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.OutlayEditingResponse;

public class OutlayEditingRequest extends AbstractOutlayRequest<OutlayEditingResponse>
{
  public static final Parcelable.Creator<OutlayEditingRequest> CREATOR
    = new Parcelable.Creator<OutlayEditingRequest>()
  {
    @Override
    public OutlayEditingRequest createFromParcel(Parcel in)
    {
      return new OutlayEditingRequest(in);
    }

    @Override
    public OutlayEditingRequest[] newArray(int size)
    {
      return new OutlayEditingRequest[size];
    }
  };

  private static final String OUTLAY_EDITING_PATH = "outlays";

  private final long outlayID;

  public OutlayEditingRequest(@NonNull Parcel in)
  {
    super(in);

    // The parent reads its own fields, including the outlay data, before this ID is read;
    // writeToParcel writes them in the same order.
    outlayID = in.readLong();
  }

  public OutlayEditingRequest(@NonNull String baseUrlString,
    @NonNull String authToken,
    @NonNull OutlayData data,
    long outlayID)
  {
    // The data goes to the parent and only the target ID is kept here, so the ID must be passed in
    // even if the data holds one.
    super(baseUrlString, authToken, data);

    this.outlayID = outlayID;
  }

  @Override
  protected void processURLBuilder(@NonNull HttpUrl.Builder builder, @NonNull IRequestTarget target)
  {
    super.processURLBuilder(builder, target);
    // For outlayID 7 this appends outlays/7, the same path that OutlayRequest and
    // OutlayDeletingRequest build.
    builder.addPathSegment(OUTLAY_EDITING_PATH).addPathSegment(String.valueOf(outlayID));
  }

  @Override
  protected void processRequestBuilder(@NonNull Request.Builder builder,
    @NonNull IRequestTarget target)
    throws Exception
  {
    super.processRequestBuilder(builder, target);
    // Uses PUT with the same kind of body that OutlayCreatingRequest POSTs, which makes this a
    // full replacement of the outlay at that path.
    builder.put(createBody(target.getMoshi()));
  }

  @NonNull
  @Override
  public OutlayEditingResponse createEmptyResponse()
  {
    return new OutlayEditingResponse();
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags)
  {
    super.writeToParcel(dest, flags);

    // Called after the parent writes its fields, matching the read order in the parcel
    // constructor.
    dest.writeLong(outlayID);
  }

  @Override
  public String toString()
  {
    return super.toString() + " - Editing; outlayID: " + outlayID;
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

    OutlayEditingRequest other = (OutlayEditingRequest)obj;

    // Equal only when the parent fields, which include the outlay data, match and the IDs are the
    // same.
    return !(outlayID != other.outlayID);
  }

  @Override
  public int hashCode()
  {
    int result = super.hashCode();

    // The ID is folded into an int by XOR-ing its high and low halves, then mixed into the parent
    // hash.
    return 31 * result + (int)(outlayID ^ (outlayID >>> 32));
  }
}
