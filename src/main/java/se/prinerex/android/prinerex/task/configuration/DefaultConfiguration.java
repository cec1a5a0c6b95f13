package se.prinerex.android.prinerex.task.configuration;

import android.content.SharedPreferences;

import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Stores user settings in the qualified SharedPreferences and announces each change on the Otto
 * bus. Each setter writes its key and then posts a ConfigurationChangedEvent. The event carries
 * the matching type code from IConfiguration, so subscribers can re-read only the setting that
 * changed.
 */
public class DefaultConfiguration implements IConfiguration {

    private static final String JOB_ORDER_SORT_TYPE_KEY = "jobOrderSortType";
    private static final String PUSH_NOTIFICATIONS_KEY = "pushNotifications";

    private final SharedPreferences cache;
    private final Bus bus;

    @Inject
    public DefaultConfiguration(@Configuration SharedPreferences cache, Bus bus) {
        this.cache = cache;
        this.bus = bus;
    }

    @Override public int getJobOrderSortType() {
        // Returns 1 until a sort type has been stored.
        return cache.getInt(JOB_ORDER_SORT_TYPE_KEY, 1);
    }

    @Override public void setJobOrderSortType(int sortType) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a subscriber reading during the posted event sees the new value.
        cache.edit().putInt(JOB_ORDER_SORT_TYPE_KEY, sortType).apply();
        notifyConfigurationChange(CONFIGURATION_TYPE_JOB_ORDER_SORT_TYPE);
    }

    @Override public boolean isPushNotificationsEnabled() {
        // Push notifications count as enabled until they are turned off.
        return cache.getBoolean(PUSH_NOTIFICATIONS_KEY, true);
    }

    @Override public void setPushNotificationsEnabled(boolean enabled) {
        cache.edit().putBoolean(PUSH_NOTIFICATIONS_KEY, enabled).apply();
        notifyConfigurationChange(CONFIGURATION_TYPE_PUSH_NOTIFICATIONS);
    }

    private void notifyConfigurationChange(int configurationType) {
        bus.post(new ConfigurationChangedEvent(configurationType));
    }
}
