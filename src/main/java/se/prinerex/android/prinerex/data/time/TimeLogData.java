/*
 * Holds the editable input for composing one time log: a job order descriptor that must not be
 * null, a TimeLogTime, a comment with a flag for whether it was ever set, pay type fields and an
 * optional additional code. A caller builds it from a descriptor and a time, can fill it from an
 * existing TimeLog through set, then changes single fields through the setters. It moves between
 * Android components as a Parcelable, with writeToParcel and the Parcel constructor using the same
 * field order. equals and hashCode cover every field, while inputHashCode builds on the time's own
 * input hash.
 */
package se.prinerex.android.prinerex.data.time;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.data.general.AdditionalCode;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.PayType;
import se.prinerex.android.prinerex.data.model.TimeLog;
import se.prinerex.android.prinerex.util.ParcelUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;

/**
 * Class representing input data when composing a time log.
 */
public class TimeLogData implements Parcelable {

	// Members:
	private JobOrderDescriptor jobOrderDescriptor;
	/**
	 * Never null after the public constructor or setTime, because a null argument is replaced by a
	 * new TimeLogTime; setDate, setDay and getDay dereference it directly.
	 */
	private TimeLogTime time;

	private String comment;
	/**
	 * Set to true by every setComment call, even one passing null, so it separates a comment that
	 * was never touched from one deliberately cleared.
	 */
	private boolean definedComment;
	/**
	 * Boxed so null can mean that no pay type is chosen; getPayTypeID maps null to 0 and
	 * hasPayType tests for null.
	 */
	private Long payTypeID;
	private String payTypeName;
	private Long payTypeTimeBankID;
	private AdditionalCode additionalCode;


	// Static helpers:
	public static final Parcelable.Creator<TimeLogData> CREATOR = new Parcelable.Creator<TimeLogData>() {

		@Override
		public TimeLogData createFromParcel(Parcel source) {
			return new TimeLogData(source);
		}

		@Override
		public TimeLogData[] newArray(int size) {
			return new TimeLogData[size];
		}

	};


	// Constructors:
	public TimeLogData(Parcel source) {
		// This class's loader is passed so the nested Parcelable fields can be resolved when they
		// are read back.
		final ClassLoader classLoader = TimeLogData.class.getClassLoader();

		// Reads must follow exactly the order of writeToParcel, since a Parcel holds no field
		// names.
		this.jobOrderDescriptor = source.readParcelable(classLoader);
		this.time = source.readParcelable(classLoader);

		this.comment = ParcelUtilities.readNullSafeString(source);
		this.definedComment = ParcelUtilities.readBoolean(source);
		this.payTypeID = ParcelUtilities.readLongObject(source);
		this.payTypeName = ParcelUtilities.readNullSafeString(source);
		this.payTypeTimeBankID = ParcelUtilities.readLongObject(source);
		this.additionalCode = ParcelUtilities.readNullSafeParcelable(source, TimeLogData.class);
	}

	public TimeLogData(JobOrderDescriptor jobOrderDescriptor, TimeLogTime time) {
		super();

		// The constructor rejects null outright, while setJobOrderDescriptor quietly ignores it,
		// so the field stays non-null either way.
		if (jobOrderDescriptor == null) {
			throw new IllegalArgumentException("jobOrderDescriptor cannot be null!");
		}

		this.jobOrderDescriptor = jobOrderDescriptor;
		this.setTime(time);
	}

	/**
	 * Copies the editable fields from an existing log; a null time keeps the current one.
	 * setComment marks the comment as defined even when the log's comment is null, and when the
	 * log has no additional code any code already held here is kept rather than cleared.
	 */
	public void set(TimeLog timeLog, TimeLogTime time) {
		if (time != null) {
			this.setTime(time);
		}

		this.setComment(timeLog.getComment());
		this.setPayTypeID(timeLog.getPayTypeID());
		this.setPayTypeName(timeLog.getPayTypeName());
		this.setPayTypeTimeBankID(timeLog.getPayTypeTimeBankID());

		if (timeLog.hasAdditionalCode()) {
			// A new AdditionalCode is built from the log's code instead of storing the log's own
			// object.
			this.setAdditionalCode(new AdditionalCode(timeLog.getAdditionalCode()));
		}
	}


