/*
 * Index-based editable list of time bank entries. add returns a mutator for the new entry.
 */
package se.prinerex.android.prinerex.remote;

public interface ITimeBankDataArrayMutator {

    ITimeBankData[] getImmutableArray();
    ITimeBankDataMutator get(int index);

    ITimeBankDataMutator add();
    void remove(int index);
    void clear();

    int getCount();

}
