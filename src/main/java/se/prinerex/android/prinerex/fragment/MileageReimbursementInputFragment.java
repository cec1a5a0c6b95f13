/*
 * Edits one mileage reimbursement record in a MileageReimbursementData, which comes from saved
 * state or, failing that, from the arguments. It hosts a child fragment for the outlay type and,
 * when requested, one for day and job order. It also shows the description, driving distance and
 * from/to address fields. The child fragments call back into this class, which writes their
 * choices straight into the data. The text fields are copied back into the data only when bindData
 * runs. Distance and address edits notify the parent through inputChanged, set pushes a whole
 * MileageReimbursement into the data and the views, and onSaveInstanceState keeps the data across
 * recreation.
 */
package se.prinerex.android.prinerex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.general.ICategorizedType;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.mileage.MileageReimbursementData;
import se.prinerex.android.prinerex.data.model.MileageReimbursement;
import se.prinerex.android.prinerex.data.model.OutlayType;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.task.address.IAddressProvider;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.view.AddressAutoCompleter;
import se.prinerex.android.prinerex.view.Focuser;
import se.prinerex.android.prinerex.view.NumericalEditText;
import se.prinerex.android.prinerex.view.ViewHelper;
import se.prinerex.android.prinerex.view.ViewUtilities;

/**
 * Implements the general input and categorized type listener interfaces so that the child
 * fragments added in onCreate can report day, job order and type changes back to this fragment.
 */
public class MileageReimbursementInputFragment extends AbstractFragment implements IInputFragment, GeneralInputFragment.IGeneralInputListener, CategorizedTypeInputFragment.ICategorizedTypeInputListener {

    /**
     * The same key is used for the constructor arguments and for the saved instance state, so
     * onCreate can look in both places with one lookup key.
     */
    public static final String MILEAGE_REIMBURSEMENT_DATA_KEY = "mileageReimbursementData";

    public static final String MANAGE_FOCUS_KEY = "manageFocus";

    @Inject IRemoteContext remoteContext;

    @Inject IAuxiliaryDataHandler auxiliaryDataHandler;

    @Inject IAddressProvider addressProvider;

    /**
     * The record being edited. After onCreate returns it is never null, because onCreate throws
     * when neither source supplies one.
     */
    private MileageReimbursementData mileageReimbursementData;

    /**
     * True when day editing, job order editing or both were requested. It decides whether the
     * general input child is added in onCreate and whether its container stays visible in
     * onCreateView.
     */
    private boolean showGeneralInput;

    private boolean manageFocus;

    /**
     * When true, the description, distance and address fields are disabled and the flag is passed
     * on to both child fragments.
     */
    private boolean locked;

    private EditText descriptionEditText;

    /**
     * Assigned only in typeChanged. onCreateView hands whatever value the field holds at that
     * moment to the description setup.
     */
    private OutlayType outlayType;

    private NumericalEditText drivingDistanceEditText;

    private TextView addressesSectionTextView;

    private View addressesWrappingLayout;

    private AutoCompleteTextView fromAddressAutoCompleteTextView;

    private AddressAutoCompleter fromAddressAutoCompleter;

    private AutoCompleteTextView toAddressAutoCompleteTextView;

    private AddressAutoCompleter toAddressAutoCompleter;

    /**
     * A new random value is generated on every onCreate, including after recreation, and both
     * address auto-completers share it.
     */
    private String sessionIdentifier;

