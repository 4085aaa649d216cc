package app.permission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.m_2;

import java.util.ArrayList;

import antivirus.security.clean.master.battery.ora.R;
import app.notify.model.SpecialAccessItem;
import app.notify.special.SpecialAccessAdapter;

/**
 * The permission manager's special access tab: the system's special permissions (display over
 * other apps, do not disturb, change system settings, notification access, battery optimization,
 * usage data access); a tap opens the system screen where the user grants each.
 */
public class SpecialAccessFragment extends Fragment {
    public RecyclerView recyclerView;
    public SpecialAccessAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_access, container, false);
        ArrayList<SpecialAccessItem> items = new ArrayList<>();
        int[] titles = {R.string.special_access_display_on_top, R.string.special_access_do_not_disturb,
                R.string.special_access_change_system_settings, R.string.special_access_notification_access,
                R.string.special_access_optimize_battery, R.string.special_access_usage_data};
        for (int type = 0; type < titles.length; type++) {
            items.add(new SpecialAccessItem(type, R.drawable.ic_vector_special_access, getString(titles[type])));
        }
        // The adapter's click listener finds this fragment (and its activity) through the holder.
        adapter = new SpecialAccessAdapter(requireContext(), items, new m_2(this));
        recyclerView = view.findViewById(R.id.rv_special_access);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
