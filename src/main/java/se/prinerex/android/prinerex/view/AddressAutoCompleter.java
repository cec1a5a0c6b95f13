/*
 * Feeds address suggestions into an AutoCompleteTextView and can offer the last used addresses
 * when the field gains focus while empty. setup must run first. It builds the adapter chain and a
 * Filter: performFiltering asks the address provider for matches of the typed text, and
 * publishResults pushes them into the inner list adapter. When an auxiliary data handler is given
 * and the view is an AddressAutoCompleteTextView, focus and text listeners switch between the two
 * sources through the shared lastAddresses field. A non-null list wins over provider look-ups and
 * hides the footer, and typing clears it.
 */
package se.prinerex.android.prinerex.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;

import java.util.List;

import se.prinerex.android.prinerex.adapter.FilterableListAdapterDecorator;
import se.prinerex.android.prinerex.adapter.PoweredByGoogleFooterListAdapter;
import se.prinerex.android.prinerex.adapter.SimpleListAdapter;
import se.prinerex.android.prinerex.task.address.IAddressProvider;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;
import se.prinerex.android.prinerex.util.CollectionUtilities;

/** An auto completer for Google address look-ups.
  *
  */
public class AddressAutoCompleter
{
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Members //\\\////////////////////////////////////////////////////////////
	private final IAddressProvider addressProvider;
	/**
	 * Passed unchanged with every provider query.
	 */
	private final String sessionIdentifier;
	/**
	 * Null disables the last-addresses behaviour, because setup then adds no listeners.
	 */
	private final IAuxiliaryDataHandler auxiliaryDataHandler;
	private PoweredByGoogleFooterListAdapter poweredByGoogleFooterListAdapter;
	private SimpleListAdapter listAdapter;
	private AddressAutoCompleteTextView autoCompleteTextView;
	/**
	 * Volatile because the Filter reads it in performFiltering, which Android runs on a worker
	 * thread, while the UI thread sets and clears it.
	 */
	private volatile List<String>lastAddresses;
	///////////////////////////////////////////////////////////////\\\ Members ////

	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Constructors //\\\////////////////////////////////////////////////////////
	/** Creates a new auto completer with the specified address provider and session identifier. This constructor variant does not support last used addresses functionality.
	  *
	  * @param addressProvider the address provider.
	  * @param sessionIdentifier the session identifier.
	  */
	public AddressAutoCompleter(final IAddressProvider addressProvider,
						 		final String sessionIdentifier)
	{
		this(addressProvider,sessionIdentifier,null);
	}
	
	/** Creates a new auto completer with the specified address provider, session identifier and auxiliary data handler. This is the full construction variant, which allows last used addresses functionality.
	  *
	  * @param addressProvider the address provider.
	  * @param sessionIdentifier the session identifier.
	  * @param auxiliaryDataHandler the auxiliary data handler.
	  */
	public AddressAutoCompleter(final IAddressProvider addressProvider,
						 		final String sessionIdentifier,
						 		final IAuxiliaryDataHandler auxiliaryDataHandler)
	{
		this.auxiliaryDataHandler = auxiliaryDataHandler;
		this.sessionIdentifier = sessionIdentifier;
		this.addressProvider = addressProvider;
	}
	//////////////////////////////////////////\\\ Constructors ////////////////////
	
	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Setup and tearing //\\\///////////////////////////////////////////////////
	/** Applies the setup to a text view.
	  *
	  * @param context the context.
	  * @param view the view.
	  */
	public void setup(final Context context,
					  final AutoCompleteTextView view)
	{
		listAdapter = new SimpleListAdapter(context,null);
		// The footer adapter wraps the list adapter, and the filtering decorator wraps the footer
		// adapter. Objects set on listAdapter therefore reach the view through both layers.
		poweredByGoogleFooterListAdapter = new PoweredByGoogleFooterListAdapter(listAdapter,context);
		view.setAdapter(new FilterableListAdapterDecorator(poweredByGoogleFooterListAdapter,
				                              			   context,
				                              			   createFilter()));
		if(auxiliaryDataHandler != null)
		{
			// Only this subclass offers setForceShowing, so other view types get provider
			// suggestions but never last addresses.
			if(view instanceof AddressAutoCompleteTextView)
			{
				autoCompleteTextView = (AddressAutoCompleteTextView)view;
				view.setOnFocusChangeListener(new View.OnFocusChangeListener()
				{
					public void onFocusChange(final View focusedView,
											  final boolean focused)
					{
						if(focused)
						{
							// Only gaining focus starts the look-up; losing focus changes nothing.
							enqueueLastAddressesFocus();
						}
					}
				});
				view.addTextChangedListener(new TextWatcher()
				{
					/** {@inheritDoc} */ public void onTextChanged(final CharSequence currentText, final int start, final int before, final int count) {}
					/** {@inheritDoc} */ public void beforeTextChanged(final CharSequence currentText, final int start, final int before, final int count) {}
					
					/** {@inheritDoc} */
					public void afterTextChanged(final Editable text)
					{
						// Only non-empty text clears the last addresses. Emptying the field does
						// not bring them back until focus is gained again.
						if(ViewUtilities.hasContent(text))
						{
							resetLastAddresses();
						}
					}
				});
			}
		}

	}
	/////////////////////////////////////////\\\ Setup and tearing ///////////////	


