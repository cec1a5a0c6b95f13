/*
 * Provides a mutable working copy of a GeneratedPushData, created by GeneratedPushData.mutable()
 * and turned back into an immutable snapshot by mutate(). Each setter overwrites one field and
 * returns this, so calls can be chained, and the getters report the current working values. The
 * source snapshot is not touched, so simply dropping the mutator abandons its edits.
 */
package se.prinerex.android.prinerex.remote;

public final class GeneratedPushDataMutator implements IPushDataMutator {
    private boolean checkedGoogleAPIAvailability;
    private boolean pendingTokenUpload;
    private boolean lastUploadedPushStatus;
    private long lastUploadedUserID;
    private Long lastUploadedTokenHashCode;
    private int lastUploadedVersion;

    /**
     * Copies all six fields from the snapshot's package-private fields. Sharing the Long
     * token-hash reference is harmless because Long is immutable.
     */
    GeneratedPushDataMutator(final GeneratedPushData data) {
        this.checkedGoogleAPIAvailability = data.checkedGoogleAPIAvailability;
        this.pendingTokenUpload = data.pendingTokenUpload;
        this.lastUploadedPushStatus = data.lastUploadedPushStatus;
        this.lastUploadedUserID = data.lastUploadedUserID;
        this.lastUploadedTokenHashCode = data.lastUploadedTokenHashCode;
        this.lastUploadedVersion = data.lastUploadedVersion;
    }

    @Override
    public boolean hasCheckedGoogleAPIAvailability() {
        return this.checkedGoogleAPIAvailability;
    }

    @Override
    public IPushDataMutator setCheckedGoogleAPIAvailability(final boolean checkedGoogleAPIAvailability) {
        this.checkedGoogleAPIAvailability = checkedGoogleAPIAvailability;
        return this;
    }

    @Override
    public boolean hasPendingTokenUpload() {
        return this.pendingTokenUpload;
    }

    @Override
    public IPushDataMutator setPendingTokenUpload(final boolean pendingTokenUpload) {
        this.pendingTokenUpload = pendingTokenUpload;
        return this;
    }

    @Override
    public boolean lastUploadedPushStatus() {
        return this.lastUploadedPushStatus;
    }

    @Override
    public IPushDataMutator setLastUploadedPushStatus(final boolean lastUploadedPushStatus) {
        this.lastUploadedPushStatus = lastUploadedPushStatus;
        return this;
    }

    @Override
    public long getLastUploadedUserID() {
        return this.lastUploadedUserID;
    }

    @Override
    public IPushDataMutator setLastUploadedUserID(final long lastUploadedUserID) {
        this.lastUploadedUserID = lastUploadedUserID;
        return this;
    }

    @Override
    public Long getLastUploadedTokenHashCode() {
        return this.lastUploadedTokenHashCode;
    }

    @Override
    public IPushDataMutator setLastUploadedTokenHashCode(final Long lastUploadedTokenHashCode) {
        this.lastUploadedTokenHashCode = lastUploadedTokenHashCode;
        return this;
    }

    @Override
    public int getLastUploadedVersion() {
        return this.lastUploadedVersion;
    }

    @Override
    public IPushDataMutator setLastUploadedVersion(final int lastUploadedVersion) {
        this.lastUploadedVersion = lastUploadedVersion;
        return this;
    }

    /**
     * Builds a new snapshot from the current working values. Later setter calls do not affect
     * snapshots already built, and a second call yields another equal but distinct instance.
     */
    GeneratedPushData mutate() {
        return new GeneratedPushData(this.checkedGoogleAPIAvailability,
                this.pendingTokenUpload,
                this.lastUploadedPushStatus,
                this.lastUploadedUserID,
                this.lastUploadedTokenHashCode,
                this.lastUploadedVersion);
    }
}
