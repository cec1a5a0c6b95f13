package se.prinerex.android.prinerex.data.profile;

/**
 * The blood types a profile can name. Only the description is stored in the profile.
 */
public enum BloodType {
	A_POSITIVE("A+"),
	A_NEGATIVE("A-"),
	B_POSITIVE("B+"),
	B_NEGATIVE("B-"),
	AB_POSITIVE("AB+"),
	AB_NEGATIVE("AB-"),
	O_POSITIVE("0+"),
	O_NEGATIVE("0-");

	private final String description;

	BloodType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * The descriptions in the order of the given blood types.
	 */
	public static CharSequence[] getDescriptions(BloodType[] bloodTypes) {
		final CharSequence[] descriptions = new CharSequence[bloodTypes.length];
		for (int i = 0; i < bloodTypes.length; i++) {
			descriptions[i] = bloodTypes[i].getDescription();
		}
		return descriptions;
	}
}
