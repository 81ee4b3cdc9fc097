/*
 * Drives two flows that depend on dialogs and timing. A rating of 2 with typed text makes submit
 * start a mail intent whose body begins with that text and then close the dialog; a second
 * feedback request only shows the "Already Submitted" toast and opens no new dialog. On an insert
 * screen the ad layout stays visible until two seconds have passed and is hidden after that.
 */
package live.video.call.chat.idcardwallet.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import rating.RatingDialog;
import live.video.call.chat.idcardwallet.R;

@RunWith(RobolectricTestRunner.class)
public class AdsFeedbackTest {

    @Test
    public void lowRatingFeedbackIsMailedOnceThenAlreadySubmitted() {
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_feedback));
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        // The test expects this rating, together with the text, to lead to a mail intent on
        // submit.
        dialog.ratingBar.setRating(2);
        dialog.feedbackInput.setText("Add more card types");
        dialog.submitButton.performClick();

        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Add more card types"));
        assertTrue(!dialog.isShowing());

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_feedback));
        assertEquals("Already Submitted", ShadowToast.getTextOfLatestToast());
        // The latest dialog is still the same object, which shows that no new dialog was created.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void interstitialNoFillHidesTheAdLayoutAfterTwoSeconds() {
        Intent insert = new Intent().putExtra("categoryId", "1").putExtra("categoryName", "Passport");
        IDCardActivity card = Robolectric.buildActivity(IDCardActivity.class, insert).setup().get();
        View adLayout = card.findViewById(R.id.ad_layout);
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        // At 1900 ms the layout is still shown; another 200 ms brings the clock to 2100 ms, past
        // the two-second mark, when it must be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, adLayout.getVisibility());
    }
}
