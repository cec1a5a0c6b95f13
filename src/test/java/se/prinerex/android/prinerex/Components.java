package se.prinerex.android.prinerex;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.inject.Provider;

import com.squareup.otto.Bus;

/**
 * Hands a test the app's own instance of a type, as the app's injector provides it to the app's
 * classes (the injector keeps its providers in fields named after nothing a test may rely on, so
 * they are found by the type that they provide).
 */
public final class Components {
    private Components() {}

    public static <T> T get(Class<T> type) {
        Object injector = InjectorHolder.getInstance().getInjector();
        for (Field field : injector.getClass().getDeclaredFields()) {
            Type generic = field.getGenericType();
            if (!(generic instanceof ParameterizedType) || ((ParameterizedType) generic).getRawType() != Provider.class)
                continue;
            if (((ParameterizedType) generic).getActualTypeArguments()[0] != type)
                continue;
            try {
                field.setAccessible(true);
                return type.cast(((Provider<?>) field.get(injector)).get());
            } catch (IllegalAccessException exception) {
                throw new AssertionError(exception);
            }
        }
        throw new AssertionError("The injector provides no " + type.getName());
    }

    /** Registers a subscriber on the app's bus for the rest of the test. */
    public static <T> T subscribe(T subscriber) {
        get(Bus.class).register(subscriber);
        return subscriber;
    }
}
