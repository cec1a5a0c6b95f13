/*
 * Editable time bank entry. Each setter returns a mutator so calls can chain, for example
 * add().setName(n).setQuantity(2.5).
 */
package se.prinerex.android.prinerex.remote;

public interface ITimeBankDataMutator {

    long getId();
    String getName();
    String getUnit();
    double getQuantity();

    ITimeBankDataMutator setId(long id);
    ITimeBankDataMutator setName(String name);
    ITimeBankDataMutator setUnit(String unit);
    ITimeBankDataMutator setQuantity(double quantity);

}
