package se.prinerex.android.prinerex.remote;

public interface IRequestErrorHandler {

    /**
     * Built from the package name, so it reads
     * "se.prinerex.android.prinerex.remote.APPLICATION_IS_OUTDATED" and moves with the package if it
     * is renamed.
     */
    String APPLICATION_IS_OUTDATED = IRequestErrorHandler.class.getPackage().getName() + ".APPLICATION_IS_OUTDATED";

    boolean isEnabled();
    void setEnabled(boolean toggle);

    /**
     * postProcessor may be passed so the handler can decide whether it still runs after a failure.
     */
    void requestFailed(IRequest request, IRequestResponse response,
                       IRequestPostProcessor postProcessor);
    boolean isApplicationOutdated();

}
