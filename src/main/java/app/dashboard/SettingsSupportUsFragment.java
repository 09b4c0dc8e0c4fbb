/*
 * Shows a support screen whose rows open contact channels read from the stored remote
 * configuration. onCreate captures the host activity and request tag, then onCreateView inflates
 * the layout, wires every row to this fragment's click handler and loads the configuration. Each
 * contact row checks that the configuration exists and its field is non-empty, then launches an
 * intent or shows a not-available toast. The web row reopens the settings activity for live chat,
 * and the back row finishes the host.
 */
package app.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.RemoteConfigModel;

import app.defaults.AppConstants;
import app.defaults.AppUtils;

public class SettingsSupportUsFragment extends Fragment implements View.OnClickListener {
    public SettingsFragmentActivity activity;
    public static final String REQ_TAG_KEY = "req_tag";
    public String requestTag;
    public TextView backBtn;
    public LinearLayout ll_mail, ll_skype, ll_whatsapp, ll_telegram, ll_web;
    /**
     * Snapshot read from preferences in loadRemoteConfig; it stays null until the view is created,
     * and each contact branch in onClick treats null as unavailable.
     */
    public RemoteConfigModel remoteConfigModel;

    public SettingsSupportUsFragment() {
    }

    /**
     * Stores the tag in the arguments bundle rather than a field, so it survives when the platform
     * recreates the fragment; onCreate reads it back under REQ_TAG_KEY.
     */
    public static SettingsSupportUsFragment newInstance(String str) {
        SettingsSupportUsFragment fragment = new SettingsSupportUsFragment();
        Bundle bArgs = new Bundle();
        bArgs.putString(REQ_TAG_KEY, str);
        fragment.setArguments(bArgs);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppUtils.log("actresu1234_", "" + resultCode);
        AppUtils.log("actresu1234_requestCode", "" + requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a SettingsFragmentActivity; the toasts and closeScreen
        // both use this reference.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQ_TAG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_supportus, container, false);
        bindViews(view);
        // Must run after bindViews because it focuses ll_mail, which is null until bound.
        loadRemoteConfig();
        return view;
    }

    private void showContactDetailError() {
        Toast.makeText(activity, activity.getString(R.string.str_error_contact_detail_not_available), Toast.LENGTH_LONG).show();
    }

    private void openUri(String uri) {
        // Any exception while starting the activity, such as the platform finding no app for the
        // URI, is caught and shown as an app-not-installed toast instead of crashing.
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(uri));
            startActivityForResult(browserIntent, 101);
        } catch (Exception e) {
            Toast.makeText(activity, activity.getString(R.string.str_error_app_not_installed), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_mail:
                // A null config and an empty address both fall through to the error toast. The
                // chooser lets the user pick a mail app for the mailto: URI built from the stored
                // address.
                if (remoteConfigModel != null && !remoteConfigModel.getSupport_email().equals("")) {
                    Intent mailIntent = Intent.createChooser(new Intent(
                            Intent.ACTION_SENDTO, Uri.parse("mailto:" + remoteConfigModel.getSupport_email())), "Chooser Title");
                    startActivity(mailIntent);
                } else {
                    showContactDetailError();
                }
                break;
            case R.id.ll_skype:
                if (remoteConfigModel != null && !remoteConfigModel.getSupport_skype().equals("")) {
                    // A stored id of "abc" becomes the URI "skype:abc?chat".
                    openUri("skype:" + remoteConfigModel.getSupport_skype() + "?chat");
                } else {
                    showContactDetailError();
                }
                break;

            case R.id.ll_telegram:
                if (remoteConfigModel != null && !remoteConfigModel.getSupport_telegram().equals("")) {
                    // The telegram value is passed through unchanged as a complete URI, while the
                    // other channels wrap their value.
                    openUri(remoteConfigModel.getSupport_telegram());
                } else {
                    showContactDetailError();
                }
                break;

            case R.id.ll_whatsapp:
                if (remoteConfigModel != null && !remoteConfigModel.getSupport_whatsapp().equals("")) {
                    // The stored number becomes the phone query parameter of the web send link.
                    // For example, "123" ends as "send?phone=123".
                    openUri("https://api.whatsapp.com/send?phone=" + remoteConfigModel.getSupport_whatsapp());
                } else {
                    showContactDetailError();
                }
                break;

            case R.id.ll_web:
                // Relaunches the settings host with the LIVE_CHAT tag under the same key used for
                // fragment arguments. No configuration check applies to this row.
                Intent webIntent = new Intent(activity, SettingsFragmentActivity.class);
                webIntent.putExtra(REQ_TAG_KEY, AppConstants.LIVE_CHAT);
                startActivity(webIntent);
                break;
            case R.id.tv_btn_back:
                closeScreen();
                break;
        }
    }

    private void closeScreen() {
        // Finishing the host activity also closes this screen.
        activity.finish();
    }

    private void loadRemoteConfig() {
        ll_mail.requestFocus();
        // Read once per view creation, so configuration changes are seen only when the view is
        // rebuilt.
        remoteConfigModel = MyApplication.getInstance().getPrefManager().getRemoteConfig();
    }

    private void bindViews(View view) {
        backBtn = view.findViewById(R.id.tv_btn_back);
        ll_mail = view.findViewById(R.id.ll_mail);
        ll_whatsapp = view.findViewById(R.id.ll_whatsapp);
        ll_skype = view.findViewById(R.id.ll_skype);
        ll_telegram = view.findViewById(R.id.ll_telegram);
        ll_web = view.findViewById(R.id.ll_web);

        backBtn.setOnClickListener(this);
        ll_mail.setOnClickListener(this);
        ll_whatsapp.setOnClickListener(this);
        ll_skype.setOnClickListener(this);
        ll_telegram.setOnClickListener(this);
        ll_web.setOnClickListener(this);
    }
}
