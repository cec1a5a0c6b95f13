package se.prinerex.android.prinerex.remote;

import android.content.Context;

import com.squareup.otto.Bus;

import javax.inject.Inject;

import se.prinerex.android.persistence.IMutableScope;
import se.prinerex.android.prinerex.remote.organization.DataAwareness;
import se.prinerex.android.prinerex.remote.organization.IOrganization;
import se.prinerex.android.prinerex.remote.organization.OrganizationDataBasedOrganization;

/**
 * Keeps the sign-in data and the notice counts in the remote data coordinator, and holds the
 * active organization that the organization coordinator sets. A change of an unread count is
 * posted on the bus.
 */
public class DefaultRemoteContext implements IRemoteContext {

    private final IRemoteDataCoordinator remoteDataCoordinator;
    private final Bus bus;
    /**
     * Null until an organization is set, and again after reset.
     */
    private volatile IOrganization organization;

    @Inject
    public DefaultRemoteContext(Context context, IRemoteDataCoordinator remoteDataCoordinator, Bus bus) {
        this.remoteDataCoordinator = remoteDataCoordinator;
        this.bus = bus;
    }

    public void setup() {
        remoteDataCoordinator.setup();
    }

    @Override
    public long getOrganizationID() {
        final IOrganization organization = this.organization;
        return organization != null ? organization.getID() : 0;
    }

    /**
     * Its one caller, the sign-in post processor, passes the user ID, both unread counts and the
     * session token.
     */
    @Override
    public void update(final long userID, final int unreadNoticeCount, final int unreadImportantNoticeCount, final String sessionToken) {
        mutateNoticeData(new IMutableScope<IRemoteDataMutator>() {
            @Override
            public boolean run(IRemoteDataMutator mutator) {
                mutator.getAuthenticationDataMutator().setUserID(userID).setSessionToken(sessionToken);
                mutator.getNoticeDataMutator().setUnreadNoticeCount(unreadNoticeCount)
                        .setUnreadImportantNoticeCount(unreadImportantNoticeCount);
                return true;
            }
        });
    }

    @Override
    public boolean hasOrganizationAwareness() {
        return organization != null;
    }

    @Override
    public IOrganization getOrganization() {
        return organization;
    }

    @Override
    public DataAwareness getDataAwareness() {
        return DataAwareness.from(organization);
    }

    @Override
    public void setOrganization(final IOrganization organization) {
        this.organization = organization;
    }

    @Override
    public IAuthenticationData getAuthenticationData() {
        return remoteDataCoordinator.getData().getAuthenticationData();
    }

    @Override
    public void setCredentials(final String email, final String password) {
        remoteDataCoordinator.mutate(new IMutableScope<IRemoteDataMutator>() {
            @Override
            public boolean run(IRemoteDataMutator mutator) {
                mutator.getAuthenticationDataMutator().setEmail(email).setPassword(password);
                return true;
            }
        });
    }

    @Override
    public void setEmail(final String email) {
        remoteDataCoordinator.mutate(new IMutableScope<IRemoteDataMutator>() {
            @Override
            public boolean run(IRemoteDataMutator mutator) {
                mutator.getAuthenticationDataMutator().setEmail(email);
                return true;
            }
        });
    }

    @Override
    public void setSessionToken(final String sessionToken) {
        remoteDataCoordinator.mutate(new IMutableScope<IRemoteDataMutator>() {
            @Override
            public boolean run(IRemoteDataMutator mutator) {
                mutator.getAuthenticationDataMutator().setSessionToken(sessionToken);
                return true;
            }
        });
    }

    @Override
    public INoticeData getNoticeData() {
        return remoteDataCoordinator.getData().getNoticeData();
    }

    @Override
    public void incrementUnreadNoticeCount(final boolean important) {
        changeUnreadNoticeCount(important, 1);
    }

    @Override
    public void decrementUnreadNoticeCount(final boolean important) {
        changeUnreadNoticeCount(important, -1);
    }

    @Override
    public void updateUnreadNoticeCount(final int unreadNoticeCount, final int unreadImportantNoticeCount) {
        mutateNoticeData(new IMutableScope<IRemoteDataMutator>() {
            @Override
            public boolean run(IRemoteDataMutator mutator) {
                mutator.getNoticeDataMutator().setUnreadNoticeCount(unreadNoticeCount)
                        .setUnreadImportantNoticeCount(unreadImportantNoticeCount);
                return true;
            }
        });
    }

    /**
     * The flag is stored with the organization data, and the organization is built anew from it,
     * so that getOrganization().hasEndingCompetences() gives the new value.
     */
    @Override
    public void updateEndingCompetences(final boolean endingCompetences) {
        final IRemoteData data = remoteDataCoordinator.mutate(new IMutableScope<IRemoteDataMutator>() {
            @Override
            public boolean run(IRemoteDataMutator mutator) {
                mutator.getOrganizationMutator().setEndingCompetences(endingCompetences);
                return true;
            }
        });
        if (organization != null) {
            organization = new OrganizationDataBasedOrganization(data.getOrganization());
        }
    }

    /**
     * Only the organization is held here; the stored data is reset by the remote data coordinator.
     */
    @Override
    public void reset() {
        organization = null;
    }

    /**
     * The count is read and written in one mutation, and never goes below zero.
     */
    private void changeUnreadNoticeCount(final boolean important, final int change) {
        mutateNoticeData(new IMutableScope<IRemoteDataMutator>() {
            @Override
            public boolean run(IRemoteDataMutator mutator) {
                final INoticeDataMutator notices = mutator.getNoticeDataMutator();
                // The unread count includes the important ones, as NoticesRequestPostProcessor counts them.
                notices.setUnreadNoticeCount(Math.max(0, notices.getUnreadNoticeCount() + change));
                if (important) {
                    notices.setUnreadImportantNoticeCount(Math.max(0, notices.getUnreadImportantNoticeCount() + change));
                }
                return true;
            }
        });
    }

    /**
     * Runs the mutation and then posts an event for each unread count that it changed. The events
     * are posted after the mutation, outside the coordinator's lock.
     */
    private void mutateNoticeData(final IMutableScope<IRemoteDataMutator> scope) {
        final int[] previous = new int[2];
        final INoticeData notices = remoteDataCoordinator.mutate(new IMutableScope<IRemoteDataMutator>() {
            @Override
            public boolean run(IRemoteDataMutator mutator) {
                previous[0] = mutator.getNoticeDataMutator().getUnreadNoticeCount();
                previous[1] = mutator.getNoticeDataMutator().getUnreadImportantNoticeCount();
                return scope.run(mutator);
            }
        }).getNoticeData();
        if (notices.getUnreadNoticeCount() != previous[0]) {
            bus.post(new UnreadNoticeCountChangedEvent());
        }
        if (notices.getUnreadImportantNoticeCount() != previous[1]) {
            bus.post(new UnreadImportantNoticeCountChangedEvent());
        }
    }
}
