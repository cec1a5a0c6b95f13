/*
 * Lets the user edit one expense held in an ExpenseData, which is restored from saved state or
 * else taken from the arguments, shown in the views and written back from them when bindData is
 * called. Day and job order editing run in a child GeneralInputFragment, and an
 * AdditionalCodeInputFragment is added only when the organization is aware of additional codes for
 * expenses; both report back through the listener methods here. A job order from another project
 * is only accepted after its article list is checked: pendingValidation is set, articleProvider is
 * asked, and onArticleDataAvailableEvent either applies the job order or offers the article
 * picker. When the picker is opened for that job order, pickingJobOrder remembers it, and
 * onActivityResult applies it after the picked origin. pendingValidation and pickingJobOrder are
 * saved with the instance state, and onResume repeats a pending request.
 */
package se.prinerex.android.prinerex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.activity.JobOrderArticlesActivity;
import se.prinerex.android.prinerex.data.expense.ExpenseData;
import se.prinerex.android.prinerex.data.expense.ExpenseOrigin;
import se.prinerex.android.prinerex.data.general.AdditionalCode;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.foundation.AbstractFragment;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.task.article.ArticleDataAvailableEvent;
import se.prinerex.android.prinerex.task.article.IArticleProvider;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.IQuestionCallback;
import se.prinerex.android.prinerex.view.DialogFactory;
import se.prinerex.android.prinerex.view.Focuser;
import se.prinerex.android.prinerex.view.NumericalEditText;
import se.prinerex.android.prinerex.view.ViewUtilities;

/**
 * Parents learn of edits through IExpenseInputListener, which inputChanged looks up with
 * getListener each time rather than storing it.
 */
public class ExpenseInputFragment extends AbstractFragment implements IInputFragment, GeneralInputFragment.IGeneralInputListener, AdditionalCodeInputFragment.IAdditionalCodeInputListener {

    //region KEYS
    // Shared
    public static final String EXPENSE_DATA_KEY = "expenseData";
    /**
     * When true, setupQuantityView moves focus to the quantity field as the view is built.
     */
    public static final String MANAGE_FOCUS_KEY = "manageFocus";
    /**
     * Together with locked being false, this makes the article row open the article picker.
     */
    public static final String ALLOW_ORIGIN_EDITING_KEY = "allowOriginEditing";

    // Activity results
    private static final int EXPENSE_ORIGIN_PICKING_REQUEST_CODE = 10201;

    // Saving state
    private static final String PENDING_VALIDATION_KEY = "pendingValidation";
    /**
     * Saving pickingJobOrder lets the picked article still be paired with its job order if the
     * fragment is recreated while the picker is open.
     */
    private static final String PICKING_JOB_ORDER_KEY = "pickingJobOrder";
    //endregion

    //region FIELDS
    private ExpenseData expenseData;
    /**
     * Read in onCreate from the arguments; disables the edit texts and the article row and is
     * passed on to both child fragments.
     */
    private boolean locked;
    private boolean manageFocus;
    private boolean allowOriginEditing;
    /**
     * Set once in onCreate from the organization; decides both whether the additional code child
     * is added and whether its container is shown.
     */
    private boolean additionalCodesEnabled;
    /**
     * Job order from another project waiting for its article check; non-null from changedJobOrder
     * until the matching event is handled or a new origin is picked.
     */
    private JobOrderDescriptor pendingValidation;
    /**
     * Job order that the article picker was opened for after a change to another project. It is
     * stored together with the picked article.
     */
    private JobOrderDescriptor pickingJobOrder;

    // Article
    private TextView articleTextView;

    // Quantity
    private NumericalEditText quantityEditText;
    /**
     * Suffix of the quantity row, showing the unit of the current origin's article.
     */
    private TextView unitTextView;

    // Unit price
    private View unitPriceSeparator;
    /**
     * This layout and unitPriceSeparator are hidden whenever the origin does not enable unit
     * prices.
     */
    private View unitPriceWrappingLayout;
    private NumericalEditText unitPriceEditText;

