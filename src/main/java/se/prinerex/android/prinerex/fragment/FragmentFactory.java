package se.prinerex.android.prinerex.fragment;

import se.prinerex.android.prinerex.data.time.TimeLogTime;

public final class FragmentFactory {

    private FragmentFactory() {}

    /**
     * subject must be non-null. Its type alone picks the fragment, and the lock flag is passed on
     * unchanged.
     */
    public static ITimeLogTimeInputFragment createTimeLogInputFragment(TimeLogTime subject, boolean isLocked) {
        // TIME_TYPE_DETAILED gets the detailed input, every other type the plain one
        if (subject.getType() != TimeLogTime.TIME_TYPE_DETAILED)
            return TimeLogTimeInputFragment.newInstance(subject, isLocked);
        return DetailedTimeLogTimeInputFragment.newInstance(subject, isLocked);
    }
}
