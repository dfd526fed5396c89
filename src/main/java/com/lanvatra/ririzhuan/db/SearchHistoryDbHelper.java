/*
 * Keeps a history of search keywords in the History table, opened through
 * SearchHistorySQLiteOpenHelper. Each public method opens the database, does its work and closes
 * it again, so mSQLiteDataBase only holds the latest handle between calls. addKeyword and
 * deleteKeyword first call isHaveKeyword, which opens and closes the database itself, and then
 * reopen it for the write.
 */
package com.lanvatra.ririzhuan.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDbHelper
{
	private String mTableName;
	private SearchHistorySQLiteOpenHelper mSQLiteOpenHelper;
	private SQLiteDatabase mSQLiteDataBase;

	public SearchHistoryDbHelper(Context context)
	{
		mTableName = "History";
		mSQLiteOpenHelper = new SearchHistorySQLiteOpenHelper(context);
	}

	/**
	 * 添加关键字
	 */
	public void addKeyword(String keyword)
	{
		// Skipping a keyword that is already stored keeps each keyword in the table at most once.
		// The check is an exact, case-sensitive match.
		if (!isHaveKeyword(keyword))
		{
			mSQLiteDataBase = mSQLiteOpenHelper.getReadableDatabase();
			ContentValues contentValues = new ContentValues();
			contentValues.put("keyword", keyword);
			mSQLiteDataBase.insert(mTableName, null, contentValues);
			mSQLiteDataBase.close();
		}
	}

	/**
	 * 删除关键字
	 */
	public void deleteKeyword(String keyword)
	{
		if (isHaveKeyword(keyword))
		{
			mSQLiteDataBase = mSQLiteOpenHelper.getReadableDatabase();
			mSQLiteDataBase.delete(mTableName, "keyword = ?", new String[]{keyword});
			mSQLiteDataBase.close();
		}
	}

	/**
	 * 查询关键字
	 */
	public boolean isHaveKeyword(String keyword)
	{
		mSQLiteDataBase = mSQLiteOpenHelper.getReadableDatabase();
		// Reads every row and compares the keywords in Java instead of filtering in SQL, so the
		// cost grows with the size of the history.
		Cursor cursor = mSQLiteDataBase.query(mTableName, null, null, null, null, null, null);
		while (cursor.moveToNext())
		{
			String keywordName = cursor.getString(cursor.getColumnIndexOrThrow("keyword"));
			// keyword is the receiver of equals, so a null keyword throws NullPointerException as
			// soon as the table has one row.
			if (keyword.equals(keywordName))
			{
				cursor.close();
				mSQLiteDataBase.close();
				return true;
			}
		}
		cursor.close();
		mSQLiteDataBase.close();
		return false;
	}

	/**
	 * 查询所有关键字
	 */
	public List<String> getKeywordList()
	{
		List<String> keywordList = new ArrayList<>();
		mSQLiteDataBase = mSQLiteOpenHelper.getReadableDatabase();
		// The query has no ORDER BY, so the list follows whatever row order SQLite returns.
		Cursor cursor = mSQLiteDataBase.query(mTableName, null, null, null, null, null, null);
		while (cursor.moveToNext())
		{
			String keywordName = cursor.getString(cursor.getColumnIndexOrThrow("keyword"));
			keywordList.add(keywordName);
		}
		cursor.close();
		mSQLiteDataBase.close();
		return keywordList;
	}

	/**
	 * 删除所有关键字
	 */
	public void deleteAllKeyword()
	{
		mSQLiteDataBase = mSQLiteOpenHelper.getWritableDatabase();
		// Empties the table but keeps it. With AUTOINCREMENT, new ids continue from the highest id
		// used before and do not restart at 1.
		mSQLiteDataBase.execSQL("delete from " + mTableName);
		mSQLiteDataBase.close();
	}
}
