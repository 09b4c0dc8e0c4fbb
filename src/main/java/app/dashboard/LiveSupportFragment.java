/*
 * Shows a live-support chat page inside a WebView. onCreate takes the host activity and the
 * request tag. onCreateView then makes the host window fullscreen, inflates the layout, copies the
 * host's connection info and loads the chat URL read from the stored remote configuration.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;

import app.session.SessionStore;

public class LiveSupportFragment extends Fragment implements
        View.OnClickListener {

    public static final String TAG = "SettingsRefreshDataFra";

    /**
     * Argument key for the request tag, written by newInstance and read in onCreate.
     */
    public static final String REQ_TAG_KEY = "req_tag";
    public WebView wv;
    public String requestTag;
    public ConnectionInfoModel connectionInfo;
    public SettingsFragmentActivity settingsActivity;
    public static SessionStore supportData;

    /**
     * JavaScript, windows opened by script and DOM storage are all enabled for the chat page;
     * setting a plain WebViewClient keeps link navigation inside this WebView instead of handing
     * it to another app.
     */
    private void setupWebView(View v) {
        RemoteConfigModel remoteConfigModel = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        wv = (WebView) v.findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.loadUrl(remoteConfigModel.getChat_url());
    }

    public LiveSupportFragment() {
        // Required empty public constructor
    }

    public static LiveSupportFragment newInstance(String requestTag) {
        LiveSupportFragment fragment = new LiveSupportFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG_KEY, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires a SettingsFragmentActivity host; onCreateView uses this field, so it
        // depends on onCreate having run first.
        settingsActivity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQ_TAG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fullscreen flag is set on the host's window, so it applies to the whole activity,
        // not only to this fragment.
        settingsActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(R.layout.fragment_live_support_data, container, false);
        connectionInfo = settingsActivity.connectionInfoModel;
        setupWebView(view);

        return view;
    }

    @Override
    public void onClick(View view) {

    }

}
