/*
 * Screen with the manual steps for adding a widget, opened by WidgetFunctionActivity when pinning
 * is unavailable. It sets up the title bar, then starts two image requests, one for each guide
 * step. Each request has a 400 by 400 target whose delivery callback puts the loaded drawable into
 * that step's ImageView.
 */
package ora.lib.widget.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import antivirus.security.clean.master.battery.ora.R;

import com.bumptech.glide.c_2;
import com.bumptech.glide.m_2;
import com.welvelix.common.ui.view.TitleBar;

import guide.ManualGuideBackClickListener;

import java.util.concurrent.Executor;

import mvp.AppView;

import ora.lib.common.ui.activity.AppBaseActivity;

import ua.e_2;

public class WidgetManualGuideActivity extends AppBaseActivity<AppView> {
    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_widget_manually_add);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.a_2 titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.d(R.string.title_manually_add_widget);
        titleBarConfigure.f(new ManualGuideBackClickListener(this, 1));
        titleBarConfigure.a();

        m_2<Drawable> firstStepRequest = c_2.b(this).d(this).o(R.drawable.img_guide_widget_step_1);
        ra.c_2 firstStepTarget = new ra.c_2(400, 400) {
            // This callback leaves the ImageView untouched.
            @Override
            public final void d(/* Nullable */ Drawable placeholder) {
            }

            @Override
            public final void i(/* NonNull */ Object resource, /* Nullable */ sa.b_2 transition) {
                Drawable drawable = (Drawable) resource;
                // The view is looked up when the result arrives, so the drawable goes into the
                // step 1 view of the layout set in onCreate.
                ImageView imageView = findViewById(R.id.iv_guide_step_1);
                imageView.setImageDrawable(drawable);
            }
        };
        // Both requests are given this same executor.
        Executor mainExecutor = e_2.a;
        firstStepRequest.O(firstStepTarget, null, firstStepRequest, mainExecutor);

        m_2<Drawable> secondStepRequest = c_2.b(this).d(this).o(R.drawable.img_guide_widget_step_2);
        secondStepRequest.O(new ra.c_2(400, 400) {
            @Override
            public final void d(/* Nullable */ Drawable placeholder) {
            }

            @Override
            public final void i(/* NonNull */ Object resource, /* Nullable */ sa.b_2 transition) {
                Drawable drawable = (Drawable) resource;
                // Works the same as step 1, but fills iv_guide_step_2.
                ImageView imageView = findViewById(R.id.iv_guide_step_2);
                imageView.setImageDrawable(drawable);
            }
        }, null, secondStepRequest, mainExecutor);
    }
}
