/*
 * Shows at most two rows summarising a job order's team. The first row is the supervisor, or the
 * first team entry when there is no supervisor. The second row is either the one other member of a
 * two-person team or a text counting the rest when the team has more than two. updateValues
 * derives teamMember, supportingTeamMember and additionalTeamMembers, and getCount, getLayoutID
 * and bindView all read those three fields, so they must be recomputed together. setJobOrder does
 * this and resets views only when the shape of the rows changes.
 */
package se.prinerex.android.prinerex.adapter.compound;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.List;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.AbstractStaticListAdapter;
import se.prinerex.android.prinerex.adapter.ListItemBindType;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.Worker;
import se.prinerex.android.prinerex.util.CollectionUtilities;
import se.prinerex.android.prinerex.view.MiscellaneousFormatter;
import se.prinerex.android.prinerex.view.TextSubstituteImageView;

public class JobOrderTeamListAdapter extends AbstractStaticListAdapter {

    /**
     * True when the team has more than two members; the second row then becomes a count summary
     * instead of a worker.
     */
    private boolean additionalTeamMembers;
    private final ImageLoader imageLoader;
    private final Lucalization lucalization;
    private JobOrder jobOrder;
    /**
     * Built lazily by getDisplayOptions and reused for every bound row.
     */
    private DisplayImageOptions _displayOptions;
    private Worker teamMember;
    private Worker supportingTeamMember;

    public JobOrderTeamListAdapter(Context context, Lucalization lucalization, JobOrder jobOrder) {
        super(context);
        this.lucalization = lucalization;
        this.jobOrder = jobOrder;
        // Fields are derived from the first job order here; setJobOrder repeats the derivation for
        // later ones after clearing them.
        updateValues(jobOrder);

        imageLoader = ImageLoader.getInstance();
    }

    public void setJobOrder(JobOrder jobOrder) {
        this.jobOrder = jobOrder;

        // Records which rows existed before recomputing, so the comparison below can tell whether
        // the row structure changed; the local additionalTeamMembers shadows the field on purpose
        // to hold the old value.
        boolean hadTeamMember = (teamMember != null);
        boolean hadSupportingTeamMember = (supportingTeamMember != null);
        boolean additionalTeamMembers = this.additionalTeamMembers;
        // Clearing first is needed because updateValues assigns fields only in some branches.
        // Without it, a supporting member from a two-person team would survive when the new team
        // has three members.
        resetValues();
        updateValues(jobOrder);
        boolean hasTeamMember = (teamMember != null);
        boolean hasSupportingTeamMember = (supportingTeamMember != null);
        // Views are reset only when a row appears, disappears or switches between worker and
        // summary layout; otherwise notifyDataSetChanged just rebinds the existing views.
        if (   hasTeamMember != hadTeamMember
            || hasSupportingTeamMember != hadSupportingTeamMember
            || this.additionalTeamMembers != additionalTeamMembers) {

            resetViews();
        }
        notifyDataSetChanged();
    }

    private void resetValues() {
        teamMember = null;
        supportingTeamMember = null;
        additionalTeamMembers = false;
    }

    private void updateValues(JobOrder jobOrder) {
        // A job order that is not set up leaves every field at its cleared value, so getCount
        // returns 0.
        if (jobOrder.isSetup()) {
            teamMember = jobOrder.getSupervisor();
	        int teamSize = jobOrder.getTeamSize();
	        List<Worker> team = jobOrder.getTeam();
	        // The supervisor is preferred; the first entry of the team list is the fallback only
	        // when there is no supervisor and the team size is at least one.
	        if ((teamMember == null) && (teamSize >= 1)) {
                teamMember = CollectionUtilities.getFirstObject(team);
            }
            // A supporting member is set only for a team of exactly two, e.g. supervisor A with
            // team {A, B} gives B. A team of three leaves it null and sets additionalTeamMembers
            // instead.
            if (teamSize == 2) {
                if (teamMember != null) {
                    supportingTeamMember = CollectionUtilities.getOtherObject(team, teamMember);
                }
            }
            additionalTeamMembers = (teamSize > 2);
        }
    }

    public JobOrder getJobOrder() {
        return jobOrder;
    }

    public Worker getTeamMember(int index) {
        return (index == 0) ? teamMember : supportingTeamMember;
    }

    @Override
    protected ListItemBindType getBindType() {
        return ListItemBindType.DYNAMIC;
    }

    @Override
    public int getCount() {
        // Traced examples: team size 3 gives 2 rows (lead plus summary), size 2 gives 2, size 1
        // gives 1, and a job order that is not set up gives 0.
        if (additionalTeamMembers) {
            return 2;
        } else {
            int count = (teamMember != null) ? 1 : 0;
            count += (supportingTeamMember != null) ? 1 : 0;
            return count;
        }
    }

    @Override
    protected int getLayoutID(int position) {
        // Position 0 and any second row that shows a worker use the worker layout; only the
        // summary row in additional-members mode uses the simple layout.
        int layoutID = R.layout.adapter_worker_item;
        if (position == 0) {
            layoutID = R.layout.adapter_worker_item;
        } else if (additionalTeamMembers) {
            layoutID = R.layout.adapter_simple_item;
        }
        return layoutID;
    }

    @Override
    protected void bindView(View view, int position) {
        if (position == 0) {
            bindWorker(view, teamMember);
        } else {
            // supportingTeamMember is set only for a team size of exactly 2 and
            // additionalTeamMembers only above 2, so exactly one of these branches applies to a
            // second row.
            if (supportingTeamMember != null) {
                bindWorker(view, supportingTeamMember);
            } else {
                bindAdditionalTeam(view);
            }
        }
    }

    private void bindWorker(View view, Worker worker) {
        TextSubstituteImageView imageView = (TextSubstituteImageView) view.findViewById(R.id.worker_item_thumbnail_image_view);
        // The initials are handed to the image view as substitute text before the image load
        // starts.
        imageView.setSubstituteText(MiscellaneousFormatter.getInitials(worker.getFirstName(), worker.getLastName()));

        imageLoader.displayImage(worker.getThumbnailURL(), imageView, getDisplayOptions());

        TextView nameTextView = (TextView) view.findViewById(R.id.worker_item_name_text_view);
	    // A supervisor's full name is wrapped in the team_supervisor_format text; other workers
	    // show their plain full name.
	    nameTextView.setText(worker.isSupervisor() ? lucalization.f(L.team_supervisor_format, worker.getFullName()) : worker.getFullName());
    }

    private DisplayImageOptions getDisplayOptions() {
        if (_displayOptions == null) {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheOnDisk(true);
            builder.considerExifParams(true);
            // Thumbnails are cached on disk, honour EXIF parameters and are drawn as circles.
            builder.displayer(new CircleBitmapDisplayer());
            _displayOptions = builder.build();
        }
        return _displayOptions;
    }

    private void bindAdditionalTeam(View view) {
        TextView listItemTextView = (TextView) view.findViewById(R.id.list_item_text_view);
        // The plural count comes from the job order's getSupportingTeamSize rather than from the
        // size of the team list.
        listItemTextView.setText(lucalization.p(L.jobOrder_team_other_plural, jobOrder.getSupportingTeamSize()));
    }

    @Override
    protected int getStaticCount() {
        return 2;
    }
}
