/*
 * Runs a search-style action mode whose SearchView sends every text change to an
 * IFilteringListener as a live filter. onCreateActionMode inflates the menu, expands the
 * SearchView and wires three paths. Text changes go to updateFilter. The keyboard's done action on
 * empty text and taps on the close button both go to stopFiltering. Both helpers do nothing while
 * no listener is set, so setListener may be called before or after the mode starts.
 */
package se.prinerex.android.prinerex.menu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SearchView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.ViewUtilities;

/**
 * Context (search) action mode for filtering job orders.
 */
public class JobOrdersFilteringActionMode implements ActionMode.Callback {

    private final Context context;
    private final Lucalization lucalization;

    /**
     * Optional; updateFilter and stopFiltering check it for null.
     */
    private IFilteringListener listener;

    public JobOrdersFilteringActionMode(Context context, Lucalization lucalization) {

        this.context = context;
        this.lucalization = lucalization;
    }

    public void setListener(IFilteringListener listener) {
        this.listener = listener;
    }

    public IFilteringListener getListener() {
        return listener;
    }

    public interface IFilteringListener {

        void filterChanged(JobOrdersFilteringActionMode actionMode, String filter);

        void doneFiltering(JobOrdersFilteringActionMode actionMode);
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {

        MenuInflater menuInflater = actionMode.getMenuInflater();
        menuInflater.inflate(R.menu.action_mode_job_order_filtering, menu);

        final MenuItem searchItem = menu.findItem(R.id.action_job_order_filter_search_view);
        SearchView searchView = (SearchView) searchItem.getActionView();

        // Together these keep the search field open instead of collapsed to an icon when the mode
        // appears.
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(false);

        searchView.setQueryHint(lucalization.s(L.jobOrders_filter_placeholder));

        // Shows a done key on the keyboard, which the editor listener below handles.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {

                updateFilter(s);

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {

                // True consumes the submit, so SearchView takes no default search action; the
                // filter is already current from onQueryTextChange.
                return true;
            }
        });

        // search_src_text and search_close_btn are ids of the appcompat SearchView's internal
        // views; if either lookup returned null, the listener calls on it would throw.
        EditText searchView_editText = searchView.findViewById(R.id.search_src_text);
        searchView_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                String filterString = ViewUtilities.extractString(v);

                // Done on empty or blank text ends filtering and consumes the event; with text
                // present, returning false leaves the default handling.
                if (!StringUtilities.hasContent(filterString)) {

                    stopFiltering();

                    return true;
                }

                // No real action required, real time filtering.
                return false;
            }
        });

        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Replaces the close button's click handling, so a tap ends filtering.
                stopFiltering();
            }
        });

        return true;
    }

    private void updateFilter(String filterString) {

        if (listener != null)
            listener.filterChanged(this, filterString);
    }

    private void stopFiltering() {

        if (listener != null)
            listener.doneFiltering(this);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {

        // The menu is not changed after creation.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {

        return false;
    }

    /**
     * Destroying the mode does not notify the listener; only done on empty text and the close
     * button call doneFiltering.
     */
    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
    }
}
