/*
 * Static helpers that turn model values into display text for views. They cover names, addresses,
 * amounts, outlay totals, elapsed hours, dates and driving distances. Most go through the
 * Lucalization instance, whose selected locale also drives the NumberFormat and DateFormat objects
 * built here. Several overloads build a locale number format and delegate to a variant that takes
 * an explicit NumberFormat, so a caller formatting many values can create the format once and pass
 * it in. The relative-date helpers read the system clock and clamp future dates to the present.
 */
package se.prinerex.android.prinerex.view;

import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.data.general.QuantifiableMetadata;
import se.prinerex.android.prinerex.data.location.ILocation;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.data.outlay.IOutlay;
import se.prinerex.android.prinerex.data.summarization.SummarizedReport;
import se.prinerex.android.prinerex.data.time.IScheduledTime;
import se.prinerex.android.prinerex.util.JodaTimeUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;

public class MiscellaneousFormatter
{
	/**
	 * The private constructor keeps the class from being instantiated, since every member is
	 * static.
	 */
	private MiscellaneousFormatter()
	{
	}

	public static String getShortAddress(final ILocation location)
	{
		// A null location gives null rather than throwing.
		if (location == null)
		{
			return null;
		}

		return location.getAddress();
	}

	public static String getFullAddress(final ILocation location)
	{
		// Delegates to getShortAddress, so both methods return the same address text.
		return getShortAddress(location);
	}

	public static String getInitials(final String firstName, final String lastName)
	{
		// hasContent decides whether a name is present, so charAt(0) below is only reached for a
		// name it accepted.
		final boolean hasFirstName = StringUtilities.hasContent(firstName);
		final boolean hasLastName = StringUtilities.hasContent(lastName);

		if (!hasFirstName && !hasLastName)
		{
			return null;
		}

		// With only one name present, its single first letter is returned, with no dot.
		if (!hasFirstName)
		{
			return String.valueOf(lastName.charAt(0));
		}

		if (!hasLastName)
		{
			return String.valueOf(firstName.charAt(0));
		}

		// With both names present, the two first letters are joined by a dot. For example, a first
		// name starting with A and a last name starting with B give A.B.
		return firstName.charAt(0) + "." + lastName.charAt(0);
	}

	public static String getFullName(final String firstName, final String lastName)
	{
		final boolean hasFirstName = StringUtilities.hasContent(firstName);
		final boolean hasLastName = StringUtilities.hasContent(lastName);

		// Uses the same presence rules as getInitials. Both missing gives null, and one missing
		// gives the other name unchanged.
		if (!hasFirstName && !hasLastName)
		{
			return null;
		}

		if (!hasLastName)
		{
			return firstName;
		}

		if (!hasFirstName)
		{
			return lastName;
		}

		return firstName + " " + lastName;
	}

	public static CharSequence getAmount(final Lucalization lucalization, final Expense expense, final NumberFormat numberFormat)
	{
		// Takes the expense's quantity and article unit and uses the caller's format; expense must
		// be non-null.
		return getAmount(lucalization, expense.getQuantity(), expense.getArticleUnit(), numberFormat);
	}

	public static CharSequence getAmount(final Lucalization lucalization, final double quantity, final String unit)
	{
		// Builds a fresh locale-aware decimal format on each call. A caller formatting many
		// amounts can pass its own format to the four-argument overload instead.
		final NumberFormat quantityFormat = getDecimalFormat(lucalization.getSelectedLocale());

		return getAmount(lucalization, quantity, unit, quantityFormat);
	}

	public static CharSequence getAmount(final Lucalization lucalization,
	                                     final double quantity,
	                                     final String unit,
	                                     final NumberFormat numberFormat)
	{
		// The quantity is formatted first, then handed to the quantifiableUnit_format template
		// with the unit. For example, 2.5 in an English locale becomes the argument "2.5".
		return lucalization.f(L.quantifiableUnit_format,
		                      numberFormat.format(quantity),
		                      unit);
	}

