/*
 * Holds one outlay in outlayData and keeps the screen and that object in step. onCreate restores
 * or creates outlayData, adds the three input fragments on a first creation and fills the text
 * fields from it. Fragment callbacks write into outlayData at once, but the text fields are copied
 * in only when saving, in bindData. A save passes the guards and validation, starts the loading
 * layout and hands over to performOutlayManipulation. After that, outlayManipulator's states, read
 * in onResume and received as bus events, drive loading, error dialogs and the finishing result,
 * while a separate job order lookup fills in a descriptor that is known only by ID.
 */
package se.prinerex.android.prinerex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.squareup.otto.Subscribe;

import java.util.Date;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.DataRetrievedEvent;
import se.prinerex.android.prinerex.data.DataSet;
import se.prinerex.android.prinerex.data.IDataRetrievingTransaction;
import se.prinerex.android.prinerex.data.IDataTransactionEnqueuer;
import se.prinerex.android.prinerex.data.general.ICategorizedType;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.Outlay;
import se.prinerex.android.prinerex.data.model.OutlayType;
import se.prinerex.android.prinerex.data.outlay.OutlayData;
import se.prinerex.android.prinerex.data.transaction.IDBasedJobOrderRetrievingTransaction;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.fragment.CategorizedTypeInputFragment;
import se.prinerex.android.prinerex.fragment.GeneralInputFragment;
import se.prinerex.android.prinerex.fragment.ImagePickingFragment;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.organization.IAwareness;
import se.prinerex.android.prinerex.task.auxiliary.IAuxiliaryDataHandler;
import se.prinerex.android.prinerex.task.file.AmbiguousFile;
import se.prinerex.android.prinerex.task.outlay.IOutlayManipulator;
import se.prinerex.android.prinerex.task.outlay.OutlayManipulatorState;
import se.prinerex.android.prinerex.task.outlay.OutlayManipulatorStateChangedEvent;
import se.prinerex.android.prinerex.util.ErrorUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.Focuser;
import se.prinerex.android.prinerex.view.NumericalEditText;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;
import se.prinerex.android.prinerex.view.loading.LoadingState;

/**
 * Base screen for one outlay (a receipt): day and job order, outlay type, place of purchase, price
 * and VAT, invoice number, description and images. Subclasses perform the manipulation through
 * outlayManipulator, pick the success message and describe loading. When isLocked() is true, the
 * screen is read-only.
 */
