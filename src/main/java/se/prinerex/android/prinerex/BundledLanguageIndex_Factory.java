/*
 * Dagger factory for BundledLanguageIndex; get and newInstance each build a new index with the
 * no-argument constructor.
 */
package se.prinerex.android.prinerex;

import dagger.internal.Factory;

public final class BundledLanguageIndex_Factory implements Factory<BundledLanguageIndex> {
  @Override
  public BundledLanguageIndex get() {
    return newInstance();
  }

  public static BundledLanguageIndex_Factory create() {
    // One shared factory, created lazily on the first create call.
    return InstanceHolder.INSTANCE;
  }

  public static BundledLanguageIndex newInstance() {
    return new BundledLanguageIndex();
  }

  private static final class InstanceHolder {
    private static final BundledLanguageIndex_Factory INSTANCE = new BundledLanguageIndex_Factory();
  }
}
