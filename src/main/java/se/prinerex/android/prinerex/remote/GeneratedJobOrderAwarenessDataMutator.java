/*
 * Holds a working copy of twelve job-order awareness flags taken from a
 * GeneratedJobOrderAwarenessData, lets callers read and change them one at a time, and turns them
 * back into a new GeneratedJobOrderAwarenessData. The package-private constructor seeds every flag
 * from an existing data object, the chainable setters change only this copy, and mutate() packs
 * the current values into a fresh data object. The source object is never written to by this
 * class, so it keeps its values while the copy is edited.
 */
package se.prinerex.android.prinerex.remote;

public final class GeneratedJobOrderAwarenessDataMutator implements IJobOrderAwarenessDataMutator {
  /**
   * Each field mirrors the same-named field of GeneratedJobOrderAwarenessData and starts as that
   * object's value; the Java default of false is never seen, because the constructor assigns all
   * twelve.
   */
  private boolean awareOfLogs;
  private boolean awareOfAbsences;
  private boolean awareOfExpenses;
  private boolean awareOfAdditionRequests;
  private boolean awareOfStatusChanges;
  private boolean awareOfPlanning;
  private boolean awareOfOutlays;
  private boolean awareOfOtherOutlays;
  private boolean awareOfMileages;
  private boolean awareOfMultiReporting;
  private boolean awareOfMultiReportingSuggestions;
  private boolean awareOfImageUploading;

  /**
   * Package-private, so instances come from code in this package, such as a mutable() call on the
   * data object; the argument must be non-null, since its fields are read directly.
   */
  GeneratedJobOrderAwarenessDataMutator(GeneratedJobOrderAwarenessData unmodifiable) {
    awareOfLogs = unmodifiable.awareOfLogs;
    awareOfAbsences = unmodifiable.awareOfAbsences;
    awareOfExpenses = unmodifiable.awareOfExpenses;
    awareOfAdditionRequests = unmodifiable.awareOfAdditionRequests;
    awareOfStatusChanges = unmodifiable.awareOfStatusChanges;
    awareOfPlanning = unmodifiable.awareOfPlanning;
    awareOfOutlays = unmodifiable.awareOfOutlays;
    awareOfOtherOutlays = unmodifiable.awareOfOtherOutlays;
    awareOfMileages = unmodifiable.awareOfMileages;
    awareOfMultiReporting = unmodifiable.awareOfMultiReporting;
    awareOfMultiReportingSuggestions = unmodifiable.awareOfMultiReportingSuggestions;
    awareOfImageUploading = unmodifiable.awareOfImageUploading;
  }
  @Override
  public boolean isAwareOfLogs() {
    return awareOfLogs;
  }
  @Override
  public IJobOrderAwarenessDataMutator setAwareOfLogs(boolean awareOfLogs) {
    this.awareOfLogs = awareOfLogs;
    return this;
  }
  @Override
  public boolean isAwareOfAbsences() {
    return awareOfAbsences;
  }
  @Override
  public IJobOrderAwarenessDataMutator setAwareOfAbsences(boolean awareOfAbsences) {
    this.awareOfAbsences = awareOfAbsences;
    return this;
  }
  @Override
  public boolean isAwareOfExpenses() {
    return awareOfExpenses;
  }
  @Override
  public IJobOrderAwarenessDataMutator setAwareOfExpenses(boolean awareOfExpenses) {
    this.awareOfExpenses = awareOfExpenses;
    return this;
  }
  @Override
  public boolean isAwareOfAdditionRequests() {
    return awareOfAdditionRequests;
  }
  @Override
  public IJobOrderAwarenessDataMutator setAwareOfAdditionRequests(boolean awareOfAdditionRequests) {
    this.awareOfAdditionRequests = awareOfAdditionRequests;
    return this;
  }
  @Override
  public boolean isAwareOfStatusChanges() {
    return awareOfStatusChanges;
  }
  @Override
  public IJobOrderAwarenessDataMutator setAwareOfStatusChanges(boolean awareOfStatusChanges) {
    this.awareOfStatusChanges = awareOfStatusChanges;
    return this;
  }
  @Override
  public boolean isAwareOfPlanning() {
    return awareOfPlanning;
  }
  @Override
  public IJobOrderAwarenessDataMutator setAwareOfPlanning(boolean awareOfPlanning) {
    this.awareOfPlanning = awareOfPlanning;
    return this;
  }
  @Override
  public boolean isAwareOfOutlays() {
    return awareOfOutlays;
  }
  @Override
  public IJobOrderAwarenessDataMutator setAwareOfOutlays(boolean awareOfOutlays) {
    this.awareOfOutlays = awareOfOutlays;
    return this;
  }
  @Override
  public boolean isAwareOfOtherOutlays() {
    return awareOfOtherOutlays;
  }
  @Override
  public IJobOrderAwarenessDataMutator setAwareOfOtherOutlays(boolean awareOfOtherOutlays) {
    this.awareOfOtherOutlays = awareOfOtherOutlays;
    return this;
  }
  @Override
  public boolean isAwareOfMileages() {
    return awareOfMileages;
  }
  @Override
  public IJobOrderAwarenessDataMutator setAwareOfMileages(boolean awareOfMileages) {
    this.awareOfMileages = awareOfMileages;
    return this;
  }
  @Override
  public boolean isAwareOfMultiReporting() {
    return awareOfMultiReporting;
  }
  @Override
  public IJobOrderAwarenessDataMutator setAwareOfMultiReporting(boolean awareOfMultiReporting) {
    this.awareOfMultiReporting = awareOfMultiReporting;
    return this;
  }
  @Override
  public boolean isAwareOfMultiReportingSuggestions() {
    return awareOfMultiReportingSuggestions;
  }
  @Override
  public IJobOrderAwarenessDataMutator setAwareOfMultiReportingSuggestions(boolean awareOfMultiReportingSuggestions) {
    this.awareOfMultiReportingSuggestions = awareOfMultiReportingSuggestions;
    return this;
  }
  @Override
  public boolean isAwareOfImageUploading() {
    return awareOfImageUploading;
  }
  @Override
  public IJobOrderAwarenessDataMutator setAwareOfImageUploading(boolean awareOfImageUploading) {
    this.awareOfImageUploading = awareOfImageUploading;
    return this;
  }
  /**
   * Passes the flags by position in the order the data constructor declares them; because every
   * argument is a boolean, swapping two would still compile but would store each flag under the
   * other's name. Each call builds a new object from the current values, so two calls with no
   * setters in between give two separate objects with the same flags.
   */
  GeneratedJobOrderAwarenessData mutate() {
    return new GeneratedJobOrderAwarenessData(awareOfLogs, awareOfAbsences, awareOfExpenses, awareOfAdditionRequests, awareOfStatusChanges, awareOfPlanning, awareOfOutlays, awareOfOtherOutlays, awareOfMileages, awareOfMultiReporting, awareOfMultiReportingSuggestions, awareOfImageUploading);
  }
}
