/*
 * Wraps one private SharedPreferences file named "PrefStore". The getters return 0, or the default
 * the caller passes, for a key that was never written. The setters use apply, so the write reaches
 * disk later, but reads in the same process see the new value at once.
 */
package com.selnedor.lib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file. A number never stored reads as 0.
 */
public class PrefStore {
	private final SharedPreferences prefs;

	public PrefStore(Context context) {
		prefs = context.getSharedPreferences("PrefStore", Context.MODE_PRIVATE);
	}

	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}

	/**
	 * The same as getInt; it reads the same int entry.
	 */
	public int get(String key) {
		return getInt(key);
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).apply();
	}

	/**
	 * The overload is chosen by the argument's type: put(key, 5) stores an int and put(key, 5L)
	 * stores a long. An entry written as one type throws a ClassCastException when it is read back
	 * as the other.
	 */
	public void put(String key, int value) {
		putInt(key, value);
	}

	/**
	 * Reads an entry stored through put(String, long), such as the ms time under
	 * KEY_LAST_AD_CLOSED_TIME.
	 */
	public long getLong(String key) {
		return prefs.getLong(key, 0L);
	}

	public void put(String key, long value) {
		prefs.edit().putLong(key, value).apply();
	}

	public String getString(String key, String def) {
		return prefs.getString(key, def);
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}

	public boolean getBoolean(String key, boolean def) {
		return prefs.getBoolean(key, def);
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}
}
