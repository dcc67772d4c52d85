package com.torleza.pozdradlenie;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Opens happy_sms. Its file is replaced from assets/happy_sms.zip whenever SQLiteOpenHelper
 * reports a create or an upgrade.
 */
public class ExternalDbOpenHelper extends SQLiteOpenHelper{
	
	
	// путь к базе
    private String DB_PATH;
	
    public static String DB_NAME = "happy_sms";
    /**
     * Raising this triggers onUpgrade, and the next initializeDataBase then overwrites the local
     * file with the asset copy.
     */
    public static int DB_VERSION = 23;
    
    public Boolean CerateDB = false;

	public SQLiteDatabase database;
	public final Context mContext;
	
	public ExternalDbOpenHelper(Context context) {
		super(context, DB_NAME,null,DB_VERSION);
		this.mContext = context;
		// The folder of the file SQLiteOpenHelper opens, for example "/data/data/a.b/databases/".
		DB_PATH = mContext.getDatabasePath(DB_NAME).getParent() + "/";
	}
	public SQLiteDatabase getDb(){
		return database;
	}

	/**
	 * Every entry in the zip is written one after another into the same file, so the archive must
	 * hold exactly the one database file.
	 */
	private void copyDataBase() throws IOException {
		//закрываем базу перед перезаписью её файла
		close();
        ZipInputStream zis = null;
        //открываем архив БД из assets
        InputStream  myInput = mContext.getAssets().open(DB_NAME+".zip");
        //строки пути к локальной БД 
        String outFileName = DB_PATH + DB_NAME;
        
        //поток
        OutputStream localDbStream = new FileOutputStream(outFileName);
        
        //собственно распаковка
        zis = new ZipInputStream(new BufferedInputStream(myInput));
	        try{
	        //цикливание на все файлы в архиве
	        ZipEntry ze;
	        while((ze = zis.getNextEntry()) != null){
	            
	        	int size;
	        	//в данном случае в архиве во всех файлах считается,
	            //что нет вложенных папок, то есть можно сразу писать в файл       	
	            byte[] buffer = new byte[1024];
	            
	            //читаем из потока, пока не кончится текущий файл архива
	        	while ((size = zis.read(buffer)) != -1) 
	        	{
	        		//пишем в поток прочитанный чанк
	                localDbStream.write(buffer, 0, size);
	            }
	            
	            
	        }
	    }
	    finally
	    {
	       //когда инстанс zis больше не нужен
	       zis.close(); 
	       // закрываем поток вывода
	       localDbStream.close();
	       // Close the streams
	        myInput.close();
	    }
			// Reopening checks the copied file's version against DB_VERSION, which can call
			// onCreate or onUpgrade again.
			getWritableDatabase().close();
	}

	//open database
	public void initializeDataBase() throws SQLException {
        // This must come first. Only onCreate and onUpgrade, run from this call, set CerateDB.
        getWritableDatabase();
        // копирование базы из папки assets вместо локальной БД
    	// Этот вызов создает пустую базу, позже она будет перезатерта файлом базы

      if(CerateDB ){
        try {
                      
            copyDataBase();

	      	Log.d("ExternalDbOpenHelper", " --- copying database --- ");

            } catch (IOException e) {

                Log.e(getClass().toString(), "Copying error");
                // A copy failure becomes an Error, which is not caught as an Exception.
                throw new Error("Error copying database!");

            }
		} 
		database = getWritableDatabase();
	}

    @Override
    public synchronized void close() {

            if(database != null)
                    database.close();

            super.close();

    }


	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d("ExternalDbOpenHelper", " --- onCreate database --- ");
		// The new database is left empty here. copyDataBase fills it after getWritableDatabase
		// returns.
		CerateDB = true;
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      	Log.d("ExternalDbOpenHelper", " --- onUpgrade database --- ");
      	CerateDB = true;

	}
	
	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		Log.d("ExternalDbOpenHelper", " --- onOpen database --- ");

	}
	
}
