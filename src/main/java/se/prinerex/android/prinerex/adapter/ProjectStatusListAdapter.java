/*
 * Shows project statuses as rows that pair a colored status view with the status name.
 * createCacheEntry copies the color and name out of each ProjectStatus into a ValueCache,
 * createViewHolder looks up the two child views of an inflated row, and bind writes the cached
 * values into those views. Because bind reads only the cache and holder, it never needs the
 * ProjectStatus item itself.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.model.ProjectStatus;
import se.prinerex.android.prinerex.view.JobOrderStatusView;

public class ProjectStatusListAdapter
	extends AbstractListAdapter<ProjectStatus, ProjectStatusListAdapter.ValueCache, ProjectStatusListAdapter.ViewHolder>
{
	public ProjectStatusListAdapter(Context context, List<ProjectStatus> statuses)
	{
		super(context, statuses);
	}
	
	protected static class ValueCache
	{
		private int color;
		private String name;
	}
	
	protected static class ViewHolder
	{
		private JobOrderStatusView statusView;
		private TextView textView;
	}
	
	@Override
	protected ValueCache[] createCache(int itemCount)
	{
		return new ValueCache[itemCount];
	}

	@Override
	protected ValueCache createCacheEntry(ProjectStatus item, int position)
	{
		// Copies both values up front, so binding a row later reads plain fields instead of
		// calling back into the item.
		ValueCache valueCache = new ValueCache();
		valueCache.color = item.getColor();
		valueCache.name = item.getName();
		
		return valueCache;
	}

	@Override
	protected ViewHolder createViewHolder(View view, ValueCache valueCache)
	{
		ViewHolder viewHolder = new ViewHolder();
		// Both ids must exist in adapter_project_status_item, because bind dereferences both
		// holder fields without a null check.
		viewHolder.statusView = (JobOrderStatusView) view.findViewById(R.id.project_status_item_status_view);
		viewHolder.textView = (TextView) view.findViewById(R.id.project_status_item_text_view);
		
		return viewHolder;
	}

	@Override
	protected void bind(ValueCache valueCache, ViewHolder viewHolder)
	{
		viewHolder.statusView.setStatusColor(valueCache.color);
		viewHolder.textView.setText(valueCache.name);
	}

	@Override
	protected int getLayoutID(ValueCache valueCache)
	{
		// Every row uses this one layout whatever the cache entry holds, so any holder matches any
		// row.
		return R.layout.adapter_project_status_item;
	}

}
