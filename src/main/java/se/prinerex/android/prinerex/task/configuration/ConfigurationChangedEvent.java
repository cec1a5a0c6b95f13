package se.prinerex.android.prinerex.task.configuration;

/**
 * Posted after a setting is written. The type is one of the CONFIGURATION_TYPE_ constants of
 * {@link IConfiguration}.
 */
public class ConfigurationChangedEvent {

    private final int type;

    public ConfigurationChangedEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Configuration changed event; type: " + type;
    }
}
