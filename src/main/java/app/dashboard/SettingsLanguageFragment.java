/*
 * Lists a fixed set of eight languages, stores the one the user taps as the language code
 * preference, and then either applies it in place or restarts the app. onCreateView binds the
 * buttons and chooses Back or Next from the language-selected flag, which it caches in
 * requiresRestart. It then builds the language models, attaches them to the recycler and scrolls
 * to the stored code. Tapping a new language or Reset writes the code first and only then applies
 * it or restarts. Next marks the language as chosen and may open the login screen.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.CustomLoginActivity;
import com.dorvobex.iptv.player.models.LanguageModel;

import app.adapter.LanguageAdapter;
import app.defaults.AppUtils;
import app.prefs.DeviceUtils;
import app.prefs.RestartHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SettingsLanguageFragment extends Fragment implements View.OnClickListener {

    public static final String REQ_TAG_KEY = "req_tag";
    public String reqTag;
    public Context hostContext;
    public ArrayList<LanguageModel> languages;
    public LanguageAdapter languageAdapter;
    /**
     * Position of the stored code in languages. As an int field it starts at 0 and stays 0 when no
     * code matches.
     */
    public int selectedLanguageIndex;
    /**
     * Mirrors the language-selected flag. When false, a new language is applied to the current
     * context; when true, the whole app restarts.
     */
    public boolean requiresRestart;

    public TextView backButton, nextButton, resetButton;
    public RecyclerView languageRecycler;

    public SettingsLanguageFragment() {
    }

    public static SettingsLanguageFragment newInstance(String tagValue) {
        SettingsLanguageFragment fragment = new SettingsLanguageFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG_KEY, tagValue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostContext = getActivity();
        if (getArguments() != null) {
            reqTag = getArguments().getString(REQ_TAG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings_language, container, false);
        bindViews(rootView);
        updateNavigationButtons();
        buildLanguageList();
        setupLanguageList();
        return rootView;
    }

    private void updateNavigationButtons() {
        // When the flag is not set, Next is shown and Back is hidden; when it is set, the reverse
        // applies.
        requiresRestart = MyApplication.getInstance().getPrefManager().isLanguageSelected();
        if (!requiresRestart) {
            backButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
        }
    }

    private void buildLanguageList() {
        // A HashMap does not keep insertion order, so the list order follows the keys' hash order
        // rather than the order of these puts. selectedLanguageIndex is taken from that same
        // order, so it still points at the right row.
        Map<String, String> langMap = new HashMap<>();
        langMap.put("English", "en");
        langMap.put("Hindi", "hi");
        langMap.put("French", "fr");
        langMap.put("Spanish", "es");
        langMap.put("Chinese", "zh");
        langMap.put("Arabic", "ar");
        langMap.put("Portuguese", "pt");
        langMap.put("German", "de");

        ArrayList<String> languageNames = new ArrayList<>(langMap.keySet());
        languages = new ArrayList<>();

        for (int i = 0; i < languageNames.size(); i++) {
            LanguageModel lang = new LanguageModel();
            lang.setName(languageNames.get(i));
            lang.setCode(langMap.get(languageNames.get(i)));

            // Calls equals on the stored code, so that code must be non-null. For example, a
            // stored "fr" sets the index to wherever French falls in the key order.
            if (MyApplication.getInstance().getPrefManager().getLanguageCode().equals(lang.getCode())) {
                selectedLanguageIndex = i;
            }

            languages.add(lang);
        }
    }

    private void setupLanguageList() {
        languageAdapter = new LanguageAdapter(hostContext, languages, new LanguageAdapter.LanguageListener() {
            @Override
            public void onItemClick(LanguageAdapter.LanguageViewHolder holder, int position) {
                LanguageModel lang = languages.get(position);

                // Tapping the language that is already stored does nothing, so a repeat choice
                // causes no apply and no restart.
                if (!MyApplication.getInstance().getPrefManager().getLanguageCode().equals(lang.getCode())) {
                    MyApplication.getInstance().getPrefManager().setLanguageCode(lang.getCode());

                    if (!requiresRestart) {
                        DeviceUtils.applyLanguage(hostContext);
                    } else {
                        relaunchApp();
                    }
                }
            }
        });

        languageRecycler.setLayoutManager(new LinearLayoutManager(hostContext));
        languageRecycler.setAdapter(languageAdapter);

        // Scrolls so the stored language is in view; when nothing matched, this is position 0.
        if (selectedLanguageIndex != -1) {
            languageRecycler.scrollToPosition(selectedLanguageIndex);
        }
    }

    private void relaunchApp() {
        RestartHelper.restartApp(hostContext);
    }

    private void bindViews(View rootView) {
        languageRecycler = rootView.findViewById(R.id.recycler_language);
        resetButton = rootView.findViewById(R.id.tv_btn_reset);
        backButton = rootView.findViewById(R.id.tv_btn_back);
        nextButton = rootView.findViewById(R.id.tv_btn_next);

        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_back:
                // Fails fast with NullPointerException if the fragment is detached from its
                // activity.
                Objects.requireNonNull(getActivity()).finish();
                break;

            case R.id.tv_btn_next:
                proceedToLogin();
                break;

            case R.id.tv_btn_reset:
                // Reset targets English and does nothing if English is already stored. On the
                // in-place path the adapter is refreshed so the rows redraw; the restart path
                // needs no refresh.
                if (!MyApplication.getInstance().getPrefManager().getLanguageCode().equals("en")) {
                    MyApplication.getInstance().getPrefManager().setLanguageCode("en");

                    if (!requiresRestart) {
                        DeviceUtils.applyLanguage(hostContext);
                        if (languageAdapter != null) {
                            languageAdapter.notifyDataSetChanged();
                        }
                    } else {
                        relaunchApp();
                    }
                }
                break;
        }
    }

    private void proceedToLogin() {
        // The flag is written before the app-type check, so it is set even when no login screen
        // opens.
        MyApplication.getInstance().getPrefManager().setLanguageSelected(true);
        Intent loginIntent = null;
        String appType = MyApplication.getInstance().getPrefManager().getAppType();
        AppUtils.log("login123_app_type111", String.valueOf(appType));

        // Only one app type string, compared without regard to case, leads to CustomLoginActivity.
        // For any other type, or a null one, loginIntent stays null and this screen stays open.
        if (appType != null && appType.equalsIgnoreCase("Nova Player")) {
            loginIntent = new Intent(hostContext, CustomLoginActivity.class);
        }

        if (loginIntent != null) {
            // hostContext must be an Activity for this cast. Finishing it lets the login screen
            // replace this one.
            startActivity(loginIntent);
            ((Activity) hostContext).finish();
        }
    }
}
