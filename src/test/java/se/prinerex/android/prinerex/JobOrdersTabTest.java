/*
 * Drives the Job orders tab of the signed-in root screen and reads its results back from the
 * views. Each test signs in and moves the tab to DAY first. It then taps the stepping buttons, the
 * title, the swipe-to-refresh layout or the action bar's filter and sort items, and compares the
 * list's row texts from rows(). The list follows the shown day, a server change, the search text
 * or the chosen sort. The finders at the end walk the view tree depth-first so that tests reach
 * views the activity does not expose.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

import se.prinerex.android.prinerex.activity.DatePickingActivity;

/** The Job orders tab steps between days, refreshes, picks a date, filters and sorts. */
public class JobOrdersTabTest extends JobOrderTestCase {
    /**
     * DAY is shared with the reporting tests, so both sets of tests expect the same schedule on
     * the server.
     */
    private static final LocalDate DAY = ReportingTestCase.DAY;
    /** The Saturday after DAY, a day off: the job orders are listed without the day's planned times. */
    private static final int DAYS_TO_SATURDAY = 6 - DAY.getDayOfWeek().getValue();

    /**
     * The tab shows DAY's schedule only after this, and every test asserts against DAY or a day
     * stepped from it.
     */
    private void signInOnDay() throws Exception {
        root = signIn("anna@example.com", "anna-secret");
        ReportingTestCase.stepToDay(root);
    }

    private String title() {
        // The invisible mark is stripped as rowText strips it, because assertEquals compares the
        // title exactly.
        return ((TextView) root.findViewById(R.id.date_stepping_title_text_view)).getText().toString().replace("\uFEFF", "");
    }

    private String schedule() {
        return rows((ListView) root.findViewById(R.id.job_orders_list_view));
    }

