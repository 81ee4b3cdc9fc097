package ui.listeners;

import android.content.SharedPreferences;

import live.video.call.chat.idcardwallet.activities.Main_Activity;

/**
 * Receives the rating dialog's feedback: marks "shownever" in the preferences, so the dialog is not
 * offered again, and hands the text to the activity's feedback mail.
 */
public class PreferenceChangeListener implements rating.RatingDialog.FeedbackListener {
	public final Main_Activity activity;
	public final SharedPreferences preferences;

	public PreferenceChangeListener(Main_Activity activity, SharedPreferences preferences) {
		this.activity=activity;
		this.preferences=preferences;
	}

	@Override
	public void onFormSubmitted(String text) {
		preferences.edit().putBoolean("shownever", true).apply();
		activity.sendFeedbackEmail(text);
	}
}
