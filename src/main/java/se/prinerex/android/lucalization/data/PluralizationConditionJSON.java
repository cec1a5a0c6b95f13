/*
 * Raw JSON form of one plural case, pairing a ConditionJSON with a ResourceJSON.
 * toPluralizationCondition maps the type names to PluralizationCondition codes, passes the string
 * buffer to ResourceJSON.toResource, and copies only the fields each type uses. Missing condition
 * or value objects are replaced by empty ones on first access.
 */
package se.prinerex.android.lucalization.data;

import java.nio.ByteBuffer;

public final class PluralizationConditionJSON {
	private ConditionJSON condition;
	private ResourceJSON value;


	public ConditionJSON getCondition() {
		if (this.condition == null) {
			this.condition = new ConditionJSON();
		}

		return this.condition;
	}

	public ResourceJSON getValue() {
		if (this.value == null) {
			this.value = new ResourceJSON();
		}

		return this.value;
	}

	public PluralizationCondition toPluralizationCondition(ByteBuffer resourceStringBuffer) {
		ConditionJSON condition = getCondition();
		Resource      resource  = getValue().toResource(resourceStringBuffer);

		// An unknown or missing type name maps to TYPE_NONE and, like default, lands in the
		// default case, giving a condition that matches every number.
		byte pluralizationConditionType = getPluralizationConditionType(condition.getType());

		switch (pluralizationConditionType) {
		case PluralizationCondition.TYPE_EXACT_VALUE:
			// Exact and range cases never carry an exclusion, even if the JSON lists one.
			return new PluralizationCondition(PluralizationCondition.TYPE_EXACT_VALUE, condition.getValue(), 0, PluralizationCondition.TYPE_NONE, null, null, resource);
		case PluralizationCondition.TYPE_RANGE:
			return new PluralizationCondition(PluralizationCondition.TYPE_RANGE, condition.getFromValue(), condition.getToValue(), PluralizationCondition.TYPE_NONE, null, null, resource);
		case PluralizationCondition.TYPE_ENDING_WITH:
		case PluralizationCondition.TYPE_ENDING_IN_RANGE:
			// ending_with takes value and leaves the upper bound 0; ending_in_range takes
			// from_value and to_value.
			int value        = pluralizationConditionType == PluralizationCondition.TYPE_ENDING_WITH ? condition.getValue() : condition.getFromValue();
			int upperBound   = pluralizationConditionType != PluralizationCondition.TYPE_ENDING_WITH ? condition.getToValue() : 0;
			Integer excludedValue      = null;
			Integer excludedUpperBound = null;

			byte exclusionType = getPluralizationConditionType(condition.getExclusionType());

			switch (exclusionType) {
			case PluralizationCondition.TYPE_EXACT_VALUE:
			case PluralizationCondition.TYPE_ENDING_WITH:
				excludedValue = condition.getExcludedValue();
				// A negative excluded value turns the exclusion off.
				if (excludedValue == null || excludedValue.intValue() < 0) {
					exclusionType = PluralizationCondition.TYPE_NONE;
				}
				break;
			case PluralizationCondition.TYPE_RANGE:
			case PluralizationCondition.TYPE_ENDING_IN_RANGE:
				excludedValue = condition.getExcludedFromValue();
				excludedUpperBound = condition.getExcludedToValueRaw();
				// Both ends must be zero or more; otherwise the exclusion becomes TYPE_NONE and
				// allows ignores the stored values.
				if (excludedValue == null || excludedValue.intValue() < 0 || excludedUpperBound == null || excludedUpperBound.intValue() < 0) {
					exclusionType = PluralizationCondition.TYPE_NONE;
				}
				break;
			// A default or unknown exclusion keeps its code with no values; allows treats both
			// TYPE_DEFAULT and TYPE_NONE as allowing every number.
			default:
				excludedValue = null;
				excludedUpperBound = null;
			}

			return new PluralizationCondition(pluralizationConditionType, value, upperBound, exclusionType, excludedValue, excludedUpperBound, resource);
		default:
			return new PluralizationCondition(resource);
		}
	}

	/**
	 * Case-sensitive exact comparison; null or any other string gives TYPE_NONE.
	 */
	private static byte getPluralizationConditionType(String typeName) {
		if (typeName == null) {
			return PluralizationCondition.TYPE_NONE;
		}

		if (ConditionJSON.TYPE_EXACT_VALUE.equals(typeName)) {
			return PluralizationCondition.TYPE_EXACT_VALUE;
		}
		if (ConditionJSON.TYPE_RANGE.equals(typeName)) {
			return PluralizationCondition.TYPE_RANGE;
		}
		if (ConditionJSON.TYPE_ENDING_WITH.equals(typeName)) {
			return PluralizationCondition.TYPE_ENDING_WITH;
		}
		if (ConditionJSON.TYPE_ENDING_IN_RANGE.equals(typeName)) {
			return PluralizationCondition.TYPE_ENDING_IN_RANGE;
		}
		if (ConditionJSON.TYPE_DEFAULT.equals(typeName)) {
			return PluralizationCondition.TYPE_DEFAULT;
		}

		return PluralizationCondition.TYPE_NONE;
	}
}
