/*
 * Shows a list of documentation templates, taken either from one template group or from a flat
 * template list, with pending documentations in a separate section ahead of them when there are
 * any. One of the newInstance factories stores the data in the arguments, and onCreate reads it
 * back into fields. onCreateView wraps an adapter built from those fields in a substitutable
 * decorator, so later data changes can swap the inner adapter. Clicks are sorted by item type and
 * forwarded to the IDocumentationTemplatesListener returned by getListener. setTemplateGroup and
 * updateData replace the data and rebuild the adapter, so they rely on onCreateView having already
 * set listView and listAdapter.
 */
package se.prinerex.android.prinerex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.AbstractListAdapter;
import se.prinerex.android.prinerex.adapter.DocumentationTemplateGroupEntryListAdapter;
import se.prinerex.android.prinerex.adapter.DocumentationTemplateListAdapter;
import se.prinerex.android.prinerex.adapter.DocumentationTemplateSeparatorListAdapter;
import se.prinerex.android.prinerex.adapter.PendingDocumentationListAdapter;
import se.prinerex.android.prinerex.adapter.SectionedListAdapter;
import se.prinerex.android.prinerex.adapter.SubstitutableListAdapterDecorator;
import se.prinerex.android.prinerex.data.documentation.DocumentationTemplateGroup;
import se.prinerex.android.prinerex.data.documentation.DocumentationTemplateGroupEntry;
import se.prinerex.android.prinerex.data.documentation.DocumentationTemplateStructure;
import se.prinerex.android.prinerex.data.model.Documentation;
import se.prinerex.android.prinerex.data.model.DocumentationTemplate;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.util.CollectionUtilities;

public class DocumentationTemplatesFragment extends AbstractFragment {
	/**
	 * Argument keys; the group key's presence tells onCreate which of the two factory forms was
	 * used.
	 */
	public static final String DOCUMENTATION_TEMPLATE_GROUP_KEY = "templateGroup";
	public static final String DOCUMENTATION_TEMPLATES_KEY = "templates";
	public static final String PENDING_DOCUMENTATIONS_TEMPLATES_KEY = "pendingDocumentations";

	/**
	 * When non-null this wins over templates in createAdapter; updateData resets it to null.
	 */
	private DocumentationTemplateGroup templateGroup;
	/**
	 * Left unset when the fragment is built from a group, so the getter can return null in that
	 * case.
	 */
	private List<DocumentationTemplate> templates;
	private List<Documentation> pendingDocumentations;
	private ListView listView;
	/**
	 * Kept for the fragment's lifetime; only its inner adapter is replaced on updates.
	 */
	private SubstitutableListAdapterDecorator listAdapter;

	public static DocumentationTemplatesFragment newInstance(DocumentationTemplateGroup group) {
		DocumentationTemplatesFragment fragment = new DocumentationTemplatesFragment();
		Bundle args = new Bundle();
		// The group goes in as a single parcelable, and its pending documentations are read from
		// it in onCreate.
		args.putParcelable(DOCUMENTATION_TEMPLATE_GROUP_KEY, group);
		fragment.setArguments(args);

		return fragment;
	}

	public static DocumentationTemplatesFragment newInstance(DocumentationTemplateStructure templateStructure) {
		return newInstance(templateStructure.getTemplates(), templateStructure.getPendingDocumentations());
	}

	public static DocumentationTemplatesFragment newInstance(List<DocumentationTemplate> templates, List<Documentation> pendingDocumentations) {
		DocumentationTemplatesFragment fragment = new DocumentationTemplatesFragment();
		Bundle args = new Bundle();
		// Null lists are stored as empty arrays, so onCreate finds an array under both keys for
		// this form.
		args.putParcelableArray(DOCUMENTATION_TEMPLATES_KEY, templates != null ? templates.toArray(new DocumentationTemplate[templates.size()]) : new DocumentationTemplate[0]);
		args.putParcelableArray(PENDING_DOCUMENTATIONS_TEMPLATES_KEY, pendingDocumentations != null ? pendingDocumentations.toArray(new Documentation[pendingDocumentations.size()]) : new Documentation[0]);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		InjectorHolder.getInstance().getInjector().inject(this);
		Bundle args = getArguments(this);
		// Group form: only the group and its pending documentations are set here, and templates
		// stays untouched.
		if(args.containsKey(DOCUMENTATION_TEMPLATE_GROUP_KEY)) {
			templateGroup = args.getParcelable(DOCUMENTATION_TEMPLATE_GROUP_KEY);
			if(templateGroup == null) {
				throw new IllegalArgumentException("Found no template group for the DOCUMENTATION_TEMPLATE_GROUP_KEY (" + DOCUMENTATION_TEMPLATE_GROUP_KEY + ")");
			}

			pendingDocumentations = templateGroup.getPendingDocumentations();
		} else {
			// getParcelableArray returns a Parcelable[], which cannot be cast to a
			// DocumentationTemplate[], so the elements are copied into a typed array.
			// System.arraycopy checks each element and throws ArrayStoreException on any other
			// type.
			Parcelable[] parcelableTemplates = args.getParcelableArray(DOCUMENTATION_TEMPLATES_KEY);
			DocumentationTemplate[] templates = null;
			if(parcelableTemplates != null) {
				templates = new DocumentationTemplate[parcelableTemplates.length];
				System.arraycopy(parcelableTemplates, 0, templates, 0, parcelableTemplates.length);

				// Arrays.asList gives a fixed-size list backed by the copied array.
				this.templates = Arrays.asList(templates);
			}

			// The local array is still null only when no array was stored under the key.
			if(templates == null) {
				this.templates = Collections.emptyList();
			}

			Parcelable[] parcelablePendingDocumentations = args.getParcelableArray(PENDING_DOCUMENTATIONS_TEMPLATES_KEY);
			if(parcelablePendingDocumentations != null) {
				Documentation[] pendingDocumentations = new Documentation[parcelablePendingDocumentations.length];
				System.arraycopy(parcelablePendingDocumentations, 0, pendingDocumentations, 0, parcelablePendingDocumentations.length);

				this.pendingDocumentations = Arrays.asList(pendingDocumentations);
			} else {
				this.pendingDocumentations = Collections.emptyList();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_documentation_templates, container, false);

		listView = (ListView) rootView.findViewById(R.id.documentation_templates_list_view);
		listAdapter = new SubstitutableListAdapterDecorator(createAdapter());
		listView.setAdapter(listAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// The item comes from whichever adapter is current, so it can be a pending
				// documentation, a template, a group entry, or a row from the separator adapter.
				clickedObject(adapterView.getItemAtPosition(i));
			}
		});

