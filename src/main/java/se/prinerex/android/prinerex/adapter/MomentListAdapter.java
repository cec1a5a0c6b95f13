package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.model.Moment;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.util.Utilities;
import se.prinerex.android.prinerex.view.Focuser;
import se.prinerex.android.prinerex.view.ViewUtilities;

/**
 * Lists moments, each with a completed CheckBox and an editable comment. Edits are written back to
 * the cache entry and reported to the listener. The cache entry, not the view, holds the current
 * state, because row views are recycled.
 */
public class MomentListAdapter extends AbstractListAdapter<Moment, MomentListAdapter.ValueCache, MomentListAdapter.ViewHolder> {

    private final Lucalization lucalization;

    private IMomentChangeListener listener;

    public MomentListAdapter(Context context, Lucalization lucalization, List<Moment> moments) {
        super(context, moments);

        this.lucalization = lucalization;
    }

    public void setListener(IMomentChangeListener listener) {
        this.listener = listener;
    }

    public IMomentChangeListener getListener() {
        return listener;
    }

    @Override
    protected ValueCache[] createCache(int capacity) {
        return new ValueCache[capacity];
    }

    @Override
    protected ValueCache createCacheEntry(Moment moment, int position) {
        // The position is stored so that a recycled ViewHolder can find the cache entry and item
        // it currently shows.
        ValueCache etc = new ValueCache();
        etc.state = moment.getState();
        etc.name = moment.getName();
        etc.comment = moment.getComment();
        etc.commentless = !StringUtilities.hasContent(etc.comment);
        etc.position = position;
        return etc;
    }

    @Override
    protected int getLayoutID(ValueCache etc) {
        return R.layout.adapter_moment_item;
    }

    @Override
    protected ViewHolder createViewHolder(View v, ValueCache etc) {
        final ViewHolder vh = new ViewHolder();
        vh.nameTextView = (TextView) v.findViewById(R.id.moment_item_name_text_view);
        vh.commentEditText = (EditText) v.findViewById(R.id.moment_item_comment_edit_text);

        // Set hint text of the comment field
        vh.commentEditText.setHint(lucalization.s(L.moment_comment_placeholder));

        // The watcher is registered once per ViewHolder. It reads vh.position at event time, so it
        // always acts on the moment the view currently shows.
        vh.commentEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Do not trigger listener when reusing
                if (vh.reusing)
                    return;

                // If the text is null, there should be nothing we need to change
                // in the adapter itself, so there is no point in continuing
                if (s == null)
                    return;

                // Get the cache entry connected to the moment that was modified
                final ValueCache vc = getCacheEntry(vh.position);

                // If the comment was empty before, remember whether it has now
                // been filled so that the "completed" CheckBox can be checked
                // once editing is done
                if (vc.commentless)
                    vc.commentChanged = s.length() > 0;

                // Update the cache entry according to the new comment
                final String newComment = s.toString();
                // Writing the typed text back to the cache means a later rebind finds matching
                // text, and it does not overwrite the field while the user is typing.
                vc.comment = newComment;

                // Notify the listener about the change so that it can react
                // accordingly
                if (listener != null)
                    listener.commentChanged(MomentListAdapter.this, getItem(vh.position), newComment);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // So far this method is not used at all
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // So far this method is not used at all
            }

        });

        vh.completedCheckBox = (CheckBox) v.findViewById(R.id.moment_item_completed_check_box);
        vh.completedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Do not trigger listener when reusing
                if (vh.reusing)
                    return;

                // Get the cache entry connected to the moment that was modified
                final ValueCache vc = getCacheEntry(vh.position);

                // Update the cache entry according to the new checked status
                final int newState = (isChecked ? Moment.MOMENT_STATE_COMPLETED : Moment.MOMENT_STATE_PENDING);
                // 2 is stored when checked and 1 when unchecked. bind reads 2 as checked.
                vc.state = newState;

                // Notify the listener about the change so that it can react
                // accordingly
                if (listener != null)
                    listener.stateChanged(MomentListAdapter.this, getItem(vh.position), newState);
            }

        });

        vh.commentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Do not trigger listener when reusing
                if (vh.reusing)
                    return false;

                // We are only interested in the actual "Done" action
                if (actionId != EditorInfo.IME_ACTION_DONE)
                    return false;

                // Get the cache entry connected to the moment that was modified
                final ValueCache vc = getCacheEntry(vh.position);
                // If the comment was not just filled, or it is already checked,
                // we do not do anything
                if (!vc.commentChanged || vh.completedCheckBox.isChecked())
                    return false;

                // Finally, we mark the "completed" CheckBox as checked, and
                // reset the commentChanged field for the next time
                vh.completedCheckBox.setChecked(true);
                // Clearing both flags means later edits to this comment never tick the CheckBox
                // automatically again.
                vc.commentChanged = vc.commentless = false;
                // Returning false leaves the Done action unconsumed, so the keyboard's default
                // handling still happens.
                return false;
            }

        });

        return vh;
    }

    @Override
    protected void bind(ValueCache etc, ViewHolder vh) {
        // Setting the CheckBox and text below would fire the listeners. The reusing flag makes
        // them return early, so rebinding is not reported as a user change.
        vh.reusing = true;
        vh.completedCheckBox.setChecked(etc.state == Moment.MOMENT_STATE_COMPLETED);
        vh.nameTextView.setText(etc.name);
        // The text is only replaced when it differs, so a field already showing this comment is
        // left untouched.
        if (!Utilities.safeEquals(ViewUtilities.extractString(vh.commentEditText), etc.comment))
        	vh.commentEditText.setText(etc.comment);
        // A recycled row may still hold focus from the moment it showed before.
        if (vh.commentEditText.hasFocus())
        	Focuser.relinquishFocus(vh.commentEditText);
        // The position is updated before reusing is cleared, so the next user event resolves to
        // this entry.
        vh.position = etc.position;
        vh.reusing = false;
    }

    protected static class ViewHolder {

        /** The CheckBox that defines the completed parameter of the moment */
        private CheckBox completedCheckBox;

        /** The TextView that shows the name of the moment */
        private TextView nameTextView;

        /** The comment EditText which the user can alter */
        private EditText commentEditText;

        private int position;

        /**
         * True only while bind runs. All three listeners ignore events during that time.
         */
        private boolean reusing;
    }

    protected static class ValueCache {

        /**
         * Whether the moment has had no comment since the entry was created,
         * until a filled comment is confirmed with the "Done" action
         */
        private boolean commentless;

        /** True when a comment was just filled */
        private boolean commentChanged;

        /** The state of the moment */
        private int state;

        /** The name of the moment */
        private String name;

        /** The comment of the moment */
        private String comment;

        private int position;

    }

    public interface IMomentChangeListener {

        public void stateChanged(MomentListAdapter adapter, Moment moment, int newState);
        public void commentChanged(MomentListAdapter adapter, Moment moment, String newComment);

    }

}
