/*
 * Integer codes for ways to sort job orders, gathered in a class that cannot be instantiated.
 */
package se.prinerex.android.prinerex.data.transaction;

public class Sorting {
    public static final int JOB_ORDER_SORT_TYPE_NONE          = 0;
    public static final int JOB_ORDER_SORT_TYPE_PROJECT_NUMBER = 1;
    public static final int JOB_ORDER_SORT_TYPE_NAME          = 2;
    public static final int JOB_ORDER_SORT_TYPE_START_DATE_NEWEST = 3;
    public static final int JOB_ORDER_SORT_TYPE_START_DATE_OLDEST = 4;
    public static final int _JOB_ORDER_SORT_TYPE_PRIORITY      = 5;

    private Sorting() {
    }
}