	// Job order descriptor functions:
	public void setJobOrderDescriptor(JobOrderDescriptor jobOrderDescriptor) {
		// Ignoring null keeps the field usable by getJobOrderID, getDefaultWorkPayTypeID,
		// inputHashCode, equals and hashCode, which all dereference it without a check.
		if (jobOrderDescriptor == null) {
			return;
		}

		this.jobOrderDescriptor = jobOrderDescriptor;
	}

	public JobOrderDescriptor getJobOrderDescriptor() {
		return this.jobOrderDescriptor;
	}

	public long getJobOrderID() {
		return this.jobOrderDescriptor.getJobOrderID();
	}

	public long getDefaultWorkPayTypeID() {
		return this.jobOrderDescriptor.getDefaultWorkPayTypeID();
	}


	// Time functions:
	public void setTime(TimeLogTime time) {
		this.time = (time != null) ? time : new TimeLogTime();
	}

	public TimeLogTime getTime() {
		return this.time;
	}

	public void setDate(Date date) {
		this.time.setDay(date);
	}

	public void setDay(DateTime day) {
		this.time.setDay(day);
	}

	public DateTime getDay() {
		return this.time.getDay();
	}


	// Comment functions:
	public boolean hasDefinedComment() {
		return this.definedComment;
	}

	public boolean hasComment() {
		// Needs both a defined flag and content: after setComment("") the comment is defined but
		// hasComment returns false.
		return this.hasDefinedComment() && StringUtilities.hasContent(this.comment);
	}

	public void setComment(String comment) {
		this.definedComment = true;
		this.comment = comment;
	}

	public String getComment() {
		return this.comment;
	}


	// Pay type functions:
	public boolean hasPayType() {
		return (this.payTypeID != null);
	}

	/**
	 * With setName false the previously stored name is kept even though the ID and time bank ID
	 * now come from the new pay type.
	 */
	public void setPayType(PayType payType, boolean setName) {
		this.setPayTypeID(payType.getID());
		this.setPayTypeTimeBankID(payType.getTimeBankID());

		if (setName) {
			this.setPayTypeName(payType.getName());
		}
	}

	public void setPayTypeID(long payTypeID) {
		this.payTypeID = payTypeID;
	}

