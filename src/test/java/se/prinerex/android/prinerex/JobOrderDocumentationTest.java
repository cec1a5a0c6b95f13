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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import se.prinerex.android.prinerex.activity.DocumentationTemplateActivity;
import se.prinerex.android.prinerex.activity.JobOrderActivity;
import se.prinerex.android.prinerex.activity.JobOrderDocumentationTemplatesActivity;
import se.prinerex.android.prinerex.activity.JobOrderDocumentationsActivity;

public class JobOrderDocumentationTest extends JobOrderTestCase {

    @Test
    public void filledInTemplateIsSavedAndListed() throws Exception {
        JobOrderActivity jobOrder = openJobOrder("Kitchen renovation");
        tapItem(jobOrder, "New documentation");
        JobOrderDocumentationTemplatesActivity templates = show(jobOrder);
        tapRow(templates, (ListView) templates.findViewById(R.id.documentation_template_groups_list_view), "Checklists");
        settle();
        // The template's row (above it, the started Handover reads "1 of 3").
        tapRow(templates, (ListView) templates.findViewById(R.id.documentation_templates_list_view), "Handover\n3");
        DocumentationTemplateActivity form = show(templates);

        // The form is the server's web page, opened as a draft in the group it was picked from.
        WebView page = form.findViewById(R.id.documentation_template_web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(server.baseURL().replace("api/", "") + "pages/document_templates/702?job_order=201&location=Checklists&draft=true", url);

        // Robolectric runs no script: the test posts the form as the page does, then calls the bridge
        // as the page of the server's answer does.
        assertTrue(load(url, null).contains("name=\"question_3\""));
        Matcher done = Pattern.compile("documentationDone\\(JSON.stringify\\((.*)\\)\\);")
                .matcher(load(url, "question_1=Yes&question_2=&question_3=Keys+handed+over&pending=false"));
        assertTrue(done.find());
        Object bridge = shadowOf(page).getJavascriptInterface("PrinerexMobileCallbacks");
        ReflectionHelpers.callInstanceMethod(bridge, "documentationDone", ClassParameter.from(String.class, done.group(1)));
        settle();

        assertTrue(form.isFinishing());
        assertTrue(rowText(ShadowToast.getLatestToast().getView()).contains("saved"));
        // The saved form closes the template list too.
        shadowOf(templates).receiveResult(shadowOf(templates).getNextStartedActivityForResult().intent,
                shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(templates.isFinishing());

        // The server lists it among the job order's documentations.
        String shown = rows((ListView) documentations(jobOrder).findViewById(R.id.action_list_view_list_view));
        assertTrue(shown, shown.contains("Handover|"));
    }

    @Test
    public void submittedDocumentationsAreListedAndOpened() throws Exception {
        JobOrderDocumentationsActivity documentations = documentations(openJobOrder("Kitchen renovation"));
        ListView list = documentations.findViewById(R.id.action_list_view_list_view);
        String shown = rows(list);
        assertTrue(shown, shown.contains("CHECKLISTS|") && shown.contains("Safety round|"));
        tapRow(documentations, list, "Safety round");
        Intent opened = shadowOf(documentations).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(server.baseURL().replace("api/", "") + "files/seed/safety-round.txt", opened.getDataString());
    }

    /** Opens the job order's documentations. The section title and its item read the same: the item is the later row. */
    private static JobOrderDocumentationsActivity documentations(JobOrderActivity jobOrder) throws Exception {
        back(jobOrder);
        ListView items = jobOrder.findViewById(R.id.job_order_list_view);
        int item = -1;
        for (int i = 0; i < items.getAdapter().getCount(); i++)
            if (rowText(items.getAdapter().getView(i, null, items)).equals("Documentation\n"))
                item = i;
        items.performItemClick(null, item, items.getAdapter().getItemId(item));
        return show(jobOrder);
    }
}
