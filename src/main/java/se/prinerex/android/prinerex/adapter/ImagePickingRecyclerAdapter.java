/*
 * Shows a grid of picked images plus a picking indicator cell in a RecyclerView, in one of two
 * modes fixed at construction. When unlocked, the indicator is always the last cell and can be
 * tapped, and a long press on an image reports that image. When locked, the indicator appears
 * only, dimmed, if there are no images, and no clicks are wired up. getItemCount and
 * isIndicatorPosition together decide where the indicator sits. Taps go to the IItemClickListener,
 * which may be null.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.List;

import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.task.file.AmbiguousFile;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class ImagePickingRecyclerAdapter
	extends RecyclerView.Adapter<ImagePickingRecyclerAdapter.RecyclerViewHolder>
{

	private static final int IMAGE_VIEW_TYPE = 1;
	private static final int INDICATOR_VIEW_TYPE = 2;
	private IItemClickListener listener;
	private final Context context;
	private final LayoutInflater layoutInflater;
	private final ImageLoader imageLoader;
	/**
	 * This may be null. The count treats null the same as an empty list.
	 */
	private List<AmbiguousFile> images;
	/**
	 * Fixed at construction. It changes the item count, where the indicator sits, and which click
	 * handlers are attached.
	 */
	private final boolean locked;


	public ImagePickingRecyclerAdapter(
		final Context context,
		final List<AmbiguousFile> images,
		final boolean locked)
	{
		super();

		this.context = context;
		this.images = images;
		this.locked = locked;
		layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = ImageLoader.getInstance();
	}

	public void setListener(final IItemClickListener listener)
	{
		this.listener = listener;
	}

	public IItemClickListener getListener()
	{
		return listener;
	}

	public void setImages(final List<AmbiguousFile> images)
	{
		this.images = images;

		// The whole list is refreshed, since counts and the indicator position both depend on the
		// list.
		notifyDataSetChanged();
	}

	public List<AmbiguousFile> getImages()
	{
		return images;
	}

	@Override
	public int getItemViewType(final int position)
	{
		return isIndicatorPosition(position)
			? INDICATOR_VIEW_TYPE
			: IMAGE_VIEW_TYPE;
	}

	@Override
	public int getItemCount()
	{
		// For example, unlocked with 3 images gives 4 cells. Locked with 3 gives 3, and locked
		// with none gives the single indicator.
		final int nullSafeSize = CollectionUtilities.nullSafeSize(images);

		// if images are locked then all image picking indicator cells should be hidden except the single indicator cell that should appear if there are no images
		if (locked) {
			if (nullSafeSize == 0) {
				return 1;
			}

			return nullSafeSize;
			// image picking indicator included in count
		} else {
			// The extra cell is the picking indicator, placed after the last image.
			return nullSafeSize + 1;
		}
	}

	@Override
	public RecyclerViewHolder onCreateViewHolder(
		final ViewGroup parent,
		final int viewType)
	{
		// The layout is picked by view type, and RecyclerViewHolder looks up only the views for
		// that type.
		View view = layoutInflater.inflate(getLayoutID(viewType), parent, false);
		final RecyclerViewHolder holder = new RecyclerViewHolder(view, viewType);

		if (viewType == INDICATOR_VIEW_TYPE) {
			if (locked) {
				// A locked indicator gets no click listener, so it is only a dimmed placeholder.
				holder.indicatorView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
				holder.indicatorView.setAlpha(0.3f);
			} else {
				holder.indicatorView
					.setOnClickListener(
						new View.OnClickListener()
						{
							@Override
							public void onClick(final View v)
							{
								clickedIndicator(v);
							}
						});
			}
			// image view type
		} else if (viewType == IMAGE_VIEW_TYPE) {
			// if images are locked then long press is disabled
			if (locked) {
				// remove overlay colour
				holder.clickableView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
				// images are not locked so enable long press listener and look up the item position through a weak reference to the holder
			} else {
				final WeakReference<RecyclerViewHolder> viewHolderReference = new WeakReference<>(holder);

				holder.clickableView.setOnLongClickListener(
					new View.OnLongClickListener()
					{
						@Override
						public boolean onLongClick(final View v)
						{
							final RecyclerViewHolder holder = viewHolderReference.get();

							if (holder == null) {
								return false;
							}

							// The holder is created once and then bound to many positions. The
							// position is therefore read when the press happens, not captured when
							// the holder is made.
							final int position = holder.getAdapterPosition();

							// NO_POSITION means the holder no longer maps to an adapter item, so
							// the press is ignored and not consumed.
							if (position == RecyclerView.NO_POSITION) {
								return false;
							}

							clickedImage(v, position);

							// Returning true consumes the long press.
							return true;
						}
					});
			}
		}

		return holder;
	}

	private void clickedIndicator(final View view)
	{
		if (listener == null) {
			return;
		}

		this.listener.clickedImagePickingIndicatorItem(this, view);
	}

	private void clickedImage(
		final View view,
		final int position)
	{
		if (listener == null) {
			return;
		}

		// position comes from the image cell that was pressed, so it is below images.size().
		final AmbiguousFile image = images.get(position);

		listener.clickedImageItem(this, view, position, image);
	}

	@Override
	public void onBindViewHolder(
		final RecyclerViewHolder holder,
		final int position)
	{
		// Indicator cells show fixed layout content, so there is nothing to bind.
		if (isIndicatorPosition(position)) {
			return;
		}

		final AmbiguousFile image = images.get(position);

		// The image shown comes from the AmbiguousFile's getAppropriateURI.
		imageLoader.displayImage(image.getAppropriateURI(), holder.imageView);
	}

	private boolean isIndicatorPosition(final int position)
	{
		// When locked, the only indicator is the lone cell shown when the list is empty, so any
		// position counts as the indicator then. When unlocked, it is always the last position,
		// for example position 3 out of 4.
		if (locked) {
			return CollectionUtilities.nullSafeSize(images) == 0;
		} else {
			return position == getItemCount() - 1;
		}
	}

	private int getLayoutID(final int viewType)
	{
		return viewType == IMAGE_VIEW_TYPE
			? R.layout.adapter_image_picking_image_item
			: R.layout.adapter_image_picking_image_picking_indicator_item;
	}


	/**
	 * Both callbacks pass the adapter along. Image callbacks also pass the clicked position and
	 * its AmbiguousFile.
	 */
	public interface IItemClickListener
	{
		void clickedImageItem(
			final ImagePickingRecyclerAdapter adapter,
			final View view, final int position,
			final AmbiguousFile image);


		void clickedImagePickingIndicatorItem(
			final ImagePickingRecyclerAdapter adapter,
			final View view);
	}


	/**
	 * Only the fields for the holder's own view type are looked up. The others stay null.
	 */
	protected static final class RecyclerViewHolder
		extends RecyclerView.ViewHolder
	{

		private final int viewType;
		private ImageView imageView;
		private View clickableView;
		private ImageView indicatorView;

		public RecyclerViewHolder(
			final View view,
			final int viewType)
		{
			super(view);

			this.viewType = viewType;

			if (viewType == IMAGE_VIEW_TYPE) {
				imageView = (ImageView)view.findViewById(R.id.image_picking_image_item_image_view);
				clickableView = view.findViewById(R.id.image_picking_image_item_clickable_overlay_view);
			} else if (viewType == INDICATOR_VIEW_TYPE) {
				indicatorView = (ImageView)view.findViewById(R.id.image_picking_image_picking_indicator_item_indicator_view);
			}
		}
	}
}
