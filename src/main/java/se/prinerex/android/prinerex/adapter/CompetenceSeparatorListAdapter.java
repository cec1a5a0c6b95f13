/*
 * Keeps the titles for three separator rows of a competence list. fillTitles packs the titles of
 * the sections that are present (active, then awaiting acceptance, then ended) into the first
 * slots of a three-slot array and marks the rest with -1. bindView shows the title at the given
 * position, or no text for a -1 slot. setCompetences refills the array before notifying observers,
 * so a rebind uses the new titles.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.data.competence.CompetenceCollection;

public class CompetenceSeparatorListAdapter extends AbstractStaticListAdapter {
	private final Lucalization _lucalization;
	/**
	 * These are localization keys indexed by separator position, with -1 meaning the slot has no
	 * section.
	 */
	private final int[] _titles;
	
	private CompetenceCollection _competences;
	
	public CompetenceSeparatorListAdapter(Context context, Lucalization lucalization, CompetenceCollection competences) {
		super(context);
		_lucalization = lucalization;
		_competences = competences;
		_titles = new int[3];
		// The titles must be filled before the adapter is used, because bindView reads _titles
		// directly.
		fillTitles();
	}

	public void setCompetences(CompetenceCollection competences) {
		_competences = competences;
		// Refilling before notifyDataSetChanged ensures rows rebound after the notification see
		// the new titles rather than stale ones.
		fillTitles();
		notifyDataSetChanged();
	}

	private void fillTitles() {
		// Example: with no active competences but both awaiting and ended competences, slot 0 gets
		// the awaiting-acceptance key, slot 1 gets the ended key, and slot 2 gets -1.
		int index = 0;
		boolean hasActiveCompetences = _competences.hasActiveCompetences();
		if (hasActiveCompetences) {
			_titles[index] = L.competences_active_section;
			index++;
		}
		if (_competences.hasAwaitingAcceptanceCompetences()) {
			_titles[index] = L.competences_awaitingAcceptance_section;
			index++;
		}
		boolean hasEndedCompetences = _competences.hasEndedCompetences();
		if (hasEndedCompetences) {
			_titles[index] = L.competences_ended_section;
			index++;
		}
		
		// Unused sections get no title
		if (index < _titles.length) {
			for (int i = index; i < _titles.length; i++) {
				_titles[i] = -1;
			}
		}
	}

	public CompetenceCollection getCompetences() {
		return _competences;
	}

	@Override
	protected void bindView(View view, int position) {
		TextView titleTextView = (TextView) view.findViewById(R.id.section_separator_title_text_view);
		int titleLKey = _titles[position];
		// A -1 slot clears the text rather than leaving the text from a previously recycled view.
		if (titleLKey == -1) {
			titleTextView.setText(null);
		} else {
			titleTextView.setText(_lucalization.s(titleLKey));
		}
	}

	@Override
	protected int getLayoutID(int position) {
		return R.layout.adapter_section_separator_margin_item;
	}

	@Override
	protected int getStaticCount() {
		// The super constructor asks for the count before _titles is set, so the three slots are
		// given here directly.
		return 3;
	}
}
