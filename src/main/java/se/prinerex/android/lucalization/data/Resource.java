/*
 * One localized entry of a resource bundle, in one of several shapes: plain or styled text, a
 * format string with an argument count, a set of plural conditions, a date/time format, or a
 * reference to another entry by linear index. Text lives in a ByteBuffer read as chars, and one
 * short field holds the argument count, plural option or reference index, depending on type. Date
 * formats are built on demand and optionally cached.
 */
package se.prinerex.android.lucalization.data;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class Resource {
	public static final byte TYPE_NONE = 0x0;
	public static final byte TYPE_STRING = 0x1;
	/**
	 * No constructor here assigns the styled or plural-argument codes; the styled constructors
	 * still record TYPE_STRING or TYPE_FORMAT_STRING, and hasStyles tells them apart.
	 */
	public static final byte TYPE_STRING_WITH_STYLES = 0xB;
	public static final byte TYPE_FORMAT_STRING = 0x2;
	public static final byte TYPE_FORMAT_STRING_WITH_STYLES = 0xC;
	public static final byte TYPE_PLURALIZED_STRING = 0x3;
	public static final byte TYPE_PLURALIZED_STRING_WITH_CONDITION_VALUE_FORMAT_ARGUMENT = 0xD;
	public static final byte TYPE_PLURALIZED_STRING_WITH_CONDITION_VALUE_NUMBER_FORMAT_ARGUMENT = 0xE;
	public static final byte TYPE_DATE_FORMAT = 0x4;
	public static final byte TYPE_REFERENCE = 0x5;
	public static final byte DATE_FORMAT_TYPE_NONE = 0;
	public static final byte DATE_FORMAT_TYPE_SHORT = 1;
	public static final byte DATE_FORMAT_TYPE_MEDIUM = 2;
	public static final byte DATE_FORMAT_TYPE_LONG = 3;
	public static final byte DATE_FORMAT_TYPE_FULL = 4;

	/**
	 * Values of countOrLinearIndexOrOption for pluralized resources; since the check below uses >=
	 * 1, option 2 also counts as a format argument.
	 */
	private static final short OPTION_CONDITION_VALUE_IS_FORMAT_ARGUMENT_OPTION = 1;
	private static final short OPTION_USE_NUMBER_FORMAT = 2;

	private final byte type;
	private final PluralizationCondition[] conditions;
	private final ResourceStyle[] styles;
	private final ByteBuffer valueOrFormat;
	/**
	 * Read it through the getter that fits the type: getFormatArgumentCount, the plural option
	 * checks, or getReferencedLinearIndex; other types leave it 0.
	 */
	private final short countOrLinearIndexOrOption;
	private final Byte timeType;
	private final Byte dateType;
	/**
	 * Filled by getDateFormat only when it is called with cachable true.
	 */
	private DateFormat _dateFormat;

	public Resource(byte type, ByteBuffer valueOrFormat) {
		this.type = type;
		this.valueOrFormat = valueOrFormat;
		this.countOrLinearIndexOrOption = 0;
		this.styles = null;
		this.conditions = null;
		this.timeType = null;
		this.dateType = null;
	}

	public Resource(ByteBuffer value, ResourceStyle[] styles) {
		this.type = Resource.TYPE_STRING;
		this.valueOrFormat = value;
		this.countOrLinearIndexOrOption = 0;
		this.styles = styles;
		this.conditions = null;
		this.timeType = null;
		this.dateType = null;
	}

	public Resource(ByteBuffer format, byte formatArgumentCount) {
		this.type = Resource.TYPE_FORMAT_STRING;
		this.valueOrFormat = format;
		this.countOrLinearIndexOrOption = formatArgumentCount;
		this.styles = null;
		this.conditions = null;
		this.timeType = null;
		this.dateType = null;
	}

	public Resource(ByteBuffer format, byte formatArgumentCount, ResourceStyle[] styles) {
		this.type = Resource.TYPE_FORMAT_STRING;
		this.valueOrFormat = format;
		this.countOrLinearIndexOrOption = formatArgumentCount;
		this.styles = styles;
		this.conditions = null;
		this.timeType = null;
		this.dateType = null;
	}

	public Resource(PluralizationCondition[] conditions, boolean conditionValueIsFormatArgument, boolean conditionValueShouldUseNumberFormat) {
		this.type = Resource.TYPE_PLURALIZED_STRING;
		this.valueOrFormat = null;

		// Number format implies format argument: true/true stores 2, true/false stores 1, and
		// false with either second flag stores 0.
		if (conditionValueIsFormatArgument) {
			if (conditionValueShouldUseNumberFormat) {
				this.countOrLinearIndexOrOption = Resource.OPTION_USE_NUMBER_FORMAT;
			} else {
				this.countOrLinearIndexOrOption = Resource.OPTION_CONDITION_VALUE_IS_FORMAT_ARGUMENT_OPTION;
			}
		} else {
			this.countOrLinearIndexOrOption = 0;
		}

		this.styles = null;
		this.conditions = conditions;
		this.timeType = null;
		this.dateType = null;
	}

	public Resource(byte timeType, byte dateType) {
		this.type = Resource.TYPE_DATE_FORMAT;
		this.timeType = timeType;
		this.dateType = dateType;
		this.valueOrFormat = null;
		this.countOrLinearIndexOrOption = 0;
		this.styles = null;
		this.conditions = null;
	}

	public Resource(short referenceIndex) {
		this.type = Resource.TYPE_REFERENCE;
		this.valueOrFormat = null;
		this.countOrLinearIndexOrOption = referenceIndex;
		this.styles = null;
		this.conditions = null;
		this.timeType = null;
		this.dateType = null;
	}

	public byte getType() {
		return this.type;
	}

	public int getValueBufferPosition() {
		return this.valueOrFormat.position();
	}

	public int getValueBufferLimit() {
		return this.valueOrFormat.limit();
	}

	public CharBuffer getValue() {
		// Views the bytes from position to limit as chars, two bytes each, in the buffer's byte
		// order; the view shares content, so later changes to the bytes show through. Types
		// without a buffer throw NullPointerException here.
		return this.valueOrFormat.asCharBuffer();
	}

	public byte getFormatArgumentCount() {
		return (byte)this.countOrLinearIndexOrOption;
	}

	public boolean isConditionValueFirstFormatArgument() {
		// Meaningful only for pluralized resources; a format string with one or more arguments
		// also returns true.
		return this.countOrLinearIndexOrOption >= Resource.OPTION_CONDITION_VALUE_IS_FORMAT_ARGUMENT_OPTION;
	}

	public boolean shouldConditionValueUseNumberFormat() {
		return this.countOrLinearIndexOrOption == Resource.OPTION_USE_NUMBER_FORMAT;
	}

	public boolean hasStyles() {
		return this.styles != null;
	}

	public ResourceStyle[] getStyles() {
		return this.styles;
	}

	public PluralizationCondition[] getConditions() {
		return this.conditions;
	}

	public boolean hasExplicitFormat() {
		return this.valueOrFormat != null;
	}

	public CharBuffer getFormat() {
		return getValue();
	}

	public boolean hasDateFormatTypes() {
		return this.timeType != null && this.dateType != null;
	}

	public byte getTimeType() {
		return this.timeType != null ? this.timeType.byteValue() : Resource.DATE_FORMAT_TYPE_NONE;
	}

	public byte getDateType() {
		return this.dateType != null ? this.dateType.byteValue() : Resource.DATE_FORMAT_TYPE_NONE;
	}

	public DateFormat getDateFormat(Locale locale, boolean cachable) {
		DateFormat dateFormat = null;

		// A cached format is returned even when a different locale is passed.
		if (cachable && (dateFormat = this._dateFormat) != null) {
			return dateFormat;
		}

		// Without both type bytes, the value text is used as a SimpleDateFormat pattern.
		dateFormat = hasDateFormatTypes() ? getDateFormat(locale, this.timeType.byteValue(), this.dateType.byteValue()) : new SimpleDateFormat(getValue().toString(), locale);

		// Only cachable calls store; other calls build a fresh instance and leave the cache as it
		// was.
		if (cachable) {
			this._dateFormat = dateFormat;
		}

		return dateFormat;
	}

	public short getReferencedLinearIndex() {
		return this.countOrLinearIndexOrOption;
	}

	private static DateFormat getDateFormat(Locale locale, byte timeFormatType, byte dateFormatType) {
		// If either part is NONE only the other is formatted; with both NONE this yields a
		// date-only instance in MEDIUM style, since NONE maps to MEDIUM.
		if (timeFormatType == Resource.DATE_FORMAT_TYPE_NONE || dateFormatType == Resource.DATE_FORMAT_TYPE_NONE) {
			if (timeFormatType != Resource.DATE_FORMAT_TYPE_NONE) {
				return DateFormat.getTimeInstance(Resource.getDateFormatStyle(timeFormatType), locale);
			} else {
				return DateFormat.getDateInstance(Resource.getDateFormatStyle(dateFormatType), locale);
			}
		} else {
			return DateFormat.getDateTimeInstance(Resource.getDateFormatStyle(dateFormatType), Resource.getDateFormatStyle(timeFormatType), locale);
		}
	}

	/**
	 * MEDIUM and any unlisted code, NONE included, map to DateFormat.MEDIUM.
	 */
	private static int getDateFormatStyle(int dateFormatType) {
		switch (dateFormatType) {
			case Resource.DATE_FORMAT_TYPE_LONG:
				return DateFormat.LONG;
			case Resource.DATE_FORMAT_TYPE_SHORT:
				return DateFormat.SHORT;
			case Resource.DATE_FORMAT_TYPE_FULL:
				return DateFormat.FULL;
			default:
				return DateFormat.MEDIUM;
		}
	}

}
