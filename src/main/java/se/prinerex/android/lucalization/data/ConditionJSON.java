/*
 * Raw pluralization condition as parsed from JSON: a type string matching one of the five TYPE_
 * names, its bounds, and an optional exclusion. PluralizationConditionJSON turns it into a
 * PluralizationCondition.
 */
package se.prinerex.android.lucalization.data;

public final class ConditionJSON {
	public static final String TYPE_DEFAULT = "default";
	public static final String TYPE_EXACT_VALUE = "exact_value";
	public static final String TYPE_RANGE = "range";
	public static final String TYPE_ENDING_WITH = "ending_with";
	public static final String TYPE_ENDING_IN_RANGE = "ending_in_range";

	private String type;
	/**
	 * value is read for exact_value and ending_with; from_value and to_value for range and
	 * ending_in_range.
	 */
	private int value;
	private int from_value;
	private int to_value;
	private String exclusion_type;
	/**
	 * The exclusion bounds are boxed so an absent value stays null; the int getters turn null into
	 * 0, while the Raw getters keep the null visible.
	 */
	private Integer excluding_value;
	private Integer excluding_from_value;
	private Integer excluding_to_value;


	public String getType() {
		return type;
	}

	public int getValue() {
		return value;
	}

	public int getFromValue() {
		return from_value;
	}

	public int getToValue() {
		return to_value;
	}

	public boolean hasExclusion() {
		return exclusion_type != null;
	}

	public String getExclusionType() {
		return exclusion_type;
	}

	public boolean hasExclusionValue() {
		return excluding_value != null;
	}

	public int getExcludedValue() {
		return excluding_value != null ? excluding_value.intValue() : 0;
	}

	public Integer getExcludedValueRaw() {
		return excluding_value;
	}

	public boolean hasExclusionRange() {
		// True only when both ends are present.
		return excluding_from_value != null && excluding_to_value != null;
	}

	public int getExcludedFromValue() {
		return excluding_from_value != null ? excluding_from_value.intValue() : 0;
	}

	public int getExcludedToValue() {
		return excluding_to_value != null ? excluding_to_value.intValue() : 0;
	}

	public Integer getExcludedFromValueRaw() {
		return excluding_from_value;
	}

	public Integer getExcludedToValueRaw() {
		return excluding_to_value;
	}
}
