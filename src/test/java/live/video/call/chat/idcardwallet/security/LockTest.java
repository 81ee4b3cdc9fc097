/*
 * Drives the passcode lock end to end under Robolectric. It sets a code from Settings, confirms it
 * and saves a security question, then checks that the lock icon on ThirdSplashActivity demands
 * that code; it also covers changing the code, the forgot path and the PIN pad. Helpers seed and
 * read preferences, tap keys by their visible text, and follow the chain of started activities.
 * next consumes each started intent, so every test must read intents in the order the screens
 * start them.
 */
package live.video.call.chat.idcardwallet.security;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;

import live.video.call.chat.idcardwallet.R;
import live.video.call.chat.idcardwallet.activities.Main_Activity;
import live.video.call.chat.idcardwallet.activities.PasswordScreenActivity;
import live.video.call.chat.idcardwallet.activities.SecurityQuestionActivity;
import live.video.call.chat.idcardwallet.activities.SettingActivity;
import live.video.call.chat.idcardwallet.splashexit.activity.ThirdSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
    Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Puts the passcode in the default preferences and the question index and answer in the "sq"
     * file; commit writes synchronously, so the activity built next already sees them.
     */
    void store(String code, int que, String ans) {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("APP_PASSWORD", code).commit();
        ctx.getSharedPreferences("sq", 0).edit().putInt("que", que).putString("ans", ans).commit();
    }

    String stored() {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString("APP_PASSWORD", "");
    }

    PasscodeActivity passcode(Intent i) {
        return Robolectric.buildActivity(PasscodeActivity.class, i).setup().get();
    }

    PasscodeActivity passcode(int type) {
        return passcode(new Intent(ctx, PasscodeActivity.class).putExtra("type", type));
    }

    /**
     * An all-digit string is split into single keys, so "1234" is four taps; any other string,
     * such as "Forgot", is one tap. Each key is matched among the views under pass_code whose text
     * contains it, ignoring case, and the first match is clicked; get(0) throws when nothing
     * matches.
     */
    void press(Activity a, String keys) {
        for (String k : keys.matches("\\d+") ? keys.split("") : new String[] {keys}) {
            ArrayList<View> found = new ArrayList<>();
            a.findViewById(R.id.pass_code).findViewsWithText(found, k, View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
        }
    }

    /**
     * Builds the question screen from the given intent, sets the spinner position and the answer,
     * then clicks the save menu item, which is what triggers validation and saving.
     */
    SecurityQuestionActivity question(Intent i, int que, String ans) {
        SecurityQuestionActivity a = Robolectric.buildActivity(SecurityQuestionActivity.class, i).setup().get();
        ((Spinner) a.findViewById(R.id.spinnerQue)).setSelection(que);
        ((EditText) a.findViewById(R.id.edittextAnswer)).setText(ans);
        shadowOf(a).clickMenuItem(R.id.action_save);
        return a;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls walk the started
     * activities in order; when nothing was started, the call fails with a NullPointerException
     * rather than an assertion.
     */
    Intent next(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Reaches the passcode screen as a user would, through Main, the settings entry and then the
     * passcode entry. It returns the intent Settings fires, so the caller builds PasscodeActivity
     * with the same extras.
     */
    Intent fromSettings() {
        Main_Activity m = Robolectric.buildActivity(Main_Activity.class).setup().get();
        m.findViewById(R.id.settings_body).performClick();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class, next(m, SettingActivity.class)).setup().get();
        s.findViewById(R.id.passcode).performClick();
        return next(s, PasscodeActivity.class);
    }

    @Test
    public void firstPasscodeFromSettingsThenLocksMain() {
        // With terms already accepted, the lock icon skips the disclosure screen that SplashTest
        // shows to new users.
        ctx.getSharedPreferences("userPref", 0).edit().putBoolean("IS_TERMS_ACCEPT", true).commit();
        // Built before any passcode exists; its lock click near the end still finds the code saved
        // later in the test.
        ThirdSplashActivity t = Robolectric.buildActivity(ThirdSplashActivity.class).setup().get();
        PasscodeActivity a = passcode(fromSettings());
        // The first four digits set the code and the next four confirm it; 1234 against 1235 does
        // not match, so a toast appears and no screen opens.
        press(a, "12341235");
        assertEquals("Passcode does not match", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        press(a, "12341234");
        Intent i = next(a, SecurityQuestionActivity.class);
        assertEquals("new", i.getStringExtra("page"));
        assertEquals("1234", i.getStringExtra("passcode"));

        // A whitespace-only answer gets a field error and the passcode stays unsaved; the code is
        // stored only once a valid answer is saved.
        SecurityQuestionActivity q = question(i, 2, " ");
        assertEquals("Enter answer", ((EditText) q.findViewById(R.id.edittextAnswer)).getError().toString());
        assertEquals("", stored());
        q = question(i, 2, "rex");
        next(q, Main_Activity.class);
        assertEquals("1234", stored());
        assertEquals(2, ctx.getSharedPreferences("sq", 0).getInt("que", 0));
        assertEquals("rex", ctx.getSharedPreferences("sq", 0).getString("ans", ""));

        t.findViewById(R.id.ivlock).performClick();
        a = passcode(next(t, PasscodeActivity.class));
        // Back does not close the lock screen; it stays open until the right code is entered.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        press(a, "9999");
        assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        press(a, "1234");
        next(a, Main_Activity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void changeFromSettingsStoresNewCodeAndQuestion() {
        store("1234", 0, "rex");
        PasscodeActivity a = passcode(fromSettings());
        press(a, "1111");
        assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast());
        // With a code already stored, the settings flow first asks for the old code: 1234, then
        // the new 5678, then the confirmation 5678, twelve taps in one call.
        press(a, "123456785678");
        assertTrue(a.isFinishing());
        assertEquals("5678", stored());

        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.security_question).performClick();
        question(next(s, SecurityQuestionActivity.class), 3, "max");
        assertEquals(3, ctx.getSharedPreferences("sq", 0).getInt("que", 0));
        assertEquals("max", ctx.getSharedPreferences("sq", 0).getString("ans", ""));
    }

    @Test
    public void forgotAsksQuestionThenOpensNewPasscode() {
        store("1234", 1, "rex");
        // Opened with type 1, the screen offers Forgot; after a correct answer, the question
        // screen reopens it with type 0, as the last assertion checks.
        PasscodeActivity a = passcode(1);
        press(a, "Forgot");
        Intent i = next(a, SecurityQuestionActivity.class);
        assertEquals("forget", i.getStringExtra("page"));
        SecurityQuestionActivity q = question(i, 1, "tom");
        assertEquals("Answer is not match!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(q).getNextStartedActivity());
        q = question(i, 1, "rex");
        assertEquals(0, next(q, PasscodeActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void pinPadFillsDotsInOrderClearsChecksAndForgets() {
        store("1234", 1, "rex");
        PasswordScreenActivity p = Robolectric.buildActivity(PasswordScreenActivity.class).setup().get();
        // Dots fill in entry order and keep their state in the view tag, "fill" or "empty".
        p.findViewById(R.id.seven).performClick();
        p.findViewById(R.id.two).performClick();
        assertEquals("fill", p.pinDot1.getTag());
        assertEquals("fill", p.pinDot2.getTag());
        assertEquals("empty", p.pinDot3.getTag());
        p.findViewById(R.id.clear).performClick();
        assertEquals("empty", p.pinDot1.getTag());
        assertEquals("", p.enteredPin);
        // 1235 is a wrong code, yet enteredPin ends as 1234, so the pin starts over after a wrong
        // four-digit entry.
        for (int id : new int[]{R.id.one, R.id.two, R.id.three, R.id.five, R.id.one, R.id.two, R.id.three, R.id.four}) {
            p.findViewById(id).performClick();
        }
        assertEquals("1234", p.enteredPin);
        assertEquals(Main_Activity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        p.findViewById(R.id.btn_forgot).performClick();
        assertEquals("forget", next(p, SecurityQuestionActivity.class).getStringExtra("page"));
    }
}
