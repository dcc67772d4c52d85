/*
 * Checks how ExternalDbOpenHelper treats a happy_sms database already on disk. A file at a version
 * below DB_VERSION is replaced by the asset copy, whose category table has 23 rows. A file at
 * DB_VERSION keeps its single local row.
 */
package com.torleza.pozdradlenie;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExternalDbOpenHelperTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** A local happy_sms at the given version, whose category table has one row. */
	private void localDatabase(int version) {
		// This is the path the helper opens. Its parent directory may not exist yet in a fresh
		// test environment, hence mkdirs.
		File file = context.getDatabasePath(ExternalDbOpenHelper.DB_NAME);
		file.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		db.execSQL("CREATE TABLE category (_id INTEGER PRIMARY KEY, category_text TEXT, category_name TEXT)");
		db.execSQL("INSERT INTO category (category_text, category_name) VALUES ('local', 'local')");
		// setVersion stores SQLite's user_version. The two tests differ only in this number.
		db.setVersion(version);
		db.close();
	}

	private int categoriesAfterStart() {
		ExternalDbOpenHelper helper = new ExternalDbOpenHelper(context);
		// initializeDataBase runs before getDb. The helper is closed after the cursor in finally.
		helper.initializeDataBase();
		Cursor cursor = helper.getDb().rawQuery("SELECT * FROM category", null);
		try {
			return cursor.getCount();
		} finally {
			cursor.close();
			helper.close();
		}
	}

	@Test
	public void olderLocalDatabaseIsReplacedByTheAssetCopy() {
		localDatabase(ExternalDbOpenHelper.DB_VERSION - 1);
		// 23 rows instead of 1 shows that the one-row local file was overwritten.
		assertEquals(23, categoriesAfterStart());
	}

	@Test
	public void currentLocalDatabaseIsKept() {
		localDatabase(ExternalDbOpenHelper.DB_VERSION);
		assertEquals(1, categoriesAfterStart());
	}
}
