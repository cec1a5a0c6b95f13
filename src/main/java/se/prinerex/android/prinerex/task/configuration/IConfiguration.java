/*
 * Contract for reading and changing app settings; the two integer constants tell which setting a
 * change notification refers to.
 */
package se.prinerex.android.prinerex.task.configuration;

public interface IConfiguration {

    int CONFIGURATION_TYPE_JOB_ORDER_SORT_TYPE = 1;
    int CONFIGURATION_TYPE_PUSH_NOTIFICATIONS = 2;

    int getJobOrderSortType();
    void setJobOrderSortType(int sortType);

    boolean isPushNotificationsEnabled();
    void setPushNotificationsEnabled(boolean enabled);
}
