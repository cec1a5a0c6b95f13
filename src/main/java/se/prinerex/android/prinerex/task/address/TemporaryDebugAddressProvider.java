package se.prinerex.android.prinerex.task.address;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Address provider without an outside look-up service: it offers the typed address itself as the
 * only suggestion, so any address can still be entered and picked. It has no dependencies, so it
 * cannot reach a Context for Android's Geocoder.
 */
public class TemporaryDebugAddressProvider implements IAddressProvider {

    @Inject
    public TemporaryDebugAddressProvider() {
    }

    @Override
    public List<String> provideAddresses(String sessionIdentifier, String input) {
        final String address = input == null ? "" : input.trim();

        if (address.isEmpty()) {
            return Collections.emptyList();
        }

        return Collections.singletonList(address);
    }
}
