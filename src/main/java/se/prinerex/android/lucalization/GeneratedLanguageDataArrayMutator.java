/*
 * Edits a list of language records: each source element is wrapped in its own mutator, the list of
 * mutators can be grown, shrunk or cleared, and mutate() turns the current list back into a fresh
 * immutable array.
 */
package se.prinerex.android.lucalization;

public final class GeneratedLanguageDataArrayMutator implements ILanguageDataArrayMutator {
    private final GeneratedLanguageData[] data;
    private final java.util.ArrayList<GeneratedLanguageDataMutator> mutators;

    /**
     * A null source is treated as an empty array, so getImmutableArray never returns null.
     */
    public GeneratedLanguageDataArrayMutator(GeneratedLanguageData[] data){
        if(data == null){
            this.data = new GeneratedLanguageData[0];
            this.mutators = new java.util.ArrayList<>();
        } else {
            this.data = data;
            this.mutators = new java.util.ArrayList<>(data.length);
            for(int i=0;i<data.length;i++){
                this.mutators.add(data[i].mutable());
            }
        }
    }

    /**
     * Returns the array given at construction; edits made through the mutators are not reflected
     * here until mutate() builds a new array.
     */
    public GeneratedLanguageData[] getImmutableArray(){ return data; }

    public int getCount(){ return mutators.size(); }

    public GeneratedLanguageDataMutator add(){
        // New entries start from an all-null record with version 0 and bundled false; the caller
        // fills them through the returned mutator.
        GeneratedLanguageDataMutator result = new GeneratedLanguageDataMutator(new GeneratedLanguageData(null, null, null, null, 0, false, null));
        mutators.add(result);
        return result;
    }

    public GeneratedLanguageDataMutator get(int index){ return mutators.get(index); }
    public void remove(int index){ mutators.remove(index); }
    public void clear(){ mutators.clear(); }

    /**
     * Builds a new array sized to the current mutator count, so removed entries are dropped and
     * added ones appended in list order; each call returns new instances.
     */
    public GeneratedLanguageData[] mutate(){
        int count = mutators.size();
        GeneratedLanguageData[] data = new GeneratedLanguageData[count];
        for(int i=0;i<count;i++){
            data[i] = mutators.get(i).mutate();
        }
        return data;
    }
}
