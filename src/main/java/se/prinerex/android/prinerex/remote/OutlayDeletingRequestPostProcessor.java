package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.remote.request.OutlayDeletingRequest;

/**
 * Deletes the local outlay named by an OutlayDeletingRequest. It keys on the request type and
 * never reads the response.
 */
public class OutlayDeletingRequestPostProcessor extends AbstractInjectedRequestPostProcessor
{
    public static final Parcelable.Creator<OutlayDeletingRequestPostProcessor> CREATOR = new Parcelable.Creator<OutlayDeletingRequestPostProcessor>()
    {
        public OutlayDeletingRequestPostProcessor createFromParcel( Parcel parcel )
        {
            return new OutlayDeletingRequestPostProcessor( parcel );
        }


        public OutlayDeletingRequestPostProcessor[] newArray( int length )
        {
            return new OutlayDeletingRequestPostProcessor[length];
        }
    };

    @Inject
    IDatabaseProvider databaseProvider;
    

    public OutlayDeletingRequestPostProcessor()
    {
        super();
    }


    public OutlayDeletingRequestPostProcessor( Parcel parcel )
    {
        super( parcel );
    }


    protected void inject()
    {
        InjectorHolder.getInstance().getInjector().inject( this );
    }


    /**
     * The superclass step runs first. Any other request type returns without touching the
     * database.
     */
    public void process( Context context, final IRequest request, IRequestResponse response ) throws Exception
    {
        super.process( context, request, response );

        if( request instanceof OutlayDeletingRequest == false )
        {
            return;
        }

        // Copied into a final local so the anonymous action can capture it.
        final long outlayID = ( (OutlayDeletingRequest)request ).getOutlayID();

        databaseProvider.transact( new IOrganizationContainedDatabaseAction<Void>()
        {

            public Void perform( OrganizationContainedDatabase database ) throws Exception
            {
                database.getOutlayDAO().delete( outlayID );

                // The action's result type is Void, so null is the only value it can return.
                return null;
            }
        } );
    }
}
