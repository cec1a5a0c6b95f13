/*
 * Handles a notice response once its request finishes. It adds to the unread notice count in the
 * remote context and, when the response carries a transaction, applies it to the database. process
 * runs the base class step first, then stops for responses that are not NoticeResponse or whose
 * containsData() is false.
 */
package se.prinerex.android.prinerex.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.data.IDataPersistingTransaction;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.remote.request.response.NoticeResponse;

public class NoticeRequestPostProcessor extends AbstractInjectedRequestPostProcessor {

    /**
     * Both fields are assigned when inject() hands this object to the injector from
     * InjectorHolder.
     */
    @Inject
    IRemoteContext remoteContext;
    @Inject
    IDatabaseProvider databaseProvider;

    public NoticeRequestPostProcessor(Parcel in) {
        super(in);
    }

    @SuppressWarnings("unused")
    public NoticeRequestPostProcessor() {
    }

    @Override
    protected void inject() {
        InjectorHolder.getInstance().getInjector().inject(this);
    }

    @Override
    public void process(Context context, IRequest request, IRequestResponse response) throws Exception {
        super.process(context, request, response);

        if (!(response instanceof NoticeResponse)) {
            return;
        }

        NoticeResponse noticeResponse = (NoticeResponse) response;
        // An empty response leaves both the unread count and the database unchanged.
        if (!noticeResponse.containsData()) {
            return;
        }

        Notice notice = noticeResponse.getNotice();
        // The notice's isImportant flag is passed along with the increment. The count changes
        // before and apart from the transaction, so a notice is counted even when nothing is
        // stored.
        remoteContext.incrementUnreadNoticeCount(notice.isImportant());

        IDataPersistingTransaction transaction = noticeResponse.getTransaction();
        // With no transaction, the count is still updated but nothing is stored.
        if (transaction == null) {
            return;
        }
        // An exception from transact leaves process after the unread count has already been
        // incremented.
        transaction.transact(databaseProvider);
    }

    public static final Parcelable.Creator<NoticeRequestPostProcessor> CREATOR
            = new Parcelable.Creator<NoticeRequestPostProcessor>() {
        public NoticeRequestPostProcessor createFromParcel(Parcel in) {
            return new NoticeRequestPostProcessor(in);
        }

        public NoticeRequestPostProcessor[] newArray(int size) {
            return new NoticeRequestPostProcessor[size];
        }
    };
}
