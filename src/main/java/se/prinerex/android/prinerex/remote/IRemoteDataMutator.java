/*
 * Groups the mutators for five areas of remote data: organization, authentication, push, notices
 * and lucalization, each behind its own getter.
 */
package se.prinerex.android.prinerex.remote;

import se.prinerex.android.lucalization.ILucalizationDataMutator;

public interface IRemoteDataMutator {

    IOrganizationDataMutator getOrganizationMutator();
    IAuthenticationDataMutator getAuthenticationDataMutator();
    IPushDataMutator getPushDataMutator();
    INoticeDataMutator getNoticeDataMutator();
    ILucalizationDataMutator getLucalizationDataMutator();

}
