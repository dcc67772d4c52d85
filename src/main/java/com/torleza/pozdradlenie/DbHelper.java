/*
 * Creates the local database behind FavoriteSmsCongratulationsProvider, with two tables of the
 * same shape: an integer _id key and a sms_text column, named by the provider's constants.
 */
package com.torleza.pozdradlenie;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DbHelper extends SQLiteOpenHelper {

	//название и версия БД
	final static int DB_VER = 1;
	final static String DB_NAME = "favorite_and_my.db";
	
	final String TABLE_NAME1 = "favorite";
	final String TABLE_NAME2 = "my_sms";
	
	/**
	 * Builds "CREATE TABLE favorite( _id INTEGER PRIMARY KEY , sms_text TEXT)"; INTEGER PRIMARY
	 * KEY makes _id the rowid, so inserts without it get an id automatically.
	 */
	final String CREATE_TABLE1 = "CREATE TABLE " + TABLE_NAME1 + "( "
			+ FavoriteSmsCongratulationsProvider.FAVORITE_ID + " INTEGER PRIMARY KEY , "
			+ FavoriteSmsCongratulationsProvider.FAVORITE_NAME + " TEXT"
			+ ")";
	
	final String CREATE_TABLE2 = "CREATE TABLE " + TABLE_NAME2 + "( "
			+ FavoriteSmsCongratulationsProvider.MY_ID + " INTEGER PRIMARY KEY , "
			+ FavoriteSmsCongratulationsProvider.MY_NAME + " TEXT"
			+ ")";
	
	public static String DATA;
	//контекст
	Context mContext;	

	public DbHelper(Context context) {
		
		super(context, DB_NAME, null, DB_VER);
		Log.d("DbHelper", "constructor called");
	    mContext = context;
	  
	    
	}
		
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file does not exist yet, and creates both tables at once.
		Log.d("DbHelper", "onCreate() called");	
        
		db.execSQL(CREATE_TABLE1);
		db.execSQL(CREATE_TABLE2);
       
	}
	
	/**
	 * With DB_VER at 1 this is not called; raising the version would reach it and leave both
	 * tables unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}	

	
}
