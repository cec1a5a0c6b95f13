/*
 * Lists documentation template groups and reports taps and visibility to an
 * IDocumentationTemplateGroupsListener. The groups travel in the arguments as a Parcelable array.
 * onCreate turns them back into a List, and onCreateView hands that list to
 * DocumentationTemplateGroupListAdapter. setTemplateGroups replaces the list later, updating the
 * adapter once the view exists.
 */
package se.prinerex.android.prinerex.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.DocumentationTemplateGroupListAdapter;
import se.prinerex.android.prinerex.data.documentation.DocumentationTemplateGroup;
import se.prinerex.android.prinerex.data.documentation.DocumentationTemplateStructure;
import se.prinerex.android.prinerex.foundation.AbstractFragment;

public class DocumentationTemplateGroupsFragment extends AbstractFragment {

    public static final String DOCUMENTATION_TEMPLATE_GROUPS_KEY = "templateGroups";

    /**
     * The structure itself is dereferenced, so it must not be null; only its group list may be.
     */
    public static DocumentationTemplateGroupsFragment newInstance(DocumentationTemplateStructure documentationTemplateStructure) {
        return newInstance(documentationTemplateStructure.getTemplateGroups());
    }

    public static DocumentationTemplateGroupsFragment newInstance(List<DocumentationTemplateGroup> templateGroups) {
        DocumentationTemplateGroupsFragment fragment = new DocumentationTemplateGroupsFragment();
        Bundle arguments = new Bundle();
        // A null list is stored as an empty array, so onCreate ends up with an empty list rather
        // than null.
        DocumentationTemplateGroup[] groupsArray = (templateGroups != null ? templateGroups.toArray(new DocumentationTemplateGroup[templateGroups.size()]) : new DocumentationTemplateGroup[0]);
        arguments.putParcelableArray(DOCUMENTATION_TEMPLATE_GROUPS_KEY, groupsArray);
        fragment.setArguments(arguments);
        return fragment;
    }

    private DocumentationTemplateGroupListAdapter listAdapter;

    private ListView listView;
    private List<DocumentationTemplateGroup> groups;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectorHolder.getInstance().getInjector().inject(this);
        Bundle args = AbstractFragment.getArguments(this);
        // onCreate always rebuilds the list from the arguments, so a recreated fragment shows the
        // groups it was created with.
        Parcelable[] parcelables = args.getParcelableArray(DOCUMENTATION_TEMPLATE_GROUPS_KEY);
        if(parcelables != null) {
            DocumentationTemplateGroup[] groupsArray = new DocumentationTemplateGroup[parcelables.length];
            // getParcelableArray yields a Parcelable[], which cannot be cast to a group array. The
            // element-wise copy stores each item as a group and throws ArrayStoreException if one
            // is not.
            System.arraycopy(parcelables, 0, groupsArray, 0, parcelables.length);
            // Arrays.asList gives a fixed-size list backed by the copied array.
            this.groups = Arrays.asList(groupsArray);
        } else {
            groups = Collections.emptyList();
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_documentation_template_groups, container, false);

        listView = (ListView)view.findViewById(R.id.documentation_template_groups_list_view);
        listAdapter = new DocumentationTemplateGroupListAdapter(getContext(), groups);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The cast relies on the adapter's getItem returning the group at that position.
                DocumentationTemplateGroup group = (DocumentationTemplateGroup)adapterView.getItemAtPosition(position);
                clickedGroup(group);
            }
        });

        return view;
    }

    private void clickedGroup(DocumentationTemplateGroup group) {
        IDocumentationTemplateGroupsListener listener = getListener(IDocumentationTemplateGroupsListener.class);
        if(listener == null) return;
        listener.selectedTemplateGroup(this, group);
    }

    @Override
    public void onStart() {
        super.onStart();
        IDocumentationTemplateGroupsListener listener = getListener(IDocumentationTemplateGroupsListener.class);
        // This runs on every start, not only the first, so the listener is told each time the list
        // becomes visible again.
        if(listener != null) listener.showingTemplateGroups(this);
    }

    public void setTemplateGroups(List<DocumentationTemplateGroup> documentationTemplateGroups) {
        // Before onCreateView there is no adapter yet, and the stored list is what the adapter is
        // later built from.
        this.groups = documentationTemplateGroups;
        if(listAdapter != null)
            listAdapter.setObjects(documentationTemplateGroups);
    }

    public List<DocumentationTemplateGroup> getTemplateGroups() {
        return groups;
    }

    public interface IDocumentationTemplateGroupsListener {
        public void showingTemplateGroups(final DocumentationTemplateGroupsFragment fragment);
        public void selectedTemplateGroup(final DocumentationTemplateGroupsFragment fragment, final DocumentationTemplateGroup templateGroup);
    }

}
