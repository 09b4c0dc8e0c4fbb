/*
 * Shows the privacy policy page in an embedded web view; the page address is read from the saved
 * remote config when the view is created.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.maxconnect.iptv.player.R;

/** The privacy policy page that the remote config names, in a web view. */
public class SettingsPrivacyPolicyFragment extends Fragment {

    public static final String REQ_TAG_KEY = "req_tag";
    public String requestTag;
    public WebView wv;

    public static SettingsPrivacyPolicyFragment newInstance(String requestTag) {
        SettingsPrivacyPolicyFragment fragment = new SettingsPrivacyPolicyFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG_KEY, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) requestTag = getArguments().getString(REQ_TAG_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_support_data, container, false);
        wv = view.findViewById(R.id.wv);
        // With a WebViewClient set, the page and the links inside it load in this web view instead
        // of being handed to another app.
        wv.setWebViewClient(new WebViewClient());
        RemoteConfigModel config = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        // With no saved config or no policy address, the web view stays blank, and nothing loads
        // it later.
        if (config != null && config.getWeb_privacy_policy() != null) {
            wv.loadUrl(config.getWeb_privacy_policy());
        }
        return view;
    }
}
