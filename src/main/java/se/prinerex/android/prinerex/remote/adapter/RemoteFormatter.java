/*
 * Static helpers that convert between the server's epoch seconds and local milliseconds, and that
 * create date formats for the server's timestamps and day strings.
 */
package se.prinerex.android.prinerex.remote.adapter;

import android.os.Build;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class RemoteFormatter {
	private static final String REMOTE_DAY_DATE_FORMAT = "yyyy-MM-dd";

	/**
	 * Used on platforms that do not support the ISO 8601 "XXX" time zone pattern.
	 */
	private static final String COMPAT_REMOTE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
	private static final String REMOTE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

	private RemoteFormatter() {
	}

	/**
	 * Converts seconds to milliseconds, for example 1500 becomes 1500000.
	 */
	public static long getLocalTime(long remoteTime) {
		return TimeUnit.SECONDS.toMillis(remoteTime);
	}

	/**
	 * Converts milliseconds to seconds, dropping the remainder: 1999 becomes 1.
	 */
	public static long getRemoteTime(long localTime) {
		return TimeUnit.MILLISECONDS.toSeconds(localTime);
	}

	/**
	 * Before Android N the Z pattern is used, so the offset is written as +0200 rather than
	 * +02:00. A new formatter is returned on each call, and Locale.US keeps the output independent
	 * of the device locale.
	 */
	public static DateFormat getRemoteDateFormat() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			return new SimpleDateFormat(COMPAT_REMOTE_DATE_FORMAT, Locale.US);
		} else {
			return new SimpleDateFormat(REMOTE_DATE_FORMAT, Locale.US);
		}
	}

	/**
	 * Gives a date-only pattern such as 2000-01-31, again as a new instance on each call.
	 */
	public static DateFormat getRemoteDayDateFormat() {
		return new SimpleDateFormat(REMOTE_DAY_DATE_FORMAT, Locale.US);
	}
}
