/*
 * Intro slide for choosing between the TV and mobile layouts. When the view is built it detects
 * whether the device is a TV, writes that choice into the tv-layout preference right away and
 * preselects the matching option. The instruction text names the detected layout. A tap on either
 * option overwrites the preference, moves the selection and notifies the listener.
 */
package app.ui.intro;

import agency.tango.materialintroscreen.parallax.ParallaxLinearLayout;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fof.android.vlcplayer.R;
import com.dorvobex.iptv.player.MyApplication;

import app.prefs.DeviceUtils;

import agency.tango.materialintroscreen.SlideFragment;

import androidx.annotation.Nullable;

import java.util.Locale;

public class DeviceTypeSlideFragment extends SlideFragment {

    public DeviceSelectListener listener;
    public ParallaxLinearLayout parallaxLayout;

    public DeviceTypeSlideFragment() {
    }

    public DeviceTypeSlideFragment(DeviceSelectListener listener) {
        this.listener = listener;
    }

    public interface DeviceSelectListener {
        void onDeviceSelected();
    }

    @Override
    public int backgroundColor() {
        return R.color.selected_color;
    }

    @Override
    public int buttonsColor() {
        return R.color.selected_color;
    }

    @Override
    public boolean canMoveFurther() {
        return true;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.maxconnect.iptv.player.R.layout.fragment_custom_fordeviceselect, container, false);
        parallaxLayout = view.findViewById(R.id.layout);

        TextView text_ins = view.findViewById(com.maxconnect.iptv.player.R.id.text_ins);
        LinearLayout llmob = view.findViewById(com.maxconnect.iptv.player.R.id.ll_mobile);
        LinearLayout lltv = view.findViewById(com.maxconnect.iptv.player.R.id.ll_tv);

        // Focus always starts on the TV option, even on a phone, where the mobile option is the
        // one marked as selected.
        lltv.requestFocus();
        lltv.setSelected(true);

        String deviceTypeString = "";
        // The preference is written as soon as the view is created, so a user who moves on without
        // tapping keeps the detected layout.
        if(DeviceUtils.isTv(getContext())){
            MyApplication.getInstance().getPrefManager().setTvLayout(true);
            llmob.setSelected(false);
            lltv.setSelected(true);
            deviceTypeString = getContext().getString(com.maxconnect.iptv.player.R.string.setting_tv_layout);
        }else{
            MyApplication.getInstance().getPrefManager().setTvLayout(false);

            lltv.setSelected(false);
            llmob.setSelected(true);
            deviceTypeString = getContext().getString(com.maxconnect.iptv.player.R.string.setting_mobile_layout);
        }
        // The localized template is filled with the detected layout's label, using Locale.US for
        // the formatting.
        text_ins.setText(String.format(Locale.US,getContext().getString(com.maxconnect.iptv.player.R.string.str_device_type_dialog), deviceTypeString));


        // Each tap saves the layout and then calls the listener, so the saved value is always the
        // last option tapped.
        llmob.setOnClickListener(v -> {
            MyApplication.getInstance().getPrefManager().setTvLayout(false);
            llmob.setSelected(true);
            lltv.setSelected(false);
            listener.onDeviceSelected();
        });

        lltv.setOnClickListener(v -> {
            MyApplication.getInstance().getPrefManager().setTvLayout(true);
            llmob.setSelected(false);
            lltv.setSelected(true);
            listener.onDeviceSelected();
        });



        parallaxLayout.setBackgroundResource(com.maxconnect.iptv.player.R.drawable.app_bg);

        return view;
    }

    /**
     * Reads the event's action but returns false, so this slide leaves every key unhandled.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        event.getAction();
        return false;
    }
}
