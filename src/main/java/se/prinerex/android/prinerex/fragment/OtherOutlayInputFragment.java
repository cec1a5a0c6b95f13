/*
 * Edits one other-outlay record held as MileageReimbursementData: its description, quantity and
 * unit, its type, and optionally its day and job order. onCreate restores the record from saved
 * state, or failing that from arguments, and on first creation only adds child fragments for the
 * type and, when day or job-order editing is allowed, for the general input. The children report
 * back through the listener interfaces, which write straight into the record, while the text
 * fields are copied into it only when bindData runs. Quantity edits notify an
 * IOtherOutlayInputListener, and set pushes a whole record into the data, the views and the
 * children.
 */
package se.prinerex.android.prinerex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.view.Focuser;
import se.prinerex.android.prinerex.view.NumericalEditText;
import se.prinerex.android.prinerex.view.ViewHelper;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class OtherOutlayInputFragment extends AbstractFragment
implements IInputFragment, GeneralInputFragment.IGeneralInputListener,
CategorizedTypeInputFragment.ICategorizedTypeInputListener
{
	
	
	/**
	 * Used as a key in both the arguments and the saved state, and saved state is read first, so
	 * restored edits win over the starting data.
	 */
	public static final String OTHER_OUTLAY_DATA_KEY = "otherOutlayData";
	public static final String MANAGE_FOCUS_KEY = "manageFocus";

	/**
	 * Record being edited; onCreate throws if none is found, and getOtherOutlayData returns this
	 * same object.
	 */
	private MileageReimbursementData otherOutlayData;
	/**
	 * Set only by typeChanged, so it is still null when a view is created before the type child
	 * has reported.
	 */
	private OutlayType outlayType;
	private EditText descriptionEditText;
	private NumericalEditText quantityEditText;
	private TextView unitTextView;
	private boolean manageFocus;
	/**
	 * True when day or job-order editing is allowed; it decides both whether the general input
	 * child is added and whether its container stays visible.
	 */
	private boolean showGeneralInput;
	private boolean locked;

	@Inject
	IRemoteContext remoteContext;

	/**
	 * The locked flag disables the description and quantity fields and is passed on to both child
	 * fragments.
	 */
	public static OtherOutlayInputFragment newInstance(MileageReimbursementData otherOutlayData,
	                                                   boolean allowDayEditing,
	                                                   boolean allowJobOrderEditing,
	                                                   boolean manageFocus,
	                                                   boolean locked)
	{

		OtherOutlayInputFragment fragment = new OtherOutlayInputFragment();

		Bundle args = new Bundle();
		args.putParcelable(OTHER_OUTLAY_DATA_KEY, otherOutlayData);
		args.putBoolean("allowDayEditing", allowDayEditing);
		args.putBoolean("allowJobOrderEditing", allowJobOrderEditing);
		args.putBoolean(MANAGE_FOCUS_KEY, manageFocus);
		args.putBoolean("locked", locked);

		fragment.setArguments(args);

		return fragment;

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		
		super.onCreate(savedInstanceState);

		InjectorHolder.getInstance().getInjector().inject(this);

		if (savedInstanceState != null)
		{
			
			otherOutlayData = savedInstanceState.getParcelable(OTHER_OUTLAY_DATA_KEY);
			
		}
		
		Bundle args = getArguments(this);
		
		if (otherOutlayData == null)
		{
			
			otherOutlayData = args.getParcelable(OTHER_OUTLAY_DATA_KEY);
			
		}

		// Neither saved state nor arguments held a record, and the fragment cannot work without
		// one.
		if (otherOutlayData == null)
		{

			throw new IllegalArgumentException("Found no other outlay data for the OTHER_OUTLAY_DATA_KEY (otherOutlayData)");

		}
		
		boolean allowDayEditing = args.getBoolean("allowDayEditing", false);
		boolean allowJobOrderEditing = args.getBoolean("allowJobOrderEditing", false);
		showGeneralInput = allowDayEditing || allowJobOrderEditing;
		manageFocus = args.getBoolean(MANAGE_FOCUS_KEY, false);
		
		locked = args.getBoolean("locked", false);

		FragmentManager childFragmentManager = getChildFragmentManager();
		
		// Children are added only when the child manager holds none; when the fragment is
		// recreated the manager already holds the restored children, so adding them again would
		// make duplicates.
		if (CollectionUtilities.nullSafeSize(childFragmentManager.getFragments()) == 0)
		{

			FragmentTransaction transaction = childFragmentManager.beginTransaction();
			
			if (showGeneralInput)
			{
				
				IAwareness awareness = remoteContext.getOrganization().getGlobalAwareness();

				transaction.add(R.id.other_outlay_input_general_input_fragment_container,
				                GeneralInputFragment.newInstance(
						                otherOutlayData.getDay(),
						                otherOutlayData.getJobOrderDescriptor(),
						                allowDayEditing,
						                allowJobOrderEditing,
						                awareness.isAwareOfOtherOutlays(),
						                locked));
				
			}
			
			// The type picker is limited to the other-outlay category and starts on the record's
			// current type ID.
			transaction.add(R.id.other_outlay_input_categorized_type_input_fragment_container,
			                CategorizedTypeInputFragment.newDynamicInstance(
									OutlayType.OTHER_OUTLAY_CATEGORY,
					                otherOutlayData.getOutlayTypeID(),
									-1L,
					                true, -1, true, locked));

			// commitNow runs the transaction at once, so the children can be found by getFragment
			// as soon as onCreate returns.
			transaction.commitNow();

		}
		
	}

	@Override
	public void changedDay(GeneralInputFragment fragment, DateTime day)
	{

		// Child callbacks write straight into the record and do not notify the input listener.
		otherOutlayData.setDay(day);

	}

	@Override
	public void changedJobOrder(GeneralInputFragment fragment, JobOrderDescriptor joDescriptor)
	{

		otherOutlayData.setJobOrderDescriptor(joDescriptor);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		
		View view = inflater.inflate(R.layout.fragment_other_outlay_input, container, false);
		
		((TextView) view.findViewById(R.id.other_outlay_input_description_section_title_text_view)).setText(l.s(L.otherOutlay_comment_section));
		
		descriptionEditText = view.findViewById(R.id.other_outlay_input_description_edit_text);
		descriptionEditText.setHint(l.s(L.otherOutlay_comment_placeholder));

		// outlayType may still be null here; typeChanged later sets up the description field again
		// for the chosen type.
		ViewHelper.setupReportingDescription(descriptionEditText, outlayType, l, L.otherOutlay_comment_placeholder);
		
		((TextView) view.findViewById(R.id.other_outlay_input_type_section_title_text_view)).setText(l.s(L.otherOutlay_type_section));

		View quantityWrappingLayout = view.findViewById(R.id.other_outlay_input_quantity_wrapping_layout);
		
		((TextView) quantityWrappingLayout.findViewById(R.id.list_item_text_view)).setText(l.s(L.otherOutlay_quantity));
		
		unitTextView = quantityWrappingLayout.findViewById(R.id.list_item_suffix_text_view);
		unitTextView.setText(l.s(L.otherOutlay_defaultUnit));
		
		quantityEditText = view.findViewById(R.id.other_outlay_input_quantity_edit_text);
		quantityEditText.setHint("0");
		quantityEditText.setFormattingLocale(l.getSelectedLocale());
		
		if (!showGeneralInput)
		{
			
			// The general input container is hidden because no child was added to it.
			view.findViewById(R.id.other_outlay_input_general_input_fragment_container).setVisibility(View.GONE);
			
		}
		
		setupQuantityEditText();
		
		// Copies the record into the new views, so a recreated view shows current values; quantity
		// is bound only when the record has one, leaving the hint "0" otherwise.
		bindDescription(otherOutlayData.getDescription());
		
		if (locked)
		{
			
			descriptionEditText.setEnabled(false);
			
		}
		
		if (otherOutlayData.hasQuantity())
		{
			
			bindQuantity(otherOutlayData.getQuantity());
			
		}
		
		return view;
		
	}
	
	private void setupQuantityEditText()
	{
		
		// Only quantity edits notify the listener; description edits reach the record only through
		// bindData.
		quantityEditText.setListener(new NumericalEditText.IAmountListener()
		{
			
			@Override
			public void changedAmount(NumericalEditText quantityEditText, double amount)
			{
				
				inputChanged();
				
			}
			
		});
		
		if (locked)
		{
			
			quantityEditText.setEnabled(false);
			
		}
		
		if (!manageFocus)
		{
			
			return;
			
		}
		
		Focuser.focus(quantityEditText);
		
	}
	
	/**
	 * Looks up the listener with getListener and does nothing when there is none.
	 */
	private void inputChanged()
	{
		
		IOtherOutlayInputListener listener = getListener(IOtherOutlayInputListener.class);
		
		if (listener == null)
		{
			
			return;
			
		}
		
		listener.inputChanged(this);
		
	}

	/**
	 * Copies the record in, then refreshes views and children; the bind helpers skip views not yet
	 * created, and the general input child exists only when showGeneralInput was true in onCreate.
	 */
	public void set(MileageReimbursement otherOutlay)
	{

		otherOutlayData.set(otherOutlay);

		bindType(otherOutlay.getOutlayTypeID());

		bindDescription(otherOutlay.getDescription());

		bindQuantity(otherOutlay.getQuantity());

		GeneralInputFragment generalInputFragment = getGeneralInputFragment();

		if (generalInputFragment != null)
		{

			generalInputFragment.update(otherOutlayData.getDay(), otherOutlayData.getJobOrderDescriptor());

		}

	}

	private GeneralInputFragment getGeneralInputFragment()
	{

		return getFragment(R.id.other_outlay_input_general_input_fragment_container, GeneralInputFragment.class);

	}

	private void bindType(long typeID)
	{

		CategorizedTypeInputFragment typeInputFragment = getTypeInputFragment();

		if (typeInputFragment == null)
		{

			return;

		}

		typeInputFragment.bindType(typeID);

	}

	private CategorizedTypeInputFragment getTypeInputFragment()
	{

		return getFragment(R.id.other_outlay_input_categorized_type_input_fragment_container, CategorizedTypeInputFragment.class);

	}

	@Override
	public void typeChanged(CategorizedTypeInputFragment fragment, ICategorizedType type)
	{

		// Types other than OutlayType are ignored and leave the record unchanged.
		if (type instanceof OutlayType)
		{

			OutlayType otherOutlayType = (OutlayType) type;
			otherOutlayData.setOutlayType(otherOutlayType);

			updateUnit(otherOutlayType);

			// Stored so that a later onCreateView sets up the description field for this type.
			outlayType = otherOutlayType;

			ViewHelper.showReportingDescription(descriptionEditText, type, l, L.otherOutlay_comment_placeholder);

		}

	}

	private void updateUnit(OutlayType type)
	{

		// Before the view exists there is no unit field; the next typeChanged after view creation
		// sets it.
		if (unitTextView == null)
		{

			return;

		}

		if (type == null)
		{

			return;

		}

		unitTextView.setText(type.getUnit());

	}
	
	private void bindDescription(String description)
	{
		
		if (descriptionEditText == null)
		{
			
			return;
			
		}
		
		descriptionEditText.setText(description);
		
	}
	
	private void bindQuantity(double quantity)
	{
		
		if (quantityEditText == null)
		{
			
			return;
			
		}
		
		quantityEditText.setAmount(quantity);
		
	}

	public MileageReimbursementData getOtherOutlayData()
	{

		return otherOutlayData;

	}

	/**
	 * Copies the views into the record; without a view there is nothing to read and the record
	 * keeps its values.
	 */
	@Override
	public void bindData()
	{
		
		if (getView() == null)
		{
			
			return;
			
		}
		
		bindDescription();
		bindQuantity();
		bindOrganizationID();
		
	}
	
	private void bindDescription()
	{
		
		otherOutlayData.setDescription(ViewUtilities.extractString(descriptionEditText));
		
	}
	
	private void bindQuantity()
	{
		
		try
		{
			
			double quantity = quantityEditText.getAmount();
			otherOutlayData.setQuantity(quantity);
			
		}
		catch (Exception e)
		{
			
			// Keep the previous quantity when the input can't be read
			
		}
		
	}
	
	/**
	 * An organization ID already in the record is kept; only a missing one is filled from the
	 * remote context.
	 */
	private void bindOrganizationID()
	{
		
		if (otherOutlayData.hasOrganizationID())
		{
			
			return;
			
		}
		
		otherOutlayData.setOrganizationID(remoteContext.getOrganizationID());
		
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		
		super.onSaveInstanceState(outState);
		
		// Saves the record as it stands: day, job order and type are already in it through the
		// child callbacks, but text edits count only if bindData has run.
		outState.putParcelable(OTHER_OUTLAY_DATA_KEY, otherOutlayData);
		
	}

	/**
	 * Implemented by the host found through getListener, which is told after each quantity change.
	 */
	public interface IOtherOutlayInputListener
	{

		void inputChanged(OtherOutlayInputFragment otherOutlayInputFragment);

	}

}
