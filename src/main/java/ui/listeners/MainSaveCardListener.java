package ui.listeners;

import android.view.View;
import android.widget.Toast;

import live.video.call.chat.idcardwallet.activities.Main_Activity;

import model.CardItem;

public class MainSaveCardListener implements View.OnClickListener {
	public final Main_Activity activity;

	public MainSaveCardListener(Main_Activity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// Blank or whitespace-only titles are rejected, but the untrimmed text is what gets
		// stored.
		if (activity.cardTitleInput.getText().toString().trim().equals("")) {
			Toast.makeText(activity.getApplicationContext(), "Enter card title..", Toast.LENGTH_SHORT).show();
			return;
		}

		activity.addCardPanel.setVisibility(View.GONE);
		// The value from insertCard is passed to the new CardItem along with the type and title.
		activity.cardList.add(new CardItem(activity.database.insertCard(activity.cardTitleInput.getText().toString(), activity.cardType), activity.cardType, activity.cardTitleInput.getText().toString()));
		activity.cardAdapter.observable.notifyChanged();
		// The input is cleared only after the list and adapter are updated.
		activity.cardTitleInput.setText(null);
	}
}
