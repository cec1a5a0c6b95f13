/*
 * Lazily opens and caches one private SharedPreferences file under the given name; provide is
 * synchronized so concurrent first calls share a single instance.
 */
package se.prinerex.android.prinerex.data;

import android.content.Context;
import android.content.SharedPreferences;

public class DefaultSharedPreferencesProvider implements ISharedPreferencesProvider {
  private final Context context;
  private final String name;
  private SharedPreferences _preferences;

  public DefaultSharedPreferencesProvider(Context context, String name) {
    this.context = context;
    this.name = name;
  }

  @Override
  public synchronized SharedPreferences provide() {
    if (_preferences == null) {
      _preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    return _preferences;
  }

  @Override
  public void reset() {
    SharedPreferences preferences = provide();
    // apply updates the in-memory values at once and writes to disk asynchronously, without
    // reporting a failure.
    preferences.edit().clear().apply();
  }
}
