package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import javax.inject.Inject;

import se.prinerex.android.persistence.IMutableScope;
import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.remote.request.PushTokenUploadingRequest;

/**
 * After a PushTokenUploadingRequest, records what was uploaded so the pending upload flag and the
 * last-uploaded state match the request.
 */
public class PushTokenUploadingRequestPostProcessor extends AbstractInjectedRequestPostProcessor
{
    public static final Parcelable.Creator<PushTokenUploadingRequestPostProcessor> CREATOR = new Parcelable.Creator<PushTokenUploadingRequestPostProcessor>()
    {
        public PushTokenUploadingRequestPostProcessor createFromParcel( Parcel parcel )
        {
            return new PushTokenUploadingRequestPostProcessor( parcel );
        }


        public PushTokenUploadingRequestPostProcessor[] newArray( int length )
        {
            return new PushTokenUploadingRequestPostProcessor[length];
        }
    };
    @Inject
    IRemoteDataCoordinator coordinator;

    public PushTokenUploadingRequestPostProcessor()
    {
        super();
    }


    public PushTokenUploadingRequestPostProcessor( Parcel parcel )
    {
        super( parcel );
    }


    protected void inject()
    {
        InjectorHolder.getInstance().getInjector().inject( this );
    }


    public void process( Context context, IRequest request, IRequestResponse response ) throws Exception
    {
        super.process( context, request, response );

        // Keys on the request type only and never inspects the response.
        if( request instanceof PushTokenUploadingRequest == false )
        {
            return;
        }

        final PushTokenUploadingRequest tokenUploadingRequest = (PushTokenUploadingRequest)request;

        // With no token, nothing is recorded and any pending upload flag is left as it was.
        if( tokenUploadingRequest.getPushToken() == null )
        {
            return;
        }

        coordinator.mutate( new IMutableScope<IRemoteDataMutator>()
        {

            @Override
            public boolean run( IRemoteDataMutator data )
            {
                // Clears the pending flag and stores the request's status, user ID and token hash
                // code together in one mutation, alongside a fixed version value.
                IPushDataMutator mutator = data.getPushDataMutator();

                mutator.setPendingTokenUpload( false );
                mutator.setLastUploadedPushStatus( tokenUploadingRequest.isEnabled() );
                mutator.setLastUploadedUserID( tokenUploadingRequest.getUserID() );
                mutator.setLastUploadedTokenHashCode( tokenUploadingRequest.getPushTokenHashCode() );
                mutator.setLastUploadedVersion( 103 );

                return true;
            }
        } );
    }
}
