package se.prinerex.android.persistence;

import android.os.Parcelable;

/**
 * <p>
 * <b>Interface to be implemented by all types of Persistent Data.</b>
 * <p>
 */
public interface IPersistentData extends Parcelable { }
