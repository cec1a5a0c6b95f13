/*
 * Lets the user edit a competence (education, valid-from and valid-to dates, description and
 * images) and submit it through an injected competence manipulator. Subclasses supply the submit
 * step, the success message, the loading texts and optional locked or imageless behaviour. Edits
 * go into one CompetenceData object, which survives recreation through the instance-state bundle
 * together with which date the picker is editing; the bind methods push its values to the views.
 * Saving reads the description, validates, shows the loading layout and calls
 * performCompetenceManipulation. Manipulator state arrives through bus events and on each resume,
 * and ends in finishing with the competence as a result extra or in an error dialog.
 */
package se.prinerex.android.prinerex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.competence.CompetenceData;
import se.prinerex.android.prinerex.data.model.Competence;
import se.prinerex.android.prinerex.data.model.Education;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.foundation.FragmentListenerDescriptor;
import se.prinerex.android.prinerex.fragment.DatePickerFragment;
import se.prinerex.android.prinerex.fragment.ImagePickingFragment;
import se.prinerex.android.prinerex.task.competence.CompetenceManipulatorStateChangedEvent;
import se.prinerex.android.prinerex.task.competence.ICompetenceManipulator;
import se.prinerex.android.prinerex.task.file.AmbiguousFile;
import se.prinerex.android.prinerex.util.ErrorUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.Focuser;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;
import se.prinerex.android.prinerex.view.loading.LoadingState;

