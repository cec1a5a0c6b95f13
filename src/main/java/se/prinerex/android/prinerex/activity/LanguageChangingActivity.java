/*
 * Lists the available languages and switches to the one the user taps. One Lucalization snapshot
 * supplies both the language list and the selected language's identifier for the adapter.
 * pickedLanguage asks the Lucalization to change language, then finishes with RESULT_OK and a
 * boolean extra that tells the caller whether the change succeeded.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

import se.prinerex.android.lucalization.Lucalization;
import se.prinerex.android.lucalization.LucalizationSnapshot;
import se.prinerex.android.lucalization.data.ILanguage;
import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.LanguageListAdapter;
import se.prinerex.android.prinerex.foundation.AbstractActivity;

public class LanguageChangingActivity extends AbstractActivity
    {
    /**
     * This class declares its own l. Its injector fills it through injectL from a separate
     * provider, in addition to the base-class injection.
     */
    @Inject
    Lucalization l;

    public static final String LANGUAGE_CHANGED_EXTRA_KEY = "languageChanged";

    @Override
    protected void onCreate(Bundle savedInstanceState)
        {
        super.onCreate(savedInstanceState);

        InjectorHolder.getInstance().getInjector().inject(this);

        setContentView(R.layout.activity_language_changing);

        ListView listView;
        listView = findViewById(R.id.language_changing_list_view);

        LucalizationSnapshot snapshot = l.getSnapshot();

        final ListAdapter adapter;
        adapter = new LanguageListAdapter(this, snapshot.getImmutableLanguageList(),
                    R.layout.adapter_language_item, snapshot.getSelectedLanguageIdentifier());
        listView.setAdapter(adapter);

        int titleStringIdentifier = L.languageChanging_title;
        setupActionBar(titleStringIdentifier);

        listView.setOnItemClickListener(new OnItemClickListener()
            {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id)
                {
                ILanguage language;
                // The cast relies on each row of LanguageListAdapter being an ILanguage.
                language = (ILanguage)parent.getItemAtPosition(position);

                pickedLanguage(language);
                }
            });
        }

    private void pickedLanguage(ILanguage language)
        {
        boolean success;

        try
            {
            success = l.changeLanguage(language);
            }
        catch(Exception exception)
            {
            // Any exception is recorded in Crashlytics and treated like a failed change, so the
            // activity still finishes with a result.
            FirebaseCrashlytics.getInstance().recordException(exception);

            success = false;
            }

        Intent result = new Intent();
        result.putExtra(LANGUAGE_CHANGED_EXTRA_KEY, success);

        // The result code is RESULT_OK even on failure; callers must read
        // LANGUAGE_CHANGED_EXTRA_KEY to learn whether the language changed.
        setResult(RESULT_OK, result);

        finish();
        }
    }