    // Details
    private EditText descriptionEditText;
    //endregion

    //region INJECTED
    @Inject
    IArticleProvider articleProvider;

    /**
     * Used only in onCreate to read the organization's additional code awareness.
     */
    @Inject
    IRemoteContext remoteContext;
    //endregion

    /**
     * @param expenseData          A non-null instance of ExpenseData for this fragment to show
     * @param allowDayEditing      Boolean true if a day change is possible
     * @param allowJobOrderEditing Boolean true if a job order change is possible
     * @param allowOriginEditing   Boolean true if a origin change is possible
     * @param manageFocus          If true, the fragment manage focus automatically
     * @param locked               If true, the input can't be edited
     * @return A new instance of this fragment
     */
    public static ExpenseInputFragment newInstance(ExpenseData expenseData,
                                                   boolean allowDayEditing,
                                                   boolean allowJobOrderEditing,
                                                   boolean allowOriginEditing,
                                                   boolean manageFocus,
                                                   boolean locked) {
        // The day and job order flags use literal keys and are read only in onCreate when the
        // child fragments are first created.
        ExpenseInputFragment fragment = new ExpenseInputFragment();

        Bundle args = new Bundle();
        // onCreate throws IllegalArgumentException if this is null and no saved state supplies the
        // data.
        args.putParcelable(EXPENSE_DATA_KEY, expenseData);
        args.putBoolean("allowDayEditing", allowDayEditing);
        args.putBoolean("allowJobOrderEditing", allowJobOrderEditing);
        args.putBoolean(ALLOW_ORIGIN_EDITING_KEY, allowOriginEditing);
        args.putBoolean(MANAGE_FOCUS_KEY, manageFocus);
        args.putBoolean("locked", locked);

        fragment.setArguments(args);
        return fragment;
    }

    //region LIFECYCLE
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before the remoteContext read below, or it would still be null.
        super.onCreate(savedInstanceState);
        InjectorHolder.getInstance().getInjector().inject(this);

        // Saved state is preferred over the arguments because it holds the edited data, not the
        // starting values.
        if (savedInstanceState != null) {
            expenseData = savedInstanceState.getParcelable(EXPENSE_DATA_KEY);
            pendingValidation = savedInstanceState.getParcelable(PENDING_VALIDATION_KEY);
            pickingJobOrder = savedInstanceState.getParcelable(PICKING_JOB_ORDER_KEY);
        }

        Bundle arguments = getArguments(this);
        if (expenseData == null)
            expenseData = arguments.getParcelable(EXPENSE_DATA_KEY);
        // Reached only when neither saved state nor arguments carried an ExpenseData.
        if (expenseData == null)
            throw new IllegalArgumentException("Found no expense data for the EXPENSE_DATA_KEY (" + EXPENSE_DATA_KEY + ")");

        allowOriginEditing = arguments.getBoolean(ALLOW_ORIGIN_EDITING_KEY, false);
        manageFocus = arguments.getBoolean(MANAGE_FOCUS_KEY, false);
        locked = arguments.getBoolean("locked", false);

        additionalCodesEnabled = remoteContext.getOrganization().getAdditionalCodeAwareness().isAwareOfExpenses();

        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        // Children are added only when none exist; after recreation the child FragmentManager
        // restores them, so adding again would create duplicates.
        if (CollectionUtilities.nullSafeSize(fragments) == 0) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            boolean allowDayEditing = arguments.getBoolean("allowDayEditing", false);
            boolean allowJobOrderEditing = arguments.getBoolean("allowJobOrderEditing", false);
            // Expense type is never editable from here.
            boolean allowTypeEditing = false;
            JobOrderDescriptor jobOrderDescriptor = expenseData.getJobOrderDescriptor();
            GeneralInputFragment generalInputFragment = GeneralInputFragment.newInstance(expenseData.getDay(), jobOrderDescriptor, allowDayEditing, allowJobOrderEditing, allowTypeEditing, locked);
            transaction.add(R.id.expense_input_general_input_fragment_container, generalInputFragment);

