package se.prinerex.android.prinerex.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import java.util.Date;

import se.prinerex.android.prinerex.data.AbstractDataObject;
import se.prinerex.android.prinerex.util.ParcelUtilities;

/**
 * Comment on a job order. Only comment, sender, owned, the two timestamps and jobOrderID go
 * through the Parcel. The sender ID, cached dates and spanned text do not.
 */
public class InternalComment extends AbstractDataObject {

    private String comment;
    private String sender;
    private boolean owned;
    private long sentTimestamp;
    private long editTimestamp;
    private long jobOrderID;

    /**
     * Not parcelled, so after a Parcel round trip this is zero.
     */
    private long _senderID;
    private Date _sentDate;
    private Date _editDate;

    /**
     * Display form of the text, set separately from comment. Nothing here keeps the two in step,
     * and it is not parcelled.
     */
    private SpannableString spannedComment;

    /**
     * Reads in the same order writeToParcel writes, so both sides must change together.
     */
    public InternalComment(Parcel pc) {
        super(pc);
        comment = ParcelUtilities.readNullSafeString(pc);
        sender = ParcelUtilities.readNullSafeString(pc);
        owned = ParcelUtilities.readBoolean(pc);
        sentTimestamp = pc.readLong();
        editTimestamp = pc.readLong();
        jobOrderID = pc.readLong();
    }

    public InternalComment() {
        super();
    }

    /**
     * Applies the comment value to the object.
     * @param comment Comment to apply
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns the comment value.
     * @return The comment value
     */
    public String getComment() {
        return comment;
    }

    /**
     * Applies the sender value to the object.
     * @param sender Sender to apply
     */
    public void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * Returns the sender value.
     * @return The sender value
     */
    public String getSender() {
        return sender;
    }

    /**
     * Applies the flag that indicates whether the current user is the author of the comment.
     * @param owned Flag indicating if the current user is the author of the comment
     */
    public void setOwned(boolean owned) {
        this.owned = owned;
    }

    /**
     * Returns the sender of the comment relative to the current user.
     * @return True if the current user is the author of the comment, otherwise false
     */
    public boolean isOwned() {
        return owned;
    }

    /**
     * Applies a send date to the object.
     * <p>This method automatically also applies the timestamp for the Date.</p>
     * @param date Date to apply
     */
    public void applySentDate(Date date) {
        // A null date is ignored. The Date and its timestamp are set together, so getSentDate
        // returns this exact object.
        if (date == null) return;
        this._sentDate = date;
        this.sentTimestamp = date.getTime();
    }

    /**
     * Sets the timestamp of when the InternalComment was sent.
     * @param sentTimestamp Timestamp to apply
     */
    public void setSentTimestamp(long sentTimestamp) {
        this.sentTimestamp = sentTimestamp;
        this._sentDate = null;
    }

    /**
     * Returns the timestamp of when the InternalComment was sent.
     * @return The timestamp of when the InternalComment was sent
     */
    public long getSentTimestamp() {
        return sentTimestamp;
    }

    /**
     * Returns the date of when the InternalComment was sent.
     * Use {@link #applySentDate(Date)} to apply the date object.
     * If no date has been applied, it is generated based on the timestamp value.
     * @return The date of when the InternalComment was sent
     */
    public Date getSentDate() {
        // Never returns null. With no sent date applied and a zero timestamp, this yields the
        // epoch date.
        if (_sentDate == null) _sentDate = new Date(this.sentTimestamp);

        return _sentDate;
    }

    /**
     * Applies the date of when the InternalComment was last edited.
     * <p>This method automatically also applies the timestamp for the Date.</p>
     * @param date Date to apply
     */
    public void applyEditDate(Date date) {
        // As in applySentDate, a null date is ignored, and the Date and timestamp are set
        // together.
        if (date == null) return;
        this._editDate = date;
        this.editTimestamp = date.getTime();
    }

    /**
     * Sets the timestamp for when the InternalComment was edited.
     * @param editTimestamp Timestamp to apply to the InternalComment
     */
    public void setEditTimestamp(long editTimestamp) {
        this.editTimestamp = editTimestamp;
        this._editDate = null;
    }

