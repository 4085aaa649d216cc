/*
 * Shows a guide for the disguise lock: an animated preview, a try button and a sample message
 * built from string resources. onCreate wires up the title bar, the buttons and the translation
 * view, and reads from the intent whether disguise should be opened once the guide is done.
 * onResume chooses the day or night animation and plays it. A back press first closes the
 * translation view if it is showing.
 */
package ora.lib.applock.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import antivirus.security.clean.master.battery.ora.R;

import app.lock.listeners.DisguiseLockGuideAnimateListener;
import app.lock.listeners.DisguiseLockGuideLongClickListener;
import app.lock.listeners.DisguiseLockGuideNextListener;

import utils.PackageUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.common.ui.view.TitleBar;

import ora.lib.common.ui.view.TranslationView;

public class DisguiseLockGuideActivity extends AppLockSecureBaseActivity {

    public TranslationView translationView;
    public LottieAnimationView lottieView;
    /**
     * Set from the launching intent in onCreate; it is false when the extra is absent.
     */
    public boolean openDisguiseAfterDone = false;

    @Override
    public void onBackPressed() {
        // Back first hides an open translation view, and leaves the screen only when the view is
        // already hidden.
        if (translationView.isShowing) {
            translationView.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_disguise_lock_guide);

        openDisguiseAfterDone = getIntent().getBooleanExtra("should_open_disguise_lock_after_done", false);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitle(R.string.title_disguise);
        titleBarConfigure.setBackClickListener(new DisguiseLockGuideNextListener(this));
        titleBarConfigure.apply();

        translationView = findViewById(R.id.translation_view);
        lottieView = findViewById(R.id.lottie_animation);
        translationView.setShadowColor(ContextCompat.getColor(this, R.color.transparent));

        Button btnTry = findViewById(R.id.btn_try);
        btnTry.setOnClickListener(new DisguiseLockGuideAnimateListener(this));

        // Both texts are format strings filled with another resource: the guide text takes the OK
        // label, and the message takes the photos app name.
        String buttonText = getString(R.string.desc_guide_disguise_lock,
                getString(antivirus.security.clean.master.battery.ora.R.string.ok));
        TextView guideDesc = findViewById(R.id.tv_guide_desc);
        guideDesc.setText(buttonText);

        String messageText = getString(R.string.dialog_message_fake_force_stop,
                getString(R.string.photos_app_name));
        TextView messageTextView = findViewById(R.id.tv_message);
        messageTextView.setText(messageText);

        Button btnOk = findViewById(R.id.btn_ok);
        btnOk.setOnLongClickListener(new DisguiseLockGuideLongClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The assets are chosen on every resume rather than once, so the animation matches the
        // current night-mode state each time the screen returns.
        if (PackageUtils.isNightMode(this)) {
            lottieView.setImageAssetsFolder("lottie/app_lock/disguise_cover_night/images");
            lottieView.setAnimation("lottie/app_lock/disguise_cover_night/data.json");
        } else {
            lottieView.setImageAssetsFolder("lottie/app_lock/disguise_cover/images");
            lottieView.setAnimation("lottie/app_lock/disguise_cover/data.json");
        }
        lottieView.playAnimation();
    }
}
