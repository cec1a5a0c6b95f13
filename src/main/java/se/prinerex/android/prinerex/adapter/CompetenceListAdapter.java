/*
 * Builds competence rows holding a thumbnail, an education title, a date or date range, and an
 * optional warning about the competence ending or having ended. createCacheEntry computes all
 * display values once per item. getItemViewType turns the cached warning and default-thumbnail
 * flags into one of four view types. createViewHolder sets warning visibility and image scale type
 * once when a row view is built, and bind only fills in text and images. The date format and image
 * display options are created on first use and then reused for later rows.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.data.model.Education;
import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class CompetenceListAdapter
        extends AbstractListAdapter<Competence, CompetenceListAdapter.ValueCache, CompetenceListAdapter.ViewHolder>
{
    private final Lucalization lucalization;
    private final ImageLoader imageLoader;

    private DateFormat _dateFormat;
    private DisplayImageOptions _displayOptions;

    public CompetenceListAdapter(Context context, Lucalization lucalization, List<Competence> items)
    {
        super(context, items);
        this.lucalization = lucalization;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Example: a competence that is ending and has no thumbnail URL gives warning true and
        // defaultThumbnail true, so type 3. One with a thumbnail and no warning gives type 0.
        // Because ListView reuses a view only for rows of the same type, the settings applied once
        // in createViewHolder stay correct.
        ValueCache cacheEntry = getCacheEntry(position);
        if (cacheEntry.warning) {
            return cacheEntry.defaultThumbnail ? 3 : 2;
        } else {
            return cacheEntry.defaultThumbnail ? 1 : 0;
        }
    }

    @Override
    protected ValueCache[] createCache(int size)
    {
        return new ValueCache[size];
    }

    @Override
    protected ValueCache createCacheEntry(Competence item, int index)
    {
        ValueCache vc = new ValueCache();

        // The warning is shown only when isEnding() is true, and hasEnded() then picks the ended
        // or the ending text.
        if (item.isEnding()) {
            vc.warning = true;
            if (item.hasEnded()) {
                vc.warningText = lucalization.s(L.competences_endedWarning);
            } else {
                vc.warningText = lucalization.s(L.competences_endingWarning);
            }
        }

        // A thumbnail file whose URL has no content counts as a default thumbnail, just like a
        // missing file, so such a row shows the local icon and does not load anything.
        File thumbnailImage = item.getThumbnailImage();
        if (thumbnailImage != null) {
            vc.thumbnailURL = thumbnailImage.getThumbnailURL();
            vc.defaultThumbnail = !StringUtilities.hasContent(vc.thumbnailURL);
        } else {
            vc.defaultThumbnail = true;
        }
        Education education = item.getEducation();
        // Without an education the title stays null.
        if(education != null) {
            vc.title = education.getName();
        }
        Date startDate = item.getStartDate();
        Date endDate = item.getEndDate();
        // Example: with only a start date the row shows that one formatted date. With both dates
        // it shows the timeSpan_format text built from the two. With neither date, date stays
        // null.
        if (startDate != null || endDate != null) {
            DateFormat df = getDateFormat();
            if (endDate == null) {
                vc.date = df.format(startDate);
            } else if (startDate == null) {
                vc.date = df.format(endDate);
            } else {
                vc.date = lucalization.f(L.timeSpan_format, df.format(startDate), df.format(endDate));
            }
        }
        return vc;
    }

    private DateFormat getDateFormat()
    {
        // The format is built lazily with the SHORT style in the Lucalization's selected locale,
        // then kept. A later change of locale is therefore not picked up by this adapter.
        if (_dateFormat == null) {
            _dateFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, lucalization.getSelectedLocale());
        }
        return _dateFormat;
    }

    @Override
    protected ViewHolder createViewHolder(View view, ValueCache cacheEntry)
    {
        ViewHolder vh = new ViewHolder();
        vh.thumbnailImageView = view.findViewById(R.id.competence_item_thumbnail_image_view);
        vh.titleTextView = view.findViewById(R.id.competence_item_title_text_view);
        vh.dateTextView = view.findViewById(R.id.competence_item_date_text_view);

        View warningWrappingLayout = view.findViewById(R.id.competence_item_warning_wrapping_layout);
        // Warning visibility is set only here, not in bind, which relies on the view type keeping
        // warning and non-warning rows apart. warningTextView stays null for rows without a
        // warning.
        if (cacheEntry.warning) {
            warningWrappingLayout.setVisibility(View.VISIBLE);
            vh.warningTextView = view.findViewById(R.id.competence_item_warning_text_view);
        } else {
            ViewUtilities.setVisibility(warningWrappingLayout, View.GONE);
        }

        // CENTER shows the local icon at its own size, while FIT_CENTER scales a loaded thumbnail
        // to fit the view.
        if (cacheEntry.defaultThumbnail) {
            vh.thumbnailImageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            vh.thumbnailImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        return vh;
    }

    @Override
    protected void bind(ValueCache cacheEntry, ViewHolder viewHolder)
    {
        if (cacheEntry.defaultThumbnail) {
            viewHolder.thumbnailImageView.setImageResource(R.drawable.ic_file);
        } else {
            imageLoader.displayImage(cacheEntry.thumbnailURL, viewHolder.thumbnailImageView, getDisplayOptions());
        }
        viewHolder.titleTextView.setText(cacheEntry.title);
        ViewUtilities.setVisibilityAwareText(viewHolder.dateTextView, cacheEntry.date);
        // warningTextView exists only for warning rows, so this check keeps bind from using the
        // null field.
        if (cacheEntry.warning) {
            viewHolder.warningTextView.setText(cacheEntry.warningText);
        }
    }

    private DisplayImageOptions getDisplayOptions()
    {
        if (_displayOptions == null) {
            // resetViewBeforeLoading clears a reused ImageView before the new image arrives, so a
            // recycled row does not show the previous item's thumbnail. cacheOnDisk keeps
            // downloaded images on disk.
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheOnDisk(true);
            builder.resetViewBeforeLoading(true);

            _displayOptions = builder.build();
        }
        return _displayOptions;
    }

    @Override
    protected int getLayoutID(ValueCache cacheEntry)
    {
        return R.layout.adapter_competence_item;
    }

    @Override
    public int getViewTypeCount()
    {
        // This count must match the values 0 to 3 returned by getItemViewType.
        return 2 * 2; // Layout (default thumbnail, thumbnail) * (no warning, warning)
    }

    protected static class ValueCache
    {
        private CharSequence title;
        private CharSequence date;

        private String thumbnailURL;
        private boolean defaultThumbnail;
        private boolean warning;
        private CharSequence warningText;
    }

    protected static class ViewHolder
    {
        private ImageView thumbnailImageView;
        private TextView titleTextView;
        private TextView dateTextView;
        private TextView warningTextView;
    }
}
