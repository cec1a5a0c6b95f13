/*
 * Holds an immutable snapshot of push-registration state: three flags, a user ID, an optional
 * token hash and a version number. Parcelling writes the fields in a fixed order, with a presence
 * byte in front of the nullable token hash, and the Parcel constructor reads them back in that
 * same order. Edits go through mutable(), which copies the fields into a GeneratedPushDataMutator
 * whose mutate() builds a new instance. equals and hashCode cover all six fields, so a holder can
 * tell whether an edit changed anything.
 */
package se.prinerex.android.prinerex.remote;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeneratedPushData implements IPushData {
    /**
     * Parcelable entry point: createFromParcel delegates to the Parcel constructor, and newArray
     * allocates a typed array of nulls.
     */
    public static final Parcelable.Creator<GeneratedPushData> CREATOR = new Parcelable.Creator<GeneratedPushData>() {
        @Override
        public GeneratedPushData createFromParcel(final Parcel source) {
            return new GeneratedPushData(source);
        }

        @Override
        public GeneratedPushData[] newArray(final int size) {
            return new GeneratedPushData[size];
        }
    };
    /**
     * The fields are package-private so that GeneratedPushDataMutator can copy them directly
     * without going through the getters.
     */
    final boolean checkedGoogleAPIAvailability;
    final boolean pendingTokenUpload;
    final boolean lastUploadedPushStatus;
    final long lastUploadedUserID;
    final Long lastUploadedTokenHashCode;
    final int lastUploadedVersion;

    /**
     * The reads must mirror writeToParcel byte for byte, because reordering either side shifts
     * every later field. Each boolean comes back true only for a byte of exactly 1.
     */
    GeneratedPushData(final Parcel source) {
        this.checkedGoogleAPIAvailability = source.readByte() == 1;
        this.pendingTokenUpload = source.readByte() == 1;
        this.lastUploadedPushStatus = source.readByte() == 1;
        this.lastUploadedUserID = source.readLong();
        // A presence byte of 1 means a long follows. Any other byte means null, and no long is
        // read.
        this.lastUploadedTokenHashCode = source.readByte() == 1 ? source.readLong() : null;
        this.lastUploadedVersion = source.readInt();
    }

    /**
     * Package-private all-fields constructor, used by GeneratedPushDataMutator.mutate() to build
     * the next snapshot.
     */
    GeneratedPushData(final boolean checkedGoogleAPIAvailability,
                      final boolean pendingTokenUpload,
                      final boolean lastUploadedPushStatus,
                      final long lastUploadedUserID,
                      final Long lastUploadedTokenHashCode,
                      final int lastUploadedVersion) {
        this.checkedGoogleAPIAvailability = checkedGoogleAPIAvailability;
        this.pendingTokenUpload = pendingTokenUpload;
        this.lastUploadedPushStatus = lastUploadedPushStatus;
        this.lastUploadedUserID = lastUploadedUserID;
        this.lastUploadedTokenHashCode = lastUploadedTokenHashCode;
        this.lastUploadedVersion = lastUploadedVersion;
    }

    @Override
    public boolean hasCheckedGoogleAPIAvailability() {
        return this.checkedGoogleAPIAvailability;
    }

    @Override
    public boolean hasPendingTokenUpload() {
        return this.pendingTokenUpload;
    }

    @Override
    public boolean lastUploadedPushStatus() {
        return this.lastUploadedPushStatus;
    }

    @Override
    public long getLastUploadedUserID() {
        return this.lastUploadedUserID;
    }

    @Override
    public Long getLastUploadedTokenHashCode() {
        return this.lastUploadedTokenHashCode;
    }

    @Override
    public int getLastUploadedVersion() {
        return this.lastUploadedVersion;
    }

    /**
     * Returns a fresh mutator seeded from these fields; this instance itself stays unchanged.
     */
    GeneratedPushDataMutator mutable() {
        return new GeneratedPushDataMutator(this);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeByte((byte) (this.checkedGoogleAPIAvailability ? 1 : 0));
        dest.writeByte((byte) (this.pendingTokenUpload ? 1 : 0));
        dest.writeByte((byte) (this.lastUploadedPushStatus ? 1 : 0));
        dest.writeLong(this.lastUploadedUserID);
        // The nullable hash is written as a flag followed by the value. For example, 42L becomes
        // byte 1 then long 42, while null becomes a single byte 0.
        if (this.lastUploadedTokenHashCode != null) {
            dest.writeByte((byte) 1);
            dest.writeLong(this.lastUploadedTokenHashCode);
        } else {
            dest.writeByte((byte) 0);
        }
        dest.writeInt(this.lastUploadedVersion);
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
        final GeneratedPushData pushData = (GeneratedPushData) other;
        if (this.checkedGoogleAPIAvailability != pushData.checkedGoogleAPIAvailability) {
            return false;
        }
        if (this.pendingTokenUpload != pushData.pendingTokenUpload) {
            return false;
        }
        if (this.lastUploadedPushStatus != pushData.lastUploadedPushStatus) {
            return false;
        }
        if (this.lastUploadedUserID != pushData.lastUploadedUserID) {
            return false;
        }
        if (this.lastUploadedVersion != pushData.lastUploadedVersion) {
            return false;
        }
        // Null-safe comparison: two nulls are equal, and null against any value is not.
        if (this.lastUploadedTokenHashCode != null ? !this.lastUploadedTokenHashCode.equals(pushData.lastUploadedTokenHashCode) : pushData.lastUploadedTokenHashCode != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.checkedGoogleAPIAvailability ? 1 : 0;
        result = 31 * result + (this.pendingTokenUpload ? 1 : 0);
        result = 31 * result + (this.lastUploadedPushStatus ? 1 : 0);
        // Folds the 64-bit ID into an int by XORing its high and low halves. For example, (1L <<
        // 32) | 5 gives 1 ^ 5 = 4.
        result = 31 * result + (int) (this.lastUploadedUserID ^ this.lastUploadedUserID >>> 32);
        result = 31 * result + (this.lastUploadedTokenHashCode != null ? this.lastUploadedTokenHashCode.hashCode() : 0);
        result = 31 * result + this.lastUploadedVersion;
        return result;
    }
}
