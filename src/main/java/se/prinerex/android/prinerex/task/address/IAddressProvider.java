package se.prinerex.android.prinerex.task.address;

import java.util.List;

/**
 * Suggests addresses for what the user has typed. Called on a filter's worker thread, so it may
 * block.
 */
public interface IAddressProvider {

    /**
     * The session identifier groups the look-ups of one screen.
     */
    List<String> provideAddresses(String sessionIdentifier, String input);
}
