package ora.security;

import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.pauseFrames;
import static testsupport.Screens.shownText;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: Robolectric, the host, creates the application named in the manifest as
 * Android does, launches the launcher activity (or -Dstart.screen=CLASS), follows the screens that it
 * starts, then prints the screen that shows with the visible texts of its views and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("application: " + context.getClass().getName());
        try {
            Class.forName("ora.security.MainApplication");
        } catch (ClassNotFoundException e) {
            System.out.println("ora.security.MainApplication is not in the build yet");
        }
        // Android creates the manifest's content providers as the process starts; Robolectric leaves
        // that to its caller.
        ProviderInfo[] providers = context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
        String screen = System.getProperty("start.screen", "");
        // -Dstart.tap=<text>[,<text>...]: the user taps the view showing each text in turn.
        java.util.ArrayDeque<String> taps = new java.util.ArrayDeque<>();
        for (String text : System.getProperty("start.tap", "").split(",")) {
            if (!text.isEmpty()) {
                taps.add(text);
            }
        }
        Intent intent;
        if (screen.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                System.out.println("no launcher activity in the manifest");
                return;
            }
        } else {
            intent = new Intent().setClassName(context, screen);
        }
        // Frames run only as the clock moves, so screens with endless animations settle.
        pauseFrames();
        Activity shown = null;
        for (int hop = 0; hop < 5 && intent != null; hop++) {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("screen " + name + " is not in the build yet");
                break;
            }
            System.out.println("launching " + name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            shown = controller.get();
            // A screen may wait for an animation or a timer before it moves on: up to 20 s.
            for (int s = 0; s < 20 && shadowOf(shown).peekNextStartedActivity() == null; s++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // The next text to tap is tapped once its view shows and is enabled.
                View button = taps.isEmpty() ? null : shownText(shown.getWindow().getDecorView(), taps.peek());
                if (button != null && button.isEnabled()) {
                    System.out.println("tapping " + taps.poll());
                    button.performClick();
                }
            }
            Intent next = shadowOf(shown).getNextStartedActivity();
            intent = next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(context.getPackageName()) ? next : null;
        }
        if (shown == null) {
            return;
        }
        System.out.println("screen showing: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        printTexts(root);
        int w = 720, h = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("app.outDir", "target"), "screen.png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("saved " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  text: " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