    private static String shown(LocalDate day) {
        // Formats the day with English month abbreviations whatever the device locale, so the
        // title can be matched against it.
        return day.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH));
    }

    /**
     * All the clicks are made before any queued work runs, and work() then runs once, so only the
     * last stepped day's schedule has to have arrived.
     */
    private void step(int button, int times) throws Exception {
        for (int i = 0; i < times; i++)
            root.findViewById(button).performClick();
        work();
    }

    /** Taps an item of the action bar's menu, as the user does. */
    private MenuItem tapBarItem(int id) {
        // The first shown ActionMenuView holds the bar's items, and it is cast to MenuBuilder for
        // performItemAction, which runs the item as a tap would, opening a submenu when the item
        // has one.
        MenuBuilder menu = (MenuBuilder) find(root.getWindow().getDecorView(), ActionMenuView.class).getMenu();
        MenuItem item = menu.findItem(id);
        assertNotNull(item);
        menu.performItemAction(item, 0);
        // Runs what the item posted to the main looper, such as starting the filter's action mode,
        // before the test looks for its views.
        ShadowLooper.idleMainLooper();
        return item;
    }

    @Test
    public void steppingShowsEachDaysSchedule() throws Exception {
        signInOnDay();
        assertTrue(title(), title().contains(shown(DAY)));
        // Row texts are joined with "|", and collectRow keeps a visible but empty text view as an
        // empty part. The planned times of a day off therefore show as "N||" below, not as a
        // missing part.
        assertTrue(schedule(), schedule().contains("Kitchen renovation|1001-1 – Villa Ek|N|07:00 – 15:00|"));

        step(R.id.date_stepping_right_step_image_button, DAYS_TO_SATURDAY);
        assertEquals(shown(DAY.plusDays(DAYS_TO_SATURDAY)), title());
        assertTrue(schedule(), schedule().contains("Kitchen renovation|1001-1 – Villa Ek|N||"));

        step(R.id.date_stepping_left_step_image_button, DAYS_TO_SATURDAY);
        assertTrue(title(), title().contains(shown(DAY)));
        assertTrue(schedule(), schedule().contains("Kitchen renovation|1001-1 – Villa Ek|N|07:00 – 15:00|"));
    }

    @Test
    public void pullingToRefreshFetchesWhatTheServerNowHolds() throws Exception {
        signInOnDay();
        assertFalse(schedule(), schedule().contains("Garage door service"));
        // Anna takes the job order on at the office; the app learns of it only when refreshed.
        ProfileTestCase.serverCall("anna@example.com", "anna-secret", "POST", "job_orders/203/assignment", "");

        SwipeRefreshLayout swipe = root.findViewById(R.id.job_orders_swipe_refresh_layout);
        swipe.setRefreshing(true);
        // SwipeRefreshLayout calls its listener only for a drag, not for setRefreshing(true), so
        // the listener is read from its field and called as the gesture would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        work();
        assertTrue(schedule(), schedule().contains("Garage door service"));
        // The app itself must turn the spinner off once the new schedule has arrived.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void pickedDateIsShown() throws Exception {
        signInOnDay();
        // Subtracting the ISO day number plus one always gives the Saturday of the week before
        // DAY's week; for a Wednesday (3) that is 4 days back.
        LocalDate saturday = DAY.minusDays(DAY.getDayOfWeek().getValue() + 1);
        root.findViewById(R.id.date_stepping_title_text_view).performClick();
        DatePickingActivity picking = show(root);
        tapCalendarDay(find(picking.getWindow().getDecorView(), CalendarPickerView.class), saturday);
        assertTrue(picking.isFinishing());

        // The picking screen's result goes to the root screen, which is then resumed, and the root
        // screen must change to the picked day.
        ReportingTestCase.returnResult(root, picking);
        back(root);
        assertEquals(shown(saturday), title());
        assertTrue(schedule(), schedule().contains("Kitchen renovation|1001-1 – Villa Ek|N||"));
    }

    private static void tapCalendarDay(CalendarPickerView calendar, LocalDate day) {
        // Cells are matched with equals, so the date must be the exact local midnight instant.
        Date date = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
        // The adapter holds one view per month, and months are searched in order until a cell with
        // the date is found.
        for (int month = 0; month < calendar.getAdapter().getCount(); month++) {
            CalendarCellView cell = findCell(calendar.getAdapter().getView(month, null, calendar), date);
            if (cell != null) {
                cell.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("the calendar does not show " + day);
    }

    private static CalendarCellView findCell(View view, Date date) {
        // A month's grid also shows days of the neighbouring months, so isCurrentMonth is checked
        // and a date is only matched in the month it belongs to.
        if (view instanceof CalendarCellView && view.getTag() != null
                && date.equals(ReflectionHelpers.callInstanceMethod(view.getTag(), "getDate"))
                && (Boolean) ReflectionHelpers.callInstanceMethod(view.getTag(), "isCurrentMonth"))
            return (CalendarCellView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CalendarCellView found = findCell(((ViewGroup) view).getChildAt(i), date);
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void filterNarrowsTheListUntilItsClosed() throws Exception {
        signInOnDay();
        tapBarItem(R.id.options_menu_job_orders_filter_item);
        SearchView search = find(root.getWindow().getDecorView(), SearchView.class);
        assertNotNull("no search view in the action mode", search);
        // The query is not submitted: the list must narrow as the text changes.
        search.setQuery("tiling", false);
        work();
        assertTrue(schedule(), schedule().contains("Bathroom tiling"));
        assertFalse(schedule(), schedule().contains("Kitchen renovation"));

        // The close button clears the query, and the full list must come back.
        search.findViewById(R.id.search_close_btn).performClick();
        work();
        assertTrue(schedule(), schedule().contains("Kitchen renovation"));
    }

    @Test
    public void chosenSortOrdersTheListAndIsKept() throws Exception {
        signInOnDay();
        // On a day off no planned times order the list, so the chosen sort does.
        step(R.id.date_stepping_right_step_image_button, DAYS_TO_SATURDAY);
        // With the default sort, Kitchen renovation comes before Bathroom tiling, so the
        // newest-first sort chosen next must reverse them.
        assertTrue(schedule(), schedule().indexOf("Kitchen") < schedule().indexOf("Bathroom"));

        MenuItem sort = tapBarItem(R.id.options_menu_job_orders_sort_item);
        assertTrue(sort.hasSubMenu());
        ((MenuBuilder) sort.getSubMenu()).performIdentifierAction(R.id.options_menu_job_orders_sort_type_start_date_newest_item, 0);
        work();
        assertTrue(schedule(), schedule().indexOf("Bathroom") < schedule().indexOf("Kitchen"));

        // The sort menu, opened again, marks the kept choice.
        sort = tapBarItem(R.id.options_menu_job_orders_sort_item);
        // The chosen sort item is the one that carries an icon, and the other items have none.
        assertNotNull(sort.getSubMenu().findItem(R.id.options_menu_job_orders_sort_type_start_date_newest_item).getIcon());
        assertEquals(null, sort.getSubMenu().findItem(R.id.options_menu_job_orders_sort_type_project_number_item).getIcon());
    }

    /**
     * Returns the first match in depth-first order that isShown, which requires all its ancestors
     * to be visible as well, so hidden copies of a view type are passed over.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown())
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
