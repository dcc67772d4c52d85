/*
 * Serves the two local tables from DbHelper, favorite and my_sms, through content URIs under one
 * authority. A UriMatcher maps each URI to a collection code or a single-row code, and the
 * single-row code only matches a numeric last segment. query and delete turn the id into an extra
 * "_id = n" condition, and update does the same. Every write notifies ContentResolver observers.
 * Query cursors are registered on the collection URI, so lists refresh after inserts, updates and
 * deletes.
 */
package com.torleza.pozdradlenie;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class FavoriteSmsCongratulationsProvider extends ContentProvider {

	final String LOG_TAG = "myLogs";

	/**
	 * ContentResolver calls reach this provider only if the manifest registers it under this exact
	 * authority.
	 */
	static final String AUTHORITY = "com.torleza.pozdradlenie.local_congradulation";

	static final String FAVORITE_PATH = "favorite";
	static final String MY_PATH = "my";

	public static final Uri FAVORITE_CONTENT_URI = Uri.parse("content://"
	+ AUTHORITY + "/" + FAVORITE_PATH);
	public static final Uri MY_CONTENT_URI = Uri.parse("content://"
	+ AUTHORITY + "/" + MY_PATH);

	/**
	 * getType returns the dir types for collection URIs and the item types for single-row URIs.
	 */
	static final String FAVORITE_CONTENT_TYPE = "vnd.android.cursor.dir/vnd."
			+ AUTHORITY + "." + FAVORITE_PATH;
	static final String FAVORITE_CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd."
			+ AUTHORITY + "." + FAVORITE_PATH;
	
	static final String MY_CONTENT_TYPE = "vnd.android.cursor.dir/vnd." + AUTHORITY
	+ "." + MY_PATH;
	static final String MY_CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd." + AUTHORITY
	+ "." + MY_PATH;

	/**
	 * Both tables use the same column names, so the FAVORITE_* and MY_* column constants have
	 * equal values.
	 */
	static final String FAVORITE_ID = "_id";
	static final String FAVORITE_TABLE = "favorite";
	static final String FAVORITE_NAME = "sms_text";
	
	static final String MY_ID = "_id";
	static final String MY_TABLE = "my_sms";
	static final String MY_NAME = "sms_text";

	DbHelper dbHelper;
	/**
	 * Reassigned on each call; the helper returns its cached connection once it is open.
	 */
	SQLiteDatabase db;

	// UriMatcher
	// общий Uri
	static final int URI_FAVORITE = 1;
	// Uri с указанным ID
	static final int URI_FAVORITE_ID = 2;
	
	// общий Uri
	static final int URI_MY = 3;
	// Uri с указанным ID
	static final int URI_MY_ID = 4;
	
	// описание и создание UriMatcher
	private static final UriMatcher uriMatcher;
	static {
		// URIs that are not registered give NO_MATCH and fall into the default branches, which
		// throw IllegalArgumentException.
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(AUTHORITY, FAVORITE_PATH, URI_FAVORITE);
		// The "#" wildcard matches only a segment of digits, so favorite/12 gives URI_FAVORITE_ID
		// while favorite/abc matches nothing.
		uriMatcher.addURI(AUTHORITY, FAVORITE_PATH + "/#", URI_FAVORITE_ID);

		uriMatcher.addURI(AUTHORITY, MY_PATH, URI_MY);
		uriMatcher.addURI(AUTHORITY, MY_PATH + "/#", URI_MY_ID);
	}

	public FavoriteSmsCongratulationsProvider() {
	}

	@Override
	public boolean onCreate() {
		Log.d(LOG_TAG, "onCreate");
		// The database file is opened lazily on the first getWritableDatabase call, not here.
		dbHelper = new DbHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		// сделать запрос
		Cursor cursor;

		String table = "";

		Log.d(LOG_TAG, "query, " + uri.toString());

		switch (uriMatcher.match(uri)) {
		// For a collection URI, the caller's selection and sort order are passed through
		// unchanged.
		case URI_FAVORITE:
			table = FAVORITE_TABLE;
			Log.d(LOG_TAG, "URI_CATEGORIES");
			// порядок сортировки по умолчанию не задается
			if (TextUtils.isEmpty(sortOrder)) {
			}

			break;
		//если это получение итемов по id
		case URI_FAVORITE_ID:
			table = FAVORITE_TABLE;
			
			// извлекаем ID из адреса
			String id = uri.getLastPathSegment();

			Log.d(LOG_TAG, "URI_CONTACTS_ID, " + id);

			// добавляем ID к условию выборки
			if (TextUtils.isEmpty(selection)) {
				selection = FAVORITE_ID + " = " + id;
			} else {
				// For a caller selection "sms_text LIKE ?" and id 5, this gives "sms_text LIKE ?
				// AND _id = 5", and selectionArgs still bind the "?".
				selection = selection + " AND _id = " + id;
			}

			break;
			
		case URI_MY:
			table = MY_TABLE;

			Log.d(LOG_TAG, "URI_MY");
			// порядок сортировки по умолчанию не задается
			if (TextUtils.isEmpty(sortOrder)) {
			}
			
			break;
		//если это получение итемов по id
		case URI_MY_ID:
			table = MY_TABLE;
			Log.d(LOG_TAG, "URI_CONTACTS_ID, " + uri.getLastPathSegment());
			// добавляем ID к условию выборки
			if (TextUtils.isEmpty(selection)) {
				selection = MY_ID + " = " + uri.getLastPathSegment();
			} else {
				selection = selection + " AND _id = " + uri.getLastPathSegment();
			}
			break;
		
		default:
			throw new IllegalArgumentException("Wrong URI: " + uri);
		}

		db = dbHelper.getWritableDatabase();
		// The notification URI keeps only the authority and first path segment, so .../my/7
		// becomes .../my. The cursor is then told of changes notified on that path or any id below
		// it.
		cursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
		// просим ContentResolver уведомлять этот курсор
		// об изменениях данных в таблице
		cursor.setNotificationUri(getContext().getContentResolver(),
			Uri.parse("content://" + uri.getAuthority() + "/"+ uri.getPathSegments().get(0)));
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		Log.d(LOG_TAG, "getType, " + uri.toString());
		switch (uriMatcher.match(uri)) {
		case URI_FAVORITE:
			return FAVORITE_CONTENT_TYPE;

		case URI_FAVORITE_ID:
			return FAVORITE_CONTENT_ITEM_TYPE;
			
		case URI_MY:
			return MY_CONTENT_TYPE;

		case URI_MY_ID:
			return MY_CONTENT_ITEM_TYPE;
		}
		// Unknown URIs return null here rather than throwing.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {

		Uri result_uri = null;
		long rowID;
		Log.d(LOG_TAG, "insert, " + uri.toString());
		// проверяем Uri
		
		//добавление в поздравления в избранное
		if (uriMatcher.match(uri) == URI_FAVORITE) {
			db = dbHelper.getWritableDatabase();
			rowID = db.insert(FAVORITE_TABLE, null, values);
			// уведомим ContentResolver, что данные по адресу in_uri изменились
			// и сформируем Uri с ID
			result_uri = ContentUris.withAppendedId(FAVORITE_CONTENT_URI, rowID);
			// The notified URI carries the new id; if db.insert fails it returns -1, and that
			// becomes the appended id.
			getContext().getContentResolver().notifyChange(result_uri, null);
			
		}
		else if (uriMatcher.match(uri) == URI_MY) {
			db = dbHelper.getWritableDatabase();
			// вставляем запись и получаем ее ID
			rowID = db.insert(MY_TABLE, null, values);
			// уведомим ContentResolver, что данные по адресу in_uri изменились
			// и сформируем Uri с ID
			result_uri = ContentUris.withAppendedId(MY_CONTENT_URI, rowID);
			getContext().getContentResolver().notifyChange(result_uri, null);

		} else
			throw new IllegalArgumentException("Wrong URI: " + uri);
		
		// Single-row URIs are rejected for insert; only the two collection URIs are accepted.
		return result_uri;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {

		int cnt = 0;
		String table = "";
		
		Log.d(LOG_TAG, "delete, " + uri.toString());

		// проверяем Uri
		switch (uriMatcher.match(uri)) {
		case URI_FAVORITE:
			table = FAVORITE_TABLE;
			
			Log.d(LOG_TAG, "URI_FAVORITE");
				
			break;
			
		case URI_FAVORITE_ID:
			table = FAVORITE_TABLE;
			
			String id = uri.getLastPathSegment();
			Log.d(LOG_TAG, "URI_FAVORITE_ID, " + id);
			// удаляем по ID
			if (TextUtils.isEmpty(selection)) {
				selection = FAVORITE_ID + " = " + id;
			} else {
				selection = selection + " AND _id = " + id;
			}
				
			break;
		case URI_MY:
			Log.d(LOG_TAG, "URI_MY, "+ uri.getLastPathSegment());
			
			table = MY_TABLE;
			// A collection delete with a null selection removes every row, because SQLite deletes
			// all rows when there is no where clause.
			break;

		case URI_MY_ID:
			Log.d(LOG_TAG, "URI_MY_ID, " + uri.getLastPathSegment());

			table = MY_TABLE;
			// удаляем по ID
			if (TextUtils.isEmpty(selection)) {
				selection = MY_ID + " = " + uri.getLastPathSegment();
			} else {
				selection = selection + " AND _id = " + uri.getLastPathSegment();
			}
			break;

		default:
			throw new IllegalArgumentException("Wrong URI: " + uri);
		}

		db = dbHelper.getWritableDatabase();
		// cnt is the number of rows removed, 0 when nothing matched.
		cnt = db.delete(table, selection, selectionArgs);

		// уведомляем ContentResolver, что данные по адресу
		// in_uri изменились
		getContext().getContentResolver().notifyChange(uri, null);
		return cnt;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		int cnt = 0;
		// проверяем Uri
		switch (uriMatcher.match(uri)) {
			// A collection update applies the caller's selection as given; with null selection
			// every row is updated.
			case URI_MY:
			Log.d(LOG_TAG, "URI_MY");
	
			break;
		case URI_MY_ID:
			String id = uri.getLastPathSegment();
			Log.d(LOG_TAG, "URI_MY_ID, " + id);
			// добавляем ID к условию
			if (TextUtils.isEmpty(selection)) {
				selection = MY_ID + " = " + id;
			} else {
				selection = selection + " AND _id = " + id;	
			}

			break;
		default:
			throw new IllegalArgumentException("Wrong URI: " + uri);
		}
	
		db = dbHelper.getWritableDatabase();
		// The table is always my_sms; favorite URIs never get here because they hit the default
		// branch.
		cnt = db.update(MY_TABLE, values, selection, selectionArgs);

		// уведомляем ContentResolver, что данные по адресу
		// in_uri изменились
		getContext().getContentResolver().notifyChange(uri, null);
		// cnt is the number of rows changed, 0 when the id does not exist.
		return cnt;
	}
}
