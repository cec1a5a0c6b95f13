/*
 * Shows a worker's profile read from a parcelable intent extra. The profile covers a round
 * thumbnail with an initials fallback, the name, the address, the worker's own phone and email,
 * and a relative's name, email and phone. onCreate injects, inflates the layout, sets every
 * section and row title through l, and keeps references to the value views. bindValues then fills
 * those views from the worker. setupActions makes the address, phone and email rows open action
 * modes, but only when the tapped value is present.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.model.Worker;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.menu.EmailActionMode;
import se.prinerex.android.prinerex.menu.LocationActionMode;
import se.prinerex.android.prinerex.menu.PhoneNumberActionMode;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;
import se.prinerex.android.prinerex.view.TextSubstituteImageView;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class WorkerActivity extends AbstractActivity {

    /**
     * Callers must put a Worker parcelable under this key; onCreate throws when it is missing.
     */
    public static final String WORKER_EXTRA_KEY = "worker";

    /**
     * Set once at the end of onCreate; bindValues and every tap handler read it without a null
     * check, so they rely on onCreate having completed.
     */
    private Worker worker;

    private TextSubstituteImageView thumbnailImageView;

    private TextView nameTextView;
    private View addressView;
    private TextView addressTextView;

    private View emailView;
    private TextView emailTextView;
    private View phoneNumberView;
    private TextView phoneNumberTextView;

    private TextView relativeNameTextView;
    private View relativeEmailView;
    private TextView relativeEmailTextView;
    private View relativePhoneNumberView;
    private TextView relativePhoneNumberTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // l is used by the title lookups right below, so injection must come before them.
        InjectorHolder.getInstance().getInjector().inject(this);

        setContentView(R.layout.activity_worker);

        thumbnailImageView = (TextSubstituteImageView) findViewById(R.id.worker_thumbnail_image_view);

        TextView nameSectionTitleTextView = (TextView) findViewById(R.id.worker_name_section_title_text_view);
        nameSectionTitleTextView.setText(l.s(L.teamMember_name_section));
        nameTextView = (TextView) findViewById(R.id.worker_name_text_view);

        TextView addressSectionTitleTextView = (TextView) findViewById(R.id.worker_address_section_title_text_view);
        addressSectionTitleTextView.setText(l.s(L.teamMember_address_section));
        addressView = findViewById(R.id.worker_address_view);
        addressTextView = (TextView) findViewById(R.id.worker_address_text_view);

        TextView contactInformationSectionTitleTextView = (TextView) findViewById(R.id.worker_contact_information_section_title_text_view);
        contactInformationSectionTitleTextView.setText(l.s(L.teamMember_contactInformation_section));
        phoneNumberView = findViewById(R.id.worker_phone_number_view);
        // The phone, email and relative rows share a list-item layout whose title child has the id
        // list_item_text_view. The title is therefore searched inside each row, because a search
        // on the activity would return the first match anywhere in the layout.
        TextView phoneNumberTitleTextView = (TextView) phoneNumberView.findViewById(R.id.list_item_text_view);
        phoneNumberTitleTextView.setText(l.s(L.teamMember_phone));
        phoneNumberTextView = (TextView) findViewById(R.id.worker_phone_number_text_view);
        emailView = findViewById(R.id.worker_email_view);
        TextView emailTitleTextView = (TextView) emailView.findViewById(R.id.list_item_text_view);
        emailTitleTextView.setText(l.s(L.teamMember_email));
        emailTextView = (TextView) findViewById(R.id.worker_email_text_view);

        TextView relativeSectionTitleTextView = (TextView) findViewById(R.id.worker_relative_section_title_text_view);
        relativeSectionTitleTextView.setText(l.s(L.teamMember_relative_section));
        // The relative name row is found through a ViewUtilities helper. It receives a title but
        // no click listener in setupActions.
        TextView nameTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(this, R.id.worker_relative_name_view);
        nameTitleTextView.setText(l.s(L.teamMember_relative_name));
        relativeNameTextView = (TextView) findViewById(R.id.worker_relative_name_text_view);
        relativeEmailView = findViewById(R.id.worker_relative_email_view);
        TextView relativeEmailTitleTextView = (TextView) relativeEmailView.findViewById(R.id.list_item_text_view);
        relativeEmailTitleTextView.setText(l.s(L.teamMember_relative_email));
        relativeEmailTextView = (TextView) findViewById(R.id.worker_relative_email_text_view);
        relativePhoneNumberView = findViewById(R.id.worker_relative_phone_number_view);
        TextView relativePhoneNumberTitleTextView = (TextView) relativePhoneNumberView.findViewById(R.id.list_item_text_view);
        relativePhoneNumberTitleTextView.setText(l.s(L.teamMember_relative_phone));
        relativePhoneNumberTextView = (TextView) findViewById(R.id.worker_relative_phone_number_text_view);

        setupActionBar(L.teamMember_title);

        Intent intent = getIntent();
        // The extra is read only after the whole layout is built, so a missing worker throws after
        // inflation but before any values are bound.
        worker = intent.getParcelableExtra(WORKER_EXTRA_KEY);
        if (worker == null) {
            throw new IllegalArgumentException("Found no worker for the WORKER_EXTRA_KEY (" + WORKER_EXTRA_KEY + ")");
        }

        bindValues();
        setupActions();
    }

    private void bindValues() {
        // The initials are the substitute text of the thumbnail view, shown when the image at
        // getThumbnailURL is not displayed.
        String initials = MiscellaneousFormatter.getInitials(worker.getFirstName(), worker.getLastName());
        thumbnailImageView.setSubstituteText(initials);
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Images are cached on disk, rotated according to their EXIF data and drawn as circles.
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer())
                .build();
        imageLoader.displayImage(worker.getThumbnailURL(), thumbnailImageView, displayOptions);

        nameTextView.setText(worker.getFullName());

        // Without a location, a localized placeholder is shown in the placeholder color. A tap on
        // the address row then does nothing because performNavigationAction checks hasLocation.
        if (worker.hasLocation()) {
            addressTextView.setText(MiscellaneousFormatter.getFullAddress(worker.getLocation()));
        } else {
            addressTextView.setText(l.s(L.address_none));
            addressTextView.setTextColor(ContextCompat.getColor(this, R.color.primary_placeholder_text));
        }

        // Phone and email are shown as they are, even when empty; only the tap handlers check that
        // they have content.
        phoneNumberTextView.setText(worker.getPhoneNumber());
        emailTextView.setText(worker.getEmail());

        // The relative's full name is built from separate first and last names, unlike the
        // worker's name, which comes ready-made from getFullName.
        relativeNameTextView.setText(MiscellaneousFormatter.getFullName(worker.getRelativeFirstName(), worker.getRelativeLastName()));
        relativeEmailTextView.setText(worker.getRelativeEmail());
        relativePhoneNumberTextView.setText(worker.getRelativePhoneNumber());
    }

    private void setupActions() {
        // The name rows get no listener; only the address, phone and email rows react to taps.
        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performNavigationAction();
            }
        });

        phoneNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performPhoneNumberAction();
            }
        });
        emailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performEmailAction();
            }
        });

        relativeEmailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performRelativeEmailAction();
            }
        });
        relativePhoneNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performRelativePhoneNumberAction();
            }
        });
    }

    private void performNavigationAction() {
        if (!worker.hasLocation()) return;
        // The location action mode receives the activity and l along with the location, and starts
        // only after the hasLocation check above.
        startSupportActionMode(new LocationActionMode(this, l, worker.getLocation()));
    }

    private void performPhoneNumberAction() {
        String phoneNumber = worker.getPhoneNumber();
        // An empty phone number leaves the tap without effect instead of opening an action mode
        // with nothing to act on.
        if (!StringUtilities.hasContent(phoneNumber)) return;
        startSupportActionMode(new PhoneNumberActionMode(this, l, phoneNumber));
    }

    private void performEmailAction() {
        String email = worker.getEmail();
        // The same content check as for the phone number stops an action mode from opening for an
        // empty address.
        if (!StringUtilities.hasContent(email)) return;
        startSupportActionMode(new EmailActionMode(this, l, email));
    }

    private void performRelativeEmailAction() {
        String email = worker.getRelativeEmail();
        // Same check as for the worker's own email, but applied to the relative's address.
        if (!StringUtilities.hasContent(email)) return;
        startSupportActionMode(new EmailActionMode(this, l, email));
    }

    private void performRelativePhoneNumberAction() {
        String phoneNumber = worker.getRelativePhoneNumber();
        // Uses the same PhoneNumberActionMode as the worker's own number, with the relative's
        // number.
        if (!StringUtilities.hasContent(phoneNumber)) return;
        startSupportActionMode(new PhoneNumberActionMode(this, l, phoneNumber));
    }

}
