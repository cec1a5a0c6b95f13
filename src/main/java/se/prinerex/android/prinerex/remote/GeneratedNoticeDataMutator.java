/*
 * Editable copy of the two unread counts from a GeneratedNoticeData: the constructor copies them,
 * the chainable setters change only this copy, and mutate() builds a new GeneratedNoticeData from
 * the current values.
 */
package se.prinerex.android.prinerex.remote;

public final class GeneratedNoticeDataMutator implements INoticeDataMutator {
  private int unreadNoticeCount;
  private int unreadImportantNoticeCount;

  GeneratedNoticeDataMutator(GeneratedNoticeData unmodifiable) {
    unreadNoticeCount = unmodifiable.unreadNoticeCount;
    unreadImportantNoticeCount = unmodifiable.unreadImportantNoticeCount;
  }
  @Override
  public int getUnreadNoticeCount() {
    return unreadNoticeCount;
  }
  @Override
  public INoticeDataMutator setUnreadNoticeCount(int unreadNoticeCount) {
    this.unreadNoticeCount = unreadNoticeCount;
    return this;
  }
  @Override
  public int getUnreadImportantNoticeCount() {
    return unreadImportantNoticeCount;
  }
  @Override
  public INoticeDataMutator setUnreadImportantNoticeCount(int unreadImportantNoticeCount) {
    this.unreadImportantNoticeCount = unreadImportantNoticeCount;
    return this;
  }
  GeneratedNoticeData mutate() {
    return new GeneratedNoticeData(unreadNoticeCount, unreadImportantNoticeCount);
  }
}
