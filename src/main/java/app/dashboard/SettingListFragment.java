/*
 * Shows the settings menu as a column of rows, hides the rows that the connection type or remote
 * config rule out, and turns a row click into a request tag that opens the settings host screen.
 * onCreateView binds every row and divider, registers this fragment as their click listener, then
 * sets visibility from the stored remote config and the host's connection. onClick maps each row
 * id to a tag; most rows end in openSettingsPage, general settings opens its own activity, and the
 * share screen row may show a rewarded ad dialog instead. The host must be a SettingListActivity,
 * which supplies the connection, rewarded ad and subscription config.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.SettingGeneralActivity;
import com.dorvobex.iptv.player.activities.SettingListActivity;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.RemoteConfigModel;

import app.prefs.DeviceUtils;
import app.defaults.AppConstants;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SettingListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SettingListFragment extends Fragment implements View.OnClickListener{

    public static final String PARAM1_KEY = "param1";
    public static final String PARAM2_KEY = "param2";

    public String firstParam;
    public String secondParam;

    public SettingListActivity settingListActivity;
    /**
     * Row containers; each one is clickable and identified in onClick by its view id.
     */
    public LinearLayout privacyPolicyLayout,clearCacheLayout, parentalControlLayout, streamFormatLayout,
            playerSelectionLayout, timeFormatLayout, aboutUsLayout, appPluginLayout, supportUsLayout,
            changeLanguageLayout, externalPlayerLayout, checkUpdateLayout,shareScreenLayout,speedTestLayout, generalSettingsLayout,
            deviceTypeLayout,liveChatLayout, refreshDataLayout;
    /**
     * Divider views whose visibility is switched together with a paired row.
     */
    public View supportLineView, privacyLineView,streamFormatView,shareScreenView, deviceView;
    public RemoteConfigModel remoteConfig;


    public SettingListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SettingListFragment.
     */
    public static SettingListFragment newInstance(String param1, String param2) {
        SettingListFragment fragment = new SettingListFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1_KEY, param1);
        args.putString(PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void hideEmptySupportSection() {
        // Hides the support row only when all four contact fields are empty strings; a single
        // non-empty contact keeps it. INVISIBLE keeps the row's space in the layout, unlike GONE.
        if (remoteConfig != null && remoteConfig.getSupport_email().equals("") &&
                remoteConfig.getSupport_whatsapp().equals("") &&
                remoteConfig.getSupport_skype().equals("") &&
                remoteConfig.getSupport_telegram().equals("")) {
            supportLineView.setVisibility(View.INVISIBLE);
            supportUsLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void openSettingsPage(String reqTag) {
        // The tag goes under the same "req_tag" string that AccountInfoFragment uses for its
        // argument key, and the host's connection is passed along with it.
        Intent intent = new Intent(settingListActivity, SettingsFragmentActivity.class);
        intent.putExtra("req_tag", reqTag);
        intent.putExtra("connectionInfoModel", settingListActivity.connectionInfoModel);
        startActivity(intent);
    }

    private void applyRemoteConfigVisibility() {

        // Re-read from preferences each time the view is created, so the menu reflects the latest
        // stored config; the two hide helpers called at the end read this field.
        remoteConfig = MyApplication.getInstance().getPrefManager().getRemoteConfig();

        // The stream format row and its divider show only for a connection whose type equals
        // "portal", ignoring case; "Portal" shows them, and any other type hides them.
        if (settingListActivity.connectionInfoModel.getType().equalsIgnoreCase("portal")) {
            streamFormatLayout.setVisibility(View.VISIBLE);
            streamFormatView.setVisibility(View.VISIBLE);
        } else {
            streamFormatLayout.setVisibility(View.GONE);
            streamFormatView.setVisibility(View.GONE);
        }

        // share screen
        if (remoteConfig.isIs_remote_support()) {
            shareScreenLayout.setVisibility(View.VISIBLE);
            shareScreenView.setVisibility(View.VISIBLE);
        }
        else {
            shareScreenLayout.setVisibility(View.GONE);
            shareScreenView.setVisibility(View.GONE);
        }
        // device type
        if (remoteConfig.isShow_device_type()) {
            deviceTypeLayout.setVisibility(View.VISIBLE);
            deviceView.setVisibility(View.VISIBLE);
        }
        else {
            deviceTypeLayout.setVisibility(View.GONE);
            deviceView.setVisibility(View.GONE);
        }

        // The chat row needs a URL that is non-null, non-empty and contains "http"; a value with
        // an https scheme passes, while a bare host name hides the row.
        if (remoteConfig.getChat_url() !=null && !remoteConfig.getChat_url().equals("")
                && remoteConfig.getChat_url().contains("http"))
            liveChatLayout.setVisibility(View.VISIBLE);
        else liveChatLayout.setVisibility(View.GONE);
        // Called last because both helpers read remoteConfig, which is assigned at the start of
        // this method.
        hideEmptySupportSection();
        hideEmptyPrivacySection();
    }

    private void bindViews(View v) {

        aboutUsLayout = v.findViewById(R.id.ll_about_us);
        appPluginLayout = v.findViewById(R.id.ll_appplugin);
        streamFormatLayout = v.findViewById(R.id.ll_stream_format);
        parentalControlLayout = v.findViewById(R.id.ll_parental_control);
        playerSelectionLayout = v.findViewById(R.id.ll_player_selection);
        externalPlayerLayout = v.findViewById(R.id.ll_external_player);
        timeFormatLayout = v.findViewById(R.id.ll_time_format);
        clearCacheLayout = v.findViewById(R.id.ll_clear_catch);
        changeLanguageLayout = v.findViewById(R.id.ll_change_language);
        privacyPolicyLayout = v.findViewById(R.id.ll_privacy_policy);
        supportUsLayout = v.findViewById(R.id.ll_support_us);
        supportLineView = v.findViewById(R.id.view_supportline);
        privacyLineView = v.findViewById(R.id.view_privacyline);
        checkUpdateLayout = v.findViewById(R.id.ll_check_update);
        shareScreenLayout = v.findViewById(R.id.ll_share_screen);
        speedTestLayout = v.findViewById(R.id.ll_speed_test);
        generalSettingsLayout = v.findViewById(R.id.ll_general_settings);
        deviceTypeLayout = v.findViewById(R.id.ll_device_type);
        refreshDataLayout = v.findViewById(R.id.ll_refresh_data);
        liveChatLayout = v.findViewById(R.id.ll_livechatsupport);

        streamFormatView = v.findViewById(R.id.view_stream_format);
        shareScreenView = v.findViewById(R.id.view_share_screen);
        deviceView = v.findViewById(R.id.device_view);

        // Every row uses this fragment as its listener; the refresh, plugin and other rows that
        // applyRemoteConfigVisibility never touches keep their layout visibility.
        aboutUsLayout.setOnClickListener(this);
        streamFormatLayout.setOnClickListener(this);
        parentalControlLayout.setOnClickListener(this);
        playerSelectionLayout.setOnClickListener(this);
        externalPlayerLayout.setOnClickListener(this);
        timeFormatLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        privacyPolicyLayout.setOnClickListener(this);
        supportUsLayout.setOnClickListener(this);
        checkUpdateLayout.setOnClickListener(this);
        shareScreenLayout.setOnClickListener(this);
        changeLanguageLayout.setOnClickListener(this);
        speedTestLayout.setOnClickListener(this);
        generalSettingsLayout.setOnClickListener(this);
        deviceTypeLayout.setOnClickListener(this);
        refreshDataLayout.setOnClickListener(this);
        appPluginLayout.setOnClickListener(this);
        liveChatLayout.setOnClickListener(this);

    }

    private void hideEmptyPrivacySection() {
        // Hides the privacy row when the policy URL is null or empty, using INVISIBLE like the
        // support row.
        if (remoteConfig != null && (remoteConfig.getWeb_privacy_policy() == null ||
                remoteConfig.getWeb_privacy_policy().equals(""))) {
            privacyPolicyLayout.setVisibility(View.INVISIBLE);
            privacyLineView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment reads the host's connection, rewarded ad and subscription config directly,
        // so the host must be a SettingListActivity or this cast throws.
        settingListActivity = (SettingListActivity) getActivity();
        if (getArguments() != null) {
            firstParam = getArguments().getString(PARAM1_KEY);
            secondParam = getArguments().getString(PARAM2_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_setting_list, container, false);
        bindViews(view);
        // Must follow bindViews, since it sets visibility on the bound rows.
        applyRemoteConfigVisibility();
        return view;

    }

    @Override
    public void onClick(View view) {

        // Stays null only on paths that return before openSettingsPage.
        String reqTag = null;

        // Most cases set a tag from AppConstants and break to the shared openSettingsPage call;
        // the cases that return open nothing or open a different screen.
        switch (view.getId()) {
            case R.id.ll_about_us:
                reqTag = AppConstants.ABOUT_US;
                break;
            case R.id.ll_stream_format:
                reqTag = AppConstants.STREAM_FORMAT;
                break;
            case R.id.ll_parental_control:
                reqTag = AppConstants.PARENTAL_CONTROL_REQUEST;
                break;
            case R.id.ll_player_selection:
                reqTag = AppConstants.PLAYER_SELECTION;
                break;
            case R.id.ll_external_player:
                reqTag = AppConstants.EXTERNAL_PLAYER;
                break;
            case R.id.ll_time_format:
                reqTag = AppConstants.TIME_FORMAT;
                break;
            case R.id.ll_clear_catch:
                reqTag = AppConstants.CLEAR_CACHE;
                break;
            case R.id.ll_change_language:
                reqTag = AppConstants.CHANGE_LANGUAGE;
                break;
            case R.id.ll_privacy_policy:
                reqTag = AppConstants.PRIVACY_POLICY;
                break;
            case R.id.ll_appplugin:
                reqTag = AppConstants.PLUGIN_SETTINGS;
                break;

            case R.id.ll_support_us:
                reqTag = AppConstants.SUPPORT_US;
                break;
            case R.id.ll_check_update:
                reqTag = AppConstants.CHECK_UPDATE;
                break;
            // A non-subscribed user gets the rewarded ad dialog instead of the screen only if an
            // ad object exists, in-app subscription is enabled in the subscription config, and the
            // ad reports ready. If any check fails, the user is subscribed, or the config is null,
            // the share screen opens directly.
            case R.id.ll_share_screen:
                //need to show ad on this click..
                if (remoteConfig!=null && !remoteConfig.isIs_subscribed()) {
                    // non sub user
                    if (settingListActivity.rewardedAd != null && settingListActivity.subscriptionConfig.getSub_in_app_status() && DeviceUtils.isRewardedAdReady(settingListActivity.rewardedAd)) {
                        // ad show
                        DeviceUtils.showRewardedAdDialog(settingListActivity, settingListActivity.getString(R.string.str_rewarded_unlock_share_screen),
                                settingListActivity.getString(R.string.str_rewarded_unlock_share_screen_text), settingListActivity.rewardedAd);
                        // Returning skips openSettingsPage, so no settings screen opens from this
                        // click.
                        return;
                    }
                }
                reqTag = AppConstants.SHARE_SCREEN;
                break;

            case R.id.ll_speed_test:
                reqTag = AppConstants.SPEED_TEST;
                break;
            // General settings bypasses the settings host and starts its own activity with the
            // connection, then returns so openSettingsPage is skipped.
            case R.id.ll_general_settings:
                //open GeneralSettings Activity...
                settingListActivity.startActivity(new Intent(settingListActivity, SettingGeneralActivity.class)
                        .putExtra("connectionInfoModel", settingListActivity.connectionInfoModel));
                return;
            case R.id.ll_device_type:
                reqTag = AppConstants.DEVICE_TYPE;
                break;
            case R.id.ll_refresh_data:
                reqTag = AppConstants.REQ_TAG_REFRESH_DATA;
                break;
            case R.id.ll_livechatsupport:
                reqTag = AppConstants.LIVE_CHAT;
                break;
            // Any id not listed, such as a divider, does nothing.
            default:
                return;
        }

        // Reached only after a case has set reqTag and broken out of the switch.
        openSettingsPage(reqTag);
    }

}
