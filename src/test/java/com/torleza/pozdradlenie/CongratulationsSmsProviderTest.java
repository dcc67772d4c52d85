/*
 * Queries the greeting provider through the application's ContentResolver under Robolectric. It
 * checks row counts for a whole table and for one id, the MIME types reported for each kind of
 * path, and how an unserved path is treated.
 */
package com.torleza.pozdradlenie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CongratulationsSmsProviderTest {

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
	private final Uri birthday = CongratulationsSmsProvider.BIRTHDAY_CONTENT_URI;

	/**
	 * Asks for _id and sms_text and closes the cursor even if getCount throws. A null selection
	 * means no filter, and each argument fills the next "?" in order.
	 */
	private int count(Uri uri, String selection, String... args) {
		Cursor cursor = resolver.query(uri, new String[] { "_id", "sms_text" }, selection, args, null);
		try {
			return cursor.getCount();
		} finally {
			cursor.close();
		}
	}

	@Test
	public void queriesAWholeTableOrOneRowById() {
		// The whole birthday table gives 5 rows. Appending "1" narrows the query to the row with
		// id 1.
		assertEquals(5, count(birthday, null));
		Uri first = Uri.withAppendedPath(birthday, "1");
		assertEquals(1, count(first, null));
		// the caller's selection and the id must both hold
		assertEquals(1, count(first, "category = ?", "В стихах"));
		// The same row fails this filter, so the count is 0.
		assertEquals(0, count(first, "category = ?", "В прозе"));
	}

	@Test
	public void typesTellACollectionFromAnItem() {
		// A table path reports the collection type, while a path ending in an id reports the item
		// type.
		assertEquals(CongratulationsSmsProvider.CATEGORY_CONTENT_TYPE,
				resolver.getType(CongratulationsSmsProvider.CATEGORY_CONTENT_URI));
		assertEquals(CongratulationsSmsProvider.BIRTHDAY_CONTENT_ITEM_TYPE,
				resolver.getType(Uri.withAppendedPath(birthday, "3")));
	}

	@Test
	public void wrongUriThrowsOnQueryAndHasNoType() {
		Uri wrong = Uri.parse("content://" + CongratulationsSmsProvider.AUTHORITY + "/nothing");
		// An unserved path gives a null type but makes query throw IllegalArgumentException.
		// Reaching fail() would mean nothing was thrown.
		assertNull(resolver.getType(wrong));
		try {
			resolver.query(wrong, null, null, null, null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}
}
