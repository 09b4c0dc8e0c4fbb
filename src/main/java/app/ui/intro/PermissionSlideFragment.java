package app.ui.intro;

import agency.tango.materialintroscreen.parallax.ParallaxLinearLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fof.android.vlcplayer.R;
import com.dorvobex.iptv.player.MyApplication;

import e.a.a.c_2;

import g.b.i0;

public class PermissionSlideFragment extends c_2 {

    public PermissionChoiceListener listener;
    public ParallaxLinearLayout parallaxLayout;

    public PermissionSlideFragment(PermissionChoiceListener listener) {
        this.listener = listener;
    }

    public interface PermissionChoiceListener {
        void onAccepted();
        void onDeclined();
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
        View view = inflater.inflate(com.maxconnect.iptv.player.R.layout.fragment_custom_forpermission, container, false);

        parallaxLayout = view.findViewById(R.id.layout);
        LinearLayout llyes = view.findViewById(com.maxconnect.iptv.player.R.id.ll_yes);
        LinearLayout llno = view.findViewById(com.maxconnect.iptv.player.R.id.ll_lator);

        llyes.requestFocus();

        llno.setOnClickListener(v -> {
            MyApplication.c().d().m(true);
            llno.setSelected(true);
            llyes.setSelected(false);
            if (listener != null) listener.onDeclined();
        });

        llyes.setOnClickListener(v -> {
            MyApplication.c().d().m(true);
            llno.setSelected(false);
            llyes.setSelected(true);
            if (listener != null) listener.onAccepted();
        });



        parallaxLayout.setBackgroundResource(com.maxconnect.iptv.player.R.drawable.app_bg);

        return view;
    }


}
