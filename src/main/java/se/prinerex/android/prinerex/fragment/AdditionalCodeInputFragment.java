/*
 * Shows the additional code chosen for a job order and lets the user change it. Settings come from
 * the arguments on first creation and from saved state afterwards. The section is hidden when the
 * job order offers no codes; otherwise a tap opens a picker activity, whose result is applied
 * through setAdditionalCode. Code lists come from the injected provider and may arrive later as a
 * bus event, which fills in a missing display name and checks any code held in pendingValidation.
 * When setJobOrderDescriptor switches job orders, it clears the code and restores the old one only
 * after finding it in the new job order's list.
 */
package se.prinerex.android.prinerex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.activity.AdditionalCodePickingActivity;
import se.prinerex.android.prinerex.data.general.AdditionalCode;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.task.auxiliary.AdditionalCodesAvailableEvent;
import se.prinerex.android.prinerex.task.auxiliary.IAdditionalCodeProvider;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.util.Utilities;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class AdditionalCodeInputFragment extends AbstractFragment
{
    public static final String USE_CUSTOM_STRINGS_KEY = "useCustomStrings";
    public static final String ADDITIONAL_CODE_KEY = "additionalCode";
    /**
     * Saving this key lets a code still awaiting its check survive recreation of the fragment;
     * onCreate restores it only from saved state, never from the arguments.
     */
    private static final String PENDING_VALIDATION_KEY = "pendingValidation";
    public static final String JOB_ORDER_DESCRIPTOR_KEY = "jobOrderDescriptor";

    /**
     * additionalCodeChanged fires on every accepted change, null included; updatedName fires when
     * a name was filled in from the provider's list for a code that had none.
     */
    public interface IAdditionalCodeInputListener {
        void additionalCodeChanged(AdditionalCodeInputFragment sender, AdditionalCode additionalCode);
        void updatedName(AdditionalCodeInputFragment sender, AdditionalCode updatedAdditionalCode);
    }

    @Inject IAdditionalCodeProvider additionalCodeProvider;
    @Inject IRemoteContext remoteContext;

    /**
     * The "locked" flag is stored under a literal key that onCreate and onSaveInstanceState also
     * use, so all three places must change together.
     */
    public static AdditionalCodeInputFragment newInstance(JobOrderDescriptor jobOrderDescriptor, AdditionalCode additionalCode, boolean useCustomStrings, boolean locked) {
        AdditionalCodeInputFragment fragment = new AdditionalCodeInputFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(JOB_ORDER_DESCRIPTOR_KEY, jobOrderDescriptor);
        arguments.putParcelable(ADDITIONAL_CODE_KEY, additionalCode);
        arguments.putBoolean(USE_CUSTOM_STRINGS_KEY, useCustomStrings);
        arguments.putBoolean("locked", locked);
        fragment.setArguments(arguments);
        return fragment;
    }

    private JobOrderDescriptor jobOrderDescriptor;
    private AdditionalCode additionalCode;
    private boolean useCustomStrings;
    /**
     * Holds a code waiting to be checked against the provider's list, or null when there is none;
     * setAdditionalCode, setJobOrderDescriptor and processValidation each clear it.
     */
    private AdditionalCode pendingValidation;
    private boolean locked;

    private TextView additionalCodeTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run first, because the view setup and resume steps use remoteContext and
        // additionalCodeProvider.
        InjectorHolder.getInstance().getInjector().inject(this);
        // Saved state takes priority over the arguments, so a code picked after creation is not
        // reset to the one passed to newInstance.
        if (savedInstanceState != null) {
            jobOrderDescriptor = savedInstanceState.getParcelable(JOB_ORDER_DESCRIPTOR_KEY);
            additionalCode = savedInstanceState.getParcelable(ADDITIONAL_CODE_KEY);
            useCustomStrings = savedInstanceState.getBoolean(USE_CUSTOM_STRINGS_KEY);
            locked = savedInstanceState.getBoolean("locked");
            pendingValidation = savedInstanceState.getParcelable(PENDING_VALIDATION_KEY);
        } else {
            Bundle arguments = getArguments(this);
            jobOrderDescriptor = arguments.getParcelable(JOB_ORDER_DESCRIPTOR_KEY);
            additionalCode = arguments.getParcelable(ADDITIONAL_CODE_KEY);
            useCustomStrings = arguments.getBoolean(USE_CUSTOM_STRINGS_KEY);
            locked = arguments.getBoolean("locked", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_additional_code_input, container, false);

        additionalCodeTextView = root.findViewById(R.id.additional_code_input_additional_code_text_view);

        // This runs after additionalCodeTextView is assigned, because bindAdditionalCode does
        // nothing while that field is null.
        setupAdditionalCodeView(root);

        return root;
    }

    private void setupAdditionalCodeView(View root) {
        if (root == null) {
            return;
        }

        View additionalCodeView = root.findViewById(R.id.additional_code_input_additional_code_view);
        TextView sectionTextView = root.findViewById( R.id.additional_code_input_section_text_view);

        // jobOrderDescriptor must be non-null here; it comes from the arguments or from saved
        // state.
        boolean hasAdditionalCodesAvailable = jobOrderDescriptor.hasAdditionalCodesAvailable();
        if (!hasAdditionalCodesAvailable) {
            ViewUtilities.setVisibility(additionalCodeView, View.GONE);
            ViewUtilities.setVisibility(sectionTextView, View.GONE);
            return;
        }

        // The organization's title, upper-cased, replaces the standard heading only when
        // useCustomStrings is set and the title has content.
        boolean needsStandardText = true;
        if (useCustomStrings) {
            String additionalCodeTitle = remoteContext.getOrganization().getAdditionalCodeTitle();
            if (StringUtilities.hasContent(additionalCodeTitle)) {
                needsStandardText = false;
                sectionTextView.setText(additionalCodeTitle.toUpperCase());
            }
        }
        if (needsStandardText) {
            sectionTextView.setText(l.s(L.additionalCode_section));
        }

        ViewUtilities.setVisibility(additionalCodeView, View.VISIBLE);
        ViewUtilities.setVisibility(sectionTextView, View.VISIBLE);

        bindAdditionalCode();

        // A locked view just becomes unclickable; when unlocked, a repeat call from
        // setJobOrderDescriptor replaces the previous click listener.
        if (locked) {
            additionalCodeView.setClickable(false);
        } else {
            additionalCodeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presentAdditionalCodePicker();
                }
            });
        }
    }

    /**
     * The picker receives only the job order ID and the custom-strings flag; its chosen code comes
     * back through onActivityResult.
     */
    private void presentAdditionalCodePicker() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        Intent additionalCodePickerIntent = new Intent(context, AdditionalCodePickingActivity.class);
        additionalCodePickerIntent.putExtra("jobOrderID", jobOrderDescriptor.getJobOrderID());
        additionalCodePickerIntent.putExtra("useCustomStrings", useCustomStrings);
        startActivityForResult(additionalCodePickerIntent, ADDITIONAL_CODE_PICKING_REQUEST_CODE);
    }

    public void setAdditionalCode(AdditionalCode additionalCode) {
        // When the new code equals the current one, nothing happens: pendingValidation is kept and
        // no listener is called.
        if (Utilities.safeEquals(this.additionalCode, additionalCode)) {
            return;
        }

        // A code set explicitly replaces any check still pending.
        pendingValidation = null;
        this.additionalCode = additionalCode;

        bindAdditionalCode(additionalCode);
        // A name found here triggers updatedName before additionalCodeChanged is sent below.
        ensureAdditionalCodeName();

        IAdditionalCodeInputListener listener = getListener(IAdditionalCodeInputListener.class);
        if (listener != null) {
            listener.additionalCodeChanged(this, additionalCode);
        }
    }

    private void bindAdditionalCode() {
        bindAdditionalCode(this.additionalCode);
    }

    private void bindAdditionalCode(AdditionalCode additionalCode) {
        // When no view exists yet, nothing is drawn; onCreateView binds the stored code later.
        if (additionalCodeTextView == null) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        // With no code, a placeholder is shown in the placeholder colour; the custom wording is
        // used only under the same title condition as the section heading.
        if (additionalCode == null) {
            String additionalCodeTitle = null;
            if (useCustomStrings) {
                additionalCodeTitle = remoteContext.getOrganization().getAdditionalCodeTitle();
            }
            if (StringUtilities.hasContent(additionalCodeTitle)) {
                additionalCodeTextView.setText(l.s(L.additionalCode_placeholder_custom));
            } else {
                additionalCodeTextView.setText(l.s(L.additionalCode_placeholder));
            }
            additionalCodeTextView.setTextColor(ContextCompat.getColor(context, R.color.primary_placeholder_text));
        } else {
            additionalCodeTextView.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
            // The name is shown when present; otherwise the raw code is shown.
            if (additionalCode.hasName()) {
                additionalCodeTextView.setText(additionalCode.getName());
            } else {
                additionalCodeTextView.setText(additionalCode.getCode());
            }
        }
    }

    /**
     * Looks up the current code in the provider's list for this job order and copies the name from
     * the first entry with an equal code. It sets the name on the held AdditionalCode object
     * itself. If the list is not loaded yet, it returns, and the next
     * AdditionalCodesAvailableEvent calls it again.
     */
    private void ensureAdditionalCodeName() {
        if (additionalCode == null) {
            return;
        }

        if (additionalCode.hasName()) {
            return;
        }

        List<AdditionalCode> additionalCodes = additionalCodeProvider.getAdditionalCodes(jobOrderDescriptor.getJobOrderID());
        if (additionalCodes == null) {
            return;
        }

        String additionalCodeCode = additionalCode.getCode();
        for (AdditionalCode code : additionalCodes) {
            if (Utilities.safeEquals(additionalCodeCode, code.getCode())) {
                additionalCode.setName(code.getName());
                break;
            }
        }
        // Neither the view nor the listener is updated when no entry matched or the matched entry
        // had no name.
        if (!additionalCode.hasName()) {
            return;
        }

        bindAdditionalCode(additionalCode);

        IAdditionalCodeInputListener listener = getListener(IAdditionalCodeInputListener.class);
        if (listener != null) {
            listener.updatedName(this, additionalCode);
        }
    }

    public void setJobOrderDescriptor(JobOrderDescriptor jobOrderDescriptor) {
        // This requires a current descriptor, because equals is called on it.
        if (this.jobOrderDescriptor.equals(jobOrderDescriptor)) {
            return;
        }

        pendingValidation = null;

        boolean hasAdditionalCodesAvailable = jobOrderDescriptor.hasAdditionalCodesAvailable();
        // The view is rebuilt only when availability flips, for example hiding the section when
        // the new job order has no codes.
        boolean availabilityChanged = (this.jobOrderDescriptor.hasAdditionalCodesAvailable() != hasAdditionalCodesAvailable);
        this.jobOrderDescriptor = jobOrderDescriptor;
        if (availabilityChanged) {
            setupAdditionalCodeView(getView());
        }

        if (hasAdditionalCodesAvailable) {
            // Keep the current code only if the new job order still offers it
            AdditionalCode oldAdditionalCode = additionalCode;
            // setAdditionalCode(null) clears pendingValidation and notifies listeners with null,
            // so the old code must be stored in pendingValidation after this call, not before.
            setAdditionalCode(null);
            pendingValidation = oldAdditionalCode;
            // Asks the provider for the new job order's list. If the list is already available,
            // processValidation below decides at once; otherwise the list's event decides later.
            additionalCodeProvider.provide(jobOrderDescriptor.getJobOrderID());

            processValidation();

        } else {
            // With no codes on offer, any current code is dropped and listeners receive null.
            setAdditionalCode(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requests the list on every resume; processValidation then handles a pending code
        // restored from saved state.
        if (jobOrderDescriptor.hasAdditionalCodesAvailable()) {
            additionalCodeProvider.provide(jobOrderDescriptor.getJobOrderID());
        }

        processValidation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(JOB_ORDER_DESCRIPTOR_KEY, jobOrderDescriptor);
        outState.putParcelable(ADDITIONAL_CODE_KEY, additionalCode);
        outState.putBoolean(USE_CUSTOM_STRINGS_KEY, useCustomStrings);
        outState.putBoolean("locked", locked);
        outState.putParcelable(PENDING_VALIDATION_KEY, pendingValidation);
    }

    /**
     * onActivityResult uses this value to recognise results from the picker.
     */
    private static final int ADDITIONAL_CODE_PICKING_REQUEST_CODE = 20301;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the current code unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case ADDITIONAL_CODE_PICKING_REQUEST_CODE:
                // The picker returns its choice in the "additionalCode" extra; a null value clears
                // the code through setAdditionalCode.
                AdditionalCode additionalCode = data.getParcelableExtra("additionalCode");
                setAdditionalCode(additionalCode);
                break;
        }
    }

    // region Event Bus
    @Subscribe
    public void onAdditionalCodesAvailableEvent(AdditionalCodesAvailableEvent additionalCodesAvailableEvent) {
        // Lists for other job orders are ignored.
        if (!additionalCodesAvailableEvent.isEventForJobOrder(jobOrderDescriptor.getJobOrderID())) {
            return;
        }
        // The name is filled in before the pending code is checked.
        ensureAdditionalCodeName();
        processValidation();
    }

    /**
     * Restores the pending code only if the current list contains an equal code. For example,
     * pending "A1" against codes "A1" and "B2" is set again; against "B2" alone it is dropped.
     * While the list is null, the pending code is kept for a later event or resume.
     */
    private void processValidation() {
        if (pendingValidation == null) {
            return;
        }

        List<AdditionalCode> additionalCodes = additionalCodeProvider.getAdditionalCodes(jobOrderDescriptor.getJobOrderID());
        if (additionalCodes == null) {
            return;
        }

        boolean isValid = false;
        String assignedCode = pendingValidation.getCode();
        for (AdditionalCode additionalCode : additionalCodes) {
            if (Utilities.safeEquals(assignedCode, additionalCode.getCode())) {
                isValid = true;
                break;
            }
        }

        if (isValid) {
            // The current code is null at this point after setJobOrderDescriptor, so
            // setAdditionalCode accepts it, binds it and notifies listeners.
            setAdditionalCode(pendingValidation);
        }

        pendingValidation = null;
    }
    // endregion
}
