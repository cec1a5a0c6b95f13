/*
 * Declares access to additional codes by work order id: a provide call, an existence check and a
 * list getter.
 */
package se.prinerex.android.prinerex.task.auxiliary;

import java.util.List;

import se.prinerex.android.prinerex.data.general.AdditionalCode;

public interface IAdditionalCodeProvider {
    void provide(long workOrderId);

    boolean hasAdditionalCodes(long workOrderId);
    List<AdditionalCode> getAdditionalCodes(long workOrderId);
}
