package clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import antivirus.security.clean.master.battery.ora.R;
import app.security.lock.HashUtils;
import crypto.StringCipher;
import ora.lib.applock.ui.activity.AppLockMainActivity;
import ora.lib.applock.ui.activity.SecurityQuestionActivity;

/**
 * Save of the security question screen: keeps the question and the answer (encrypted with
 * HashUtils.ANSWER_KEY) in the "app_lock" preferences. An empty answer only shakes the field.
 * During the first set-up the app lock main screen opens next.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final SecurityQuestionActivity activity;
    public final int kind;

    public SaveClickListener(SecurityQuestionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String question = activity.questionView.getText().toString();
        String answer = activity.answerView.getText().toString().trim();
        if (TextUtils.isEmpty(answer)) {
            activity.answerView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.th_shake));
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit()
                    .putString("security_question", question)
                    .putString("encrypted_security_answer", StringCipher.encrypt(HashUtils.ANSWER_KEY, answer))
                    .apply();
        }
        Toast.makeText(activity, R.string.save, Toast.LENGTH_SHORT).show();
        if (activity.isInitAppLock) {
            activity.startActivity(new Intent(activity, AppLockMainActivity.class));
        }
        activity.finish();
    }
}
