/*
 * Shows a job order's files in one list with a job-order section and a project section, and keeps
 * the list current while the activity is visible. The job order comes from a parcelable descriptor
 * in the launching intent. onResume starts the injected refresher for that ID and onPause stops
 * it. Refreshed job orders arrive as bus events and are filtered to this refresher and this
 * descriptor. setJobOrder then builds the adapters for the first one, or compares later ones with
 * what the adapters already hold. Tapping a row looks up the file by the row's ID and opens it.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.FileListAdapter;
import se.prinerex.android.prinerex.adapter.JobOrderFileSeparatorListAdapter;
import se.prinerex.android.prinerex.adapter.SectionedListAdapter;
import se.prinerex.android.prinerex.data.DataHelper;
import se.prinerex.android.prinerex.data.general.JobOrderDescriptor;
import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.task.refresh.DataRefreshedEvent;
import se.prinerex.android.prinerex.task.refresh.IDataRefresher;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.util.IntentUtilities;
import se.prinerex.android.prinerex.util.Utilities;

public class JobOrderFilesActivity extends AbstractActivity {

    /**
     * Callers must put a JobOrderDescriptor under this key, or onCreate throws.
     */
    public static final String JOB_ORDER_DESCRIPTOR_EXTRA_KEY = "jobOrderDescriptor";

    @Inject IDataRefresher<JobOrder> refresher;

    private ListView listView;

    private JobOrderDescriptor jobOrderDescriptor;
    /**
     * Stays null until the first matching refresh event arrives. setJobOrder treats null as
     * "nothing shown yet".
     */
    private JobOrder jobOrder;

    private FileListAdapter jobOrderFilesListAdapter;
    private FileListAdapter projectFilesListAdapter;
    private SectionedListAdapter listAdapter;

    // ********** Life cycle **********

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so injection must happen here. Without it, the
        // super call below would dereference an unset field.
        if (l == null) {
            InjectorHolder.getInstance().getInjector().inject(this);
        }
        super.attachBaseContext(l.getOverrideContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Skips a second injection when attachBaseContext has already injected.
        if (l == null) {
            InjectorHolder.getInstance().getInjector().inject(this);
        }

        setContentView(R.layout.activity_job_order_files);

        // Find views
        listView = findViewById(R.id.job_order_files_list_view);

        // Unpack intent
        jobOrderDescriptor = getIntent().getParcelableExtra(JOB_ORDER_DESCRIPTOR_EXTRA_KEY);
        if (jobOrderDescriptor == null) {
            throw new IllegalArgumentException("Found no job order descriptor for" +
                    " the JOB_ORDER_DESCRIPTOR_EXTRA_KEY (" + JOB_ORDER_DESCRIPTOR_EXTRA_KEY + ")");
        }

        // Initialize activity
        setupActionBar(L.files_title);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On the first resume jobOrder is still null. On later resumes it holds the last job order
        // received.
        refresher.retrieveAndStartRefreshing(jobOrderDescriptor.getJobOrderID(), jobOrder);
    }

    @Override
    protected void onPause() {
        super.onPause();

        refresher.stopRefreshing(jobOrderDescriptor.getJobOrderID());
    }

    // ********** Event handling **********

    @Subscribe
    public void onDataRefreshedEvent(DataRefreshedEvent<JobOrder> event) {
        // Several refreshers can post to the same bus. Events from others, and events for other
        // job orders, are ignored.
        if (!event.wasSentBy(refresher)) {
            return;
        }
        JobOrder jobOrder = event.getObject();
        if (!jobOrderDescriptor.isDescribing(jobOrder)) {
            return;
        }
        setJobOrder(jobOrder);
    }

    // ********** Data setup **********

    private void setJobOrder(JobOrder jobOrder) {
        // Must be read before the field is overwritten on the next line.
        boolean firstData = this.jobOrder == null;

        this.jobOrder = jobOrder;

        if (firstData) {
            setupListView();
        } else {
            updateListAdapters();
        }
    }

    private void setupListView() {
        List<File> files = jobOrder.getFiles();
        // Only these two types are shown. A file of any other type appears in neither section.
        List<File> jobOrderFiles = File.getFilesOfType(files, File.FILE_TYPE_JOB_ORDER);
        List<File> projectFiles = File.getFilesOfType(files, File.FILE_TYPE_PROJECT);

        // Setup list adapters
        jobOrderFilesListAdapter = new FileListAdapter(this, l, jobOrderFiles);
        projectFilesListAdapter = new FileListAdapter(this, l, projectFiles);
        // The separator adapter is told whether the job-order section has any files.
        JobOrderFileSeparatorListAdapter separatorListAdapter = new JobOrderFileSeparatorListAdapter(this, l,
                CollectionUtilities.hasContent(jobOrderFiles));

        // Initialize list adapter and list
        listAdapter = new SectionedListAdapter(
                new ListAdapter[]{ jobOrderFilesListAdapter, projectFilesListAdapter },
                separatorListAdapter
        );
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ID comes from the sectioned adapter and is turned back into a File by
                // openFile(long).
                JobOrderFilesActivity.this.openFile(parent.getItemIdAtPosition(position));
            }
        });
    }

    private void openFile(long fileId) {
        // If the ID no longer matches any file in the current job order, the tap does nothing.
        File file = DataHelper.findByID(jobOrder.getFiles(), fileId);
        if (file == null) {
            return;
        }
        openFile(file);
    }

    private void openFile(File file) {
        IntentUtilities.openWithCertainty(this, file);
    }

    private void updateListAdapters() {
        List<File> files = jobOrder.getFiles();

        // With a null or empty file list, both sections get null and the list is redrawn.
        if (!CollectionUtilities.hasContent(files)) {
            jobOrderFilesListAdapter.setObjects(null);
            projectFilesListAdapter.setObjects(null);
            listAdapter.notifyDataSetChanged();
            return;
        }

        List<File> jobOrderFiles = File.getFilesOfType(files, File.FILE_TYPE_JOB_ORDER);
        List<File> projectFiles = File.getFilesOfType(files, File.FILE_TYPE_PROJECT);

        List<File> currentJobOrderFiles = jobOrderFilesListAdapter.getObjects();
        List<File> currentProjectFiles = projectFilesListAdapter.getObjects();

        boolean changedJobOrderFiles = !Utilities.safeEquals(jobOrderFiles, currentJobOrderFiles);
        boolean changedProjectFiles = !Utilities.safeEquals(projectFiles, currentProjectFiles);

        // When both lists compare equal, only the per-file processing flag can differ. Only those
        // files are patched, and the list is redrawn only if something changed.
        if (!(changedJobOrderFiles || changedProjectFiles)) {
            // Same files; only refresh the ones whose processing state changed
            boolean notify = updateChangedFiles(jobOrderFiles, currentJobOrderFiles, jobOrderFilesListAdapter);
            notify |= updateChangedFiles(projectFiles, currentProjectFiles, projectFilesListAdapter);
            if (notify) {
                listAdapter.notifyDataSetChanged();
            }
            return;
        }

        // When either section differs, both sections are replaced outright.
        jobOrderFilesListAdapter.setObjects(jobOrderFiles);
        projectFilesListAdapter.setObjects(projectFiles);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Called only after safeEquals reported the two lists equal, so elements are paired by
     * position. For example, if only index 2 changed from processing to not processing, only that
     * file goes to updateObject, and the method returns true.
     */
    private boolean updateChangedFiles(List<File> files, List<File> currentFiles, FileListAdapter listAdapter) {
        boolean notify = false;

        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            File currentFile = currentFiles.get(i);

            if (file.isProcessing() != currentFile.isProcessing()) {
                listAdapter.updateObject(file);
                notify = true;
            }
        }

        return notify;
    }

}
