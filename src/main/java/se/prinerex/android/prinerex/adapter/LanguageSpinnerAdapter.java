/*
 * Adapts the language list for a spinner. This adapter draws the selected item with one layout,
 * while a second LanguageListAdapter over the same list draws the drop-down rows with another.
 * setObjects updates both so they stay in step, and getDropDownView delegates to the second
 * adapter.
 */
package se.prinerex.android.prinerex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import se.prinerex.android.lucalization.data.ILanguage;

public class LanguageSpinnerAdapter extends LanguageListAdapter
{
    private final LanguageListAdapter dropDownAdapter;

    public LanguageSpinnerAdapter(Context context, List<ILanguage> languages, int selectedLanguageLayoutID, int languageDropDownLayoutID)
    {
        super(context, languages, selectedLanguageLayoutID);

        this.dropDownAdapter = new LanguageListAdapter(context, languages, languageDropDownLayoutID);
    }

    @Override
    public void setObjects(List<ILanguage> languages)
    {
        super.setObjects(languages);

        this.dropDownAdapter.setObjects(languages);
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup)
    {
        return ( this.dropDownAdapter.getView(i, view, viewGroup) );
    }
}
