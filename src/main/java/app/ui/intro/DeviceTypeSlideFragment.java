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

import e.a.a.c_2;

import g.b.i0;

import java.util.Locale;

public class DeviceTypeSlideFragment extends c_2 {

    public DeviceSelectListener listener;
    public ParallaxLinearLayout parallaxLayout;

    public DeviceTypeSlideFragment(DeviceSelectListener listener) {
        this.listener = listener;
    }

    public interface DeviceSelectListener {
        void onDeviceSelected();
    }

    @Override
    public int z2() {
        return R.color.selected_color;
    }

    @Override
    public int A2() {
        return R.color.selected_color;
    }

    @Override
    public boolean B2() {
        return true;
    }


    @i0
    @Override
    public View L0(LayoutInflater inflater, @i0 ViewGroup container, @i0 Bundle savedInstanceState) {
        View view = inflater.inflate(com.maxconnect.iptv.player.R.layout.fragment_custom_fordeviceselect, container, false);
        parallaxLayout = view.findViewById(R.id.layout);

        TextView text_ins = view.findViewById(com.maxconnect.iptv.player.R.id.text_ins);
        LinearLayout llmob = view.findViewById(com.maxconnect.iptv.player.R.id.ll_mobile);
        LinearLayout lltv = view.findViewById(com.maxconnect.iptv.player.R.id.ll_tv);

        lltv.requestFocus();
        lltv.setSelected(true);

        String deviceTypeString = "";
        if(DeviceUtils.isTv(D())){
            MyApplication.c().d().k2(true);
            llmob.setSelected(false);
            lltv.setSelected(true);
            deviceTypeString = D().getString(com.maxconnect.iptv.player.R.string.setting_tv_layout);
        }else{
            MyApplication.c().d().k2(false);

            lltv.setSelected(false);
            llmob.setSelected(true);
            deviceTypeString = D().getString(com.maxconnect.iptv.player.R.string.setting_mobile_layout);
        }
        text_ins.setText(String.format(Locale.US,D().getString(com.maxconnect.iptv.player.R.string.str_device_type_dialog), deviceTypeString));


        llmob.setOnClickListener(v -> {
            MyApplication.c().d().k2(false);
            llmob.setSelected(true);
            lltv.setSelected(false);
            listener.onDeviceSelected();
        });

        lltv.setOnClickListener(v -> {
            MyApplication.c().d().k2(true);
            llmob.setSelected(false);
            lltv.setSelected(true);
            listener.onDeviceSelected();
        });



        parallaxLayout.setBackgroundResource(com.maxconnect.iptv.player.R.drawable.app_bg);

        return view;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        event.getAction();
        return false;
    }
}
