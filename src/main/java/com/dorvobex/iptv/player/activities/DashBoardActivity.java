/*
 * Shows the home screen of a connection with one of ten dashboard fragments over a background
 * picture, and answers a storage question for other screens. onCreate keeps the intent's
 * connection in the static field, reads the saved remote config and draws the background. It then
 * builds the dashboard through createDashboard on a first start, or takes back the fragment the
 * manager restored after recreation. Key presses go first to the L9 dashboard when that is the one
 * shown.
 */
package com.dorvobex.iptv.player.activities;

import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.maxconnect.iptv.player.R;

import app.base.BaseActivity;
import app.dashboard.DashboardEightFragment;
import app.dashboard.DashboardFiveFragment;
import app.dashboard.DashboardFourFragment;
import app.dashboard.DashboardFragment;
import app.dashboard.DashboardFragment2;
import app.dashboard.DashboardFragment3;
import app.dashboard.DashboardMastermindFragment;
import app.dashboard.DashboardNineFragment;
import app.dashboard.DashboardSixFragment;
import app.dashboard.PurpleDashboardFragment;
import app.defaults.AppConstants2;

import java.util.ArrayList;
import java.util.Random;
import java.util.Set;

/**
 * The home screen of a connection (the "connectionInfoModel" extra): one of the ten dashboard designs, chosen by the
 * remote config's theme_default_layout (L1 .. L10, see {@link #createDashboard(String)}).
 */
public class DashBoardActivity extends BaseActivity {

    /** The connection shown; the dashboards and their tiles read it. */
    public static ConnectionInfoModel connectionInfoModel;

    /**
     * Null when no config has been saved; createDashboard and showBackground both handle that
     * case.
     */
    public RemoteConfigModel remoteConfigModel;
    public Fragment dashboardFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ConnectionInfoModel connection = getIntent().getParcelableExtra("connectionInfoModel");
        if (connection != null) {
            // The static field is replaced only when the extra is present, so a start without it
            // keeps the previous connection.
            connectionInfoModel = connection;
        }
        remoteConfigModel = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        showBackground();

        if (savedInstanceState == null) {
            // A missing config passes null, which createDashboard maps to the default design.
            dashboardFragment = createDashboard(remoteConfigModel != null ? remoteConfigModel.getTheme_default_layout() : null);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.dashboard_container, dashboardFragment)
                    .commit();
        } else {
            // After recreation the manager has already restored the fragment, so it is looked up
            // by container id rather than built again.
            dashboardFragment = getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
        }
    }

    /** The dashboard design of a theme_default_layout value; L1 (the purple design) when unset or unknown. */
    public static Fragment createDashboard(String layout) {
        // The value is trimmed and upper-cased before matching: " l3 " becomes "L3" and gives
        // DashboardFragment3, while null, "" or "L11" fall to the default branch.
        String key = layout == null ? "" : layout.trim().toUpperCase();
        switch (key) {
            case "L2":
                return DashboardFragment2.newInstance("", "");
            case "L3":
                return DashboardFragment3.newInstance("", "");
            case "L4":
                return DashboardFourFragment.newInstance("", "");
            case "L5":
                return DashboardFiveFragment.newInstance("", "");
            case "L6":
                return DashboardSixFragment.newInstance("", "");
            case "L7":
                // L7 maps to the plain DashboardFragment class.
                return DashboardFragment.newInstance("", "");
            case "L8":
                return DashboardEightFragment.newInstance("", "");
            case "L9":
                return DashboardNineFragment.newInstance("", "");
            case "L10":
                return DashboardMastermindFragment.newInstance("", "");
            case "L1":
            default:
                return PurpleDashboardFragment.newInstance("", "");
        }
    }

    /** The background picture chosen in the settings (kept in AppConstants2 for the recording plugin), or an automatic one. */
    private void showBackground() {
        if (AppConstants2.selectedBackgroundImage == null) {
            // Read from the preferences only while the shared value is still null; after that, the
            // value already held is reused.
            AppConstants2.selectedBackgroundImage = MyApplication.getInstance().getPrefManager().getBackgroundUrl();
        }
        String background = AppConstants2.selectedBackgroundImage;
        // with auto background on, one of the config's pictures instead
        Set<String> images = remoteConfigModel != null ? remoteConfigModel.getImageBackArray() : null;
        // With auto background on and a non-empty set, one picture is drawn at random; the set is
        // copied to a list so it can be indexed, and with 3 pictures nextInt(3) yields 0, 1 or 2.
        if (MyApplication.getInstance().getPrefManager().isAutoBackground() && images != null && !images.isEmpty()) {
            background = new ArrayList<>(images).get(new Random().nextInt(images.size()));
        }
        // With no picture chosen, nothing is loaded and the image view keeps what the layout gives
        // it.
        if (background != null && !background.isEmpty()) {
            Glide.with(this).load(background).into((ImageView) findViewById(R.id.iv_background));
        }
    }

    /** Whether recordings go to removable (OTG) storage rather than the device's own storage. */
    public static boolean isPathOtgSelected() {
        String path = MyApplication.getInstance().getPrefManager().getRecordingPath();
        // No saved recording path counts as the device's own storage.
        if (path == null || path.isEmpty()) {
            return false;
        }
        String primary = Environment.getExternalStorageDirectory().getAbsolutePath();
        String internal = MyApplication.getContext().getFilesDir().getAbsolutePath();
        // A path under neither root counts as removable: with the roots /storage/emulated/0 and
        // the app's files directory, "/mnt/usb/rec" gives true and "/storage/emulated/0/rec" gives
        // false.
        return !path.startsWith(primary) && !path.startsWith(internal);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The L9 dashboard sees keys first; when it returns true the key is consumed and the
        // default handling is skipped.
        if (dashboardFragment instanceof DashboardNineFragment
                && ((DashboardNineFragment) dashboardFragment).handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
