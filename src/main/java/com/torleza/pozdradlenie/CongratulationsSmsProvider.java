/*
 * Serves SQLite tables of congratulation texts, one per occasion plus a category table, to other
 * components through a content provider. Each occasion has a path under one authority. The static
 * UriMatcher maps a path to an odd code for the whole table, or to an even code for one row chosen
 * by a numeric id. query turns the code into a table name and adds an _id filter for single-row
 * codes. It then reads through the ExternalDbOpenHelper built in onCreate and registers the cursor
 * for change notifications on the table's collection URI. getType maps the same codes to directory
 * or item MIME types.
 */
package com.torleza.pozdradlenie;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class CongratulationsSmsProvider extends ContentProvider {

	/**
	 * Tag for the Log.d calls in onCreate, query and getType.
	 */
	final String LOG_TAG = "myLogs";

	/**
	 * ContentResolver routes a content URI to this provider only when this string matches the
	 * authority the provider is registered under. Every URI and MIME type below embeds it.
	 */
	static final String AUTHORITY = "com.torleza.pozdradlenie.Congratulations";

	static final String CATEGORY_PATH 				= "category";
	public static final Uri CATEGORY_CONTENT_URI 	= Uri.parse("content://" + AUTHORITY + "/" + CATEGORY_PATH);
	/**
	 * Returned by getType for URI_CATEGORY, for example
	 * vnd.android.cursor.dir/vnd.com.torleza.pozdradlenie.Congratulations.category.
	 */
	static final String CATEGORY_CONTENT_TYPE 		= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + CATEGORY_PATH;
	/**
	 * Returned by getType for URI_CATEGORY_ID, the single-row form of the URI.
	 */
	static final String CATEGORY_CONTENT_ITEM_TYPE 	= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + CATEGORY_PATH;

	static final String BIRTHDAY_PATH 				= "birthday";
	public static final Uri BIRTHDAY_CONTENT_URI 	= Uri.parse("content://" + AUTHORITY + "/" + BIRTHDAY_PATH);
	static final String BIRTHDAY_CONTENT_TYPE 		= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + BIRTHDAY_PATH;
	static final String BIRTHDAY_CONTENT_ITEM_TYPE 	= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + BIRTHDAY_PATH;

	static final String VICTORY_DAY_PATH 				= "victory_day";
	public static final Uri VICTORY_DAY_CONTENT_URI 	= Uri.parse("content://" + AUTHORITY + "/" + VICTORY_DAY_PATH);
	static final String VICTORY_DAY_CONTENT_TYPE 		= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + VICTORY_DAY_PATH;
	static final String VICTORY_DAY_CONTENT_ITEM_TYPE 	= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + VICTORY_DAY_PATH;

	static final String DRIVER_DAY_PATH 				= "driver_day";
	public static final Uri DRIVER_DAY_CONTENT_URI 		= Uri.parse("content://" + AUTHORITY + "/" + DRIVER_DAY_PATH);
	static final String DRIVER_DAY_CONTENT_TYPE 		= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + DRIVER_DAY_PATH;
	static final String DRIVER_DAY_CONTENT_ITEM_TYPE 	= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + DRIVER_DAY_PATH;

	static final String BUX_DAY_PATH 				= "bux_day";
	public static final Uri BUX_DAY_CONTENT_URI 	= Uri.parse("content://" + AUTHORITY + "/" + BUX_DAY_PATH);
	static final String BUX_DAY_CONTENT_TYPE 		= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + BUX_DAY_PATH;
	static final String BUX_DAY_CONTENT_ITEM_TYPE 	= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + BUX_DAY_PATH;

	static final String POLICE_DAY_PATH 				= "police_day";
	public static final Uri POLICE_DAY_CONTENT_URI 		= Uri.parse("content://" + AUTHORITY + "/" + POLICE_DAY_PATH);
	static final String POLICE_DAY_CONTENT_TYPE 		= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + POLICE_DAY_PATH;
	static final String POLICE_DAY_CONTENT_ITEM_TYPE 	= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + POLICE_DAY_PATH;

	static final String UNIVERSAL_PATH 				= "universal";
	public static final Uri UNIVERSAL_CONTENT_URI 	= Uri.parse("content://" + AUTHORITY + "/" + UNIVERSAL_PATH);
	static final String UNIVERSAL_CONTENT_TYPE 		= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + UNIVERSAL_PATH;
	static final String UNIVERSAL_CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd." + AUTHORITY + "." + UNIVERSAL_PATH;

	static final String MAT_PATH 				= "mat";
	public static final Uri MAT_CONTENT_URI 	= Uri.parse("content://" + AUTHORITY + "/" + MAT_PATH);
	static final String MAT_CONTENT_TYPE 		= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + MAT_PATH;
	static final String MAT_CONTENT_ITEM_TYPE 	= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + MAT_PATH;

	static final String TEACHERS_DAY_PATH 					= "teachers_day";
	public static final Uri TEACHERS_DAY_CONTENT_URI 		= Uri.parse("content://" + AUTHORITY + "/" + TEACHERS_DAY_PATH);
	static final String TEACHERS_DAY_CONTENT_TYPE 			= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + TEACHERS_DAY_PATH;
	static final String TEACHERS_DAY_CONTENT_ITEM_TYPE 		= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + TEACHERS_DAY_PATH;

	static final String EASTER_PATH 				= "easter";
	public static final Uri EASTER_CONTENT_URI 	= Uri.parse("content://" + AUTHORITY + "/" + EASTER_PATH);
	static final String EASTER_CONTENT_TYPE 		= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + EASTER_PATH;
	static final String EASTER_CONTENT_ITEM_TYPE 	= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + EASTER_PATH;

	static final String KRESHENIE_PATH 				= "kreshenie";
	public static final Uri KRESHENIE_CONTENT_URI 	= Uri.parse("content://" + AUTHORITY + "/" + KRESHENIE_PATH);
	static final String KRESHENIE_CONTENT_TYPE 		= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + KRESHENIE_PATH;
	static final String KRESHENIE_CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd." + AUTHORITY + "." + KRESHENIE_PATH;

	static final String WORK_DAY_PATH 				= "work_day";
	public static final Uri WORK_DAY_CONTENT_URI 	= Uri.parse("content://" + AUTHORITY + "/" + WORK_DAY_PATH);
	static final String WORK_DAY_CONTENT_TYPE 		= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + WORK_DAY_PATH;
	static final String WORK_DAY_CONTENT_ITEM_TYPE 	= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + WORK_DAY_PATH;

	static final String NEW_YEAR_PATH 				= "new_year";
	public static final Uri NEW_YEAR_CONTENT_URI 	= Uri.parse("content://" + AUTHORITY + "/" + NEW_YEAR_PATH);
	static final String NEW_YEAR_CONTENT_TYPE 		= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + NEW_YEAR_PATH;
	static final String NEW_YEAR_CONTENT_ITEM_TYPE 	= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + NEW_YEAR_PATH;

	static final String WEDDING_PATH 				= "wedding";
	public static final Uri WEDDING_CONTENT_URI 	= Uri.parse("content://" + AUTHORITY + "/" + WEDDING_PATH);
	static final String WEDDING_CONTENT_TYPE 		= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + WEDDING_PATH;
	static final String WEDDING_CONTENT_ITEM_TYPE 	= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + WEDDING_PATH;

	static final String FIRE_DAY_PATH 				= "fire_day";
	public static final Uri FIRE_DAY_CONTENT_URI 	= Uri.parse("content://" + AUTHORITY + "/" + FIRE_DAY_PATH);
	static final String FIRE_DAY_CONTENT_TYPE 		= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + FIRE_DAY_PATH;
	static final String FIRE_DAY_CONTENT_ITEM_TYPE 	= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + FIRE_DAY_PATH;

	static final String ANNUNCIATION_PATH 				= "annunciation";
	public static final Uri ANNUNCIATION_CONTENT_URI 	= Uri.parse("content://" + AUTHORITY + "/" + ANNUNCIATION_PATH);
	static final String ANNUNCIATION_CONTENT_TYPE 		= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + ANNUNCIATION_PATH;
	static final String ANNUNCIATION_CONTENT_ITEM_TYPE 	= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + ANNUNCIATION_PATH;

	static final String DAY_OF_KNOWLEDGE_PATH 				= "day_of_knowledge";
	public static final Uri DAY_OF_KNOWLEDGE_CONTENT_URI 	= Uri.parse("content://" + AUTHORITY + "/" + DAY_OF_KNOWLEDGE_PATH);
	static final String DAY_OF_KNOWLEDGE_CONTENT_TYPE 		= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + DAY_OF_KNOWLEDGE_PATH;
	static final String DAY_OF_KNOWLEDGE_CONTENT_ITEM_TYPE 	= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + DAY_OF_KNOWLEDGE_PATH;

	/**
	 * The path and table value is "christmas", spelled differently from these constant names.
	 * Clients should reference the constants rather than retype the string from the name.
	 */
	static final String CRISTMAS_PATH 					= "christmas";
	public static final Uri CRISTMAS_CONTENT_URI 		= Uri.parse("content://" + AUTHORITY + "/" + CRISTMAS_PATH);
	static final String CRISTMAS_CONTENT_TYPE 			= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + CRISTMAS_PATH;
	static final String CRISTMAS_CONTENT_ITEM_TYPE 		= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + CRISTMAS_PATH;

	/**
	 * The path value is "old_new_year", without the "_day" that appears in the constant names.
	 */
	static final String OLD_NEW_YEAR_DAY_PATH 					= "old_new_year";
	public static final Uri OLD_NEW_YEAR_DAY_CONTENT_URI 		= Uri.parse("content://" + AUTHORITY + "/" + OLD_NEW_YEAR_DAY_PATH);
	static final String OLD_NEW_YEAR_DAY_CONTENT_TYPE 			= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + OLD_NEW_YEAR_DAY_PATH;
	static final String OLD_NEW_YEAR_DAY_CONTENT_ITEM_TYPE 		= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + OLD_NEW_YEAR_DAY_PATH;

	static final String STUDENT_DAY_PATH 					= "student_day";
	public static final Uri STUDENT_DAY_CONTENT_URI 		= Uri.parse("content://" + AUTHORITY + "/" + STUDENT_DAY_PATH);
	static final String STUDENT_DAY_CONTENT_TYPE 			= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + STUDENT_DAY_PATH;
	static final String STUDENT_DAY_CONTENT_ITEM_TYPE 		= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + STUDENT_DAY_PATH;

	static final String VALENTINES_DAY_PATH 					= "valentines_day";
	public static final Uri VALENTINES_DAY_CONTENT_URI 			= Uri.parse("content://" + AUTHORITY + "/" + VALENTINES_DAY_PATH);
	static final String VALENTINES_DAY_CONTENT_TYPE 			= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + VALENTINES_DAY_PATH;
	static final String VALENTINES_DAY_CONTENT_ITEM_TYPE 		= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + VALENTINES_DAY_PATH;

	/**
	 * Paths may contain digits, such as "february_23". UriMatcher compares the segment literally,
	 * so only the trailing "/#" segment is treated as a numeric id.
	 */
	static final String FEBRUARY_23_PATH 				= "february_23";
	public static final Uri FEBRUARY_23_CONTENT_URI 	= Uri.parse("content://" + AUTHORITY + "/" + FEBRUARY_23_PATH);
	static final String FEBRUARY_23_CONTENT_TYPE 		= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + FEBRUARY_23_PATH;
	static final String FEBRUARY_23_CONTENT_ITEM_TYPE 	= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + FEBRUARY_23_PATH;

	static final String MARCH_8_PATH 				= "march_8";
	public static final Uri MARCH_8_CONTENT_URI 	= Uri.parse("content://" + AUTHORITY + "/" + MARCH_8_PATH);
	static final String MARCH_8_CONTENT_TYPE 		= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + MARCH_8_PATH;
	static final String MARCH_8_CONTENT_ITEM_TYPE 	= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + MARCH_8_PATH;

	static final String SMILE_DAY_PATH 					= "smile_day";
	public static final Uri SMILE_DAY_CONTENT_URI 		= Uri.parse("content://" + AUTHORITY + "/" + SMILE_DAY_PATH);
	static final String SMILE_DAY_CONTENT_TYPE 			= "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + SMILE_DAY_PATH;
	static final String SMILE_DAY_CONTENT_ITEM_TYPE 	= "vnd.android.cursor.item/vnd." + AUTHORITY + "." + SMILE_DAY_PATH;

	// fields for category table;
	static final String CATEGORIES_ID = "_id";
	/**
	 * Shares the value "category" with CATEGORY_TABLE. CATEGORIES_ID just above is "_id", and
	 * query uses it as the row-id column for every table, not only the category table. Any table
	 * reached through an id URI therefore needs an _id column, or the query fails in SQLite.
	 */
	static final String CATEGORIES_NAME = "category";

	/**
	 * Table names passed straight to SQLiteDatabase.query. Each equals the matching path string,
	 * so the notification URI built in query from the table name lands on the collection URI of
	 * the same occasion.
	 */
	static final String CATEGORY_TABLE = "category";
	static final String BIRTHDAY_TABLE = "birthday";
	static final String VICTORY_DAY_TABLE = "victory_day";
	static final String DRIVER_DAY_TABLE = "driver_day";
	static final String BUX_DAY_TABLE = "bux_day";
	static final String POLICE_DAY_TABLE = "police_day";
	static final String UNIVERSAL_TABLE = "universal";
	static final String MAT_TABLE = "mat";
	static final String TEACHERS_DAY_TABLE = "teachers_day";
	static final String EASTER_TABLE = "easter";
	static final String KRESHENIE_TABLE = "kreshenie";
	static final String WORK_DAY_TABLE = "work_day";
	static final String NEW_YEAR_TABLE = "new_year";
	static final String WEDDING_TABLE = "wedding";
	static final String FIRE_DAY_TABLE = "fire_day";
	static final String ANNUNCIATION_TABLE = "annunciation";
	static final String DAY_OF_KNOWLEDGE_TABLE = "day_of_knowledge";
	static final String CRISTMAS_TABLE = "christmas";
	static final String OLD_NEW_YEAR_DAY_TABLE = "old_new_year";
	static final String STUDENT_DAY_TABLE = "student_day";
	static final String VALENTINES_DAY_TABLE = "valentines_day";
	static final String FEBRUARY_23_TABLE = "february_23";
	static final String MARCH_8_TABLE = "march_8";
	static final String SMILE_DAY_TABLE = "smile_day";

	// fields for some tables;
	static final String SMS_TEXT = "sms_text";
	/**
	 * Column-name constants, along with SMS_TEXT above. Callers can place them in the projection
	 * or selection that query passes to SQLite unchanged.
	 */
	static final String CATEGORY_TEXT = "category_text";
	static final String CATEGORY_NAME = "category_name";

	/**
	 * Match codes come in pairs for each occasion: an odd code for the whole table and the next
	 * even code for one row. Every code must be distinct because both switches dispatch on it.
	 * Adding an occasion means adding a new pair, two addURI calls, a case pair in query and a
	 * case pair in getType.
	 */
	static final int URI_BIRTHDAY = 1;
	static final int URI_BIRTHDAY_ID = 2;

	static final int URI_VICTORY_DAY = 3;
	static final int URI_VICTORY_DAY_ID = 4;

	static final int URI_DRIVER_DAY = 5;
	static final int URI_DRIVER_DAY_ID = 6;

	static final int URI_BUX_DAY = 7;
	static final int URI_BUX_DAY_ID = 8;

	static final int URI_POLICE_DAY = 9;
	static final int URI_POLICE_DAY_ID = 10;

	static final int URI_UNIVERSAL = 11;
	static final int URI_UNIVERSAL_ID = 12;

	static final int URI_MAT = 13;
	static final int URI_MAT_ID = 14;

	static final int URI_TEACHERS_DAY = 15;
	static final int URI_TEACHERS_DAY_ID = 16;

	static final int URI_EASTER = 17;
	static final int URI_EASTER_ID = 18;

	static final int URI_KRESHENIE = 19;
	static final int URI_KRESHENIE_ID = 20;

	static final int URI_WORK_DAY = 21;
	static final int URI_WORK_DAY_ID = 22;

	static final int URI_NEW_YEAR = 23;
	static final int URI_NEW_YEAR_ID = 24;

	static final int URI_WEDDING = 25;
	static final int URI_WEDDING_ID = 26;

	static final int URI_FIRE_DAY = 27;
	static final int URI_FIRE_DAY_ID = 28;

	static final int URI_ANNUNCIATION = 29;
	static final int URI_ANNUNCIATION_ID = 30;

	static final int URI_DAY_OF_KNOWLEDGE = 31;
	static final int URI_DAY_OF_KNOWLEDGE_ID = 32;

	static final int URI_CRISTMAS = 33;
	static final int URI_CRISTMAS_ID = 34;

	static final int URI_OLD_NEW_YEAR_DAY = 35;
	static final int URI_OLD_NEW_YEAR_DAY_ID = 36;

	static final int URI_STUDENT_DAY = 37;
	static final int URI_STUDENT_DAY_ID = 38;

	static final int URI_VALENTINES_DAY = 39;
	static final int URI_VALENTINES_DAY_ID = 40;

	static final int URI_FEBRUARY_23 = 41;
	static final int URI_FEBRUARY_23_ID = 42;

	static final int URI_MARCH_8 = 43;
	static final int URI_MARCH_8_ID = 44;

	static final int URI_SMILE_DAY = 45;
	static final int URI_SMILE_DAY_ID = 46;

	/**
	 * The category codes come last numerically even though the static block registers them first.
	 * Registration order does not affect matching here because every path is distinct.
	 */
	static final int URI_CATEGORY = 47;
	static final int URI_CATEGORY_ID = 48;

	/**
	 * Built once when the class loads and shared by all calls. match returns UriMatcher.NO_MATCH,
	 * which is -1, for anything unregistered. query turns that into an IllegalArgumentException,
	 * while getType returns null.
	 */
	private static final UriMatcher uriMatcher;
	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(AUTHORITY, CATEGORY_PATH, URI_CATEGORY);
		// The "#" wildcard matches only a segment of digits. As a result, for every even code the
		// last path segment is numeric, and query can append it to the selection as a number
		// literal. A URI like category/abc gets NO_MATCH.
		uriMatcher.addURI(AUTHORITY, CATEGORY_PATH + "/#", URI_CATEGORY_ID);
		uriMatcher.addURI(AUTHORITY, BIRTHDAY_PATH, URI_BIRTHDAY);
		uriMatcher.addURI(AUTHORITY, BIRTHDAY_PATH + "/#", URI_BIRTHDAY_ID);
		uriMatcher.addURI(AUTHORITY, VICTORY_DAY_PATH, URI_VICTORY_DAY);
		uriMatcher.addURI(AUTHORITY, VICTORY_DAY_PATH + "/#",
				URI_VICTORY_DAY_ID);
		uriMatcher.addURI(AUTHORITY, DRIVER_DAY_PATH, URI_DRIVER_DAY);
		uriMatcher.addURI(AUTHORITY, DRIVER_DAY_PATH + "/#", URI_DRIVER_DAY_ID);
		uriMatcher.addURI(AUTHORITY, BUX_DAY_PATH, URI_BUX_DAY);
		uriMatcher.addURI(AUTHORITY, BUX_DAY_PATH + "/#", URI_BUX_DAY_ID);
		uriMatcher.addURI(AUTHORITY, POLICE_DAY_PATH, URI_POLICE_DAY);
		uriMatcher.addURI(AUTHORITY, POLICE_DAY_PATH + "/#", URI_POLICE_DAY_ID);
		uriMatcher.addURI(AUTHORITY, UNIVERSAL_PATH, URI_UNIVERSAL);
		uriMatcher.addURI(AUTHORITY, UNIVERSAL_PATH + "/#", URI_UNIVERSAL_ID);
		uriMatcher.addURI(AUTHORITY, MAT_PATH, URI_MAT);
		uriMatcher.addURI(AUTHORITY, MAT_PATH + "/#", URI_MAT_ID);
		uriMatcher.addURI(AUTHORITY, TEACHERS_DAY_PATH, URI_TEACHERS_DAY);
		uriMatcher.addURI(AUTHORITY, TEACHERS_DAY_PATH + "/#",
				URI_TEACHERS_DAY_ID);
		uriMatcher.addURI(AUTHORITY, EASTER_PATH, URI_EASTER);
		uriMatcher.addURI(AUTHORITY, EASTER_PATH + "/#", URI_EASTER_ID);
		uriMatcher.addURI(AUTHORITY, KRESHENIE_PATH, URI_KRESHENIE);
		uriMatcher.addURI(AUTHORITY, KRESHENIE_PATH + "/#", URI_KRESHENIE_ID);
		uriMatcher.addURI(AUTHORITY, WORK_DAY_PATH, URI_WORK_DAY);
		uriMatcher.addURI(AUTHORITY, WORK_DAY_PATH + "/#", URI_WORK_DAY_ID);
		uriMatcher.addURI(AUTHORITY, NEW_YEAR_PATH, URI_NEW_YEAR);
		uriMatcher.addURI(AUTHORITY, NEW_YEAR_PATH + "/#", URI_NEW_YEAR_ID);
		uriMatcher.addURI(AUTHORITY, WEDDING_PATH, URI_WEDDING);
		uriMatcher.addURI(AUTHORITY, WEDDING_PATH + "/#", URI_WEDDING_ID);
		uriMatcher.addURI(AUTHORITY, FIRE_DAY_PATH, URI_FIRE_DAY);
		uriMatcher.addURI(AUTHORITY, FIRE_DAY_PATH + "/#", URI_FIRE_DAY_ID);
		uriMatcher.addURI(AUTHORITY, ANNUNCIATION_PATH, URI_ANNUNCIATION);
		uriMatcher.addURI(AUTHORITY, ANNUNCIATION_PATH + "/#",
				URI_ANNUNCIATION_ID);
		uriMatcher.addURI(AUTHORITY, DAY_OF_KNOWLEDGE_PATH,
				URI_DAY_OF_KNOWLEDGE);
		uriMatcher.addURI(AUTHORITY, DAY_OF_KNOWLEDGE_PATH + "/#",
				URI_DAY_OF_KNOWLEDGE_ID);
		uriMatcher.addURI(AUTHORITY, CRISTMAS_PATH, URI_CRISTMAS);
		uriMatcher.addURI(AUTHORITY, CRISTMAS_PATH + "/#", URI_CRISTMAS_ID);
		// Registered in the same two forms as every other occasion: the bare path for the table
		// and path plus "/#" for one row.
		uriMatcher
				.addURI(AUTHORITY, OLD_NEW_YEAR_DAY_PATH, URI_OLD_NEW_YEAR_DAY);
		uriMatcher.addURI(AUTHORITY, OLD_NEW_YEAR_DAY_PATH + "/#",
				URI_OLD_NEW_YEAR_DAY_ID);
		uriMatcher.addURI(AUTHORITY, STUDENT_DAY_PATH, URI_STUDENT_DAY);
		uriMatcher.addURI(AUTHORITY, STUDENT_DAY_PATH + "/#",
				URI_STUDENT_DAY_ID);
		uriMatcher.addURI(AUTHORITY, VALENTINES_DAY_PATH, URI_VALENTINES_DAY);
		uriMatcher.addURI(AUTHORITY, VALENTINES_DAY_PATH + "/#",
				URI_VALENTINES_DAY_ID);
		uriMatcher.addURI(AUTHORITY, FEBRUARY_23_PATH, URI_FEBRUARY_23);
		uriMatcher.addURI(AUTHORITY, FEBRUARY_23_PATH + "/#",
				URI_FEBRUARY_23_ID);
		uriMatcher.addURI(AUTHORITY, MARCH_8_PATH, URI_MARCH_8);
		uriMatcher.addURI(AUTHORITY, MARCH_8_PATH + "/#", URI_MARCH_8_ID);
		uriMatcher.addURI(AUTHORITY, SMILE_DAY_PATH, URI_SMILE_DAY);
		uriMatcher.addURI(AUTHORITY, SMILE_DAY_PATH + "/#", URI_SMILE_DAY_ID);
	}

	/* SQLite data */
	SQLiteDatabase db;
	/**
	 * Created once in onCreate. query asks it for a readable database on every call and stores the
	 * result in db above, so db only ever holds the handle from the most recent query.
	 */
	ExternalDbOpenHelper dbHelper;

	/**
	 * The platform instantiates providers through this no-argument constructor. Setup is left to
	 * onCreate because getContext only returns the attached context after construction.
	 */
	public CongratulationsSmsProvider() {
		super();
	}

	@Override
		public boolean onCreate() {
			// Logged once per provider instance, when the platform starts the provider.
			Log.d(LOG_TAG, "onCreate");
			// getContext is valid at this point. The helper must exist before any query, because
			// query dereferences dbHelper without a null check.
			dbHelper = new ExternalDbOpenHelper(getContext());
			// Runs the helper's own database preparation during provider startup, so any cost it
			// has is paid here rather than on the first query.
			dbHelper.initializeDataBase();
			// Returning true reports a successful start. The method never returns false, so a
			// failure inside the helper surfaces only as an exception.
			return true;
		}

	/**
	 * Resolves the URI to one table, optionally narrows it to a single row by _id, and runs the
	 * query on a readable database. The fifth parameter, gropBy, is passed into the groupBy
	 * position of SQLiteDatabase.query, and having and orderBy are always null.
	 */
	@Override
		public Cursor query(Uri uri, String[] projection, String selection,
				String[] selectionArgs, String gropBy) {
			Log.d(LOG_TAG, "query, " + uri.toString());
			// Starts as null, but every matched case assigns a table and the default case throws.
			// db.query therefore never receives a null table name.
			String table = null;
			// Computed for every URI but read only by the even id cases. For a collection URI it
			// is simply the path, for example "birthday", and it is ignored.
			String id = uri.getLastPathSegment();

			// Each occasion has two cases. The odd code only picks the table; the even code picks
			// the same table and also adds an _id condition.
			switch (uriMatcher.match(uri)) {
			case URI_BIRTHDAY:
				table = BIRTHDAY_TABLE;
				break;
			case URI_BIRTHDAY_ID:
				table = BIRTHDAY_TABLE;
				// TextUtils.isEmpty is true for both null and "". The id condition therefore
				// stands alone instead of producing a leading " AND ".
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					// With the caller's selection "sms_text LIKE ?" and id 7, this gives "sms_text
					// LIKE ? AND _id = 7". selectionArgs is left as given, because the id is
					// written as a literal rather than a placeholder.
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_VICTORY_DAY:
				table = VICTORY_DAY_TABLE;
				break;
			case URI_VICTORY_DAY_ID:
				table = VICTORY_DAY_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_DRIVER_DAY:
				table = DRIVER_DAY_TABLE;
				break;
			case URI_DRIVER_DAY_ID:
				table = DRIVER_DAY_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_BUX_DAY:
				table = BUX_DAY_TABLE;
				break;
			case URI_BUX_DAY_ID:
				table = BUX_DAY_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_POLICE_DAY:
				table = POLICE_DAY_TABLE;
				break;
			case URI_POLICE_DAY_ID:
				table = POLICE_DAY_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_UNIVERSAL:
				table = UNIVERSAL_TABLE;
				break;
			case URI_UNIVERSAL_ID:
				table = UNIVERSAL_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_MAT:
				table = MAT_TABLE;
				break;
			case URI_MAT_ID:
				table = MAT_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_TEACHERS_DAY:
				table = TEACHERS_DAY_TABLE;
				break;
			case URI_TEACHERS_DAY_ID:
				table = TEACHERS_DAY_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_EASTER:
				table = EASTER_TABLE;
				break;
			case URI_EASTER_ID:
				table = EASTER_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_KRESHENIE:
				table = KRESHENIE_TABLE;
				break;
			case URI_KRESHENIE_ID:
				table = KRESHENIE_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_WORK_DAY:
				table = WORK_DAY_TABLE;
				break;
			case URI_WORK_DAY_ID:
				table = WORK_DAY_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_NEW_YEAR:
				table = NEW_YEAR_TABLE;
				break;
			case URI_NEW_YEAR_ID:
				table = NEW_YEAR_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_WEDDING:
				table = WEDDING_TABLE;
				break;
			case URI_WEDDING_ID:
				table = WEDDING_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_FIRE_DAY:
				table = FIRE_DAY_TABLE;
				break;
			case URI_FIRE_DAY_ID:
				table = FIRE_DAY_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_ANNUNCIATION:
				table = ANNUNCIATION_TABLE;
				break;
			case URI_ANNUNCIATION_ID:
				table = ANNUNCIATION_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_DAY_OF_KNOWLEDGE:
				table = DAY_OF_KNOWLEDGE_TABLE;
				break;
			case URI_DAY_OF_KNOWLEDGE_ID:
				table = DAY_OF_KNOWLEDGE_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_CRISTMAS:
				table = CRISTMAS_TABLE;
				break;
			case URI_CRISTMAS_ID:
				table = CRISTMAS_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_OLD_NEW_YEAR_DAY:
				table = OLD_NEW_YEAR_DAY_TABLE;
				break;
			case URI_OLD_NEW_YEAR_DAY_ID:
				table = OLD_NEW_YEAR_DAY_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_STUDENT_DAY:
				table = STUDENT_DAY_TABLE;
				break;
			case URI_STUDENT_DAY_ID:
				table = STUDENT_DAY_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_VALENTINES_DAY:
				table = VALENTINES_DAY_TABLE;
				break;
			case URI_VALENTINES_DAY_ID:
				table = VALENTINES_DAY_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_FEBRUARY_23:
				table = FEBRUARY_23_TABLE;
				break;
			case URI_FEBRUARY_23_ID:
				table = FEBRUARY_23_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_MARCH_8:
				table = MARCH_8_TABLE;
				break;
			case URI_MARCH_8_ID:
				table = MARCH_8_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			case URI_SMILE_DAY:
				table = SMILE_DAY_TABLE;
				break;
			case URI_SMILE_DAY_ID:
				table = SMILE_DAY_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;
			// The category table is handled exactly like the occasion tables, including the _id
			// filter for category/# URIs.
			case URI_CATEGORY:
				table = CATEGORY_TABLE;
				break;
			case URI_CATEGORY_ID:
				table = CATEGORY_TABLE;
				if (TextUtils.isEmpty(selection)) {
					selection = CATEGORIES_ID + " = " + id;
				} else {
					selection = selection + " AND " + CATEGORIES_ID + " = " + id;
				}
				break;	
			default:
				// Reached for any URI the matcher does not know, including other authorities and
				// non-numeric id segments. The exception propagates to the caller through the
				// ContentResolver.
				throw new IllegalArgumentException("Wrong URI: " + uri);
			}
			// Overwrites the shared db field on each call. The cursor returned below stays tied to
			// this handle.
			db = dbHelper.getReadableDatabase();
			// Arguments in SQLiteDatabase.query order: table, columns, selection, selectionArgs,
			// groupBy, having, orderBy. A null projection returns all columns.
			Cursor cursor = db.query(table, projection, selection, selectionArgs, gropBy, null, null);
			cursor.setNotificationUri(getContext().getContentResolver(),
					Uri.parse("content://" + uri.getAuthority() + "/" + table));
			// Ownership of the cursor passes to the caller, who must close it.
			return cursor;

		}

	@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

	@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {

			return 0;
		}

	@Override
		public int update(Uri uri, ContentValues values, String selection,
				String[] selectionArgs) {

			return 0;
		}

	/**
	 * Uses the same match codes as query. An odd code gives the occasion's vnd.android.cursor.dir
	 * type and an even code gives its vnd.android.cursor.item type. For example, wedding/2 yields
	 * vnd.android.cursor.item/vnd.com.torleza.pozdradlenie.Congratulations.wedding.
	 */
	@Override
		public String getType(Uri uri) {
			// Logged before matching, so unrecognized URIs are also recorded.
			Log.d(LOG_TAG, "getType, " + uri.toString());
			switch (uriMatcher.match(uri)) {
			case URI_BIRTHDAY:
				return BIRTHDAY_CONTENT_TYPE;
			case URI_BIRTHDAY_ID:
				return BIRTHDAY_CONTENT_ITEM_TYPE;
			case URI_VICTORY_DAY:
				return VICTORY_DAY_CONTENT_TYPE;
			case URI_VICTORY_DAY_ID:
				return VICTORY_DAY_CONTENT_ITEM_TYPE;
			case URI_DRIVER_DAY:
				return DRIVER_DAY_CONTENT_TYPE;
			case URI_DRIVER_DAY_ID:
				return DRIVER_DAY_CONTENT_ITEM_TYPE;
			case URI_BUX_DAY:
				return BUX_DAY_CONTENT_TYPE;
			case URI_BUX_DAY_ID:
				return BUX_DAY_CONTENT_ITEM_TYPE;
			case URI_POLICE_DAY:
				return POLICE_DAY_CONTENT_TYPE;
			case URI_POLICE_DAY_ID:
				return POLICE_DAY_CONTENT_ITEM_TYPE;
			case URI_UNIVERSAL:
				return UNIVERSAL_CONTENT_TYPE;
			case URI_UNIVERSAL_ID:
				return UNIVERSAL_CONTENT_ITEM_TYPE;

			case URI_MAT:
				return MAT_CONTENT_TYPE;
			case URI_MAT_ID:
				return MAT_CONTENT_ITEM_TYPE;
			case URI_TEACHERS_DAY:
				return TEACHERS_DAY_CONTENT_TYPE;
			case URI_TEACHERS_DAY_ID:
				return TEACHERS_DAY_CONTENT_ITEM_TYPE;
			case URI_EASTER:
				return EASTER_CONTENT_TYPE;
			case URI_EASTER_ID:
				return EASTER_CONTENT_ITEM_TYPE;
			case URI_KRESHENIE:
				return KRESHENIE_CONTENT_TYPE;
			case URI_KRESHENIE_ID:
				return KRESHENIE_CONTENT_ITEM_TYPE;
			case URI_WORK_DAY:
				return WORK_DAY_CONTENT_TYPE;
			case URI_WORK_DAY_ID:
				return WORK_DAY_CONTENT_ITEM_TYPE;
			case URI_NEW_YEAR:
				return NEW_YEAR_CONTENT_TYPE;
			case URI_NEW_YEAR_ID:
				return NEW_YEAR_CONTENT_ITEM_TYPE;
			case URI_WEDDING:
				return WEDDING_CONTENT_TYPE;
			case URI_WEDDING_ID:
				return WEDDING_CONTENT_ITEM_TYPE;
			case URI_FIRE_DAY:
				return FIRE_DAY_CONTENT_TYPE;
			case URI_FIRE_DAY_ID:
				return FIRE_DAY_CONTENT_ITEM_TYPE;
			case URI_ANNUNCIATION:
				return ANNUNCIATION_CONTENT_TYPE;
			case URI_ANNUNCIATION_ID:
				return ANNUNCIATION_CONTENT_ITEM_TYPE;
			case URI_DAY_OF_KNOWLEDGE:
				return DAY_OF_KNOWLEDGE_CONTENT_TYPE;
			case URI_DAY_OF_KNOWLEDGE_ID:
				return DAY_OF_KNOWLEDGE_CONTENT_ITEM_TYPE;
			case URI_CRISTMAS:
				return CRISTMAS_CONTENT_TYPE;
			case URI_CRISTMAS_ID:
				return CRISTMAS_CONTENT_ITEM_TYPE;
			case URI_OLD_NEW_YEAR_DAY:
				return OLD_NEW_YEAR_DAY_CONTENT_TYPE;
			case URI_OLD_NEW_YEAR_DAY_ID:
				return OLD_NEW_YEAR_DAY_CONTENT_ITEM_TYPE;
			case URI_STUDENT_DAY:
				return STUDENT_DAY_CONTENT_TYPE;
			case URI_STUDENT_DAY_ID:
				return STUDENT_DAY_CONTENT_ITEM_TYPE;
			case URI_VALENTINES_DAY:
				return VALENTINES_DAY_CONTENT_TYPE;
			case URI_VALENTINES_DAY_ID:
				return VALENTINES_DAY_CONTENT_ITEM_TYPE;
			case URI_FEBRUARY_23:
				return FEBRUARY_23_CONTENT_TYPE;
			case URI_FEBRUARY_23_ID:
				return FEBRUARY_23_CONTENT_ITEM_TYPE;
			case URI_MARCH_8:
				return MARCH_8_CONTENT_TYPE;
			case URI_MARCH_8_ID:
				return MARCH_8_CONTENT_ITEM_TYPE;
			case URI_SMILE_DAY:
				return SMILE_DAY_CONTENT_TYPE;
			case URI_SMILE_DAY_ID:
				return SMILE_DAY_CONTENT_ITEM_TYPE;
			// The category table is handled last here but follows the same dir/item pattern as the
			// occasions.
			case URI_CATEGORY:
				return CATEGORY_CONTENT_TYPE;
			case URI_CATEGORY_ID:
				return CATEGORY_CONTENT_ITEM_TYPE;
			}
			// Unmatched URIs fall through to null rather than an exception, unlike query, which
			// throws for the same input.
			return null;
		}

}