    /**
     * Returns the timestamp for when the InternalComment was edited.
     * @return The timestamp for when the InternalComment was edited
     */
    public long getEditTimestamp() {
        return editTimestamp;
    }

    /**
     * Returns a flag indicating if the comment was subsequently edited.
     * <p>The current implementation checks the edit timestamp to set the result.</p>
     * @return True if the comment has been edited, otherwise false
     */
    public boolean isEdited() {
        // Only positive timestamps count as edited. The default of zero means the comment was
        // never edited.
        return (editTimestamp > 0);
    }

    /**
     * Returns the date of when the InternalComment was edited.
     * If no date has been applied, it is generated based on the timestamp value.
     * @return The date of when the InternalComment was edited
     */
    public Date getEditDate() {
        // Like getSentDate, this never returns null. An unedited comment gives the epoch date, so
        // check isEdited first.
        if (_editDate == null) _editDate = new Date(this.editTimestamp);

        return _editDate;
    }

    /**
     * Sets the ID of the JobOrder that the InternalComment belongs to.
     * @param jobOrderID ID of the JobOrder that the InternalComment belongs to
     */
    public void setJobOrderID(long jobOrderID) {
        this.jobOrderID = jobOrderID;
    }

    /**
     * Returns the ID of the JobOrder that the InternalComment belongs to.
     * @return The ID of the JobOrder that the InternalComment belongs to
     */
    public long getJobOrderID() {
        return jobOrderID;
    }

    /**
     * Applies the sender ID of the object.
     * @param id ID of the sender
     */
    public void setSenderID(long id) {
        _senderID = id;
    }

    /**
     * Returns the sender ID of the object.
     * @return The ID of the sender
     */
    public long getSenderID() {
        return _senderID;
    }

    /**
     * Applies a comment with style formatting (i.e. bold words and links) to the comment object.
     * <p>Use this method to apply the comment in its spanned version. See {@link #setComment(String)} for how to apply the
     * regular comment.</p>
     * @param text Spanned (styled) comment text to set
     */
    public void setSpannedComment(SpannableString text) {
        spannedComment = text;
    }

    /**
     * Returns the style (spanned) version of the comment, i.e. the variant that has been applied using
     * {@link #setSpannedComment(android.text.SpannableString)}.
     * @return The spanned version of the comment text
     */
    public SpannableString getSpannedComment() {
        return spannedComment;
    }

    /* Parcelable implementation */

    /**
     * Creates objects of type InternalComment from a single Parcel or an array of InternalComment objects from a Parcel array.
     */
    public static final Parcelable.Creator<InternalComment> CREATOR = new Parcelable.Creator<InternalComment>() {

        public InternalComment createFromParcel(Parcel pc) {
            return new InternalComment(pc);
        }

        public InternalComment[] newArray(int size) {
            return new InternalComment[size];
        }
    };

    /**
     * Flattens this object in to a Parcel.
     * @param dest Parcel in which the object will be flattened
     * @param flags Additional flags about how the object should be written
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Write fields inherited from abstract super class
        super.writeToParcel(dest, flags);
        // Same order as the Parcel constructor reads.
        ParcelUtilities.writeNullSafeString(dest, comment);
        ParcelUtilities.writeNullSafeString(dest, sender);
        ParcelUtilities.writeBoolean(dest, owned);
        dest.writeLong(sentTimestamp);
        dest.writeLong(editTimestamp);
        dest.writeLong(jobOrderID);
    }

    /**
     * Returns a String representation of the InternalComment.
     * <p>Note that this method is NOT guaranteed to return unique Strings, instead use {@link #getID()} or {@link #hashCode()}.</p>
     * @return String representation of the InternalComment
     */
    public String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append(super.toString());
        sb.append(" - InternalComment");
        sb.append("; comment: ").append(comment);
        sb.append(", sender: ").append(sender);
        sb.append(", owned: ").append(owned);
        // getSentDate may create and cache the Date here.
        sb.append(", sentDate: ").append(getSentDate());
        // The edit date is printed only when isEdited is true, so unedited comments show no epoch
        // date.
        if (isEdited()) sb.append(", editDate: ").append(getEditDate());
        sb.append(", jobOrderID: ").append(jobOrderID);
        return sb.toString();
    }
}
