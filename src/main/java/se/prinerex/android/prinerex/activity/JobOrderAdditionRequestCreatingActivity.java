/*
 * Lets the user enter a title, description, estimated price and images for an addition request on
 * the job order passed in the launching intent. The activity then hands the collected data to an
 * injected creator and follows its progress. The save menu action copies the text fields into a
 * JobOrderAdditionData, validates it and starts creation behind the loading layout. Images reach
 * the same object separately, through the picking fragment's listener callbacks. The creator's
 * state is read again in onResume and also arrives as subscribed events, so a request that is
 * still running or has ended is reflected even after the activity is recreated.
 */
package se.prinerex.android.prinerex.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.addition.JobOrderAdditionData;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.fragment.ImagePickingFragment;
import se.prinerex.android.prinerex.task.addition.AdditionRequestCreatorState;
import se.prinerex.android.prinerex.task.addition.AdditionRequestCreatorStateChangedEvent;
import se.prinerex.android.prinerex.task.addition.IAdditionRequestCreator;
import se.prinerex.android.prinerex.task.file.AmbiguousFile;
import se.prinerex.android.prinerex.util.ErrorUtilities;
import se.prinerex.android.prinerex.util.StringUtilities;
import se.prinerex.android.prinerex.view.Focuser;
import se.prinerex.android.prinerex.view.NumericalEditText;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.LoadingLayout;
import se.prinerex.android.prinerex.view.loading.LoadingState;

