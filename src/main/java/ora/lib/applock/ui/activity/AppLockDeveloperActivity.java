/*
 * Shows a developer screen holding a single list entry labelled Reset. onCreate sets the title and
 * back handler, builds a CleanDbItem with id 1, routes its clicks to itemClickListener and hands
 * the list to the ThinkList through a DeveloperItemAdapter.
 */
package ora.lib.applock.ui.activity;

import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import callbacks.DeveloperItemClickListener;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import listeners.DeveloperBackClickListener;
import listitem.CleanDbItem;
import listitem.DeveloperItem;
import listitem.DeveloperItemAdapter;

public class AppLockDeveloperActivity extends AppLockSecureBaseActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * One listener instance, bound to this activity, receives clicks for the item added in
     * onCreate.
     */
    public final DeveloperItemClickListener itemClickListener = new DeveloperItemClickListener(
            this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_applock_developer);

        TitleBar titleBar = findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.d(R.string.title_app_lock);

        configure.f(new DeveloperBackClickListener(this));
        configure.a();

        // A raw list, so any DeveloperItem subtype can be added to it.
        ArrayList items = new ArrayList<>();

        DeveloperItem resetItem = new CleanDbItem(this, 1, "Reset");
        resetItem.setThinkItemClickListener(itemClickListener);
        items.add(resetItem);

        ThinkList thinkList = findViewById(R.id.tl_main);
        DeveloperItemAdapter adapter = new DeveloperItemAdapter(items);
        thinkList.setAdapter(adapter);
    }
}
