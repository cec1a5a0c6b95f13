/*
 * Hosts a single JobSiteLedgersFragment. After injection it sets the layout, adds a new fragment
 * instance to the container view and takes the action bar title from that fragment.
 */
package se.prinerex.android.prinerex.activity;

import android.os.Bundle;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.fragment.JobSiteLedgersFragment;

public class JobSiteLedgersActivity extends AbstractActivity
    {
    @Override
    protected void onCreate(Bundle savedInstanceState)
        {
        super.onCreate(savedInstanceState);

        // Injection comes before getTitle below, which is given the injected field l.
        InjectorHolder.getInstance().getInjector().inject(this);

        setContentView(R.layout.activity_job_site_ledgers);

        JobSiteLedgersFragment containedFragment;
        containedFragment = JobSiteLedgersFragment.newInstance();

        int containerViewIdentifier = R.id.job_site_ledgers_fragment_container;
        addInitialFragment(containerViewIdentifier, containedFragment);

        CharSequence fragmentTitle;
        fragmentTitle = containedFragment.getTitle(this, l);

        setupActionBar(fragmentTitle);
        }
    }
