/*
 * Deletes one outlay with an authenticated DELETE to outlays/<outlayID>. Only the ID is carried.
 * It is appended to the URL, written to parcels after the base fields, and included in equals and
 * hashCode. getOutlayID exposes it so a caller can tell which outlay a finished request removed.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.OutlayDeletingResponse;

public class OutlayDeletingRequest extends AbstractSecureRequest<OutlayDeletingResponse>
{
  public static final Parcelable.Creator<OutlayDeletingRequest> CREATOR
    = new Parcelable.Creator<OutlayDeletingRequest>()
  {
    @Override
    public OutlayDeletingRequest createFromParcel(Parcel in)
    {
      return new OutlayDeletingRequest(in);
    }

    @Override
    public OutlayDeletingRequest[] newArray(int size)
    {
      return new OutlayDeletingRequest[size];
    }
  };

  private static final String OUTLAY_DELETING_PATH = "outlays";

  private final long outlayID;

  public OutlayDeletingRequest(@NonNull Parcel in)
  {
    super(in);

    // Reads the ID after the base fields, in the same order writeToParcel writes them.
    outlayID = in.readLong();
  }

  public OutlayDeletingRequest(@NonNull String baseUrlString,
    @NonNull String authToken,
    long outlayID)
  {
    super(baseUrlString, authToken);

    // No range check is made, so any long value, including zero or a negative one, ends up in the
    // URL as given.
    this.outlayID = outlayID;
  }

  public long getOutlayID()
  {
    return outlayID;
  }

  @Override
  protected void processURLBuilder(@NonNull HttpUrl.Builder builder, @NonNull IRequestTarget target)
  {
    super.processURLBuilder(builder, target);
    // For outlayID 7 this appends outlays/7 after the segments added by super.
    builder.addPathSegment(OUTLAY_DELETING_PATH).addPathSegment(String.valueOf(outlayID));
  }

  @Override
  protected void processRequestBuilder(@NonNull Request.Builder builder,
    @NonNull IRequestTarget target)
    throws Exception
  {
    super.processRequestBuilder(builder, target);
    // Sends DELETE with no body; the path alone identifies the outlay.
    builder.delete();
  }

  @NonNull
  @Override
  public OutlayDeletingResponse createEmptyResponse()
  {
    return new OutlayDeletingResponse();
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags)
  {
    super.writeToParcel(dest, flags);

    dest.writeLong(outlayID);
  }

  @Override
  public String toString()
  {
    return super.toString() + " - Outlay deleting request; outlayID: " + outlayID;
  }

  @Override
  public boolean equals(Object obj)
  {
    if(this == obj)
      return true;

    // The exact class must match, so a subclass with the same ID is not considered equal.
    if(obj == null || getClass() != obj.getClass())
      return false;

    if(!super.equals(obj))
      return false;

    OutlayDeletingRequest other = (OutlayDeletingRequest)obj;

    // The double negation is the same as comparing the two IDs with ==.
    return !(outlayID != other.outlayID);
  }

  @Override
  public int hashCode()
  {
    int result = super.hashCode();

    // Folds the 64-bit ID into an int by XOR-ing its high and low halves, then combines it with
    // the base hash.
    return 31 * result + (int)(outlayID ^ (outlayID >>> 32));
  }
}
