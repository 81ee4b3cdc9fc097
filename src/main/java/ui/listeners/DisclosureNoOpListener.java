/*
 * A dialog button listener that does nothing when clicked; the disclosure passed to the
 * constructor is not kept.
 */
package ui.listeners;

import android.content.DialogInterface;

import live.video.call.chat.idcardwallet.activities.IDCardDisclosure;

public class DisclosureNoOpListener implements DialogInterface.OnClickListener {
	public DisclosureNoOpListener(IDCardDisclosure disclosure) {

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
