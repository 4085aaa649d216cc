package fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.applock.AppLockManager;
import app.applock.model.AppIconModel;
import ora.lib.applock.config.ConfigChangeController;

/**
 * The "app" page of the app lock main screen: the locked apps, each with its lock toggle (turning
 * it off takes the app off the locked list, on puts it back), and a button to add apps.
 */
public class AppListFragment extends Fragment {
    public final List<AppIconModel> apps = new ArrayList<>();
    public final AppsAdapter adapter = new AppsAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(context);
        list.setId(R.id.rv_apps);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button add = new Button(context);
        add.setId(R.id.btn_add);
        add.setText(R.string.title_add_applock);
        add.setOnClickListener(v -> startActivity(new Intent().setClassName(v.getContext(), "ora.lib.applock.ui.activity.AddAppLockActivity")));
        root.addView(add, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        reload();
    }

    /** Reads the locked apps in the background and shows them. */
    public void reload() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            ArrayList<AppIconModel> locked = AppLockManager.getInstance(appContext).getLockableApps();
            for (AppIconModel app : locked) {
                app.loadLabel(appContext);
            }
            Collections.sort(locked);
            handler.post(() -> {
                apps.clear();
                apps.addAll(locked);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    public final class AppsAdapter extends RecyclerView.Adapter<AppHolder> {
        @Override
        public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AppHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_applock_item, parent, false));
        }

        @Override
        public void onBindViewHolder(AppHolder holder, int position) {
            AppIconModel app = apps.get(position);
            Context context = holder.itemView.getContext();
            try {
                holder.icon.setImageDrawable(context.getPackageManager().getApplicationIcon(app.packageName));
            } catch (Exception e) {
                holder.icon.setImageResource(android.R.drawable.sym_def_app_icon);
            }
            holder.name.setText(app.label != null ? app.label : app.packageName);
            holder.select.setImageResource(app.locked ? R.drawable.ic_vector_lock : R.drawable.ic_vector_unlock);
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }

    public final class AppHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final ImageView select;

        AppHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.tv_name);
            select = view.findViewById(R.id.iv_select);
            select.setOnClickListener(v -> toggle(getBindingAdapterPosition()));
        }
    }

    /** Turns the lock of the row's app over. */
    public void toggle(int position) {
        if (position < 0 || position >= apps.size()) {
            return;
        }
        AppIconModel app = apps.get(position);
        AppLockManager manager = AppLockManager.getInstance(requireContext());
        if (app.locked) {
            if (manager.lockedAppDao.helper.getWritableDatabase()
                    .delete("locked_app", "package_name = ?", new String[]{app.packageName}) > 0) {
                ConfigChangeController.sendConfigChanged(4, manager.context);
            }
        } else {
            ArrayList<String> packages = new ArrayList<>();
            packages.add(app.packageName);
            manager.addLockedApps(packages);
        }
        app.locked = !app.locked;
        adapter.notifyItemChanged(position);
    }
}
