/*
 * Keeps one target used by three callbacks, each casting it to the type it needs. onButtonClick
 * opens a two-item debug menu for a preview fragment. get formats a bid token id for logging.
 * onClick launches FenbeVexMainActivity from a FeatureHelper's context.
 */
package io.bidmachine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import app.util2.c0_2;

import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import home.ClickListener;
import home.FeatureHelper;
import ora.lib.fenbevex.ui.activity.FenbeVexMainActivity;
import jalrivia.ui.DebugActionListener;
import jalrivia.ui.JalriViaPreviewFragment;
import actionmenu.ActionHandler;

public final class v1_2 implements gx.b_2, ClickListener, TitleBar.OnButtonClickListener {
    public final Object a;

    public v1_2(Object target) {
        this.a = target;
    }

    // Shows the debug menu anchored to the clicked title bar button.
    @Override
    public void onButtonClick(View view) {
        JalriViaPreviewFragment fragment = (JalriViaPreviewFragment) this.a;
        ArrayList<ActionHandler.ActionEvent> list = new ArrayList<>();
        // The two items get distinct ids, 1 and 2, and share the bug icon.
        ActionHandler.ActionEvent printItem = new ActionHandler.ActionEvent(1, R.drawable.ic_vector_bug, "Print Debug Info");
        list.add(printItem);
        ActionHandler.ActionEvent debugModeItem = new ActionHandler.ActionEvent(2, R.drawable.ic_vector_bug, "Debug Mode");
        // The Debug Mode item is checkable and its check mirrors the fragment's current debugMode
        // each time the menu opens.
        debugModeItem.checkable = true;
        debugModeItem.checked = fragment.debugMode;
        list.add(debugModeItem);
        ActionHandler handler = new ActionHandler(view);
        handler.items = list;
        // Selections are handled by a DebugActionListener bound to this fragment.
        handler.listener = new DebugActionListener(fragment);
        handler.show();
    }

    @Override
    public Object get() {
        return c0_2.a("BidTokenId - ", ((BidToken) this.a).getId());
    }

    @Override
    public void onClick(View view) {
        FeatureHelper featureHelper = (FeatureHelper) this.a;
        featureHelper.getClass();
        Intent intent = new Intent(featureHelper.context, FenbeVexMainActivity.class);
        // Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(featureHelper.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        featureHelper.context.startActivity(intent);
    }
}