public class JobOrderAdditionRequestCreatingActivity extends AbstractActivity
	implements ImagePickingFragment.IImagePickingListener {
	/**
	 * The data object is stored under this key and restored from it, so picked images and bound
	 * values survive recreation.
	 */
	private static final String ADDITION_DATA_BUNDLE_KEY = "additionData";
	/**
	 * Callers must put a parcelable JobOrderDescriptor under this key; onCreate throws without it.
	 */
	public static final String JOB_ORDER_DESCRIPTOR_EXTRA_KEY = "jobOrderDescriptor";

	/**
	 * Only state changes from this particular creator are acted on; events sent by any other
	 * creator are ignored in the subscriber below.
	 */
	@Inject
	IAdditionRequestCreator additionRequestCreator;

	private EditText titleEditText;
	private EditText descriptionEditText;
	private NumericalEditText estimatedPriceEditText;
	private LoadingLayout loadingLayout;

	/**
	 * Built from the intent's descriptor unless a saved copy exists. Images are added to it as
	 * they are picked, while text fields are copied in only when saving.
	 */
	private JobOrderAdditionData additionData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection has to come first, because the creator and l are used from this point on.
		InjectorHolder.getInstance().getInjector().inject(this);

		setContentView(R.layout.activity_job_order_addition_request_creating);

		loadingLayout = findViewById(R.id.job_order_addition_request_creating_loading_layout);
		loadingLayout.setLucalization(l);

		TextView textView = findViewById(R.id.job_order_addition_request_creating_title_section_title_text_view);
		textView.setText(l.s(L.jobOrderAdditionRequest_title_section));

		titleEditText = findViewById(R.id.job_order_addition_request_creating_title_edit_text);
		titleEditText.setHint(l.s(L.jobOrderAdditionRequest_title_placeholder));

		textView = findViewById(R.id.job_order_addition_request_creating_description_section_title_text_view);
		textView.setText(l.s(L.jobOrderAdditionRequest_description_section));

		descriptionEditText = findViewById(R.id.job_order_addition_request_creating_description_edit_text);
		descriptionEditText.setHint(l.s(L.jobOrderAdditionRequest_description_placeholder));

		textView = findViewById(R.id.job_order_addition_request_creating_estimated_price_section_title_text_view);
		textView.setText(l.s(L.jobOrderAdditionRequest_estimatedPrice_section));

		estimatedPriceEditText = findViewById(R.id.job_order_addition_request_creating_estimated_price_edit_text);
		estimatedPriceEditText.setSuffix(l.getCurrencySymbol());
		estimatedPriceEditText.setFormattingLocale(l.getSelectedLocale());

		textView = findViewById(R.id.job_order_addition_request_creating_image_section_title_text_view);
		textView.setText(l.s(L.jobOrderAdditionRequest_addImages_section));

		JobOrderDescriptor jobOrderDescriptor = getIntent().getParcelableExtra(JOB_ORDER_DESCRIPTOR_EXTRA_KEY);

		// The activity cannot build its data without a descriptor, so a missing extra fails
		// immediately instead of later on save.
		if (jobOrderDescriptor == null) {
			throw new IllegalArgumentException("Found no job order descriptor for the JOB_ORDER_DESCRIPTOR_EXTRA_KEY ("
				+ JOB_ORDER_DESCRIPTOR_EXTRA_KEY + ")");
		}

		setupActionBar(L.jobOrderAdditionRequest_title);

		if (savedInstanceState != null) {
			additionData = savedInstanceState.getParcelable(ADDITION_DATA_BUNDLE_KEY);
		}

		// Reached on first creation, or when the bundle held nothing under the key.
		if (additionData == null) {
			additionData = new JobOrderAdditionData(jobOrderDescriptor);
		}

		// Initial fragment needs to be added manually.
		if (!hasAddedInitialFragment(R.id.job_order_addition_request_creating_image_picking_fragment_container)) {
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.add(R.id.job_order_addition_request_creating_image_picking_fragment_container, ImagePickingFragment.newInstance(null, false));
			// commitNow applies the add synchronously, so the fragment exists before onCreate
			// returns.
			fragmentTransaction.commitNow();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.options_menu_save, menu);
		menu.findItem(R.id.options_menu_save).setTitle(l.s(L.action_save));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.options_menu_save) {
			tryAdditionRequestCreation();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Catches up with changes made while no events were handled; for example, a request that
		// succeeded in the background finishes the activity here.
		processAdditionRequestCreatorState(additionRequestCreator.getState());
	}

	/**
	 * Keeps the model and the visible field in step, unlike the private bindDescription overload,
	 * which copies from the view into the model.
	 */
	protected void setDescription(String description) {
		additionData.setDescription(description);
		bindDescription(description);
	}

	protected void bindDescription(String description) {
		descriptionEditText.setText(description);
	}

	private void tryAdditionRequestCreation() {
		// Ignores repeated save taps while a request is in flight; createAdditionRequest sets
		// loading before calling the creator.
		if (loadingLayout.isLoading()) {
			// Don't allow user to change while we are working with addition request creation.
			return;
		}

		// Binding must happen before validation, or the validator would see stale or empty text.
		bindData();

		if (!validate()) {
			return;
		}

		Focuser.removeSoftwareKeyboard(getCurrentFocus());
		createAdditionRequest();
	}

	private void bindData() {
		bindTitle();
		bindDescription();
		bindEstimatedPrice();
	}

	private void bindTitle() {
		additionData.setTitle(ViewUtilities.extractString(titleEditText));
	}

	private void bindDescription() {
		additionData.setDescription(ViewUtilities.extractString(descriptionEditText));
	}

	private void bindEstimatedPrice() {
		// A field still at its initial amount, or holding text that cannot be parsed, leaves the
		// stored estimate unchanged, which may be a value restored from saved state.
		if (estimatedPriceEditText.hasInitialAmount()) {
			return;
		}

		try {
			double amount = estimatedPriceEditText.getAmount();
			additionData.setEstimatedPrice(amount);
		} catch (Exception e) {
			// Unparsable currency or information not specified.
		}
	}

	@Override
	public void pickedImage(ImagePickingFragment imagePickingFragment, AmbiguousFile file) {
		// Images go into the model immediately, so they are part of the saved bundle even before
		// saving.
		additionData.addImage(file);
	}

	@Override
	public void removedImage(ImagePickingFragment imagePickingFragment, AmbiguousFile file) {
		additionData.removeImage(file);
	}

	private boolean validate() {
		JobOrderAdditionData.ValidationResult validationResult = additionData.validate();

		if (validationResult == JobOrderAdditionData.ValidationResult.VALID) {
			return true;
		} else {
			notifyValidationError(validationResult);
			return false;
		}
	}

	private void notifyValidationError(JobOrderAdditionData.ValidationResult validationResult) {
		Toast toast = ToastFactory.createToast(this, l.s(getErrorStringIndex(validationResult)));
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * Only MISSING_TITLE has a message; any other non-VALID result reaches the default and throws
	 * IllegalArgumentException.
	 */
	private int getErrorStringIndex(JobOrderAdditionData.ValidationResult validationResult) {
		switch (validationResult) {
			case MISSING_TITLE:
				return L.jobOrderAdditionRequest_validation_noTitle;
			default:
				throw new IllegalArgumentException("Unknown validation result: " + validationResult);
		}
	}

	private void createAdditionRequest() {
		loadingLayout.load(true);
		additionRequestCreator.createAdditionRequest(additionData);
	}

	@Subscribe
	public void onAdditionRequestCreatorStateChangedEvent(AdditionRequestCreatorStateChangedEvent event) {
		if (!event.wasSentBy(additionRequestCreator)) {
			return;
		}

		processAdditionRequestCreatorState(event.getState());
	}

	private void processAdditionRequestCreatorState(AdditionRequestCreatorState state) {
		switch (state) {
			case UPLOADING_FILES:
			case CREATING_ADDITION_REQUEST:
				if (!loadingLayout.isLoading()) {
					// The check avoids restarting the loading display when onResume and an event
					// both report the same in-progress state.
					loadingLayout.load(true);
				}

				break;
			case FAILED_TO_UPLOAD_FILES:
			case FAILED_TO_CREATE_ADDITION_REQUEST_UNKNOWN_ERROR: {
				processError(LoadingState.ERROR);
				break;
			}
			case FAILED_TO_CREATE_ADDITION_REQUEST_NO_CONNECTION:
				processError(LoadingState.NETWORK_ERROR);
				break;
			case FAILED_TO_CREATE_ADDITION_REQUEST:
				// A message from the creator is shown as is; a null or empty one falls back to the
				// generic error description.
				String errorMessage = additionRequestCreator.getErrorMessage();

				if (StringUtilities.hasContent(errorMessage)) {
					ErrorUtilities.showErrorDialog(this, l, errorMessage, loadingLayout);

					break;
				}

				processError(LoadingState.ERROR);
				break;
			case SUCCESSFULLY_CREATED_ADDITION_REQUEST:
				finishedAdditionRequestCreation();
				break;
		}
	}

	private void processError(LoadingState loadingState) {
		// The loading layout's describer turns the state into the text shown, so network and
		// generic failures get different wording.
		ILoadingDescriber loadingDescriber = loadingLayout.getLoadingDescriber();
		ErrorUtilities.showErrorDialog(this, l, loadingDescriber.describeState(this, l, loadingState), loadingLayout);
	}

	private void finishedAdditionRequestCreation() {
		notifyAdditionRequestCreation();
		// The toast is shown before finish so the confirmation outlives the closing activity.
		finish();
	}

	private void notifyAdditionRequestCreation() {
		// Notify user
		Toast toast = ToastFactory.createToast(this, l.s(L.jobOrderAdditionRequest_reporting_completed));
		toast.show();
	}

	@Override
	protected void onSaveInstanceState(Bundle state) {
		super.onSaveInstanceState(state);
		// Saves the model as it stands; typed text is included only if bindData has run.
		state.putParcelable(ADDITION_DATA_BUNDLE_KEY, additionData);
	}
}
