/*
 * Reuses the competence manipulating screen to enter a new competence. It hides the files view and
 * the delete button, sets the creating title, and passes the entered data to createCompetence when
 * the base class triggers the manipulation.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.squareup.otto.Subscribe;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.task.competence.CompetenceManipulatorStateChangedEvent;
import se.prinerex.android.prinerex.view.CompetenceCreatingLoadingDescriber;
import se.prinerex.android.prinerex.view.ViewUtilities;
import se.prinerex.android.prinerex.view.loading.ILoadingDescriber;

public class CompetenceCreatingActivity extends AbstractCompetenceManipulatingActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so injection runs here first to give
        // l.getOverrideContext a value; the null checks keep injection from running twice.
        if(l == null) {
            // This is necessary because attachBaseContext needs L.
            // noinspection ConstantConditions
            InjectorHolder.getInstance().getInjector().inject(this);
        }

        super.attachBaseContext(l.getOverrideContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(l == null) {
            // noinspection ConstantConditions
            InjectorHolder.getInstance().getInjector().inject(this);
        }

        super.onCreate(savedInstanceState);

        // A new competence has no stored files and nothing to delete, so both controls stay
        // hidden.
        ViewUtilities.setVisibility(findViewById(R.id.competence_manipulating_files_view),
                View.GONE);

        Button deleteButton = (Button) findViewById(R.id.competence_manipulating_delete_button);
        ViewUtilities.setVisibility(deleteButton, View.GONE);

        setupActionBar(L.competence_creating_title);
    }

    @Override
    protected ILoadingDescriber getLoadingDescriber() {
        return new CompetenceCreatingLoadingDescriber();
    }

    @Override
    protected void performCompetenceManipulation() {
        competenceManipulator.createCompetence(competenceData);
    }

    @Subscribe
    @Override
    public void onCompetenceManipulatorStateChangedEvent(CompetenceManipulatorStateChangedEvent event) {
        super.onCompetenceManipulatorStateChangedEvent(event);
    }

    @Override
    protected int getManipulationMessageStringIndex() {
        return L.competence_reporting_completed;
    }
}
