/*
 * Shows a list of workers, each row holding a round thumbnail with the worker's initials as
 * substitute text and a name line. createCacheEntry turns a Worker into the values its row needs,
 * createViewHolder looks up the row's two views, and bind copies the cached values into those
 * views. Image display options are built on first use and then shared by every row.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.List;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.model.Worker;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;
import se.prinerex.android.prinerex.view.TextSubstituteImageView;

public class WorkerListAdapter extends AbstractListAdapter<Worker, WorkerListAdapter.ValueCache, WorkerListAdapter.ViewHolder>
{
	protected static class ViewHolder
	{
		private TextSubstituteImageView thumbnailImageView;
		private TextView nameTextView;
	}

	/**
	 * Per-row values worked out once from a Worker, so binding only copies fields into views.
	 */
	protected static class ValueCache
	{
		private String substituteText;
		private String thumbnailURL;
		private CharSequence name;
	}

	private DisplayImageOptions _displayOptions;
	private final Lucalization lucalization;
	private final ImageLoader imageLoader;

	public WorkerListAdapter(Context context, Lucalization lucalization, List<Worker> workers)
	{
		super(context, workers);

		this.lucalization = lucalization;
		this.imageLoader = ImageLoader.getInstance();
	}

	@Override
	protected ValueCache[] createCache(int size)
	{
		return new ValueCache[size];
	}

	@Override
	protected ValueCache createCacheEntry(Worker worker, int position)
	{
		ValueCache entry = new ValueCache();
		// Initials come from first and last name and go to the image view as substitute text.
		entry.substituteText = MiscellaneousFormatter.getInitials(worker.getFirstName(), worker.getLastName());
		entry.thumbnailURL = worker.getThumbnailURL();
		// Supervisors get their full name wrapped in the localized supervisor format; everyone
		// else shows the plain full name.
		entry.name = worker.isSupervisor() ? lucalization.f(L.team_supervisor_format, worker.getFullName()) : worker.getFullName();
		return entry;
	}

	@Override
	protected ViewHolder createViewHolder(View convertView, ValueCache entry)
	{
		ViewHolder holder = new ViewHolder();
		holder.thumbnailImageView = (TextSubstituteImageView) convertView.findViewById(R.id.worker_item_thumbnail_image_view);
		holder.nameTextView = (TextView) convertView.findViewById(R.id.worker_item_name_text_view);
		return holder;
	}

	@Override
	protected void bind(ValueCache cache, ViewHolder holder)
	{
		// The substitute text is set on the view before the image load for the same view is
		// started.
		holder.thumbnailImageView.setSubstituteText(cache.substituteText);
		imageLoader.displayImage(cache.thumbnailURL, holder.thumbnailImageView, getDisplayOptions());
		holder.nameTextView.setText(cache.name);
	}

	private DisplayImageOptions getDisplayOptions()
	{
		// Built lazily on the first bind and then reused, so every row shares one options object
		// instead of building a new one per bind.
		if (_displayOptions == null)
		{
			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
			// Images are cached on disk, the view is cleared before loading so a reused row does
			// not keep showing the previous worker's picture, EXIF orientation is honoured, and
			// the bitmap is drawn as a circle.
			builder.cacheOnDisk(true);
			builder.resetViewBeforeLoading(true);
			builder.considerExifParams(true);
			builder.displayer(new CircleBitmapDisplayer());
			_displayOptions = builder.build();
		}
		return _displayOptions;
	}

	@Override
	protected int getLayoutID(ValueCache entry)
	{
		// Every worker row uses the same layout, whatever the entry holds.
		return R.layout.adapter_worker_item;
	}
}
