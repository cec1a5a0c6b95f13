/*
 * Lets the user choose a categorized type within one category. It offers either a picker activity,
 * opened by tapping a text view, or, in dynamic mode, a spinner when the category has fewer than
 * six types. The factory methods store every option in the arguments bundle, which onCreate reads
 * back; onCreateView then builds the views and binds an initial type. Binding only happens once
 * the injected auxiliary data handler has data, so earlier IDs or strings are kept as pending
 * values. In dynamic mode onResume asks the handler to prepare, and the finished-preparations
 * event reruns setup on the current view; changes reach the host through
 * ICategorizedTypeInputListener.
 */
package se.prinerex.android.prinerex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.activity.CategorizedTypePickingActivity;
import se.prinerex.android.prinerex.adapter.CategorizedTypeSpinnerAdapter;
import se.prinerex.android.prinerex.data.general.ICategorizedType;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.task.auxiliary.AuxiliaryDataHandlerFinishedPreparationsEvent;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class CategorizedTypeInputFragment extends AbstractFragment {

    public static final String INPUT_TYPE_KEY = "inputType";
    /**
     * In dynamic mode, a category with at least this many types uses the picker view instead of
     * the spinner: 6 types gives the picker, 5 gives the spinner.
     */
    private static final int TYPE_VIEW_TYPE_COUNT_THRESHOLD = 6;
    public static final int INPUT_TYPE_EXCLUSIVELY_PICKER = 1;
    public static final int INPUT_TYPE_DYNAMIC = 2;

    /**
     * Lets onActivityResult recognise the result coming back from the picker activity.
     */
    private static final int CATEGORIZED_TYPE_PICKING_REQUEST_CODE = 20201;

    public static final String CATEGORY_KEY = "category";
    public static final String INITIAL_TYPE_ID_KEY = "initialTypeID";
    public static final String DEFAULT_TYPE_ID_KEY = "defaultTypeID";
    public static final String EMBEDDED_KEY = "embedded";
    public static final String SECTION_TITLE_STRING_INDEX_KEY = "sectionTitleStringIndex";
    public static final String PLACEHOLDER_STRING_INDEX_KEY = "placeholderStringIndex";
    public static final String DISPLAY_SINGLE_TYPE_KEY = "displaySingleType";

    private int inputType;
    private int category;
    /**
     * Type ID to bind once data is available; it is read from the initial ID argument only on
     * fresh creation, and values of zero or below count as none.
     */
    private long pendingTypeID;
    private long defaultTypeID;
    private boolean embedded;
    private int sectionTitleStringIndex;
    private int placeholderStringIndex;
    /**
     * Text passed to bindType(String) before the text view existed; setupTypeView prefers it over
     * pendingTypeID.
     */
    private String pendingBoundTypeString;
    /**
     * Guards the one-time initial binding from pending values or the default; later setups only
     * rebind selectedType.
     */
    private boolean performedSetup;
    private boolean displaySingleType;
    private boolean locked;
    private TextView typeTextView;
    /**
     * Assigned only in dynamic spinner mode; while null, bindType and getSelectedType treat the
     * input as the text view.
     */
    private Spinner typeSpinner;
    /**
     * Saved in onSaveInstanceState and restored in onCreate; in spinner mode it follows the
     * spinner's selection.
     */
    private ICategorizedType selectedType;
    private static final String SELECTED_TYPE_KEY = "selectedType";

    @Inject
    IAuxiliaryDataHandler auxiliaryDataHandler;

    public static CategorizedTypeInputFragment newExclusivelyPickerInstance(int category, long initialTypeID, boolean embedded, int sectionTitleStringIndex,
                                                                            int placeholderStringIndex, boolean locked) {
        // A default ID of -1 makes getDefaultType fall back to the handler's category default.
        return newInstance(INPUT_TYPE_EXCLUSIVELY_PICKER, category, initialTypeID, -1, embedded, sectionTitleStringIndex, placeholderStringIndex, false, locked);
    }

    public static CategorizedTypeInputFragment newDynamicInstance(int category, long initialTypeID, long defaultTypeID, boolean embedded, int sectionTitleStringIndex,
                                                                  boolean displaySingleType, boolean locked) {
        return newInstance(INPUT_TYPE_DYNAMIC, category, initialTypeID, defaultTypeID, embedded, sectionTitleStringIndex, -1, displaySingleType, locked);
    }

    /**
     * Options travel in the arguments bundle so they survive recreation; "locked" uses a literal
     * key that onCreate reads with the same literal.
     */
    public static CategorizedTypeInputFragment newInstance(int inputType, int category, long initialTypeID, long defaultTypeID, boolean embedded, int sectionTitleStringIndex,
                                                           int placeholderStringIndex, boolean displaySingleType, boolean locked) {
        final CategorizedTypeInputFragment fragment = new CategorizedTypeInputFragment();
        final Bundle arguments = new Bundle();
        arguments.putInt(INPUT_TYPE_KEY, inputType);
        arguments.putInt(CATEGORY_KEY, category);
        arguments.putLong(INITIAL_TYPE_ID_KEY, initialTypeID);
        arguments.putLong(DEFAULT_TYPE_ID_KEY, defaultTypeID);
        arguments.putBoolean(EMBEDDED_KEY, embedded);
        arguments.putInt(SECTION_TITLE_STRING_INDEX_KEY, sectionTitleStringIndex);
        arguments.putInt(PLACEHOLDER_STRING_INDEX_KEY, placeholderStringIndex);
        arguments.putBoolean(DISPLAY_SINGLE_TYPE_KEY, displaySingleType);
        arguments.putBoolean("locked", locked);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before any use of auxiliaryDataHandler below.
        InjectorHolder.getInstance().getInjector().inject(this);

        final Bundle arguments = getArguments(this);

        inputType = arguments.getInt(INPUT_TYPE_KEY, -1);
        // A missing inputType reads as -1 and throws here; both factory methods pass 1 or 2.
        if (inputType <= 0) throw new IllegalArgumentException("Found no inputType for the INPUT_TYPE_KEY (" + INPUT_TYPE_KEY + ")");

        category = arguments.getInt(CATEGORY_KEY, -1);
        defaultTypeID = arguments.getLong(DEFAULT_TYPE_ID_KEY, -1);
        embedded = arguments.getBoolean(EMBEDDED_KEY, false);
        sectionTitleStringIndex = arguments.getInt(SECTION_TITLE_STRING_INDEX_KEY, -1);
        placeholderStringIndex = arguments.getInt(PLACEHOLDER_STRING_INDEX_KEY, -1);
        displaySingleType = arguments.getBoolean(DISPLAY_SINGLE_TYPE_KEY, false);
        locked = arguments.getBoolean("locked", false);

        // On recreation the saved selection is used and pendingTypeID stays 0, so the initial ID
        // cannot overwrite the user's earlier choice.
        if (savedInstanceState != null) {
            selectedType = savedInstanceState.getParcelable(SELECTED_TYPE_KEY);
        } else {
            pendingTypeID = arguments.getLong(INITIAL_TYPE_ID_KEY, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate((embedded) ? R.layout.fragment_categorized_type_input_embedded : R.layout.fragment_categorized_type_input, container, false);

        setupTypeView(rootView);

        return rootView;
    }

    /**
     * Builds the views for the mode, then binds in priority order: pending string, pending ID
     * above zero, saved selection, and finally the default type.
     */
    private void setupTypeView(View rootView) {
        switch (inputType) {
            case INPUT_TYPE_EXCLUSIVELY_PICKER:
                setupExclusivelyPickerTypeView(rootView);
                break;
            case INPUT_TYPE_DYNAMIC:
                setupDynamicTypeView(rootView);
        }

        // Without data nothing is bound; pending values wait for a later call of this method.
        if (!auxiliaryDataHandler.hasData()) return;

        if (!performedSetup) {
            if (pendingBoundTypeString != null) bindType(pendingBoundTypeString);
            else {
                if (pendingTypeID > 0) {
                    bindType(pendingTypeID);
                } else {
                    if (selectedType == null) bindType(getDefaultType());
                    else bindType(selectedType);
                }
            }
            // Clearing the pending values stops a later setup from binding them again.
            pendingBoundTypeString = null;
            pendingTypeID = 0;
            // In spinner mode, reporting is left to the spinner's item-selected listener;
            // otherwise the host is told of the initial type here.
            if (typeSpinner == null) notifySelectionChange();
            performedSetup = true;
        } else if (selectedType != null) bindType(selectedType);
    }

    private void setupExclusivelyPickerTypeView(View rootView) {
        // The embedded layout's title is not set by this branch.
        if (!embedded) ((TextView) rootView.findViewById(R.id.categorized_type_input_section_text_view)).setText(l.s(sectionTitleStringIndex));

        final View typeSpinner = rootView.findViewById(R.id.categorized_type_input_type_spinner);
        ViewUtilities.setVisibility(typeSpinner, View.GONE);

        final View typeView = rootView.findViewById(R.id.categorized_type_input_type_view);
        ViewUtilities.setVisibility(typeView, View.VISIBLE);
        setupPickerTypeView(typeView);
    }

    private void setupDynamicTypeView(View rootView) {
        // getView() may return null when the preparations event arrives, which is why this check
        // exists.
        if (rootView == null) return;

        if (!auxiliaryDataHandler.hasData()) return;

        final TextView sectionTitleTextView = (TextView) rootView.findViewById(R.id.categorized_type_input_section_text_view);
        final Spinner typeSpinner = (Spinner) rootView.findViewById(R.id.categorized_type_input_type_spinner);
        final View typeView = rootView.findViewById(R.id.categorized_type_input_type_view);

        // Single-type categories are either hidden or shown with a disabled spinner, depending on
        // displaySingleType.
        boolean hasSingleType = !auxiliaryDataHandler.hasMultipleTypes(category);

        // With one type and displaySingleType false, the title, spinner and type view are all
        // hidden.
        if (!auxiliaryDataHandler.hasData() || (hasSingleType && !displaySingleType)) {
            if (!embedded) ViewUtilities.setVisibility(sectionTitleTextView, View.GONE);
            ViewUtilities.setVisibility(typeSpinner, View.GONE);
            ViewUtilities.setVisibility(typeView, View.GONE);
        } else {
            ViewUtilities.setVisibility(sectionTitleTextView, View.VISIBLE);

            if (!embedded) {
                sectionTitleTextView.setText(l.s(sectionTitleStringIndex));
            }

            final List<ICategorizedType> types = auxiliaryDataHandler.getTypes(category);

            boolean pickerMode = types.size() >= TYPE_VIEW_TYPE_COUNT_THRESHOLD;

            if (pickerMode) {
                ViewUtilities.setVisibility(typeView, View.VISIBLE);
                ViewUtilities.setVisibility(typeSpinner, View.GONE);
                setupPickerTypeView(typeView);
            } else {
                // Storing the spinner in the field switches bindType and getSelectedType over to
                // spinner behaviour.
                CategorizedTypeInputFragment.this.typeSpinner = typeSpinner;
                ViewUtilities.setVisibility(typeSpinner, View.VISIBLE);
                ViewUtilities.setVisibility(typeView, View.GONE);
                typeSpinner.setAdapter(new CategorizedTypeSpinnerAdapter(getContext(), types));
                typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        processTypeSpinnerChange();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {}
                });
                
                // A locked input or a single-type category leaves the spinner visible but not
                // changeable.
                if (locked || hasSingleType) {
                    typeSpinner.setEnabled(false);
                }
            }
        }
    }

    private void setupPickerTypeView(View view) {
        typeTextView = (TextView) view.findViewById(R.id.categorized_type_input_type_text_view);
        
        // Only the exclusive picker has a placeholder; the dynamic factory passes -1.
        if (inputType == INPUT_TYPE_EXCLUSIVELY_PICKER) typeTextView.setHint(l.s(placeholderStringIndex));
        
        // When locked, no click listener is set, so the picker activity cannot be opened.
        if (locked) {
            view.setClickable(false);
        } else {
            view.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View clickedButton) {
                    presentTypePicker();
                }
            });
        }
    }

    /**
     * Used for picker results: binds the chosen type, then notifies the host.
     */
    private void setType(ICategorizedType type) {
        bindType(type);
        notifySelectionChange();
    }

    /**
     * Before data exists the ID is only remembered; afterwards it is resolved through the handler,
     * and -1 marks it consumed, since setupTypeView only binds IDs above zero.
     */
    public void bindType(long typeID) {
        if (!auxiliaryDataHandler.hasData()) {
            pendingTypeID = typeID;
            return;
        }
        
        pendingTypeID = -1;
        bindType(auxiliaryDataHandler.getType(category, typeID));
    }
    
    /**
     * Without data, a null list is passed on, which matters only in spinner mode; text mode needs
     * just the type.
     */
    public void bindType(ICategorizedType type) {
        if (!auxiliaryDataHandler.hasData()) {
            bindType(null, type);
            return;
        }
        bindType(auxiliaryDataHandler.getTypes(category), type);
    }

    /**
     * A null type leaves everything unchanged. In spinner mode the type's list position is
     * selected without animation, and a type not in the list leaves the selection as it was.
     * Otherwise the type is stored and its name shown.
     */
    private void bindType(List<ICategorizedType> types, ICategorizedType type) {
        if (type == null) return;

        if (typeSpinner != null) {
            int position = CollectionUtilities.nullSafeIndexOf(types, type);

            if (position >= 0) typeSpinner.setSelection(position, false);
        } else {
            selectedType = type;

            if (typeTextView != null) typeTextView.setText(type.getName());
        }
    }

    /**
     * Shows free text without touching selectedType; if called before the text view exists, the
     * text is kept for setupTypeView.
     */
    public void bindType(String typeString) {
        if (typeTextView == null) {
            pendingBoundTypeString = typeString;
            return;
        }
        typeTextView.setText(typeString);
    }
    
    private void presentTypePicker() {
        final Context context = getContext();

        // No context means the fragment is not attached, so no activity is started.
        if (context == null) return;

        final Intent intent = new Intent(context, CategorizedTypePickingActivity.class);
        intent.putExtra(CATEGORY_KEY, category);
        
        startActivityForResult(intent, CATEGORIZED_TYPE_PICKING_REQUEST_CODE);
    }
    
    /**
     * Spinner callback path: reads the current item into selectedType and reports it.
     */
    private void processTypeSpinnerChange() {
        selectedType = getSelectedType();
        notifySelectionChange();
    }

    private void notifySelectionChange() {
        // Nothing is reported until a type has been chosen or bound.
        if (selectedType == null) return;

        final ICategorizedTypeInputListener listener = getListener(ICategorizedTypeInputListener.class);
        if (listener != null) {
            listener.typeChanged(this, selectedType);
        }
    }

    private ICategorizedType getSelectedType() {
        if (!auxiliaryDataHandler.hasData()) return null;
        
        // If the category has a single type, or there is no spinner, the default type is returned
        // instead of a spinner item.
        if (auxiliaryDataHandler.hasMultipleTypes(category) && typeSpinner != null) {
            Object selectedItem = typeSpinner.getSelectedItem();
            return (selectedItem == null) ? null : (ICategorizedType) selectedItem;
        } else {
            return getDefaultType();
        }
    }
    
    /**
     * A default ID of -1 means none was given, so the category's own default is used.
     */
    private ICategorizedType getDefaultType() {
        if (defaultTypeID != -1) {
            return auxiliaryDataHandler.getType(category, defaultTypeID);
        } else {
            return auxiliaryDataHandler.getDefaultType(category);
        }
    }

    public boolean hasMultipleTypes() {
        return auxiliaryDataHandler.hasMultipleTypes(category);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only dynamic mode prepares data on resume; the exclusive picker binds only if the
        // handler already has data.
        if (inputType == INPUT_TYPE_DYNAMIC) auxiliaryDataHandler.prepare();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, so a recreated fragment rebinds the same type.
        outState.putParcelable(SELECTED_TYPE_KEY, selectedType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current selection unchanged.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case CATEGORIZED_TYPE_PICKING_REQUEST_CODE:
                // The picker is expected to return the chosen type as a parcelable under
                // "categorizedType".
                setType((ICategorizedType) data.getParcelableExtra("categorizedType"));

                break;
        }
    }

    @Subscribe
    public void onAuxiliaryDataHandlerFinishedPreparationsEvent(AuxiliaryDataHandlerFinishedPreparationsEvent event) {
        // Rebuilds and binds now that data is ready; setupDynamicTypeView tolerates a null view.
        if (inputType == INPUT_TYPE_DYNAMIC) setupTypeView(getView());
    }

    /**
     * Implemented by the host and fetched through getListener whenever the selection is reported.
     */
    public interface ICategorizedTypeInputListener {
        void typeChanged(CategorizedTypeInputFragment fragment, ICategorizedType type);
    }
}
