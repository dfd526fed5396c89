/*
 * Creates SearchHistory.db at version 1 with one History table holding an autoincrement id and a
 * keyword text column, which SearchHistoryDbHelper reads and writes.
 */
package com.lanvatra.ririzhuan.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class SearchHistorySQLiteOpenHelper extends SQLiteOpenHelper
{
	private static final String DB_NAME = "SearchHistory.db";
	private static final int    DB_VERSION = 1;

	public SearchHistorySQLiteOpenHelper(@Nullable Context context)
	{
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// The table and column names must match the strings "History" and "keyword" used in
		// SearchHistoryDbHelper.
		String sql = "create table History (id integer primary key autoincrement,keyword text)";
		db.execSQL(sql);
	}

	/**
	 * Raising DB_VERSION with this body left empty leaves the existing table as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{

	}
}
