/*
 * Keeps an editable text field holding a number formatted by a cached DecimalFormat for a chosen
 * or default locale, with at most a set number of fraction digits. Each user edit passes through
 * onTextChanged, which strips everything but digits and accepted decimal separators, parses the
 * rest, runs it through the optional filter, writes back the reformatted text, shifts the cursor
 * by the change in length and tells the optional listener. The editing flag marks text the widget
 * sets itself, so that setText does not re-enter processing. A suffix, if set, is drawn in its own
 * paint right after the text. Changing the locale or the fraction digits drops the cached format
 * and separator set, which are rebuilt on next use.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextPaint;
import android.util.AttributeSet;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.font.CustomTypeface;
import se.prinerex.android.prinerex.view.font.CustomTypefacedEditText;

/**
 * A widget for setting monetary amounts. Using this ensures that only correctly
 * formatted amounts will be registered by the widget, respecting the current
 * locale's formatting.
 */
public class NumericalEditText extends CustomTypefacedEditText {

	/**
	 * A '.' is accepted as a decimal separator, alongside the locale's own separator, unless the
	 * locale groups digits with it.
	 */
	private static final char DEFAULT_INPUT_DECIMAL_SEPARATOR = '.';


	/**
	 * Upper bound on digits after the decimal separator; 0 means whole numbers only and routes
	 * edits to getProcessedText instead of getProcessedFractionText.
	 */
	private int maximumFractionDigits;

	/**
	 * True while the widget itself calls setText, so the onTextChanged fired by that call returns
	 * at once instead of processing its own output again.
	 */
	private boolean editing;
	/**
	 * Set by setAmount; the next text change that adds characters replaces the whole text with
	 * just those characters, and any user change clears it.
	 */
	private boolean initialInput;
	/**
	 * Mirrors whether suffix has content; onDraw skips the suffix when false.
	 */
	private boolean drawSuffix;

	private Locale formattingLocale;

	/**
	 * Stored with a leading space, or null when there is nothing to draw.
	 */
	private String suffix;

	private int suffixTextColor;

	private CustomTypeface suffixTypeface;

	/**
	 * Created on first use and reused across edits, like the other underscore fields below, which
	 * are rebuilt on demand after being cleared.
	 */
	private ProcessedText _processedTextBuffer;
	private DecimalFormat _decimalFormat;
	private char[] _inputSeparatorCharacters;
	private Rect _rectBuffer;
	private TextPaint _suffixPaint;

	private IAmountListener listener;
	private IAmountFilter filter;

	public NumericalEditText(final Context context) {

		// Without attributes, the suffix fields get their defaults directly.
		super(context);
		setupDefaultValues();
	}

	public NumericalEditText(final Context context, final AttributeSet attrs) {

		super(context, attrs);
		parseAttributes(context, attrs);
	}

	public NumericalEditText(final Context context, final AttributeSet attrs, final int defStyle) {

		super(context, attrs, defStyle);
		parseAttributes(context, attrs);
	}

