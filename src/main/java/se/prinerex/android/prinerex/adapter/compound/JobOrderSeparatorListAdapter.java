/*
 * Shows the section-title rows of a job order: each position maps to a fixed localized section
 * title. The documentations title is included only when enableDocumentations is set, which makes
 * the count 10 instead of 9. Titles are looked up from the position on every bind, so the only
 * state is the flag fixed at construction.
 */
package se.prinerex.android.prinerex.adapter.compound;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.AbstractStaticListAdapter;

public class JobOrderSeparatorListAdapter extends AbstractStaticListAdapter {

	private final Lucalization lucalization;
	/**
	 * Fixed at construction; it picks both the row count and which title table getTitleIndex uses.
	 */
	private final boolean enableDocumentations;

	public JobOrderSeparatorListAdapter(Context context, Lucalization lucalization, boolean enableDocumentations) {
		super(context);

		this.lucalization = lucalization;
		this.enableDocumentations = enableDocumentations;
	}

	@Override
	public int getCount() {
		// One separator per section, one fewer when documentations are disabled.
		return enableDocumentations ? 10 : 9;
	}

	@Override
	protected int getLayoutID(int position) {
		return R.layout.adapter_section_separator_item;
	}

	@Override
	protected int getStaticCount() {
		return 11;
	}

	@Override
	protected void bindView(View view, int position) {
		((TextView) view.findViewById(R.id.section_separator_title_text_view)).setText(lucalization.s(getTitleIndex(position)));
	}

	/**
	 * For example, position 6 gives the documentations title when the flag is set and the team
	 * title when it is not. A position outside the current count throws IllegalArgumentException.
	 */
	private int getTitleIndex(int position) {
		if (enableDocumentations) {
			switch (position) {
				case 0: return L.jobOrder_description_section;
				case 1: return L.jobOrder_reporting_section;
				case 2: return L.jobOrder_moments_section;
				case 3: return L.jobOrder_address_section;
				case 4: return L.jobOrder_customer_section;
				case 5: return L.jobOrder_files_section;
				case 6: return L.jobOrder_documentations_section;
				case 7: return L.jobOrder_team_section;
				case 8: return L.jobOrder_reported_section;
				case 9: return L.jobOrder_manage_section;
				default: throw new IllegalArgumentException("Unknown position: " + position);
			}
		} else {
			// The documentations title is left out here, so from position 6 on each title is the one
			// the other branch shows one position later.
			switch (position) {
				case 0: return L.jobOrder_description_section;
				case 1: return L.jobOrder_reporting_section;
				case 2: return L.jobOrder_moments_section;
				case 3: return L.jobOrder_address_section;
				case 4: return L.jobOrder_customer_section;
				case 5: return L.jobOrder_files_section;
				case 6: return L.jobOrder_team_section;
				case 7: return L.jobOrder_reported_section;
				case 8: return L.jobOrder_manage_section;
				default: throw new IllegalArgumentException("Unknown position: " + position);
			}
		}
	}

}
