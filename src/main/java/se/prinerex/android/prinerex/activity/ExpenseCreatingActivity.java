/*
 * Creates a new expense by specializing the shared expense manipulating screen. It supplies the
 * creating request and reads the created expense from the response, allows the origin to be
 * edited, and hides the locked notice and delete button that only editing uses.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.expense.ExpenseData;
import se.prinerex.android.prinerex.data.model.Expense;
import se.prinerex.android.prinerex.remote.IRequest;
import se.prinerex.android.prinerex.remote.IRequestFactory;
import se.prinerex.android.prinerex.remote.IRequestResponse;
import se.prinerex.android.prinerex.remote.RequestExecutionReceivedResponseEvent;
import se.prinerex.android.prinerex.remote.request.response.ExpenseCreatingResponse;
import se.prinerex.android.prinerex.view.ExpenseCreatingLoadingDescriber;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;

public class ExpenseCreatingActivity extends
    AbstractExpenseManipulatingActivity
{
    @Override
    protected void attachBaseContext(final Context newBase)
    {
        // attachBaseContext runs before onCreate, so injection happens here when l is not set yet,
        // because l is needed to wrap the base context with its override context.
        if (l == null) { InjectorHolder.getInstance().getInjector().inject(this); }
        super.attachBaseContext(l.getOverrideContext(newBase));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        // Injects only if attachBaseContext did not already do it.
        if (l == null) { InjectorHolder.getInstance().getInjector().inject(this); }
        super.onCreate(savedInstanceState);
        // The views are looked up after super.onCreate, once the shared layout they belong to has
        // been set up.
        ViewUtilities.setVisibility((TextView) findViewById(R.id.expense_manipulating_locked_description_text_view), View.GONE);
        ViewUtilities.setVisibility((Button) findViewById(R.id.expense_manipulating_delete_button), View.GONE);
        setupActionBar(L.expense_creating_title);
    }

    @Override
    protected ILoadingDescriber getLoadingDescriber()
    {
        return new ExpenseCreatingLoadingDescriber();
    }

    @Override
    protected IRequest<?> createManipulationRequest(final IRequestFactory requestFactory, final ExpenseData data)
    {
        return requestFactory.createExpenseCreatingRequest(data);
    }

    @Override
    protected Expense extractManipulatedExpense(final IRequestResponse response)
    {
        return ((ExpenseCreatingResponse) response).getExpense();
    }

    @Subscribe
    @Override
    public void onRequestExecutionReceivedResponseEvent(final RequestExecutionReceivedResponseEvent event)
    {
        super.onRequestExecutionReceivedResponseEvent(event);
    }

    @Override
    protected boolean allowOriginEditing()
    {
        return true;
    }

    @Override
    protected int getManipulationMessageStringIndex()
    {
        return L.expense_reporting_completed;
    }

    @Override
    protected boolean manageFocus()
    {
        return true;
    }
}
