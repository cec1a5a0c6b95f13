/*
 * Immutable holder pairing a Type with a local position and an untyped object. The one-argument
 * constructor fills these with 0 and null, so readers must allow for a null object.
 */
package se.prinerex.android.prinerex.adapter.compound;

public class JobOrderSubItem {

	private final Type type;
	private final int localPosition;
	/**
	 * Stored as Object, so readers cast it themselves after checking for null.
	 */
	private final Object object;

	public JobOrderSubItem(Type type) {
		this(type, 0, null);
	}

	public JobOrderSubItem(Type type, int localPosition, Object object) {
		this.type = type;
		this.localPosition = localPosition;
		this.object = object;
	}

	public Type getType() {
		return type;
	}

	public int getLocalPosition() {
		return localPosition;
	}

	public Object getObject() {
		return object;
	}

	public enum Type {
		DESCRIPTION,
		INTERNAL_COMMENTS,
		CREATE_TIME_LOG,
		CREATE_ABSENCE,
		CREATE_EXPENSE,
		CREATE_MILEAGE_REIMBURSEMENT,
		CREATE_OUTLAY,
		CREATE_OTHER_OUTLAY,
		DOCUMENTATION_TEMPLATES,
		ADD_IMAGE,
		MOMENTS,
		ADDRESS,
		FILES,
		DOCUMENTATIONS,
		CUSTOMER,
		TEAM_MEMBER,
		TEAM,
		REPORTS,
		CREATE_ADDITION_REQUEST,
		CHANGE_PROJECT_STATUS,
		COMPLETE_OR_REOPEN
	}

}
