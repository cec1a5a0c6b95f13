/*
 * Adapts an ITimeBankData to ITimeBank by forwarding the id, name, quantity and unit to the
 * wrapped data. The constructor rejects null and setData ignores null, so the getters can rely on
 * data being present.
 */
package se.prinerex.android.prinerex.remote.organization;

import se.prinerex.android.prinerex.remote.ITimeBankData;

public final class TimeBankDataBasedTimeBank implements ITimeBank {

    private ITimeBankData data;

    public TimeBankDataBasedTimeBank(final ITimeBankData dataBasedTimeBank) {
        super();

        if (dataBasedTimeBank == null) {
            throw new IllegalArgumentException("data cannot be null!");
        }

        this.data = dataBasedTimeBank;
    }

    public void setData(final ITimeBankData data) {
        if (data == null) {
            return;
        }

        this.data = data;
    }

    public ITimeBankData getData() {
        return this.data;
    }

    @Override
    public long getID() {
        return this.data.getId();
    }

    @Override
    public String getName() {
        return this.data.getName();
    }

    @Override
    public double getQuantity() {
        return this.data.getQuantity();
    }

    @Override
    public String getUnit() {
        return this.data.getUnit();
    }

}
