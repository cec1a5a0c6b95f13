/*
 * Mutable working copy of GeneratedAdditionalCodeAwarenessData. Its setters return this so calls
 * can be chained, and mutate() builds a new immutable instance from the current flags.
 */
package se.prinerex.android.prinerex.remote;

public final class GeneratedAdditionalCodeAwarenessDataMutator
    implements IAdditionalCodeAwarenessDataMutator
{

  private boolean awareOfLogs;
  private boolean awareOfExpenses;

  /**
   * The flags are copied by value, so later setter calls never change the source instance.
   */
  GeneratedAdditionalCodeAwarenessDataMutator(GeneratedAdditionalCodeAwarenessData value) {
    this.awareOfLogs = value.awareOfLogs;
    this.awareOfExpenses = value.awareOfExpenses;
  }

  @Override
  public boolean isAwareOfLogs() {
    return awareOfLogs;
  }

  @Override
  public IAdditionalCodeAwarenessDataMutator setAwareOfLogs(boolean awareOfLogs) {
    this.awareOfLogs = awareOfLogs;
    return this;
  }

  @Override
  public boolean isAwareOfExpenses() {
    return awareOfExpenses;
  }

  @Override
  public IAdditionalCodeAwarenessDataMutator setAwareOfExpenses(boolean awareOfExpenses) {
    this.awareOfExpenses = awareOfExpenses;
    return this;
  }

  /**
   * Each call returns a new instance, and the mutator stays usable afterwards.
   */
  GeneratedAdditionalCodeAwarenessData mutate() {
    return new GeneratedAdditionalCodeAwarenessData(awareOfLogs, awareOfExpenses);
  }

}
