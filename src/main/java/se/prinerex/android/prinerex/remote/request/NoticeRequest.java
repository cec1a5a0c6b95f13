/*
 * Fetches a single notice by its ID, appending notices/<noticeID> to the base URL and setting no
 * request body or method of its own. The ID travels through parcels after the base fields and also
 * takes part in equals and hashCode.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import okhttp3.HttpUrl;

import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.NoticeResponse;

public class NoticeRequest extends AbstractSecureRequest<NoticeResponse>
{
  public static final Parcelable.Creator<NoticeRequest> CREATOR
    = new Parcelable.Creator<NoticeRequest>()
  {
    @Override
    public NoticeRequest createFromParcel(Parcel in)
    {
      return new NoticeRequest(in);
    }

    @Override
    public NoticeRequest[] newArray(int size)
    {
      return new NoticeRequest[size];
    }
  };

  private static final String NOTICE_PATH = "notices";

  private final long noticeID;

  public NoticeRequest(@NonNull Parcel in)
  {
    super(in);

    // The ID is read after the base fields, mirroring the order used by writeToParcel.
    noticeID = in.readLong();
  }

  public NoticeRequest(@NonNull String baseUrlString,
    @NonNull String authToken,
    long noticeID)
  {
    super(baseUrlString, authToken);
    this.noticeID = noticeID;
  }

  @Override
  protected void processURLBuilder(@NonNull HttpUrl.Builder builder, @NonNull IRequestTarget target)
  {
    super.processURLBuilder(builder, target);
    // For noticeID 42 this appends notices/42 after the segments added by super.
    builder.addPathSegment(NOTICE_PATH).addPathSegment(String.valueOf(noticeID));
  }

  @NonNull
  @Override
  public NoticeResponse createEmptyResponse()
  {
    return new NoticeResponse();
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags)
  {
    super.writeToParcel(dest, flags);
    dest.writeLong(noticeID);
  }

  @Override
  public String toString()
  {
    return super.toString() + " - Notice request; noticeID: " + noticeID;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    // Uses instanceof rather than an exact class match, so a subclass instance with the same base
    // fields and ID also compares equal.
    if (!(o instanceof NoticeRequest) || !super.equals(o))
    {
      return false;
    }
    return noticeID == ((NoticeRequest) o).noticeID;
  }

  @Override
  public int hashCode()
  {
    // Folds the 64-bit ID into an int by XOR-ing its upper and lower halves before mixing it with
    // the base hash.
    return 31 * super.hashCode() + (int) (noticeID ^ (noticeID >>> 32));
  }
}
