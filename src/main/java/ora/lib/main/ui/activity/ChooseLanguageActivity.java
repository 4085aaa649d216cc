/*
 * Lists every entry of LANGUAGE_CODES as a selectable row and checks the one stored under
 * "language" in the main preferences. The first row means the system language. Each row is built
 * with its array index, so list position, LANGUAGE_CODES and the adapter's checkedIndex share one
 * numbering. Clicks go to itemClickListener.
 */
package ora.lib.main.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import antivirus.security.clean.master.battery.ora.R;

import app.battery.gradient.ColorSourceHandler;

import app.core.ThLogger;

import app.util.LanguageHelper;

import util.StringHelper;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import io.bidmachine.a1_2;

import java.util.ArrayList;

import mvp.AppView;

import listitem.LanguageAdapter;
import listitem.LanguageItemView;

import ora.lib.common.ui.activity.AppBaseActivity;

import ui.listener.UsbFlashDiskClickListener;

import cleaner.CleanRecorder;

public class ChooseLanguageActivity extends AppBaseActivity<AppView> {
    public static final ThLogger logger = new ThLogger("ChooseLanguageActivity");

    // Index 0 (null) follows the system language.
    public static final String[] LANGUAGE_CODES = {
            null,
            "en",
            "ar",
            "bg",
            "cs",
            "da",
            "de",
            "el",
            "es",
            "es_US",
            "fi",
            "fr",
            "hi",
            "hu",
            "in",
            "it",
            "ja",
            "kk",
            "ko",
            "ms",
            "my",
            "nl",
            "no",
            "pl",
            "pt",
            "ro",
            "ru",
            "sk",
            "sr",
            "sv",
            "th",
            "tr",
            "uk",
            "vi",
            "zh",
            "zh_TW",
            "zh_HK"
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_language);
        TitleBar titleBar = findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.TitleBarConfigure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitle(R.string.change_language);
        titleBarConfigure.setBackListener(new UsbFlashDiskClickListener(this, 1));
        titleBarConfigure.apply();

        ArrayList itemViewList = new ArrayList();
        for (int i = 0; i < LANGUAGE_CODES.length; i++) {
            String template = LanguageHelper.getDisplayName(this, LANGUAGE_CODES[i]);
            // In developer mode, rows with an explicit code get a label built from the display
            // name, " {", the code and "}". The system row has no code and keeps its plain name.
            if (CleanRecorder.isDeveloperModeEnabled(this) && LANGUAGE_CODES[i] != null) {
                template = StringHelper.concat(ColorSourceHandler.appendPair(template, " {"), LANGUAGE_CODES[i], "}");
            }

            LanguageItemView itemView = new LanguageItemView(this, i, template);
            ImageView iconView = itemView.findViewById(R.id.th_iv_checked);
            // The check mark of every row is tinted with the primary colour.
            iconView.setColorFilter(getColor(antivirus.security.clean.master.battery.ora.R.color.colorPrimary));
            itemView.setThinkItemClickListener(itemClickListener);
            itemViewList.add(itemView);
        }

        ThinkList languageList = findViewById(R.id.tlv_language);

        SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
        String currLanguage = preferences != null ? preferences.getString("language", null) : null;
        // Falls back to 0, the system-language row, when nothing is stored or the stored code
        // matches no entry.
        int selectedIndex = 0;
        if (currLanguage != null) {
            // The search starts at 1 because index 0 holds null, which would throw on equals. A
            // stored "zh_TW" selects index 35.
            for (int i = 1; i < LANGUAGE_CODES.length; i++) {
                if (LANGUAGE_CODES[i].equals(currLanguage)) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        LanguageAdapter adapter = new LanguageAdapter(itemViewList);
        adapter.checkedIndex = selectedIndex;
        languageList.setAdapter(adapter);
    }

    /**
     * Although it is declared after onCreate, this field initializer runs during construction, so
     * the listener exists before onCreate hands it to each row.
     */
    public final a1_2 itemClickListener = new a1_2(this);
}
