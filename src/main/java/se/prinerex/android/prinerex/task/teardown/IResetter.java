/*
 * Defines the reset contract and two action strings, each prefixed with this package's name.
 */
package se.prinerex.android.prinerex.task.teardown;

public interface IResetter {

    String ENQUEUE_RESET = IResetter.class.getPackage().getName() + ".ENQUEUE_RESET";
    String RESET = IResetter.class.getPackage().getName() + ".RESET";

    void reset();
}
