package se.prinerex.android.prinerex.data;

import androidx.room.RoomDatabase;

import se.prinerex.android.prinerex.data.dao.NoticeDAO;

/**
 * Room supplies the implementation of the DAO getter. One instance is built per user by
 * SharedDatabaseFactory; it holds the data that is not kept per organization.
 */
public abstract class SharedDatabase extends RoomDatabase {
  public abstract NoticeDAO getNoticeDAO();
}