public abstract class AbstractCompetenceManipulatingActivity extends AbstractActivity implements
    DatePickerFragment.IDatePickerListener, ImagePickingFragment.IImagePickingListener {


  /**
   * Key under which the result Intent carries the manipulated Competence back to the caller.
   */
  public static final String MANIPULATED_COMPETENCE_EXTRA_KEY = "manipulatedCompetence";
  private static final String COMPETENCE_DATA_BUNDLE_KEY = "competenceData";
  private static final String PICKING_START_DATE_BUNDLE_KEY = "pickingStartDate";

  /**
   * The education request code matches the picker result in onActivityResult.
   */
  private static final int EDUCATION_PICKING_REQUEST_CODE = 1001;
  /**
   * The two reset codes double as context menu item ids, so onContextItemSelected can tell which
   * date to clear; they must differ from Menu.NONE and from each other.
   */
  private static final int START_DATE_RESET_REQUEST_CODE = 1002;
  private static final int END_DATE_RESET_REQUEST_CODE = 1003;

  private TextView educationTextView;
  private TextView startDateTextView;
  private TextView endDateTextView;
  private EditText descriptionEditText;

  /**
   * Built in onCreate from the selected locale, before the setup methods run, because the date
   * bind methods format with it.
   */
  private DateFormat dateFormat;

  /**
   * Its state is read on each resume, and bus events are filtered by identity against this
   * instance.
   */
  @Inject ICompetenceManipulator competenceManipulator;

  protected LoadingLayout loadingLayout;

  /**
   * The single editable model for the screen; views are only a projection of it, and it is what
   * gets saved and validated.
   */
  protected CompetenceData competenceData;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_competence_manipulating);

    loadingLayout = findViewById(R.id.competence_manipulating_loading_layout);
    loadingLayout.setLucalization(l);

    // After recreation the edited data and the pending date choice are restored, so an open date
    // picker still writes to the right field.
    if (savedInstanceState != null) {
      competenceData = savedInstanceState.getParcelable(COMPETENCE_DATA_BUNDLE_KEY);
      pickingStartDate = savedInstanceState.getBoolean(PICKING_START_DATE_BUNDLE_KEY);
    }

    // Covers a fresh start and a bundle without the key; later code never null-checks
    // competenceData.
    if (competenceData == null)
      competenceData = new CompetenceData();

    // Read once here for the image section; the setup methods ask isLocked again for their own
    // views.
    boolean isLocked = isLocked();

    TextView imagesSectionTitle =
        findViewById(R.id.competence_manipulating_image_section_title_text_view);

    // A locked screen cannot add images, so the add prompt is blanked.
    if (isLocked)
      imagesSectionTitle.setText(null);
    else
      imagesSectionTitle.setText(l.s(L.addImages_section));

    // The picker fragment is added only when hasAddedInitialFragment reports false for its
    // container, otherwise the existing fragment is kept.
    if (!hasAddedInitialFragment(R.id.competence_manipulating_image_picking_fragment_container)) {
      // Locked with no images leaves nothing to show or add, so the title and the container are
      // both hidden and bindImages later finds no fragment.
      if (isLocked && isImageless()) {
        imagesSectionTitle.setVisibility(View.GONE);
        findViewById(R.id.competence_manipulating_image_picking_fragment_container)
            .setVisibility(View.GONE);
      } else {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.add(R.id.competence_manipulating_image_picking_fragment_container,
            ImagePickingFragment.newInstance(null, isLocked));

        // commitNow makes the fragment available at once, so getFragment in bindImages can reach
        // it right after onCreate.
        transaction.commitNow();
      }
    }

    dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, l.getSelectedLocale());

    // The views are set up only after competenceData and dateFormat exist, because each setup
    // binds current values immediately.
    setupEducationView();
    setupStartDateView();
    setupEndDateView();
    setupDescriptionEditText();

    // The other fields are made non-clickable in their setup methods; the description field is
    // disabled here instead.
    if (isLocked)
      descriptionEditText.setEnabled(false);
  }

  private void setupEducationView() {
    View educationView = findViewById(R.id.competence_manipulating_education_view);
    ((TextView) educationView.findViewById(R.id.list_item_text_view))
        .setText(l.s(L.competence_education));
    educationTextView = findViewById(R.id.competence_manipulating_education_text_view);

    // A locked row ignores taps, so the picker cannot open.
    if (isLocked()) {
      educationView.setClickable(false);
    } else {
      educationView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          presentEducationPicker();
        }
      });
    }

    bindEducationName(competenceData.getEducationName());
  }

  private void setupStartDateView() {
    View startDateView = findViewById(R.id.competence_manipulating_start_date_view);
    ((TextView) startDateView.findViewById(R.id.list_item_text_view))
        .setText(l.s(L.competence_validFromDate));
    startDateTextView = findViewById(R.id.competence_manipulating_start_date_text_view);

    if (isLocked()) {
      startDateView.setClickable(false);
    } else {
      startDateView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          presentDatePicker(true);
        }
      });

      // The remove menu is registered only on editable rows. The long-click listener returns true,
      // consuming the press, when no start date is set, so the menu only appears when there is a
      // date to remove.
      registerForContextMenu(startDateView);
      startDateView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          return !competenceData.hasStartDate();
        }
      });
    }

    bindStartDate(competenceData.getStartDate());
  }

  private void setupEndDateView() {
    View endDateView = findViewById(R.id.competence_manipulating_end_date_view);
    ((TextView) endDateView.findViewById(R.id.list_item_text_view))
        .setText(l.s(L.competence_validToDate));
    endDateTextView = findViewById(R.id.competence_manipulating_end_date_text_view);

    if (isLocked()) {
      endDateView.setClickable(false);
    } else {
      endDateView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          presentDatePicker(false);
        }
      });

      registerForContextMenu(endDateView);
      // Same rule for the end date: no date, no remove menu.
      endDateView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          return !competenceData.hasEndDate();
        }
      });
    }

    bindEndDate(competenceData.getEndDate());
  }

  private void setupDescriptionEditText() {
    descriptionEditText = findViewById(R.id.competence_manipulating_description_edit_text);
    descriptionEditText.setHint(l.s(L.competence_description_placeholder));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Locked screens get no save action, so tryCompetenceManipulation is not reachable from the
    // menu.
    if (isLocked())
      return super.onCreateOptionsMenu(menu);

    getMenuInflater().inflate(R.menu.options_menu_save, menu);

    menu.findItem(R.id.options_menu_save).setTitle(l.s(L.action_save));

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.options_menu_save) {
      tryCompetenceManipulation();

      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Applies the manipulator's current state on every resume, so a state reached while the
    // activity was paused or being recreated is still acted on, not only states announced by later
    // events.
    processCompetenceManipulatorState(competenceManipulator.getState());
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
    super.onCreateContextMenu(menu, view, info);

    int resetRequestCode;

    // Only the two date rows are registered for context menus, so any view other than the
    // start-date row is the end-date row.
    if (view.getId() == R.id.competence_manipulating_start_date_view)
      resetRequestCode = START_DATE_RESET_REQUEST_CODE;
    else
      resetRequestCode = END_DATE_RESET_REQUEST_CODE;

    // From API 18 the localized value is passed as is; older versions get it converted with
    // toString().
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      menu.add(Menu.NONE, resetRequestCode, 1, l.s(L.action_remove));
      // Id Menu.NONE matches no case in onContextItemSelected, so this item only reaches super.
      menu.add(Menu.NONE, Menu.NONE, 2, l.s(L.dialog_cancel));
    } else {
      menu.add(Menu.NONE, resetRequestCode, 1, l.s(L.action_remove).toString());
      menu.add(Menu.NONE, Menu.NONE, 2, l.s(L.dialog_cancel).toString());
    }
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    // The item ids are the reset request codes set in onCreateContextMenu; Cancel uses Menu.NONE
    // and falls to default.
    switch (item.getItemId()) {
      case START_DATE_RESET_REQUEST_CODE:
        setStartDate(null);
        return true;
      case END_DATE_RESET_REQUEST_CODE:
        setEndDate(null);
        return true;
      default:
        return super.onContextItemSelected(item);
    }
  }

  /**
   * Copies a whole competence into the model and then re-binds every view, including images, so
   * the screen matches the loaded values in one step.
   */
  protected void set(Competence competence) {
    competenceData.set(competence);

    bindEducationName(competenceData.getEducationName());
    bindStartDate(competenceData.getStartDate());
    bindEndDate(competenceData.getEndDate());
    bindDescription(competenceData.getDescription());
    bindImages(competenceData.getImages());
  }

  protected void setEducation(Education education) {
    this.competenceData.setEducation(education);

    bindEducationName(competenceData.getEducationName());
  }

  /**
   * A null name shows the placeholder text in the placeholder colour; a set name uses the dampened
   * text colour.
   */
  protected void bindEducationName(String educationName) {
    if (educationName != null) {
      educationTextView.setTextColor(ContextCompat.getColor(this, R.color.primary_text_dampened));
      educationTextView.setText(educationName);
    } else {
      educationTextView.setTextColor(ContextCompat.getColor(this, R.color.primary_placeholder_text));
      educationTextView.setText(l.s(L.competence_education_placeholder));
    }
  }

  private void presentEducationPicker() {
    // The picker activity is told which category to list; its choice returns in onActivityResult
    // under the "categorizedType" extra.
    Intent pickEducationIntent = new Intent(this, CategorizedTypePickingActivity.class);

    pickEducationIntent.putExtra("category", Education.EDUCATION_CATEGORY);

    startActivityForResult(pickEducationIntent, EDUCATION_PICKING_REQUEST_CODE);
  }

  /**
   * Passing null clears the date, which is how the context menu's remove action works.
   */
  protected void setStartDate(Date startDate) {
    this.competenceData.setStartDate(startDate);

    bindStartDate(startDate);
  }

  protected void bindStartDate(Date startDate) {
    if (startDate != null) {
      startDateTextView
          .setTextColor(ContextCompat.getColor(this, R.color.primary_text_dampened));
      startDateTextView.setText(dateFormat.format(startDate));
    } else {
      startDateTextView
          .setTextColor(ContextCompat.getColor(this, R.color.primary_placeholder_text));
      startDateTextView.setText(l.s(L.competence_validDate_placeholder));
    }
  }

  protected void setEndDate(Date endDate) {
    this.competenceData.setEndDate(endDate);

    bindEndDate(endDate);
  }

  protected void bindEndDate(Date endDate) {
    if (endDate != null) {
      endDateTextView
          .setTextColor(ContextCompat.getColor(this, R.color.primary_text_dampened));
      endDateTextView.setText(dateFormat.format(endDate));
    } else {
      endDateTextView
          .setTextColor(ContextCompat.getColor(this, R.color.primary_placeholder_text));
      endDateTextView.setText(l.s(L.competence_validDate_placeholder));
    }
  }

  /**
   * The flag records which field the next picked date belongs to, and the picker opens on that
   * field's current date, which may be null.
   */
  private void presentDatePicker(boolean selectingStartDate) {
    this.pickingStartDate = selectingStartDate;

    showDialogFragment(DatePickerFragment.newInstance(
        pickingStartDate ? competenceData.getStartDate() : competenceData.getEndDate(),
        new FragmentListenerDescriptor(this)));
  }

  /**
   * Kept in the saved state, because the dialog can outlive a recreation of this activity.
   */
  private boolean pickingStartDate;

  @Override
  public void pickedDate(DatePickerFragment dialog, DateTime date) {
    if (pickingStartDate)
      setStartDate(date.toDate());
    else
      setEndDate(date.toDate());
  }

  protected void bindDescription(String description) {
    descriptionEditText.setText(description);
  }

  @Override
  public void pickedImage(ImagePickingFragment fragment, AmbiguousFile image) {
    competenceData.addImage(image);
  }

  @Override
  public void removedImage(ImagePickingFragment fragment, AmbiguousFile image) {
    competenceData.removeImage(image);
  }

  /**
   * Stores the list in the model and shows it in the picker fragment.
   */
  protected void setImages(List<AmbiguousFile> images) {
    this.competenceData.setImages(images);

    bindImages(images);
  }

  /**
   * Returns without effect when no picker fragment was added, as in the locked, imageless case.
   */
  protected void bindImages(List<AmbiguousFile> images) {
    ImagePickingFragment imagePickingFragment = getFragment(
        R.id.competence_manipulating_image_picking_fragment_container,
        ImagePickingFragment.class);

    if (imagePickingFragment == null)
      return;

    imagePickingFragment.setImages(images);
  }

  /**
   * Unlike setImages, this only refreshes the fragment's display and leaves competenceData
   * unchanged.
   */
  protected void updateImages(List<AmbiguousFile> images) {
    ImagePickingFragment imagePickingFragment = getFragment(
        R.id.competence_manipulating_image_picking_fragment_container,
        ImagePickingFragment.class);

    if (imagePickingFragment == null)
      return;

    imagePickingFragment.updateImages(images);
  }

  /**
   * A save in progress or a locked screen ignores the request, so repeated taps cannot start a
   * second save. The description is read into the model before validation so the typed text is
   * checked and sent.
   */
  protected void tryCompetenceManipulation() {
    if (loadingLayout.isLoading())
      return;

    if (isLocked())
      return;

    bindData();

    if (!validate())
      return;

    // The keyboard is closed before the loading layout covers the form.
    Focuser.removeSoftwareKeyboard(getCurrentFocus());

    manipulateCompetence();
  }

  /**
   * Only the description is read from the views here; every other field is written to the model as
   * soon as it changes.
   */
  private void bindData() {
    bindDescription();
  }

  private void bindDescription() {
    this.competenceData.setDescription(ViewUtilities.extractString(descriptionEditText));
  }

  private boolean validate() {
    int validationResult = this.competenceData.validate();

    // VALIDATION_VALID means valid. Any other code is shown as a long toast and stops the save.
    if (validationResult == CompetenceData.VALIDATION_VALID)
      return true;

    notifyValidationError(validationResult);

    return false;
  }

  /**
   * The validation message is shown as a long toast.
   */
  private void notifyValidationError(int validationResult) {
    Toast toast = ToastFactory
        .createToast(this, l.s(getErrorStringIndex(validationResult)));

    toast.setDuration(Toast.LENGTH_LONG);
    toast.show();
  }

  private int getErrorStringIndex(int validationResult) {
    // Only VALIDATION_MISSING_EDUCATION has a message. Any other code throws IllegalArgumentException, so a new
    // validation result needs a case here.
    switch (validationResult) {
      case CompetenceData.VALIDATION_MISSING_EDUCATION:
        return L.competence_validation_noEducation;
      default:
        throw new IllegalArgumentException("Unknown validation result: " + validationResult);
    }
  }

  private void manipulateCompetence() {
    // The describer is set before loading starts, so loading and error texts come from the
    // subclass.
    loadingLayout.setLoadingDescriber(getLoadingDescriber());

    loadingLayout.load(true);

    performCompetenceManipulation();
  }

  @Subscribe public void onCompetenceManipulatorStateChangedEvent(
      CompetenceManipulatorStateChangedEvent event) {
    // Events from any other manipulator are ignored.
    if (!event.wasSentBy(this.competenceManipulator))
      return;

    processCompetenceManipulatorState(event.getState());
  }

  private void processCompetenceManipulatorState(int state) {
    // Both in-progress states keep the loading layout shown, for instance when the state is
    // replayed in onResume after a recreation.
    switch (state) {
      case ICompetenceManipulator.STATE_UPLOADING_FILES:
      case ICompetenceManipulator.STATE_MANIPULATING_COMPETENCE:
        if (!loadingLayout.isLoading())
          loadingLayout.load(true);

        break;
      case ICompetenceManipulator.STATE_SUCCESSFULLY_MANIPULATED_COMPETENCE:
        // Success hands the manipulator's result competence back to the caller and closes the
        // screen.
        finishedManipulation(competenceManipulator.getManipulatedCompetence());
        break;
      case ICompetenceManipulator.STATE_FAILED_TO_MANIPULATE_COMPETENCE_NO_CONNECTION:
        processError(LoadingState.NETWORK_ERROR);
        break;
      case ICompetenceManipulator.STATE_FAILED_TO_MANIPULATE_COMPETENCE:
        String errorMessage = competenceManipulator.getErrorMessage();

        // A failure that carries a message shows that message instead of the generic text.
        if (StringUtilities.hasContent(errorMessage)) {
          ErrorUtilities.showErrorDialog(this, l, errorMessage, loadingLayout);

          break;
        }
        // Without a message, fall through to the generic error.
      case ICompetenceManipulator.STATE_FAILED_TO_UPLOAD_FILES:
      case ICompetenceManipulator.STATE_FAILED_TO_MANIPULATE_COMPETENCE_UNKNOWN_ERROR:
        processError(LoadingState.ERROR);
        break;
      default:
        break;
    }
  }

  /**
   * Prefers the describer already set on the layout. When none is set, for example when a failure
   * state arrives in onResume before manipulateCompetence ran in this instance, the subclass
   * describer is used.
   */
  private void processError(LoadingState errorState) {
    ILoadingDescriber loadingDescriber = loadingLayout.getLoadingDescriber();

    if (loadingDescriber == null)
      loadingDescriber = getLoadingDescriber();

    ErrorUtilities
        .showErrorDialog(this, l, loadingDescriber.describeState(this, l, errorState),
            loadingLayout);
  }

  /**
   * Shows the success toast, returns RESULT_OK with the competence under
   * MANIPULATED_COMPETENCE_EXTRA_KEY, and finishes.
   */
  private void finishedManipulation(Competence manipulatedCompetence) {
    notifyManipulation();

    Intent result = new Intent();

    result.putExtra(MANIPULATED_COMPETENCE_EXTRA_KEY, manipulatedCompetence);

    setResult(Activity.RESULT_OK, result);

    finish();
  }

  private void notifyManipulation() {
    ToastFactory.createToast(this, l.s(getManipulationMessageStringIndex())).show();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Saves the model and the pending date choice so onCreate can restore both.
    outState.putParcelable(COMPETENCE_DATA_BUNDLE_KEY, competenceData);
    outState.putBoolean(PICKING_START_DATE_BUNDLE_KEY, pickingStartDate);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Cancelled or failed picks leave the current education unchanged.
    if (resultCode != Activity.RESULT_OK)
      return;

    switch (requestCode) {
      case EDUCATION_PICKING_REQUEST_CODE:
        setEducation((Education) data.getParcelableExtra("categorizedType"));
        break;
      default:
        break;
    }
  }

  /**
   * Runs after the loading layout is shown; the screen then waits for manipulator states to report
   * the outcome.
   */
  protected abstract void performCompetenceManipulation();

  /**
   * Defaults to editable; an override returning true makes every field read-only and hides the
   * save action.
   */
  protected boolean isLocked() {
    return false;
  }

  /**
   * Only takes effect with isLocked: both true hide the image section entirely.
   */
  protected boolean isImageless() {
    return false;
  }

  /**
   * String index of the toast shown after a successful save.
   */
  protected abstract int getManipulationMessageStringIndex();

  /**
   * Supplies the loading texts, and the error texts used whenever the layout has no describer of
   * its own.
   */
  protected abstract ILoadingDescriber getLoadingDescriber();
}
