/*
 * Supplies a SharedPreferences instance and a way to reset its contents.
 */
package se.prinerex.android.prinerex.data;

import android.content.SharedPreferences;

public interface ISharedPreferencesProvider {
  SharedPreferences provide();
  void reset();
}
