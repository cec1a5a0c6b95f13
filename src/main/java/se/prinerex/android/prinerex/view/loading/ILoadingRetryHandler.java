/*
 * Callback that runs when the user asks to repeat a failed load.
 */
package se.prinerex.android.prinerex.view.loading;

public interface ILoadingRetryHandler {

    void retry();

}
