/*
 * Marks a dated summary record that belongs to a job order and carries a processed flag that
 * callers can set and read.
 */
package se.prinerex.android.prinerex.data.model.derived;

import se.prinerex.android.prinerex.data.general.IDatable;

public interface ISummarizable extends IDatable {

    public long getJobOrderID();

    public void setProcessed(boolean a_processed);

    public boolean isProcessed();
}
