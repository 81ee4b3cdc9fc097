package ui.listeners;

import android.content.SharedPreferences;

import live.video.call.chat.idcardwallet.activities.Main_Activity;

/**
 * Stores the activity and preferences. This class declares no methods of its own.
 */
public class PreferenceChangeListener implements auth.AuthHelper.Config.Listener {
	public final Main_Activity activity;
	public final SharedPreferences preferences;

	public PreferenceChangeListener(Main_Activity activity, SharedPreferences preferences) {
		this.activity=activity;
		this.preferences=preferences;
	}


}
