/*
 * Lets the user pick one of a fixed list of questions, type an answer, and act on it according to
 * the "page" extra. In "new" mode it saves the "passcode" extra as the app password, stores the
 * question index and answer in the "sq" preferences and opens the main screen. In "change" mode it
 * only overwrites the question and answer. In "forget" mode it checks both against the stored
 * values and, on a match, opens PasscodeActivity. Submission happens only through the toolbar save
 * action, and the stored question is the spinner position.
 */
package live.video.call.chat.idcardwallet.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import ui.listeners.SecurityQuestionBackListener;

import live.video.call.chat.idcardwallet.R;
import live.video.call.chat.idcardwallet.security.PasscodeActivity;

import prefs.PreferenceHelper;

public class SecurityQuestionActivity extends AppCompatActivity {
    public EditText answerField;
    public Spinner questionSpinner;
    /**
     * Order matters: the saved "que" value is an index into this array, so reordering or inserting
     * entries changes which question a stored answer belongs to.
     */
    public String[] questions = {
        "What was your childhood nickname?", "What is the name of your favorite friend?",
        "What is your favorite movie?", "What is your favorite book?",
        "What was your favorite food?", "Who is your childhood sports hero?",
        "In what town was your first job?", "What was your favorite idol?"
    };
    /**
     * Set from the "page" extra in onCreate; submitAnswer calls equals on it, so the extra has to
     * be supplied before the save action is used.
     */
    public String pageMode;
    /**
     * Read only in "new" mode, where it becomes the saved app password.
     */
    public String passcode;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void submitAnswer() {
        // A blank or whitespace-only answer is rejected with an inline error before any mode runs;
        // the answer that is stored or compared later is the untrimmed text.
        if (answerField.getText().toString().trim().equals("")) {
            answerField.setError("Enter answer");
            return;
        }

        if (pageMode.equals("new")) {
            // New security question setup
            PreferenceHelper.putString("APP_PASSWORD", passcode, this); // Save password
            // Question index and answer go to the "sq" file through two separate editors with
            // asynchronous apply; PasscodeActivity treats a missing "ans" (default "0") as no
            // question set.
            int position = questionSpinner.getSelectedItemPosition();
            SharedPreferences.Editor editor = getSharedPreferences("sq", MODE_PRIVATE).edit();
            editor.putInt("que", position);
            editor.apply();
            String answer = answerField.getText().toString();
            SharedPreferences.Editor editor2 = getSharedPreferences("sq", MODE_PRIVATE).edit();
            editor2.putString("ans", answer);
            editor2.apply();
            // The main screen opens first, and the shared finish at the end then closes this
            // screen.
            startActivity(new Intent(this, Main_Activity.class));
        } else if (pageMode.equals("change")) {
            // Update security question
            int position = questionSpinner.getSelectedItemPosition();
            // Same writes as new mode, but the password is untouched and nothing is started; the
            // finish below closes the screen.
            SharedPreferences.Editor editor = getSharedPreferences("sq", MODE_PRIVATE).edit();
            editor.putInt("que", position);
            editor.apply();
            String answer = answerField.getText().toString();
            SharedPreferences.Editor editor2 = getSharedPreferences("sq", MODE_PRIVATE).edit();
            editor2.putString("ans", answer);
            editor2.apply();
        } else if (pageMode.equals("forget")) {
            // Verify answer for forgotten password
            if (answerField.getText().toString().equals(getSharedPreferences("sq", MODE_PRIVATE).getString("ans", "0")) &&
                getSharedPreferences("sq", MODE_PRIVATE).getInt("que", 0) == questionSpinner.getSelectedItemPosition()) {
                // Reached only when the typed text equals the stored "ans" exactly (case and
                // spaces included) and the spinner sits on the stored index; for example, stored
                // que 2 with the right answer but spinner at 3 fails.
                Intent passcodeActivity = new Intent(this, PasscodeActivity.class);
                passcodeActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Type 0 is not 1, 2 or 4, so PasscodeActivity loads no stored code into its view;
                // with FROM_SETTING false and an answer already saved, the new code is saved and
                // the main screen opens.
                passcodeActivity.putExtra("type", 0);
                passcodeActivity.putExtra("FROM_SETTING", false);
                startActivityForResult(passcodeActivity, 500);
                finish();
                // Returns so the shared finish at the end is not run a second time.
                return;
            } else {
                // On a mismatch the screen stays open; on Lollipop and later, a secure lock screen
                // also triggers the system credential prompt with request code 3.
                Toast.makeText(this, "Answer is not match!", Toast.LENGTH_LONG).show();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                    Log.e("SecurityQuestionActivit", "checkSecurity: ---");
                    if (keyguardManager.isKeyguardSecure()) {
                        Log.e("SecurityQuestionActivit", "checkSecurity: 333");
                        startActivityForResult(keyguardManager.createConfirmDeviceCredentialIntent("title", "description"), 3);
                        return;
                    } else {
                        Log.e("SecurityQuestionActivit", "checkSecurity: ==  ");
                        return;
                    }
                }
                return;
            }
        } else {
            return;
        }
        // Reached only from the "new" and "change" branches; the blank-answer, "forget" and
        // unknown-mode paths all return before it.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 3, the device credential prompt, is recognized, and its result is just
        // logged without changing any state.
        switch (requestCode) {
            case 3:
                Log.e("SecurityQuestionActivit", resultCode == RESULT_OK ? "onActivityResult: success" : "onActivityResult: fail");
                return;
            default:
                return;
        }
    }

    @Override
    @SuppressLint({"ResourceType"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_question);
        // All setup runs in one try block, so an exception at any step skips the remaining steps
        // and is only printed.
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            toolbar.setNavigationIcon(R.drawable.ic_left);
            toolbar.setNavigationOnClickListener(new SecurityQuestionBackListener(this));
            pageMode = getIntent().getStringExtra("page");
            passcode = getIntent().getStringExtra("passcode");
            questionSpinner = (Spinner) findViewById(R.id.spinnerQue);
            answerField = (EditText) findViewById(R.id.edittextAnswer);
            // Spinner items come from questions in order, so getSelectedItemPosition maps directly
            // to an index into that array.
            questionSpinner.setAdapter(new ArrayAdapter(this, R.layout.spinner_item, questions));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_security, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save is the only trigger for submitAnswer; the event still passes on to the superclass.
        if (item.getItemId() == R.id.action_save) {
            submitAnswer();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // A null intent, which createConfirmDeviceCredentialIntent can return, is replaced by an
        // empty Intent before the superclass call.
        if (intent == null) {
            Log.e("SecurityQuestionActivit", "startActivityForResult: null");
            intent = new Intent();
        }
        super.startActivityForResult(intent, requestCode);
    }
}
