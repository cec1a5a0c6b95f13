/*
 * Decides whether a count selects one plural form and holds the Resource to use when it does.
 * matches tests the main rule; for the two ending types a matching number must also pass allows,
 * which applies the optional exclusion. Ending checks take the number modulo the next power of ten
 * above the bound, so they compare as many trailing digits as the bound has.
 */
package se.prinerex.android.lucalization.data;

public final class PluralizationCondition {
	/**
	 * TYPE_NONE marks an absent exclusion; the other codes are shared by the main rule and the
	 * exclusion.
	 */
	public static final byte TYPE_NONE = -1;
	public static final byte TYPE_DEFAULT = 0;
	public static final byte TYPE_EXACT_VALUE = 1;
	public static final byte TYPE_RANGE = 2;
	public static final byte TYPE_ENDING_WITH = 3;
	public static final byte TYPE_ENDING_IN_RANGE = 4;

	private final byte type;
	private final int value;
	private final int upperBoundValue;
	private final byte exclusionType;
	private final Integer excludedValue;
	private final Integer excludedUpperBoundValue;
	private final Resource resource;

	public PluralizationCondition(byte type, int value, int upperBoundValue, byte exclusionType, Integer excludedValue, Integer excludedUpperBoundValue, Resource resource) {
		this.type = type;
		this.value = value;
		this.upperBoundValue = upperBoundValue;
		this.exclusionType = exclusionType;
		this.excludedValue = excludedValue;
		this.excludedUpperBoundValue = excludedUpperBoundValue;
		this.resource = resource;
	}

	/**
	 * Default condition: matches every number and has no exclusion.
	 */
	public PluralizationCondition(Resource resource) {
		this.resource = resource;

		this.type = PluralizationCondition.TYPE_DEFAULT;
		this.value = 0;
		this.upperBoundValue = 0;
		this.exclusionType = PluralizationCondition.TYPE_NONE;
		this.excludedValue = null;
		this.excludedUpperBoundValue = null;
	}

	public byte getType() {
		return this.type;
	}

	public int getValue() {
		return this.value;
	}

	public int getUpperBoundValue() {
		return this.upperBoundValue;
	}

	public boolean hasExclusion() {
		return this.exclusionType != PluralizationCondition.TYPE_NONE;
	}

	public byte getExclusionType() {
		return this.exclusionType;
	}

	public boolean hasExclusionValue() {
		return this.excludedValue != null;
	}

	public boolean hasExclusionRange() {
		return this.excludedUpperBoundValue != null;
	}

	public int getExcludedValue() {
		return this.excludedValue != null ? this.excludedValue.intValue() : 0;
	}

	public int getExcludedUpperBoundValue() {
		return this.excludedUpperBoundValue != null ? this.excludedUpperBoundValue.intValue() : 0;
	}

	public boolean matches(int number) {
		switch (this.type) {
			case PluralizationCondition.TYPE_DEFAULT:
				return true;
			case PluralizationCondition.TYPE_EXACT_VALUE:
				return this.value == number;
			case PluralizationCondition.TYPE_RANGE:
				return number >= this.value && number <= this.upperBoundValue;
			case PluralizationCondition.TYPE_ENDING_WITH:
				// Example: value 1 matches 21 because 21 % 10 = 1; with an ending_with exclusion
				// of 11, the number 11 is rejected since 11 % 100 = 11.
				return (number % getOrderOfMagnitude(this.value)) == this.value ? allows(number) : false;
			case PluralizationCondition.TYPE_ENDING_IN_RANGE:
				// Each bound uses its own modulus: for 2..4 and number 23, 23 % 10 = 3 lies
				// between them.
				return (number % getOrderOfMagnitude(this.value)) >= this.value
					&& (number % getOrderOfMagnitude(this.upperBoundValue)) <= this.upperBoundValue ? allows(number) : false;
			default:
				return true;
		}
	}

	public boolean allows(int number) {
		// TYPE_NONE falls to the default branch, so a condition without an exclusion allows every
		// number.
		switch (this.exclusionType) {
			case PluralizationCondition.TYPE_DEFAULT:
				return true;
			case PluralizationCondition.TYPE_EXACT_VALUE:
				// Relies on excludedValue having been set whenever this exclusion type is chosen.
				return number != this.excludedValue.intValue();
			case PluralizationCondition.TYPE_RANGE:
				return number < getExcludedValue() || number > getExcludedUpperBoundValue();
			case PluralizationCondition.TYPE_ENDING_WITH:
				int excludeValue = getExcludedValue();
				return (number % getOrderOfMagnitude(excludeValue)) != excludeValue;
			case PluralizationCondition.TYPE_ENDING_IN_RANGE:
				int excludeFromValue    = getExcludedValue();
				int excludeToValue      = getExcludedUpperBoundValue();
				return (number % getOrderOfMagnitude(excludeFromValue)) < excludeFromValue
					|| (number % getOrderOfMagnitude(excludeToValue)) > excludeToValue;
			default:
				return true;
		}
	}

	/**
	 * Returns 10 raised to the number of decimal digits in value: 0 to 9 give 10, 11 gives 100,
	 * 250 gives 1000.
	 */
	private static int getOrderOfMagnitude(int value) {
		int multiplier = 10;

		while (value >= 10) {
			value /= 10;
			multiplier *= 10;
		}

		return multiplier;
	}

	public Resource getResource() {
		return this.resource;
	}
}
