/*
 * Lists the files handed in through the intent's "files" array extra and opens a tapped one with
 * IntentUtilities.openWithCertainty. Injection happens at most once, in whichever of
 * attachBaseContext or onCreate first finds the localization object unset, because the base
 * context must already be wrapped by it.
 */
package se.prinerex.android.prinerex.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.FileListAdapter;
import se.prinerex.android.prinerex.data.model.File;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.util.IntentUtilities;

public class FilesActivity extends AbstractActivity {

  public static final String FILES_EXTRA_KEY = "files";

  @Override
  protected void attachBaseContext(Context base) {
    // attachBaseContext runs before onCreate, so the injector must fill l here before
    // getOverrideContext can be called on it.
    if (l == null) {
      InjectorHolder.getInstance().getInjector().inject(this);
    }
    super.attachBaseContext(l.getOverrideContext(base));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (l == null) {
      InjectorHolder.getInstance().getInjector().inject(this);
    }

    setContentView(R.layout.activity_files);

    final ListView filesListView = (ListView) findViewById(R.id.files_list_view);
    List<File> files;
    final Parcelable[] filesExtra = getIntent().getParcelableArrayExtra(FILES_EXTRA_KEY);
    if (filesExtra != null) {
      // The extra comes back as Parcelable[], which cannot be cast to File[]. Copying element by
      // element into a File[] checks each element and throws ArrayStoreException if one is not a
      // File.
      final File[] filesArray = new File[filesExtra.length];
      System.arraycopy(filesExtra, 0, filesArray, 0, filesExtra.length);
      files = Arrays.asList(filesArray);
    }
    else {
      // A missing extra gives an empty list instead of failing, so the screen shows no rows.
      files = Collections.emptyList();
    }
    final FileListAdapter filesListAdapter = new FileListAdapter(this, l, files);
    filesListView.setAdapter(filesListAdapter);
    filesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final File file = (File) parent.getItemAtPosition(position);
        openFile(file);
      }
    });

    setupActionBar(L.files_title);
  }

  private void openFile(File file) {
    IntentUtilities.openWithCertainty(this, file);
  }

}
