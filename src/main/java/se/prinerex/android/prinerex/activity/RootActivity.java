package se.prinerex.android.prinerex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;

import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import se.prinerex.android.prinerex.InjectorHolder;
import se.prinerex.android.prinerex.L;
import se.prinerex.android.prinerex.R;
import se.prinerex.android.prinerex.foundation.AbstractActivity;
import se.prinerex.android.prinerex.fragment.JobOrdersFragment;
import se.prinerex.android.prinerex.fragment.MessagesFragment;
import se.prinerex.android.prinerex.fragment.ProfileFragment;
import se.prinerex.android.prinerex.fragment.UnreadImportantNoticesIndicatingFragment;
import se.prinerex.android.prinerex.remote.ApplicationIsOutdatedEvent;
import se.prinerex.android.prinerex.remote.IRemoteContext;
import se.prinerex.android.prinerex.remote.UnreadImportantNoticeCountChangedEvent;
import se.prinerex.android.prinerex.remote.UnreadNoticeCountChangedEvent;
import se.prinerex.android.prinerex.view.DialogFactory;

/**
 * The signed-in user's home: job orders, messages and profile, one at a time, chosen with the
 * buttons of the bottom navigation bar (one per item of menu_bottom_navigation). The messages
 * button carries the unread notice count, and unread important notices are pointed out above it
 * while another tab is shown.
 */
