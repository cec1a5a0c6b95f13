/*
 * Dagger factory for the stateless descriptor: create hands out one shared factory held in a
 * lazily initialized nested holder, while get and newInstance construct a new descriptor on every
 * call.
 */
package se.prinerex.android.prinerex.remote;

import dagger.internal.Factory;

public final class GeneratedRemoteDataDescriptor_Factory implements Factory<GeneratedRemoteDataDescriptor> {
  @Override
  public GeneratedRemoteDataDescriptor get() {
    return newInstance();
  }

  public static GeneratedRemoteDataDescriptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeneratedRemoteDataDescriptor newInstance() {
    return new GeneratedRemoteDataDescriptor();
  }

  private static final class InstanceHolder {
    private static final GeneratedRemoteDataDescriptor_Factory INSTANCE = new GeneratedRemoteDataDescriptor_Factory();
  }
}
