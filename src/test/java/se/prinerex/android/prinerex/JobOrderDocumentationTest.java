package se.prinerex.android.prinerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import se.prinerex.android.prinerex.activity.DocumentationTemplateActivity;
import se.prinerex.android.prinerex.activity.JobOrderActivity;
import se.prinerex.android.prinerex.activity.JobOrderDocumentationTemplatesActivity;
import se.prinerex.android.prinerex.activity.JobOrderDocumentationsActivity;

public class JobOrderDocumentationTest extends JobOrderTestCase {

    @Test
    public void filledInTemplateIsSaved() throws Exception {
        JobOrderActivity jobOrder = openJobOrder("Kitchen renovation");
        tapItem(jobOrder, "New documentation");
        JobOrderDocumentationTemplatesActivity templates = show(jobOrder);
        tapRow(templates, (ListView) templates.findViewById(R.id.documentation_template_groups_list_view), "Checklists");
        settle();
        tapRow(templates, (ListView) templates.findViewById(R.id.documentation_templates_list_view), "Safety round");
        DocumentationTemplateActivity form = show(templates);

        // The form is the server's web page, opened as a draft in the group it was picked from.
        WebView page = form.findViewById(R.id.documentation_template_web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseURL().replace("api/", "") + "files/seed/safety-round.txt?"));
        assertTrue(url, url.endsWith("&location=Checklists&draft=true"));

        // Robolectric runs no script: the test calls the bridge as the page does once the server
        // has stored the answer, with the answer that the server sent it.
        Object bridge = shadowOf(page).getJavascriptInterface("PrinerexMobileCallbacks");
        String answer = "{\"document_answer\":{\"id\":10901,\"name\":\"Safety round\",\"pending\":false,"
                + "\"url\":\"" + url + "\",\"location\":\"Checklists\",\"created_at\":\"2026-01-05T09:00:00.000+01:00\","
                + "\"document_template_id\":701,\"questions_count\":5,\"answered_questions_count\":5}}";
        ReflectionHelpers.callInstanceMethod(bridge, "documentationDone", ClassParameter.from(String.class, answer));
        settle();

        assertTrue(form.isFinishing());
        assertTrue(rowText(ShadowToast.getLatestToast().getView()).contains("saved"));
        // The saved form closes the template list too.
        shadowOf(templates).receiveResult(shadowOf(templates).getNextStartedActivityForResult().intent,
                shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(templates.isFinishing());
    }

    @Test
    public void submittedDocumentationsAreListedAndOpened() throws Exception {
        JobOrderActivity jobOrder = openJobOrder("Kitchen renovation");
        // The section title and its item read the same: the item is the later row.
        back(jobOrder);
        ListView items = jobOrder.findViewById(R.id.job_order_list_view);
        int item = -1;
        for (int i = 0; i < items.getAdapter().getCount(); i++)
            if (rowText(items.getAdapter().getView(i, null, items)).equals("Documentation\n"))
                item = i;
        items.performItemClick(null, item, items.getAdapter().getItemId(item));
        JobOrderDocumentationsActivity documentations = show(jobOrder);

        ListView list = documentations.findViewById(R.id.action_list_view_list_view);
        String shown = rows(list);
        assertTrue(shown, shown.contains("CHECKLISTS|") && shown.contains("Safety round|"));
        tapRow(documentations, list, "Safety round");
        Intent opened = shadowOf(documentations).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(server.baseURL().replace("api/", "") + "files/seed/safety-round.txt", opened.getDataString());
    }
}
