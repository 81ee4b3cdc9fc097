/*
 * Settings screen with two tappable rows: the passcode row gets a PasscodeSettingListener and the
 * security-question row a ChangePasscodeListener, each given this activity. The toolbar back icon
 * is wired to SettingBackListener, and all view lookup and wiring happens once from onCreate.
 */
package live.video.call.chat.idcardwallet.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import ui.listeners.ChangePasscodeListener;
import ui.listeners.SettingBackListener;
import ui.listeners.PasscodeSettingListener;

import live.video.call.chat.idcardwallet.R;

public class SettingActivity extends AppCompatActivity {
    public RelativeLayout passcodeLayout;
    public RelativeLayout securityLayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = (Toolbar) findViewById(R.id.setting_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_left);
        toolbar.setNavigationOnClickListener(new SettingBackListener(this));
        // Must run after setContentView, since both rows are looked up in the inflated
        // activity_setting layout.
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Set up view components
    public void setupViews() {
        passcodeLayout = (RelativeLayout) findViewById(R.id.passcode);
        securityLayout = (RelativeLayout) findViewById(R.id.security_question);

        passcodeLayout.setOnClickListener(new PasscodeSettingListener(this));
        // The security_question row is bound to ChangePasscodeListener; what each tap does is
        // decided inside these listener classes.
        securityLayout.setOnClickListener(new ChangePasscodeListener(this));
    }
}
