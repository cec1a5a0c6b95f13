/*
 * Lists time logs, each with a title, a formatted duration and, when present, a comment, using a
 * lock-aware layout. createCacheEntry builds the title, time and comment text ahead of time and
 * derives a view type and layout from two flags: whether the comment has content and whether the
 * log is locked. getItemViewType, getLayoutID, createViewHolder and bind all read those cached
 * flags, so every row is inflated, looked up and bound for the same variant.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.time.IRudimentaryTimeLog;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;

public class RudimentaryTimeLogListAdapter
	extends AbstractListAdapter<IRudimentaryTimeLog, RudimentaryTimeLogListAdapter.ValueCache, RudimentaryTimeLogListAdapter.ViewHolder>
{
	private final Lucalization lucalization;
	
	/**
	 * Read only inside createCacheEntry; the setter triggers no refresh itself, so the change
	 * shows only in cache entries built after it.
	 */
	private boolean showJobOrderDescriptor;
	
	public RudimentaryTimeLogListAdapter(Context context, Lucalization lucalization,
			List<IRudimentaryTimeLog> timeLogs, boolean showJobOrderDescriptor)
	{
		super(context, timeLogs);
		
		this.lucalization = lucalization;
		
		this.showJobOrderDescriptor = showJobOrderDescriptor;
	}
	
	public void setShowJobOrderDescriptor(boolean showJobOrderDescriptor)
	{
		this.showJobOrderDescriptor = showJobOrderDescriptor;
	}
	
	public boolean isShowingJobOrderDescriptor()
	{
		return showJobOrderDescriptor;
	}
	
	@Override
	public int getItemViewType(int position)
	{
		// The view type is chosen once per entry in createCacheEntry and must stay within the 0 to
		// 3 range that getViewTypeCount declares.
		ValueCache valueCache = getCacheEntry(position);
		
		return valueCache.viewType;
	}

	@Override
	protected ValueCache[] createCache(int itemCount)
	{
		return new ValueCache[itemCount];
	}

	@Override
	protected ValueCache createCacheEntry(IRudimentaryTimeLog item, int position)
	{
		ValueCache valueCache = new ValueCache();
		
		JobOrderDescriptor jobOrderDescriptor = item.getJobOrderDescriptor();
		
		// The long title needs all three conditions; otherwise the title is just the pay type
		// name, which may be null.
		if (showJobOrderDescriptor && jobOrderDescriptor != null && jobOrderDescriptor.isFullDescriptor())
		{
			String payTypeName = item.getPayTypeName();
			
			// A null pay type name is replaced by an empty string before it goes into the format,
			// unlike the plain-title branch below.
			if (payTypeName == null)
			{
				payTypeName = "";
			}
			
			valueCache.title = lucalization.f(L.list_log_format, jobOrderDescriptor.getDescriptiveID(), jobOrderDescriptor.getName(), payTypeName);
		}
		else
		{
			valueCache.title = item.getPayTypeName();
		}
		
		valueCache.time = MiscellaneousFormatter.getFormattedElapsedHoursString(lucalization, item.getDuration());
		valueCache.comment = item.getComment();
		// Stored so createViewHolder and bind agree on whether a comment view exists for this row.
		valueCache.commentless = !StringUtilities.hasContent(valueCache.comment);
		valueCache.locked = item.isLocked();
		
		// Two flags give four variants, each with its own view type and layout: comment and
		// unlocked is 0, comment and locked is 1, no comment and unlocked is 2, no comment and
		// locked is 3. A recycled row therefore always has the same child views as the row it
		// replaces.
		if (valueCache.commentless)
		{
			if (valueCache.locked)
			{
				valueCache.viewType = 3;
				valueCache.layoutID = R.layout.adapter_locked_detail_item_dynamic;
			}
			else
			{
				valueCache.viewType = 2;
				valueCache.layoutID = R.layout.adapter_simple_detail_item_dynamic;
			}
		}
		else
		{
			if (valueCache.locked)
			{
				valueCache.viewType = 1;
				valueCache.layoutID = R.layout.adapter_locked_sub_detail_item_dynamic;
			}
			else
			{
				valueCache.viewType = 0;
				valueCache.layoutID = R.layout.adapter_simple_sub_detail_item_dynamic;
			}
		}
		
		return valueCache;
	}

	@Override
	protected int getLayoutID(ValueCache valueCache)
	{
		return valueCache.layoutID;
	}

	@Override
	protected ViewHolder createViewHolder(View view, ValueCache valueCache)
	{
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.titleTextView = (TextView) view.findViewById(R.id.list_item_text_view);
		viewHolder.timeTextView = (TextView) view.findViewById(R.id.list_item_detail_text_view);
		
		// The sub-detail view is looked up only for layouts that show a comment; for commentless
		// rows commentTextView stays null, and bind checks the same flag before touching it.
		if (!valueCache.commentless)
		{
			viewHolder.commentTextView = (TextView) view.findViewById(R.id.list_item_sub_detail_text_view);
		}
		
		return viewHolder;
	}

	@Override
	protected void bind(ValueCache valueCache, ViewHolder viewHolder)
	{
		viewHolder.titleTextView.setText(valueCache.title);
		viewHolder.timeTextView.setText(valueCache.time);
		
		if (!valueCache.commentless)
		{
			viewHolder.commentTextView.setText(valueCache.comment);
		}
	}
	
	@Override
	public int getViewTypeCount()
	{
		// Must equal the number of distinct view types assigned in createCacheEntry, 0 through 3.
		return 4;
	}
	
	protected static class ViewHolder
	{
		private TextView titleTextView;
		private TextView timeTextView;
		private TextView commentTextView;
	}
	
	protected static class ValueCache
	{
		protected CharSequence title;
		protected CharSequence time;
		protected String comment;
		protected boolean commentless;
		protected boolean locked;
		protected int viewType;
		protected int layoutID;
	}
	
	
}
