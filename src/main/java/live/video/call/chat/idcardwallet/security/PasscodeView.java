/*
 * A passcode keypad built entirely in code, with no layout file. Digits build up in entered, and
 * when its length reaches passcodeLength the string is cleared and passed to complete. Depending
 * on passcodeType and on oldChecked and firstEntry, complete checks the code against
 * localPasscode, keeps it as the first entry, or compares it with that entry. The listener is
 * called only when a code is accepted, and it must be set before any key or the Forgot button is
 * pressed.
 */
package live.video.call.chat.idcardwallet.security;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import callbacks.PasscodeCompleteListener;

/**
 * Passcode pad built in code: a prompt, the entered dots, a 0-9 keypad, delete and forgot.
 * Type 0 takes a new code and its confirmation; types 1 and 4 check the stored code;
 * type 2 checks the stored code, when there is one, and then takes a new one with confirmation.
 */
public class PasscodeView extends LinearLayout {
    public TextView prompt, dots;
    public Button deleteButton, forgotButton;
    public int passcodeLength = 4;
    public int passcodeType;
    public String localPasscode = "";
    public String entered = "";
    // The new code waiting for its confirmation, null while none.
    public String firstEntry;
    public boolean oldChecked = false;
    public PasscodeCompleteListener listener;

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        prompt = new TextView(context);
        dots = new TextView(context);
        dots.setTextSize(28);
        addView(prompt);
        addView(dots);
        LinearLayout row = null;
        // For i from 1 to 10, a new row starts at 1, 4, 7 and 10, giving the rows 1 2 3, 4 5 6, 7
        // 8 9 and 0.
        for (int i = 1; i <= 10; i++) {
            if (i % 3 == 1) {
                row = new LinearLayout(context);
                addView(row);
            }
            // i % 10 turns the tenth key into "0".
            final String digit = String.valueOf(i % 10);
            Button key = new Button(context);
            key.setText(digit);
            key.setOnClickListener(v -> addDigit(digit));
            row.addView(key);
        }
        deleteButton = new Button(context);
        deleteButton.setText("Delete");
        deleteButton.setOnClickListener(v -> {
            if (entered.length() > 0) {
                entered = entered.substring(0, entered.length() - 1);
            }
            updateView();
        });
        // Delete goes on the last row, next to the 0 key.
        row.addView(deleteButton);
        forgotButton = new Button(context);
        forgotButton.setText("Forgot");
        forgotButton.setOnClickListener(v -> listener.onForgot());
        addView(forgotButton);
    }

    public void setPasscodeLength(int length) {
        passcodeLength = length;
    }

    public void setLocalPasscode(String passcode) {
        localPasscode = passcode;
        // An empty stored code counts as already checked, so type 2 goes straight to entering a
        // new code.
        oldChecked = passcode.isEmpty();
    }

    public void setPasscodeType(int type) {
        passcodeType = type;
    }

    public void setListener(PasscodeCompleteListener listener) {
        this.listener = listener;
    }

    public boolean checkingStored() {
        // For type 2, the old code is asked for only until oldChecked becomes true.
        return passcodeType == 1 || passcodeType == 4 || (passcodeType == 2 && !oldChecked);
    }

    public void updateView() {
        if (checkingStored()) {
            prompt.setText(passcodeType == 2 ? "Enter old passcode" : "Enter passcode");
        } else {
            prompt.setText(firstEntry == null ? "Enter new passcode" : "Confirm passcode");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < passcodeLength; i++) {
            // Filled circles show the digits typed so far and hollow ones the digits still needed,
            // so two digits of four show as ●●○○.
            sb.append(i < entered.length() ? '\u25CF' : '\u25CB');
        }
        dots.setText(sb);
    }

    public void addDigit(String digit) {
        entered += digit;
        if (entered.length() == passcodeLength) {
            String code = entered;
            // The entry is cleared before complete runs, so each attempt starts empty, whether it
            // was accepted or rejected.
            entered = "";
            complete(code);
        }
        // The view is redrawn after complete, so the prompt follows any change to oldChecked or
        // firstEntry.
        updateView();
    }

    public void complete(String code) {
        if (checkingStored()) {
            if (!code.equals(localPasscode)) {
                Toast.makeText(getContext(), "Wrong passcode", Toast.LENGTH_SHORT).show();
            } else if (passcodeType == 2) {
                // After the old code is confirmed, type 2 moves on to asking for a new code and
                // its confirmation.
                oldChecked = true;
            } else {
                listener.onPasscodeComplete(code);
            }
        } else if (firstEntry == null) {
            firstEntry = code;
        } else if (!firstEntry.equals(code)) {
            // On a mismatch the first entry is dropped, so the user starts again from entering a
            // new code.
            firstEntry = null;
            Toast.makeText(getContext(), "Passcode does not match", Toast.LENGTH_SHORT).show();
        } else {
            listener.onPasscodeComplete(code);
        }
    }
}
