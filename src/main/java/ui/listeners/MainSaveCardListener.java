/*
 * Saves a new card category from Main_Activity's title field and adds it to the list shown on
 * screen.
 */
package ui.listeners;

import android.view.View;
import android.widget.Toast;

import live.video.call.chat.idcardwallet.activities.Main_Activity;

import models.CardEntry;

public class MainSaveCardListener implements View.OnClickListener {
	public final Main_Activity activity;

	public MainSaveCardListener(Main_Activity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// A title that is empty or only whitespace shows a toast and returns with the overlay
		// still open. Otherwise the untrimmed text is what gets saved.
		if (activity.searchField.getText().toString().trim().equals("")) {
			Toast.makeText(activity.getApplicationContext(), "Enter card title..", Toast.LENGTH_SHORT).show();
			return;
		}

		activity.overlayLayout.setVisibility(View.GONE);
		// The id from addCategory is passed to the new CardEntry along with the type and title.
		activity.cards.add(new CardEntry(activity.database.addCategory(activity.searchField.getText().toString(), activity.selectedIconId), activity.selectedIconId, activity.searchField.getText().toString()));
		activity.cardAdapter.notifyDataSetChanged();
		// The field is cleared only after the entry is added, because the text is read from it
		// above.
		activity.searchField.setText(null);
	}
}
