/*
 * Shows the public IP address and location the device currently appears under, looked up each time
 * the view is created. onCreateView wires the back button, which finishes the host activity, and
 * starts an IpLookupTask on the thread pool. The task builds the lookup URL from the stored remote
 * config and fetches and parses JSON in the background. On the main thread it fills the address
 * and location text, or a not-available message when anything failed.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.maxconnect.iptv.player.R;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The VPN page: shows the address and place under which the device is seen now, from the IP lookup service
 * that the remote config names (check_ip, with ip_stack_key as its access key), so the user can tell whether
 * the VPN is on.
 */
public class SettingsVpnFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    public static final String REQ_TAG_KEY = "req_tag";
    public String requestTag;
    public SettingsFragmentActivity activity;
    public TextView ipText, locationText, backButton;
    public ProgressBar progressBar;

    public static SettingsVpnFragment newInstance(String requestTag) {
        SettingsVpnFragment fragment = new SettingsVpnFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG_KEY, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) requestTag = getArguments().getString(REQ_TAG_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_vpn, container, false);
        ipText = view.findViewById(R.id.text_ip);
        locationText = view.findViewById(R.id.text_location);
        progressBar = view.findViewById(R.id.progressBar);
        backButton = view.findViewById(R.id.tv_btn_back);
        backButton.setOnClickListener(this);
        backButton.requestFocus();
        // Started here rather than on a click, so the lookup runs as soon as the page's view
        // exists and runs again if the view is recreated.
        new IpLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn_back) activity.finish();
    }

    @SuppressLint("StaticFieldLeak")
    public class IpLookupTask extends AsyncTask<Void, Void, JSONObject> {

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public JSONObject doInBackground(Void... voids) {
            RemoteConfigModel config = MyApplication.getInstance().getPrefManager().getRemoteConfig();
            // A missing config, or a check_ip that does not start with http, skips the network
            // entirely and yields null, which onPostExecute shows as not available.
            if (config == null || config.getCheck_ip() == null || !config.getCheck_ip().startsWith("http")) return null;
            String url = config.getCheck_ip();
            if (config.getIp_stack_key() != null && !config.getIp_stack_key().isEmpty()) {
                url += (url.contains("?") ? "&" : "?") + "access_key=" + config.getIp_stack_key();
            }
            OkHttpClient client = new OkHttpClient.Builder().readTimeout(15, TimeUnit.SECONDS).build();
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx status or no body gives null; a body that is not a JSON object makes
                // the JSONObject constructor throw, which the catch also turns into null.
                if (!response.isSuccessful() || response.body() == null) return null;
                return new JSONObject(response.body().string());
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(JSONObject info) {
            progressBar.setVisibility(View.GONE);
            if (info == null) {
                ipText.setText(activity.getString(R.string.str_ip_not_available));
                locationText.setText("");
                return;
            }
            // Two response shapes are accepted: the address under 'ip' or else 'query', and the
            // country under 'country_name' or else 'country'. A field missing from both becomes
            // empty text.
            String ip = info.optString("ip", info.optString("query", ""));
            String country = info.optString("country_name", info.optString("country", ""));
            String city = info.optString("city", "");
            ipText.setText(activity.getString(R.string.str_your_ip, ip));
            // With a city the line reads 'City, Country'; without one it shows only the country,
            // which may itself be empty.
            locationText.setText(city.isEmpty() ? country : city + ", " + country);
        }
    }
}
