package se.prinerex.android.prinerex.adapter.compound;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.AbstractStaticListAdapter;

/**
 * Section titles between the job order sections; count and titles depend on enableDocumentations.
 */
public class JobOrderSeparatorListAdapter extends AbstractStaticListAdapter {

	private final Lucalization lucalization;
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

	private int getTitleIndex(int position) {
		if (enableDocumentations) {
			switch (position) {
				case 0: return 107;
				case 1: return 108;
				case 2: return 109;
				case 3: return 110;
				// Key 111 is the personal address title, which no job order section uses.
				case 4: return 112;
				case 5: return 113;
				case 6: return 114;
				case 7: return 115;
				case 8: return 116;
				case 9: return 117;
				default: throw new IllegalArgumentException("Unknown position: " + position);
			}
		} else {
			// Key 114 is left out here, so from position 6 on each title is the one the other
			// branch shows one position later.
			switch (position) {
				case 0: return 107;
				case 1: return 108;
				case 2: return 109;
				case 3: return 110;
				case 4: return 112;
				case 5: return 113;
				case 6: return 115;
				case 7: return 116;
				case 8: return 117;
				default: throw new IllegalArgumentException("Unknown position: " + position);
			}
		}
	}

}