	public long getPayTypeID() {
		// Returns 0 when no pay type has been set, so callers can't tell an unset pay type from
		// one whose ID is 0 without hasPayType.
		return this.hasPayType() ? this.payTypeID : 0;
	}

	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
	}

	public boolean hasPayTypeName() {
		return StringUtilities.hasContent(this.payTypeName);
	}

	public String getPayTypeName() {
		return this.payTypeName;
	}

	public void setPayTypeTimeBankID(long payTypeTimeBankID) {
		this.payTypeTimeBankID = payTypeTimeBankID;
	}

	public long getPayTypeTimeBankID() {
		// Like getPayTypeID, a null time bank ID comes back as 0.
		return (this.payTypeTimeBankID != null) ? this.payTypeTimeBankID : 0;
	}

	public boolean hasAdditionalCode() {
		return (this.additionalCode != null);
	}

	public void setAdditionalCode(AdditionalCode additionalCode) {
		this.additionalCode = additionalCode;
	}

	public AdditionalCode getAdditionalCode() {
		return this.additionalCode;
	}


	// Hash of the input fields only (definedComment is left out):
	public int inputHashCode() {
		// Uses the time's inputHashCode rather than hashCode, so the day, target and next-day flag
		// of the time don't change this value; that call may also fill in default start and end
		// times on the time object.
		int result = this.jobOrderDescriptor.hashCode();
		result = 31 * result + this.time.inputHashCode();
		result = 31 * result + (this.comment != null ? this.comment.hashCode() : 0);
		result = 31 * result + (this.payTypeID != null ? this.payTypeID.hashCode() : 0);
		result = 31 * result + (this.payTypeName != null ? this.payTypeName.hashCode() : 0);
		result = 31 * result + (this.payTypeTimeBankID != null ? this.payTypeTimeBankID.hashCode() : 0);
		result = 31 * result + (this.additionalCode != null ? this.additionalCode.hashCode() : 0);
		return result;
	}


	// Parcelable:
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is the contract the Parcel constructor reads back.
		dest.writeParcelable(this.jobOrderDescriptor, flags);
		dest.writeParcelable(this.time, flags);
		ParcelUtilities.writeNullSafeString(dest, this.comment);
		ParcelUtilities.writeBoolean(dest, this.definedComment);
		ParcelUtilities.writeLongObject(dest, this.payTypeID);
		ParcelUtilities.writeNullSafeString(dest, this.payTypeName);
		ParcelUtilities.writeLongObject(dest, this.payTypeTimeBankID);
		ParcelUtilities.writeNullSafeParcelable(dest, this.additionalCode, flags);
	}

	// Object functions:
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder(128);
		builder.append("Time log data; jobOrderDescriptor: ");
		builder.append(this.jobOrderDescriptor);
		builder.append(", time: ");
		builder.append(this.time);
		builder.append(", comment (defined: ");
		builder.append(this.definedComment);
		builder.append("): ");
		builder.append(this.comment);
		builder.append(", payTypeID: ");
		builder.append(this.payTypeID);
		builder.append(", payTypeName: ");
		builder.append(this.payTypeName);
		builder.append(", payTypeTimeBankID: ");
		builder.append(this.payTypeTimeBankID);
		builder.append(", additionalCode: ");
		builder.append(this.additionalCode);

		return builder.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || this.getClass() != o.getClass()) return false;

		TimeLogData that = (TimeLogData) o;

		// Unlike inputHashCode, equality also requires the same comment flag, so a never-set
		// comment and an explicit null comment are not equal.
		if (this.definedComment != that.definedComment) return false;
		if (!this.jobOrderDescriptor.equals(that.jobOrderDescriptor)) return false;
		if (!this.time.equals(that.time)) return false;
		if (this.comment != null ? !this.comment.equals(that.comment) : that.comment != null) return false;
		if (this.payTypeID != null ? !this.payTypeID.equals(that.payTypeID) : that.payTypeID != null) return false;
		if (this.payTypeName != null ? !this.payTypeName.equals(that.payTypeName) : that.payTypeName != null)
			return false;
		if (this.payTypeTimeBankID != null ? !this.payTypeTimeBankID.equals(that.payTypeTimeBankID) : that.payTypeTimeBankID != null)
			return false;
		return !(this.additionalCode != null ? !this.additionalCode.equals(that.additionalCode) : that.additionalCode != null);

	}

	@Override
	public int hashCode() {
		// Combines the same fields that equals compares, using the usual 31-multiplier scheme, so
		// equal objects hash alike.
		int result = this.jobOrderDescriptor.hashCode();
		result = 31 * result + this.time.hashCode();
		result = 31 * result + (this.comment != null ? this.comment.hashCode() : 0);
		result = 31 * result + (this.definedComment ? 1 : 0);
		result = 31 * result + (this.payTypeID != null ? this.payTypeID.hashCode() : 0);
		result = 31 * result + (this.payTypeName != null ? this.payTypeName.hashCode() : 0);
		result = 31 * result + (this.payTypeTimeBankID != null ? this.payTypeTimeBankID.hashCode() : 0);
		result = 31 * result + (this.additionalCode != null ? this.additionalCode.hashCode() : 0);
		return result;
	}

}
