package com.tellerel.services.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores the house ads fetched from the ads server and the image files the unpacked archive
 * holds.
 */
public class AdsStore extends SQLiteOpenHelper {

	public AdsStore(Context context) {
		super(context, "house_ads.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// shown gets strings from addAd, but the INTEGER column stores numeric text as a number,
		// so ORDER BY shown and shown + 1 work numerically.
		db.execSQL("CREATE TABLE ads (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, type TEXT, "
				+ "shown INTEGER, description TEXT, package TEXT, vurl TEXT, murl TEXT)");
		// The primary key with INSERT OR IGNORE keeps each file once; recording it again changes
		// nothing.
		db.execSQL("CREATE TABLE cached (file TEXT PRIMARY KEY)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void addAd(String name, String type, String shown, String description,
			String packageName, String vUrl, String mUrl) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("type", type);
		values.put("shown", shown);
		values.put("description", description);
		values.put("package", packageName);
		values.put("vurl", vUrl);
		values.put("murl", mUrl);
		getWritableDatabase().insert("ads", null, values);
	}

	/**
	 * Empties the ads list. The cached images stay recorded.
	 */
	public void clear() {
		// getAd needs a row here and a cached file, so after this it gives null until ads are
		// added again.
		getWritableDatabase().delete("ads", null, null);
	}

	/**
	 * Records one image file that the unpacked archive holds.
	 */
	public void addCachedAd(String file) {
		getWritableDatabase().execSQL("INSERT OR IGNORE INTO cached (file) VALUES (?)", new Object[] {file});
	}

	/**
	 * @return the least shown ad of that type whose image is cached: [0] its key, [1] its package
	 * name, [2] name, [3] type, [4] times shown, [5] description, [6] vUrl and [7] its image's
	 * file name; null when there is none
	 */
	public String[] getAd(String type) {
		// Ties in shown go to the lower id, the ad inserted first; the column order is the array
		// order described above.
		Cursor c = getReadableDatabase().rawQuery("SELECT id, package, name, type, shown, description, vurl, murl "
				+ "FROM ads WHERE type = ? AND murl IN (SELECT file FROM cached) ORDER BY shown, id LIMIT 1",
				new String[] {type});
		try {
			if (!c.moveToFirst())
				return null;
			// getString gives id and shown as text, for example "1" after one showing.
			String[] ad = new String[c.getColumnCount()];
			for (int i = 0; i < ad.length; i++)
				ad[i] = c.getString(i);
			return ad;
		} finally {
			c.close();
		}
	}

	/**
	 * Counts one showing of the ad with that key.
	 */
	public void markShown(String key) {
		// An unknown key updates no row and raises nothing.
		getWritableDatabase().execSQL("UPDATE ads SET shown = shown + 1 WHERE id = ?", new Object[] {key});
	}
}
