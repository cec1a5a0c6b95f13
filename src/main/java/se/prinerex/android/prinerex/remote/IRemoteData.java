/*
 * Read view of all persisted remote data, grouping localization, authentication, push, notice and
 * organization data as separate views. The data is changed through IRemoteDataMutator.
 */
package se.prinerex.android.prinerex.remote;

import se.prinerex.android.lucalization.ILucalizationData;
import se.prinerex.android.persistence.IPersistentData;

public interface IRemoteData 
extends
	IPersistentData<IRemoteDataMutator>
{
	ILucalizationData getLucalizationData ();
	IAuthenticationData getAuthenticationData ();
	IPushData getPushData ();
	INoticeData getNoticeData ();
	IOrganizationData getOrganization ();
}
