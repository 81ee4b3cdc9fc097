package callbacks;

import live.video.call.chat.idcardwallet.security.PasscodeActivity;

/**
 * Hands the PasscodeView's events back to its activity.
 */
public class PasscodeCompleteListener {
    public final PasscodeActivity activity;

    public PasscodeCompleteListener(PasscodeActivity activity) {
        this.activity = activity;
    }

    // A complete code the view has accepted.
    public void onPasscodeComplete(String code) {
        PasscodeActivity.submitPasscode(activity, code);
    }

    public void onForgot() {
        PasscodeActivity.forgotPasscode(activity);
    }
}
