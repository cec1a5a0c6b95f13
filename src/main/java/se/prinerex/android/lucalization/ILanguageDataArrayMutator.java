/*
 * Edits the stored language list by index; add appends a new entry and returns the mutator used to
 * set its fields.
 */
package se.prinerex.android.lucalization;

public interface ILanguageDataArrayMutator {

    int getCount();

    ILanguageDataMutator get(int index);

    ILanguageDataMutator add();

    ILanguageData[] getImmutableArray();

    void remove(int index);

    void clear();

}
