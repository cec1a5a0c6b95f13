/*
 * Produces one section separator row per full report, titled with the report's date as formatted
 * by Lucalization. The constructor chooses the date format once, from the number of periods per
 * full report.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.summarization.FullReport;

public class FullReportSeparatorListAdapter
	extends AbstractListAdapter<FullReport, FullReportSeparatorListAdapter.ValueCache, FullReportSeparatorListAdapter.ViewHolder>
{

	private final int titleDateFormatIndex;
	private final Lucalization lucalization;


	public FullReportSeparatorListAdapter(
		final Context context, final Lucalization lucalization,
		final List<FullReport> objects, final int numberPeriodsPerFullReport)
	{
		super(context, objects);

		this.lucalization = lucalization;

		// Exactly 4 periods selects shortDate_dateFormat. Any other count, for example 1 or 12,
		// uses date_dateFormat.
		if (numberPeriodsPerFullReport != 4) {
			titleDateFormatIndex = L.date_dateFormat;
		} else {
			titleDateFormatIndex = L.shortDate_dateFormat;
		}
	}

	@Override
	protected ValueCache[] createCache(int count)
	{
		return new ValueCache[count];
	}

	@Override
	protected ValueCache createCacheEntry(
		final FullReport item,
		final int position)
	{
		final ValueCache cache = new ValueCache();

		// The title is formatted once, when the cache entry is built, and bind only sets the
		// stored text.
		cache.title = lucalization.d(titleDateFormatIndex, item.getDate());

		return cache;
	}

	@Override
	protected int getLayoutID(final ValueCache cache)
	{
		// Every report row uses the section separator layout, so each report shows as a header.
		return R.layout.adapter_section_separator_item;
	}

	@Override
	protected ViewHolder createViewHolder(
		final View view,
		final ValueCache cache)
	{
		final ViewHolder holder = new ViewHolder();

		holder.titleTextView = (TextView)view.findViewById(R.id.section_separator_title_text_view);

		return holder;
	}

	@Override
	protected void bind(
		final ValueCache cache,
		final ViewHolder holder)
	{
		holder.titleTextView.setText(cache.title);
	}


	protected static class ViewHolder
	{
		private TextView titleTextView;
	}


	protected static class ValueCache
	{
		/**
		 * This holds the date text already formatted.
		 */
		private String title;
	}
}
