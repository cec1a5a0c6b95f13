/*
 * Field-style accessors describing a time bank entry: id, name, unit and quantity.
 */
package se.prinerex.android.prinerex.remote;

public interface ITimeBankDataSpecification {

    long id();
    String name();
    String unit();
    double quantity();

}
