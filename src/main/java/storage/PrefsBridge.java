/*
 * Reads one string from a private SharedPreferences file and writes a whole map into it in one
 * commit.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PrefsBridge {
	public static String getString(Context context, String sName, String sKey, String sDefault) {
		return context.getSharedPreferences(sName, Context.MODE_PRIVATE).getString(sKey, sDefault);
	}

	public static void put(Context context, String sName, Map<String, Object> values) {
		SharedPreferences.Editor editor = context.getSharedPreferences(sName, Context.MODE_PRIVATE).edit();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			// Every value is stored as its String.valueOf text, so 5 becomes "5" and null becomes
			// "null".
			editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
		}
		editor.commit();
	}
}