	private void parseAttributes(final Context context, final AttributeSet attrs) {

		final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NumericalEditText, 0, 0);
		try {
			// Set first, so that an initial value read below is formatted with this many fraction
			// digits.
			setMaximumFractionDigits(a.getInteger(R.styleable.NumericalEditText_maxFractionDigits, 0));

			// Float.MIN_VALUE marks an absent value, so an attribute holding exactly that value is
			// ignored as well.
			final float value = a.getFloat(R.styleable.NumericalEditText_value, Float.MIN_VALUE);
			if (value != Float.MIN_VALUE) {
				setAmount(value);
			}

			// -1 marks an absent typeface attribute.
			int typefaceIdentifier = a.getInt(R.styleable.NumericalEditText_suffixTypeface, -1);
			if (typefaceIdentifier != -1) {
				setSuffixTypeface(CustomTypeface.fromIdentifier(typefaceIdentifier));
			}

			// An absent colour reads as 0, which setSuffixTextColor turns into black.
			setSuffixTextColor(a.getColor(R.styleable.NumericalEditText_suffixTextColor, 0));

			setSuffix(a.getString(R.styleable.NumericalEditText_suffix));
		} catch (final Exception e) {
			// Any failure while reading resets only the suffix fields; fraction digits and an
			// amount already applied stay.
			setupDefaultValues();
		} finally {
			// The TypedArray is recycled whether or not reading succeeded.
			a.recycle();
		}
	}

	private void setupDefaultValues() {

		setSuffix(null);
		setSuffixTypeface(null);
		setSuffixTextColor(0);
	}

	public void setListener(final IAmountListener listener) {

		this.listener = listener;
	}

	public IAmountListener getListener() {

		return listener;
	}

	public void setFilter(final IAmountFilter filter) {

		this.filter = filter;
	}

	public IAmountFilter getFilter() {

		return filter;
	}


	public boolean hasFractionDigits() {

		return maximumFractionDigits > 0;
	}

	public void setMaximumFractionDigits(final int maximumFractionDigits) {

		this.maximumFractionDigits = maximumFractionDigits;
		resetDecimalFormat();
	}

	public int getMaximumFractionDigits() {

		return maximumFractionDigits;
	}


	public boolean hasInitialAmount() {

		return initialInput;
	}

	public void setAmount(final double amount) {

		// Formats with the cached DecimalFormat and FLOOR rounding, so with a maximum of 2
		// fraction digits 3.999 shows as 3.99; changeText keeps this text away from the filter and
		// the listener.
		changeText(getDecimalFormat().format(amount));
		selectTail();

		// Regardless of whether the amount is 0 or not, a set amount counts as
		// initial input, which the next typed input replaces.
		initialInput = true;
	}

	private void changeText(final String text) {

		// The flag makes the onTextChanged triggered by setText return without reformatting or
		// notifying.
		editing = true;
		setText(text);
		editing = false;
	}

	public double getAmount() throws Exception {

		// Empty text gives 0; otherwise only digits and accepted separators reach the parser, so
		// grouping characters are dropped, and text that still cannot be parsed throws.
		final Editable text = getText();
		if ((text == null) || (text.length() == 0)) {
			return 0;
		} else {
			return getDecimalFormat().parse(extractRelevantCharacters(text, getInputSeparatorCharacters())).doubleValue();
		}
	}

	/**
	 * Same as getAmount, but any parse failure yields 0.
	 */
	public double getAmountOrZero() {

		try {
			return getAmount();
		} catch (final Exception e) {
			return 0;
		}
	}


	public void setSuffixTypeface(final CustomTypeface typeface) {

		// null falls back to the regular primary typeface; the cached paint is dropped so it is
		// rebuilt with the new face on the next draw.
		suffixTypeface = typeface == null ? CustomTypeface.PRIMARY_REGULAR : typeface;
		invalidateSuffixPaint();
	}

	public CustomTypeface getSuffixTypeface() {

		return suffixTypeface;
	}


	public void setSuffixTextColor(final int color) {

		// 0, which is both transparent black and the value for an absent attribute, is replaced by
		// opaque black.
		suffixTextColor = color == 0 ? Color.BLACK : color;
		invalidateSuffixPaint();
	}

	public int getSuffixTextColor() {

		return suffixTextColor;
	}


	public void setSuffix(final CharSequence suffix) {

		// hasContent decides both whether anything is drawn and whether the value is kept; for
		// example kr is stored as " kr", putting one space between number and suffix.
		drawSuffix = StringUtilities.hasContent(suffix);
		this.suffix = drawSuffix ? " " + suffix : null;
	}

	public String getSuffix() {

		return suffix;
	}


	public void setFormattingLocale(final Locale locale) {

		// Drops the cached format so the next use builds one for this locale; null means the
		// default locale.
		formattingLocale = locale;
		resetDecimalFormat();
	}

	public Locale getFormattingLocale() {

		return formattingLocale;
	}


	@Override
	protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {

		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// Text the widget set itself, through changeText or the setText calls below, is left as it
		// is.
		if (editing) {
			return;
		} else if (initialInput) {
			initialInput = false;

			// Only growth replaces the initial amount: after setAmount shows 100 with the cursor
			// at the end, typing 5 gives start 3, lengthBefore 0 and lengthAfter 1, so the text
			// becomes 5. That setText runs with editing false, so this method is re-entered and
			// processes 5 normally with initialInput already cleared.
			if (lengthAfter > lengthBefore) {
				// Replace the initial amount with only the newly typed input.
				setText(text.subSequence(start, start + lengthAfter - lengthBefore));
				selectTail();
				return;
			}
		}

		// Set before any setText below so that those calls return early instead of recursing.
		editing = true;
		try {
			final ProcessedText processedText = getProcessedTextBuffer();
			// The buffer is shared between edits, so the previous result is cleared first.
			processedText.invalidate();

			// Allowing fraction digits selects the path that keeps decimal separators; otherwise
			// only digits are kept.
			final boolean hasText = hasFractionDigits() ? getProcessedFractionText(text, processedText) : getProcessedText(text, processedText);

			// If no relevant content was found the text is nonsense and might
			// as well be cleared.
			if (!hasText) {
				setText(null);
				notifyAmount(0);
				editing = false;
				return;
			}

			final int selectionStart = getSelectionStart();
			setText(processedText.text);
			// The cursor moves by the change in length: in a locale grouping with commas, typing 4
			// after 123 leaves the cursor at 4, the text becomes 1,234 of length 5, and the cursor
			// goes to 5, still at the end.
			setSelection(selectionStart + (processedText.text.length() - text.length()));

			notifyAmount(processedText.amount);
		} catch (final Exception e) {
			// Any failure, such as a parse error or an exception from the filter or listener,
			// empties the field and reports 0.
			setText(null);
			notifyAmount(0);
		}
		// Cleared on both the normal and the failed path; the early return above clears it itself.
		editing = false;
	}

	private boolean getProcessedText(final CharSequence text, final ProcessedText processedText) throws Exception {

		// No separator set is passed, so only digits are kept; formatting the parsed value then
		// adds back the locale's grouping, for example 12a34 becomes 1234 before grouping.
		final String content = extractRelevantCharacters(text, null);
		if (content == null) {
			return false;
		}

		final DecimalFormat decimalFormat = getDecimalFormat();
		final double amount = processAmount(decimalFormat, content);
		final String string = decimalFormat.format(amount);

		processedText.amount = amount;
		processedText.text = string;
		return true;
	}

	private boolean getProcessedFractionText(final CharSequence text, final ProcessedText processedText) throws Exception {

		final char[] inputSeparatorCharacters = getInputSeparatorCharacters();
		// Returns false when no digit or accepted separator remains, which makes onTextChanged
		// clear the field.
		final String content = extractRelevantCharacters(text, inputSeparatorCharacters);
		if (content == null) {
			return false;
		}

		final DecimalFormat decimalFormat = getDecimalFormat();
		// The cached format is shared with other callers, so the minimum left by the previous edit
		// is reset before it is chosen again below.
		decimalFormat.setMinimumFractionDigits(0);

		// The first accepted separator is always the locale's own, so in a locale with a comma
		// decimal separator a trailing '.' is shown as a comma.
		final char separatorCharacter = inputSeparatorCharacters[0];

		final int lastCharacterIndex = content.length() - 1;
		final boolean endsWithSeparator = StringUtilities.containsCharacter(inputSeparatorCharacters, content.charAt(lastCharacterIndex));

		final String processed;
		// A trailing separator would not survive parsing and formatting, so it is cut off here and
		// added back after formatting: in a comma locale 12. is parsed as 12 and shown as 12, so
		// the user can go on typing fraction digits.
		if (endsWithSeparator) {
			processed = content.substring(0, lastCharacterIndex);
		} else {
			final int separatorIndex = StringUtilities.lastIndex(content, inputSeparatorCharacters);
			if (separatorIndex != -1) {
				// The typed fraction length, capped at the maximum, becomes the minimum so typed
				// trailing zeros stay: with a maximum of 2 in a comma locale, 12,5 keeps 1 digit,
				// 12,50 keeps 2, and 12,567 is capped at 2 and floored to 12,56.
				final int fractionDigits = Math.min(Math.max(content.length() - separatorIndex - 1, 0), maximumFractionDigits);
				decimalFormat.setMinimumFractionDigits(fractionDigits);
			}

			processed = content;
		}

		final double amount = processAmount(decimalFormat, processed);
		processedText.amount = amount;

		String string = decimalFormat.format(amount);
		if (endsWithSeparator) {
			string += separatorCharacter;
		}

		processedText.text = string;
		return true;
	}

	private double processAmount(final DecimalFormat decimalFormat, final String content) throws Exception {

		// Parse errors propagate to onTextChanged, which clears the field; the text is then
		// formatted from the filtered value, not the typed one.
		final double amount = decimalFormat.parse(content).doubleValue();
		return filterAmount(amount);
	}

	private double filterAmount(final double amount) {

		// Without a filter the parsed amount is used unchanged.
		return filter == null ? amount : filter.filterAmount(this, amount);
	}

	private void notifyAmount(final double amount) {

		if (listener == null)
			return;
		listener.changedAmount(this, amount);
	}

	private DecimalFormat getDecimalFormat() {

		// Built once per locale and fraction-digit setting, and rebuilt after resetDecimalFormat
		// clears it.
		if (_decimalFormat == null) {
			if (formattingLocale != null) {
				_decimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance(formattingLocale);
			} else {
				_decimalFormat = (DecimalFormat) DecimalFormat.getNumberInstance();
			}

			// FLOOR drops extra fraction digits instead of rounding up, e.g. 1.239 with a maximum
			// of 2 formats as 1.23.
			_decimalFormat.setRoundingMode(RoundingMode.FLOOR);
			_decimalFormat.setMinimumFractionDigits(0);
			_decimalFormat.setMaximumFractionDigits(maximumFractionDigits);
		}
		return _decimalFormat;
	}

	/**
	 * Holds {locale separator, '.'}, or just the locale separator when the locale already uses '.'
	 * as its decimal or grouping separator.
	 */
	private char[] getInputSeparatorCharacters() {

		if (_inputSeparatorCharacters == null) {
			final char decimalSeparator = getDecimalFormat().getDecimalFormatSymbols().getDecimalSeparator();
			// If the locale groups digits with '.', accepting '.' as a decimal separator would
			// make the grouping dots the format inserts read as decimal points, so '.' is then
			// left out and those dots are stripped like other non-digits.
			final boolean groupsWithDefault = getDecimalFormat().isGroupingUsed() && (getDecimalFormat().getDecimalFormatSymbols().getGroupingSeparator() == DEFAULT_INPUT_DECIMAL_SEPARATOR);
			if ((decimalSeparator == DEFAULT_INPUT_DECIMAL_SEPARATOR) || groupsWithDefault) {
				_inputSeparatorCharacters = new char[] { decimalSeparator };
			} else {
				_inputSeparatorCharacters = new char[] { decimalSeparator, DEFAULT_INPUT_DECIMAL_SEPARATOR };
			}
		}
		return _inputSeparatorCharacters;
	}

	private void resetDecimalFormat() {

		// The separator set is derived from the format's symbols, so both caches are dropped
		// together.
		_decimalFormat = null;
		_inputSeparatorCharacters = null;
	}


	private ProcessedText getProcessedTextBuffer() {

		if (_processedTextBuffer == null) {
			_processedTextBuffer = new ProcessedText();
		}
		return _processedTextBuffer;
	}

	private void selectTail() {

		// With no text the cursor is left untouched.
		final Editable text = getText();
		if (text == null) {
			return;
		}

		setSelection(text.length());
	}


	@Override
	protected void onDraw(final Canvas canvas) {

		super.onDraw(canvas);
		if (!drawSuffix) {
			return;
		}

		// Used both to get the character width of the EditText text,
		// and simultaneously to know how much to move the starting position
		// of the suffix by.
		final TextPaint editTextPaint = getPaint();

		final CharSequence text = getText();
		// The suffix starts where the text ends, measured with the field's own paint from the left
		// padding; e.g. padding 16 and text 40 px wide put it at x 56.
		final float startX = getPaddingLeft() + editTextPaint.measureText(text, 0, text.length());

		// The vertical centering is based on the height of the suffix text,
		// since a font can have differing metrics for different characters.
		final TextPaint suffixPaint = getSuffixPaint();
		final Rect bounds = getRectBuffer();
		suffixPaint.getTextBounds(suffix, 0, suffix.length(), bounds);

		// The baseline sits half the suffix's glyph height below the view's middle, e.g. view
		// height 48 and bounds height 14 give a baseline at 31.
		final float startY = (getHeight() / 2.0f) + (bounds.height() / 2.0f);

		canvas.drawText(suffix, startX, startY, suffixPaint);
	}

	private Rect getRectBuffer() {

		if (_rectBuffer == null) {
			_rectBuffer = new Rect();
		}
		return _rectBuffer;
	}

	private TextPaint getSuffixPaint() {

		// Built from the current typeface, colour and text size; setting the typeface or colour
		// clears it, while the text size is read only when it is built.
		if (_suffixPaint == null) {
			_suffixPaint = new TextPaint();
			_suffixPaint.setAntiAlias(true);
			_suffixPaint.setTypeface(suffixTypeface.getTypeface(getContext()));
			_suffixPaint.setTextSize(getTextSize());
			_suffixPaint.setColor(suffixTextColor);
			_suffixPaint.setTextAlign(Paint.Align.LEFT);
		}
		return _suffixPaint;
	}

	private void invalidateSuffixPaint() {

		_suffixPaint = null;
	}

	/**
	 * Keeps digits and the given characters in their order and drops everything else, returning
	 * null for empty input or when nothing is kept: kr gives null, while 1 234,5 kr with comma and
	 * dot allowed gives 1234,5. Character.isDigit also accepts digits from other scripts.
	 */
	private static String extractRelevantCharacters(final CharSequence text, final char[] allowedCharacters) {

		if (!StringUtilities.hasContent(text))
			return null;

		final int length = text.length();
		final StringBuilder builder = new StringBuilder(length);
		for (int i = 0; i < length; ++i) {
			final char character = text.charAt(i);
			if (Character.isDigit(character) || StringUtilities.containsCharacter(allowedCharacters, character)) {
				builder.append(character);
			}
		}

		final String result = builder.toString();
		return StringUtilities.hasContent(result) ? result : null;
	}


	/**
	 * Result carrier for a single edit; onTextChanged resets it before each use.
	 */
	private static final class ProcessedText {

		private double amount;
		private String text;

		private void invalidate() {

			amount = 0;
			text = null;
		}
	}

	/**
	 * Called after each processed user edit with the filtered amount, and with 0 whenever the
	 * field is cleared.
	 */
	public static interface IAmountListener {

		void changedAmount(NumericalEditText editText, double amount);
	}

	/**
	 * Receives each parsed amount before it is formatted; the returned value is both displayed and
	 * passed to the listener.
	 */
	public static interface IAmountFilter {

		double filterAmount(NumericalEditText editText, double amount);
	}
}
