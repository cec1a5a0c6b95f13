/*
 * Declares a holder of auxiliary lookup data: recent addresses, time log pay types, categorized
 * types and three families of outlay types. Besides prepare, enqueueRefresh, update and hasData,
 * each type family offers a default, the full list, a lookup by id and a check for more than one
 * choice.
 */
package se.prinerex.android.prinerex.task.auxiliary;

import java.util.List;

import se.prinerex.android.prinerex.data.general.ICategorizedType;
import se.prinerex.android.prinerex.data.model.JobOrder;
import se.prinerex.android.prinerex.data.model.OutlayType;
import se.prinerex.android.prinerex.data.model.PayType;

public interface IAuxiliaryDataHandler {
    void prepare();

    void enqueueRefresh();

    void update(AuxiliaryData auxiliaryData);

    boolean hasData();

    List<String> getLastAddresses();

    boolean hasLastAddresses();

    /**
     * Unlike the other defaults, this one takes a job order as input.
     */
    PayType getDefaultTimeLogPayType(JobOrder job);

    List<PayType> getTimeLogPayTypes();

    PayType getTimeLogPayType(long id);

    boolean hasMultipleTimeLogPayTypes();

    /**
     * The int argument picks which categorized type family these four methods act on.
     */
    ICategorizedType getDefaultType(int type);

    List<ICategorizedType> getTypes(int type);

    ICategorizedType getType(int type, long id);

    boolean hasMultipleTypes(int type);

    OutlayType getDefaultOutlayType();

    List<OutlayType> getOutlayTypes();

    OutlayType getOutlayType(long id);

    boolean hasMultipleOutlayTypes();

    OutlayType getDefaultMileageReimbursementType();

    List<OutlayType> getMileageReimbursementTypes();

    OutlayType getMileageReimbursementType(long id);

    boolean hasMultipleMileageReimbursementTypes();

    OutlayType getDefaultOtherOutlayType();

    List<OutlayType> getOtherOutlayTypes();

    OutlayType getOtherOutlayType(long id);

    boolean hasMultipleOtherOutlayTypes();
}
