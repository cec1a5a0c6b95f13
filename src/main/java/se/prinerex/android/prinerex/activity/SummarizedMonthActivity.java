package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.os.Bundle;

import org.joda.time.DateTime;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.summarization.Report;
import se.prinerex.android.prinerex.data.summarization.SummarizedReport;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.fragment.SummarizedReportsFragment;

/**
 * Shows the daily summaries of the month passed under MONTH_EXTRA_KEY. Selecting a day opens its
 * reports.
 */
public class SummarizedMonthActivity extends AbstractActivity
    implements SummarizedReportsFragment.ISummarizedReportsListener
    {
    public static final String MONTH_EXTRA_KEY = "month";

    @Override
    protected void onCreate(Bundle savedInstanceState)
        {
        super.onCreate(savedInstanceState);

        InjectorHolder.getInstance().getInjector().inject(this);

        setContentView(R.layout.activity_summarized_month);

        DateTime month;
        month = (DateTime) getIntent().getSerializableExtra(MONTH_EXTRA_KEY);
        if (month == null)
            {
            throw new IllegalArgumentException("Found no month for the MONTH_EXTRA_KEY (" + MONTH_EXTRA_KEY + ")");
            }

        // Scope 2 lists the daily summaries of one month.
        addInitialFragment(R.id.summarized_month_fragment_container, SummarizedReportsFragment.newInstance(month, Report.SCOPE_MONTH_DAILY));

        setupActionBar(l.d(L.monthAndYear_dateFormat, month.toDate()));
        }

    @Override
    public void selectedReport(SummarizedReportsFragment summarizedReportsFragment, SummarizedReport summarizedReport)
        {
        Intent intent = new Intent(this, DayReportsActivity.class);
        intent.putExtra(DayReportsActivity.DAY_DATE_TIME_EXTRA_KEY, summarizedReport.getDateTime());
        startActivity(intent);
        }
    }
