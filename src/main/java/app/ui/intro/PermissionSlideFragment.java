/*
 * Intro slide asking whether to grant permissions now or later. Both choices store that the
 * question was asked, mark only the tapped option as selected and report to a
 * PermissionChoiceListener if one is present. When none was passed in, the host activity serves as
 * the listener if it implements the interface. The user may move on at any time.
 */
package app.ui.intro;

import agency.tango.materialintroscreen.parallax.ParallaxLinearLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fof.android.vlcplayer.R;
import com.dorvobex.iptv.player.MyApplication;

import agency.tango.materialintroscreen.SlideFragment;

import androidx.annotation.Nullable;

public class PermissionSlideFragment extends SlideFragment {

    public PermissionChoiceListener listener;
    public ParallaxLinearLayout parallaxLayout;

    public PermissionSlideFragment() {
    }

    /**
     * A slide recreated through the no-argument constructor gets its listener from the host
     * activity in onCreateView instead.
     */
    public PermissionSlideFragment(PermissionChoiceListener listener) {
        this.listener = listener;
    }

    public interface PermissionChoiceListener {
        void onAccepted();
        void onDeclined();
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
        View view = inflater.inflate(com.maxconnect.iptv.player.R.layout.fragment_custom_forpermission, container, false);

        parallaxLayout = view.findViewById(R.id.layout);
        LinearLayout llyes = view.findViewById(com.maxconnect.iptv.player.R.id.ll_yes);
        LinearLayout llno = view.findViewById(com.maxconnect.iptv.player.R.id.ll_lator);

        // A listener passed to the constructor takes priority; the host activity is used only when
        // none was given and it implements the interface.
        if (listener == null && getActivity() instanceof PermissionChoiceListener) listener = (PermissionChoiceListener) getActivity();
        llyes.requestFocus();

        // Declining still records the question as asked, so only the callback tells the two
        // answers apart.
        llno.setOnClickListener(v -> {
            MyApplication.getInstance().getPrefManager().setPermissionAsked(true);
            llno.setSelected(true);
            llyes.setSelected(false);
            if (listener != null) listener.onDeclined();
        });

        // Focus starts on this option, so on a remote the first press of the select key accepts.
        llyes.setOnClickListener(v -> {
            MyApplication.getInstance().getPrefManager().setPermissionAsked(true);
            llno.setSelected(false);
            llyes.setSelected(true);
            if (listener != null) listener.onAccepted();
        });



        parallaxLayout.setBackgroundResource(com.maxconnect.iptv.player.R.drawable.app_bg);

        return view;
    }


}
