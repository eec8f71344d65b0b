/*
 * Wraps the app's SQLite file data.db. A private SQLiteOpenHelper opens it, createDataBase seeds
 * it from an asset of the same name when the file is missing, and the public methods run inserts,
 * updates, deletes and raw SQL on the shared db field. db is set only by open() and
 * createDataBase, so open() must come before any query method. Inserts pass through
 * checkIsThereAnyNullVallues, which stores every value as text. getSpinnerData,
 * getSingleColumnData and a failing getTableDataCursor close the database afterwards, so the
 * caller needs open() again before the next call.
 */
package Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DBAdapter {

	private static final String TAG = "DBAdapter";
	public static final String DATABASE_NAME = "data.db";
	/**
	 * A device file with a lower version gets onUpgrade's table rebuilds the next time it is
	 * opened.
	 */
	private static final int DATABASE_VERSION = 4;

	private DatabaseHelper DBHelper;
	private SQLiteDatabase db;
	private final Context context;

	/**
	 * The helper's own database file: createDataBase checks whether it exists and copies the asset
	 * there.
	 */
	private final String DB_PATH;

	public DBAdapter(Context ctx) 
	{
		this.context = ctx;
		DB_PATH = ctx.getDatabasePath(DATABASE_NAME).getPath();
		DBHelper = new DatabaseHelper(context);
	}

	public SQLiteDatabase getdata_adapter() {
		return db;
	}

	public void createNewTable() {
		Log.w("DBAdapter", "::::::Inside Create New Table::::::");
	}

	/**
	 * getWritableDatabase creates the file when it is absent, or runs onUpgrade when the stored
	 * version is below DATABASE_VERSION.
	 */
	public DBAdapter open() throws SQLException {
		db = DBHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		DBHelper.close();
	}

	/**
	 * Returns the new row id, or -1 when SQLite rejects the row, for example a duplicate Barcode
	 * in BRANDMASTERDATA.
	 */
	public synchronized long insertTableData(String tableName,ContentValues initialValues) {
		ContentValues newContentValues = checkIsThereAnyNullVallues(initialValues);
		return db.insert(tableName, null, newContentValues);
	}

	public void AlterTable(String sql) {
		db.execSQL(sql);
	}

	/**
	 * Values must be written into whereClause itself, since no arguments are bound. A null clause
	 * deletes every row. Returns true only when at least one row was removed.
	 */
	public synchronized boolean deleteTableData(String tableName, String whereClause) {
		return db.delete(tableName, whereClause, null) > 0;
	}

	public Cursor getAllTableData(String tableName, String[] colName) {
		return db.query(tableName, colName, null, null, null, null, null);
	}

	/**
	 * Runs a DISTINCT query and returns the cursor already moved to its first row, so callers read
	 * it directly. With no matches, moveToFirst fails and the cursor holds nothing to read.
	 */
	public Cursor getAllTableData(String tableName, String[] colName,String whereClause) throws SQLException {
		Cursor mCursor = db.query(true, tableName, colName, whereClause, null,null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	/**
	 * Unlike inserts, args are written as given, without the null-to-empty-string replacement.
	 */
	public synchronized boolean updateTableData(String table, ContentValues args,String whereClause) {
		return db.update(table, args, whereClause, null) > 0;
	}

	/**
	 * Index 0 is always the "--Select--" placeholder, so a query that returns two rows yields
	 * three entries.
	 */
	public ArrayList<String> getSpinnerData(String query) {
		ArrayList<String> list = new ArrayList<String>();
		list.add("--Select--");
		Cursor cursor = db.rawQuery(query, null);

		if (cursor.moveToFirst()) {
			do {
				list.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		db.close();
		cursor.close();
		return list;

	}

	/**
	 * Reads only the first column of each row, then closes the database.
	 */
	public List<String> getSingleColumnData(String query) {
		List<String> list = new ArrayList<String>();
		Cursor mCursor = db.rawQuery(query, null);
		if (mCursor.moveToFirst()) {
			do {
				list.add(mCursor.getString(0));
			} while (mCursor.moveToNext());
		}
		mCursor.close();
		db.close();
		return list;
	}

	public Cursor getTableDataCursor(String selectQuery) {
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(selectQuery, null);
			// getCount makes SQLite actually run the query, so SQL errors surface inside this try.
			// On failure the caller gets null or a closed cursor.
			cursor.getCount();
		} catch (Exception e) {
			e.printStackTrace();
			if (cursor != null) {
				cursor.close();
			}
			db.close();
		}
		return cursor;
	}

	/**
	 * Reads the first column of the first row as an int, as for "SELECT COUNT(*) FROM
	 * IOT_SCANNEDDATA". No rows or any error gives 0.
	 */
	public int getRowCount(String query) {
		Cursor cursor = db.rawQuery(query, null);
		int countVal = 0;
		try {
			cursor.moveToFirst();
			countVal = cursor.getInt(0);
		} catch (Exception e) {
		} finally {
			cursor.close();
		}
		return countVal;
	}

	/**
	 * Returns "0" for no rows or an error. A SQL NULL in the first column comes back as null.
	 */
	public String getSingleValue(String query) {
		Cursor mCursor = db.rawQuery(query, null);
		String value = "0";
		try {
			if (mCursor.moveToFirst()) {
				value = mCursor.getString(0);
			} else {
				return value;
			}
		} catch (Exception e) {
			return "0";
		} finally {
			mCursor.close();
		}
		return value;
	}

	public synchronized void execSQL(String sql) {
		db.execSQL(sql);
	}

	/**
	 * Copies the asset only when the file is missing, so an existing database is never
	 * overwritten. A failed copy becomes an Error instead of an IOException.
	 */
	public void createDataBase() throws IOException {
		if (!checkDataBase()) {
			// The helper creates its own database (and its folder) first and then closes it, before
			// the asset file is copied over it.
			db = DBHelper.getWritableDatabase();
			close();
			try {
				copyDataBase();
				Log.e(TAG, "createDatabase database created");
			} catch (IOException mIOException) {
				throw new Error("ErrorCopyingDataBase");
			}
		}
	}

	private boolean checkDataBase() {
		File dbFile = new File(DB_PATH);
		Log.v("dbFile", dbFile + "   " + dbFile.exists());
		return dbFile.exists();
	}

	private void copyDataBase() throws IOException {
		String outFileName = DB_PATH;
		try (InputStream mInput = context.getAssets().open(DATABASE_NAME);
			 OutputStream mOutput = new FileOutputStream(outFileName)) {
			byte[] mBuffer = new byte[1024];
			int mLength;
			// read returns -1 at end of stream, which stops the loop. Each pass writes only the
			// mLength bytes actually read.
			while ((mLength = mInput.read(mBuffer)) > 0) {
				mOutput.write(mBuffer, 0, mLength);
			}
			mOutput.flush();
		}
	}

	/**
	 * Copies AHPSM.db from the app's databases folder to an AHPSM folder on external storage. A
	 * missing source file or a write failure is only printed.
	 */
	public void exportDB() {

		String DATABASE_NAME = "AHPSM.db";
		String DATABASE_PATH;

		if (Build.VERSION.SDK_INT >= 17) {
		    DATABASE_PATH = context.getApplicationInfo().dataDir + "/databases/";
		} else {
		    DATABASE_PATH = "/data/data/" + context.getPackageName() + "/databases/";
		}
		String DB_PATH = DATABASE_PATH + DATABASE_NAME;
		String destination=Environment.getExternalStorageDirectory()+"/AHPSM/"+DATABASE_NAME;

		File data = new File(DB_PATH);
		createDirIfNotExists(Environment.getExternalStorageDirectory()+"/AHPSM/");

		File sd = new File(destination);


		try (FileChannel src = new FileInputStream(data).getChannel();
			 FileChannel dst = new FileOutputStream(sd).getChannel()) {
			dst.transferFrom(src, 0, src.size());


		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Returns true when the folder already exists or was created, and false only when mkdirs
	 * fails.
	 */
	public static boolean createDirIfNotExists(String path) {
		boolean ret = true;

		File file = new File(path);
		if (!file.exists()) {
			if (!file.mkdirs()) {
				ret = false;
			}
		}
		return ret;
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			Log.d(TAG, "DATABASE Successfully Created");
		}

		/**
		 * Only logs. No tables are created here, so a newly created file starts empty unless the
		 * asset is copied over it.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				Log.d(TAG, "Table Successfully Created");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Each branch rebuilds the table of a version that the database had not reached yet, so
			// going from 1 to 4 rebuilds PHYSICAL_VERIFICATION and BRANDMASTERDATA.
			Log.w(TAG, oldVersion + " to " + newVersion
					+ ", which will destroy all old data");

			if(oldVersion<2) {
				db.execSQL("DROP TABLE IF EXISTS " + "PHYSICAL_VERIFICATION");
				db.execSQL(CreateTablesData.PHYSICAL_VERIFICATION);
			}
			if(oldVersion<3) {
				db.execSQL("DROP TABLE IF EXISTS " + "PHYSICAL_VERIFICATION");
				db.execSQL(CreateTablesData.PHYSICAL_VERIFICATION);
			}
			if(oldVersion<4) {
				db.execSQL("DROP TABLE IF EXISTS " + "BRANDMASTERDATA");
				db.execSQL(CreateTablesData.BRANDMASTERDATA);
			}
			// onCreate creates nothing here, so this call adds no tables.
			onCreate(db);
		}

		private boolean existsColumnInTable(SQLiteDatabase inDatabase, String inTable, String columnToCheck) {
			Cursor mCursor = null;
			try {
				// getColumnIndex() gives us the index (0 to ...) of the column - otherwise we get a -1
				if (mCursor.getColumnIndex(columnToCheck) != -1)
					return true;
				else
					return false;
			} catch (Exception Exp) {
				Log.d("existsColumnInTable","When checking whether a column exists in the table, an error occurred: "+ Exp.getMessage());
				return false;
			}
		}
	}

	/**
	 * String.valueOf turns a null entry into the text "null", which is then replaced by "", as is
	 * any value spelled "null" in any case. Every other value is stored as its text, so an Integer
	 * 5 is inserted as "5".
	 */
	private ContentValues checkIsThereAnyNullVallues(ContentValues initialValues) 
	{
		ContentValues newInitialValues = new ContentValues();
		for (Map.Entry<String, Object> element : initialValues.valueSet()) {
			String key = element.getKey().toString();
			String value = String.valueOf(element.getValue());
			if (value == null || value.equalsIgnoreCase("null")) {
				value = "";
			}
			newInitialValues.put(key, value);
		}
		return newInitialValues;
	}
}
