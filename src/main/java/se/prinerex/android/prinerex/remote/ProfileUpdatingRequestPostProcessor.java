package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.data.profile.IProfile;
import se.prinerex.android.prinerex.data.profile.IProfileMutator;
import se.prinerex.android.prinerex.remote.request.response.AbstractProfileResponse;
import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 * Post processor that updates the profile, and optionally the email, from profile responses.
 */
public class ProfileUpdatingRequestPostProcessor extends AbstractInjectedRequestPostProcessor
{
    public static final Parcelable.Creator<ProfileUpdatingRequestPostProcessor> CREATOR = new Parcelable.Creator<ProfileUpdatingRequestPostProcessor>()
    {
        public ProfileUpdatingRequestPostProcessor createFromParcel( Parcel parcel )
        {
            return new ProfileUpdatingRequestPostProcessor( parcel );
        }


        public ProfileUpdatingRequestPostProcessor[] newArray( int length )
        {
            return new ProfileUpdatingRequestPostProcessor[length];
        }
    };

    @Inject
    IRemoteContext remoteContext;
    @Inject
    IProfileMutator profileMutator;
    private final boolean updateEmail;


    /**
     * The superclass state is read first and the flag after it. This order must match
     * writeToParcel.
     */
    public ProfileUpdatingRequestPostProcessor( Parcel parcel )
    {
        super( parcel );
        updateEmail = ParcelUtilities.readBoolean( parcel );
    }


    public ProfileUpdatingRequestPostProcessor( boolean updateEmail )
    {
        this.updateEmail = updateEmail;
    }


    protected void inject()
    {
        InjectorHolder.getInstance().getInjector().inject( this );
    }


    /**
     * Acts only on AbstractProfileResponse. When updateEmail is set, the profile must be non-null
     * because its email is read before the profile update.
     */
    public void process( Context context, IRequest request, IRequestResponse response ) throws Exception
    {
        super.process( context, request, response );

        if( response instanceof AbstractProfileResponse == false )
        {
            return;
        }

        IProfile profile = ( (AbstractProfileResponse)response ).getProfile();

        // The email is stored in the remote context before the profile is handed to the mutator.
        if( updateEmail )
        {
            remoteContext.setEmail( profile.getEmail() );
        }

        profileMutator.updateProfile( profile );
    }


    @Override
    public void writeToParcel( Parcel parcel, int flags )
    {
        // The superclass state is written before the flag. The parcel constructor reads them back
        // in the same order.
        super.writeToParcel( parcel, flags );
        ParcelUtilities.writeBoolean( parcel, updateEmail );
    }
}
