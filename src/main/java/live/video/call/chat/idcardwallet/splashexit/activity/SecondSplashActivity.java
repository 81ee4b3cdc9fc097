package live.video.call.chat.idcardwallet.splashexit.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import live.video.call.chat.idcardwallet.R;

/**
 * Sits between the launcher and ThirdSplashActivity, which it opens for a result. Backing out of
 * that screen (result 101) opens ExitActivity; any other result, including the exit screen's
 * RESULT_OK, closes this one.
 */
public class SecondSplashActivity extends AppCompatActivity {
    public static final int SPLASH_REQUEST_CODE = 100;
    public static final int EXIT_REQUEST_CODE = 101;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_second_splash);
        startActivityForResult(new Intent(this, ThirdSplashActivity.class), SPLASH_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SPLASH_REQUEST_CODE && resultCode == 101) {
            startActivityForResult(new Intent(this, ExitActivity.class), EXIT_REQUEST_CODE);
            return;
        }
        finish();
    }
}
