package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.remote.request.response.NoticesResponse;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class NoticesRequestPostProcessor extends AbstractInjectedRequestPostProcessor
{
    public static final Parcelable.Creator<NoticesRequestPostProcessor> CREATOR = new Parcelable.Creator<NoticesRequestPostProcessor>()
    {
        public NoticesRequestPostProcessor createFromParcel( Parcel parcel )
        {
            return new NoticesRequestPostProcessor( parcel );
        }


        public NoticesRequestPostProcessor[] newArray( int length )
        {
            return new NoticesRequestPostProcessor[length];
        }
    };

    @Inject
    IRemoteContext remoteContext;
    @Inject
    IDatabaseProvider databaseProvider;


    public NoticesRequestPostProcessor()
    {
        super();
    }


    public NoticesRequestPostProcessor( Parcel parcel )
    {
        super( parcel );
    }


    /**
     * Fills remoteContext and databaseProvider through the shared injector. process() dereferences
     * both, so they must be set before it is called.
     */
    protected void inject()
    {
        InjectorHolder.getInstance().getInjector().inject( this );
    }

    
    /**
     * Runs the superclass step first, then acts only on NoticesResponse. Any other response type
     * returns without touching counts or the database.
     */
    public void process( Context context, IRequest request, IRequestResponse response ) throws Exception
    {
        super.process( context, request, response );

        if( response instanceof NoticesResponse == false )
        {
            return;
        }

        NoticesResponse noticesResponse = (NoticesResponse)response;
        List<Notice> notices = noticesResponse.getNotices();
        int unreadNoticeCount = 0;
        int unreadImportantNoticeCount = 0;

        // A notice counts as important only if it is also unread, so the important count never
        // exceeds the unread count. For example, three notices where two are unread and one of
        // those is important give (2, 1). A null or empty list still pushes (0, 0).
        if( CollectionUtilities.hasContent( notices ) )
        {
            for( Notice notice : notices )
            {
                if( notice.isRead() == false )
                {
                    ++unreadNoticeCount;

                    if( notice.isImportant() )
                    {
                        ++unreadImportantNoticeCount;
                    }
                }
            }
        }

        remoteContext.updateUnreadNoticeCount( unreadNoticeCount, unreadImportantNoticeCount );

        // The counts are updated before this check, so a response without a transaction still
        // refreshes them.
        IDataPersistingTransaction transaction = noticesResponse.getTransaction();

        if( transaction == null )
        {
            return;
        }

        transaction.transact( databaseProvider );
    }
}
