/*
 * Lists the documentation templates available for one job order and opens a chosen template, or a
 * pending documentation, in DocumentationTemplateActivity. onCreate reads the JobOrderDescriptor
 * extra and binds the injected sub-provider to that job order; onResume and provider state events
 * go through processProviderState, which either starts a DocumentationTemplateStructureTransaction
 * or drives the LoadingLayout. Each transacted result becomes templateStructure, which creates the
 * first fragment (a groups list or a flat template list) or refreshes the one already shown. The
 * fragments report back through the two listener interfaces to set the title, stack a group's
 * templates, or launch the template screen, and an OK result from that screen finishes this
 * activity.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.documentation.DocumentationTemplateGroup;
import se.prinerex.android.prinerex.data.documentation.DocumentationTemplateStructure;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.data.transaction.DocumentationTemplateStructureTransaction;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.fragment.DocumentationTemplateGroupsFragment;
import se.prinerex.android.prinerex.fragment.DocumentationTemplatesFragment;
import se.prinerex.android.prinerex.provider.ISubDataProvider;
import se.prinerex.android.prinerex.provider.SubProviderStateChangedEvent;
import se.prinerex.android.prinerex.provider.SubProviderTransactedEvent;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.util.Utilities;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

public class JobOrderDocumentationTemplatesActivity extends AbstractActivity implements DocumentationTemplateGroupsFragment.IDocumentationTemplateGroupsListener, DocumentationTemplatesFragment.IDocumentationTemplatesListener {


    public static final  String JOB_ORDER_DESCRIPTOR_EXTRA_KEY          = "jobOrderDescriptor";
    /**
     * Request code that onActivityResult matches to recognise results coming back from
     * DocumentationTemplateActivity.
     */
    private static final int    DOCUMENTATION_TEMPLATE_REQUEST_CODE     = 20002;


    @Inject
    ISubDataProvider<DocumentationTemplate> provider;

    private JobOrderDescriptor                  jobOrderDescriptor;
    private LoadingLayout                       loadingLayout;

    /**
     * Last structure received from the provider; it stays null until the first result, which is
     * how processProviderState and onReturn tell whether anything has loaded yet.
     */
    private DocumentationTemplateStructure      templateStructure;


    // region Lifecycle Methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectorHolder.getInstance().getInjector().inject(this);
        setContentView(R.layout.activity_job_order_documentation_templates);

        loadingLayout = (LoadingLayout) findViewById(R.id.job_order_documentation_loading_layout);
        loadingLayout.setLucalization(l);

        jobOrderDescriptor = getIntent().getParcelableExtra(JOB_ORDER_DESCRIPTOR_EXTRA_KEY);
        if (jobOrderDescriptor == null) {
            throw new IllegalArgumentException("Found no job order descriptor for the JOB_ORDER_DESCRIPTOR_EXTRA_KEY (" + JOB_ORDER_DESCRIPTOR_EXTRA_KEY + ')');
        }

        setupActionBar(L.documentation_templates_title);

        // Binds the provider to this job order; fetches are started later from
        // processProviderState, onReturn or a retry, and onDestroy ends the binding with teardown.
        provider.setup(jobOrderDescriptor.getJobOrderID());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reads the provider's state directly instead of waiting for an event, so an idle provider
        // with nothing loaded yet starts the initial fetch here.
        processProviderState(provider.getState());
    }

    @Override
    protected void onReturn() {
        super.onReturn();
        // With templates already shown, returning here refetches to refresh them; with no
        // structure yet the first fetch is left to processProviderState.
        if (templateStructure != null) {
            fetchDocumentationTemplates();
        }
    }

    // endregion

    // region Data Retrieval

    @Subscribe
    public void onSubProviderStateChangedEvent(SubProviderStateChangedEvent event) {
        // Events whose sender is not this activity's provider are dropped, so another provider's
        // state cannot drive this loading view.
        if (!event.wasSentBy(provider)) return;
        processProviderState(event.getState());
    }

    /**
     * STATE_NONE starts a fetch only while nothing is loaded, so repeated state events do not
     * refetch. The STATE_FAILED_* states only replace the loading view while it is still loading, which keeps
     * content that is already shown.
     */
    private void processProviderState(int state) {
        switch (state) {
            case ISubDataProvider.STATE_NONE:
                if (templateStructure == null) {
                    fetchDocumentationTemplates();
                }
                break;
            case ISubDataProvider.STATE_FETCHING_REMOTE_DATA:
                loadingLayout.load();
                break;
            case ISubDataProvider.STATE_FAILED_REMOTE_FETCH_UNKNOWN_ERROR:
                if (loadingLayout.isLoading()) {
                    loadingLayout.encounteredError(createRetryHandler());
                }
                break;
            case ISubDataProvider.STATE_FAILED_REMOTE_FETCH_NO_CONNECTION:
                if (loadingLayout.isLoading()) {
                    loadingLayout.encounteredNetworkError(createRetryHandler());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The loading layout calls retry from its error view; each retry sends a fresh transaction for
     * the same job order.
     */
    private ILoadingRetryHandler createRetryHandler() {
        return new ILoadingRetryHandler() {

            @Override
            public void retry() {
                fetchDocumentationTemplates();
            }

        };
    }

    private void fetchDocumentationTemplates() {

        long jobOrderID = jobOrderDescriptor.getJobOrderID();

        // A new transaction per fetch, keyed only by the job order ID; the result arrives later as
        // a SubProviderTransactedEvent rather than as a return value of provide.
        DocumentationTemplateStructureTransaction transaction = new DocumentationTemplateStructureTransaction(jobOrderID);
        provider.provide(transaction);
    }

    @Subscribe
    public void onSubProviderTransactedEvent(SubProviderTransactedEvent event) {
        if (!event.wasSentBy(provider)) return;
        // The result is cast to DocumentationTemplateStructure, matching the only transaction type
        // this activity submits to its provider.
        setDocumentationTemplateStructure((DocumentationTemplateStructure) event.getResult());
    }

    private void setDocumentationTemplateStructure(DocumentationTemplateStructure structure) {

        // An equal structure returns early, so a refetch that brings back the same data leaves the
        // fragments as they are.
        if (Utilities.safeEquals(templateStructure, structure)) return;

        templateStructure = structure;

        updateTemplates();

        // Only ends the loading view while it is active, since refreshes after the first load can
        // arrive with the list already on screen.
        if (loadingLayout.isLoading()) {
            loadingLayout.finishedLoading();
        }
    }

    private void updateTemplates() {

        FragmentManager manager = getSupportFragmentManager();
        // The fragment currently in the container decides how the new structure is applied: none
        // yet means create one, otherwise refresh the one found.
        Fragment fragment = manager.findFragmentById(R.id.job_order_documentation_templates_fragment_container);

        if (fragment == null) {

            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.job_order_documentation_templates_fragment_container, createFragment());
            // commitNow adds the fragment synchronously, so a result arriving right after finds it
            // through findFragmentById instead of adding a second one.
            transaction.commitNow();

        } else {

            // For a structure that is not grouped only a flat templates fragment is refreshed; a
            // groups fragment in the container is left as it is.
            if (templateStructure.getType() != DocumentationTemplateStructure.TEMPLATE_STRUCTURE_TYPE_GROUPED) {

                if (fragment instanceof DocumentationTemplatesFragment) {
                    ((DocumentationTemplatesFragment)fragment).setDocumentationTemplateStructure(templateStructure);
                }

            } else {

                if (fragment instanceof DocumentationTemplateGroupsFragment) {

                    DocumentationTemplateGroupsFragment groupsFragment = (DocumentationTemplateGroupsFragment) fragment;
                    groupsFragment.setTemplateGroups(templateStructure.getTemplateGroups());

                } else if (fragment instanceof DocumentationTemplatesFragment) {

                    DocumentationTemplatesFragment templatesFragment = (DocumentationTemplatesFragment) fragment;

                    // A templates fragment shown within a grouped structure holds one group, which
                    // is refreshed by finding the group with the same name in the new structure,
                    // e.g. a shown group named "Safety" is replaced by the new "Safety" group
                    // object; with no match, or no group on the fragment, it keeps its old data.
                    DocumentationTemplateGroup shownTemplateGroup = templatesFragment.getTemplateGroup();

                    if (shownTemplateGroup != null) {

                        String shownTemplateGroupName = shownTemplateGroup.getName();

                        List<DocumentationTemplateGroup> templateGroups = templateStructure.getTemplateGroups();

                        for (DocumentationTemplateGroup templateGroup : templateGroups) {

                            // The shown group's name must not be null here, since equals is called
                            // on it; the loop stops at the first group with that name.
                            if (shownTemplateGroupName.equals(templateGroup.getName())) {
                                templatesFragment.setTemplateGroup(templateGroup);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    private Fragment createFragment() {

        Fragment fragment;

        // TEMPLATE_STRUCTURE_TYPE_GROUPED gets the groups list and any other type the flat template list, the same split
        // updateTemplates uses.
        if (templateStructure.getType() != DocumentationTemplateStructure.TEMPLATE_STRUCTURE_TYPE_GROUPED) {
            fragment = DocumentationTemplatesFragment.newInstance(templateStructure);

        } else {
            fragment = DocumentationTemplateGroupsFragment.newInstance(templateStructure);
        }

        return fragment;
    }

    // endregion

    // region Presentation

    @Override
    public void showingTemplateGroups(DocumentationTemplateGroupsFragment fragment) {
        // The groups list always shows the fixed groups title; the templates view sets its own
        // title in showingTemplates.
        updateTitle(L.documentation_templates_groups_title);
    }

    @Override
    public void selectedTemplateGroup(DocumentationTemplateGroupsFragment fragment, DocumentationTemplateGroup templateGroup) {

        // The chosen group's templates open as a new fragment, handed to stackFragment together
        // with the groups fragment it covers.
        DocumentationTemplatesFragment documentationTemplatesFragment = DocumentationTemplatesFragment.newInstance(templateGroup);

        stackFragment(fragment, documentationTemplatesFragment);
    }

    @Override
    public void showingTemplates(DocumentationTemplatesFragment fragment) {

        DocumentationTemplateGroup templateGroup = fragment.getTemplateGroup();
        // Falls back to the generic templates title when the fragment shows no group or
        // StringUtilities.hasContent rejects the group name.
        String title = templateGroup != null ? templateGroup.getName() : null;

        if (!StringUtilities.hasContent(title)) {
            updateTitle(L.documentation_templates_title);
        } else {
            updateTitle(title);
        }
    }

    @Override
    public void selectedTemplate(DocumentationTemplatesFragment fragment, DocumentationTemplate documentationTemplate) {

        Intent intent = new Intent(this, DocumentationTemplateActivity.class);
        // These extra keys are plain literals that DocumentationTemplateActivity must read under
        // the same names; the group name is added only when the templates belong to a group.
        intent.putExtra("documentationTemplate", documentationTemplate);

        DocumentationTemplateGroup templateGroup = fragment.getTemplateGroup();
        if (templateGroup != null) {
            intent.putExtra("documentationTemplateGroupName", templateGroup.getName());
        }

        startActivityForResult(intent, DOCUMENTATION_TEMPLATE_REQUEST_CODE);
    }

    @Override
    public void selectedPendingDocumentation(DocumentationTemplatesFragment fragment, Documentation documenation) {

        Intent intent = new Intent(this, DocumentationTemplateActivity.class);
        // Same launch as selectedTemplate, but passes an existing Documentation under
        // pendingDocumentation in place of a template.
        intent.putExtra("pendingDocumentation", documenation);

        DocumentationTemplateGroup templateGroup = fragment.getTemplateGroup();
        if (templateGroup != null) {
            intent.putExtra("documentationTemplateGroupName", templateGroup.getName());
        }

        startActivityForResult(intent, DOCUMENTATION_TEMPLATE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case DOCUMENTATION_TEMPLATE_REQUEST_CODE:

                // Any result other than RESULT_OK, such as RESULT_CANCELED from leaving with back,
                // keeps this list open so another template can be picked; RESULT_OK closes it.
                if (resultCode != RESULT_OK) break;

                finish();
                break;
        }
    }

    // endregion

    // region Memory Management

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the provider binding made in onCreate, giving each activity instance one setup and
        // teardown pair.
        provider.teardown();
    }

    // endregion
}
