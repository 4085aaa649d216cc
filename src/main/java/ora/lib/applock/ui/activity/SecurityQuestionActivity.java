/*
 * Lets the user pick a password recovery question and enter its answer, both kept in the
 * "app_lock" preferences. onCreate shows the stored question, or the first entry of
 * R.array.retrieve_pwd_questions when none is stored. It also shows the stored answer after
 * decrypting it with Md5Hasher.decrypt and HashUtils.ANSWER_KEY. RetrievePwdQuestionDialog lists
 * every question with the current one checked and passes clicks to SecurityQuestionChoiceListener.
 * When the screen is opened with intent_is_init_app_lock, as the first-time setup tasks do, the
 * skip link is shown.
 */
package ora.lib.applock.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.lock.listeners.SecurityQuestionChoiceListener;

import clicks.SaveClickListener;

import com.facebook.login.c_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import crypto.Md5Hasher;

import java.util.ArrayList;

import listeners.OpenQuestionListener;
import listeners.SkipListener;

import app.security.lock.HashUtils;

import mvp.AppView;

public class SecurityQuestionActivity extends AppLockSecureBaseActivity<AppView> {
    public static final int INIT_MARKER;

    /**
     * True only when the opener passed intent_is_init_app_lock, as the setup tasks do.
     * AppLockAppListPresenter opens this screen without it.
     */
    public boolean isInitAppLock;

    public EditText answerView;

    public TextView questionView;

    static {
        INIT_MARKER = 0;
    }

    /**
     * Example: questions [A, B, C] with B stored build items 0, 1 and 2, and only item 1 is
     * checked. With nothing stored item 0 is checked. A stored question that is not in the array
     * leaves every item unchecked.
     */
    public static class RetrievePwdQuestionDialog extends ThinkDialogFragment.HostedDialogFragment<SecurityQuestionActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = this.getContext();
            int marker = SecurityQuestionActivity.INIT_MARKER;
            String[] questions = context.getResources().getStringArray(R.array.retrieve_pwd_questions);

            ArrayList<ThinkDialogFragment.ListItem> questionList = new ArrayList<>(questions.length);
            SharedPreferences prefs = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            String stored = prefs == null ? null : prefs.getString("security_question", null);
            // The length check keeps an empty array from throwing, and the list is then simply
            // empty.
            if (stored == null && questions.length > 0) {
                stored = questions[0];
            }
            int index = 0;
            for (String question : questions) {
                ThinkDialogFragment.ListItem q = new ThinkDialogFragment.ListItem(index, question);
                // The currently stored question starts selected, or the first one if none is stored.
                q.checked = question.equals(stored);
                questionList.add(q);
                index++;
            }

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(this.getContext());
            builder.setTitle(R.string.question);

            // Item clicks go to SecurityQuestionChoiceListener, which receives this dialog and the
            // same item list.
            SecurityQuestionChoiceListener listener = new SecurityQuestionChoiceListener(this, questionList);
            builder.listItems = questionList;
            builder.listItemClickListener = listener;
            return builder.create();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_applock_security_question);

        this.isInitAppLock = this.getIntent().getBooleanExtra("intent_is_init_app_lock", false);

        TitleBar.TitleBarConfigure configure = this.<TitleBar>findViewById(R.id.title_bar).getConfigure();
        configure.setTitle(R.string.title_set_security_question);
        configure.setBackClickListener(new c_2(this, 1));
        configure.apply();

        findViewById(R.id.v_question).setOnClickListener(new OpenQuestionListener(this, 1));
        questionView = findViewById(R.id.tv_question);
        SharedPreferences questionPrefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        String question = questionPrefs == null ? null : questionPrefs.getString("security_question", null);
        // Falls back to the array's first question, so the array must hold at least one entry at
        // this point.
        if (question == null) {
            question = this.getResources().getStringArray(R.array.retrieve_pwd_questions)[0];
        }
        questionView.setText(question);

        this.answerView = findViewById(R.id.et_answer);
        SharedPreferences answerPrefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        String encryptedAnswer = answerPrefs == null ? null : answerPrefs.getString("encrypted_security_answer", null);
        // A missing or empty stored answer skips decryption and sets null text, which leaves the
        // field empty.
        String answer = !TextUtils.isEmpty(encryptedAnswer) ? Md5Hasher.decrypt(HashUtils.ANSWER_KEY, encryptedAnswer) : null;
        this.answerView.setText(answer);

        findViewById(R.id.btn_save).setOnClickListener(new SaveClickListener(this, 2));

        TextView skip = findViewById(R.id.tv_skip);
        skip.setOnClickListener(new SkipListener(this, 1));
        // The skip link's visibility is changed only in the init case. Otherwise it keeps whatever
        // the layout sets.
        if (isInitAppLock) {
            skip.setVisibility(View.VISIBLE);
        }
    }
}
