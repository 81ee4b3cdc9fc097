/*
 * Shows the disclosure screen with buttons for agreeing, viewing the terms, viewing the privacy
 * policy and reading the consent text. Agreeing stores a flag in the "userPref" preferences. If
 * the device has a secure lock screen, agreeing then asks the user to confirm the device
 * credential, and onActivityResult opens Main_Activity only after a successful confirmation.
 * Without a secure lock, Main_Activity opens straight away. The link buttons open a web address in
 * another app, and the consent button shows a dialog that cannot be cancelled.
 */
package live.video.call.chat.idcardwallet.activities;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import live.video.call.chat.idcardwallet.R;

import ui.listeners.DisclosureNoOpListener;

public class IDCardDisclosure extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code for the device-credential prompt, matched in onActivityResult.
     */
    public static int ENCRYPT_DECRYPT_REQUEST_CODE = 35;

    public static String sTermsUrl = "http://policies.example/terms/app/termsofservice.html";
    public static String sPrivacyPolicyUrl = "http://policies.example/terms/app/index.html";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclosure);
        TextView conset = findViewById(R.id.consent);
        TextView privacyPolicy = findViewById(R.id.privacy_policy);
        TextView termsOfService = findViewById(R.id.terms_of_service);
        Button agree = findViewById(R.id.agree);
        agree.setOnClickListener(this);
        termsOfService.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);
        conset.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String url = "";
        switch (view.getId()) {
            case R.id.agree:
                SharedPreferences.Editor mPref = getApplicationContext().getSharedPreferences(
                        "userPref", Context.MODE_PRIVATE).edit();
                mPref.putBoolean("IS_TERMS_ACCEPT", true);
                // commit writes the flag synchronously, so it is saved before this screen moves
                // on.
                mPref.commit();
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                        // With a secure lock, the method returns without calling finish. This
                        // screen stays until onActivityResult handles the credential result.
                        if (keyguardManager.isKeyguardSecure()) {
                            Intent intent = keyguardManager.createConfirmDeviceCredentialIntent("ID Card Wallet",
                                    "Please Enter Your Lock Screen Password/Finger Print/Face Lock\n\n" + getString(R.string.unlockmsg));
                            // Goes through the override below, which replaces a null intent before
                            // handing it to super.
                            startActivityForResult(intent, ENCRYPT_DECRYPT_REQUEST_CODE);
                            return;
                        } else {
                            startActivity(new Intent(this, Main_Activity.class));
                        }
                    } else {
                        startActivity(new Intent(this, Main_Activity.class));
                    }
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case R.id.terms_of_service:
                url = sTermsUrl;
                break;
            case R.id.privacy_policy:
                url = sPrivacyPolicyUrl;
                break;
            case R.id.consent:
                showConsentDialog();
                return;
            default:
                return;
        }
        // Reached only for the terms and privacy-policy buttons. The other cases return inside the
        // switch.
        openUrl(url);
    }

    /**
     * Opens the address in a separate task with no history. If no app can handle it, the method
     * falls back to a plain view intent for the privacy-policy address.
     */
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sPrivacyPolicyUrl)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A confirmed credential opens Main_Activity and closes this screen. A cancel closes it
        // without opening Main_Activity, and other result codes leave the screen as it is.
        if (requestCode == ENCRYPT_DECRYPT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Log.e("IDCardDisclosure", "onActivityResult: success");
                startActivity(new Intent(this, Main_Activity.class));
                finish();
            }
            if (resultCode == RESULT_CANCELED) {
                Log.e("IDCardDisclosure", "onActivityResult: cancel");
                finish();
                return;
            }
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // A null intent is logged and replaced with an empty Intent before being passed on.
        if (intent == null) {
            Log.e("IDCardDisclosure", "startActivityForResult: null");
            intent = new Intent();
        }
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Shows the consent text, which includes the unlockmsg string resource. It cannot be
     * cancelled, so only the Ok button, handled by DisclosureNoOpListener, dismisses it.
     */
    public void showConsentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("We would like to inform you regarding the 'Consent to Collection and Use Of Data'\n\n" + getString(R.string.unlockmsg) + "\n\n" + "To Capture photo from camera, give access to your camera permission.\n\n" +
                "To pick Card or ID from Gallery, give access to your storage permission.\n\n" + "All ID & Cards saved into your phone only, we don't use it."
                + " Completely Secured in your phone. We don’t store them on our server.");
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DisclosureNoOpListener(this));

        builder.show();
    }
}
