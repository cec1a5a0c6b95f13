/*
 * Shows a form, prefilled from the injected profile, where the user edits their name, address
 * (with autocompletion), contact details, allergies, blood type (picked from a dialog), a
 * relative's contact details and a thumbnail taken with the camera or picked from the photo
 * library. The save menu item reads the current text of every field and passes it, with any
 * locally chosen thumbnail URI, to the profile editor. Otto @Subscribe handlers react to the
 * editing events: they show the loading layout when editing begins, show a localized error dialog
 * on failure, and show a toast and close the screen on success. Two URIs hold the thumbnail state
 * across the camera round trip and are saved in the instance bundle so they survive the activity
 * being recreated.
 */
package se.prinerex.android.prinerex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.squareup.otto.Subscribe;

import java.util.UUID;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.profile.BloodType;
import se.prinerex.android.prinerex.data.profile.IProfile;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.task.address.IAddressProvider;
import se.prinerex.android.prinerex.task.profile.IProfileEditor;
import se.prinerex.android.prinerex.task.profile.ProfileEditedEvent;
import se.prinerex.android.prinerex.task.profile.ProfileEditingBeganEvent;
import se.prinerex.android.prinerex.task.profile.ProfileEditingError;
import se.prinerex.android.prinerex.task.profile.ProfileEditingErrorEvent;
import se.prinerex.android.prinerex.util.ArrayUtilities;
import se.prinerex.android.prinerex.util.ErrorUtilities;
import se.prinerex.android.prinerex.util.IntentUtilities;
import se.prinerex.android.prinerex.view.AddressAutoCompleter;
import se.prinerex.android.prinerex.view.DialogFactory;
import se.prinerex.android.prinerex.view.Focuser;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;
import se.prinerex.android.prinerex.view.TextSubstituteImageView;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;

