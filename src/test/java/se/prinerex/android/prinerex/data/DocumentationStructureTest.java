/*
 * Fetches one job order's documentation templates from the server, reads the stored structure back
 * through a transaction, and checks its group, its template completion states and its pending
 * documentation. A second fetch must leave a structure equal to the first, so stored data is
 * replaced, not added to. fetch enqueues the request and runs work(); stored enqueues the read and
 * finds its event in Results.
 */
package se.prinerex.android.prinerex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.squareup.otto.Subscribe;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import se.prinerex.android.prinerex.AppTestCase;
import se.prinerex.android.prinerex.Components;
import se.prinerex.android.prinerex.data.documentation.DocumentationTemplateGroup;
import se.prinerex.android.prinerex.data.documentation.DocumentationTemplateGroupEntry;
import se.prinerex.android.prinerex.data.documentation.DocumentationTemplateStructure;
import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.data.transaction.DocumentationTemplateStructureTransaction;
import se.prinerex.android.prinerex.remote.IRequestEnqueuer;
import se.prinerex.android.prinerex.remote.IRequestFactory;

/**
 * A job order's documentation templates as the server groups them, stored by the templates
 * request (templates, the structure holder and the pending answers) and read back by
 * DocumentationTemplateStructureTransaction from the organization database.
 */
public class DocumentationStructureTest extends AppTestCase {
    /**
     * The same job order id is used for the request and for the read-back, so both refer to the
     * same templates.
     */
    private static final long JOB_ORDER = 201;

    /**
     * Collects transacted events in arrival order until stored() takes them out.
     */
    public static class Results {
        final List<DataTransactedEvent<?>> transacted = new ArrayList<>();

        @Subscribe
        public void on(DataTransactedEvent<?> event) {
            transacted.add(event);
        }
    }

    private Results results;

    private void fetch() throws Exception {
        Components.get(IRequestEnqueuer.class).enqueueRequest(Components.get(IRequestFactory.class).createDocumentationTemplatesRequest(JOB_ORDER));
        work();
    }

    /**
     * The matching event is removed once found, so the second call after the re-fetch reads only
     * its own result. The method fails if the event shows a failure or if no event came.
     */
    private DocumentationTemplateStructure stored() throws Exception {
        DocumentationTemplateStructureTransaction transaction = new DocumentationTemplateStructureTransaction(JOB_ORDER);
        Components.get(IDataTransactionEnqueuer.class).enqueueTransaction(transaction);
        work();
        for (DataTransactedEvent<?> event : results.transacted)
            if (event.isEventForTransaction(transaction)) {
                results.transacted.remove(event);
                assertTrue("transacted", event.isSuccessful());
                return (DocumentationTemplateStructure) event.getResult();
            }
        throw new AssertionError("no result for " + transaction);
    }

    @Test
    public void serversGroupsAndPendingAnswersAreReadBackAndReplacedOnTheNextFetch() throws Exception {
        signIn("anna@example.com", "anna-secret");
        results = Components.subscribe(new Results());
        fetch();

        DocumentationTemplateStructure structure = stored();
        assertEquals(DocumentationTemplateStructure.TEMPLATE_STRUCTURE_TYPE_GROUPED, structure.getType());
        assertEquals(1, structure.getTemplateGroups().size());
        DocumentationTemplateGroup group = structure.getTemplateGroups().get(0);
        assertEquals("Checklists", group.getName());
        List<String> templates = new ArrayList<>();
        for (DocumentationTemplateGroupEntry entry : group.getTemplates())
            templates.add(entry.getTemplate().getName() + " " + entry.getCompletionState());
        assertEquals(List.of("Safety round 1", "Handover 2"), templates);
        List<Documentation> pending = group.getPendingDocumentations();
        assertEquals(1, pending.size());
        assertEquals("Handover", pending.get(0).getName());
        // The pending documentation counts one answered question.
        assertEquals(1, pending.get(0).getAnsweredQuestionCount());

        fetch();
        // Equality after the second fetch shows that groups, templates and pending answers were
        // replaced, with no duplicates left in the structure.
        assertEquals(structure, stored());
    }
}
