/*
 * Edits or deletes an existing expense, building on the shared expense manipulating screen. The
 * expense comes from the intent; its attested state decides whether the screen is locked, which
 * hides the delete button, shows the locked notice and picks the action bar title. Deletion asks
 * for confirmation, runs on its own RequestExecution, and its response, from either the bus event
 * or onResume, either shows an error with retry or returns the deleted expense with RESULT_OK.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.expense.ExpenseData;
import se.prinerex.android.prinerex.data.expense.ExpenseOrigin;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestExecution;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.remote.request.response.ExpenseEditingResponse;
import se.prinerex.android.prinerex.util.IQuestionCallback;
import se.prinerex.android.prinerex.view.DialogFactory;
import se.prinerex.android.prinerex.view.ExpenseDeletingLoadingDescriber;
import se.prinerex.android.prinerex.view.ExpenseEditingLoadingDescriber;
import se.prinerex.android.prinerex.view.ToastFactory;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;
import se.prinerex.android.prinerex.view.loading.ILoadingRetryHandler;

public class ExpenseEditingActivity extends
    AbstractExpenseManipulatingActivity
{
    /**
     * A separate execution for deletion, so event.wasSentBy can tell deletion responses apart from
     * the edit responses handled by the base class.
     */
    @Inject
    RequestExecution deletionRequestExecution;
    public static final String EXPENSE_EXTRA_KEY = "expense";
    public static final String DELETED_EXPENSE_EXTRA_KEY = "deletedExpense";
    private Expense expense;
    private TextView lockedDescriptionTextView;
    private Button deleteButton;

    @Override
    protected void attachBaseContext(final Context newBase)
    {
        // attachBaseContext runs before onCreate, so injection happens here when l is not set yet,
        // because l wraps the base context.
        if (l == null) { InjectorHolder.getInstance().getInjector().inject(this); }
        super.attachBaseContext(l.getOverrideContext(newBase));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        if (l == null) { InjectorHolder.getInstance().getInjector().inject(this); }
        final Intent intent = getIntent();
        // A missing expense throws; its origin and date are then written into the activity's own
        // intent before super.onCreate, so they are present when the base setup runs.
        expense = intent.getParcelableExtra(EXPENSE_EXTRA_KEY);
        if (expense == null) { throw new IllegalArgumentException("Found no expense for the EXPENSE_EXTRA_KEY (expense)"); }
        intent.putExtra("expenseOrigin", new ExpenseOrigin(expense));
        intent.putExtra("contextualDate", expense.getDate());
        super.onCreate(savedInstanceState);
        lockedDescriptionTextView = (TextView) findViewById(R.id.expense_manipulating_locked_description_text_view);
        setupLockedDescriptionTextView();
        deleteButton = (Button) findViewById(R.id.expense_manipulating_delete_button);
        setupDeleteButton();
        // The locked state also chooses the action bar title, after the notice and delete button
        // have been set up the same way.
        if (isLocked())
        {
            setupActionBar(L.expense_locked_title);
        }
        else
        {
            setupActionBar(L.expense_editing_title);
        }
        set(expense);
    }

    @Override
    protected boolean isLocked()
    {
        // An attested expense counts as locked.
        return expense.isAttested();
    }

    private void setupLockedDescriptionTextView()
    {
        if (!isLocked())
        {
            ViewUtilities.setVisibility(lockedDescriptionTextView, View.GONE);
            return;
        }
        lockedDescriptionTextView.setText(l.s(L.expense_attested));
        ViewUtilities.setVisibility(lockedDescriptionTextView, View.VISIBLE);
    }

    private void setupDeleteButton()
    {
        // Locked expenses get no delete button; otherwise it is shown with localized text and asks
        // for confirmation on click.
        if (isLocked())
        {
            ViewUtilities.setVisibility(deleteButton, View.GONE);
            return;
        }
        deleteButton.setText(l.s(L.expense_delete));
        ViewUtilities.setVisibility(deleteButton, View.VISIBLE);
        deleteButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                presentExpenseDeletionDialog();
            }
        });
    }

    private void presentExpenseDeletionDialog()
    {
        DialogFactory.createQuestionDialog(this, l, L.expense_delete_title, L.expense_delete_message, new IQuestionCallback()
        {
            @Override
            public void answeredQuestion(final boolean answer)
            {
                // Only a yes answer deletes; no does nothing.
                if (answer)
                {
                    deleteExpense();
                }
            }
        }).show();
    }

    private void deleteExpense()
    {
        // Swaps in the deletion loading texts before showing the loader, since the layout
        // otherwise shows the editing describer.
        loadingLayout.setLoadingDescriber(new ExpenseDeletingLoadingDescriber());
        loadingLayout.load(true);
        executeDeletionRequest();
    }

    private void executeDeletionRequest()
    {
        // The request is built anew from the expense on every call, so a retry sends a fresh
        // deletion request.
        final IRequest<?> deletionRequest = requestFactory.createExpenseDeletingRequest(expense);
        deletionRequestExecution.execute(deletionRequest);
    }

    @Override
    protected ILoadingDescriber getLoadingDescriber()
    {
        return new ExpenseEditingLoadingDescriber();
    }

    @Override
    protected IRequest<?> createManipulationRequest(final IRequestFactory requestFactory, final ExpenseData data)
    {
        return requestFactory.createExpenseEditingRequest(data, expense);
    }

    @Override
    protected Expense extractManipulatedExpense(final IRequestResponse response)
    {
        return ((ExpenseEditingResponse) response).getExpense();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // A response already held by the deletion execution is processed on resume, so a deletion
        // finished while the event was missed still completes.
        if (deletionRequestExecution.hasResponse())
        {
            processDeletionResponse();
        }
    }

    @Subscribe
    @Override
    public void onRequestExecutionReceivedResponseEvent(final RequestExecutionReceivedResponseEvent event)
    {
        super.onRequestExecutionReceivedResponseEvent(event);
        // The base class handles the response first; only responses sent by the deletion execution
        // continue here.
        if (!event.wasSentBy(deletionRequestExecution)) { return; }
        processDeletionResponse();
    }

    private void processDeletionResponse()
    {
        final IRequestResponse response = deletionRequestExecution.retrieveResponse();
        // If the execution holds no response, nothing happens.
        if (response == null) { return; }
        if (!response.isSuccessful())
        {
            // -1 marks a network failure
            if (response.getErrorCode() == IRequestResponse.NETWORK_ERROR_ERROR_CODE)
            {
                // Both error branches use a retry handler that only re-sends the deletion request;
                // they differ in which error the loading layout shows.
                loadingLayout.encounteredNetworkError(createDeletionRetryHandler());
            }
            else
            {
                loadingLayout.encounteredError(createDeletionRetryHandler());
            }
            return;
        }
        finishedDeletion();
    }

    private ILoadingRetryHandler createDeletionRetryHandler()
    {
        return new ILoadingRetryHandler()
        {
            @Override
            public void retry()
            {
                executeDeletionRequest();
            }
        };
    }

    private void finishedDeletion()
    {
        notifyDeletion();
        final Intent resultIntent = new Intent();
        // The deleted expense is returned in the result intent under DELETED_EXPENSE_EXTRA_KEY,
        // with RESULT_OK.
        resultIntent.putExtra(DELETED_EXPENSE_EXTRA_KEY, expense);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void notifyDeletion()
    {
        ToastFactory.createToast(this, l.s(L.expense_deleting_completed)).show();
    }

    @Override
    protected int getManipulationMessageStringIndex()
    {
        // The base class shows this message after a successful edit.
        return L.expense_editing_completed;
    }
}
