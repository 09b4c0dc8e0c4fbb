/*
 * Lists the private menu entries stored in AppDatabase as a grid inside a SettingsFragmentActivity
 * and opens an app or URL for the chosen entry. PrivateMenuTask reads the entries off the main
 * thread while a spinner shows, then populateAppList either builds the grid or shows the error
 * text. A click first tries to launch the entry's package. If that fails, the entry's URL goes to
 * a ContentHolder dialog on devices with the feature named by FIRE_TV_FEATURE, or to an
 * ACTION_VIEW intent elsewhere. Permission results are forwarded to that dialog once it exists.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;
import com.dorvobex.iptv.player.models.PrivateMenuModel;

import app.adapter.MenuAdapter;
import app.data.dao.AppDatabase;
import app.defaults.AppUtils;
import app.prefs.ContentHolder;
import app.prefs.DeviceUtils;
import app.prefs.DialogListeners;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PrivateMenuFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PrivateMenuFragment extends Fragment {
    /**
     * System feature name checked with hasSystemFeature to choose the dialog fallback over the
     * view intent.
     */
    private static final String FIRE_TV_FEATURE = "amazon.hardware.fire_tv";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private TextView errorText;
    private SettingsFragmentActivity activity;
    /**
     * Set only by showUrlDialog, so it stays null until a URL dialog has been created.
     */
    private ContentHolder dialog;

    private ProgressBar progressBar;
    private VerticalGridView appList;

    public PrivateMenuFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PrivateMenuFragment.
     */
    public static PrivateMenuFragment newInstance(String param1, String param2) {
        PrivateMenuFragment fragment = new PrivateMenuFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a SettingsFragmentActivity, or the cast throws ClassCastException. The
        // task, the click handler and the dialog all use this reference.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings_private_menu, container, false);
        bindViews(view);
        loadPrivateMenus();
        // The browser check is only logged and does not change what the grid does.
        AppUtils.log("isBrowser_Available", String.valueOf(isBrowserAvailable()));
        return view;
    }

    private void loadPrivateMenus() {
        new PrivateMenuTask().execute();
    }

    private void bindViews(View view) {
        appList = (VerticalGridView) view.findViewById(R.id.recycler_app_list);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        errorText = (TextView) view.findViewById(R.id.text_error);


    }

    private boolean isBrowserAvailable() {
        // A bare https URI is enough to ask whether any installed activity handles web links;
        // resolveActivity returns null when none does.
        Uri uri = Uri.parse("https://");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        return browserIntent.resolveActivity(activity.getPackageManager()) != null;
    }

    @SuppressLint("StaticFieldLeak")
    private class PrivateMenuTask extends AsyncTask<Void, Void, Void> {
        /**
         * Holds the rows read in doInBackground until onPostExecute passes them to populateAppList
         * on the main thread.
         */
        private List<PrivateMenuModel> PrivateMenuTask;

        PrivateMenuTask() {
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.O)
        protected Void doInBackground(Void... voids) {
            // The database read runs on the background thread, so this method must not touch
            // views.
            PrivateMenuTask = AppDatabase.getInstance(activity).getPrivateMenus();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The list and error text are hidden before loading, so only the spinner is visible
            // whatever an earlier load left showing.
            appList.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
            populateAppList(PrivateMenuTask);
        }

    }

    private void populateAppList(List<PrivateMenuModel> list) {
        // A null or empty result shows the error text instead of the grid.
        if (list != null && list.size() > 0) {
            appList.setVisibility(View.VISIBLE);
            MenuAdapter adapter = new MenuAdapter(activity, list, new MenuAdapter.ItemClickListener() {
                @Override
                public void onItemClick(MenuAdapter.ItemViewHolder view, int position) {
                    PrivateMenuModel appModel = list.get(position);
                    try {
                        // getLaunchIntentForPackage returns null when the package is not installed
                        // or has no launcher entry. startActivity then throws, and control falls
                        // through to the URL fallback.
                        Intent mIntent = activity.getPackageManager().getLaunchIntentForPackage(appModel.getAddition_app_pkg());
                        activity.startActivity(mIntent);
                    } catch (Exception e) {
                        if (activity.getPackageManager().hasSystemFeature(FIRE_TV_FEATURE)) {
                            showUrlDialog(appModel.getAddition_app_url());
                        } else {
                            try {
                                // A failure to open the URL, such as no app handling it, is
                                // swallowed, so the click then has no visible effect.
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appModel.getAddition_app_url()));
                                activity.startActivity(browserIntent);
                            } catch (Exception ignored) {

                            }
                        }
                    }
                }

                @Override
                public void onItemSelected(MenuAdapter.ItemViewHolder view, int position) {

                }
            });
            // Both branches give six columns: tablets set the count on the VerticalGridView
            // directly, and other devices get a six-span GridLayoutManager.
            if (DeviceUtils.isTablet(activity)) {
                appList.setNumColumns(6);
            } else {
                appList.setLayoutManager(new GridLayoutManager(activity, 6));
            }
            appList.setAdapter(adapter);
        } else {
            appList.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
        }
    }

    private void showUrlDialog(String url) {
        // The dialog reference is kept so onRequestPermissionsResult can forward results to it;
        // its cancel callback does nothing.
        dialog = new ContentHolder(activity, url, false, null, 0, new DialogListeners.OnCancelListener() {
            @Override
            public void onCancel() {

            }
        }, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded only after a URL dialog has been created; before that they are
        // ignored.
        if (dialog != null) {
            dialog.onPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
