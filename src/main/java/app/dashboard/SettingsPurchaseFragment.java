/*
 * Shows a subscription screen with Subscribe and Back buttons and routes the purchase through
 * PurchaseHelper. onCreateView binds both buttons and gives Subscribe the initial focus. Subscribe
 * starts a purchase with the host activity's product id and listener. Activity results go to the
 * helper first, and onDestroy releases the helper.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.maxconnect.iptv.player.R;
import com.dorvobex.iptv.player.activities.SettingsFragmentActivity;

import app.prefs.PurchaseHelper;

import java.util.Objects;

public class SettingsPurchaseFragment extends Fragment implements View.OnClickListener {

    public static final String REQ_TAG_KEY = "req_tag";
    public String purchaseTag;
    public SettingsFragmentActivity settingsActivity;

    public TextView backButton, subscribeButton;

    public SettingsPurchaseFragment() {
    }

    public static SettingsPurchaseFragment newInstance(String tagValue) {
        SettingsPurchaseFragment fragment = new SettingsPurchaseFragment();
        Bundle args = new Bundle();
        args.putString(REQ_TAG_KEY, tagValue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a SettingsFragmentActivity, since its remoteConfig and purchaseListener
        // are read when Subscribe is tapped.
        settingsActivity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            purchaseTag = getArguments().getString(REQ_TAG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings_in_app_purchase, container, false);
        bindViews(rootView);
        requestSubscribeFocus();
        return rootView;
    }

    private void bindViews(View rootView) {
        subscribeButton = rootView.findViewById(R.id.tv_btn_subscribe);
        backButton = rootView.findViewById(R.id.tv_btn_back);
        backButton.setOnClickListener(this);
        subscribeButton.setOnClickListener(this);
    }

    private void requestSubscribeFocus() {
        subscribeButton.requestFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper returns true when it has handled the result. Only otherwise does the standard
        // fragment handling run, so each result goes to exactly one handler.
        if (PurchaseHelper.handleActivityResult(requestCode, resultCode, data)) {
            // result consumed by the purchase helper
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_back:
                Objects.requireNonNull(getActivity()).finish();
                break;

            case R.id.tv_btn_subscribe:
                // Reads the product id from the activity's remote config at click time, so that
                // config must be non-null by then.
                PurchaseHelper.startPurchase(settingsActivity, settingsActivity.remoteConfig.getSub_product_id(), settingsActivity.purchaseListener);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the helper when this fragment is destroyed, before the superclass teardown
        // runs.
        PurchaseHelper.release();
        super.onDestroy();
    }
}
