/*
 * Intro and settings slide for picking the app language. A stored flag decides the mode: during
 * the intro, only a next button is shown and a new code is applied at once; from settings, only a
 * back button is shown and a locale dialog opens instead. The list is built from a fixed
 * name-to-code map and scrolled to the stored code. Next marks the language as chosen and, for one
 * app type only, opens the login screen.
 */
package app.ui.intro;

import agency.tango.materialintroscreen.parallax.ParallaxLinearLayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.CustomLoginActivity;
import com.dorvobex.iptv.player.models.LanguageModel;

import app.adapter.LanguageAdapter;
import app.defaults.AppUtils;
import app.prefs.DeviceUtils;
import app.prefs.DialogUtils;

import agency.tango.materialintroscreen.SlideFragment;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class LanguageSlideFragment extends SlideFragment implements View.OnClickListener {

    public LanguageSelectListener listener;
    public ParallaxLinearLayout parallaxLayout;

    public TextView backButton, nextButton, resetButton;
    public RecyclerView languageList;

    public ArrayList<LanguageModel> languages;
    public LanguageAdapter languageAdapter;
    /**
     * Index of the stored language code in the built list; if no code matches, it keeps its
     * earlier value, which is 0 on the first build.
     */
    public int selectedIndex;

    public Context context;
    /**
     * True when a language was already chosen before, which means this slide was reached from
     * settings.
     */
    public boolean isFromSettings;

    public LanguageSlideFragment() {
    }

    public LanguageSlideFragment(LanguageSelectListener listener) {
        this.listener = listener;
    }

    public interface LanguageSelectListener {
        void onLanguageSelected();
    }


    @Override
    public int backgroundColor() {
        return com.fof.android.vlcplayer.R.color.selected_color;
    }

    @Override
    public int buttonsColor() {
        return com.fof.android.vlcplayer.R.color.selected_color;
    }

    @Override
    public boolean canMoveFurther() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_forlaungaugae, container, false);

        // Saved for use in the adapter, dialogs and the Activity cast in openLoginScreen.
        context = getContext();

        parallaxLayout = view.findViewById(com.fof.android.vlcplayer.R.id.layout);



        parallaxLayout.setBackgroundResource(R.drawable.app_bg);
        // bindButtons must run before updateButtonVisibility, which changes the buttons, and
        // buildLanguageList before setupLanguageList, which needs languages and selectedIndex.
        bindButtons(view);
        updateButtonVisibility();
        buildLanguageList();
        setupLanguageList();
        return view;
    }


    private void buildLanguageList() {
        // HashMap iteration order is not insertion order, so the list appears in the map's hash
        // order and selectedIndex refers to that order.
        HashMap<String, String> languageMap = new HashMap<>();
        languageMap.put("English", "en");
        languageMap.put("Hindi", "hi");
        languageMap.put("French", "fr");
        languageMap.put("Spanish", "es");
        languageMap.put("Chinese", "zh");
        languageMap.put("Arabic", "ar");
        languageMap.put("Portuguese", "pt");
        languageMap.put("German", "de");

        ArrayList<String> names = new ArrayList<>(languageMap.keySet());
        languages = new ArrayList<>();

        for (int i = 0; i < names.size(); i++) {
            LanguageModel model = new LanguageModel();
            model.setName(names.get(i));
            model.setCode(languageMap.get(names.get(i)));

            // A match compares the stored code with each model's code, so stored "de" selects the
            // German entry wherever it lands in the list.
            if (MyApplication.getInstance().getPrefManager().getLanguageCode().equals(model.getCode())) {
                selectedIndex = i;
            }
            languages.add(model);
        }
    }

    private void updateButtonVisibility() {
        // The language-selected flag is set in openLoginScreen, so after the first pass through
        // the intro this slide shows back instead of next.
        isFromSettings = MyApplication.getInstance().getPrefManager().isLanguageSelected();

        if (!isFromSettings) {
            backButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility( View.VISIBLE);
            nextButton.setVisibility(View.GONE);
        }
    }

    private void bindButtons(View view) {
        languageList = view.findViewById(R.id.recycler_language);
        resetButton = view.findViewById(R.id.tv_btn_reset);
        backButton = view.findViewById(R.id.tv_btn_back);
        nextButton = view.findViewById(R.id.tv_btn_next);

        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    private void setupLanguageList() {
        languageAdapter = new LanguageAdapter(context, languages, new LanguageAdapter.LanguageListener() {
            @Override
            public void onItemClick(LanguageAdapter.LanguageViewHolder holder, int position) {
                LanguageModel selected = languages.get(position);
                String currentLang = MyApplication.getInstance().getPrefManager().getLanguageCode();

                // The listener is notified on every tap, even when the tapped language is already
                // the current one.
                if (listener != null) listener.onLanguageSelected();

                // Only a real change is saved; for example, if the current code is "en", tapping
                // German stores "de" and then either applies it right away (intro) or opens the
                // locale dialog (settings).
                if (!currentLang.equals(selected.getCode())) {
                    MyApplication.getInstance().getPrefManager().setLanguageCode(selected.getCode());
                    if (!isFromSettings) {
                        DeviceUtils.applyLanguage(context);
                    } else {
                        openLocaleSettings();
                    }
                }
            }

        });

        languageList.setLayoutManager(new LinearLayoutManager(context));
        languageList.setAdapter(languageAdapter);

        if (selectedIndex != -1) {
            languageList.scrollToPosition(selectedIndex);
        }
        // The listener is also notified once at setup, before any tap.
        if (listener != null) listener.onLanguageSelected();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_reset:
                // Reset does nothing when the code is already "en"; otherwise it stores "en", and
                // then either refreshes the list (intro) or opens the locale dialog (settings).
                if (!MyApplication.getInstance().getPrefManager().getLanguageCode().equals("en")) {
                    MyApplication.getInstance().getPrefManager().setLanguageCode("en");
                    if (!isFromSettings) {
                        if (languageAdapter != null) languageAdapter.notifyDataSetChanged();
                    } else {
                        openLocaleSettings();
                    }
                }
                break;
            case R.id.tv_btn_back:
                // Back is only visible in settings mode, where it closes the host activity.
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.tv_btn_next:
                openLoginScreen();
                break;
        }
    }

    private void openLoginScreen() {
        // The flag is set before the type check, so it is stored even when no login screen opens.
        MyApplication.getInstance().getPrefManager().setLanguageSelected(true);

        String appType = MyApplication.getInstance().getPrefManager().getAppType();
        AppUtils.log("login123_app_type111", String.valueOf(appType));

        Intent intent = null;
        // The login activity starts only for one app type string, matched ignoring case; for any
        // other or a null type, nothing starts and the slide stays open.
        if(appType != null && appType.equalsIgnoreCase("Purple IPTV")){
            intent = new Intent(context, CustomLoginActivity.class);
        }
        if(intent != null) {
            startActivity(intent);
            ((Activity) context).finish();
        }

    }

    /**
     * Used in settings mode, where the dialog handles the locale change instead of this slide
     * applying it directly.
     */
    private void openLocaleSettings() {
        DialogUtils.showLocaleDialog(context);
    }
}
