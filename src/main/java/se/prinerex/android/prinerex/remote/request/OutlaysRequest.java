/*
 * Requests the full list of outlays by appending the outlays segment to the base URL. The class
 * has no fields of its own, so parceling, equality and hashing rely on AbstractSecureRequest.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import okhttp3.HttpUrl;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.OutlaysResponse;

public class OutlaysRequest extends AbstractSecureRequest<OutlaysResponse>
{
  public static final Parcelable.Creator<OutlaysRequest> CREATOR
    = new Parcelable.Creator<OutlaysRequest>()
  {
    @Override
    public OutlaysRequest createFromParcel(Parcel in)
    {
      return new OutlaysRequest(in);
    }

    @Override
    public OutlaysRequest[] newArray(int size)
    {
      return new OutlaysRequest[size];
    }
  };

  private static final String OUTLAYS_PATH = "outlays";

  /**
   * Only the base fields are restored, because nothing extra is written for this request.
   */
  public OutlaysRequest(@NonNull Parcel in)
  {
    super(in);
  }

  public OutlaysRequest(@NonNull String baseUrlString,
    @NonNull String authToken)
  {
    super(baseUrlString, authToken);
  }

  @Override
  protected void processURLBuilder(@NonNull HttpUrl.Builder builder, @NonNull IRequestTarget target)
  {
    super.processURLBuilder(builder, target);
    // This is the same segment the single-outlay requests use, but here it has no ID after it, so
    // it addresses the whole collection.
    builder.addPathSegment(OUTLAYS_PATH);
  }

  @NonNull
  @Override
  public OutlaysResponse createEmptyResponse()
  {
    return new OutlaysResponse();
  }

  @Override
  public String toString()
  {
    // Extends the base description so log output shows this is the list request, not a
    // single-outlay one.
    return super.toString() + " - Outlays request";
  }
}
