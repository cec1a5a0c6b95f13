/*
 * Shows files as rows with a thumbnail, a title and a detail line. Files still being processed are
 * shown dimmed, and their rows cannot be selected. createCacheEntry works out the title, the date
 * and size detail, and whether to use the default icon. getItemViewType splits rows into
 * processing, default-icon and loaded-thumbnail types, so the dimming and scale type set once in
 * createViewHolder stay correct when rows are reused. bind shows either the bundled file icon or a
 * thumbnail fetched through Universal Image Loader. The date format and image options are created
 * lazily, on first use.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DateFormat;
import java.util.List;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class FileListAdapter
    extends AbstractListAdapter<File, FileListAdapter.ValueCache, FileListAdapter.ViewHolder>
{

    /**
     * Created on first use by getDateFormat, not in the constructor.
     */
    private DateFormat _dateFormat;
    private DisplayImageOptions _displayOptions;
    private final Lucalization lucalization;
    private final ImageLoader imageLoader;


    public FileListAdapter ( final Context context,
                             final Lucalization lucalization,
                             final List<File> objects ) {

        super( context, objects );

        this.lucalization = lucalization;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public boolean areAllItemsEnabled () {
        // This returns false because isEnabled depends on each row's processing state.
        return false;
    }

    @Override
    public boolean isEnabled ( final int position ) {

        final File item = getItem( position );

        // A position with no item counts as not enabled.
        if ( item == null ) {
            return false;
        }

        return !item.isProcessing();
    }

    @Override
    protected long getObjectID ( final File object ) {
        // Row IDs are taken from the file's own ID, not from its position.
        return object.getID();
    }

    @Override
    public int getItemViewType ( final int position ) {

        final ValueCache cache = getCacheEntry( position );

        // Processing wins over the thumbnail check. Processing entries also set defaultThumbnail,
        // but they still get type 2.
        if ( cache.processing ) {
            return 2;

        } else {

            if ( cache.defaultThumbnail ) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public int getViewTypeCount () {
        // This covers types 0, 1 and 2 from getItemViewType.
        return 3;
    }

    @Override
    protected ValueCache[] createCache ( int count ) {
        return new ValueCache[count];
    }

    @Override
    protected ValueCache createCacheEntry ( final File item, final int position ) {

        final ValueCache cache = new ValueCache();

        // A processing file gets only the localized processing title and the default icon. It
        // returns early, so detail and thumbnailURL stay null.
        if ( item.isProcessing() ) {
            cache.processing = true;
            cache.defaultThumbnail = true;
            cache.title = lucalization.s( L.file_processing );

            return cache;
        }

        // Image files are titled by their description, or by a placeholder when they have none.
        // Other files use their name.
        if ( item.isImage() ) {

            if ( item.hasDescription() ) {
                cache.title = item.getDescription();
            } else {
                cache.title = lucalization.s( L.file_description_placeholder );
            }

        } else {
            cache.title = item.getName();
        }


        final boolean hasDate = item.hasDate();
        String date = null;
        int numberOfPieces = 0;

        if ( hasDate ) {
            date = getDateFormat().format( item.getDate() );
            numberOfPieces++;
        }

        String size = null;

        if ( item.hasSize() ) {
            size = Formatter.formatShortFileSize( context, item.getSize() );
            numberOfPieces++;
        }

        // If both pieces exist, numberOfPieces is 2 and they are joined with file_detail_format.
        // If only the size exists, the count is 1, date is null and the size alone is used. If
        // neither exists, detail stays null.
        if ( numberOfPieces > 0 ) {

            if ( numberOfPieces == 2 ) {
                cache.detail = lucalization.f( L.file_detail_format, date, size );

            } else if ( date != null ) {
                cache.detail = date;
            } else if ( size != null ) {
                cache.detail = size;
            }

        }

        cache.thumbnailURL = item.getThumbnailURL();
        // Without a thumbnail URL the row is marked for the bundled file icon, which also makes it
        // view type 1.
        cache.defaultThumbnail = !StringUtilities.hasContent( cache.thumbnailURL );
        return cache;
    }

    private DateFormat getDateFormat () {

        if ( _dateFormat == null ) {
            // This uses the SHORT date style in the selected locale. It is created once per
            // adapter.
            _dateFormat = DateFormat
                .getDateInstance( DateFormat.SHORT, lucalization.getSelectedLocale() );
        }

        return _dateFormat;
    }

    @Override
    protected int getLayoutID ( final ValueCache cache ) {
        return R.layout.adapter_thumbnail_subtitle_item;
    }

    @Override
    protected ViewHolder createViewHolder ( final View view, final ValueCache cache ) {

        if ( cache.processing ) {
            // Only processing rows are dimmed, and only when the holder is made. The separate view
            // type keeps dimmed views from being reused for normal rows.
            view.setAlpha( 0.3f );
        }

        final ViewHolder holder = new ViewHolder();

        holder.thumbnailImageView = (ImageView) view
            .findViewById( R.id.list_item_thumbnail_image_view );
        holder.titleTextView = (TextView) view.findViewById( R.id.list_item_text_view );
        holder.detailTextView = (TextView) view.findViewById( R.id.list_item_detail_text_view );

        // The bundled icon is centered without scaling, while downloaded thumbnails are fitted
        // into the view.
        if ( cache.defaultThumbnail ) {
            holder.thumbnailImageView.setScaleType( ImageView.ScaleType.CENTER );
        } else {
            holder.thumbnailImageView.setScaleType( ImageView.ScaleType.FIT_CENTER );
        }

        return holder;
    }

    @Override
    protected void bind ( final ValueCache cache, final ViewHolder holder ) {

        if ( cache.defaultThumbnail ) {
            holder.thumbnailImageView.setImageResource( R.drawable.ic_file );
        } else {
            // The options enable disk caching and reset the view before loading. The reset stops a
            // reused row from showing the previous file's image while the new one loads.
            imageLoader.displayImage( cache.thumbnailURL, holder.thumbnailImageView, getDisplayOptions() );
        }

        holder.titleTextView.setText( cache.title );
        // detail may be null when a file has neither a date nor a size.
        ViewUtilities.setVisibilityAwareText( holder.detailTextView, cache.detail );
    }

    private DisplayImageOptions getDisplayOptions () {

        if ( _displayOptions == null ) {
            final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

            builder.cacheOnDisk( true );
            builder.resetViewBeforeLoading( true );

            _displayOptions = builder.build();
        }

        return _displayOptions;
    }


    protected static class ValueCache
    {
        private String thumbnailURL;
        private CharSequence title;
        private CharSequence detail;
        private boolean defaultThumbnail;
        private boolean processing;
    }


    protected static class ViewHolder
    {
        private ImageView thumbnailImageView;
        private TextView titleTextView;
        private TextView detailTextView;
    }

}
