package gr.welvenia.tictactoe.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import gr.welvenia.tictactoe.R;

/**
 * Counts the app's launches and, once LAUNCHES_UNTIL_PROMPT is reached, asks the user to rate the
 * app at every launch until the user rates it or declines for good.
 */
public final class AppRater {
	/** The launch at which the user is first asked to rate the app. */
	static final int LAUNCHES_UNTIL_PROMPT = 5;

	private static final String PREFS_NAME = "apprater";
	private static final String LAUNCH_COUNT_KEY = "launch_count";
	private static final String DONT_SHOW_AGAIN_KEY = "dontshowagain";

	private AppRater() {
	}

	/**
	 * Each call counts one launch, until the user rates the app or declines; after that the count
	 * stops growing.
	 */
	public static void app_launched(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		if (prefs.getBoolean(DONT_SHOW_AGAIN_KEY, false))
			return;

		// The count is raised before the check, so the first launch stores 1 and the prompt first
		// shows at launch 5 (5 >= 5), then at every later launch.
		int launchCount = prefs.getInt(LAUNCH_COUNT_KEY, 0) + 1;
		prefs.edit().putInt(LAUNCH_COUNT_KEY, launchCount).commit();

		if (launchCount >= LAUNCHES_UNTIL_PROMPT)
			showRateDialog(context, prefs);
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs) {
		new AlertDialog.Builder(context)
				.setTitle(R.string.rate)
				.setMessage(R.string.ratemessage)
				.setPositiveButton(R.string.rate, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The flag is stored before the store is opened, so the prompt never
						// returns even when no app can show the link and the exception is
						// swallowed.
						prefs.edit().putBoolean(DONT_SHOW_AGAIN_KEY, true).commit();
						try {
							context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(IConstants.APP_URI)));
						} catch (ActivityNotFoundException e) {
						}
					}
				})
				// Later only closes the dialog, so the next launch asks again.
				.setNeutralButton(R.string.later, null)
				.setNegativeButton(R.string.dontbother, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean(DONT_SHOW_AGAIN_KEY, true).commit();
					}
				})
				.show();
	}
}
