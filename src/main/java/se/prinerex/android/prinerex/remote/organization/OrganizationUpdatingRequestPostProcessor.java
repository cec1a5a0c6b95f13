/*
 * Runs after a request completes. When the response is an extended profile response, it optionally
 * pushes the unread notice counts to the remote context. It then copies the response's files flag
 * onto every organization and hands the list to the organization coordinator. Both collaborators
 * are filled by inject(), which asks the shared injector. The flag chosen at construction goes
 * through a Parcel, so the processor can be rebuilt from one.
 */
package se.prinerex.android.prinerex.remote.organization;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.remote.AbstractInjectedRequestPostProcessor;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.adapter.json.OrganizationJSON;
import se.prinerex.android.prinerex.remote.request.response.AbstractExtendedProfileResponse;
import se.prinerex.android.prinerex.util.ParcelUtilities;

public class OrganizationUpdatingRequestPostProcessor extends AbstractInjectedRequestPostProcessor {

    @Inject
    IRemoteContext remoteContext;

    @Inject
    IOrganizationCoordinator organizationCoordinator;

    /**
     * Set at construction, or read back from a Parcel. It decides whether unread notice counts are
     * pushed.
     */
    private final boolean updateUnreadNoticeCount;

    public OrganizationUpdatingRequestPostProcessor(final boolean updateUnreadNoticeCount) {
        this.updateUnreadNoticeCount = updateUnreadNoticeCount;
    }

    /**
     * Reads the superclass state first and then the flag, matching the order writeToParcel writes
     * them.
     */
    public OrganizationUpdatingRequestPostProcessor(final Parcel source) {
        super(source);
        this.updateUnreadNoticeCount = ParcelUtilities.readBoolean(source);
    }

    @Override
    protected void inject() {
        InjectorHolder.getInstance().getInjector().inject(this);
    }

    @Override
    public void process(final Context context, final IRequest request, final IRequestResponse response) throws Exception {
        // The superclass processing runs before any of this class's handling.
        super.process(context, request, response);

        // Any other response type is left untouched.
        if (!(response instanceof AbstractExtendedProfileResponse)) {
            return;
        }

        final AbstractExtendedProfileResponse extendedProfileResponse = (AbstractExtendedProfileResponse) response;
        if (this.updateUnreadNoticeCount) {
            this.remoteContext.updateUnreadNoticeCount(extendedProfileResponse.getUnreadNoticeCount(), extendedProfileResponse.getUnreadImportantNoticeCount());
        }

        final List<OrganizationJSON> organizations = extendedProfileResponse.getOrganizations();

        final boolean hasFiles = extendedProfileResponse.hasFiles();
        // The hasFiles value comes once from the whole response and is set on every organization.
        // After this, each OrganizationJSON carries the same value before the coordinator sees it.
        for (final OrganizationJSON organization : organizations) {
            organization.setFiles(hasFiles);
        }

        this.organizationCoordinator.processOrganizations(organizations);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after the superclass write so that the Parcel constructor reads the fields
        // back in the same order.
        ParcelUtilities.writeBoolean(dest, this.updateUnreadNoticeCount);
    }

    public static final Parcelable.Creator<OrganizationUpdatingRequestPostProcessor> CREATOR = new Parcelable.Creator<OrganizationUpdatingRequestPostProcessor>() {
        @Override
        public OrganizationUpdatingRequestPostProcessor createFromParcel(Parcel source) {
            return new OrganizationUpdatingRequestPostProcessor(source);
        }

        @Override
        public OrganizationUpdatingRequestPostProcessor[] newArray(int size) {
            return new OrganizationUpdatingRequestPostProcessor[size];
        }
    };

}