    /**
     * Packs every parameter into the arguments bundle. The show flags go under the
     * "allowDayEditing" and "allowJobOrderEditing" keys, which onCreate reads back with a default
     * of false.
     */
    public static MileageReimbursementInputFragment newInstance(MileageReimbursementData mileageReimbursementData, boolean showDay, boolean showJobOrder, boolean manageFocus, boolean locked) {
        MileageReimbursementInputFragment mileageReimbursementInputFragment = new MileageReimbursementInputFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(MILEAGE_REIMBURSEMENT_DATA_KEY, mileageReimbursementData);
        arguments.putBoolean("allowDayEditing", showDay);
        arguments.putBoolean("allowJobOrderEditing", showJobOrder);
        arguments.putBoolean(MANAGE_FOCUS_KEY, manageFocus);
        arguments.putBoolean("locked", locked);
        mileageReimbursementInputFragment.setArguments(arguments);
        return mileageReimbursementInputFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the child setup below, which calls remoteContext when general
        // input is shown.
        InjectorHolder.getInstance().getInjector().inject(this);

        // Saved state is checked before the arguments, so edits made before a configuration change
        // win over the original record.
        if (savedInstanceState != null) {
            mileageReimbursementData = savedInstanceState.getParcelable(MILEAGE_REIMBURSEMENT_DATA_KEY);
        }
        Bundle arguments = getArguments(this);
        if (mileageReimbursementData == null) {
            mileageReimbursementData = arguments.getParcelable(MILEAGE_REIMBURSEMENT_DATA_KEY);
        }
        if (mileageReimbursementData == null) {
            throw new IllegalArgumentException("Found no mileage reimbursement data for the MILEAGE_REIMBURSEMENT_DATA_KEY (" + MILEAGE_REIMBURSEMENT_DATA_KEY + ")");
        }

        boolean showDay = arguments.getBoolean("allowDayEditing", false);
        boolean showJobOrder = arguments.getBoolean("allowJobOrderEditing", false);
        showGeneralInput = showDay || showJobOrder;

        manageFocus = arguments.getBoolean(MANAGE_FOCUS_KEY, false);

        locked = arguments.getBoolean("locked", false);

        // A fresh identifier is drawn here, so a recreated fragment does not reuse the previous
        // session's value.
        sessionIdentifier = UUID.randomUUID().toString();

        FragmentManager fragmentManager = getChildFragmentManager();
        int fragmentCount = CollectionUtilities.nullSafeSize(fragmentManager.getFragments());
        // Children are only added when the child fragment manager holds none. After recreation the
        // restored children are reused instead of being added a second time.
        if (fragmentCount == 0) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (showGeneralInput) {
                IAwareness organizationAwareness = remoteContext.getOrganization().getGlobalAwareness();
                GeneralInputFragment generalInputFragment = GeneralInputFragment.newInstance(mileageReimbursementData.getDay(), mileageReimbursementData.getJobOrderDescriptor(), showDay, showJobOrder, organizationAwareness.isAwareOfMileages(), locked);
                fragmentTransaction.add(R.id.mileage_reimbursement_input_general_input_fragment_container, generalInputFragment);
            }
            // The type child is added in every case, unlike the general input child, and it
            // receives the record's current outlay type identifier.
            CategorizedTypeInputFragment categorizedTypeInputFragment = CategorizedTypeInputFragment.newDynamicInstance(OutlayType.MILEAGE_REIMBURSEMENT_CATEGORY, mileageReimbursementData.getOutlayTypeID(), -1L, false, L.mileageReimbursement_type_section, true, locked);
            fragmentTransaction.add(R.id.mileage_reimbursement_input_categorized_type_input_fragment_container, categorizedTypeInputFragment);
            // commitNow adds the children synchronously, so lookups through getFragment find them
            // as soon as onCreate returns.
            fragmentTransaction.commitNow();
        }
    }

    @Override
    public void changedDay(GeneralInputFragment generalInputFragment, DateTime day) {
        mileageReimbursementData.setDay(day);
    }

    @Override
    public void changedJobOrder(GeneralInputFragment generalInputFragment, JobOrderDescriptor jobOrderDescriptor) {
        mileageReimbursementData.setJobOrderDescriptor(jobOrderDescriptor);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View mileageReimbursementInputFragmentView = layoutInflater.inflate(R.layout.fragment_mileage_reimbursement_input, container, false);

        TextView descriptionSectionTitleTextView = mileageReimbursementInputFragmentView.findViewById(R.id.mileage_reimbursement_input_description_section_title_text_view);
        descriptionSectionTitleTextView.setText(l.s(L.mileageReimbursement_comment_section));

        descriptionEditText = mileageReimbursementInputFragmentView.findViewById(R.id.mileage_reimbursement_input_description_edit_text);
        descriptionEditText.setHint(l.s(L.mileageReimbursement_comment_placeholder));
        // At this point outlayType is whatever typeChanged last stored, and it is null if
        // typeChanged has not run yet.
        ViewHelper.setupReportingDescription(descriptionEditText, outlayType, l, L.mileageReimbursement_comment_placeholder);

        TextView drivingDistanceSectionTitleTextView = mileageReimbursementInputFragmentView.findViewById(R.id.mileage_reimbursement_driving_distance_section_title_text_view);
        drivingDistanceSectionTitleTextView.setText(l.s(L.mileageReimbursement_distance_section));

        TextView drivingDistanceTextView = ViewUtilities.extractListItemMimicTitleTextView(mileageReimbursementInputFragmentView, R.id.mileage_reimbursement_driving_distance_wrapping_view);
        drivingDistanceTextView.setText(l.s(L.mileageReimbursement_distance));

        drivingDistanceEditText = mileageReimbursementInputFragmentView.findViewById(R.id.mileage_reimbursement_input_driving_distance_edit_text);
        // The hint "0" is what shows when the record has no driving distance, because the bind
        // step below then leaves the field empty.
        drivingDistanceEditText.setHint("0");
        drivingDistanceEditText.setFormattingLocale(l.getSelectedLocale());

        addressesSectionTextView = mileageReimbursementInputFragmentView.findViewById(R.id.mileage_reimbursement_input_address_section_text_view);
        addressesSectionTextView.setText(l.s(L.mileageReimbursement_addresses_section));

        addressesWrappingLayout = mileageReimbursementInputFragmentView.findViewById(R.id.mileage_reimbursement_input_address_wrapping_layout);

        TextView fromAddressTextView = ViewUtilities.extractListItemMimicTitleTextView(mileageReimbursementInputFragmentView, R.id.mileage_reimbursement_input_from_address_wrapping_view);
        fromAddressTextView.setText(l.s(L.mileageReimbursement_fromAddress));
        fromAddressAutoCompleteTextView = mileageReimbursementInputFragmentView.findViewById(R.id.mileage_reimbursement_input_from_address_auto_complete_text_view);

        TextView toAddressTextView = ViewUtilities.extractListItemMimicTitleTextView(mileageReimbursementInputFragmentView, R.id.mileage_reimbursement_input_to_address_wrapping_view);
        toAddressTextView.setText(l.s(L.mileageReimbursement_toAddress));
        toAddressAutoCompleteTextView = mileageReimbursementInputFragmentView.findViewById(R.id.mileage_reimbursement_input_to_address_auto_complete_text_view);

        // Without a general input child, the empty container is removed from the layout rather
        // than left as blank space.
        if (!showGeneralInput) {
            View generalInputFragmentContainer = mileageReimbursementInputFragmentView.findViewById(R.id.mileage_reimbursement_input_general_input_fragment_container);
            generalInputFragmentContainer.setVisibility(View.GONE);
        }

        // Setup
        setupDescriptionEditText();
        // Setup runs before binding, so the distance listener and address text watchers are
        // already attached when the stored values are written into the fields.
        setupDrivingDistanceEditText();
        setupFromAddressAutoCompleteTextView();
        setupToAddressAutoCompleteTextView();

        // Binding
        bindDescription(mileageReimbursementData.getDescription());
        // A distance is written into the field only if the record has one. Otherwise the field
        // keeps its hint.
        if (mileageReimbursementData.hasDrivingDistance()) {
            bindDrivingDistance(mileageReimbursementData.getDrivingDistance());
        }
        // The address section is shown or hidden according to the outlay type flag stored in the
        // data, before any type callback arrives.
        bindAddresses(mileageReimbursementData.isOutlayTypeIncludingAddresses());
        bindFromAddress(mileageReimbursementData.getFromAddress());
        bindToAddress(mileageReimbursementData.getToAddress());

        return mileageReimbursementInputFragmentView;
    }

    // region Setup

    private void setupDescriptionEditText() {
        // Locking only disables the field. Its text is still bound and is still read back by
        // bindData.
        if (locked) {
            descriptionEditText.setEnabled(false);
        }
    }

    private void setupDrivingDistanceEditText() {
        // Every amount change reported by the numerical field is passed on to the parent listener.
        drivingDistanceEditText.setListener(new NumericalEditText.IAmountListener() {
            @Override
            public void changedAmount(NumericalEditText numericalEditText, double amount) {
                inputChanged();
            }
        });

        if (locked) {
            drivingDistanceEditText.setEnabled(false);
        }

        // Focus is only requested when the creator passed manageFocus as true.
        if (!manageFocus) {
            return;
        }

        Focuser.focus(drivingDistanceEditText);
    }

    private void setupFromAddressAutoCompleteTextView() {
        if (locked) {
            fromAddressAutoCompleteTextView.setEnabled(false);
        } else {
            // With no context, the method returns before attaching the watcher or creating the
            // auto-completer, so the field stays editable but does not notify the parent or offer
            // suggestions.
            Context context = getContext();
            if (context == null) {
                return;
            }

            fromAddressAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Each finished text change, including text written in code, notifies the
                    // parent listener.
                    inputChanged();
                }
            });

            // Both the from and to completers share the fragment's sessionIdentifier,
            // addressProvider and auxiliaryDataHandler.
            fromAddressAutoCompleter = new AddressAutoCompleter(addressProvider, sessionIdentifier, auxiliaryDataHandler);
            fromAddressAutoCompleter.setup(context, fromAddressAutoCompleteTextView);
        }
    }

    private void setupToAddressAutoCompleteTextView() {
        if (locked) {
            toAddressAutoCompleteTextView.setEnabled(false);
        } else {
            Context context = getContext();
            if (context == null) {
                return;
            }

            toAddressAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    inputChanged();
                }
            });

            toAddressAutoCompleter = new AddressAutoCompleter(addressProvider, sessionIdentifier, auxiliaryDataHandler);
            toAddressAutoCompleter.setup(context, toAddressAutoCompleteTextView);
        }
    }

    // endregion

    private void inputChanged() {
        // The parent listener is looked up at each call. If no implementation is found, the change
        // is silently dropped.
        IMileageReimbursementInputListener listener = getListener(IMileageReimbursementInputListener.class);
        if (listener == null) {
            return;
        }
        listener.inputChanged(this);
    }

    /**
     * Overwrites the data from the given reimbursement and then rebinds every view. Unlike
     * onCreateView, the distance is written even if none was stored, and the type child is also
     * updated.
     */
    public void set(MileageReimbursement mileageReimbursement) {
        mileageReimbursementData.set(mileageReimbursement);

        bindType(mileageReimbursement.getOutlayTypeID());
        bindDescription(mileageReimbursement.getDescription());
        bindDrivingDistance(mileageReimbursement.getDrivingDistance());
        bindAddresses(mileageReimbursement.isOutlayTypeIsIncludingAddresses());
        bindFromAddress(mileageReimbursement.getFromAddress());
        bindToAddress(mileageReimbursement.getToAddress());

        GeneralInputFragment generalInputFragment = getGeneralInputFragment();
        if (generalInputFragment == null) {
            return;
        }
        // The general child is fed from the data after set has run, so it shows the day and job
        // order that set stored.
        generalInputFragment.update(mileageReimbursementData.getDay(), mileageReimbursementData.getJobOrderDescriptor());
    }

    private GeneralInputFragment getGeneralInputFragment() {
        return getFragment(R.id.mileage_reimbursement_input_general_input_fragment_container, GeneralInputFragment.class);
    }

    /**
     * This is a no-op when the type child cannot be found in its container.
     */
    private void bindType(long outlayTypeIdentifier) {
        CategorizedTypeInputFragment categorizedTypeInputFragment = getTypeInputFragment();
        if (categorizedTypeInputFragment == null) {
            return;
        }
        categorizedTypeInputFragment.bindType(outlayTypeIdentifier);
    }

    private CategorizedTypeInputFragment getTypeInputFragment() {
        return getFragment(R.id.mileage_reimbursement_input_categorized_type_input_fragment_container, CategorizedTypeInputFragment.class);
    }

    @Override
    public void typeChanged(CategorizedTypeInputFragment categorizedTypeInputFragment, ICategorizedType type) {
        // Types that are not an OutlayType are ignored, which leaves the data, the address section
        // and the description as they were.
        if (!(type instanceof OutlayType)) {
            return;
        }
        OutlayType selectedOutlayType = (OutlayType) type;
        mileageReimbursementData.setOutlayType(selectedOutlayType);
        outlayType = selectedOutlayType;
        // Address visibility follows the newly selected type. For example, picking a type whose
        // isIncludingAddresses is false hides both address views, and bindData then stops copying
        // the address fields.
        bindAddresses(selectedOutlayType.isIncludingAddresses());
        ViewHelper.showReportingDescription(descriptionEditText, type, l, L.mileageReimbursement_comment_placeholder);
    }

    private void bindDescription(String description) {
        // The views are null until onCreateView runs, so a call to set made before that only
        // updates the data.
        if (descriptionEditText == null) {
            return;
        }
        descriptionEditText.setText(description);
    }

    private void bindDrivingDistance(double drivingDistance) {
        if (drivingDistanceEditText == null) {
            return;
        }
        drivingDistanceEditText.setAmount(drivingDistance);
    }

    private void bindAddresses(boolean show) {
        if (show) {
            ViewUtilities.setVisibility(addressesSectionTextView, View.VISIBLE);
            ViewUtilities.setVisibility(addressesWrappingLayout, View.VISIBLE);
        } else {
            ViewUtilities.setVisibility(addressesSectionTextView, View.GONE);
            ViewUtilities.setVisibility(addressesWrappingLayout, View.GONE);
        }
    }

    private void bindFromAddress(String fromAddress) {
        if (fromAddressAutoCompleteTextView == null) {
            return;
        }
        ViewUtilities.setText(fromAddressAutoCompleteTextView, fromAddress, false);
    }

    private void bindToAddress(String toAddress) {
        if (toAddressAutoCompleteTextView == null) {
            return;
        }
        ViewUtilities.setText(toAddressAutoCompleteTextView, toAddress, false);
    }

    /**
     * Returns the same instance that this fragment edits, so callers see later changes and can
     * write into it.
     */
    public MileageReimbursementData getMileageReimbursementData() {
        return mileageReimbursementData;
    }

    /**
     * Copies the current view contents back into the data. It does nothing while there is no view,
     * because the fields would still be null.
     */
    @Override
    public void bindData() {
        View view = getView();
        if (view == null) {
            return;
        }

        bindDescription();
        bindDrivingDistance();
        // Addresses are copied only when the data's outlay type includes them, so text left in a
        // hidden address field never overwrites the stored addresses.
        if (mileageReimbursementData.isOutlayTypeIncludingAddresses()) {
            bindFromAddress();
            bindToAddress();
        }
        bindOrganizationID();
    }

    private void bindDescription() {
        mileageReimbursementData.setDescription(ViewUtilities.extractString(descriptionEditText));
    }

    private void bindDrivingDistance() {
        // If the distance field still reports its initial amount, the stored distance is left
        // untouched.
        if (drivingDistanceEditText.hasInitialAmount()) {
            return;
        }
        try {
            double drivingDistance = drivingDistanceEditText.getAmount();
            mileageReimbursementData.setDrivingDistance(drivingDistance);
        } catch (Exception exception) {
            // An unreadable amount leaves the stored driving distance unchanged.
        }
    }

    private void bindFromAddress() {
        mileageReimbursementData.setFromAddress(ViewUtilities.extractString(fromAddressAutoCompleteTextView));
    }

    private void bindToAddress() {
        mileageReimbursementData.setToAddress(ViewUtilities.extractString(toAddressAutoCompleteTextView));
    }

    private void bindOrganizationID() {
        // An organization ID that is already present is kept. Only a record without one gets the
        // current remote context's ID.
        if (mileageReimbursementData.hasOrganizationID()) {
            return;
        }
        mileageReimbursementData.setOrganizationID(remoteContext.getOrganizationID());
    }

    // region Lifecycle

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The data is saved under the same key that onCreate checks first, so a recreated fragment
        // resumes from the latest edits.
        outState.putParcelable(MILEAGE_REIMBURSEMENT_DATA_KEY, mileageReimbursementData);
    }

    // endregion

    public interface IMileageReimbursementInputListener {

        /**
         * Called after any change to the driving distance, or to an address field whose watcher
         * was attached, with the fragment that changed.
         */
        void inputChanged(MileageReimbursementInputFragment mileageReimbursementInputFragment);
    }
}
