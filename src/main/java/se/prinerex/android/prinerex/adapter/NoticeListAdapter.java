/*
 * Lists notices with subject, relative date and preview, marking each row with an unread or
 * important indicator. Each notice becomes a cache entry holding display strings and two flags.
 * The four combinations of important and read become four view types. As a result, the indicator
 * visibility set once in createViewHolder stays correct when Android recycles a row for another
 * notice of the same type, and bind only refreshes the three texts.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.model.Notice;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class NoticeListAdapter extends AbstractListAdapter<Notice, NoticeListAdapter.ValueCache, NoticeListAdapter.ViewHolder> {

    private final Lucalization lucalization;

    public NoticeListAdapter(Context context, Lucalization lucalization, List<Notice> notices) {
        super(context, notices);

        this.lucalization = lucalization;
    }

    @Override
    public int getViewTypeCount() {
        // This covers the four codes 0 to 3 returned by getItemViewType.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        final ValueCache vc = getCacheEntry(position);
        // Being important moves the code into 2 or 3, and being read adds one. For example, an
        // important unread notice is type 2 and a plain read notice is type 1.
        if (vc.important)
            return (vc.read ? 3 : 2);
        return (vc.read ? 1 : 0);
    }

    @Override
    protected ValueCache[] createCache(int capacity) {
        return new ValueCache[capacity];
    }

    @Override
    protected ValueCache createCacheEntry(Notice notice, int position) {
        final ValueCache etc = new ValueCache();
        // Complete-reporting notices show a localized title instead of their own subject.
        if (notice.getMessageType() == Notice.MESSAGE_TYPE_COMPLETE_REPORTING)
            etc.subject = lucalization.s(L.notification_completeReporting_title);
        else
            etc.subject = notice.getSubject();
        // The relative date string is computed once and stored in the entry, so it is not
        // recomputed when the row is bound again.
        etc.date = MiscellaneousFormatter.getRelativeDateString(notice.getDate());
        etc.preview = notice.getPreview();
        etc.read = notice.isRead();
        etc.important = notice.isImportant();
        return etc;
    }

    @Override
    protected int getLayoutID(ValueCache etc) {
        return R.layout.adapter_notice_item;
    }

    @Override
    protected ViewHolder createViewHolder(View v, ValueCache etc) {
        final ViewHolder vh = new ViewHolder();
        vh.subjectTextView = (TextView) v.findViewById(R.id.notice_item_subject_text_view);
        vh.dateTextView = (TextView) v.findViewById(R.id.notice_item_date_text_view);
        vh.previewTextView = (TextView) v.findViewById(R.id.notice_item_preview_text_view);

        final View unreadIndicatorView = v.findViewById(R.id.notice_item_unread_indicator_view);
        final View importantUnreadIndicatorView = v.findViewById(R.id.notice_item_important_unread_indicator_view);
        final View importantReadIndicatorView = v.findViewById(R.id.notice_item_important_read_indicator_view);
        // At most one indicator is left visible. Important notices always hide the plain indicator
        // and show the important read or unread one. Other notices hide both important indicators
        // and show the plain indicator only while unread. For example, a plain read notice shows
        // none.
        if (etc.important) {
            ViewUtilities.setVisibility(unreadIndicatorView, View.GONE);
            if (etc.read) {
                ViewUtilities.setVisibility(importantUnreadIndicatorView, View.GONE);
                ViewUtilities.setVisibility(importantReadIndicatorView, View.VISIBLE);
            } else {
                ViewUtilities.setVisibility(importantReadIndicatorView, View.GONE);
                ViewUtilities.setVisibility(importantUnreadIndicatorView, View.VISIBLE);
            }
        } else {
            ViewUtilities.setVisibility(importantUnreadIndicatorView, View.GONE);
            ViewUtilities.setVisibility(importantReadIndicatorView, View.GONE);
            if (etc.read) {
                ViewUtilities.setVisibility(unreadIndicatorView, View.GONE);
            } else {
                ViewUtilities.setVisibility(unreadIndicatorView, View.VISIBLE);
            }
        }

        // Indicator visibility is set only when a holder is created. It relies on the view type so
        // that recycled rows always belong to notices with the same flags.
        return vh;
    }

    @Override
    protected void bind(ValueCache etc, ViewHolder vh) {
        // Only the texts change per notice, and indicator state is left as createViewHolder set
        // it.
        vh.subjectTextView.setText(etc.subject);
        vh.dateTextView.setText(etc.date);
        vh.previewTextView.setText(etc.preview);
    }

    protected static class ViewHolder {

        /** The TextView that displays the subject of the notice */
        private TextView subjectTextView;

        /** The TextView that displays the date of the notice */
        private TextView dateTextView;

        /** The TextView that displays the preview of the notice */
        private TextView previewTextView;

    }

    /**
     * Holds display values prepared once per notice, and its important and read flags drive both
     * the view type and the indicator setup.
     */
    protected static class ValueCache {

        /** The displayable subject of the notice */
        private CharSequence subject;

        /** The displayable date of the notice */
        private CharSequence date;

        /** The preview of the notice */
        private String preview;

        /** Whether the notice is important or not */
        private boolean important;

        /** Whether the notice is read or not */
        private boolean read;

    }

}
