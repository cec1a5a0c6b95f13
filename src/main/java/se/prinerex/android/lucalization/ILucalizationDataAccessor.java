/*
 * Gives read access to stored localization data and runs scope callbacks that edit it through a
 * mutator.
 */
package se.prinerex.android.lucalization;

import se.prinerex.android.persistence.IMutableScope;

public interface ILucalizationDataAccessor {

    ILucalizationData getLucalizationData();

    ILucalizationData mutateLucalizationData(IMutableScope<ILucalizationDataMutator> scope);

}