public class RootActivity extends AbstractActivity implements
        UnreadImportantNoticesIndicatingFragment.IUnreadImportantNoticesIndicatingListener {

    /**
     * Int extra: the id of the bottom navigation item to select, e.g.
     * R.id.menu_bottom_navigation_messages_item.
     */
    public static final String SELECTED_MENU_ID_EXTRA_KEY = "selected_menu_id";

    @Inject
    IRemoteContext remoteContext;

    private Menu navigationMenu;
    private LinearLayout navigationLayout;
    private int selectedMenuID;
    private int indicatedUnreadImportantNoticeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InjectorHolder.getInstance().getInjector().inject(this);

        setContentView(R.layout.activity_root);

        navigationLayout = findViewById(R.id.root_bottom_navigation_layout);
        navigationMenu = new MenuBuilder(this);
        getMenuInflater().inflate(R.menu.menu_bottom_navigation, navigationMenu);

        for (int i = 0; i < navigationMenu.size(); ++i) {
            final int itemID = navigationMenu.getItem(i).getItemId();
            Button button = (Button) getLayoutInflater().inflate(R.layout.layout_bottom_navigation_item, navigationLayout, false);
            button.setId(itemID);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectMenuItem(itemID);
                }
            });
            navigationLayout.addView(button);
        }

        if (savedInstanceState != null) {
            // The fragment manager has restored the tab's fragment itself.
            selectedMenuID = savedInstanceState.getInt(SELECTED_MENU_ID_EXTRA_KEY);
            updateNavigation();
            updateTitle(getSupportFragmentManager().findFragmentById(R.id.root_fragment_container));
        } else {
            selectMenuItem(getIntent().getIntExtra(SELECTED_MENU_ID_EXTRA_KEY, R.id.menu_bottom_navigation_job_orders_item));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        // Notification intents without the extra only bring the screen back as it was.
        if (intent.hasExtra(SELECTED_MENU_ID_EXTRA_KEY)) {
            selectMenuItem(intent.getIntExtra(SELECTED_MENU_ID_EXTRA_KEY, selectedMenuID));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Counts may have changed while another screen was in front and bus events were missed.
        updateNavigation();
        updateUnreadImportantNoticesIndicatingFragment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTED_MENU_ID_EXTRA_KEY, selectedMenuID);
    }

    private void selectMenuItem(int menuID) {
        if (menuID != R.id.menu_bottom_navigation_messages_item && menuID != R.id.menu_bottom_navigation_profile_item) {
            menuID = R.id.menu_bottom_navigation_job_orders_item;
        }
        if (menuID == selectedMenuID) {
            return;
        }
        selectedMenuID = menuID;

        Fragment fragment;
        if (menuID == R.id.menu_bottom_navigation_messages_item) {
            fragment = MessagesFragment.newInstance();
        } else if (menuID == R.id.menu_bottom_navigation_profile_item) {
            fragment = ProfileFragment.newInstance();
        } else {
            fragment = JobOrdersFragment.newInstance();
        }

        changeFragment(R.id.root_fragment_container, fragment);
        updateTitle(fragment);
        updateNavigation();
        updateUnreadImportantNoticesIndicatingFragment();
    }

    private void updateNavigation() {
        for (int i = 0; i < navigationMenu.size(); ++i) {
            MenuItem item = navigationMenu.getItem(i);
            int itemID = item.getItemId();

            CharSequence title;
            if (itemID == R.id.menu_bottom_navigation_messages_item) {
                int unreadNoticeCount = remoteContext.getNoticeData().getUnreadNoticeCount();
                title = unreadNoticeCount > 0 ? l.s(L.navigation_messages_title) + " (" + unreadNoticeCount + ")" : l.s(L.navigation_messages_title);
            } else if (itemID == R.id.menu_bottom_navigation_profile_item) {
                title = l.s(L.navigation_profile_title);
            } else {
                title = l.s(L.navigation_jobOrders_title);
            }
            item.setTitle(title);

            Button button = navigationLayout.findViewById(itemID);
            button.setText(title);
            button.setSelected(itemID == selectedMenuID);
        }
    }

    /**
     * The indicator shows while there are unread important notices and the messages tab is not
     * selected. A changed count replaces it, so that its text shows the new count.
     */
    private void updateUnreadImportantNoticesIndicatingFragment() {
        if (!isAllowingFragmentTransactions()) {
            return;
        }

        int unreadImportantNoticeCount = remoteContext.getNoticeData().getUnreadImportantNoticeCount();
        UnreadImportantNoticesIndicatingFragment fragment = getFragment(
                R.id.root_unread_important_notices_indicating_fragment_container,
                UnreadImportantNoticesIndicatingFragment.class);

        if (unreadImportantNoticeCount > 0 && selectedMenuID != R.id.menu_bottom_navigation_messages_item) {
            if (fragment != null) {
                if (unreadImportantNoticeCount == indicatedUnreadImportantNoticeCount) {
                    return;
                }
                removeFragment(R.id.root_unread_important_notices_indicating_fragment_container);
            }
            addInitialFragment(R.id.root_unread_important_notices_indicating_fragment_container,
                    UnreadImportantNoticesIndicatingFragment.newInstance());
            indicatedUnreadImportantNoticeCount = unreadImportantNoticeCount;
        } else if (fragment != null) {
            fragment.startHideAnimation();
        }
    }

    @Override
    public void pressedIndicatingView(UnreadImportantNoticesIndicatingFragment unreadImportantNoticesIndicatingFragment) {
        selectMenuItem(R.id.menu_bottom_navigation_messages_item);
    }

    @Override
    public void showedIndicatingView(UnreadImportantNoticesIndicatingFragment unreadImportantNoticesIndicatingFragment) {
    }

    @Override
    public void hidIndicatingView(UnreadImportantNoticesIndicatingFragment unreadImportantNoticesIndicatingFragment) {
        if (!isAllowingFragmentTransactions()) {
            return;
        }
        removeFragment(R.id.root_unread_important_notices_indicating_fragment_container);
    }

    @Subscribe
    public void onUnreadNoticeCountChangedEvent(UnreadNoticeCountChangedEvent event) {
        updateNavigation();
    }

    @Subscribe
    public void onUnreadImportantNoticeCountChangedEvent(UnreadImportantNoticeCountChangedEvent event) {
        updateUnreadImportantNoticesIndicatingFragment();
    }

    @Subscribe
    public void onApplicationIsOutdatedEvent(ApplicationIsOutdatedEvent event) {
        DialogFactory.createDialog(this, l, L.outdatedApplication_title, L.outdatedApplication_message).show();
    }
}
