/*
 * Shows the signed-in profile, the selected language, a push notification switch, a sign-out
 * action and version and license details, and opens other activities when the user taps them.
 * onCreate injects the dependencies, including the inherited Lucalization l that supplies every
 * string. onCreateView captures the views, fills in the localized labels with applyLocalization
 * and the values with bindValues, then installs listeners. Profile fields are rebound on return to
 * the fragment and on each ProfileChangedEvent. When the language activity reports a change,
 * localization runs again and the parent is asked to refresh the title; sign-out resets state
 * through the IResetter and relaunches.
 */
package se.prinerex.android.prinerex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.lucalization.data.ILanguage;
import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.activity.LanguageChangingActivity;
import se.prinerex.android.prinerex.activity.ProfileEditingActivity;
import se.prinerex.android.prinerex.activity.SoftwareLicensesActivity;
import se.prinerex.android.prinerex.data.profile.IProfile;
import se.prinerex.android.prinerex.data.profile.ProfileChangedEvent;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.foundation.ITitledFragment;
import se.prinerex.android.prinerex.foundation.ITitledFragmentParent;
import se.prinerex.android.prinerex.foundation.LaunchActivityProxy;
import se.prinerex.android.prinerex.task.configuration.IConfiguration;
import se.prinerex.android.prinerex.task.teardown.IResetter;
import se.prinerex.android.prinerex.util.IQuestionCallback;
import se.prinerex.android.prinerex.util.Utilities;
import se.prinerex.android.prinerex.view.DialogFactory;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;
import se.prinerex.android.prinerex.view.TextSubstituteImageView;
import se.prinerex.android.prinerex.view.ViewUtilities;

/**
 * A configuration fragment presents the configuration for the application to
 * the user. Currently, the configuration primarily consists of information
 * about the user's profile, the language configuration to employ, the
 * notification settings to use, the ability to sign out, vital information
 * about the software to legalese.
 */
public class ConfigurationFragment extends AbstractFragment implements ITitledFragment {

    /**
     * Creates a new instance of this class and returns it for immediate
     * presentation.
     */
    public static ConfigurationFragment newInstance() {
        // Takes no arguments, so everything shown is read from injected dependencies when the view
        // is built.
        return new ConfigurationFragment();
    }

    // Magic constants

    /** The request code identifier for the language changing activity. */
    private static final int LANGUAGE_CHANGING_REQUEST_CODE = 5001;

    // Core dependencies

    @Inject IProfile profile;
    /**
     * Read once to seed the push notification check box and written on every toggle of it.
     */
    @Inject IConfiguration configuration;
    /**
     * Used only by signOut, which resets state before the relaunch.
     */
    @Inject IResetter resetter;

    // Views & view components

    private TextSubstituteImageView thumbnailImageView;
    /**
     * Title views are filled by applyLocalization and value views by the bind methods. They are
     * assigned in onCreateView and refer to that view only.
     */
    private TextView profileTitleTextView;
    private TextView emailTitleTextView;
    private TextView emailTextView;
    private TextView firstNameTitleTextView;
    private TextView firstNameTextView;
    private TextView lastNameTitleTextView;
    private TextView lastNameTextView;
    private TextView phoneNumberTitleTextView;
    private TextView phoneNumberTextView;
    private TextView addressTitleTextView;
    private TextView addressTextView;
    private TextView allergiesTitleTextView;
    private TextView allergiesTextView;
    private TextView bloodTypeTitleTextView;
    private TextView bloodTypeTextView;
    private TextView relativeTitleTextView;
    private TextView relativeFirstNameTitleTextView;
    private TextView relativeFirstNameTextView;
    private TextView relativeLastNameTitleTextView;
    private TextView relativeLastNameTextView;
    private TextView relativeEmailTitleTextView;
    private TextView relativeEmailTextView;
    private TextView relativePhoneNumberTitleTextView;
    private TextView relativePhoneNumberTextView;
    private TextView profileFooterTextView;
    private TextView languageTitleTextView;
    private ImageView languageFlagImageView;
    private TextView languageNameTextView;
    private TextView notificationsTitleTextView;
    private TextView pushNotificationsTitleTextView;
    private TextView notificationsFooterTextView;
    private TextView signOutTitleTextView;
    private TextView signOutTextView;
    private TextView generalTitleTextView;
    private TextView versionTitleTextView;
    private TextView versionTextView;
    private TextView generalFooterTextView;

    // Lifecycle methods

    @Override
    public void onCreate(Bundle savedState) {
        // The injection call that follows must run before onCreateView, because applyLocalization
        // and bindProfile dereference l and profile, which stay null until injected.
        super.onCreate(savedState);

        // Inject self to get the dependencies.

        InjectorHolder.getInstance().getInjector().inject(this);
    }

    // ITitledFragment implementation

