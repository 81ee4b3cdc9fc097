/*
 * Shows a four-digit PasscodeView set up from the "type" and "FROM_SETTING" extras and the saved
 * "APP_PASSWORD", and hands input to PasscodeCompleteListener. That listener reaches back through
 * the static submitPasscode and forgotPasscode methods. A completed code is saved as the app
 * password, unless no security answer exists yet; in that case the code is passed to
 * SecurityQuestionActivity in "new" mode, which saves it once a question is set.
 */
package live.video.call.chat.idcardwallet.security;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import callbacks.PasscodeCompleteListener;

import androidx.appcompat.app.AppCompatActivity;

import live.video.call.chat.idcardwallet.R;
import live.video.call.chat.idcardwallet.activities.Main_Activity;
import live.video.call.chat.idcardwallet.activities.SecurityQuestionActivity;

import prefs.PreferenceHelper;

public class PasscodeActivity extends AppCompatActivity {

  public int passcodeType;
  public String savedPasscode;
  public boolean passcodeVerified = false;
  public boolean fromSettings = false;

  public final void handlePasscodeEntry(String code) {
    // "0" is the default when "ans" was never written and means no security question yet; the
    // entered code is then carried to the question screen instead of being saved here.
    if (getSharedPreferences("sq", MODE_PRIVATE).getString("ans", "0").equals("0")) {
      // Security question not set - redirect to set it up
      Intent securityQuestionActivity = new Intent(this, SecurityQuestionActivity.class);
      securityQuestionActivity.putExtra("page", "new");
      securityQuestionActivity.putExtra("passcode", code);
      securityQuestionActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(securityQuestionActivity);
    } else if (fromSettings) {
      // From settings, the code is saved and onBackPressed handles leaving; the return skips the
      // finish below.
      PreferenceHelper.putString("APP_PASSWORD", code, this);
      onBackPressed();
      return;
    } else {
      PreferenceHelper.putString("APP_PASSWORD", code, this);
      startActivity(new Intent(this, Main_Activity.class));
    }
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_passcode);

    passcodeType = getIntent().getIntExtra("type", -1);
    fromSettings = getIntent().getBooleanExtra("FROM_SETTING", false);
    savedPasscode = PreferenceManager
        .getDefaultSharedPreferences(PasscodeActivity.this)
        .getString("APP_PASSWORD", "");

    PasscodeView passcodeView = (PasscodeView) findViewById(R.id.pass_code);
    passcodeView.setPasscodeLength(4);

    // Only types 1, 2 and 4 get the stored code to check against; other types, such as 0 from the
    // forgot flow, start without one.
    if (passcodeType == 1 || passcodeType == 2 || passcodeType == 4) {
      passcodeView.setLocalPasscode(savedPasscode);
    }
    passcodeView.setPasscodeType(passcodeType);
    passcodeView.updateView();
    passcodeView.setListener(new PasscodeCompleteListener(this));
  }

  public static void forgotPasscode(PasscodeActivity passcodeActivity) {
    passcodeActivity.openForgotPasswordPage();
  }

  public static void submitPasscode(PasscodeActivity passcodeActivity, String code) {
    passcodeActivity.handlePasscodeEntry(code);
  }

  @Override
  public void onBackPressed() {
    // With type 4, back does nothing while passcodeVerified is false, and afterwards it returns to
    // the main screen; other types report RESULT_OK to the caller.
    if (passcodeType == 4) {
      if (!passcodeVerified) {
        return;
      }
      startActivity(new Intent(this, Main_Activity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    } else {
      setResult(RESULT_OK);
    }
    finish();
  }

  public final void openForgotPasswordPage() {
    // Opens the question screen in "forget" mode and closes this one, so a successful answer there
    // starts a fresh PasscodeActivity.
    Intent securityQuestionActivity = new Intent(this, SecurityQuestionActivity.class);
    securityQuestionActivity.putExtra("page", "forget");
    securityQuestionActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(securityQuestionActivity);
    finish();
  }
}
