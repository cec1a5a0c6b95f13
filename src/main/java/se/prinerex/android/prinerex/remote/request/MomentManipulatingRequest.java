/*
 * Updates one moment of a job order on the server with an authenticated PUT to
 * job_orders/<jobOrderID>/moments/<momentID>. The body carries the moment's status and comment.
 * Each override calls its super method first and then adds its own part: processURLBuilder appends
 * the four path segments, processRequestBuilder attaches the PUT body serialized with the target's
 * Moshi, and processResponse hands the same MomentData back on the response. The moment also
 * travels through parcels, written after the base fields and read back in that same order.
 */
package se.prinerex.android.prinerex.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import se.prinerex.android.prinerex.data.moment.MomentData;
import se.prinerex.android.prinerex.remote.AbstractSecureRequest;
import se.prinerex.android.prinerex.remote.IRequestTarget;
import se.prinerex.android.prinerex.remote.request.response.MomentManipulatingResponse;

public class MomentManipulatingRequest extends AbstractSecureRequest<MomentManipulatingResponse>
{
	public static final Parcelable.Creator<MomentManipulatingRequest> CREATOR
	  = new Parcelable.Creator<MomentManipulatingRequest>()
	{
		@Override
		public MomentManipulatingRequest createFromParcel(Parcel in)
		{
			return new MomentManipulatingRequest(in);
		}

		@Override
		public MomentManipulatingRequest[] newArray(int size)
		{
			return new MomentManipulatingRequest[size];
		}
	};

	private static final String MOMENT_MANIPULATING_PATH_PREFIX = "job_orders";
	private static final String MOMENT_MANIPULATING_PATH_SUFFIX = "moments";

	private final MomentData momentData;

	/**
	 * Rebuilds a request from a parcel; the base fields must be read first and the moment second,
	 * mirroring writeToParcel, or the values come out shifted.
	 */
	public MomentManipulatingRequest(@NonNull Parcel in)
	{
		super(in);

		momentData = in.readParcelable(MomentManipulatingRequest.class.getClassLoader());
	}

	public MomentManipulatingRequest(@NonNull String baseUrlString,
	  @NonNull String authToken,
	  @NonNull MomentData momentData)
	{
		super(baseUrlString, authToken);

		// The check runs after super() and throws IllegalArgumentException for a null moment;
		// equals, hashCode and the URL and body builders all dereference momentData without
		// further checks.
		if(momentData == null)
			throw new IllegalArgumentException("momentData cannot be null!");

		this.momentData = momentData;
	}

  @Override
  protected void processURLBuilder(@NonNull HttpUrl.Builder builder, @NonNull IRequestTarget target)
  {
    super.processURLBuilder(builder, target);

		// For job order 12 and moment 5 this appends job_orders/12/moments/5 after whatever
		// segments the base class has already added.
		builder.addPathSegment(MOMENT_MANIPULATING_PATH_PREFIX)
		  .addPathSegment(String.valueOf(momentData.getJobOrderID()))
		  .addPathSegment(MOMENT_MANIPULATING_PATH_SUFFIX)
		  .addPathSegment(String.valueOf(momentData.getMomentID()));
  }

	@Override
	protected void processRequestBuilder(@NonNull Request.Builder builder,
	  @NonNull IRequestTarget target)
	  throws Exception
	{
		super.processRequestBuilder(builder, target);
		// The JSON body is rebuilt from momentData on each call, so it always reflects the current
		// moment state.
		builder.put(createBody(target.getMoshi()));
	}

	private RequestBody createBody(@NonNull Moshi moshi)
	{
		MomentBodyJSONWrapper wrapper = new MomentBodyJSONWrapper();
		// The wrapper nests the fields under a "moment" key, giving a body shaped like
		// {"moment":{"status":...,"comment":...}}.
		wrapper.moment = new MomentBodyJSON(momentData);

		JsonAdapter<MomentBodyJSONWrapper> adapter = moshi.adapter(MomentBodyJSONWrapper.class);
		return RequestBody.create(MEDIA_TYPE_JSON, adapter.toJson(wrapper));
	}

	@Override
	protected void processResponse(@NonNull MomentManipulatingResponse response,
	  @NonNull Response httpResponse)
	{
		super.processResponse(response, httpResponse);
		// Attaches the moment that was sent, so whoever handles the response can tell which moment
		// the result belongs to.
		response.setMomentData(momentData);
	}

	@NonNull
  @Override
  public MomentManipulatingResponse createEmptyResponse()
  {
    return new MomentManipulatingResponse();
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags)
  {
    super.writeToParcel(dest, flags);

    dest.writeParcelable(momentData, flags);
  }

  @Override
  public String toString()
  {
    return super.toString() + " - Moment manipulating request; momentData: " + momentData;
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

    MomentManipulatingRequest other = (MomentManipulatingRequest)obj;

    // Two requests are equal only if the base fields match and their moments are equal, which
    // keeps equals consistent with hashCode.
    return momentData.equals(other.momentData);
  }

  @Override
  public int hashCode()
  {
    int result = super.hashCode();

    return 31 * result + momentData.hashCode();
  }

  @SuppressWarnings("unused" /* used reflectively */)
	public static final class MomentBodyJSONWrapper
	{
		public MomentBodyJSON moment;
	}

	/**
	 * Field names status and comment become the JSON keys inside the "moment" object.
	 */
	private static final class MomentBodyJSON
	{
		final String status;
		final String comment;

		MomentBodyJSON(@NonNull MomentData momentData)
		{
			// Maps the numeric state to the remote status text: 1 gives "pending", 2 gives
			// "completed", and any other value leaves status null.
			switch(momentData.getState())
			{
				case 1:
					status = "pending";
					break;
				case 2:
					status = "completed";
					break;
				default:
					status = null;
					break;
			}
			comment = momentData.getComment();
		}
	}
}
