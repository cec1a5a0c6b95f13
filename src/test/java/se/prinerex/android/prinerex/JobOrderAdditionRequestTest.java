/*
 * Files a request for additional work from a job order screen and checks what the stub server
 * stored. The stored requests are read through reflection on the server, because the app never
 * lists them. A request without a title must be refused with a toast that mentions "title", and
 * nothing must be stored.
 */
package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;
import java.util.Map;

import se.prinerex.android.prinerex.activity.JobOrderActivity;
import se.prinerex.android.prinerex.activity.JobOrderAdditionRequestCreatingActivity;

public class JobOrderAdditionRequestTest extends JobOrderTestCase {

    private JobOrderAdditionRequestCreatingActivity openCreating() throws Exception {
        JobOrderActivity jobOrder = openJobOrder("Kitchen renovation");
        tapItem(jobOrder, "Request additional work");
        return show(jobOrder);
    }

    /** The addition requests that the server holds (the app never lists them). */
    private static List<Map<String, Object>> storedRequests() {
        // Reads the server's private "api" field and calls its data method with
        // "additional_requests"; the result is the stored records as maps.
        Object api = ReflectionHelpers.getField(server, "api");
        return ReflectionHelpers.callInstanceMethod(api, "data", ClassParameter.from(String.class, "additional_requests"));
    }

    private static void save(JobOrderAdditionRequestCreatingActivity creating) throws Exception {
        shadowOf(creating).clickMenuItem(R.id.options_menu_save);
        // Settles after the save click so its work is done before the caller checks the screen or
        // the server.
        settle();
    }

    private static String latestToast() {
        // The text of the latest toast's view.
        return rowText(ShadowToast.getLatestToast().getView());
    }

    @Test
    public void additionRequestIsStored() throws Exception {
        JobOrderAdditionRequestCreatingActivity creating = openCreating();
        type(creating, R.id.job_order_addition_request_creating_title_edit_text, "Extra shelf");
        type(creating, R.id.job_order_addition_request_creating_description_edit_text, "Above the sink");
        type(creating, R.id.job_order_addition_request_creating_estimated_price_edit_text, "1500");
        save(creating);

        assertTrue(creating.isFinishing());
        // The newest request is taken as the last one in the stored list.
        Map<String, Object> stored = storedRequests().get(storedRequests().size() - 1);
        assertEquals(stored.toString(), "Extra shelf", stored.get("name"));
        assertEquals(stored.toString(), "Above the sink", stored.get("description"));
        // Numbers are compared as longs, whatever Number type the stored map holds; 201 is
        // expected as the opened job order's id.
        assertEquals(stored.toString(), 201L, ((Number) stored.get("job_order_id")).longValue());
        assertEquals(stored.toString(), 1500L, ((Number) stored.get("estimated_price")).longValue());
    }

    @Test
    public void requestWithoutTitleIsRefused() throws Exception {
        JobOrderAdditionRequestCreatingActivity creating = openCreating();
        // Counted before saving, so an equal count afterwards shows the refused request was never
        // stored.
        int before = storedRequests().size();
        type(creating, R.id.job_order_addition_request_creating_description_edit_text, "Above the sink");
        save(creating);

        assertFalse(creating.isFinishing());
        assertTrue(latestToast(), latestToast().contains("title"));
        assertEquals(before, storedRequests().size());
    }
}
