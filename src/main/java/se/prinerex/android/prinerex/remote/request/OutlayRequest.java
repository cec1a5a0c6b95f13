/*
 * Fetches a single outlay by ID, appending outlays/<outlayID> to the base URL and adding no body
 * or method of its own. It can be built from an Outlay model or from a bare ID, but only the ID is
 * kept. That ID is parcelled after the base fields and compared in equals and hashCode.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import okhttp3.HttpUrl;

import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.OutlayResponse;

public class OutlayRequest extends AbstractSecureRequest<OutlayResponse>
{
  public static final Parcelable.Creator<OutlayRequest> CREATOR
    = new Parcelable.Creator<OutlayRequest>()
  {
    @Override
    public OutlayRequest createFromParcel(Parcel in)
    {
      return new OutlayRequest(in);
    }

    @Override
    public OutlayRequest[] newArray(int size)
    {
      return new OutlayRequest[size];
    }
  };

  private static final String OUTLAY_PATH = "outlays";

  private final long outlayID;

  public OutlayRequest(@NonNull Parcel in)
  {
    super(in);

    // The ID is read after the base fields, mirroring writeToParcel.
    outlayID = in.readLong();
  }

  public OutlayRequest(@NonNull String baseUrlString,
    @NonNull String authToken,
    @NonNull Outlay outlay)
  {
    // Only the outlay's ID is kept, so later changes to the Outlay object do not affect this
    // request.
    this(baseUrlString, authToken, outlay.getID());
  }

  public OutlayRequest(@NonNull String baseUrlString,
    @NonNull String authToken,
    long outlayID)
  {
    super(baseUrlString, authToken);
    this.outlayID = outlayID;
  }

  @Override
  protected void processURLBuilder(@NonNull HttpUrl.Builder builder, @NonNull IRequestTarget target)
  {
    super.processURLBuilder(builder, target);
    // For outlayID 7 this appends outlays/7 after the segments added by super.
    builder.addPathSegment(OUTLAY_PATH).addPathSegment(String.valueOf(outlayID));
  }

  @NonNull
  @Override
  public OutlayResponse createEmptyResponse()
  {
    return new OutlayResponse();
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags)
  {
    super.writeToParcel(dest, flags);
    // Written after the base fields, the order the parcel constructor expects.
    dest.writeLong(outlayID);
  }

  @Override
  public String toString()
  {
    return super.toString() + " - Outlay request; outlayID: " + outlayID;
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

    OutlayRequest other = (OutlayRequest)obj;

    // Same result as comparing the IDs with ==; an exact class match is required before the
    // comparison is reached.
    return !(outlayID != other.outlayID);
  }

  @Override
  public int hashCode()
  {
    int result = super.hashCode();

    // Combines the base hash with the ID folded from 64 to 32 bits.
    return 31 * result + (int)(outlayID ^ (outlayID >>> 32));
  }
}