		return rootView;
	}

	/**
	 * Dispatches on runtime type; null and any other type, such as separator rows, are ignored.
	 */
	private void clickedObject(Object object) {
		if(object == null) {
			return;
		}

		if(object instanceof DocumentationTemplate) {
			clickedTemplate((DocumentationTemplate) object);
		} else if(object instanceof Documentation) {
			clickedPendingDocumentation((Documentation) object);
		} else if(object instanceof DocumentationTemplateGroupEntry) {
			// Group entries wrap a template, and the listener receives the template rather than
			// the entry.
			clickedTemplate(((DocumentationTemplateGroupEntry) object).getTemplate());
		}
	}

	private void clickedTemplate(DocumentationTemplate template) {
		// With no listener the click is dropped silently; the same applies to the
		// pending-documentation case below.
		IDocumentationTemplatesListener listener = getListener(IDocumentationTemplatesListener.class);
		if(listener != null) {
			listener.selectedTemplate(this, template);
		}
	}

	private void clickedPendingDocumentation(Documentation documentation) {
		IDocumentationTemplatesListener listener = getListener(IDocumentationTemplatesListener.class);
		if(listener != null) {
			listener.selectedPendingDocumentation(this, documentation);
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// Runs on every start, so the listener hears about the list each time the fragment becomes
		// visible again.
		IDocumentationTemplatesListener listener = getListener(IDocumentationTemplatesListener.class);
		if(listener != null) {
			listener.showingTemplates(this);
		}
	}

	/**
	 * The group must be non-null, since its pending documentations are read straight away; the old
	 * templates list is kept but ignored while a group is set.
	 */
	public void setTemplateGroup(DocumentationTemplateGroup templateGroup) {
		this.templateGroup = templateGroup;
		this.pendingDocumentations = templateGroup.getPendingDocumentations();

		updateListAdapter();
	}

	public void setDocumentationTemplateStructure(DocumentationTemplateStructure templateStructure) {
		updateData(templateStructure.getTemplates(), templateStructure.getPendingDocumentations());
	}

	/**
	 * Lists are stored as given, and clearing the group makes createAdapter build from the
	 * templates list.
	 */
	public void updateData(List<DocumentationTemplate> templates, List<Documentation> pendingDocumentations) {
		this.templates = templates;
		this.pendingDocumentations = pendingDocumentations;
		this.templateGroup = null;

		updateListAdapter();
	}

	private void updateListAdapter() {
		listAdapter.setListAdapter(createAdapter());
		// The same decorator is set on the ListView again so the list reloads from the new inner
		// adapter.
		listView.setAdapter(listAdapter);
	}

	private BaseAdapter createAdapter() {
		Context context = getContext();

		AbstractListAdapter mainAdapter;
		// A set group takes precedence: its own templates feed a group-entry adapter, and the
		// templates field is not read.
		if(templateGroup != null) {
			mainAdapter = new DocumentationTemplateGroupEntryListAdapter(context, templateGroup.getTemplates());
		} else {
			mainAdapter = new DocumentationTemplateListAdapter(context, templates);
		}

		BaseAdapter adapter;
		// With pending documentations, the result is a sectioned adapter with the pending section
		// first, then the templates, plus a separator adapter. For example, 2 pending and 5
		// templates give a pending section followed by a templates section. With none, the plain
		// main adapter is returned and no separator appears.
		if(CollectionUtilities.hasContent(pendingDocumentations)) {
			PendingDocumentationListAdapter pendingDocumentationListAdapter = new PendingDocumentationListAdapter(context, l, pendingDocumentations);
			adapter = new SectionedListAdapter(new ListAdapter[]{pendingDocumentationListAdapter, mainAdapter}, new DocumentationTemplateSeparatorListAdapter(context, l));

			return adapter;
		} else {
			return mainAdapter;
		}
	}

	public DocumentationTemplateGroup getTemplateGroup() {
		return templateGroup;
	}

	public List<DocumentationTemplate> getTemplates() {
		return templates;
	}

	public List<Documentation> getPendingDocumentations() {
		return pendingDocumentations;
	}

	/**
	 * Implemented by whatever getListener resolves; every callback passes this fragment so one
	 * listener can serve several instances.
	 */
	public interface IDocumentationTemplatesListener {
		void selectedTemplate(DocumentationTemplatesFragment fragment, DocumentationTemplate documentationTemplate);
		void selectedPendingDocumentation(DocumentationTemplatesFragment fragment, Documentation documentation);
		void showingTemplates(DocumentationTemplatesFragment fragment);
	}

}
