/*
 * Shows a job order in two rows: row 0 holds the name and description, and row 1 holds the
 * internal comment count. When the description row is set up, a one-shot global layout listener
 * checks whether the laid-out description was cut at its third line. If it was, the listener shows
 * a "read more" label, turns text selection off and sets the ellipsized flag, which makes row 0
 * enabled. Otherwise the listener makes the text selectable and linkified. setJobOrder swaps in a
 * new order only when the name, description or comment count differs, and resets row 0 only when
 * the description itself changed.
 */
package se.prinerex.android.prinerex.adapter.compound;

import android.content.Context;
import android.text.Layout;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.AbstractStaticListAdapter;
import se.prinerex.android.prinerex.adapter.ListItemBindType;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.util.Utilities;
import se.prinerex.android.prinerex.view.ViewUtilities;

public class JobOrderDescriptionListAdapter extends AbstractStaticListAdapter {

	private final Lucalization lucalization;

	private JobOrder jobOrder;
	/**
	 * Set to true only by the layout listener when the description is cut, and cleared only by
	 * reset when the description changed; isEnabled reads it for row 0.
	 */
	private boolean ellipsized;

	public JobOrderDescriptionListAdapter(Context context, Lucalization lucalization, JobOrder jobOrder) {
		super(context);

		this.lucalization = lucalization;
		this.jobOrder = jobOrder;
	}

	public void setJobOrder(JobOrder jobOrder) {
		// A changed name or description, or a changed internal comment count, replaces the stored
		// job order; otherwise the old one is kept and the refresh is skipped.
		boolean descriptionChanged = !this.jobOrder.getName().equals(jobOrder.getName()) || !Utilities.safeEquals(this.jobOrder.getDescription(), jobOrder.getDescription());
		boolean internalCommentsCountChanged = this.jobOrder.getInternalCommentCount() != jobOrder.getInternalCommentCount();

		if (descriptionChanged || internalCommentsCountChanged) {
			this.jobOrder = jobOrder;
			reset(descriptionChanged);
		}
	}

	public JobOrder getJobOrder() {
		return jobOrder;
	}

	/**
	 * On a description change, row 0's view is reset and the flag cleared, so row 0 stays disabled
	 * until a new layout check finds the text cut. notifyDataSetChanged runs in both cases so that
	 * row 1 shows the new comment count.
	 */
	private void reset(boolean descriptionChanged) {
		if (descriptionChanged) {
			resetView(0);
			ellipsized = false;
		}

		notifyDataSetChanged();
	}

	@Override
	protected ListItemBindType getBindType() {
		return ListItemBindType.DYNAMIC;
	}

	/**
	 * Row 1 is always enabled, and row 0 only after the listener has found the description
	 * ellipsized.
	 */
	@Override
	public boolean isEnabled(int position) {
		return position == 1 || ellipsized;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	protected int getLayoutID(int position) {
		return position == 0 ? R.layout.adapter_job_order_description_item : R.layout.adapter_title_and_quantity_item;
	}

	@Override
	protected int getStaticCount() {
		return 2;
	}

	/**
	 * Only row 0 is filled here; row 1's count is filled in bindView.
	 */
	@Override
	protected void setupView(View view, int position) {
		if (position == 0) {
			bindDescriptionItem(view);
		}
	}

	@Override
	protected void bindView(View view, int position) {
		if (position == 1) {
			bindInternalCommentsItem(view);
		}
	}

	private void bindDescriptionItem(View view) {
		((TextView) view.findViewById(R.id.job_order_description_item_name_text_view)).setText(jobOrder.getName());

		TextView descriptionTextView = (TextView) view.findViewById(R.id.job_order_description_item_description_text_view);
		descriptionTextView.setHint(lucalization.s(L.description_none));
		// The listener is attached before setText so that the layout pass caused by the new text
		// is the one it measures.
		observeDescriptionTextView(view, descriptionTextView);
		descriptionTextView.setText(jobOrder.getDescription());
	}

	private void observeDescriptionTextView(View itemView, TextView descriptionTextView) {
		// The listener is held by the view tree observer, and weak references keep it from holding
		// the item views alive.
		final WeakReference<View> itemViewReference = new WeakReference<>(itemView);
		final WeakReference<TextView> descriptionTextViewReference = new WeakReference<>(descriptionTextView);

		descriptionTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			// Set before any early return, so the check runs at most once even if the text view
			// has already been collected.
			private boolean observed;

			@Override
			public void onGlobalLayout() {
				if (observed) {
					return;
				}

				observed = true;

				TextView descriptionTextView = descriptionTextViewReference.get();

				if (descriptionTextView == null) {
					return;
				}

				descriptionTextView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

				View itemView = itemViewReference.get();

				if (itemView == null) {
					return;
				}

				TextView readMoreTextView = (TextView) itemView.findViewById(R.id.job_order_description_item_read_more_text_view);
				Layout layout = descriptionTextView.getLayout();

				// This matches only a layout of exactly three lines whose last line, index 2, has
				// ellipsized characters. A two-line text, or three lines that fit, goes to the
				// else branch.
				if (layout.getLineCount() == 3 && layout.getEllipsisCount(2) > 0) {
					ViewUtilities.setVisibility(readMoreTextView, View.VISIBLE);
					readMoreTextView.setText(lucalization.s(L.description_readMore));
					ViewUtilities.setTextSelectable(descriptionTextView, false);
					// Nothing here notifies the list, so the enabled state seen by the list
					// changes only once it is queried again.
					ellipsized = true;
				} else {
					ViewUtilities.setVisibility(readMoreTextView, View.GONE);
					ViewUtilities.setTextSelectable(descriptionTextView, true);
					// Links are added only when the full text is shown and selectable.
					Linkify.addLinks(descriptionTextView, Linkify.ALL);
				}
			}
		});
	}

	private void bindInternalCommentsItem(View view) {
		((TextView) view.findViewById(R.id.list_item_text_view)).setText(lucalization.s(L.jobOrder_internalComments));
		TextView quantityTextView = (TextView) view.findViewById(R.id.list_item_quantity_text_view);
		int internalCommentCount = jobOrder.getInternalCommentCount();

		// INVISIBLE rather than GONE keeps the quantity view's space in the layout when the count
		// is zero or less.
		if (internalCommentCount > 0) {
			ViewUtilities.setVisibility(quantityTextView, View.VISIBLE);
			quantityTextView.setText(String.valueOf(internalCommentCount));
		} else {
			ViewUtilities.setVisibility(quantityTextView, View.INVISIBLE);
		}
	}

}
