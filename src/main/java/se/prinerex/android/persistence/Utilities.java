package se.prinerex.android.persistence;

import java.nio.charset.Charset;

/**
 * A utility provider.
 */
public final class Utilities {

  /**
   * UTF-8 is a charset every Java platform must support, so this lookup cannot fail.
   */
  public static final Charset CHARSET = Charset.forName("UTF-8");

  // A non-instantiable class.
  private Utilities() {}

}
