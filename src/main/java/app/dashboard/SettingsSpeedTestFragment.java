/*
 * Runs a download speed check against the current settings connection. The fragment reads its
 * request tag from its arguments and takes the connection from the hosting
 * SettingsFragmentActivity. The start button launches a SpeedTestTask on the shared thread pool,
 * and the back button finishes the activity. The task disables the start button and shows
 * progress, then reads the server's response on a background thread for a bounded time. It hands a
 * Mbit/s figure, or -1, back to the main thread for display.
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

import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.maxconnect.iptv.player.R;

import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Measures the download speed from the connection's server (its channel list) and shows it in Mbit/s. */
public class SettingsSpeedTestFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument key under which newInstance stores the tag and onCreate reads it back.
     */
    public static final String REQ_TAG_KEY = "req_tag";
    /**
     * Cap on how long the body is read; the speed is averaged over the time actually spent, which
     * is at most about this long plus one read.
     */
    public static final long MAX_TEST_MILLIS = 10000;
    public String requestTag;
    public SettingsFragmentActivity activity;
    public TextView speedText, startButton, backButton;
    public ProgressBar progressBar;

    public static SettingsSpeedTestFragment newInstance(String requestTag) {
        SettingsSpeedTestFragment fragment = new SettingsSpeedTestFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG_KEY, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a SettingsFragmentActivity; onClick reads its
        // connectionInfoModel when a test is started.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) requestTag = getArguments().getString(REQ_TAG_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_speed_test, container, false);
        speedText = view.findViewById(R.id.text_speed);
        progressBar = view.findViewById(R.id.progressBar);
        startButton = view.findViewById(R.id.tv_btn_start);
        backButton = view.findViewById(R.id.tv_btn_back);
        startButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        startButton.requestFocus();
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn_start) {
            // Each click builds a new task because an AsyncTask runs only once; onPreExecute
            // disables the button, so a second click cannot start a parallel run while one is
            // under way.
            new SpeedTestTask(activity.connectionInfoModel).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if (v.getId() == R.id.tv_btn_back) {
            activity.finish();
        }
    }

    /** Downloads from the server for at most MAX_TEST_MILLIS; the result is in Mbit/s, or -1 on failure. */
    @SuppressLint("StaticFieldLeak")
    public class SpeedTestTask extends AsyncTask<Void, Void, Double> {
        public final ConnectionInfoModel connection;

        public SpeedTestTask(ConnectionInfoModel connection) {
            this.connection = connection;
        }

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            startButton.setEnabled(false);
            speedText.setText(getString(R.string.str_speed_testing));
        }

        @Override
        public Double doInBackground(Void... voids) {
            // No connection or no address gives the failure value at once, without any request.
            if (connection == null || connection.getDomain_url() == null) return -1d;
            String url = connection.getDomain_url() + "/player_api.php?username=" + connection.getUsername()
                    + "&password=" + connection.getPassword() + "&action=get_live_streams";
            // A stall of more than 15 s waiting for data throws, and the catch below turns that
            // into -1.
            OkHttpClient client = new OkHttpClient.Builder().readTimeout(15, TimeUnit.SECONDS).build();
            // Timing starts before the request, so connection setup and the server's response time
            // count against the measured speed.
            long start = System.currentTimeMillis();
            long bytes = 0;
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx status or a missing body counts as failure, the same as an exception.
                if (!response.isSuccessful() || response.body() == null) return -1d;
                InputStream in = response.body().byteStream();
                byte[] buffer = new byte[8192];
                int read;
                // The read happens before the time check, so once the cap has passed the loop
                // stops and the chunk just read is not added to bytes.
                while ((read = in.read(buffer)) != -1 && System.currentTimeMillis() - start < MAX_TEST_MILLIS) {
                    bytes += read;
                }
            } catch (Exception e) {
                return -1d;
            }
            // At least 1 ms, so a very fast or empty transfer cannot divide by zero.
            long millis = Math.max(1, System.currentTimeMillis() - start);
            // bytes×8 gives bits, and /1000/ms gives Mbit/s. For example, 12,500,000 bytes in
            // 10,000 ms gives 100,000,000 bits, /1000 = 100,000, /10,000 = 10.0 Mbit/s.
            return bytes * 8d / 1000d / millis;
        }

        @Override
        public void onPostExecute(Double mbps) {
            progressBar.setVisibility(View.GONE);
            startButton.setEnabled(true);
            // Every failure path returns -1, so any negative value shows the failure message;
            // otherwise two decimals in US formatting keep the decimal point a dot.
            if (mbps < 0) speedText.setText(activity.getString(R.string.str_speed_test_failed));
            else speedText.setText(String.format(Locale.US, "%.2f Mbit/s", mbps));
        }
    }
}