    @Override
    public CharSequence getTitle(final Context context, final Lucalization l) {
        // Resolved from the current language each time it is asked for, and the context is not
        // used; processLanguageChange relies on this when it invalidates the title.
        return l.s(L.configuration_title);
    }

    // AbstractFragment lifecycle implementation

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // Inflated without attaching, so the container only supplies layout parameters; the
        // returned view is attached by the fragment framework.
        View view = inflater.inflate(R.layout.fragment_configuration, container, false);

        // Wire up all the views onto the model.

        thumbnailImageView = (TextSubstituteImageView) view.findViewById(R.id.configuration_profile_thumbnail_image_view);
        profileTitleTextView = (TextView) view.findViewById(R.id.configuration_profile_section_title_text_view);
        // Each labelled row has its title text view extracted from the row by ViewUtilities, while
        // the value text view is found directly by its own id.
        emailTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(view, R.id.configuration_profile_email_view);
        emailTextView = (TextView) view.findViewById(R.id.configuration_profile_email_text_view);
        firstNameTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(view, R.id.configuration_profile_first_name_view);
        firstNameTextView = (TextView) view.findViewById(R.id.configuration_profile_first_name_text_view);
        lastNameTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(view, R.id.configuration_profile_last_name_view);
        lastNameTextView = (TextView) view.findViewById(R.id.configuration_profile_last_name_text_view);
        phoneNumberTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(view, R.id.configuration_profile_phone_number_view);
        phoneNumberTextView = (TextView) view.findViewById(R.id.configuration_profile_phone_number_text_view);
        addressTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(view, R.id.configuration_profile_address_view);
        addressTextView = (TextView) view.findViewById(R.id.configuration_profile_address_text_view);
        allergiesTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(view, R.id.configuration_profile_allergies_view);
        allergiesTextView = (TextView) view.findViewById(R.id.configuration_profile_allergies_text_view);
        bloodTypeTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(view, R.id.configuration_profile_blood_type_view);
        bloodTypeTextView = (TextView) view.findViewById(R.id.configuration_profile_blood_type_text_view);
        relativeTitleTextView = (TextView) view.findViewById(R.id.configuration_profile_relative_section_title_text_view);
        relativeFirstNameTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(view, R.id.configuration_profile_relative_first_name_view);
        relativeFirstNameTextView = (TextView) view.findViewById(R.id.configuration_profile_relative_first_name_text_view);
        relativeLastNameTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(view, R.id.configuration_profile_relative_last_name_view);
        relativeLastNameTextView = (TextView) view.findViewById(R.id.configuration_profile_relative_last_name_text_view);
        relativeEmailTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(view, R.id.configuration_profile_relative_email_view);
        relativeEmailTextView = (TextView) view.findViewById(R.id.configuration_profile_relative_email_text_view);
        relativePhoneNumberTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(view, R.id.configuration_profile_relative_phone_number_view);
        relativePhoneNumberTextView = (TextView) view.findViewById(R.id.configuration_profile_relative_phone_number_text_view);
        profileFooterTextView = (TextView) view.findViewById(R.id.configuration_profile_section_footer_text_view);
        languageTitleTextView = (TextView) view.findViewById(R.id.configuration_language_section_title_text_view);
        languageFlagImageView = (ImageView) view.findViewById(R.id.configuration_language_flag_image_view);
        languageNameTextView = (TextView) view.findViewById(R.id.configuration_language_name_text_view);
        // The language row, the push check box and the sign-out row are kept as locals because
        // they are only needed to attach listeners below.
        View languageView = view.findViewById(R.id.configuration_language_view);
        notificationsTitleTextView = (TextView) view.findViewById(R.id.configuration_notifications_section_title_text_view);
        pushNotificationsTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(view, R.id.configuration_push_notifications_view);
        CheckBox pushNotificationsCheckBox = (CheckBox) view.findViewById(R.id.configuration_push_notifications_check_box);
        notificationsFooterTextView = (TextView) view.findViewById(R.id.configuration_notifications_section_footer_text_view);
        signOutTitleTextView = (TextView) view.findViewById(R.id.configuration_sign_out_section_title_text_view);
        View signOutView = view.findViewById(R.id.configuration_sign_out_view);
        // The sign-out label sits inside the included row, so it is looked up within signOutView
        // rather than the whole layout.
        signOutTextView = (TextView) signOutView.findViewById(R.id.list_item_text_view);
        generalTitleTextView = (TextView) view.findViewById(R.id.configuration_general_section_title_text_view);
        versionTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(view, R.id.configuration_version_view);
        versionTextView = (TextView) view.findViewById(R.id.configuration_version_text_view);
        generalFooterTextView = (TextView) view.findViewById(R.id.configuration_general_section_footer_text_view);

        // Prepare the views to be brought into view.