	public static CharSequence getQuantityAndUnit(final Lucalization lucalization,
	                                              final IOutlay outlay,
	                                              final NumberFormat quantityFormat)
	{
		// Variant 0 is a priced outlay, variant 1 a mileage reimbursement
		switch (outlay.getOutlayVariant())
		{
			// The cast assumes the variant matches the concrete Outlay class, and a mismatch
			// throws ClassCastException. quantityFormat is not consulted for this variant.
			case IOutlay.OUTLAY_VARIANT_DEFAULT:
			{
				final Outlay defaultOutlay = (Outlay) outlay;
				return lucalization.getCurrencyString(defaultOutlay.getPrice());
			}
			case IOutlay.OUTLAY_VARIANT_OTHER:
			{
				final NumberFormat actualQuantityFormat;

				// A null format falls back to the locale decimal format, so callers may pass null.
				if (quantityFormat == null)
				{
					actualQuantityFormat = getDecimalFormat(lucalization.getSelectedLocale());
				}
				else
				{
					actualQuantityFormat = quantityFormat;
				}

				final MileageReimbursement mileageReimbursement = (MileageReimbursement) outlay;
				return lucalization.f(L.quantifiableUnit_format,
						                actualQuantityFormat.format(mileageReimbursement.getQuantity()),
						                mileageReimbursement.getUnit());
			}
		}

		// Any other variant value gets null.
		return null;
	}

	public static CharSequence formatOutlaysMetadata(final Lucalization lucalization, final SummarizedReport completedReport)
	{
		final Locale selectedLocale = lucalization.getSelectedLocale();

		// There are three outcomes: a currency total, one exclusive quantity when only metadata
		// exists, or a count-based plural text.
		if (completedReport.hasExclusivelyDefaultOutlays())
		{
			// When every outlay is price-based, the report collapses to a single currency total.
			return lucalization.getCurrencyString(completedReport.getTotalOutlayPrice());
		}
		else
		{
			final QuantifiableMetadata otherOutlaysMetadata = completedReport.getOtherOutlaysMetadata();
			// onlyMetadata means the other outlays are exclusive and no priced outlays were
			// reported, so one quantity can be shown instead of a count.
			final boolean onlyMetadata = otherOutlaysMetadata.isExclusive() && !completedReport.hasReportedOutlays();

			if (onlyMetadata)
			{
				final NumberFormat quantityFormat = getDecimalFormat(selectedLocale);
				// onlyMetadata already required isExclusive, so the plural resource passed here
				// only serves as formatQuantifiableMetadata's fallback id.
				return formatQuantifiableMetadata(lucalization, otherOutlaysMetadata, quantityFormat, L.outlaysAndOtherOutlays_count_plural);

			}
			else
			{
				// Otherwise the total outlay count goes to the plural resource. For example, a
				// count of 3 picks the plural form for 3.
				return lucalization.p(L.outlaysAndOtherOutlays_count_plural, completedReport.getTotalOutlayCount());
			}
		}
	}

	public static CharSequence formatQuantifiableMetadata(final Lucalization lucalization,
	                                                      final QuantifiableMetadata quantifiableMetadata,
	                                                      final NumberFormat quantityFormat,
	                                                      final int defaultResourceId)
	{
		// Exclusive metadata is shown as type, formatted quantity and unit in one template.
		// Otherwise the count goes through the plural resource the caller supplies.
		if (quantifiableMetadata.isExclusive())
		{
			final String formattedQuantity = quantityFormat.format(quantifiableMetadata.getExclusiveQuantity());
			return lucalization.f(L.quantifiableMetadata_exclusive_format,
			                      quantifiableMetadata.getExclusiveType(),
			                      formattedQuantity,
			                      quantifiableMetadata.getExclusiveUnit());
		}

		return lucalization.p(defaultResourceId, quantifiableMetadata.getCount());
	}

	public static CharSequence getFormattedReportedTimeString(final Lucalization lucalization, final IScheduledTime scheduledTime)
	{
		// Reported and expected times go through the same hour formatting. For example, 5,400,000
		// ms reported and 7,200,000 ms expected give 1 hour 30 minutes and 2 hours as the two
		// template arguments.
		return lucalization.f(L.time_elapsedOfTotal_format,
		                      getFormattedElapsedHoursString(lucalization, scheduledTime.getReportedTime()),
		                      getFormattedElapsedHoursString(lucalization, scheduledTime.getExpectedTime()));
	}

	public static CharSequence getFormattedElapsedHoursString(final Lucalization lucalization, final long millis)
	{
		// toHours truncates, so the leftover minutes are total minutes minus the whole hours. For
		// example, 3,900,000 ms gives 1 hour and 65 − 60 = 5 minutes.
		final long hours = TimeUnit.MILLISECONDS.toHours(millis);
		final long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours);
		final long delta = Math.abs(minutes);

