/*
 * Creates a new outlay by POSTing the OutlayData held by AbstractOutlayRequest to the outlays
 * path. The body comes from the inherited createBody. This class adds no state, so parceling and
 * equality are the parent's.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import okhttp3.HttpUrl;
import okhttp3.Request;

import se.prinerex.android.prinerex.data.outlay.OutlayData;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.OutlayCreatingResponse;

public class OutlayCreatingRequest extends AbstractOutlayRequest<OutlayCreatingResponse>
{
  public static final Parcelable.Creator<OutlayCreatingRequest> CREATOR
    = new Parcelable.Creator<OutlayCreatingRequest>()
  {
    @Override
    public OutlayCreatingRequest createFromParcel(Parcel in)
    {
      return new OutlayCreatingRequest(in);
    }

    @Override
    public OutlayCreatingRequest[] newArray(int size)
    {
      return new OutlayCreatingRequest[size];
    }
  };

  private static final String OUTLAY_CREATING_PATH = "outlays";

  /**
   * Nothing extra is read here, since this class adds no fields to what AbstractOutlayRequest
   * writes.
   */
  public OutlayCreatingRequest(@NonNull Parcel in)
  {
    super(in);
  }

  public OutlayCreatingRequest(@NonNull String baseUrlString,
    @NonNull String authToken,
    @NonNull OutlayData data)
  {
    // The outlay data is stored by the parent, which also supplies the JSON body built from it.
    super(baseUrlString, authToken, data);
  }

  @Override
  protected void processURLBuilder(@NonNull HttpUrl.Builder builder, @NonNull IRequestTarget target)
  {
    super.processURLBuilder(builder, target);
    // Only the collection segment is appended; the server assigns the new outlay's identity, so no
    // ID goes in the URL.
    builder.addPathSegment(OUTLAY_CREATING_PATH);
  }

  @Override
  protected void processRequestBuilder(@NonNull Request.Builder builder,
    @NonNull IRequestTarget target)
    throws Exception
  {
    super.processRequestBuilder(builder, target);
    // Uses POST, unlike OutlayEditingRequest, which sends the same kind of body with PUT to
    // outlays/<id>.
    builder.post(createBody(target.getMoshi()));
  }

  @NonNull
  @Override
  public OutlayCreatingResponse createEmptyResponse()
  {
    return new OutlayCreatingResponse();
  }

  @Override
  public String toString()
  {
    // Appends a suffix to the parent's description so logs can tell a creating request from an
    // editing one.
    return super.toString() + " - Creating";
  }
}
