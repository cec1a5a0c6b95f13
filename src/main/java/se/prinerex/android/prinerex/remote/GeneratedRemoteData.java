/*
 * Holds the immutable root of the remote state as five sub-snapshots: authentication, notices,
 * push, lucalization and organization. Parcelling writes each child as a Parcelable in a fixed
 * order and reads them back in that order through this class's class loader. Edits go through
 * mutable(), which yields a GeneratedRemoteDataMutator. GeneratedRemoteDataCoordinator keeps the
 * current instance and uses equals to decide whether a change needs writing and reporting.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

import se.prinerex.android.lucalization.GeneratedLucalizationData;

public final class GeneratedRemoteData implements IRemoteData {
    /**
     * Parcelable entry point: createFromParcel delegates to the Parcel constructor, and newArray
     * allocates a typed array of nulls.
     */
    public static final Parcelable.Creator<GeneratedRemoteData> CREATOR = new Parcelable.Creator<GeneratedRemoteData>() {
        @Override
        public GeneratedRemoteData createFromParcel(final Parcel source) {
            return new GeneratedRemoteData(source);
        }

        @Override
        public GeneratedRemoteData[] newArray(final int size) {
            return new GeneratedRemoteData[size];
        }
    };
    /**
     * The children are package-private so the mutator in this package can read them directly.
     */
    final GeneratedAuthenticationData authenticationData;
    final GeneratedNoticeData noticeData;
    final GeneratedPushData pushData;
    final GeneratedLucalizationData lucalizationData;
    final GeneratedOrganizationData organization;

    /**
     * readParcelable uses the class loader that loaded this class to instantiate the class name
     * that writeParcelable recorded for each child. The five reads must stay in the same order as
     * the writes in writeToParcel.
     */
    GeneratedRemoteData(final Parcel source) {
        this.authenticationData = source.readParcelable(GeneratedRemoteData.class.getClassLoader());
        this.noticeData = source.readParcelable(GeneratedRemoteData.class.getClassLoader());
        this.pushData = source.readParcelable(GeneratedRemoteData.class.getClassLoader());
        this.lucalizationData = source.readParcelable(GeneratedRemoteData.class.getClassLoader());
        this.organization = source.readParcelable(GeneratedRemoteData.class.getClassLoader());
    }

    /**
     * Package-private all-children constructor, used when a mutator produces the next root.
     */
    GeneratedRemoteData(final GeneratedAuthenticationData authenticationData,
                        final GeneratedNoticeData noticeData,
                        final GeneratedPushData pushData,
                        final GeneratedLucalizationData lucalizationData,
                        final GeneratedOrganizationData organization) {
        this.authenticationData = authenticationData;
        this.noticeData = noticeData;
        this.pushData = pushData;
        this.lucalizationData = lucalizationData;
        this.organization = organization;
    }

    @Override
    public GeneratedAuthenticationData getAuthenticationData() {
        return this.authenticationData;
    }

    @Override
    public GeneratedNoticeData getNoticeData() {
        return this.noticeData;
    }

    @Override
    public GeneratedPushData getPushData() {
        return this.pushData;
    }

    @Override
    public GeneratedLucalizationData getLucalizationData() {
        return this.lucalizationData;
    }

    @Override
    public GeneratedOrganizationData getOrganization() {
        return this.organization;
    }

    /**
     * Returns a fresh mutator seeded from this snapshot; the snapshot itself does not change.
     */
    GeneratedRemoteDataMutator mutable() {
        return new GeneratedRemoteDataMutator(this);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeParcelable records each child's class name before its contents, which lets the
        // Parcel constructor rebuild the right type. The flags are passed on unchanged to each
        // child.
        dest.writeParcelable(this.authenticationData, flags);
        dest.writeParcelable(this.noticeData, flags);
        dest.writeParcelable(this.pushData, flags);
        dest.writeParcelable(this.lucalizationData, flags);
        dest.writeParcelable(this.organization, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        final GeneratedRemoteData data = (GeneratedRemoteData) other;
        // Delegates to each child's equals, so two roots are equal exactly when all five pairs of
        // children are equal.
        if (!this.authenticationData.equals(data.authenticationData)) {
            return false;
        }
        if (!this.noticeData.equals(data.noticeData)) {
            return false;
        }
        if (!this.pushData.equals(data.pushData)) {
            return false;
        }
        if (!this.lucalizationData.equals(data.lucalizationData)) {
            return false;
        }
        if (!this.organization.equals(data.organization)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the child hashes with multiplier 31, in the same order as the checks in equals,
        // so equal roots produce equal hashes.
        int result = this.authenticationData.hashCode();
        result = 31 * result + this.noticeData.hashCode();
        result = 31 * result + this.pushData.hashCode();
        result = 31 * result + this.lucalizationData.hashCode();
        result = 31 * result + this.organization.hashCode();
        return result;
    }
}