		// Whole hours only. For example, 7,200,000 ms gives hours_format with "2", and zero millis
		// also lands here with "0".
		if (delta == 0)
		{
			return lucalization.f(L.hours_format, String.valueOf(hours));
		}
		else if (hours == 0)
		{
			// Under an hour only the minutes are shown. For example, 1,800,000 ms gives
			// minutes_format with "30".
			return lucalization.f(L.minutes_format, String.valueOf(delta));
		}
		else
		{
			final String minutesString = String.valueOf(delta);
			// Minutes next to hours are zero-padded to two digits, so 1 hour 5 minutes becomes "1"
			// and "05".
			final String paddedMinutesString = delta < 10 ? "0" + minutesString : minutesString;

			return lucalization.f(L.hoursAndMinutes_format, String.valueOf(hours), paddedMinutesString);
		}
	}

	public static CharSequence getDayAwareDateString(final Lucalization lucalization, final Date date)
	{
		if (date == null)
		{
			// A null date yields an empty string instead of throwing.
			return "";
		}

		// Uses a medium-length date in the selected locale, with a new DateFormat built on each
		// call.
		final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, lucalization.getSelectedLocale());
		final String dateString = dateFormat.format(date);
		final CharSequence finalString;

		// Today is checked before yesterday. A matching date is wrapped in that template, and any
		// other date is returned as the plain formatted string.
		if (JodaTimeUtilities.isToday(date))
		{
			finalString = lucalization.f(L.today_format, dateString);
		}
		else if (JodaTimeUtilities.isYesterday(date))
		{
			finalString = lucalization.f(L.yesterday_format, dateString);
		}
		else
		{
			finalString = dateString;
		}

		return finalString;
	}

	public static CharSequence getRelativeDateString(final Date date)
	{
		final long now = System.currentTimeMillis();
		final long then = date.getTime();
		// Future times are clamped to now, so the text never describes a span ahead.
		final long dateTime = then > now ? now : then;

		// DAY_IN_MILLIS as the minimum resolution means the span is expressed no finer than whole
		// days.
		return DateUtils.getRelativeTimeSpanString(dateTime, now, DateUtils.DAY_IN_MILLIS);
	}

	public static CharSequence getRelativeTimeString(final Lucalization lucalization, final Date date)
	{
		final long now = System.currentTimeMillis();
		final long then = date.getTime();
		final long dateTime = then > now ? now : then;
		// After clamping, the delta is never negative. For example, 30 seconds ago gives 30,000
		// ms, which is under a minute, so the localized now text is used.
		final long delta = now - dateTime;
		final CharSequence finalString;

		if (delta < DateUtils.MINUTE_IN_MILLIS)
		{
			finalString = lucalization.s(L.relativeTime_now);
		}
		else
		{
			// From one minute on, DateUtils builds the span with minute resolution, such as five
			// minutes ago.
			finalString = DateUtils.getRelativeTimeSpanString(dateTime, now, DateUtils.MINUTE_IN_MILLIS);
		}

		return finalString;
	}

	public static CharSequence getDrivingDistanceString(final Lucalization lucalization, final double drivingDistance)
	{
		// Distances use the mileage format with at most one decimal. For example, in an English
		// locale 12.34 prints as 12.3 and 12.0 as 12.
		final NumberFormat numberFormat = getMileageReimbursementDecimalFormat(lucalization.getSelectedLocale());

		return getDrivingDistanceString(lucalization, numberFormat, drivingDistance);
	}

	public static CharSequence getDrivingDistanceString(final Lucalization lucalization,
	                                                    final NumberFormat numberFormat,
	                                                    final double drivingDistance)
	{
		return lucalization.f(L.mileageReimbursement_distance_format, numberFormat.format(drivingDistance));
	}

	public static NumberFormat getMileageReimbursementDecimalFormat(final Locale locale)
	{
		final NumberFormat numberFormat = NumberFormat.getNumberInstance(locale);
		// Allows between zero and one fraction digit, so whole values print without a decimal
		// part.
		numberFormat.setMinimumFractionDigits(0);
		numberFormat.setMaximumFractionDigits(1);

		return numberFormat;
	}

	public static NumberFormat getDecimalFormat(final Locale locale)
	{
		final NumberFormat decimalFormat = NumberFormat.getNumberInstance(locale);
		// Only the minimum is set, so trailing zeros are dropped and the maximum stays at the
		// format's default. For example, 2.50 prints as 2.5 in an English locale.
		decimalFormat.setMinimumFractionDigits(0);

		return decimalFormat;
	}
}
