/*
 * Shows the security question saved under security_question in the app_lock preferences, with an
 * answer field and a confirm button whose clicks go to ResetOrPhotoClickListener. It extends
 * AppBaseActivity rather than AppLockSecureBaseActivity, so the lock checks of that class do not
 * run here.
 */
package ora.lib.applock.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.view.TitleBar;

import app.util2.ClickDispatcher;

import app.lock.listeners.ResetOrPhotoClickListener;

import ora.lib.common.ui.activity.AppBaseActivity;

public class AppLockResetPasswordActivity extends AppBaseActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Kept as a field, unlike the other views, so the answer can be read after onCreate.
     */
    public EditText answerEditText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_applock_reset_password);

        TitleBar titleBar = (TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.a_2 titleBarBuilder = titleBar.getConfigure();
        titleBarBuilder.d(R.string.title_reset_password);
        titleBarBuilder.f(new ClickDispatcher(this, 2));
        titleBarBuilder.a();

        TextView tvQuestion = (TextView) findViewById(R.id.tv_question);
        SharedPreferences preferences = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // With no preferences or no stored question the text is null, so the question line shows
        // empty.
        tvQuestion.setText(preferences != null ? preferences.getString("security_question", null) : null);

        answerEditText = findViewById(R.id.et_answer);

        View btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new ResetOrPhotoClickListener(this, 0));
    }
}
