/*
 * When the contact person comes in the intent, onCreate adds the fragment at once. Otherwise, a
 * lookup by job order ID is enqueued in onResume, and its event either adds the fragment or, with
 * no single contact person, finishes the screen. Once the fragment is added, later resumes start
 * no lookup. Each contact detail the fragment reports starts a managed action mode, with the
 * fragment passed along.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.DataRetrievedEvent;
import se.prinerex.android.prinerex.data.DataSet;
import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.location.ILocation;
import se.prinerex.android.prinerex.data.model.ContactPerson;
import se.prinerex.android.prinerex.data.transaction.IDBasedContactPersonRetrievingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.fragment.CustomerFragment;
import se.prinerex.android.prinerex.menu.EmailActionMode;
import se.prinerex.android.prinerex.menu.LocationActionMode;
import se.prinerex.android.prinerex.menu.PhoneNumberActionMode;

/**
 * Shows the customer and contact person of a job order. The contact person comes under
 * CONTACT_PERSON_EXTRA_KEY, or is looked up by the job order ID under
 * CONTACT_PERSON_JOB_ORDER_ID_EXTRA_KEY. Tapping the address, phone number or e-mail opens the
 * matching action mode.
 */
public class CustomerActivity extends AbstractActivity implements CustomerFragment.ICustomerListener {

    /**
     * Public so that callers put the contact person under the same key this activity reads.
     */
    public static final String CONTACT_PERSON_EXTRA_KEY = "contactPerson";
    /**
     * Read as a long job order ID; this extra is needed only when no contact person is given.
     */
    public static final String CONTACT_PERSON_JOB_ORDER_ID_EXTRA_KEY = "contactPersonJobOrderID";

    @Inject
    IDataTransactionEnqueuer transactionEnqueuer;

    /**
     * The latest enqueued lookup; only its event is handled.
     */
    private IDataRetrievingTransaction<ContactPerson> executingTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InjectorHolder.getInstance().getInjector().inject(this);

        setContentView(R.layout.activity_customer);

        setupActionBar(L.customer_title);

        Intent intent = getIntent();
        ContactPerson contactPerson = intent.getParcelableExtra(CONTACT_PERSON_EXTRA_KEY);
        if (contactPerson != null) {
            addInitialFragment(R.id.customer_fragment_container, CustomerFragment.newInstance(contactPerson));
        } else if (!intent.hasExtra(CONTACT_PERSON_JOB_ORDER_ID_EXTRA_KEY)) {
            // A wrong intent fails in onCreate, so onResume never has to handle an intent with
            // neither extra.
            throw new IllegalArgumentException("Found neither a contact person nor a job order ID (" +
                    CONTACT_PERSON_EXTRA_KEY + ", " + CONTACT_PERSON_JOB_ORDER_ID_EXTRA_KEY + ")");
        }
    }

    /**
     * The contact person is looked up on resume, while the activity is registered on the bus, and
     * only until the fragment has been added.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (hasAddedInitialFragment(R.id.customer_fragment_container)) {
            return;
        }

        // The 0L default is never used, because onCreate has already thrown when neither extra is
        // present.
        long jobOrderID = getIntent().getLongExtra(CONTACT_PERSON_JOB_ORDER_ID_EXTRA_KEY, 0L);
        // Each resume before the result arrives enqueues a fresh lookup and replaces
        // executingTransaction, so only the newest lookup's event is handled.
        executingTransaction = new IDBasedContactPersonRetrievingTransaction(jobOrderID);
        transactionEnqueuer.enqueueRetrievingTransaction(executingTransaction);
    }

    @Subscribe
    public void onDataRetrievedEvent(DataRetrievedEvent<ContactPerson> event) {
        if (!event.isEventForTransaction(executingTransaction)) {
            return;
        }

        executingTransaction = null;

        // A job order without a stored contact person has nothing to show.
        DataSet<ContactPerson> dataSet = event.getDataSet();
        if (!dataSet.containsSingleObject()) {
            finish();
            return;
        }

        // Once this fragment is added, hasAddedInitialFragment makes later resumes skip the
        // lookup.
        addInitialFragment(R.id.customer_fragment_container, CustomerFragment.newInstance(dataSet.getObject()));
    }

    @Override
    public void pressedAddress(CustomerFragment fragment, ILocation location) {
        // The address, phone and e-mail handlers each build their action mode from the activity,
        // the lucalization and the pressed value.
        startManagedActionMode(new LocationActionMode(this, l, location), fragment);
    }

    @Override
    public void pressedPhoneNumber(CustomerFragment fragment, String phoneNumber) {
        startManagedActionMode(new PhoneNumberActionMode(this, l, phoneNumber), fragment);
    }

    @Override
    public void pressedEmail(CustomerFragment fragment, String email) {
        startManagedActionMode(new EmailActionMode(this, l, email), fragment);
    }

}