        applyLocalization();            // Applies all of the localization.
        // Both calls must follow the lookups above, since they write into the fields just
        // assigned.
        bindValues();                   // Binds all of the values in.

        // Install the various interaction listeners.

        profileFooterTextView.setOnClickListener(new View.OnClickListener() {
            // The profile footer, labelled with the edit string, doubles as the entry to the
            // profile editor.
            @Override
            public void onClick(View v) {
                presentProfileEditor();
            }
        });
        languageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentLanguageChanger();
            }
        });
        // The stored state is set before the listener is attached, so seeding the box does not
        // write the same value back through setPushNotificationsEnabled.
        pushNotificationsCheckBox.setChecked(configuration.isPushNotificationsEnabled());
        pushNotificationsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once, with no separate confirm step.
                configuration.setPushNotificationsEnabled(isChecked);
            }
        });
        signOutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proposeSignOut();
            }
        });
        generalFooterTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presentSoftwareLicenses();
            }
        });

        return view;
    }

    // Initialization helpers

    /**
     * Applies all of the localization to the model. This also includes string
     * substitution of variables as required.
     */
    private void applyLocalization() {
        // Profile section.

        profileTitleTextView.setText(l.s(L.profile_section));
        // Every label here comes only from l, so calling this method again after a language switch
        // relabels the screen in place.
        emailTitleTextView.setText(l.s(L.profile_email));
        firstNameTitleTextView.setText(l.s(L.profile_firstName));
        lastNameTitleTextView.setText(l.s(L.profile_lastName));
        phoneNumberTitleTextView.setText(l.s(L.profile_phone));
        addressTitleTextView.setText(l.s(L.profile_address));
        allergiesTitleTextView.setText(l.s(L.profile_allergies));
        bloodTypeTitleTextView.setText(l.s(L.profile_bloodType));
        relativeTitleTextView.setText(l.s(L.profile_relative_section));
        relativeFirstNameTitleTextView.setText(l.s(L.profile_relative_firstName));
        relativeLastNameTitleTextView.setText(l.s(L.profile_relative_lastName));
        relativeEmailTitleTextView.setText(l.s(L.profile_relative_email));
        relativePhoneNumberTitleTextView.setText(l.s(L.profile_relative_phone));
        profileFooterTextView.setText(l.s(L.profile_edit));

        // Language section.

        languageTitleTextView.setText(l.s(L.language_section));

        // Notifications section.

        notificationsTitleTextView.setText(l.s(L.notifications_section));
        pushNotificationsTitleTextView.setText(l.s(L.notifications_title));
        notificationsFooterTextView.setText(l.s(L.notifications_description));

        // Sign out section.

        signOutTitleTextView.setText(l.s(L.signOut_section));
        signOutTextView.setText(l.s(L.action_signOut));

        // General section.

        generalTitleTextView.setText(l.s(L.profile_general_section));
        versionTitleTextView.setText(l.s(L.profile_version));
        int year = new DateTime().getYear();
        generalFooterTextView.setText(l.f(L.profile_copyrightAndLicenses_format, String.valueOf(year)));
    }

    /**
     * Binds all of the values to the model.
     */
    private void bindValues() {
        // The three binds are independent of one another. processLanguageChange reuses
        // bindLanguage and bindVersion without bindProfile, and profile updates call bindProfile
        // alone.
        bindProfile();
        bindLanguage();
        bindVersion();
    }

    /**
     * Binds the profile fields.
     */
    private void bindProfile() {
        // Fetch the names to use for the initials and the name.

        String firstName = profile.getFirstName();
        // Both names are read once, so the initials and the two name fields come from the same
        // values.
        String lastName = profile.getLastName();

        // The initials are set as substitute text before the image request starts, so the view has
        // them whatever the thumbnail load does.
        thumbnailImageView.setSubstituteText(MiscellaneousFormatter.getInitials(firstName, lastName));
        ImageLoader imageLoader = ImageLoader.getInstance();
        // A new options object is built on each bind, with disk caching, EXIF orientation applied
        // and the bitmap drawn as a circle.
        DisplayImageOptions cachingOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer())
                .build();
        imageLoader.displayImage(profile.getThumbnailURL(), thumbnailImageView, cachingOptions);
        emailTextView.setText(profile.getEmail());
        firstNameTextView.setText(firstName);
        lastNameTextView.setText(lastName);
        phoneNumberTextView.setText(profile.getPhoneNumber());
        // The location is passed through the short-address formatter rather than shown as is.
        addressTextView.setText(MiscellaneousFormatter.getShortAddress(profile.getLocation()));
        allergiesTextView.setText(profile.getAllergies());
        bloodTypeTextView.setText(profile.getBloodType());
        relativeFirstNameTextView.setText(profile.getRelativeFirstName());
        relativeLastNameTextView.setText(profile.getRelativeLastName());
        relativeEmailTextView.setText(profile.getRelativeEmail());
        relativePhoneNumberTextView.setText(profile.getRelativePhoneNumber());
    }
    /**
     * Binds the language, which may have changed due to the user's interaction
     * with this fragment.
     */
    private void bindLanguage() {
        // Read from the current snapshot on each call, so after a change in the language activity
        // this picks up the newly selected language.
        ILanguage language = l.getSnapshot().getSelectedLanguage();
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Flags are cached in memory only, unlike the profile thumbnail, which is cached on disk.
        DisplayImageOptions cachingOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .build();
        imageLoader.displayImage(Utilities.getLanguageFlagURI(language),
                languageFlagImageView,
                cachingOptions);
        languageNameTextView.setText(language.getName());
    }

    /**
     * Binds/assigns the version.
     */
    private void bindVersion() {
        // The version values are fixed literals passed into a localized format, so only the
        // surrounding text depends on the language. That is why processLanguageChange rebinds it.
        versionTextView.setText(l.f(L.profile_version_format, "1.23.0", String.valueOf(103)));
    }

    // Event handling

    /**
     * Called when the language changed.
     */
    private void processLanguageChange() {
        // Labels are redone first, then the flag and name of the new language, then the version
        // text, whose format is localized. Profile values are left as they are.
        applyLocalization();
        bindLanguage();
        bindVersion();
        // The title comes from getTitle, which reads l, so the parent must be told to fetch it
        // again. If no parent implements ITitledFragmentParent, the title is not refreshed.
        ITitledFragmentParent listener = getListener(ITitledFragmentParent.class);
        if (null != listener) {
            listener.invalidateTitle(this);
        }
    }

    /**
     * Presents/launches the profile editor, for the user to be able to change
     * its profile.
     */
    private void presentProfileEditor() {
        // Started without a result; the edited profile is picked up later through onReturn or a
        // ProfileChangedEvent.
        startActivity(new Intent(getActivity(), ProfileEditingActivity.class));
    }

    /**
     * Presents/launches the language changer, for the user to be able to change
     * to another language.
     */
    private void presentLanguageChanger() {
        // Started for a result so that onActivityResult can learn whether the language changed.
        startActivityForResult(new Intent(getActivity(), LanguageChangingActivity.class),
                LANGUAGE_CHANGING_REQUEST_CODE);
    }

    /**
     * Proposes sign out to the user.
     */
    private void proposeSignOut() {
        // The dialog takes its title and message keys through l, and nothing happens until the
        // user answers.
        DialogFactory.createQuestionDialog(getActivity(), l, L.signOut_title, L.signOut_message, new IQuestionCallback() {
            @Override
            public void answeredQuestion(boolean answeredYes) {
                // A no answer leaves all state untouched.
                if (answeredYes) {
                    signOut();
                }
            }
        }).show();
    }

    /**
     * Performs the sign out. This does not ask the user but simply changes
     * state and resets the application/super activity.
     */
    private void signOut() {
        // State is reset first, so the relaunch is requested only after the reset call has
        // returned.
        resetter.reset();
        LaunchActivityProxy.relaunch(getActivity());
    }

    /**
     * Presents/launches the software licenses activity.
     */
    private void presentSoftwareLicenses() {
        startActivity(new Intent(getActivity(), SoftwareLicensesActivity.class));
    }

    // AbstractFragment methods

    @Override
    public void onReturn() {
        // Rebinds the profile each time this fragment is returned to, which covers edits made in
        // the profile editor.
        super.onReturn();
        bindProfile();
    }

    // Event handling

    /**
     * Called when the {@link IProfile} changed its state.
     * 
     * @param event The event.
     */
    @Subscribe
    public void onProfileChangedEvent(ProfileChangedEvent event) {
        // Otto calls this for each posted ProfileChangedEvent while the fragment is registered on
        // the bus, and the fields are re-read from profile.
        bindProfile();
    }

    // Event listeners

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass is called first, so it sees every result, including those with other
        // request codes.
        super.onActivityResult(requestCode, resultCode, data);

        // Handle the request code.

        switch (requestCode) {
            // Only the language activity's request code is handled here.
            case LANGUAGE_CHANGING_REQUEST_CODE:
                // A cancelled or failed language change is ignored.
                if (Activity.RESULT_OK != resultCode) {
                    return;
                }

                // An OK result without an intent carries no flag, so it is treated as no change.
                if (null == data) {
                    return;
                }

                // Check if the language changed.

                boolean languageChanged = data.getBooleanExtra("languageChanged", false);
                // The flag defaults to false, so a missing extra counts as unchanged and nothing
                // is rebound.
                if (!languageChanged) {
                    return;
                }

                // A language change took place. We are only interested in this
                // information.

                processLanguageChange();
                break;
            // Other request codes are left to the superclass call above.
            default:
                break;
        }
    }

}
