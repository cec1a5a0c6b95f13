/*
 * Tracks which organizations the user belongs to and which one is active, and rewrites the stored
 * organization settings and lookup tables whenever the active one changes. setup seeds a
 * membership snapshot from the stored organization, and processOrganizations reconciles each
 * fetched organization list against that snapshot. A user-requested switch takes two steps:
 * changeActiveMembership records a pending status and enqueues work with
 * OrganizationChangingService, and performActiveMembershipChange then carries the switch out. Both
 * the snapshot and the pending status sit in AtomicReferences, and writers publish a newly built
 * snapshot instead of editing the published one. Changes are announced on the Otto bus.
 */
package se.prinerex.android.prinerex.remote.organization;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.moshi.Moshi;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.persistence.IMutableScope;
import se.prinerex.android.prinerex.data.IDatabaseProvider;
import se.prinerex.android.prinerex.data.IOrganizationContainedDatabaseAction;
import se.prinerex.android.prinerex.data.OrganizationContainedDatabase;
import se.prinerex.android.prinerex.data.dao.OutlayTypeDAO;
import se.prinerex.android.prinerex.data.dao.PayTypeDAO;
import se.prinerex.android.prinerex.data.dao.ProjectStatusDAO;
import se.prinerex.android.prinerex.data.model.OutlayType;
import se.prinerex.android.prinerex.data.model.PayType;
import se.prinerex.android.prinerex.remote.IAdditionalCodeAwarenessDataMutator;
import se.prinerex.android.prinerex.remote.IGlobalAwarenessDataMutator;
import se.prinerex.android.prinerex.remote.IJobOrderAwarenessDataMutator;
import se.prinerex.android.prinerex.remote.IOrganizationData;
import se.prinerex.android.prinerex.remote.IOrganizationDataMutator;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.IRemoteDataCoordinator;
import se.prinerex.android.prinerex.remote.IRemoteDataMutator;
import se.prinerex.android.prinerex.remote.ITimeBankDataArrayMutator;
import se.prinerex.android.prinerex.remote.adapter.IRemoteAdapter;
import se.prinerex.android.prinerex.remote.adapter.json.AwarenessJSON;
import se.prinerex.android.prinerex.remote.adapter.json.OrganizationJSON;
import se.prinerex.android.prinerex.remote.adapter.json.TimeBankJSON;
import se.prinerex.android.prinerex.task.auxiliary.AuxiliaryData;
import se.prinerex.android.prinerex.task.auxiliary.AuxiliaryDataTransaction;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;
import se.prinerex.android.prinerex.task.teardown.IResetter;
import se.prinerex.android.prinerex.util.ArrayUtilities;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class DefaultOrganizationCoordinator implements IOrganizationCoordinator {
	/**
	 * Readers get the current snapshot without locking. processOrganizations and
	 * performActiveMembershipChange are synchronized, while setup and reset replace the snapshot
	 * without taking the lock.
	 */
	private final AtomicReference<OrganizationMembershipData> organizationMembershipData;
	/**
	 * The single idle status, whose next membership is null. compareAndSet in
	 * changeActiveMembership compares by reference, so going idle must restore this exact instance
	 * rather than a new null status.
	 */
	private final IActiveOrganizationMembershipChangingStatus nullIndicatingActiveMembershipChangingStatus;
	private final AtomicReference<IActiveOrganizationMembershipChangingStatus> activeMembershipChangingStatus;

	private final Context context;
	private final Lucalization lucalization;
	private final IRemoteDataCoordinator remoteDataCoordinator;
	private final IRemoteContext remoteContext;
	private final IDatabaseProvider databaseProvider;
	private final IAuxiliaryDataHandler auxiliaryDataHandler;
	@SuppressWarnings("unused")
	private final Moshi moshi;
	private final IRemoteAdapter remoteAdapter;
	private final Bus bus;

	@Inject
	public DefaultOrganizationCoordinator(final Context context, final Lucalization lucalization,
										  final IRemoteDataCoordinator remoteDataCoordinator, final IRemoteContext remoteContext,
										  final IDatabaseProvider databaseProvider, final IAuxiliaryDataHandler auxiliaryDataHandler, final Moshi moshi,
										  final IRemoteAdapter remoteAdapter, final Bus bus) {
		this.context = context;
		this.lucalization = lucalization;
		this.remoteDataCoordinator = remoteDataCoordinator;
		this.remoteContext = remoteContext;
		this.databaseProvider = databaseProvider;
		this.auxiliaryDataHandler = auxiliaryDataHandler;
		this.moshi = moshi;
		this.remoteAdapter = remoteAdapter;
		this.bus = bus;
		// Starts with an empty snapshot, a count of 0 and no memberships, and the status idle.
		organizationMembershipData = new AtomicReference<>(new OrganizationMembershipData());
		nullIndicatingActiveMembershipChangingStatus = new DefaultActiveOrganizationMembershipChangingStatus(null);
		activeMembershipChangingStatus = new AtomicReference<>(nullIndicatingActiveMembershipChangingStatus);
	}

	@Override
	public void setup() {
		final OrganizationMembershipData data = new OrganizationMembershipData();
		final IOrganizationData organizationData = remoteDataCoordinator.getData().getOrganization();
		// An ID above zero means an organization is already stored, so it becomes the only
		// membership and the active one. organizationCount is left at 0 in this branch, so the
		// next non-empty processOrganizations call always finds membershipsChanged true.
		if (organizationData.getId() > 0) {
			final DefaultOrganizationMembership membership = new DefaultOrganizationMembership(organizationData.getId(),
					organizationData.getName(), organizationData.getContentHashCode());
			data.memberships = new DefaultOrganizationMembership[] { membership };
			data.activeMembership = membership;
			remoteContext.setOrganization(new OrganizationDataBasedOrganization(organizationData));
		} else {
			data.organizationCount = 0;
			data.memberships = new DefaultOrganizationMembership[0];
		}
		organizationMembershipData.set(data);
	}

	@Override
	public synchronized void processOrganizations(final List<OrganizationJSON> organizations) throws Exception {
		final OrganizationMembershipData data = organizationMembershipData.get();
		// When the fetched list has no content, the snapshot is kept. If the user had
		// organizations before, a memberships-changed event flagged true is posted.
		if (!CollectionUtilities.hasContent(organizations)) {
			if (data.organizationCount > 0) {
				bus.post(new OrganizationMembershipsChangedEvent(true));
			}
			return;
		}
		OrganizationJSON activeOrganization = null;
		final OrganizationMembershipData newData = new OrganizationMembershipData();
		newData.organizationCount = organizations.size();
		// First fetch with no known memberships: the first organization becomes active and is
		// switched to before the snapshot is published. If the switch throws, the old snapshot
		// stays. No events are posted on this path.
		if (!ArrayUtilities.hasContent(data.memberships)) {
			activeOrganization = organizations.get(0);
			buildMemberships(newData, organizations, activeOrganization.getID());
			changeActiveOrganization(activeOrganization);
			organizationMembershipData.set(newData);
			return;
		}
		long activeOrganizationID;
		// Without an active membership, -1 matches no positive ID, so the first fetched
		// organization is chosen below.
		if (data.activeMembership != null) {
			activeOrganizationID = data.activeMembership.getID();
		} else {
			activeOrganizationID = -1;
		}
		int membershipsCount = 0;
		boolean contentHasChanged = false;
		boolean activeOrganizationFound = false;
		// Only organizations already in the snapshot are counted. activeOrganization is set here
		// only when the active organization's content hash differs from the stored one, and that
		// is the signal for the re-save below.
		for (final OrganizationJSON organization : organizations) {
			final DefaultOrganizationMembership membership = data.getMembership(organization);
			if (membership != null) {
				++membershipsCount;
				final boolean isActiveOrganization = membership.getID() == activeOrganizationID;
				if (isActiveOrganization) {
					activeOrganizationFound = true;
				}
				if (organization.getContentHashCode() != membership.getOrganizationContentHashCode()) {
					if (isActiveOrganization) {
						activeOrganization = organization;
					}
					contentHasChanged = true;
				}
			}
		}
		// If the active organization is gone from the list, the first one takes its place, but the
		// switch waits until the rebuilt snapshot is published. If it is still present with new
		// content, its settings and lookup tables are re-saved in place, with no resetHint and no
		// events.
		if (!activeOrganizationFound) {
			activeOrganization = organizations.get(0);
			activeOrganizationID = activeOrganization.getID();
		} else if (activeOrganization != null) {
			saveOrganization(activeOrganization);
			saveAuxiliaryData(activeOrganization);
			remoteContext.setOrganization(activeOrganization);
		}
		// Example: the snapshot knows 3 organizations with a count of 3. A fetch of those same 3
		// gives 3 == 3 and 3 == 3, so nothing changed. A fetch of 2 known organizations plus 1 new
		// one gives a membershipsCount of 2, which is not 3, so memberships changed.
		final boolean membershipsChanged = membershipsCount != data.organizationCount
				|| data.organizationCount != newData.organizationCount;
		if (membershipsChanged || contentHasChanged) {
			// The active membership is picked by ID, so after a fallback the first organization
			// becomes active in the new snapshot.
			buildMemberships(newData, organizations, activeOrganizationID);
			organizationMembershipData.set(newData);
		}
		// Events are posted only for a change in the membership set, not for a change of content
		// alone. The active organization is switched only inside this branch.
		if (membershipsChanged) {
			bus.post(new OrganizationMembershipsChangedEvent());
			if (!activeOrganizationFound) {
				changeActiveOrganization(activeOrganization);
				bus.post(new ActiveOrganizationMembershipChangedEvent());
			}
		}
	}

	/**
	 * Builds one membership per organization, in list order. activeMembership is set to the
	 * membership whose ID matches. If two share the ID, the later one wins, and if none matches,
	 * the field keeps its previous value, which is null for a fresh snapshot.
	 */
	private void buildMemberships(final OrganizationMembershipData data, final List<OrganizationJSON> organizations,
			final long activeOrganizationID) {
		final int membershipsCount = organizations.size();
		final DefaultOrganizationMembership[] memberships = new DefaultOrganizationMembership[membershipsCount];
		DefaultOrganizationMembership membership;
		for (int i = 0; i < membershipsCount; ++i) {
			membership = new DefaultOrganizationMembership(organizations.get(i));
			memberships[i] = membership;
			if (membership.getID() == activeOrganizationID) {
				data.activeMembership = membership;
			}
		}
		data.memberships = memberships;
	}

	/**
	 * Auxiliary data is saved last, after the remote context and the database hint are updated,
	 * because it reads the context's data awareness and writes through the database provider.
	 */
	private void changeActiveOrganization(final OrganizationJSON organization) throws Exception {
		saveOrganization(organization);
		remoteContext.setOrganization(organization);
		databaseProvider.resetHint();
		saveAuxiliaryData(organization);
	}

	private void saveOrganization(final OrganizationJSON organizationJSON) throws Exception {
		// Copies every organization setting from the JSON into the stored remote data in a single
		// mutate scope.
		remoteDataCoordinator.mutate(new IMutableScope<IRemoteDataMutator>() {
			@Override
			public boolean run(final IRemoteDataMutator remoteDataMutator) {
				final IOrganizationDataMutator organizationMutator = remoteDataMutator.getOrganizationMutator();
				final long organizationID = organizationJSON.organization_id;
				organizationMutator.setId(organizationID);
				// A non-positive ID is still written. It is only reported to Crashlytics as a
				// non-fatal exception.
				if (organizationID <= 0) {
					FirebaseCrashlytics.getInstance().recordException(
							new Exception("saveOrganization() in DefaultOrganizationCoordinator was passed an invalid organization id! organizationID: " + organizationID));
				}
				organizationMutator.setName(organizationJSON.organization_name);
				organizationMutator.setStartOfDayTimeString(organizationJSON.default_starts_at);
				organizationMutator.setTimeType(organizationJSON.getTimeType());
				organizationMutator.setAdditionalCodeTitle(organizationJSON.additional_codes_label);
				organizationMutator.setCurrencyCode(organizationJSON.getCurrencyCode());
				organizationMutator.setEndingCompetences(organizationJSON.hasEndingCompetences());
				organizationMutator.setFiles(organizationJSON.hasFiles());
				organizationMutator.setContentHashCode(organizationJSON.getContentHashCode());
				final IGlobalAwarenessDataMutator globalAwarenessDataMutator = organizationMutator
						.getGlobalAwarenessMutator();
				// One awareness variable is reused for three groups, and each group copies its own
				// set of flags. The additional-code group copies only logs and expenses.
				AwarenessJSON awareness = organizationJSON.getGlobalAwareness();
				globalAwarenessDataMutator.setAwareOfLogs(awareness.isAwareOfLogs());
				globalAwarenessDataMutator.setAwareOfAbsences(awareness.isAwareOfAbsences());
				globalAwarenessDataMutator.setAwareOfExpenses(awareness.isAwareOfExpenses());
				globalAwarenessDataMutator.setAwareOfJobOrderAssignment(awareness.isAwareOfJobOrderAssignment());
				globalAwarenessDataMutator.setAwareOfOutlays(awareness.isAwareOfOutlays());
				globalAwarenessDataMutator.setAwareOfOtherOutlays(awareness.isAwareOfOtherOutlays());
				globalAwarenessDataMutator.setAwareOfMileages(awareness.isAwareOfMileages());
				globalAwarenessDataMutator.setAwareOfMultiReporting(awareness.isAwareOfMultiReporting());
				globalAwarenessDataMutator.setAwareOfMultiReportingSuggestions(awareness.isAwareOfMultiReportingSuggestions());
				globalAwarenessDataMutator.setAwareOfJobSiteLedgers(awareness.isAwareOfJobSiteLedgers());
				globalAwarenessDataMutator.setAwareOfCompetences(awareness.isAwareOfCompetences());
				final IJobOrderAwarenessDataMutator jobOrderAwarenessDataMutator = organizationMutator
						.getJobOrderAwarenessMutator();
				awareness = organizationJSON.getJobOrderAwareness();
				jobOrderAwarenessDataMutator.setAwareOfLogs(awareness.isAwareOfLogs());
				jobOrderAwarenessDataMutator.setAwareOfAbsences(awareness.isAwareOfAbsences());
				jobOrderAwarenessDataMutator.setAwareOfExpenses(awareness.isAwareOfExpenses());
				jobOrderAwarenessDataMutator.setAwareOfAdditionRequests(awareness.isAwareOfAdditionRequests());
				jobOrderAwarenessDataMutator.setAwareOfStatusChanges(awareness.isAwareOfStatusChanges());
				jobOrderAwarenessDataMutator.setAwareOfPlanning(awareness.isAwareOfPlanning());
				jobOrderAwarenessDataMutator.setAwareOfOutlays(awareness.isAwareOfOutlays());
				jobOrderAwarenessDataMutator.setAwareOfOtherOutlays(awareness.isAwareOfOtherOutlays());
				jobOrderAwarenessDataMutator.setAwareOfMileages(awareness.isAwareOfMileages());
				jobOrderAwarenessDataMutator.setAwareOfMultiReporting(awareness.isAwareOfMultiReporting());
				jobOrderAwarenessDataMutator
						.setAwareOfMultiReportingSuggestions(awareness.isAwareOfMultiReportingSuggestions());
				jobOrderAwarenessDataMutator.setAwareOfImageUploading(awareness.isAwareOfImageUploading());
				final IAdditionalCodeAwarenessDataMutator additionalCodeAwarenessDataMutator = organizationMutator
						.getAdditionalCodeAwarenessMutator();
				awareness = organizationJSON.getAdditionalCodeAwareness();
				additionalCodeAwarenessDataMutator.setAwareOfLogs(awareness.isAwareOfLogs());
				additionalCodeAwarenessDataMutator.setAwareOfExpenses(awareness.isAwareOfExpenses());
				final ITimeBankDataArrayMutator timeBanksMutator = organizationMutator.getTimeBanksMutator(true);
				// Time banks are appended one per JSON entry, in order.
				for (final TimeBankJSON timeBank : organizationJSON.getTimeBanks()) {
					timeBanksMutator.add().setId(timeBank.id).setName(timeBank.name).setQuantity(timeBank.quantity)
							.setUnit(timeBank.unit);
				}
				return true;
			}
		});
	}

	private void saveAuxiliaryData(final OrganizationJSON organization) throws Exception {
		// Sets the default currency before anything else, so it still takes effect if the database
		// transaction below fails.
		lucalization.setDefaultCurrencyCode(organization.getCurrencyCode());
		final List<PayType> payTypes = remoteAdapter.convertPayTypes(organization.pay_types);
		final List<PayType> invoicePayTypes = new ArrayList<>(payTypes.size());
		for (final PayType payType : payTypes) {
			// Only work-category pay types go into the auxiliary data, but the full list is stored
			// in the database.
			if (payType.getCategory() == PayType.WORK_CATEGORY) {
				invoicePayTypes.add(payType);
			}
		}
		final List<OutlayType> milageTypes = remoteAdapter.convertOutlayTypes(organization.milage_types);
		// The three outlay lists arrive separately, so each type is stamped with its category
		// before they are merged into one table.
		for (final OutlayType type : milageTypes) {
			type.setCategory(OutlayType.MILEAGE_REIMBURSEMENT_CATEGORY);
		}
		final List<OutlayType> outlayTypes = remoteAdapter.convertOutlayTypes(organization.outlay_types);
		for (final OutlayType type : outlayTypes) {
			type.setCategory(OutlayType.OUTLAY_CATEGORY);
		}
		final List<OutlayType> otherTypes = remoteAdapter.convertOutlayTypes(organization.other_types);
		for (final OutlayType type : otherTypes) {
			type.setCategory(OutlayType.OTHER_OUTLAY_CATEGORY);
		}
		// The merged list is ordered mileage, then outlay, then other types. The isEmpty checks
		// only skip empty additions.
		final List<OutlayType> allOutlayTypes = new ArrayList<>(milageTypes.size() + outlayTypes.size()
				+ otherTypes.size());
		if (!milageTypes.isEmpty()) {
			allOutlayTypes.addAll(milageTypes);
		}
		if (!outlayTypes.isEmpty()) {
			allOutlayTypes.addAll(outlayTypes);
		}
		if (!otherTypes.isEmpty()) {
			allOutlayTypes.addAll(otherTypes);
		}
		final List projectStatuses = remoteAdapter.convertProjectStatuses(organization.project_statuses);
		List<String> lastAddresses;
		// Read before the transaction so that the same answer decides both the address query and
		// the refresh at the end.
		final boolean includeLastAddresses = remoteContext.getDataAwareness().isAwareOfMileageReimbursements();
		try {
			// Each table is emptied and refilled inside one transaction. Any exception thrown here
			// lands in the catch below instead of leaving the method.
			lastAddresses = databaseProvider.transact(new IOrganizationContainedDatabaseAction<List<String>>() {
				@Override
				public List<String> perform(final OrganizationContainedDatabase database) throws Exception {
					final PayTypeDAO payTypeDAO = database.getPayTypeDAO();
					payTypeDAO.deleteAll();
					payTypeDAO.insert(payTypes);
					final OutlayTypeDAO outlayTypeDAO = database.getOutlayTypeDAO();
					outlayTypeDAO.deleteAll();
					outlayTypeDAO.insert(allOutlayTypes);
					final ProjectStatusDAO projectStatusDAO = database.getProjectStatusDAO();
					projectStatusDAO.deleteAll();
					projectStatusDAO.insert(projectStatuses);
					if (!includeLastAddresses) {
						return null;
					}
					return AuxiliaryDataTransaction.getLastAddresses(database);
				}
			});
		} catch (final Exception exception) {
			lastAddresses = null;
			final Intent intent = new Intent(IResetter.ENQUEUE_RESET);
			context.sendBroadcast(intent);
		}
		// The handler is updated even after a failed transaction, and the invoice list passed here
		// holds only work pay types.
		final AuxiliaryData auxiliaryData = new AuxiliaryData(invoicePayTypes, milageTypes, outlayTypes, otherTypes,
				lastAddresses, true);
		auxiliaryDataHandler.update(auxiliaryData);
		// A refresh is enqueued only when mileage reimbursements are in scope, matching the case
		// where last addresses were queried.
		if (includeLastAddresses) {
			auxiliaryDataHandler.enqueueRefresh();
		}
	}

	@Override
	public IOrganizationMembershipData getOrganizationMembershipData() {
		// Returns the published snapshot itself, so callers must treat it as read-only.
		return organizationMembershipData.get();
	}

	@Override
	public IActiveOrganizationMembershipChangingStatus getActiveMembershipChangingStatus() {
		return activeMembershipChangingStatus.get();
	}

	@Override
	public boolean changeActiveMembership(final IOrganizationMembership membership) {
		// Returns false for null, for the membership that is already active (compared by ID), and
		// for a call made while another switch is pending.
		if (membership == null) {
			return false;
		}
		final OrganizationMembershipData membershipData = organizationMembershipData.get();
		if (membershipData.activeMembership != null && (membershipData.activeMembership.getID() == membership.getID())) {
			return false;
		}
		// The compareAndSet succeeds only while the status is the idle instance, so two concurrent
		// requests cannot both become pending.
		if (!activeMembershipChangingStatus.compareAndSet(nullIndicatingActiveMembershipChangingStatus,
				new DefaultActiveOrganizationMembershipChangingStatus(membership))) {
			return false;
		}
		bus.post(new ActiveOrganizationMembershipChangingStatusChangedEvent());
		// Membership in the current list is not checked here. performActiveMembershipChange looks
		// the membership up by ID and gives up if it is missing.
		OrganizationChangingService.enqueueWork(context);
		return true;
	}

	/**
	 * Makes the pending next membership active: its organization is saved, set on the remote
	 * context and its databases and auxiliary data are switched to. Providers tear down on the
	 * membership event before the status event lets the screens fetch for the new organization.
	 * The status returns to idle even when the change fails.
	 */
	@Override
	public synchronized void performActiveMembershipChange() throws Exception {
		final IActiveOrganizationMembershipChangingStatus status = activeMembershipChangingStatus.get();
		// When idle, it returns without posting any status event.
		if (!status.isChangingActiveOrganizationMembership()) {
			return;
		}
		final OrganizationMembershipData data = organizationMembershipData.get();
		// The lookup goes by ID in the current snapshot, so a membership dropped by a later fetch,
		// or one without organization JSON, ends the change early. The finally block still resets
		// the status.
		final DefaultOrganizationMembership membership = data.getMembership(status.getNextActiveOrganizationMembership());
		try {
			if (membership == null || membership.getOrganization() == null) {
				return;
			}
			changeActiveOrganization(membership.getOrganization());
			// The copy shares the count and the memberships array, and only the active membership
			// differs.
			final OrganizationMembershipData newData = data.newData();
			newData.activeMembership = membership;
			organizationMembershipData.set(newData);
			bus.post(new ActiveOrganizationMembershipChangedEvent());
		} finally {
			// Runs on success, on early return and on exception, so a failed change never leaves
			// the status stuck as pending.
			activeMembershipChangingStatus.set(nullIndicatingActiveMembershipChangingStatus);
			bus.post(new ActiveOrganizationMembershipChangingStatusChangedEvent());
		}
	}

	@Override
	public void reset() {
		// Clears the memberships only. A pending status is left as it is.
		organizationMembershipData.set(new OrganizationMembershipData());
	}

	/**
	 * A null next membership means idle. equals compares by value, but the pending check relies on
	 * reference identity with the idle instance.
	 */
	private static final class DefaultActiveOrganizationMembershipChangingStatus
			implements IActiveOrganizationMembershipChangingStatus {

		private final IOrganizationMembership nextActiveOrganizationMembership;

		public DefaultActiveOrganizationMembershipChangingStatus(
				final IOrganizationMembership nextActiveOrganizationMembership) {
			this.nextActiveOrganizationMembership = nextActiveOrganizationMembership;
		}

		@Override
		public boolean isChangingActiveOrganizationMembership() {
			return (nextActiveOrganizationMembership != null);
		}

		@Override
		public IOrganizationMembership getNextActiveOrganizationMembership() {
			return nextActiveOrganizationMembership;
		}

		@Override
		public boolean equals(final Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			final DefaultActiveOrganizationMembershipChangingStatus that = (DefaultActiveOrganizationMembershipChangingStatus) o;
			final IOrganizationMembership nextActiveOrganizationMembership = this.nextActiveOrganizationMembership;
			final IOrganizationMembership otherNextActiveOrganizationMembership = that.nextActiveOrganizationMembership;
			if (nextActiveOrganizationMembership != null) {
				return nextActiveOrganizationMembership.equals(otherNextActiveOrganizationMembership);
			} else if (otherNextActiveOrganizationMembership != null) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			final IOrganizationMembership nextActiveOrganizationMembership = this.nextActiveOrganizationMembership;
			return ((nextActiveOrganizationMembership != null) ? nextActiveOrganizationMembership.hashCode() : 0);
		}
	}

	/**
	 * An inner class, so it can reach remoteContext when there is no active membership.
	 */
	private final class OrganizationMembershipData implements IOrganizationMembershipData {
		private int organizationCount;
		private DefaultOrganizationMembership[] memberships;
		/**
		 * Null when no organization has been made active. Readers then get a membership built from
		 * the remote context instead.
		 */
		private IOrganizationMembership activeMembership;
		/**
		 * Cached on first call. This stays valid because the memberships array is only assigned
		 * before a snapshot is published, and newData does not copy the cache.
		 */
		private long[] _ids;

		@Override
		public boolean hasMultipleMemberships() {
			return (organizationCount > 1);
		}

		@Override
		public IOrganizationMembership[] getMemberships() {
			// Returns the internal array itself, or an empty array when there is none yet.
			return ((memberships != null) ? memberships : new DefaultOrganizationMembership[0]);
		}

		@Override
		public IOrganizationMembership getActiveMembership() {
			if (activeMembership == null) {
				// Builds a new wrapper around the remote context's organization on each call, so
				// results cannot be compared by reference.
				return new OrganizationBasedOrganizationMembership(remoteContext.getOrganization());
			}
			return activeMembership;
		}

		private DefaultOrganizationMembership getMembership(final OrganizationJSON organizationJSON) {
			if (organizationJSON == null) {
				return null;
			}
			return getMembership(organizationJSON.getID());
		}

		private DefaultOrganizationMembership getMembership(final IOrganizationMembership organizationMembership) {
			if (organizationMembership == null) {
				return null;
			}
			return getMembership(organizationMembership.getID());
		}

		/**
		 * A linear search by ID that returns the first match, or null when none matches or no
		 * memberships are set.
		 */
		private DefaultOrganizationMembership getMembership(final long id) {
			if (memberships == null) {
				return null;
			}
			for (final DefaultOrganizationMembership membership : memberships) {
				if (membership.getID() == id) {
					return membership;
				}
			}
			return null;
		}

		@Override
		public long[] getMembershipIDs() {
			// Example: memberships with IDs 7 and 12 give {7, 12}, and the same array is returned
			// on every later call.
			if (_ids == null) {
				final IOrganizationMembership[] memberships = getMemberships();
				final int membershipsCount = memberships.length;
				final long[] ids = new long[membershipsCount];
				for (int i = 0; i < membershipsCount; ++i) {
					ids[i] = memberships[i].getID();
				}
				_ids = ids;
			}
			return _ids;
		}

		/**
		 * A shallow copy used to change only the active membership while keeping the published
		 * snapshot untouched.
		 */
		private OrganizationMembershipData newData() {
			final OrganizationMembershipData data = new OrganizationMembershipData();
			data.organizationCount = organizationCount;
			data.memberships = memberships;
			data.activeMembership = activeMembership;
			return data;
		}
	}
}