public abstract class AbstractOutlayManipulatingActivity extends AbstractActivity implements
    GeneralInputFragment.IGeneralInputListener, CategorizedTypeInputFragment.ICategorizedTypeInputListener,
    ImagePickingFragment.IImagePickingListener {

  /**
   * Public so that the activity that started this screen can read the result extra with the same
   * key.
   */
  public static final String MANIPULATED_OUTLAY_EXTRA_KEY = "manipulatedOutlay";
  /**
   * Bundle key used both to save outlayData in onSaveInstanceState and to restore it in onCreate.
   */
  private static final String OUTLAY_DATA_BUNDLE_KEY = "outlayData";

  /**
   * Its state is read in onResume and followed through OutlayManipulatorStateChangedEvent; only
   * events it sent are handled.
   */
  @Inject IOutlayManipulator outlayManipulator;
  @Inject IRemoteContext remoteContext;
  @Inject IDataTransactionEnqueuer transactionEnqueuer;
  @Inject IAuxiliaryDataHandler auxiliaryDataHandler;

  protected LoadingLayout loadingLayout;

  /**
   * Holds the outlay being edited; every binding method reads from it and every input path writes
   * to it.
   */
  protected OutlayData outlayData;

  /**
   * The pending job order lookup, or null. While it is set, onResume starts no second lookup, and
   * it is the only transaction whose DataRetrievedEvent is handled.
   */
  private IDataRetrievingTransaction<JobOrder> executingTransaction;

  private EditText placeOfPurchaseEditText;
  private NumericalEditText priceEditText;
  private NumericalEditText vatEditText;
  private EditText invoiceNumberEditText;
  private EditText descriptionEditText;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_outlay_manipulating);

    loadingLayout = (LoadingLayout) findViewById(R.id.outlay_manipulating_loading_layout);
    loadingLayout.setLucalization(l);

    // Restores edits kept by onSaveInstanceState; otherwise the data starts empty, dated today.
    if (savedInstanceState != null) {
      outlayData = savedInstanceState.getParcelable(OUTLAY_DATA_BUNDLE_KEY);
    }
    if (outlayData == null) {
      outlayData = new OutlayData();
    }

    // Read once here and passed to each fragment as an argument, so the fragments lock themselves.
    boolean locked = isLocked();

    // The fragments are added on a first creation only; the fragment manager restores them after
    // recreation. commitNow makes them available at once to the getFragment lookups.
    if (!hasAddedInitialFragment(R.id.outlay_manipulating_general_input_fragment_container)) {
      // Both awareness flags come from the organization and are only passed on to the general
      // input fragment.
      IAwareness jobOrderAwareness = remoteContext.getOrganization().getJobOrderAwareness();
      IAwareness globalAwareness = remoteContext.getOrganization().getGlobalAwareness();

      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.outlay_manipulating_general_input_fragment_container,
          GeneralInputFragment.newInstance(new DateTime(outlayData.getDate()), outlayData.getJobOrderDescriptor(),
              true, jobOrderAwareness.isAwareOfOutlays(), globalAwareness.isAwareOfOutlays(), locked));
      // The type fragment preselects the outlay type stored in outlayData.
      transaction.add(R.id.outlay_manipulating_categorized_type_input_fragment_container,
          CategorizedTypeInputFragment.newDynamicInstance(OutlayType.OUTLAY_CATEGORY, outlayData.getOutlayTypeID(), -1L, false, L.outlay_type_section, true, locked));
      // Fragment arguments take an array, so the image list is copied into one.
      transaction.add(R.id.outlay_manipulating_image_picking_fragment_container,
          ImagePickingFragment.newInstance(outlayData.getImages().toArray(new AmbiguousFile[0]), locked));
      transaction.commitNow();
    }

    ((TextView) findViewById(R.id.outlay_manipulating_place_of_purchase_section_title_text_view)).setText(l.s(L.outlay_placeOfPurchase_section));
    placeOfPurchaseEditText = (EditText) findViewById(R.id.outlay_manipulating_place_of_purchase_edit_text);
    placeOfPurchaseEditText.setHint(l.s(L.outlay_placeOfPurchase_placeholder));

    ((TextView) findViewById(R.id.outlay_manipulating_price_section_title_text_view)).setText(l.s(L.outlay_price_section));
    // Price and VAT share one layout setup through setupAmountView, differing only in view IDs and
    // title.
    priceEditText = setupAmountView(R.id.outlay_manipulating_price_wrapping_layout, R.id.outlay_manipulating_price_edit_text, L.outlay_price);
    vatEditText = setupAmountView(R.id.outlay_manipulating_vat_wrapping_layout, R.id.outlay_manipulating_vat_edit_text, L.outlay_vat);

    ((TextView) findViewById(R.id.outlay_manipulating_invoice_number_section_title_text_view)).setText(l.s(L.outlay_invoiceNumber_section));
    invoiceNumberEditText = (EditText) findViewById(R.id.outlay_manipulating_invoice_number_edit_text);
    invoiceNumberEditText.setHint(l.s(L.outlay_invoiceNumber_placeholder));

    ((TextView) findViewById(R.id.outlay_manipulating_description_section_title_text_view)).setText(l.s(L.comment_section));
    descriptionEditText = (EditText) findViewById(R.id.outlay_manipulating_description_edit_text);
    descriptionEditText.setHint(l.s(L.outlay_description_placeholder));

    ((TextView) findViewById(R.id.outlay_manipulating_image_section_title_text_view)).setText(l.s(L.outlay_addImages_section));

    // Only the text fields are disabled here; the fragments got locked as an argument, and
    // onCreateOptionsMenu leaves out the save item.
    if (locked) {
      placeOfPurchaseEditText.setEnabled(false);
      priceEditText.setEnabled(false);
      vatEditText.setEnabled(false);
      invoiceNumberEditText.setEnabled(false);
      descriptionEditText.setEnabled(false);
    }

    // Runs after every field is found; after recreation it writes the restored outlayData back
    // into the fields.
    bindValues();
  }

  /**
   * Labels the wrapped amount row with the given title and the currency symbol, and sets the edit
   * text's formatting locale to the selected language, so amounts are shown and read in that
   * locale.
   */
  private NumericalEditText setupAmountView(int wrappingLayoutID, int editTextID, int titleStringIndex) {
    View wrappingLayout = findViewById(wrappingLayoutID);
    ((TextView) wrappingLayout.findViewById(R.id.list_item_text_view)).setText(l.s(titleStringIndex));
    ((TextView) wrappingLayout.findViewById(R.id.list_item_suffix_text_view)).setText(l.getCurrencySymbol());

    NumericalEditText editText = (NumericalEditText) wrappingLayout.findViewById(editTextID);
    editText.setHint("0");
    editText.setFormattingLocale(l.getSelectedLocale());
    return editText;
  }

  /**
   * Writes the text fields from outlayData. Amounts that are not set leave their field empty.
   */
  private void bindValues() {
    placeOfPurchaseEditText.setText(outlayData.getPlaceOfPurchase());
    if (outlayData.hasPrice()) {
      priceEditText.setAmount(outlayData.getPrice());
    }
    if (outlayData.hasVAT()) {
      vatEditText.setAmount(outlayData.getVAT());
    }
    invoiceNumberEditText.setText(outlayData.getInvoiceNumber());
    descriptionEditText.setText(outlayData.getDescription());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // A locked screen gets no save item, so the save branch in onOptionsItemSelected is reachable
    // only when unlocked.
    if (isLocked()) {
      return super.onCreateOptionsMenu(menu);
    }

    getMenuInflater().inflate(R.menu.options_menu_save, menu);
    menu.findItem(R.id.options_menu_save).setTitle(l.s(L.action_save));
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.options_menu_save) {
      tryOutlayManipulation();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // The job order of an outlay is known by ID only, so it is looked up while the activity is
    // registered on the bus.
    if (outlayData.hasJobOrderID() && !outlayData.hasJobOrderDescriptor() && executingTransaction == null) {
      executingTransaction = new IDBasedJobOrderRetrievingTransaction(outlayData.getJobOrderID());
      transactionEnqueuer.enqueueRetrievingTransaction(executingTransaction);
    }

    // Handles the manipulator's current state at once, so a state reached while no event could
    // arrive still acts; for example, SUCCESSFULLY_MANIPULATED_OUTLAY finishes the screen.
    processOutlayManipulatorState(outlayManipulator.getState());
  }

  /**
   * Sets the day of the outlay and shows it.
   */
  protected void setDay(Date day) {
    outlayData.setDate(day);
    bindGeneralInput();
  }

  /**
   * Associates the outlay with the job order, or with none for null, and shows it.
   */
  protected void setJobOrderDescriptor(JobOrderDescriptor jobOrderDescriptor) {
    outlayData.associateWithJobOrder(jobOrderDescriptor);
    bindGeneralInput();
  }

  /**
   * Without the fragment nothing is shown, but outlayData already holds the value, and the
   * fragment takes it from its creation arguments when it is added later.
   */
  private void bindGeneralInput() {
    GeneralInputFragment fragment = getFragment(R.id.outlay_manipulating_general_input_fragment_container, GeneralInputFragment.class);
    if (fragment == null) {
      return;
    }
    fragment.update(new DateTime(outlayData.getDate()), outlayData.getJobOrderDescriptor());
  }

  /**
   * Copies the outlay into outlayData, then rebinds every view from it.
   */
  protected void set(Outlay outlay) {
    // Everything is rebound because the outlay replaces all fields at once.
    outlayData.set(outlay);

    bindValues();
    bindGeneralInput();

    CategorizedTypeInputFragment typeFragment = getFragment(
        R.id.outlay_manipulating_categorized_type_input_fragment_container, CategorizedTypeInputFragment.class);
    // With no outlay type, the type fragment keeps whatever it showed.
    if (typeFragment != null && outlayData.hasOutlayType()) {
      typeFragment.bindType(outlayData.getOutlayTypeID());
    }

    bindImages();
  }

  /**
   * Takes the images of the outlay, and only those, into outlayData and shows them.
   */
  protected void setImages(Outlay outlay) {
    outlayData.setImages(outlay);
    bindImages();
  }

  private void bindImages() {
    ImagePickingFragment fragment = getFragment(R.id.outlay_manipulating_image_picking_fragment_container, ImagePickingFragment.class);
    if (fragment == null) {
      return;
    }
    fragment.setImages(outlayData.getImages());
  }

  /**
   * The fragment already shows the new day, so only outlayData is updated, with no rebinding.
   */
  @Override
  public void changedDay(GeneralInputFragment fragment, DateTime day) {
    outlayData.setDate(day.toDate());
  }

  /**
   * The fragment already shows the new job order, so only outlayData is updated; a null descriptor
   * clears it.
   */
  @Override
  public void changedJobOrder(GeneralInputFragment fragment, JobOrderDescriptor jobOrderDescriptor) {
    outlayData.associateWithJobOrder(jobOrderDescriptor);
  }

  @Override
  public void typeChanged(CategorizedTypeInputFragment fragment, ICategorizedType type) {
    // Types other than OutlayType, and none, clear the outlay type.
    outlayData.setOutlayType(type instanceof OutlayType ? (OutlayType) type : null);
  }

  @Override
  public void pickedImage(ImagePickingFragment fragment, AmbiguousFile image) {
    outlayData.addImage(image);
  }

  @Override
  public void removedImage(ImagePickingFragment fragment, AmbiguousFile image) {
    outlayData.removeImage(image);
  }

  /**
   * Reached from the save menu item; protected, so subclasses can also start a save.
   */
  protected void tryOutlayManipulation() {
    // Saves are ignored while a request is loading, which stops repeated taps, and while the
    // outlay types are not yet known. A locked screen never saves.
    if (loadingLayout.isLoading()) {
      return;
    }
    if (isLocked()) {
      return;
    }
    if (!auxiliaryDataHandler.hasData()) {
      return;
    }

    // The text fields are read into outlayData only here, so it must happen before validation.
    bindData();

    if (!validate()) {
      return;
    }

    // The keyboard is hidden before the loading layout covers the screen.
    Focuser.removeSoftwareKeyboard(getCurrentFocus());

    manipulateOutlay();
  }

  /**
   * Empty price or VAT fields are stored as zero through getAmountOrZero, not as unset amounts.
   */
  private void bindData() {
    outlayData.setPlaceOfPurchase(ViewUtilities.extractString(placeOfPurchaseEditText));
    outlayData.setPrice(priceEditText.getAmountOrZero());
    outlayData.setVAT(vatEditText.getAmountOrZero());
    outlayData.setInvoiceNumber(ViewUtilities.extractString(invoiceNumberEditText));
    outlayData.setDescription(ViewUtilities.extractString(descriptionEditText));
  }

  /**
   * Returns true only for VALID; for any other result it shows the matching message as a long
   * toast and returns false, so the save stops.
   */
  private boolean validate() {
    OutlayData.ValidationResult validationResult = outlayData.validate();
    if (validationResult == OutlayData.ValidationResult.VALID) {
      return true;
    }

    Toast toast = ToastFactory.createToast(this, l.s(getErrorStringIndex(validationResult)));
    toast.setDuration(Toast.LENGTH_LONG);
    toast.show();
    return false;
  }

  /**
   * validate returns only these two errors.
   */
  private int getErrorStringIndex(OutlayData.ValidationResult validationResult) {
    switch (validationResult) {
      case MISSING_PRICE:
        return L.outlay_validation_noPrice;
      case VAT_GREATER_THAN_PRICE:
        return L.outlay_validation_vatGreaterThanPrice;
      default:
        // A result with no message throws instead of letting the save fail silently.
        throw new IllegalArgumentException("Unknown validation result: " + validationResult);
    }
  }

  /**
   * The describer is set before loading starts so the loading text comes from the subclass, and
   * loading starts before the work so isLoading blocks a second save straight away.
   */
  private void manipulateOutlay() {
    loadingLayout.setLoadingDescriber(getLoadingDescriber());
    loadingLayout.load(true);

    performOutlayManipulation();
  }

  @Subscribe
  public void onOutlayManipulatorStateChangedEvent(OutlayManipulatorStateChangedEvent event) {
    // Other manipulators share the bus, and their states must not move this screen.
    if (!event.wasSentBy(outlayManipulator)) {
      return;
    }

    processOutlayManipulatorState(event.getState());
  }

  /**
   * Called with the current state from onResume and with each new state from events. The loading
   * states start the layout only if it is not already loading, so a load started by
   * manipulateOutlay is not restarted.
   */
  private void processOutlayManipulatorState(OutlayManipulatorState state) {
    switch (state) {
      case UPLOADING_FILES:
      case MANIPULATING_OUTLAY:
        if (!loadingLayout.isLoading()) {
          loadingLayout.setLoadingDescriber(getLoadingDescriber());
          loadingLayout.load(true);
        }
        break;
      case SUCCESSFULLY_MANIPULATED_OUTLAY:
        finishedManipulation(outlayManipulator.getManipulatedOutlay());
        break;
      case FAILED_TO_MANIPULATE_OUTLAY_NO_CONNECTION:
        processError(LoadingState.NETWORK_ERROR);
        break;
      case FAILED_TO_MANIPULATE_OUTLAY:
        // A message from the manipulator is shown as given, in place of the generic text for the
        // state.
        String errorMessage = outlayManipulator.getErrorMessage();
        if (StringUtilities.hasContent(errorMessage)) {
          ErrorUtilities.showErrorDialog(this, l, errorMessage, loadingLayout);
          break;
        }
        // Without a message, fall through to the generic error.
      case MISSING_ORGANIZATION_ID:
      case FAILED_TO_UPLOAD_FILES:
      case FAILED_TO_MANIPULATE_OUTLAY_UNKNOWN_ERROR:
        processError(LoadingState.ERROR);
        break;
      case NONE:
      default:
        break;
    }
  }

  /**
   * Prefers the describer already on the loading layout, set when loading started, and falls back
   * to the subclass's describer when none is set, so describeState always gets one.
   */
  private void processError(LoadingState errorState) {
    ILoadingDescriber loadingDescriber = loadingLayout.getLoadingDescriber();
    if (loadingDescriber == null) {
      loadingDescriber = getLoadingDescriber();
    }

    ErrorUtilities.showErrorDialog(this, l, loadingDescriber.describeState(this, l, errorState), loadingLayout);
  }

  /**
   * Receives the outlay the manipulator reports, which goes back to the caller rather than
   * outlayData.
   */
  private void finishedManipulation(Outlay manipulatedOutlay) {
    // The toast is shown before finish(). The outlay goes back under MANIPULATED_OUTLAY_EXTRA_KEY
    // with RESULT_OK.
    ToastFactory.createToast(this, l.s(getManipulationMessageStringIndex())).show();

    Intent result = new Intent();
    result.putExtra(MANIPULATED_OUTLAY_EXTRA_KEY, manipulatedOutlay);
    setResult(Activity.RESULT_OK, result);

    finish();
  }

  @Subscribe
  public void onDataRetrievedEvent(DataRetrievedEvent<JobOrder> event) {
    // Ignores events for other transactions and any event that comes after the lookup has been
    // cleared.
    if (!event.isEventForTransaction(executingTransaction)) {
      return;
    }

    // Cleared before the result is checked, so a missing job order still ends the pending lookup.
    executingTransaction = null;

    // A job order that cannot be found keeps its ID, and the job order row stays empty.
    DataSet<JobOrder> dataSet = event.getDataSet();
    if (!dataSet.containsSingleObject()) {
      return;
    }

    setJobOrderDescriptor(new JobOrderDescriptor(dataSet.getObject()));
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putParcelable(OUTLAY_DATA_BUNDLE_KEY, outlayData);
  }

  /**
   * False by default; a subclass overrides it to make the screen read-only. It is read in
   * onCreate, onCreateOptionsMenu and tryOutlayManipulation.
   */
  protected boolean isLocked() {
    return false;
  }

  /**
   * Supplies the loading text and, through processError, the error text for each LoadingState.
   */
  protected abstract ILoadingDescriber getLoadingDescriber();

  /**
   * The L index of the toast shown on success, just before the screen finishes.
   */
  protected abstract int getManipulationMessageStringIndex();

  /**
   * Called right after loading starts; it must start the work on outlayManipulator, whose states
   * then drive the rest of the screen.
   */
  protected abstract void performOutlayManipulation();
}
