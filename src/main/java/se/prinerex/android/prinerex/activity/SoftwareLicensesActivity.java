package se.prinerex.android.prinerex.activity;

import android.os.Bundle;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.adapter.SimpleListAdapter;
import se.prinerex.android.prinerex.foundation.AbstractActivity;

/**
 * Lists the third-party software that the app is built with, each with the name of its licence.
 */
public class SoftwareLicensesActivity extends AbstractActivity {

    private static final List<String> SOFTWARE_LICENSES = Arrays.asList(
            "AndroidX (AppCompat, Core, Fragment, CardView, RecyclerView, SwipeRefreshLayout) – Apache License 2.0",
            "Room – Apache License 2.0",
            "Dagger – Apache License 2.0",
            "Otto – Apache License 2.0",
            "Moshi – Apache License 2.0",
            "OkHttp – Apache License 2.0",
            "Okio – Apache License 2.0",
            "Joda-Time – Apache License 2.0",
            "Universal Image Loader – Apache License 2.0",
            "android-times-square – Apache License 2.0",
            "Firebase Android SDK – Apache License 2.0",
            "Google Play services – Android Software Development Kit License",
            "Roboto – Apache License 2.0"
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InjectorHolder.getInstance().getInjector().inject(this);

        setContentView(R.layout.activity_software_licenses);

        setupActionBar(L.softwareLicenses_title);

        ListView listView = (ListView) findViewById(R.id.software_licenses_list_view);
        listView.setAdapter(new SimpleListAdapter(this, SOFTWARE_LICENSES));
    }

}
