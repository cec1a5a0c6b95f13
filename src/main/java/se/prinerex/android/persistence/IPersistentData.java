package se.prinerex.android.persistence;

import android.os.Parcelable;

/**
 * <p>
 * <b>Interface to be implemented by all types of Persistent Data.</b>
 * <p>
 *
 * @param <M> the type of the mutator that edits the data
 */
public interface IPersistentData<M> extends Parcelable { }
