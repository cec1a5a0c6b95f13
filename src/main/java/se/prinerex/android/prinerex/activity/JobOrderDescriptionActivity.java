/*
 * Shows the description text of a JobOrder, passed in the launching intent, in a single text view
 * under a localized action bar title.
 */
package se.prinerex.android.prinerex.activity;

import android.os.Bundle;
import android.widget.TextView;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.foundation.AbstractActivity;

public class JobOrderDescriptionActivity extends AbstractActivity {

    public static final String JOB_ORDER_EXTRA_KEY = "jobOrder";

    // region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectorHolder.getInstance().getInjector().inject(this);

        setContentView(R.layout.activity_simple_text);

        TextView descriptionTextView = (TextView) findViewById(R.id.simple_text_text_view);

        setupActionBar(L.jobOrder_description_title);

        // The caller must put a Parcelable JobOrder under JOB_ORDER_EXTRA_KEY; without it onCreate
        // fails at once with IllegalArgumentException instead of showing an empty screen.
        JobOrder jobOrder = getIntent().getParcelableExtra(JOB_ORDER_EXTRA_KEY);

        if (jobOrder == null) {
            throw new IllegalArgumentException("Found no job order for the JOB_ORDER_EXTRA_KEY (" + JOB_ORDER_EXTRA_KEY + ")");
        }

        String description = jobOrder.getDescription();
        descriptionTextView.setText(description);
    }

    // endregion

}
