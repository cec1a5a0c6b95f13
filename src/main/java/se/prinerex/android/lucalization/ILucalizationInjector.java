/*
 * Receives a LucalizationService instance through its single inject method.
 */
package se.prinerex.android.lucalization;

public interface ILucalizationInjector {

    void inject(LucalizationService service);

}
