/*
 * Supplies two fixed section header rows, whose localized titles come from the Lucalization passed
 * in. Position 0 is the pending documentations header and position 1 is the templates header.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;

public class DocumentationTemplateSeparatorListAdapter
	extends AbstractStaticListAdapter
{

	private final Lucalization lucalization;

	public DocumentationTemplateSeparatorListAdapter(
		final Context context,
		final Lucalization lucalization)
	{
		super(context);

		this.lucalization = lucalization;
	}

	@Override
	protected int getStaticCount()
	{
		// This count has to match the positions that bindView handles, which are 0 and 1.
		return 2;
	}

	@Override
	protected void bindView(
		final View view,
		final int position)
	{
		final TextView titleView = (TextView)view.findViewById(R.id.section_separator_title_text_view);

		// Any position above 1 would leave the title as it was. The count of 2 keeps such
		// positions from being reached.
		if (position == 0) {
			bindPendingDocumentationsSeparator(titleView);
		} else if (position == 1) {
			bindTemplatesSeparator(titleView);
		}
	}

	private void bindPendingDocumentationsSeparator(final TextView view)
	{
		// The text is looked up each time the row is bound, so it follows the Lucalization's
		// current strings.
		view.setText(lucalization.s(L.documentation_templates_pending_section));
	}

	private void bindTemplatesSeparator(final TextView view)
	{
		view.setText(lucalization.s(L.documentation_templates_templates_section));
	}

	@Override
	protected int getLayoutID(final int position)
	{
		// Both headers use the same separator layout.
		return R.layout.adapter_section_separator_item;
	}
}
