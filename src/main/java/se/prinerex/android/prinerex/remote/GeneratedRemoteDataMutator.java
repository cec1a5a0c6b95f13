/*
 * Opens a GeneratedRemoteData record for editing by turning each of its five sections into its own
 * mutator at construction. Callers edit the sections through the accessors and then call mutate,
 * which asks every section mutator for its result and assembles a new record in the same section
 * order.
 */
package se.prinerex.android.prinerex.remote;

import se.prinerex.android.lucalization.GeneratedLucalizationDataMutator;

public final class GeneratedRemoteDataMutator  implements

	IRemoteDataMutator
{
	private final GeneratedAuthenticationDataMutator authenticationDataMutator;
	private final GeneratedNoticeDataMutator noticeDataMutator;
	private final GeneratedPushDataMutator pushDataMutator;
	private final GeneratedLucalizationDataMutator lucalizationDataMutator;
	private final GeneratedOrganizationDataMutator organizationMutator;


	//region Constructor

	GeneratedRemoteDataMutator(GeneratedRemoteData data)
	{
		// Each section's mutable() is called once here, so all later edits go through these same
		// five mutator instances for the life of this object.
		this.authenticationDataMutator = data.authenticationData.mutable();
		this.noticeDataMutator = data.noticeData.mutable();
		this.pushDataMutator = data.pushData.mutable();
		this.lucalizationDataMutator = data.lucalizationData.mutable();
		this.organizationMutator = data.organization.mutable();
	}

	//endregion

	//region Accessors

	@Override public GeneratedAuthenticationDataMutator getAuthenticationDataMutator() { return this.authenticationDataMutator; }
	@Override public GeneratedNoticeDataMutator getNoticeDataMutator() { return this.noticeDataMutator; }
	@Override public GeneratedPushDataMutator getPushDataMutator() { return this.pushDataMutator; }
	@Override public GeneratedLucalizationDataMutator getLucalizationDataMutator() { return this.lucalizationDataMutator; }
	@Override public GeneratedOrganizationDataMutator getOrganizationMutator() { return this.organizationMutator; }

	//endregion

	//region Generation

	GeneratedRemoteData mutate()
	{
		
		// Arguments follow the GeneratedRemoteData constructor order: authentication, notices,
		// push, localization, organization.
		return new GeneratedRemoteData(
			this.authenticationDataMutator.mutate(),
			this.noticeDataMutator.mutate(),
			this.pushDataMutator.mutate(),
			this.lucalizationDataMutator.mutate(),
			this.organizationMutator.mutate()
		);
	}

	//endregion

}
