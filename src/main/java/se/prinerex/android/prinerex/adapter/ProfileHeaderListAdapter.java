/*
 * Shows a fixed profile header made of a thumbnail, full name and localized caption, and can add a
 * margin row after it. The thumbnail URL and full name are copied from the profile at construction
 * and again in setProfile, which also refreshes the list. View type 0 is the header and gets the
 * header layout and binding; the other type is a plain margin with nothing to bind. Only the
 * header row is enabled and maps to the profile as its item.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.profile.IProfile;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;
import se.prinerex.android.prinerex.view.TextSubstituteImageView;

public class ProfileHeaderListAdapter
        extends AbstractStaticListAdapter {
    private final Lucalization lucalization;
    private IProfile profile;
    /**
     * Because these copies are taken only at construction and in setProfile, later changes inside
     * the same profile object do not show until setProfile is called again.
     */
    private String fullName;
    private String thumbnailURL;
    private boolean showMarginView;

    public ProfileHeaderListAdapter(final Context context, final Lucalization inLucalization, final IProfile profile,
                                    final boolean showMarginView) {
        super(context);
        this.lucalization = inLucalization;
        this.profile = profile;
        this.showMarginView = showMarginView;
        thumbnailURL = profile.getThumbnailURL();
        fullName = profile.getFullName();
    }

    @Override
    protected ListItemBindType getBindType() {
        return ListItemBindType.DYNAMIC;
    }

    public void setProfile(final IProfile profile) {
        this.profile = profile;
        thumbnailURL = profile.getThumbnailURL();
        fullName = profile.getFullName();
        notifyDataSetChanged();
    }

    public IProfile getProfile() {
        return profile;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public String getFullName() {
        return fullName;
    }

    public void setShowMarginView(final boolean showMarginView) {
        // An unchanged value returns early, which avoids a needless refresh.
        if (this.showMarginView == showMarginView) {
            return;
        }
        this.showMarginView = showMarginView;
        notifyDataSetChanged();
    }

    public boolean isShowMarginView() {
        return showMarginView;
    }

    @Override
    public int getCount() {
        // The header is always present; the margin is a second row only when requested, within the
        // two static rows.
        return (showMarginView ? 2 : 1);
    }

    @Override
    protected int getLayoutID(final int viewType) {
        return (viewType == 0 ? R.layout.adapter_profile_header_item : R.layout.adapter_small_margin_item);
    }

    @Override
    protected void bindView(final View view, final int viewType) {
        // Only the header needs binding; the margin row has no content.
        if (viewType == 0) {
            final TextSubstituteImageView thumbnailImageView =
                    (TextSubstituteImageView) view.findViewById(R.id.profile_header_item_thumbnail_image_view);
            // Initials built from the first and last names are set as the view's substitute text
            // before the image load starts.
            thumbnailImageView.setSubstituteText(
                    MiscellaneousFormatter.getInitials(profile.getFirstName(), profile.getLastName()));
            final ImageLoader imageLoader = ImageLoader.getInstance();
            // The options are built on every bind: the image is cached on disk, rotated by its
            // EXIF data and drawn as a circle.
            final DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .displayer(new CircleBitmapDisplayer())
                    .build();
            imageLoader.displayImage(thumbnailURL, thumbnailImageView, displayImageOptions);
            final TextView nameTextView = (TextView) view.findViewById(R.id.profile_header_name_text_view);
            nameTextView.setText(fullName);
            final TextView descriptionTextView = (TextView) view.findViewById(R.id.profile_header_description_text_view);
            descriptionTextView.setText(lucalization.s(L.profile_header));
        }
    }

    @Override
    public boolean isEnabled(final int position) {
        // Only the header can be selected; the margin row is disabled, and getItem returns null
        // for it.
        return position == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public Object getItem(final int position) {
        return position == 0 ? profile : null;
    }

    @Override
    protected int getStaticCount() {
        return 2;
    }
}
