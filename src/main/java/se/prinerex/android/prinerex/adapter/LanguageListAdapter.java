/*
 * Shows languages as rows with a flag image, loaded through Universal Image Loader, and the
 * language name, and can mark the selected language. Each ILanguage becomes a ValueCache holding
 * the flag URI and the name. The language identifier is added only when a selected identifier was
 * given, and only then is the holder's marker view looked up and toggled by bind. The caller
 * chooses one layout ID, and it serves every row.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import se.prinerex.android.lucalization.data.ILanguage;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.util.Utilities;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class LanguageListAdapter extends AbstractListAdapter<ILanguage, LanguageListAdapter.ValueCache, LanguageListAdapter.ViewHolder>
{
    /**
     * The layout used for every row; it must contain the flag and name views, plus the selected
     * marker view when a selected identifier is given.
     */
    private final int layoutID;

    /**
     * Null turns the selected marker off entirely, as the three-argument constructor does.
     */
    private final String selectedLanguageIdentifier;

    /**
     * ImageLoader.getInstance returns the shared loader, which is used for every flag.
     */
    private final ImageLoader imageLoader;

    public LanguageListAdapter(Context context, List<ILanguage> languages, int languageLayoutID)
    {
        this(context, languages, languageLayoutID, null);
    }

    public LanguageListAdapter(Context context, List<ILanguage> languages, int languageLayoutID, String selectedLanguageIdentifier)
    {
        super(context, languages);

        this.layoutID = languageLayoutID;
        this.selectedLanguageIdentifier = selectedLanguageIdentifier;
        this.imageLoader = ImageLoader.getInstance();
    }

    @Override
    protected ValueCache[] createCache(int length)
    {
        return ( new ValueCache[length] );
    }

    @Override
    protected ValueCache createCacheEntry(ILanguage language, int position)
    {
        ValueCache valueCache = new ValueCache();

        valueCache.imageURI = Utilities.getLanguageFlagURI(language);
        valueCache.name = language.getName();

        // The identifier is only needed for the selected comparison, so it stays null when there
        // is no selected identifier; that null also tells createViewHolder and bind to skip the
        // marker.
        if ( this.selectedLanguageIdentifier != null )
            valueCache.identifier = language.getIdentifier();

        return ( valueCache );
    }

    @Override
    protected int getLayoutID(ValueCache valueCache)
    {
        return ( this.layoutID );
    }

    @Override
    protected ViewHolder createViewHolder(View view, ValueCache valueCache)
    {
        ViewHolder holder = new ViewHolder();
        holder.flagImageView = (ImageView) view.findViewById(R.id.language_item_flag_image_view);
        holder.nameTextView = (TextView) view.findViewById(R.id.language_item_name_text_view);

        if ( valueCache.identifier != null )
        {
            View selectedIndicatingView = view.findViewById(R.id.language_item_selected_indicating_image_view);
            holder.selectedIndicatingView = selectedIndicatingView;

            // The marker is set when the view is created, and bind updates it when the row is reused.
            if ( valueCache.identifier.equals(this.selectedLanguageIdentifier) )
                ViewUtilities.setVisibility(selectedIndicatingView, View.VISIBLE);
            else ViewUtilities.setVisibility(selectedIndicatingView, View.INVISIBLE);
        }

        return ( holder );
    }

    @Override
    protected void bind(ValueCache valueCache, ViewHolder holder)
    {
        // The options are built once and reused; resetViewBeforeLoading clears a reused row's
        // previous flag before the new one loads, and cacheInMemory keeps decoded flags in memory.
        this.imageLoader.displayImage(valueCache.imageURI, holder.flagImageView, getDisplayOptions());
        holder.nameTextView.setText(valueCache.name);

        if ( valueCache.identifier != null )
        {
            // The marker is recomputed on every bind because a reused view may have shown the
            // selected language before.
            if ( valueCache.identifier.equals(this.selectedLanguageIdentifier) )
                ViewUtilities.setVisibility(holder.selectedIndicatingView, View.VISIBLE);
            else ViewUtilities.setVisibility(holder.selectedIndicatingView, View.INVISIBLE);
        }
    }

    /**
     * Built lazily by getDisplayOptions on the first bind.
     */
    private DisplayImageOptions _displayOptions;

    private DisplayImageOptions getDisplayOptions()
    {
        if ( _displayOptions == null )
        {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

            builder.cacheInMemory(true);
            builder.resetViewBeforeLoading(true);

            _displayOptions = builder.build();
        }

        return ( _displayOptions );
    }

    protected static class ValueCache
    {
        private String imageURI;
        private String name;
        /**
         * Null unless a selected identifier was passed to the constructor.
         */
        private String identifier;
    }

    protected static class ViewHolder
    {
        private ImageView flagImageView;
        private TextView nameTextView;
        private View selectedIndicatingView;
    }
}
