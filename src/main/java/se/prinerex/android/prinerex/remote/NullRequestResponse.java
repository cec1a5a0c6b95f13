package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.prinerex.data.IDataPersistingTransaction;

public class NullRequestResponse implements IRequestResponse
{
    public static final Parcelable.Creator<NullRequestResponse> CREATOR = new Parcelable.Creator<NullRequestResponse>()
    {
        public NullRequestResponse createFromParcel( Parcel parcel )
        {
            return new NullRequestResponse( parcel );
        }


        public NullRequestResponse[] newArray( int length )
        {
            return new NullRequestResponse[length];
        }
    };


    public NullRequestResponse()
    {
        super();
    }


    /**
     * Reads nothing, matching writeToParcel, which writes nothing.
     */
    public NullRequestResponse( Parcel source )
    {
        super();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean containsData()
    {
        return false;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents()
    {
        return 0;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public int getErrorCode()
    {
        return 0;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String getErrorMessage()
    {
        return null;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public IRequestResponse getOutgoingResponse()
    {
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getStatusCode()
    {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getTag()
    {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IDataPersistingTransaction getTransaction()
    {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasErrorMessage()
    {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void injectError( int aErrorCode )
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void injectErrorMessage( String aErrorMessage )
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void injectStatusCode( int aStatusCode )
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void injectTag( Parcelable tag )
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDataResponse()
    {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSuccessful()
    {
        return true;
    }


    public String toString()
    {
        return "Null request response";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel( Parcel parcel, int flags )
    {
    }

}
