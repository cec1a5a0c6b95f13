/*
 * Supplies a job-order sort submenu that is rebuilt each time it is about to be shown.
 * onPrepareSubMenu clears the submenu and maps the configuration's current sort type to a menu
 * item id. It then adds four localized items and gives the matching one a check icon. Without a
 * configuration no item is checked on the first open, and later opens reuse the last id read.
 * Without lucalization the submenu stays empty.
 */
package se.prinerex.android.prinerex.menu;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.view.ActionProvider;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.transaction.Sorting;
import se.prinerex.android.prinerex.task.configuration.IConfiguration;

public class JobOrdersSortActionProvider extends ActionProvider {

    private Lucalization lucalization;
    private IConfiguration configuration;
    /**
     * Id of the item to check; 0 when the sort type is unknown or not yet read, which matches none
     * of the resource ids, since those are never 0.
     */
    private int selectedMenuItemID;

    public JobOrdersSortActionProvider(Context context) {
        super(context);
    }

    public void setLucalization(Lucalization lucalization) {
        this.lucalization = lucalization;
    }

    public void setConfiguration(IConfiguration configuration) {
        this.configuration = configuration;
    }

    public IConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        super.onPrepareSubMenu(subMenu);

        // Clearing first keeps repeated openings from stacking duplicate items.
        subMenu.clear();

        if (configuration != null)
            selectedMenuItemID = getMenuItemID(configuration.getJobOrderSortType());

        // Returning here leaves the submenu empty, because addItem needs lucalization for the
        // titles.
        if (lucalization == null)
            return;

        // Items appear in the order of these calls, because each is added with Menu.NONE as its
        // order.
        addItem(subMenu, R.id.options_menu_job_orders_sort_type_project_number_item, L.jobOrders_sort_projectNumber);
        addItem(subMenu, R.id.options_menu_job_orders_sort_type_name_item, L.jobOrders_sort_name);
        addItem(subMenu, R.id.options_menu_job_orders_sort_type_start_date_newest_item, L.jobOrders_sort_startDate_desc);
        addItem(subMenu, R.id.options_menu_job_orders_sort_type_start_date_oldest_item, L.jobOrders_sort_startDate_asc);
    }

    @Override
    public View onCreateActionView() {
        // No action view; because hasSubMenu returns true, selecting the item opens the submenu
        // instead.
        return null;
    }

    private void addItem(SubMenu subMenu, int id, int stringResourceID) {

        MenuItem menuItem = subMenu.add(Menu.NONE, id, Menu.NONE, lucalization.s(stringResourceID));

        if (id == selectedMenuItemID)
            menuItem.setIcon(R.drawable.ic_checked);
    }

    /**
     * Translates a Sorting constant into the item id used by addItem, e.g.
     * JOB_ORDER_SORT_TYPE_NAME gives the name item; any other value gives 0, so nothing is
     * checked.
     */
    private int getMenuItemID(int sortType) {

        switch (sortType) {

            case Sorting.JOB_ORDER_SORT_TYPE_PROJECT_NUMBER:
                return R.id.options_menu_job_orders_sort_type_project_number_item;

            case Sorting.JOB_ORDER_SORT_TYPE_NAME:
                return R.id.options_menu_job_orders_sort_type_name_item;

            case Sorting.JOB_ORDER_SORT_TYPE_START_DATE_NEWEST:
                return R.id.options_menu_job_orders_sort_type_start_date_newest_item;

            case Sorting.JOB_ORDER_SORT_TYPE_START_DATE_OLDEST:
                return R.id.options_menu_job_orders_sort_type_start_date_oldest_item;

            default:
                return 0;
        }
    }
}
