package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A "do nothing" request that immediately yields an empty {@link NullRequestResponse}.
 */
public class NullRequest implements IRequest<NullRequestResponse>
{
    public static final Parcelable.Creator<NullRequest> CREATOR = new Parcelable.Creator<NullRequest>()
    {
        public NullRequest createFromParcel( Parcel parcel )
        {
            return new NullRequest( parcel );
        }


        public NullRequest[] newArray( int length )
        {
            return new NullRequest[length];
        }
    };


    public NullRequest()
    {
        super();
    }


    /**
     * Reads nothing because writeToParcel writes nothing. Both sides must change together if any
     * state is added.
     */
    @SuppressWarnings( "unused" )
    public NullRequest( Parcel source )
    {
    }


    @Override
    public NullRequestResponse execute( IRequestTarget target ) throws Exception
    {
        return new NullRequestResponse();
    }


    @Override
    public NullRequestResponse createEmptyResponse()
    {
        return new NullRequestResponse();
    }


    /**
     * Every instance of exactly this class is equal to every other. A subclass instance never
     * equals a plain NullRequest, because the classes are compared exactly.
     */
    @Override
    public boolean equals( Object object )
    {
        if( object == this )
        {
            return true;
        }
        if( object == null )
        {
            return false;
        }

        return object.getClass().equals( this.getClass() );
    }


    /**
     * Hashes by class only, which keeps it consistent with equals, where all instances are equal.
     */
    @Override
    public int hashCode()
    {
        return this.getClass().hashCode();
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
    public IRequest getOutgoingRequest()
    {
        return this;
    }


    public String toString()
    {
        return "Null request";
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel( Parcel target, int flags )
    {
    }

}
