/*
 * Requests the full list of notices by appending the notices segment to the base URL. It carries
 * no state beyond the base authentication fields, so parceling, equality and hashing come entirely
 * from AbstractSecureRequest.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import okhttp3.HttpUrl;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.NoticesResponse;

public class NoticesRequest extends AbstractSecureRequest<NoticesResponse>
{
  public static final Parcelable.Creator<NoticesRequest> CREATOR
    = new Parcelable.Creator<NoticesRequest>()
  {
    @Override
    public NoticesRequest createFromParcel(Parcel in)
    {
      return new NoticesRequest(in);
    }

    @Override
    public NoticesRequest[] newArray(int size)
    {
      return new NoticesRequest[size];
    }
  };

  private static final String NOTICES_PATH = "notices";

  /**
   * Only the base fields are read, because this class writes nothing extra to the parcel.
   */
  public NoticesRequest(@NonNull Parcel in)
  {
    super(in);
  }

  public NoticesRequest(@NonNull String baseUrlString,
    @NonNull String authToken)
  {
    super(baseUrlString, authToken);
  }

  @Override
  protected void processURLBuilder(@NonNull HttpUrl.Builder builder, @NonNull IRequestTarget target)
  {
    super.processURLBuilder(builder, target);
    // This is the same segment NoticeRequest uses, but here it has no ID after it, so it addresses
    // the whole collection.
    builder.addPathSegment(NOTICES_PATH);
  }

  @NonNull
  @Override
  public NoticesResponse createEmptyResponse()
  {
    return new NoticesResponse();
  }

  @Override
  public String toString()
  {
    return super.toString() + " - Notices request";
  }
}