public class ProfileEditingActivity extends AbstractActivity
{
  /**
   * Injected fields are assigned in onCreate by the injector call, so they are null before that
   * call.
   */
  @Inject
  IProfileEditor profileEditor;
  @Inject
  IProfile profile;
  @Inject
  IAddressProvider addressProvider;
  private LoadingLayout loadingLayout;
  private TextSubstituteImageView thumbnailImageView;
  /**
   * Image chosen on this screen but not yet saved. While it is null, bindThumbnail shows the
   * profile's stored thumbnail URL instead. It is passed unchanged to editProfile when saving.
   */
  private Uri thumbnailURI;
  private EditText firstNameEditText;
  private EditText lastNameEditText;
  private AutoCompleteTextView addressAutoCompleteTextView;
  private AddressAutoCompleter addressAutoCompleter;
  private EditText phoneNumberEditText;
  private EditText emailEditText;
  private EditText allergiesEditText;
  private View bloodTypeView;
  private TextView bloodTypeTextView;
  private EditText relativeFirstNameEditText;
  private EditText relativeLastNameEditText;
  private EditText relativeEmailEditText;
  private EditText relativePhoneNumberEditText;
  /**
   * Location handed to the camera for its output. It is set only when takePicture returns a
   * non-null Uri, and it becomes thumbnailURI when the camera request returns RESULT_OK.
   */
  private Uri pendingThumbnailURI;
  /**
   * The two request codes tell onActivityResult which picker produced a result, so they must stay
   * different from each other.
   */
  private final static int THUMBNAIL_PICKING_CAMERA_REQUEST_CODE = 6001;
  private final static int THUMBNAIL_PICKING_PHOTO_LIBRARY_REQUEST_CODE = 6002;
  /**
   * Bundle keys used by onSaveInstanceState and read back in onCreate; the two methods must use
   * the same keys.
   */
  private final static String THUMBNAIL_URI_BUNDLE_KEY = "thumbnailURI";
  private final static String PENDING_THUMBNAIL_URI_BUNDLE_KEY = "pendingThumbnailURI";

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    // Injection has to come before any view setup, because setupViews and setupThumbnailImageView
    // read the profile and setupAddressAutoCompleteTextView uses addressProvider.
    InjectorHolder.getInstance().getInjector().inject(this);
    setContentView(R.layout.activity_profile_editing);
    this.loadingLayout = (LoadingLayout) findViewById(R.id.profile_editing_loading_layout);
    this.loadingLayout.setLucalization(this.l);
    this.thumbnailImageView = (TextSubstituteImageView) findViewById(R.id.profile_editing_thumbnail_image_view);
    final TextView thumbnailDescriptionTextView = (TextView) findViewById(R.id.profile_editing_thumbnail_description_text_view);
    thumbnailDescriptionTextView.setText(this.l.s(L.profile_edit_thumbnailDescription));
    final TextView addressTitleTextView = (TextView) findViewById(R.id.profile_editing_address_section_title_text_view);
    addressTitleTextView.setText(this.l.s(L.profile_edit_address_section));
    this.addressAutoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.profile_editing_address_auto_complete_text_view);
    this.addressAutoCompleteTextView.setHint(this.l.s(L.profile_edit_address_placeholder));
    final TextView addressFooterTextView = (TextView) findViewById(R.id.profile_editing_address_section_footer_text_view);
    addressFooterTextView.setText(this.l.s(L.profile_edit_addressDescription));
    final TextView nameTitleTextView = (TextView) findViewById(R.id.profile_editing_name_section_title_text_view);
    nameTitleTextView.setText(this.l.s(L.profile_edit_name_section));
    TextView firstNameTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(this, R.id.profile_editing_first_name_wrapping_view);
    firstNameTitleTextView.setText(this.l.s(L.profile_edit_firstName));
    this.firstNameEditText = (EditText) findViewById(R.id.profile_editing_first_name_edit_text);
    this.firstNameEditText.setHint(this.l.s(L.profile_edit_firstName_placeholder));
    TextView lastNameTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(this, R.id.profile_editing_last_name_wrapping_view);
    lastNameTitleTextView.setText(this.l.s(L.profile_edit_lastName));
    this.lastNameEditText = (EditText) findViewById(R.id.profile_editing_last_name_edit_text);
    this.lastNameEditText.setHint(this.l.s(L.profile_edit_lastName_placeholder));
    final TextView contactInformationTitleTextView = (TextView) findViewById(R.id.profile_editing_contact_information_section_title_text_view);
    contactInformationTitleTextView.setText(this.l.s(L.profile_edit_contactInformation_section));
    TextView phoneNumberTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(this, R.id.profile_editing_phone_number_wrapping_view);
    phoneNumberTitleTextView.setText(this.l.s(L.profile_edit_phone));
    this.phoneNumberEditText = (EditText) findViewById(R.id.profile_editing_phone_number_edit_text);
    this.phoneNumberEditText.setHint(this.l.s(L.profile_edit_phone_placeholder));
    TextView emailTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(this, R.id.profile_editing_email_wrapping_view);
    emailTitleTextView.setText(this.l.s(L.profile_edit_email));
    this.emailEditText = (EditText) findViewById(R.id.profile_editing_email_edit_text);
    this.emailEditText.setHint(this.l.s(L.profile_edit_email_placeholder));
    final TextView otherInformationTitleTextView = (TextView) findViewById(R.id.profile_editing_other_information_section_title_text_view);
    otherInformationTitleTextView.setText(this.l.s(L.profile_edit_other_section));
    TextView allergiesTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(this, R.id.profile_editing_allergies_wrapping_view);
    allergiesTitleTextView.setText(this.l.s(L.profile_edit_allergies));
    this.allergiesEditText = (EditText) findViewById(R.id.profile_editing_allergies_edit_text);
    this.allergiesEditText.setHint(this.l.s(L.profile_edit_allergies_placeholder));
    this.bloodTypeView = (View) findViewById(R.id.profile_editing_blood_type_view);
    TextView bloodTypeTitleTextView = (TextView) bloodTypeView.findViewById(R.id.list_item_text_view);
    bloodTypeTitleTextView.setText(this.l.s(L.profile_edit_bloodType));
    this.bloodTypeTextView = (TextView) findViewById(R.id.profile_editing_blood_type_text_view);
    this.bloodTypeTextView.setHint(this.l.s(L.profile_edit_bloodType_placeholder));
    final TextView relativeTitleTextView = (TextView) findViewById(R.id.profile_editing_relative_section_title_text_view);
    relativeTitleTextView.setText(this.l.s(L.profile_edit_relative_section));
    TextView relativeFirstNameTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(this, R.id.profile_editing_relative_first_name_wrapping_view);
    relativeFirstNameTitleTextView.setText(this.l.s(L.profile_edit_relative_firstName));
    this.relativeFirstNameEditText = (EditText) findViewById(R.id.profile_editing_relative_first_name_edit_text);
    this.relativeFirstNameEditText.setHint(this.l.s(L.profile_edit_relative_firstName_placeholder));
    TextView relativeLastNameTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(this, R.id.profile_editing_relative_last_name_wrapping_view);
    relativeLastNameTitleTextView.setText(this.l.s(L.profile_edit_relative_lastName));
    this.relativeLastNameEditText = (EditText) findViewById(R.id.profile_editing_relative_last_name_edit_text);
    this.relativeLastNameEditText.setHint(this.l.s(L.profile_edit_relative_lastName_placeholder));
    final TextView relativeEmailTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(this, R.id.profile_editing_relative_email_wrapping_view);
    relativeEmailTitleTextView.setText(this.l.s(L.profile_edit_relative_email));
    this.relativeEmailEditText = (EditText) findViewById(R.id.profile_editing_relative_email_edit_text);
    this.relativeEmailEditText.setHint(this.l.s(L.profile_edit_relative_email_placeholder));
    TextView relativePhoneNumberTitleTextView = ViewUtilities.extractListItemMimicTitleTextView(this, R.id.profile_editing_relative_phone_number_wrapping_view);
    relativePhoneNumberTitleTextView.setText(this.l.s(L.profile_edit_relative_phone));
    this.relativePhoneNumberEditText = (EditText) findViewById(R.id.profile_editing_relative_phone_number_edit_text);
    this.relativePhoneNumberEditText.setHint(this.l.s(L.profile_edit_relative_phone_placeholder));
    // setupViews must fill the fields before setupAppropriateFocus runs, because the focus choice
    // depends on which fields have content.
    setupActionBar(L.profile_editing_title);
    setupViews();
    setupAppropriateFocus();
    // The restore runs after setupViews, which has already bound the profile's stored thumbnail.
    if (savedInstanceState != null)
    {
      final String thumbnailURIString = savedInstanceState.getString(THUMBNAIL_URI_BUNDLE_KEY);
      if (thumbnailURIString != null)
      {
        this.thumbnailURI = Uri.parse(thumbnailURIString);
      }
      final String pendingThumbnailURIString = savedInstanceState.getString(PENDING_THUMBNAIL_URI_BUNDLE_KEY);
      if (pendingThumbnailURIString != null)
      {
        this.pendingThumbnailURI = Uri.parse(pendingThumbnailURIString);
      }
      // The image is rebound only when a locally chosen thumbnail was restored, so that it
      // replaces the stored one. Otherwise the earlier bind already shows the profile's URL.
      if (this.thumbnailURI != null)
      {
        bindThumbnail();
      }
    }
  }
  
  /**
   * Copies the stored profile values into the text fields, then wires the thumbnail, address and
   * blood type views, which need listeners as well as text.
   */
  private void setupViews()
  {
    this.firstNameEditText.setText(this.profile.getFirstName());
    this.lastNameEditText.setText(this.profile.getLastName());
    this.phoneNumberEditText.setText(this.profile.getPhoneNumber());
    this.emailEditText.setText(this.profile.getEmail());
    this.allergiesEditText.setText(this.profile.getAllergies());
    this.relativeFirstNameEditText.setText(this.profile.getRelativeFirstName());
    this.relativeLastNameEditText.setText(this.profile.getRelativeLastName());
    this.relativeEmailEditText.setText(this.profile.getRelativeEmail());
    this.relativePhoneNumberEditText.setText(this.profile.getRelativePhoneNumber());
    setupThumbnailImageView();
    setupAddressAutoCompleteTextView();
    setupBloodTypeView();
  }
  
  private void setupThumbnailImageView()
  {
    this.thumbnailImageView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        presentThumbnailPicker();
      }
    });
    // The initials come from the stored profile names, not from the edit fields, so typing a new
    // name here does not change them.
    final String substituteText = MiscellaneousFormatter.getInitials(this.profile.getFirstName(), this.profile.getLastName());
    this.thumbnailImageView.setSubstituteText(substituteText);
    bindThumbnail();
  }
  
  private void setupAddressAutoCompleteTextView()
  {
    final String shortAddress = MiscellaneousFormatter.getShortAddress(this.profile.getLocation());
    ViewUtilities.setText(this.addressAutoCompleteTextView, shortAddress, false);
    // A fresh random token is made each time this runs, which is once per onCreate. It is handed
    // with the address provider to the autocompleter.
    final String addressAutoCompleterToken = UUID.randomUUID().toString();
    this.addressAutoCompleter = new AddressAutoCompleter(this.addressProvider, addressAutoCompleterToken);
    this.addressAutoCompleter.setup(this, this.addressAutoCompleteTextView);
    this.addressAutoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener()
    {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
      {
        // Next or Done on the address field moves focus to the phone number, the next field in
        // form order. The method returns true for every action id, so the keyboard action is
        // always consumed here.
        if ((actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_DONE))
        {
          if (phoneNumberEditText != null)
          {
            phoneNumberEditText.requestFocus();
          }
        }
        return true;
      }
    
    });
  }
  
  /**
   * The row opens the blood type picker. The text view starts with the profile's stored blood type
   * string.
   */
  private void setupBloodTypeView()
  {
    this.bloodTypeView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        presentBloodTypePicker();
      }
    });
    // performEdit reads this text view back, so the value saved is whatever text it shows: the
    // stored string, or a description chosen in the picker.
    this.bloodTypeTextView.setText(this.profile.getBloodType());
  }
  
  /**
   * Focuses the first empty field in form order: first name, last name, address, phone, email,
   * allergies, then the relative's first name, last name, email and phone. For example, with both
   * names filled and the address empty, the address field gets focus. Blood type is not checked.
   * If every checked field has content, focus goes back to the first name.
   */
  private void setupAppropriateFocus()
  {
    if (!ViewUtilities.hasContent(this.firstNameEditText))
    {
      this.firstNameEditText.requestFocus();
    }
    else if (!ViewUtilities.hasContent(this.lastNameEditText))
    {
      this.lastNameEditText.requestFocus();
    }
    else if (!ViewUtilities.hasContent(this.addressAutoCompleteTextView))
    {
      this.addressAutoCompleteTextView.requestFocus();
    }
    else if (!ViewUtilities.hasContent(this.phoneNumberEditText))
    {
      this.phoneNumberEditText.requestFocus();
    }
    else if (!ViewUtilities.hasContent(this.emailEditText))
    {
      this.emailEditText.requestFocus();
    }
    else if (!ViewUtilities.hasContent(this.allergiesEditText))
    {
      this.allergiesEditText.requestFocus();
    }
    else if (!ViewUtilities.hasContent(this.relativeFirstNameEditText))
    {
      this.relativeFirstNameEditText.requestFocus();
    }
    else if (!ViewUtilities.hasContent(this.relativeLastNameEditText))
    {
      this.relativeLastNameEditText.requestFocus();
    }
    else if (!ViewUtilities.hasContent(this.relativeEmailEditText))
    {
      this.relativeEmailEditText.requestFocus();
    }
    else if (!ViewUtilities.hasContent(this.relativePhoneNumberEditText))
    {
      this.relativePhoneNumberEditText.requestFocus();
    }
    else
    {
      this.firstNameEditText.requestFocus();
    }
  }

  /**
   * Inflates the single save item and gives it a localized title. Returning true makes the menu
   * show.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
     final MenuInflater menuInflater = getMenuInflater();
     menuInflater.inflate(R.menu.options_menu_save, menu);
     final MenuItem saveMenuItem = menu.findItem(R.id.options_menu_save);
     saveMenuItem.setTitle(this.l.s(L.action_save));
     return true;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // The save item starts editing. Any other item is left to the superclass.
    if (item.getItemId() == R.id.options_menu_save)
    {
      editProfile();
      return true;
    }
    
    return super.onOptionsItemSelected(item);
  }
  
  /**
   * Storing the URI and rebinding together keeps the image view in step with the value that will
   * be saved.
   */
  private void setThumbnailURI(Uri thumbnailURI)
  {
    this.thumbnailURI = thumbnailURI;
    bindThumbnail();
  }
  
  /**
   * The locally chosen URI takes priority over the profile's stored URL. For example, after a
   * photo library pick the content URI string is loaded rather than the stored URL. The image is
   * cached on disk, oriented using its EXIF data and drawn as a circle.
   */
  private void bindThumbnail()
  {
    final ImageLoader imageLoader = ImageLoader.getInstance();
    final String thumbnailURLString;
    if (this.thumbnailURI != null)
    {
      thumbnailURLString = thumbnailURI.toString();
    }
    else
    {
      thumbnailURLString = this.profile.getThumbnailURL();
    }
    DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).considerExifParams(true).displayer(new CircleBitmapDisplayer()).build();
    imageLoader.displayImage(thumbnailURLString, this.thumbnailImageView, options);
  }
  
  private void presentThumbnailPicker()
  {
    // The popup is anchored to the thumbnail view. Its two items launch the camera or the photo
    // library; any other id returns false so the click is not consumed.
    PopupMenu popupMenu = new PopupMenu(this, this.thumbnailImageView);
    MenuInflater inflater = popupMenu.getMenuInflater();
    final Menu menu = popupMenu.getMenu();
    inflater.inflate(R.menu.popup_image_picking, menu);
    final MenuItem cameraMenuItem = menu.findItem(R.id.popup_image_picking_camera);
    cameraMenuItem.setTitle(this.l.s(L.imagePicking_camera));
    final MenuItem photoLibraryMenuItem = menu.findItem(R.id.popup_image_picking_photo_library);
    photoLibraryMenuItem.setTitle(this.l.s(L.imagePicking_photoLibrary));
    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
    {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem)
      {
        switch (menuItem.getItemId())
        {
          case R.id.popup_image_picking_camera:
            presentCamera();
            return true;
          case R.id.popup_image_picking_photo_library:
            presentPhotoLibrary();
            return true;
        }
        return false;
      }
    });
    popupMenu.show();
  }
  
  private void presentCamera()
  {
    // Only a non-null Uri is remembered, to be turned into the thumbnail when the camera result
    // arrives.
    Uri uri = IntentUtilities.takePicture(this, THUMBNAIL_PICKING_CAMERA_REQUEST_CODE);
    if (uri == null)
    {
      return;
    }
    this.pendingThumbnailURI = uri;
  }
  
  private void presentPhotoLibrary()
  {
    // No state is kept here, because the picked image's URI arrives in the result intent's data.
    IntentUtilities.pickImage(this, THUMBNAIL_PICKING_PHOTO_LIBRARY_REQUEST_CODE);
  }
  
  private void presentBloodTypePicker()
  {
    // The listener captures this same values array, so a dialog position maps to the enum at the
    // same index as the description shown. For example, position 2 selects bloodTypes[2].
    final BloodType[] bloodTypes = BloodType.values();
    DialogFactory.createSelectionDialog(this, this.l, L.bloodType_picking_title, BloodType.getDescriptions(bloodTypes),
        new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialog, int position)
          {
            // Positions outside the array are ignored and leave the current text unchanged.
            if (!ArrayUtilities.isIndexInBounds(bloodTypes, position))
            {
              return;
            }
            BloodType bloodType = bloodTypes[position];
            // Only the displayed text changes. The profile itself is not touched until save.
            bloodTypeTextView.setText(bloodType.getDescription());
          }
        }).show();
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent)
  {
    super.onActivityResult(requestCode, resultCode, intent);
    
    // Cancelled or failed results are ignored. For the camera, pendingThumbnailURI is kept in that
    // case.
    if (resultCode != RESULT_OK) return;
    
    switch (requestCode)
    {
      case THUMBNAIL_PICKING_CAMERA_REQUEST_CODE:
      {
        // The pending URI is cleared after it is promoted, so a later result cannot reuse an old
        // camera location.
        setThumbnailURI(this.pendingThumbnailURI);
        this.pendingThumbnailURI = null;
        break;
      }
      case THUMBNAIL_PICKING_PHOTO_LIBRARY_REQUEST_CODE:
      {
        // For a photo library pick, the chosen image's URI is the data of the returned intent.
        final Uri imageURI = intent.getData();
        setThumbnailURI(imageURI);
        break;
      }
    }
  }
  
  private void editProfile()
  {
    // Saving again while the editor reports an edit in progress does nothing, which stops a double
    // submit.
    if (this.profileEditor.isEditingProfile()) return;
    
    // Focus is released from the focused view before the field text is read and sent.
    Focuser.relinquishFocus(getCurrentFocus());
    performEdit();
  }
  
  /**
   * Sends the current text of every field, in the order of the editor's parameters. The address
   * goes as the raw autocomplete text and the blood type as the text view's contents. The retry
   * handler also calls this directly, which skips the in-progress guard in editProfile.
   */
  private void performEdit()
  {
    this.profileEditor.editProfile(this.thumbnailURI,
        ViewUtilities.extractString(this.firstNameEditText),
        ViewUtilities.extractString(this.lastNameEditText),
        ViewUtilities.extractString(this.phoneNumberEditText),
        ViewUtilities.extractString(this.emailEditText),
        ViewUtilities.extractString(this.addressAutoCompleteTextView),
        ViewUtilities.extractString(this.allergiesEditText),
        ViewUtilities.extractString(this.bloodTypeTextView),
        ViewUtilities.extractString(this.relativeFirstNameEditText),
        ViewUtilities.extractString(this.relativeLastNameEditText),
        ViewUtilities.extractString(this.relativeEmailEditText),
        ViewUtilities.extractString(this.relativePhoneNumberEditText));
  }
  
  /**
   * Otto handler for the start of an edit: it switches the screen to its loading state.
   */
  @Subscribe
  public void onProfileEditingBeganEvent(ProfileEditingBeganEvent event)
  {
    beganEditing();
  }
  
  /**
   * Otto handler for a finished edit: it confirms with a toast and closes the screen.
   */
  @Subscribe
  public void onProfileEditedEvent(ProfileEditedEvent event)
  {
    finishedEditing();
  }
  
  /**
   * Otto handler for a failed edit: it passes the error value on for display.
   */
  @Subscribe
  public void onProfileEditingErrorEvent(ProfileEditingErrorEvent event)
  {
    processError(event.getError());
  }
  
  private void beganEditing()
  {
    this.loadingLayout.load(true);
  }
  
  /**
   * Only the three listed errors lead to a dialog. Any other ProfileEditingError value is ignored.
   */
  private void processError(ProfileEditingError error)
  {
    switch (error)
    {
      case THUMBNAIL_UPLOAD_FAILED:                         // Fall through is intented
      case FAILED_EDITING_NO_CONNECTION:                    // Fall through is intented      
      case FAILED_EDITING_UNKNOWN_ERROR:                    // Fall through is intented      
        processEditingError(error);
        break;
      default:
        break;
    }
  }
  
  /**
   * Maps the error to a localized message. THUMBNAIL_UPLOAD_FAILED and
   * FAILED_EDITING_NO_CONNECTION each have their own text, and FAILED_EDITING_UNKNOWN_ERROR falls
   * to the default unknown-error text. The loading layout is handed to the dialog helper along
   * with the message.
   */
  private void processEditingError(ProfileEditingError error)
  {
    final CharSequence errorMessage;
    switch (error)
    {
      case THUMBNAIL_UPLOAD_FAILED:
        errorMessage = this.l.s(L.profile_editing_error_thumbnailUploadFailed);
        break;
      case FAILED_EDITING_NO_CONNECTION:
        errorMessage = this.l.s(L.profile_editing_error_noConnection);
        break;
      default:
        errorMessage = this.l.s(L.profile_editing_error_unknown);
        break;
    }
    ErrorUtilities.showErrorDialog(this, this.l, errorMessage, this.loadingLayout);
  }
  
  /**
   * Builds a retry handler that resends the current field values through performEdit.
   */
  private ILoadingRetryHandler createRetryHandler()
  {
    return new ILoadingRetryHandler()
    {
      @Override
      public void retry()
      {
        performEdit();
      }
    };
  }
  
  /**
   * The toast is created before finish, while the activity is still the context it uses.
   */
  private void finishedEditing()
  {
    notifyEdit();
    finish();
  }
  
  private void notifyEdit()
  {
    ToastFactory.createToast(this, this.l.s(L.profile_editing_completed)).show();
  }
  
  /**
   * Both URIs are stored as strings, or as null when unset. onCreate parses only non-null strings,
   * so an unset value comes back as null. Keeping pendingThumbnailURI matters because the activity
   * can be recreated while the camera is open, and onActivityResult then needs it.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    
    String thumbnailURIString = null;
    if (this.thumbnailURI != null)
    {
      thumbnailURIString = this.thumbnailURI.toString();
    }
    outState.putString(THUMBNAIL_URI_BUNDLE_KEY, thumbnailURIString);
    String pendingThumbnailURIString = null;
    if (this.pendingThumbnailURI != null)
    {
      pendingThumbnailURIString = this.pendingThumbnailURI.toString();
    }
    outState.putString(PENDING_THUMBNAIL_URI_BUNDLE_KEY, pendingThumbnailURIString);
  }
}
