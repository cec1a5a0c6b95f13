/*
 * Editable working copy of a GeneratedOrganizationData. The constructor copies the scalar fields
 * and turns each nested part into its own mutator: three awareness mutators from the nested
 * objects' mutable() and one array mutator around the time banks. Callers change scalars through
 * chainable setters and nested parts through the returned mutators, then call mutate(), which
 * rebuilds every nested part and wraps the results in a new GeneratedOrganizationData.
 */
package se.prinerex.android.prinerex.remote;

public final class GeneratedOrganizationDataMutator implements IOrganizationDataMutator {
  private long id;
  private String name;
  private String startOfDayTimeString;
  private int timeType;
  private String additionalCodeTitle;
  private String currencyCode;
  private boolean endingCompetences;
  private boolean files;
  private int contentHashCode;
  /**
   * The nested mutators are final and the getters return these same instances, so edits made
   * through them persist and show up in every later mutate() call.
   */
  private final GeneratedGlobalAwarenessDataMutator globalAwarenessMutator;
  private final GeneratedJobOrderAwarenessDataMutator jobOrderAwarenessMutator;
  private final GeneratedAdditionalCodeAwarenessDataMutator additionalCodeAwarenessMutator;
  private final GeneratedTimeBankDataArrayMutator timeBanksMutator;

  /**
   * Package-private; reached through GeneratedOrganizationData.mutable(), which passes the record
   * whose values seed this copy.
   */
  GeneratedOrganizationDataMutator(GeneratedOrganizationData unmodifiable) {
    id = unmodifiable.id;
    name = unmodifiable.name;
    startOfDayTimeString = unmodifiable.startOfDayTimeString;
    timeType = unmodifiable.timeType;
    additionalCodeTitle = unmodifiable.additionalCodeTitle;
    currencyCode = unmodifiable.currencyCode;
    endingCompetences = unmodifiable.endingCompetences;
    files = unmodifiable.files;
    contentHashCode = unmodifiable.contentHashCode;
    // Calls mutable() on each awareness object directly, so the source must have non-null
    // awareness parts.
    globalAwarenessMutator = unmodifiable.globalAwareness.mutable();
    jobOrderAwarenessMutator = unmodifiable.jobOrderAwareness.mutable();
    additionalCodeAwarenessMutator = unmodifiable.additionalCodeAwareness.mutable();
    timeBanksMutator = new GeneratedTimeBankDataArrayMutator(unmodifiable.timeBanks);
  }
  @Override
  public long getId() {
    return id;
  }
  @Override
  public IOrganizationDataMutator setId(long id) {
    this.id = id;
    return this;
  }
  @Override
  public String getName() {
    return name;
  }
  @Override
  public IOrganizationDataMutator setName(String name) {
    this.name = name;
    return this;
  }
  @Override
  public String getStartOfDayTimeString() {
    return startOfDayTimeString;
  }
  @Override
  public IOrganizationDataMutator setStartOfDayTimeString(String startOfDayTimeString) {
    this.startOfDayTimeString = startOfDayTimeString;
    return this;
  }
  @Override
  public int getTimeType() {
    return timeType;
  }
  @Override
  public IOrganizationDataMutator setTimeType(int timeType) {
    this.timeType = timeType;
    return this;
  }
  @Override
  public String getAdditionalCodeTitle() {
    return additionalCodeTitle;
  }
  @Override
  public IOrganizationDataMutator setAdditionalCodeTitle(String additionalCodeTitle) {
    this.additionalCodeTitle = additionalCodeTitle;
    return this;
  }
  @Override
  public String getCurrencyCode() {
    return currencyCode;
  }
  @Override
  public IOrganizationDataMutator setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
    return this;
  }
  @Override
  public boolean hasEndingCompetences() {
    return endingCompetences;
  }
  @Override
  public IOrganizationDataMutator setEndingCompetences(boolean endingCompetences) {
    this.endingCompetences = endingCompetences;
    return this;
  }
  @Override
  public boolean hasFiles() {
    return files;
  }
  @Override
  public IOrganizationDataMutator setFiles(boolean files) {
    this.files = files;
    return this;
  }
  @Override
  public int getContentHashCode() {
    return contentHashCode;
  }
  @Override
  public IOrganizationDataMutator setContentHashCode(int contentHashCode) {
    this.contentHashCode = contentHashCode;
    return this;
  }
  @Override
  public GeneratedGlobalAwarenessDataMutator getGlobalAwarenessMutator() {
    return globalAwarenessMutator;
  }
  @Override
  public GeneratedJobOrderAwarenessDataMutator getJobOrderAwarenessMutator() {
    return jobOrderAwarenessMutator;
  }
  @Override
  public GeneratedAdditionalCodeAwarenessDataMutator getAdditionalCodeAwarenessMutator() {
    return additionalCodeAwarenessMutator;
  }
  @Override
  public GeneratedTimeBankDataArrayMutator getTimeBanksMutator(boolean clearCollection) {
    // Passing true runs clear() on the shared time bank mutator before returning it, so the
    // clearing also affects later mutate() results; false returns it unchanged.
    if (clearCollection) {
      timeBanksMutator.clear();
    }
    return timeBanksMutator;
  }
  GeneratedOrganizationData mutate() {
    // Arguments are passed by position and several share a type (four Strings, two ints, two
    // booleans), so a swapped pair would still compile; each nested mutator's mutate() runs here,
    // building fresh nested objects for the new record.
    return new GeneratedOrganizationData(id, name, startOfDayTimeString, timeType, additionalCodeTitle, currencyCode, endingCompetences, files, contentHashCode, globalAwarenessMutator.mutate(), jobOrderAwarenessMutator.mutate(), additionalCodeAwarenessMutator.mutate(), timeBanksMutator.mutate());
  }
}
