/*
 * Opens the "Kitchen renovation" job order on DAY and its expense article picker. It narrows the
 * picker's list with a search query and reports a quantity for the article chosen. The test checks
 * the filtered rows, the quantity stored on the server and the article's row in the day's report.
 * The class runs with the WorkerThreadFilter shadow.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import se.prinerex.android.prinerex.activity.JobOrderActivity;
import se.prinerex.android.prinerex.activity.RootActivity;
import se.prinerex.android.prinerex.view.FilterSearchView;

/**
 * The expense article picker of a job order's project, filtered by the server. (The seed holds
 * three articles of the project, fewer than a page of 25, so the next page is never asked for.)
 */
@Config(shadows = WorkerThreadFilter.class)
public class ExpenseArticlesTest extends ReportingTestCase {

    @Test
    public void filterTheArticlesThenReportTheOnePicked() throws Exception {
        RootActivity root = signInOnDay("anna@example.com", "anna-secret");
        JobOrderActivity jobOrder = openJobOrder(root, "Kitchen renovation");
        press(jobOrder, R.id.job_order_list_view, "Expense");
        Activity articles = next(jobOrder);
        work();
        ListView list = articles.findViewById(R.id.job_order_articles_list_view);
        String rows = rowsText(list);
        assertTrue(rows, rows.contains("Tile adhesive") && rows.contains("Screws 4x40") && rows.contains("Skip hire"));
        FilterSearchView search = articles.findViewById(R.id.job_order_articles_filter_search_view);
        // The query is set without submitting it; idling the main looper lets the filter's answer
        // reach the list before its rows are read.
        search.setQuery("tile", false);
        shadowOf(Looper.getMainLooper()).idle();
        rows = rowsText(list);
        assertTrue(rows, rows.contains("Tile adhesive"));
        assertFalse(rows, rows.contains("Screws 4x40") || rows.contains("Skip hire"));
        press(articles, R.id.job_order_articles_list_view, "Tile adhesive");
        // The picked article goes back to the job order, which then starts the quantity screen
        // that next() builds.
        returnResult(jobOrder, articles);
        Activity multi = next(jobOrder);
        work();
        type(multi, R.id.expense_input_quantity_edit_text, "2.5");
        save(multi);
        assertTrue(shownText(multi), multi.isFinishing());
        String stored = ProfileTestCase.serverCall("anna@example.com", "anna-secret", "GET", "expenses", null);
        // The trailing comma makes sure the stored quantity is exactly 2.5 and not a longer number
        // such as 2.55.
        assertTrue(stored, stored.contains("\"quantity\":2.5,"));
        rows = rowsText(openDay(root, MONTH, TODAY).findViewById(R.id.full_day_report_list_view));
        // The day's report lists the article with its quantity and unit.
        assertTrue(rows, rows.contains("Tile adhesive|2.5 bag"));
    }
}
