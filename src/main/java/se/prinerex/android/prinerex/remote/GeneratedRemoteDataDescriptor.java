/*
 * Describes how one GeneratedRemoteData record is defaulted, reset, sized, versioned and
 * serialized under the storage name "remote_data". write emits the five sections in a fixed order
 * (authentication, notices, push, localization, organization), and read consumes them in the same
 * order through private helpers. Each field added after the first format version is read behind a
 * version check that substitutes a default for older records. getDefaultData and getResetData
 * build the same defaults, except that reset keeps the current localization data. The class holds
 * no state, so its Parcelable form is empty.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

import javax.inject.Inject;
import javax.inject.Singleton;

import se.prinerex.android.lucalization.GeneratedLanguageData;
import se.prinerex.android.lucalization.GeneratedLucalizationData;
import se.prinerex.android.persistence.IPersistentDataDescriptor;
import se.prinerex.android.persistence.IReadableCursor;
import se.prinerex.android.persistence.IWritableCursor;

@Singleton
final public class GeneratedRemoteDataDescriptor implements IPersistentDataDescriptor<GeneratedRemoteData>
{
	/**
	 * Because the descriptor has no fields, createFromParcel reads nothing and simply constructs a
	 * fresh descriptor.
	 */
	public static final Parcelable.Creator<GeneratedRemoteDataDescriptor> CREATOR = new Parcelable.Creator<GeneratedRemoteDataDescriptor>()
	{
		@Override
		public GeneratedRemoteDataDescriptor createFromParcel(Parcel source)
		{
			return new GeneratedRemoteDataDescriptor(source);
		}

		@Override
		public GeneratedRemoteDataDescriptor[] newArray(int size)
		{
			return new GeneratedRemoteDataDescriptor[size];
		}
	};

	//region IPersistentDataDescriptor

	@Inject
	public GeneratedRemoteDataDescriptor() {}
	
	/**
	 * Builds a fresh record for a store with no saved data: strings and the nullable push hash are
	 * null, counters and ids are zero, and both arrays are empty. The few true values (pending
	 * token upload, job site ledgers awareness, image uploading awareness) match the defaults that
	 * the version-gated readers supply when an older record lacks those fields.
	 */
	@Override
	public GeneratedRemoteData getDefaultData()
	{
		
		return new GeneratedRemoteData(
			new GeneratedAuthenticationData(
				null,
				null,
				null,
				0
			),
			new GeneratedNoticeData(
				0,
				0
			),
			new GeneratedPushData(
				false,
				true,
				false,
				0,
				null,
				0
			),
			new GeneratedLucalizationData(
				null,
				null,
				0,
				new GeneratedLanguageData[0]
			),
			new GeneratedOrganizationData(
				0,
				null,
				null,
				0,
				null,
				null,
				false,
				false,
				0,
				new GeneratedGlobalAwarenessData(
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					true,
					false
				),
				new GeneratedJobOrderAwarenessData(
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					true
				),
				new GeneratedAdditionalCodeAwarenessData(
					false,
					false
				),
				new GeneratedTimeBankData[0]
			)
		);
	}

	/**
	 * Returns the getDefaultData values in every section except localization, which is carried
	 * over from data by reference, so a reset keeps the selected language, currency and language
	 * list; data must be non-null because its lucalizationData field is read.
	 */
	@Override
	public GeneratedRemoteData getResetData(GeneratedRemoteData data)
	{
		
		return new GeneratedRemoteData(
			new GeneratedAuthenticationData(
				null,
				null,
				null,
				0
			),
			new GeneratedNoticeData(
				0,
				0
			),
			new GeneratedPushData(
				false,
				true,
				false,
				0,
				null,
				0
			),
			data.lucalizationData,
			new GeneratedOrganizationData(
				0,
				null,
				null,
				0,
				null,
				null,
				false,
				false,
				0,
				new GeneratedGlobalAwarenessData(
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					true,
					false
				),
				new GeneratedJobOrderAwarenessData(
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					false,
					true
				),
				new GeneratedAdditionalCodeAwarenessData(
					false,
					false
				),
				new GeneratedTimeBankData[0]
			)
		);
	}

	/**
	 * Estimates the serialized length. It starts from a constant 123 and adds only the parts whose
	 * length varies: the length of each string's data array, 8 when the optional token hash is
	 * present, and a fixed cost per list entry. Non-string fields of list entries are not added
	 * individually.
	 */
	@Override
	public int size(GeneratedRemoteData data)
	{
		
		int size = 0;
	
		size += 123; //Constant size overhead
	

		//authenticationData

		size += data.authenticationData.getEmailData().length; //email
		size += data.authenticationData.getPasswordData().length; //password
		size += data.authenticationData.getSessionTokenData().length; //sessionToken

		//pushData

		if(data.pushData.lastUploadedTokenHashCode != null) //lastUploadedTokenHashCode
			size += 8;

		//lucalizationData

		size += data.lucalizationData.getSelectedLanguageIdentifierData().length; //selectedLanguageIdentifier
		size += data.lucalizationData.getDefaultCurrencyCodeData().length; //defaultCurrencyCode
		// Each language adds 25 on top of its string data; with three languages this line adds 75
		// before the loop adds the five strings of each entry.
		size += (data.lucalizationData.languages.length * 25); //languages size

		// Only the five string fields of each entry are added here; the entry's version and
		// bundled flag are not counted separately.
		for(GeneratedLanguageData entry : data.lucalizationData.languages)
		{
			
			size += entry.getIdentifierData().length; //identifier
			size += entry.getLanguageIdentifierData().length; //languageIdentifier
			size += entry.getCountryIdentifierData().length; //countryIdentifier
			size += entry.getNameData().length; //name
			size += entry.getRemoteFlagURLData().length; //remoteFlagURL
		}

		//organization

		size += data.organization.getNameData().length; //name
		size += data.organization.getStartOfDayTimeStringData().length; //startOfDayTimeString
		size += data.organization.getAdditionalCodeTitleData().length; //additionalCodeTitle
		size += data.organization.getCurrencyCodeData().length; //currencyCode
		// Each time bank adds 24 plus the data lengths of its name and unit; for example, two
		// banks whose names and units total 20 bytes add 48 + 20 = 68.
		size += (data.organization.timeBanks.length * 24); //timeBanks size

		for(GeneratedTimeBankData entry : data.organization.timeBanks)
		{
			
			size += entry.getNameData().length; //name
			size += entry.getUnitData().length; //unit
		}

		return size;
	}

	//endregion

	//region Persistence

	@Override
	public String getStorageName()
	{
		
		return "remote_data";
	}

	@Override
	public boolean hasResetResistance()
	{	
		return true;	
	}

	/**
	 * Current format version. write always emits the full version 8 layout, so every version check
	 * in the readers passes for records written by this class. A newly added field needs its own
	 * guarded reader with a default for older versions.
	 */
	@Override
	public int getVersion()
	{
		
		return 8;
	}

	/**
	 * Reads the sections in exactly the order write emits them; a change to field order in one
	 * method must be mirrored in the other, or every later field is read from the wrong position.
	 * version is the format version of the stored record and is passed down so each gated field
	 * can fall back to its default.
	 */
	@Override
	public GeneratedRemoteData read(IReadableCursor cursor, int version) throws Exception
	{
		
		return new GeneratedRemoteData(
			readAuthenticationData(cursor, version),
			readNoticeData(cursor, version),
			readPushDataVersionControlled(cursor, version),
			readLucalizationDataVersionControlled(cursor, version),
			readOrganization(cursor, version)
		);
	}

	/**
	 * Reads email, password and session token as strings, then the user id; these fields exist in
	 * every version, so no check applies.
	 */
	private GeneratedAuthenticationData readAuthenticationData(IReadableCursor cursor, int version) throws Exception
	{
		
		return new GeneratedAuthenticationData(
			cursor.readString(),
			cursor.readString(),
			cursor.readString(),
			cursor.readLong()
		);
	}

	private GeneratedNoticeData readNoticeData(IReadableCursor cursor, int version) throws Exception
	{
		
		return new GeneratedNoticeData(
			cursor.readInt(),
			cursor.readInt()
		);
	}

	/**
	 * Push data exists from version 4; for a version 3 record nothing is consumed and the same
	 * push defaults as getDefaultData are returned, so the next read starts right after the notice
	 * counts.
	 */
	private GeneratedPushData readPushDataVersionControlled(IReadableCursor cursor, int version) throws Exception
	{
		
		return (version >= 4 ?
			readPushData(cursor, version)
		:
			new GeneratedPushData(
				false,
				true,
				false,
				0,
				null,
				0
			)
		);
	}

	private GeneratedPushData readPushData(IReadableCursor cursor, int version) throws Exception
	{
		
		return new GeneratedPushData(
			cursor.readBoolean(),
			cursor.readBoolean(),
			cursor.readBoolean(),
			cursor.readLong(),
			cursor.readLongObject(),
			cursor.readInt()
		);
	}

	/**
	 * Localization data exists from version 6; a version 5 record, for example, gets null language
	 * and currency identifiers, bundle version 0 and no languages, and nothing is consumed.
	 */
	private GeneratedLucalizationData readLucalizationDataVersionControlled(IReadableCursor cursor, int version) throws Exception
	{
		
		return (version >= 6 ?
			readLucalizationData(cursor, version)
		:
			new GeneratedLucalizationData(
				null,
				null,
				0,
				new GeneratedLanguageData[0]
			)
		);
	}

	private GeneratedLucalizationData readLucalizationData(IReadableCursor cursor, int version) throws Exception
	{
		
		return new GeneratedLucalizationData(
			cursor.readString(),
			cursor.readString(),
			cursor.readInt(),
			readLucalizationDataLanguages(cursor, version)
		);
	}

	/**
	 * Reads the entry count first and sizes the array from it; a count of zero gives an empty
	 * array, and a negative count makes the allocation throw NegativeArraySizeException.
	 */
	private GeneratedLanguageData[] readLucalizationDataLanguages(IReadableCursor cursor, int version) throws Exception
	{
		
		int languagesSize = cursor.readInt();
		GeneratedLanguageData[] languages = new GeneratedLanguageData[languagesSize];

		for(int index = 0; index < languagesSize; ++index)
			languages[index] = readLucalizationDataLanguagesEntry(cursor, version);

		return languages;
	}

	/**
	 * Field order is identifier, language identifier, country identifier, name, version, bundled
	 * flag and remote flag URL, matching the loop in write.
	 */
	private GeneratedLanguageData readLucalizationDataLanguagesEntry(IReadableCursor cursor, int version) throws Exception
	{
		
		return new GeneratedLanguageData(
			cursor.readString(),
			cursor.readString(),
			cursor.readString(),
			cursor.readString(),
			cursor.readInt(),
			cursor.readBoolean(),
			cursor.readString()
		);
	}

	/**
	 * The gated currency code, ending competences flag and files flag sit between the additional
	 * code title and the content hash code, so the position of the hash depends on the version.
	 * For example, a version 6 record reads the currency code but takes false for both flags, so
	 * the next int read is the content hash code.
	 */
	private GeneratedOrganizationData readOrganization(IReadableCursor cursor, int version) throws Exception
	{
		
		return new GeneratedOrganizationData(
			cursor.readLong(),
			cursor.readString(),
			cursor.readString(),
			cursor.readInt(),
			cursor.readString(),
			readOrganizationDataCurrencyCodeVersionControlled(cursor, version),
			readOrganizationDataEndingCompetencesVersionControlled(cursor, version),
			readOrganizationDataFilesVersionControlled(cursor, version),
			cursor.readInt(),
			readOrganizationDataGlobalAwareness(cursor, version),
			readOrganizationDataJobOrderAwareness(cursor, version),
			readOrganizationDataAdditionalCodeAwareness(cursor, version),
			readOrganizationDataTimeBanks(cursor, version)
		);
	}

	/**
	 * Currency code exists from version 6; older records get null without consuming bytes.
	 */
	private String readOrganizationDataCurrencyCodeVersionControlled(IReadableCursor cursor, int version) throws Exception
	{
		
		return (version >= 6 ?
			cursor.readString()
		:
			null
		);
	}

	/**
	 * Before version 7 no flag is stored and false is used.
	 */
	private boolean readOrganizationDataEndingCompetencesVersionControlled(IReadableCursor cursor, int version) throws Exception
	{
		
		return (version >= 7 ?
			cursor.readBoolean()
		:
			false
		);
	}

	/**
	 * The files flag exists only from version 8, the current version; older records get false.
	 */
	private boolean readOrganizationDataFilesVersionControlled(IReadableCursor cursor, int version) throws Exception
	{
		
		return (version >= 8 ?
			cursor.readBoolean()
		:
			false
		);
	}

	/**
	 * The first nine flags exist in all versions. Job site ledgers awareness (version 5) and
	 * competences awareness (version 7) are read last and fall back to true and false
	 * respectively.
	 */
	private GeneratedGlobalAwarenessData readOrganizationDataGlobalAwareness(IReadableCursor cursor, int version) throws Exception
	{
		
		return new GeneratedGlobalAwarenessData(
			cursor.readBoolean(),
			cursor.readBoolean(),
			cursor.readBoolean(),
			cursor.readBoolean(),
			cursor.readBoolean(),
			cursor.readBoolean(),
			cursor.readBoolean(),
			cursor.readBoolean(),
			cursor.readBoolean(),
			readGlobalAwarenessDataAwareOfJobSiteLedgersVersionControlled(cursor, version),
			readGlobalAwarenessDataAwareOfCompetencesVersionControlled(cursor, version)
		);
	}

	/**
	 * Defaults to true when absent, unlike most gated flags, matching the true at the same
	 * position in getDefaultData.
	 */
	private boolean readGlobalAwarenessDataAwareOfJobSiteLedgersVersionControlled(IReadableCursor cursor, int version) throws Exception
	{
		
		return (version >= 5 ?
			cursor.readBoolean()
		:
			true
		);
	}

	private boolean readGlobalAwarenessDataAwareOfCompetencesVersionControlled(IReadableCursor cursor, int version) throws Exception
	{
		
		return (version >= 7 ?
			cursor.readBoolean()
		:
			false
		);
	}

	/**
	 * Status changes (version 2) and planning (version 3) are gated flags in the middle of the
	 * sequence, after the addition requests flag, and image uploading (version 5) comes last. A
	 * version 2 record therefore reads status changes but takes false for planning and true for
	 * image uploading.
	 */
	private GeneratedJobOrderAwarenessData readOrganizationDataJobOrderAwareness(IReadableCursor cursor, int version) throws Exception
	{
		
		return new GeneratedJobOrderAwarenessData(
			cursor.readBoolean(),
			cursor.readBoolean(),
			cursor.readBoolean(),
			cursor.readBoolean(),
			readJobOrderAwarenessDataAwareOfStatusChangesVersionControlled(cursor, version),
			readJobOrderAwarenessDataAwareOfPlanningVersionControlled(cursor, version),
			cursor.readBoolean(),
			cursor.readBoolean(),
			cursor.readBoolean(),
			cursor.readBoolean(),
			cursor.readBoolean(),
			readJobOrderAwarenessDataAwareOfImageUploadingVersionControlled(cursor, version)
		);
	}

	private boolean readJobOrderAwarenessDataAwareOfStatusChangesVersionControlled(IReadableCursor cursor, int version) throws Exception
	{
		
		return (version >= 2 ?
			cursor.readBoolean()
		:
			false
		);
	}

	private boolean readJobOrderAwarenessDataAwareOfPlanningVersionControlled(IReadableCursor cursor, int version) throws Exception
	{
		
		return (version >= 3 ?
			cursor.readBoolean()
		:
			false
		);
	}

	/**
	 * Missing before version 5, and then defaults to true, matching getDefaultData.
	 */
	private boolean readJobOrderAwarenessDataAwareOfImageUploadingVersionControlled(IReadableCursor cursor, int version) throws Exception
	{
		
		return (version >= 5 ?
			cursor.readBoolean()
		:
			true
		);
	}

	private GeneratedAdditionalCodeAwarenessData readOrganizationDataAdditionalCodeAwareness(IReadableCursor cursor, int version) throws Exception
	{
		
		return new GeneratedAdditionalCodeAwarenessData(
			cursor.readBoolean(),
			cursor.readBoolean()
		);
	}

	/**
	 * Uses the same count-then-entries layout as the languages list and is read right after the
	 * two additional code flags.
	 */
	private GeneratedTimeBankData[] readOrganizationDataTimeBanks(IReadableCursor cursor, int version) throws Exception
	{
		
		int timeBanksSize = cursor.readInt();
		GeneratedTimeBankData[] timeBanks = new GeneratedTimeBankData[timeBanksSize];

		for(int index = 0; index < timeBanksSize; ++index)
			timeBanks[index] = readOrganizationDataTimeBanksEntry(cursor, version);

		return timeBanks;
	}

	/**
	 * Reads id, name, quantity as a double, and unit, in the order write emits them.
	 */
	private GeneratedTimeBankData readOrganizationDataTimeBanksEntry(IReadableCursor cursor, int version) throws Exception
	{
		
		return new GeneratedTimeBankData(
			cursor.readLong(),
			cursor.readString(),
			cursor.readDouble(),
			cursor.readString()
		);
	}

	/**
	 * Always writes every field of the version 8 layout, in the order read consumes them. Strings
	 * are passed as the data arrays from the get...Data accessors, the same accessors size
	 * measures. Lists are written as a length followed by their entries.
	 */
	@Override
	public void write(IWritableCursor cursor, GeneratedRemoteData data) throws Exception
	{
		
		//authenticationData

		cursor.writeString(data.authenticationData.getEmailData()); //email
		cursor.writeString(data.authenticationData.getPasswordData()); //password
		cursor.writeString(data.authenticationData.getSessionTokenData()); //sessionToken
		cursor.writeLong(data.authenticationData.userID); //userID

		//noticeData

		cursor.writeInt(data.noticeData.unreadNoticeCount); //unreadNoticeCount
		cursor.writeInt(data.noticeData.unreadImportantNoticeCount); //unreadImportantNoticeCount

		//pushData

		cursor.writeBoolean(data.pushData.checkedGoogleAPIAvailability); //checkedGoogleAPIAvailability
		cursor.writeBoolean(data.pushData.pendingTokenUpload); //pendingTokenUpload
		cursor.writeBoolean(data.pushData.lastUploadedPushStatus); //lastUploadedPushStatus
		cursor.writeLong(data.pushData.lastUploadedUserID); //lastUploadedUserID
		// Written with the nullable long writer, matching readLongObject and the conditional 8
		// counted in size.
		cursor.writeLongObject(data.pushData.lastUploadedTokenHashCode); //lastUploadedTokenHashCode
		cursor.writeInt(data.pushData.lastUploadedVersion); //lastUploadedVersion

		//lucalizationData

		cursor.writeString(data.lucalizationData.getSelectedLanguageIdentifierData()); //selectedLanguageIdentifier
		cursor.writeString(data.lucalizationData.getDefaultCurrencyCodeData()); //defaultCurrencyCode
		cursor.writeInt(data.lucalizationData.bundleVersion); //bundleVersion
		// The count comes before the entries so the reader can size its array before reading them.
		cursor.writeInt(data.lucalizationData.languages.length); //languages size

		for(GeneratedLanguageData entry : data.lucalizationData.languages)
		{
			
			cursor.writeString(entry.getIdentifierData()); //identifier
			cursor.writeString(entry.getLanguageIdentifierData()); //languageIdentifier
			cursor.writeString(entry.getCountryIdentifierData()); //countryIdentifier
			cursor.writeString(entry.getNameData()); //name
			cursor.writeInt(entry.version); //version
			cursor.writeBoolean(entry.bundled); //bundled
			cursor.writeString(entry.getRemoteFlagURLData()); //remoteFlagURL
		}

		//organization

		cursor.writeLong(data.organization.id); //id
		cursor.writeString(data.organization.getNameData()); //name
		cursor.writeString(data.organization.getStartOfDayTimeStringData()); //startOfDayTimeString
		cursor.writeInt(data.organization.timeType); //timeType
		cursor.writeString(data.organization.getAdditionalCodeTitleData()); //additionalCodeTitle
		cursor.writeString(data.organization.getCurrencyCodeData()); //currencyCode
		cursor.writeBoolean(data.organization.endingCompetences); //endingCompetences
		cursor.writeBoolean(data.organization.files); //files
		cursor.writeInt(data.organization.contentHashCode); //contentHashCode

		//organization.globalAwareness

		cursor.writeBoolean(data.organization.globalAwareness.awareOfLogs); //awareOfLogs
		cursor.writeBoolean(data.organization.globalAwareness.awareOfAbsences); //awareOfAbsences
		cursor.writeBoolean(data.organization.globalAwareness.awareOfExpenses); //awareOfExpenses
		cursor.writeBoolean(data.organization.globalAwareness.awareOfJobOrderAssignment); //awareOfJobOrderAssignment
		cursor.writeBoolean(data.organization.globalAwareness.awareOfOutlays); //awareOfOutlays
		cursor.writeBoolean(data.organization.globalAwareness.awareOfOtherOutlays); //awareOfOtherOutlays
		cursor.writeBoolean(data.organization.globalAwareness.awareOfMileages); //awareOfMileages
		cursor.writeBoolean(data.organization.globalAwareness.awareOfMultiReporting); //awareOfMultiReporting
		cursor.writeBoolean(data.organization.globalAwareness.awareOfMultiReportingSuggestions); //awareOfMultiReportingSuggestions
		cursor.writeBoolean(data.organization.globalAwareness.awareOfJobSiteLedgers); //awareOfJobSiteLedgers
		cursor.writeBoolean(data.organization.globalAwareness.awareOfCompetences); //awareOfCompetences

		//organization.jobOrderAwareness

		cursor.writeBoolean(data.organization.jobOrderAwareness.awareOfLogs); //awareOfLogs
		cursor.writeBoolean(data.organization.jobOrderAwareness.awareOfAbsences); //awareOfAbsences
		cursor.writeBoolean(data.organization.jobOrderAwareness.awareOfExpenses); //awareOfExpenses
		cursor.writeBoolean(data.organization.jobOrderAwareness.awareOfAdditionRequests); //awareOfAdditionRequests
		cursor.writeBoolean(data.organization.jobOrderAwareness.awareOfStatusChanges); //awareOfStatusChanges
		cursor.writeBoolean(data.organization.jobOrderAwareness.awareOfPlanning); //awareOfPlanning
		cursor.writeBoolean(data.organization.jobOrderAwareness.awareOfOutlays); //awareOfOutlays
		cursor.writeBoolean(data.organization.jobOrderAwareness.awareOfOtherOutlays); //awareOfOtherOutlays
		cursor.writeBoolean(data.organization.jobOrderAwareness.awareOfMileages); //awareOfMileages
		cursor.writeBoolean(data.organization.jobOrderAwareness.awareOfMultiReporting); //awareOfMultiReporting
		cursor.writeBoolean(data.organization.jobOrderAwareness.awareOfMultiReportingSuggestions); //awareOfMultiReportingSuggestions
		cursor.writeBoolean(data.organization.jobOrderAwareness.awareOfImageUploading); //awareOfImageUploading

		//organization.additionalCodeAwareness

		cursor.writeBoolean(data.organization.additionalCodeAwareness.awareOfLogs); //awareOfLogs
		cursor.writeBoolean(data.organization.additionalCodeAwareness.awareOfExpenses); //awareOfExpenses
		// The time bank count follows directly after the additional code flags, matching
		// readOrganizationDataTimeBanks.
		cursor.writeInt(data.organization.timeBanks.length); //timeBanks size

		for(GeneratedTimeBankData entry : data.organization.timeBanks)
		{
			
			cursor.writeLong(entry.id); //id
			cursor.writeString(entry.getNameData()); //name
			cursor.writeDouble(entry.quantity); //quantity
			cursor.writeString(entry.getUnitData()); //unit
		}
	}

	//endregion

	//region Parcelable

	GeneratedRemoteDataDescriptor(Parcel parcel)
	{
		
	}

	/**
	 * No file descriptors or other special objects are involved, so the flags are zero.
	 */
	@Override
	public int describeContents()
	{
		
		return 0;
	}

	/**
	 * Writes nothing because the descriptor has no state; the Parcel constructor likewise reads
	 * nothing, so the two stay symmetric.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		
	}

	//endregion

}
