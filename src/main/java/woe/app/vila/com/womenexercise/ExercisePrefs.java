/*
 * Stores and reads the daily exercise settings as key/value pairs in the private SharedPreferences
 * file "daily_exercise". Every save method fetches that file, writes one key through an editor and
 * commits it. Every getter fetches the file again and returns one key with a fixed default, so no
 * call needs another to have run first.
 */
package woe.app.vila.com.womenexercise;

import android.content.Context;
import android.content.SharedPreferences;

public class ExercisePrefs {
	/**
	 * Each save and get method overwrites this with the preferences it just fetched, so no method
	 * relies on an earlier value.
	 */
	public static SharedPreferences prefs;
	public static int count = 0;

	public static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("daily_exercise",
				Context.MODE_PRIVATE);
	}

	public static void saveHour(Context context, int value) {
		prefs = getPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("hour", value);
		// commit() saves synchronously before returning, rather than in the background as apply()
		// would.
		editor.commit();

	}

	public static void saveDate(Context context, long timeInMillis) {
		prefs = getPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		// Stored as a timestamp in milliseconds; getDate returns 0 when nothing has been saved.
		editor.putLong("date", timeInMillis);
		editor.commit();

	}

	public static void saveStatus(Context context, String status) {
		prefs = getPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("status", status);
		editor.commit();

	}
	public static void saveFinish(Context context, boolean finish) {
		prefs = getPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("finish", finish);
		editor.commit();

	}

	public static void saveMinute(Context context, int value) {
		prefs = getPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("minute", value);
		editor.commit();
	}
	public static void saveStatusDaily(Context context, String status) {
		prefs = getPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("status_daily", status);
		editor.commit();
	}
	public static void saveShowAd(Context context, boolean show) {
		prefs = getPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("show_ad", show);
		editor.commit();
	}

	public static boolean isFinish(Context context) {
		prefs = getPrefs(context);
		return prefs.getBoolean("finish", false);
	}
	
	public static long getDate(Context context) {
		prefs = getPrefs(context);
		return prefs.getLong("date", 0);
	}
	public static String getStatus(Context context) {
		prefs = getPrefs(context);
		return prefs.getString("status", "");
	}
	public static String getStatusDaily(Context context) {
		prefs = getPrefs(context);
		return prefs.getString("status_daily", "");
	}
	public static int getHour(Context context) {
		prefs = getPrefs(context);
		// A default of -1 lets callers tell an unsaved hour apart from a saved 0.
		return prefs.getInt("hour", -1);
	}

	public static int getMinute(Context context) {
		prefs = getPrefs(context);
		return prefs.getInt("minute", -1);
	}
	
	public static boolean isLoopMode(Context context) {
		prefs = getPrefs(context);
		// Off until "loop_mode" is saved as true.
		return prefs.getBoolean("loop_mode", false);
	}

	public static boolean isShowAd(Context context) {
		prefs = getPrefs(context);
		// Unlike the other boolean keys, this one defaults to true, so ads show until saveShowAd
		// stores false.
		return prefs.getBoolean("show_ad", true);
	}
}
