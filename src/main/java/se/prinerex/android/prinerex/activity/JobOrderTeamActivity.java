/*
 * Shows the team of one job order as a list and opens a worker's details on tap. onCreate takes
 * the JobOrderDescriptor from the intent. Each onResume asks the injected refresher for that job
 * order, passing the copy held so far, which is null at first. The refresher answers with a
 * DataRefreshedEvent. Only events from this refresher that describe this job order replace
 * jobOrder and rebuild the list, sorted with supervisors first. Tapping a row starts
 * WorkerActivity with the Worker as an extra.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.squareup.otto.Subscribe;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.WorkerListAdapter;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.Worker;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.task.refresh.DataRefreshedEvent;
import se.prinerex.android.prinerex.task.refresh.IDataRefresher;

public class JobOrderTeamActivity extends AbstractActivity
    {
    @Inject
    IDataRefresher<JobOrder> refresher;

    /**
     * Required: onCreate throws IllegalArgumentException if the intent has no JobOrderDescriptor
     * under this key.
     */
    public static final String JOB_ORDER_DESCRIPTOR_EXTRA_KEY = "jobOrderDescriptor";

    private JobOrderDescriptor jobOrderDescriptor;

    /**
     * Last job order accepted from the refresher; null until the first matching event arrives.
     */
    private JobOrder jobOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState)
        {
        super.onCreate(savedInstanceState);

        InjectorHolder.getInstance().getInjector().inject(this);

        setContentView(R.layout.activity_job_order_team);

        Intent intent = getIntent();

        jobOrderDescriptor = intent.getParcelableExtra(JOB_ORDER_DESCRIPTOR_EXTRA_KEY);
        if(jobOrderDescriptor == null)
            {
            throw new IllegalArgumentException(
                "Found no job order descriptor for the JOB_ORDER_DESCRIPTOR_EXTRA_KEY (jobOrderDescriptor)");
            }

        setupActionBar(L.team_title);
        }

    @Override
    protected void onResume()
        {
        super.onResume();

        // Runs on every resume, so returning from WorkerActivity starts another retrieval.
        refresher.retrieve(jobOrderDescriptor.getJobOrderID(), jobOrder);
        }

    @Subscribe
    public void onDataRefreshedEvent(DataRefreshedEvent<JobOrder> event)
        {
        if(!event.wasSentBy(refresher))
            {
            return;
            }

        JobOrder retrievedJobOrder = event.getObject();
        // An event from the same refresher can carry a different job order, so it is checked
        // against the descriptor before use.
        if(!jobOrderDescriptor.isDescribing(retrievedJobOrder))
            {
            return;
            }

        jobOrder = retrievedJobOrder;

        setupListView();
        }

    private void setupListView()
        {
        ListView listView;
        listView = findViewById(R.id.job_order_team_list_view);

        LinkedList<Worker> sortedTeam;
        // Copying into a new list means that sorting never reorders the list returned by
        // getTeam().
        sortedTeam = new LinkedList<Worker>(jobOrder.getTeam());

        // Supervisors first, then alphabetically by full name
        Comparator<Worker> supervisorOrAlphabeticalFullNameComparator;
        supervisorOrAlphabeticalFullNameComparator = new Comparator<Worker>()
            {
            @Override
            public int compare(Worker worker, Worker otherWorker)
                {
                        // Example: supervisor Eva comes before non-supervisor Adam regardless of
                        // name, and between two non-supervisors Adam comes before Eva.
                        // String.compareTo orders by character values, so uppercase letters sort
                        // before lowercase ones.
                        if(worker.isSupervisor() && !otherWorker.isSupervisor()) return -1;
                    else if(otherWorker.isSupervisor() && !worker.isSupervisor()) return 1;
                    else
                        {
                        String fullName = worker.getFullName();
                        String otherFullName = otherWorker.getFullName();

                        return fullName.compareTo(otherFullName);
                        }
                }
            };

        // Collections.sort is stable, so workers with the same supervisor flag and the same full
        // name keep their team order.
        Collections.sort(sortedTeam, supervisorOrAlphabeticalFullNameComparator);

        ListAdapter adapter;
        adapter = new WorkerListAdapter(this, l, sortedTeam);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new OnItemClickListener()
            {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View clickedView, int positionNumber, long id)
                {
                Object listItem;
                listItem = adapterView.getItemAtPosition(positionNumber);

                Worker worker = (Worker)listItem;

                presentTeamMember(worker);
                }
            });
        }

    private void presentTeamMember(Worker worker)
        {
        Intent intent;
        intent = new Intent(this, WorkerActivity.class);

        // Passing the Worker as an extra needs it to be Parcelable or Serializable. WorkerActivity
        // has to read it back under the same "worker" key.
        intent.putExtra("worker", worker);

        startActivity(intent);
        }
    }