	////////////////////////////////////////////////////////////////////////////////
	//\\\ Last addresses handling //\\\/////////////////////////////////////////////
	private void enqueueLastAddressesFocus()
	{
		if(autoCompleteTextView == null)
		{
			return;
		}
		// hasFocus is checked again after the delay from Focuser.getFocusDelay, because focus may
		// have moved away in the meantime.
		autoCompleteTextView.postDelayed(new Runnable()
		{
			public void run()
			{
				if(autoCompleteTextView.hasFocus())
				{
					showLastAddresses();
				}
			}
		},Focuser.getFocusDelay(autoCompleteTextView));
	}
	
	private void showLastAddresses()
	{
		if(autoCompleteTextView == null)
		{
			return;
		}
		// Last addresses are offered only for an empty field, and only when the handler reports
		// that it has some.
		if(!ViewUtilities.hasContent(autoCompleteTextView))
		{
			if(auxiliaryDataHandler.hasLastAddresses())
			{
				lastAddresses = auxiliaryDataHandler.getLastAddresses();
				// The list must be stored before force-showing is turned on. setForceShowing(true)
				// re-sets the text, and with enoughToFilter now true that starts filtering, which
				// must already see the list.
				autoCompleteTextView.setForceShowing(true);
			}
		}
	}
	
	private void resetLastAddresses()
	{
		lastAddresses = null;
		// autoCompleteTextView is not null-checked here. This method is reached only from the text
		// watcher, which setup adds after assigning that field.
		autoCompleteTextView.setForceShowing(false);
	}
	////////////////////////////////////////\\\ Last addresses handling /////////////
	
	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Filter creation //\\\/////////////////////////////////////////////////////
	private Filter createFilter()
	{
		return new Filter()
		{
			@Override
			/** {@inheritDoc} */
			protected FilterResults performFiltering(final CharSequence subject)
			{
				final FilterResults filterResults = new FilterResults();
				final AddressValues addressValues = new AddressValues();
				filterResults.values = addressValues;
				// Read once into a local, so a reset on the UI thread between the null check and
				// the use cannot swap the list.
				final List<String> currentLastAddresses = lastAddresses;
				if(currentLastAddresses != null)
				{
					addressValues.addresses = currentLastAddresses;
					addressValues.lastAddresses = true;
					filterResults.count = currentLastAddresses.size();
					return filterResults;
				}
				// With no last addresses, a null subject or a null provider leaves addresses null
				// and the count at 0.
				if(subject != null)
				{
					if(addressProvider != null)
					{
						final List<String> addresses = addressProvider.provideAddresses(sessionIdentifier,subject.toString());
						addressValues.addresses = addresses;
						// A null list from the provider counts as 0.
						filterResults.count = CollectionUtilities.nullSafeSize(addresses);
					}
				}
				return filterResults;
			}

			@Override
			/** {@inheritDoc} */
			protected void publishResults(final CharSequence subject,
										  final FilterResults filterResults)
			{
				// performFiltering always stores an AddressValues here, so the cast holds for its
				// results.
				final AddressValues addressValues = (AddressValues)filterResults.values;
				if(addressValues == null)
				{
					return;
				}
				// The footer is hidden only while last addresses are shown, so provider results
				// show it again.
				poweredByGoogleFooterListAdapter.setHidden(addressValues.lastAddresses);
				listAdapter.setObjects(addressValues.addresses);
			}
		};
	}
	////////////////////////////////////////////////////\\\ Filter creation ////////////

	
	////////////////////////////////////////////////////////////////////////////////
	//\\\ Address Values //\\\//////////////////////////////////////////////////////
	private static final class AddressValues
	{
		private List<String> addresses;
		/**
		 * True when addresses came from lastAddresses rather than from the provider.
		 */
		private boolean lastAddresses;
	}
	/////////////////////////////////////////////////\\\ Address Values ////////////
}