            if (additionalCodesEnabled) {
                AdditionalCode additionalCode = expenseData.getAdditionalCode();
                boolean closeWhenDone = true;
                AdditionalCodeInputFragment additionalCodeInputFragment = AdditionalCodeInputFragment.newInstance(jobOrderDescriptor, additionalCode, closeWhenDone, locked);
                transaction.add(R.id.expense_input_additional_code_input_fragment_container, additionalCodeInputFragment);
            }

            // commitNow runs the transaction immediately, so the child fragments are there before
            // the view and listener callbacks need them.
            transaction.commitNow();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expense_input, container, false);

        //region CONFIGURATION
        setupArticleView(view);
        setupQuantityView(view);
        setupUnitPriceView(view);
        setupDescriptionView(view);

        // Show/hide certain parts, depending on settings
        if (!additionalCodesEnabled) {
            View additionalCodesContainer = view.findViewById(R.id.expense_input_additional_code_input_fragment_container);
            additionalCodesContainer.setVisibility(View.GONE);
        }
        //endregion

        //region BINDING (initial)
        ExpenseOrigin origin = expenseData.getOrigin();
        bindArticle(origin);

        // Without a stored quantity the field keeps its "0" hint.
        if (expenseData.hasQuantity())
            bindQuantity(expenseData.getQuantity());
        bindUnit(origin);

        // The origin overload only toggles visibility of the unit price row; the double overload
        // below fills in the value.
        bindUnitPrice(origin);
        if (expenseData.hasUnitPrice())
            bindUnitPrice(expenseData.getUnitPrice().doubleValue());

        bindDescription(expenseData.getComment());
        //endregion

        return view;
    }
    //endregion

    //region INTERFACE: IGeneralInputListener
    @Override
    public void changedDay(GeneralInputFragment source, DateTime day) {
        // Day changes need no validation and go straight into expenseData.
        expenseData.setDay(day);
    }

    @Override
    public void changedJobOrder(GeneralInputFragment source, JobOrderDescriptor jobOrderDescriptor) {
        // Null job orders are ignored, leaving the current one in place.
        if (jobOrderDescriptor == null)
            return;

        // Within the same project the article stays valid, otherwise it has to be validated first
        if (expenseData.getOrigin().getProjectID() == jobOrderDescriptor.getProjectID()) {
            setJobOrderDescriptor(jobOrderDescriptor);
            return;
        }

        // Must be set before validate, which returns early when pendingValidation is null.
        pendingValidation = jobOrderDescriptor;
        validate();
    }
    //endregion

    //region SETUP
    private void setupArticleView(View parent) {
        if (parent == null)
            return;

        articleTextView = parent.findViewById(R.id.expense_input_article_text_view);

        View articleView = parent.findViewById(R.id.expense_input_article_view);
        // Editing the origin needs both the argument flag and an unlocked fragment; otherwise the
        // row is made non-clickable.
        if (allowOriginEditing && !locked)
            articleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the no-argument overload, which clears pickingJobOrder so the
                    // result leaves the job order unchanged.
                    presentArticlePicker();
                }
            });
        else
            articleView.setClickable(false);
    }

    private void setupQuantityView(View parent) {
        if (parent == null)
            return;

        TextView titleTextView = parent.findViewById(R.id.expense_input_quantity_section_title_text_view);
        titleTextView.setText(l.s(L.expense_quantity_section));

        View quantityWrappingLayout = parent.findViewById(R.id.expense_input_quantity_wrapping_layout);
        TextView quantityTextView = quantityWrappingLayout.findViewById(R.id.list_item_text_view);
        quantityTextView.setText(l.s(L.expense_quantity));

        quantityEditText = quantityWrappingLayout.findViewById(R.id.expense_input_quantity_edit_text);
        quantityEditText.setHint("0");
        quantityEditText.setFormattingLocale(l.getSelectedLocale());

        unitTextView = quantityWrappingLayout.findViewById(R.id.list_item_suffix_text_view);

        // Each amount change only notifies the parent; expenseData is not updated until bindData
        // runs.
        quantityEditText.setListener(new NumericalEditText.IAmountListener() {
            @Override
            public void changedAmount(NumericalEditText source, double amount) {
                inputChanged();
            }
        });

        if (locked)
            quantityEditText.setEnabled(false);

        // Without focus management the caller decides where focus goes.
        if (!manageFocus)
            return;
        Focuser.focus(quantityEditText);
    }

    private void setupUnitPriceView(View parent) {
        if (parent == null)
            return;

        unitPriceSeparator = parent.findViewById(R.id.expense_input_unit_price_separator);

        unitPriceWrappingLayout = parent.findViewById(R.id.expense_input_unit_price_wrapping_layout);
        TextView textView = unitPriceWrappingLayout.findViewById(R.id.list_item_text_view);
        textView.setText(l.s(L.expense_unitPrice));
        textView = unitPriceWrappingLayout.findViewById(R.id.list_item_suffix_text_view);
        textView.setText(l.getCurrencySymbol());

        unitPriceEditText = parent.findViewById(R.id.expense_input_unit_price_edit_text);
        unitPriceEditText.setHint("0");
        unitPriceEditText.setFormattingLocale(l.getSelectedLocale());
        unitPriceEditText.setListener(new NumericalEditText.IAmountListener() {
            @Override
            public void changedAmount(NumericalEditText source, double amount) {
                inputChanged();
            }
        });

        // The field stays visible but cannot be edited.
        if (locked)
            unitPriceEditText.setEnabled(false);
    }

    /**
     * No change listener is attached here, so description edits reach expenseData only through
     * bindData.
     */
    private void setupDescriptionView(View parent) {
        TextView textView = parent.findViewById(R.id.expense_input_description_section_title_text_view);
        textView.setText(l.s(L.expense_comment_section));

        descriptionEditText = parent.findViewById(R.id.expense_input_description_edit_text);
        descriptionEditText.setHint(l.s(L.expense_comment_placeholder));

        if (locked)
            descriptionEditText.setEnabled(false);
    }
    //endregion

    //region ACTION
    private void inputChanged() {
        // With no listener found the change is simply not reported.
        IExpenseInputListener listener = getListener(IExpenseInputListener.class);
        if (listener == null) return;
        listener.inputChanged(this);
    }

    /**
     * Copies the expense into expenseData, refreshes quantity, unit price and description, then
     * pushes day, job order and additional code into the child fragments that exist.
     */
    public void set(Expense expense) {
        expenseData.set(expense);

        bindQuantity(expense.getQuantity());
        bindUnitPrice(expense.getUnitPrice());
        bindDescription(expense.getComment());

        GeneralInputFragment generalInputFragment = getGeneralInputFragment();
        if (generalInputFragment != null)
            generalInputFragment.update(expenseData.getDay(), expenseData.getJobOrderDescriptor());

        AdditionalCodeInputFragment additionalCodeInputFragment = getAdditionalCodeInputFragment();
        if (additionalCodeInputFragment != null)
            additionalCodeInputFragment.setAdditionalCode(expenseData.getAdditionalCode());
    }
    //endregion

    //region INTERNAL HELPERS
    private GeneralInputFragment getGeneralInputFragment() {
        return getFragment(R.id.expense_input_general_input_fragment_container, GeneralInputFragment.class);
    }

    private AdditionalCodeInputFragment getAdditionalCodeInputFragment() {
        return getFragment(R.id.expense_input_additional_code_input_fragment_container, AdditionalCodeInputFragment.class);
    }

    private void presentArticlePicker() {
        pickingJobOrder = null;
        presentArticlePicker(expenseData.getJobOrderDescriptor());
    }

    /**
     * Does nothing when the fragment has no context, for example after it was detached.
     */
    private void presentArticlePicker(JobOrderDescriptor jobOrderDescriptor) {
        Context context = getContext();
        if (context == null)
            return;

        Intent intent = new Intent(context, JobOrderArticlesActivity.class);
        intent.putExtra("jobOrderDescriptor", jobOrderDescriptor);
        intent.putExtra("mode", JobOrderArticlesActivity.MODE_EXPENSE_ORIGIN_PICKING);
        // The result comes back in onActivityResult under EXPENSE_ORIGIN_PICKING_REQUEST_CODE.
        startActivityForResult(intent, EXPENSE_ORIGIN_PICKING_REQUEST_CODE);
    }

    /**
     * Clearing pendingValidation makes a late ArticleDataAvailableEvent for an earlier job order
     * change return without effect.
     */
    private void setExpenseOrigin(ExpenseOrigin origin) {
        pendingValidation = null;

        expenseData.setOrigin(origin);

        bindArticle(origin);
        bindUnit(origin);

        bindUnitPrice(origin);
    }

    /**
     * These bind helpers return early when the views are not created yet, so set and
     * onActivityResult can call them at any time.
     */
    private void bindArticle(ExpenseOrigin origin) {
        if (articleTextView == null)
            return;
        articleTextView.setText(origin.getArticleName());
    }

    private void bindQuantity(double quantity) {
        if (quantityEditText == null)
            return;
        quantityEditText.setAmount(quantity);
    }

    private void bindUnit(ExpenseOrigin origin) {
        if (unitTextView == null)
            return;
        unitTextView.setText(origin.getArticleUnit());
    }

    private void bindUnitPrice(ExpenseOrigin origin) {
        // Both the row and its separator follow the origin's unit price setting.
        if (origin.isUnitPriceEnabled()) {
            ViewUtilities.setVisibility(unitPriceSeparator, View.VISIBLE);
            ViewUtilities.setVisibility(unitPriceWrappingLayout, View.VISIBLE);
        } else {
            ViewUtilities.setVisibility(unitPriceSeparator, View.GONE);
            ViewUtilities.setVisibility(unitPriceWrappingLayout, View.GONE);
        }
    }

    private void bindUnitPrice(double unitPrice) {
        if (unitPriceEditText == null)
            return;
        unitPriceEditText.setAmount(unitPrice);
    }

    @Override
    public void additionalCodeChanged(AdditionalCodeInputFragment source, AdditionalCode additionalCode) {
        // Stores the new code and reports the change straight away, unlike the text fields.
        expenseData.setAdditionalCode(additionalCode);
        inputChanged();
    }

    @Override
    public void updatedName(AdditionalCodeInputFragment source, AdditionalCode additionalCode) {
    }

    private void bindDescription(String description) {
        if (descriptionEditText == null)
            return;
        descriptionEditText.setText(description);
    }
    //endregion

    //region DATA GETTERS
    public ExpenseData getExpenseData() {
        return expenseData;
    }
    //endregion

    //region INTERFACE: IInputFragment
    @Override
    public void bindData() {
        // Copies the views into expenseData; with no view there is nothing to read and the data is
        // left as is.
        View view = getView();
        if (view == null) return;

        bindQuantity();
        bindDescription();
        bindUnitPrice();
    }

    private void bindQuantity() {
        // A field still holding its initial amount is skipped, so the quantity already in
        // expenseData is kept; if getAmount throws, the previous value also stays.
        if (quantityEditText.hasInitialAmount())
            return;

        try {
            double quantity = quantityEditText.getAmount();
            expenseData.setQuantity(quantity);
        } catch (Exception e) {
        }
    }

    private void bindDescription() {
        String comment = ViewUtilities.extractString(descriptionEditText);
        expenseData.setComment(comment);
    }

    private void bindUnitPrice() {
        ExpenseOrigin origin = expenseData.getOrigin();
        // When the origin has no unit price, any stored unit price is cleared whatever the field
        // shows.
        if (origin == null || !origin.isUnitPriceEnabled()) {
            expenseData.setUnitPrice(null);
        } else {
            if (unitPriceEditText.hasInitialAmount())
                return;

            try {
                double unitPrice = unitPriceEditText.getAmount();
                expenseData.setUnitPrice(unitPrice);
            } catch (Exception e) {
            }
        }
    }
    //endregion

    //region LIFECYCLE: Pick up pending events
    @Override
    public void onResume() {
        super.onResume();
        // Repeats an article request left pending, for example one started before the fragment was
        // recreated.
        validate();
    }

    private void validate() {
        if (pendingValidation == null)
            return;

        ExpenseOrigin origin = expenseData.getOrigin();

        // Asks for the new project's articles by the current article name; the answer is handled
        // in onArticleDataAvailableEvent.
        articleProvider.provide(pendingValidation.getProjectID(), origin.getArticleName());
    }
    //endregion

    //region LIFECYCLE: Save state
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // pendingValidation and pickingJobOrder may be null; onCreate then restores null again.
        outState.putParcelable(EXPENSE_DATA_KEY, expenseData);
        outState.putParcelable(PENDING_VALIDATION_KEY, pendingValidation);
        outState.putParcelable(PICKING_JOB_ORDER_KEY, pickingJobOrder);
    }
    //endregion

    //region ACTIVITY RESULTS
    @Override
    @SuppressWarnings("ConstantConditions")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing and leaves pickingJobOrder for the next
        // presentArticlePicker call to clear.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case EXPENSE_ORIGIN_PICKING_REQUEST_CODE: {
                // data is assumed non-null for a successful pick.
                ExpenseOrigin origin = data.getParcelableExtra("expenseOrigin");
                setExpenseOrigin(origin);
                // The origin is set first, then the job order; pickingJobOrder is only non-null
                // when the picker was opened because the new project lacked the article.
                if (pickingJobOrder != null) {
                    setJobOrderDescriptor(pickingJobOrder);
                    pickingJobOrder = null;
                }
            }
            break;
        }
    }
    //endregion

    //region EVENTS
    @Subscribe
    public void onArticleDataAvailableEvent(ArticleDataAvailableEvent event) {
        // Events arriving with no check pending, or for another project, are ignored.
        if (pendingValidation == null)
            return;
        if (!event.isEventForProject(pendingValidation.getProjectID()))
            return;

        ExpenseOrigin origin = expenseData.getOrigin();

        // Example: moving an expense whose article ID is in the new project's data applies the job
        // order directly; otherwise the user is asked whether to pick another article.
        if (event.getData().containsArticle(origin.getArticleID()))
            setJobOrderDescriptor(pendingValidation);
        else {
            // Captured because pendingValidation is cleared below before the user answers the
            // dialog.
            final JobOrderDescriptor jobOrderDescriptor = pendingValidation;

            IQuestionCallback callback = new IQuestionCallback() {
                @Override
                public void answeredQuestion(boolean yes) {
                    // Answering no applies nothing, so expenseData keeps its previous job order.
                    if (yes) {
                        pickingJobOrder = jobOrderDescriptor;
                        presentArticlePicker(jobOrderDescriptor);
                    }
                }
            };

            DialogFactory.createQuestionDialog(getContext(), l,
                    L.expense_invalid_jobOrderMissingArticle_title,
                    L.expense_invalid_jobOrderMissingArticle_message,
                    callback).show();
        }
        // Cleared on both paths, so each job order change is handled once.
        pendingValidation = null;
    }

    /**
     * The additional code child gets the same job order so it works against the expense's current
     * project.
     */
    private void setJobOrderDescriptor(JobOrderDescriptor descriptor) {
        expenseData.setJobOrderDescriptor(descriptor);

        AdditionalCodeInputFragment additionalCodeInputFragment = getAdditionalCodeInputFragment();
        if (additionalCodeInputFragment != null)
            additionalCodeInputFragment.setJobOrderDescriptor(descriptor);
    }
    //endregion

    //region INNER TYPES
    public interface IExpenseInputListener {
        /**
         * Called whenever quantity, unit price or additional code changes.
         */
        void inputChanged(ExpenseInputFragment source);
    }
    //endregion
}
