/*
 * Gives read access to the same five areas the mutator interface covers: organization,
 * authentication, push, notice and lucalization data.
 */
package se.prinerex.android.prinerex.remote;

import se.prinerex.android.lucalization.ILucalizationDataSpecification;

public interface IRemoteDataSpecification {

    IOrganizationDataSpecification organization();
    IAuthenticationDataSpecification authenticationData();
    IPushDataSpecification pushData();
    INoticeDataSpecification noticeData();
    ILucalizationDataSpecification lucalizationData();

}
