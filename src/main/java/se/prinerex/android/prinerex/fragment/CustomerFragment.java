package se.prinerex.android.prinerex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.location.ILocation;
import se.prinerex.android.prinerex.data.model.ContactPerson;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;
import se.prinerex.android.prinerex.view.ViewUtilities;

/**
 * Presents a fragment for a given customer. This fragment is most commonly
 * employed in the context of expanding the detailed information of contact
 * persons for a certain customer.
 */
public class CustomerFragment extends AbstractFragment {

    /**
     * The contact person key, which is used to transmit the contact person from
     * the parent activity to this fragment.
     */
    public static final String CONTACT_PERSON_KEY = "contactPerson";

    /**
     * Creates a new instance of this class.
     * 
     * @param contactPerson The contact person to create the instance for.
     */
    public static CustomerFragment newInstance(ContactPerson contactPerson) {
        // The contact person travels in the arguments Bundle as a Parcelable, so it is present
        // again when the fragment is recreated from its arguments.
        CustomerFragment fragment = new CustomerFragment();
        Bundle args = new Bundle();
        args.putParcelable(CONTACT_PERSON_KEY, contactPerson);
        fragment.setArguments(args);
        return fragment;
    }

    // Core state

    private ContactPerson contactPerson;

    // Lifecycle methods

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Inject self to get the dependencies.

        InjectorHolder.getInstance().getInjector().inject(this);

        // Acquire + extract the contact person, so that we don't have to think
        // later.

        Bundle args = getArguments(this);
        contactPerson = (ContactPerson) args.getParcelable(CONTACT_PERSON_KEY);
        // A missing contact person fails here in onCreate. That lets onCreateView and the tap
        // handlers use contactPerson without null checks.
        if (null == contactPerson) {
            throw new IllegalArgumentException("Found no contact person for the CONTACT_PERSON_KEY (" +
                    CONTACT_PERSON_KEY + ")");
        }
    }

    // AbstractFragment lifecycle implementation

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View view = inflater.inflate(R.layout.fragment_customer, container, false);

        // Wire up the views onto the model.

        // Customer.
        ((TextView) view.findViewById(R.id.customer_name_section_title_text_view))
                .setText(l.s(L.customer_name_section));
        ((TextView) view.findViewById(R.id.customer_name_text_view))
                .setText(contactPerson.getCustomerName());

        // Customer address.
        ((TextView) view.findViewById(R.id.customer_address_section_title_text_view))
                .setText(l.s(L.customer_address_section));
        TextView customerAddressView = (TextView) view.findViewById(R.id.customer_address_text_view);
        // Without a location, the address row shows placeholder text in the placeholder color.
        // pressedAddress also ignores taps in that case.
        if (contactPerson.hasLocation()) {
            customerAddressView.setText(MiscellaneousFormatter.getFullAddress(contactPerson.getLocation()));
        } else {
            customerAddressView.setText(l.s(L.address_none));
            customerAddressView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_placeholder_text));
        }

        // Contact person.
        ((TextView) view.findViewById(R.id.customer_contact_person_section_title_text_view))
                .setText(l.s(L.customer_contactInformation_section));
        ((TextView) view.findViewById(R.id.customer_contact_person_name_text_view))
                .setText(contactPerson.getName());
        ((TextView) view.findViewById(R.id.customer_contact_person_phone_number_text_view))
                .setText(contactPerson.getPhoneNumber());
        ((TextView) view.findViewById(R.id.customer_contact_person_email_text_view))
                .setText(contactPerson.getEmail());
        // The name row's title is set through ViewUtilities. The phone and e-mail rows get their
        // labels through list_item_text_view inside each row below.
        ViewUtilities.extractListItemMimicTitleTextView(view, R.id.customer_contact_person_name_view)
                .setText(l.s(L.customer_contactPerson_name));

        // Setup the listeners.

        // Customer address.
        view.findViewById(R.id.customer_address_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressedAddress();
            }
        });

        // Customer contact person phone number.
        View phoneNumberView = view.findViewById(R.id.customer_contact_person_phone_number_view);
        ((TextView) phoneNumberView.findViewById(R.id.list_item_text_view)).setText(l.s(L.customer_contactPerson_phone));
        // The label above was looked up inside phoneNumberView, not the whole view, because the
        // e-mail row uses the same list_item_text_view ID.
        phoneNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressedPhoneNumber();
            }
        });

        // Customer contact person e-mail.
        View emailView = view.findViewById(R.id.customer_contact_person_email_view);
        ((TextView) emailView.findViewById(R.id.list_item_text_view)).setText(l.s(L.customer_contactPerson_email));
        emailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressedEmail();
            }
        });

        return view;
    }

    // Event handling

    /**
     * Called when the user touched the address view.
     */
    private void pressedAddress() {
        // A tap on an address placeholder does nothing.
        if (!contactPerson.hasLocation()) {
            return;
        }

        // If no parent implements ICustomerListener, the tap is dropped without any feedback.
        ICustomerListener listener = getListener(ICustomerListener.class);
        if (null == listener) {
            return;
        }

        listener.pressedAddress(this, contactPerson.getLocation());
    }

    /**
     * Called when the user touched the phone number view.
     */
    private void pressedPhoneNumber() {
        String phoneNumber = contactPerson.getPhoneNumber();
        // A phone number that fails StringUtilities.hasContent is not passed to the listener.
        if (!StringUtilities.hasContent(phoneNumber)) {
            return;
        }

        ICustomerListener listener = getListener(ICustomerListener.class);
        if (null == listener) {
            return;
        }

        listener.pressedPhoneNumber(this, phoneNumber);
    }

    /**
     * Called when the user touched the e-mail view.
     */
    private void pressedEmail() {
        String email = contactPerson.getEmail();
        // An e-mail that fails StringUtilities.hasContent is not passed to the listener.
        if (!StringUtilities.hasContent(email)) {
            return;
        }

        ICustomerListener listener = getListener(ICustomerListener.class);
        if (null == listener) {
            return;
        }

        listener.pressedEmail(this, email);
    }

    // Inner classes

    /**
     * The <code>ICustomerListener</code> should be implemented by parents of
     * this fragment to receive various events relating to the customer
     * fragment's interactions with customer related information, such as
     * addresses and contact persons. This is most useful when trying to unify
     * the rendering and the interaction model in terms of opening links with
     * various applications.
     */
    public static interface ICustomerListener {

        /**
         * Called when the user pressed the address of the customer. It's up to
         * the listener to open the location in some application.
         *
         * @param fragment The fragment that generated the event.
         * @param location The location for which the user pressed.
         */
        void pressedAddress(CustomerFragment fragment, ILocation location);

        /**
         * Called when the user pressed the phone number to the contact person.
         * It's up to the listener to open the phone number in some application,
         * such as the telephone.
         *
         * @param fragment The fragment that generated the event.
         * @param phoneNumber The phone number for which the user pressed.
         */
        void pressedPhoneNumber(CustomerFragment fragment, String phoneNumber);

        /**
         * Called when the user pressed the e-mail of the customer contact
         * person. It's up to the listener to open the e-mail in some
         * application.
         *
         * @param fragment The fragment that generated the event.
         * @param email The e-mail address that the user pressed.
         */
        void pressedEmail(CustomerFragment fragment, String email);

    }

}
