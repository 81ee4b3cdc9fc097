/*
 * PIN lock screen that checks four typed digits against the "APP_PASSWORD" string in the default
 * shared preferences. Each digit key appends to enteredPin and fills the next of four dot views,
 * using their "empty"/"fill" tags as the progress state. On the fourth dot, fillNextDot compares
 * the PIN: a match starts Main_Activity and closes this screen, and a miss clicks the clear key,
 * which resets the PIN, the counter and all dots. Because the comparison happens only at four
 * digits, only a stored password of exactly four characters can match. The forgot button opens
 * SecurityQuestionActivity and closes this screen.
 */
package live.video.call.chat.idcardwallet.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import live.video.call.chat.idcardwallet.R;

public class PasswordScreenActivity extends Activity implements View.OnClickListener {


    public TextView fourButton, fiveButton, sixButton, nineButton, sevenButton, eightButton, threeButton, twoButton, oneButton, zeroButton;
    public ImageView pinDot1, pinDot2, pinDot3, pinDot4;
    public AppCompatImageView clearButton;
    public TextView hintText, forgotButton;
    /**
     * Incremented on each digit and zeroed by the clear key.
     */
    public int count = 0;
    /**
     * password is loaded in onCreate and is "" when nothing is stored. enteredPin holds the digits
     * typed since the last clear.
     */
    public String password, enteredPin = "";


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applock_screen);
        // bindViews must come first because resetDots uses the dot fields. resetDots must run
        // before any digit, since fillNextDot calls equals on each dot's tag, and a tag that was
        // never set is null.
        bindViews();
        resetDots();

        boolean isFirstLunch = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("FIRST_TIME_LAUNCH", true);

        password = PreferenceManager.getDefaultSharedPreferences(this).getString("APP_PASSWORD", "");

        final String message = "<html><body><table><tr><td><br/> <b> Your Current Password is :: </b>"
                + password;
        final String message1 = "Your Current Password is : " + password;

        oneButton.setOnClickListener(this);
        twoButton.setOnClickListener(this);
        threeButton.setOnClickListener(this);
        fourButton.setOnClickListener(this);
        fiveButton.setOnClickListener(this);
        sixButton.setOnClickListener(this);
        sevenButton.setOnClickListener(this);
        eightButton.setOnClickListener(this);
        nineButton.setOnClickListener(this);
        zeroButton.setOnClickListener(this);
        // The clear key is also clicked by code in fillNextDot after a wrong PIN, so its onClick
        // case must fully reset the entry.
        clearButton.setOnClickListener(this);
        forgotButton.setOnClickListener(this);
    }

    /**
     * Fills the first dot, in order 1 to 4, whose tag is "empty", and always returns 0. The fourth
     * digit checks enteredPin against the stored password: a match opens Main_Activity, a miss
     * clears the entry.
     */
    public int fillNextDot() {
        if (pinDot1.getTag().equals("empty")) {
            pinDot1.setTag("fill");
            pinDot1.setBackgroundResource(R.drawable.fill);
            return 0;
        } else if (pinDot2.getTag().equals("empty")) {
            pinDot2.setTag("fill");
            pinDot2.setBackgroundResource(R.drawable.fill);
            return 0;
        } else if (pinDot3.getTag().equals("empty")) {
            pinDot3.setTag("fill");
            pinDot3.setBackgroundResource(R.drawable.fill);
            return 0;
        } else if (pinDot4.getTag().equals("empty")) {
            pinDot4.setTag("fill");
            pinDot4.setBackgroundResource(R.drawable.fill);
            // The digit has already been appended in onClick, so enteredPin holds all four digits
            // here. For example, with password "1234", typing 1, 2, 3, 4 matches, while 1, 2, 3, 5
            // fails and everything is cleared.
            if (enteredPin.equals(password)) {
                startActivity(new Intent(this, Main_Activity.class));
                finish();
            } else {
                // performClick runs onClick's clear case, which empties enteredPin, zeroes count
                // and resets the dots for the next try.
                clearButton.performClick();
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * The tags are the state fillNextDot reads; the drawables only show that state.
     */
    public void resetDots() {
        pinDot1.setTag("empty");
        pinDot1.setBackgroundResource(R.drawable.empty);
        pinDot2.setTag("empty");
        pinDot2.setBackgroundResource(R.drawable.empty);
        pinDot3.setTag("empty");
        pinDot3.setBackgroundResource(R.drawable.empty);
        pinDot4.setTag("empty");
        pinDot4.setBackgroundResource(R.drawable.empty);
    }

    /**
     * Looks up every view of the lock layout. Only the fields kept here are used by the other
     * methods; the erase, intro and label views stay local.
     */
    public void bindViews() {
        oneButton = (TextView) findViewById(R.id.one);
        twoButton = (TextView) findViewById(R.id.two);
        threeButton = (TextView) findViewById(R.id.three);
        fourButton = (TextView) findViewById(R.id.four);
        fiveButton = (TextView) findViewById(R.id.five);
        sixButton = (TextView) findViewById(R.id.six);
        sevenButton = (TextView) findViewById(R.id.seven);
        eightButton = (TextView) findViewById(R.id.eight);
        nineButton = (TextView) findViewById(R.id.nine);
        zeroButton = (TextView) findViewById(R.id.zero);
        clearButton = (AppCompatImageView) findViewById(R.id.clear);
        AppCompatImageView eraseButton = (AppCompatImageView) findViewById(R.id.erase);
        pinDot1 = (ImageView) findViewById(R.id.dot1);
        pinDot2 = (ImageView) findViewById(R.id.dot2);
        pinDot3 = (ImageView) findViewById(R.id.dot3);
        pinDot4 = (ImageView) findViewById(R.id.dot4);
        TextView introduction = (TextView) findViewById(R.id.intro);
        hintText = (TextView) findViewById(R.id.view_hint);
        forgotButton = (TextView) findViewById(R.id.btn_forgot);
        TextView passLabel = (TextView) findViewById(R.id.label_password);
    }

    @Override
    public void onClick(View v) {
        // Each digit case hides the hint and forgot button and appends its digit before calling
        // fillNextDot. That order matters: the comparison on the fourth dot must see the digit
        // just typed.
        switch (v.getId()) {
            case R.id.one:
                this.hintText.setVisibility(View.GONE);
                this.forgotButton.setVisibility(View.GONE);
                this.count++;
                this.enteredPin += "1";
                fillNextDot();
                return;
            case R.id.two:
                this.hintText.setVisibility(View.GONE);
                this.forgotButton.setVisibility(View.GONE);
                this.count++;
                this.enteredPin += "2";
                fillNextDot();
                return;
            case R.id.three:
                this.hintText.setVisibility(View.GONE);
                this.forgotButton.setVisibility(View.GONE);
                this.count++;
                this.enteredPin += "3";
                fillNextDot();
                return;
            // Resets both the typed PIN and the dot tags, so the next digit fills the first dot
            // again.
            case R.id.clear:
                this.hintText.setVisibility(View.GONE);
                this.forgotButton.setVisibility(View.GONE);
                this.count = 0;
                this.enteredPin = "";
                resetDots();
                return;
            // Does nothing for the erase id.
            case R.id.erase:
                return;
            case R.id.four:
                this.hintText.setVisibility(View.GONE);
                this.forgotButton.setVisibility(View.GONE);
                this.count++;
                this.enteredPin += "4";
                fillNextDot();
                return;
            case R.id.five:
                this.hintText.setVisibility(View.GONE);
                this.forgotButton.setVisibility(View.GONE);
                this.count++;
                this.enteredPin += "5";
                fillNextDot();
                return;
            case R.id.six:
                this.hintText.setVisibility(View.GONE);
                this.forgotButton.setVisibility(View.GONE);
                this.count++;
                this.enteredPin += "6";
                fillNextDot();
                return;
            case R.id.seven:
                this.hintText.setVisibility(View.GONE);
                this.forgotButton.setVisibility(View.GONE);
                this.count++;
                this.enteredPin += "7";
                fillNextDot();
                return;
            case R.id.eight:
                this.hintText.setVisibility(View.GONE);
                this.forgotButton.setVisibility(View.GONE);
                this.count++;
                this.enteredPin += "8";
                fillNextDot();
                return;
            case R.id.nine:
                this.hintText.setVisibility(View.GONE);
                this.forgotButton.setVisibility(View.GONE);
                this.count++;
                this.enteredPin += "9";
                fillNextDot();
                return;
            case R.id.zero:
                this.hintText.setVisibility(View.GONE);
                this.forgotButton.setVisibility(View.GONE);
                this.count++;
                this.enteredPin += "0";
                fillNextDot();
                return;
            case R.id.btn_forgot:
                // The "page" extra set to "forget" is handed to SecurityQuestionActivity. This
                // screen finishes right after, so back does not return to it.
                Intent intent = new Intent(PasswordScreenActivity.this, SecurityQuestionActivity.class);
                intent.putExtra("page", "forget");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        // Only the superclass runs here. The PIN and dots are not reset on resume.
        super.onResume();
    }
}
