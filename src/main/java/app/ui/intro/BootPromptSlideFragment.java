/*
 * Intro slide asking whether the app should start automatically. Tapping yes or no writes the
 * auto-start preference at once, marks only the tapped option as selected and, if a
 * BootChoiceListener was given, reports the choice. The user may move on at any time, even without
 * choosing.
 */
package app.ui.intro;

import agency.tango.materialintroscreen.parallax.ParallaxLinearLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fof.android.vlcplayer.R;
import com.dorvobex.iptv.player.MyApplication;

import agency.tango.materialintroscreen.SlideFragment;

import androidx.annotation.Nullable;

public class BootPromptSlideFragment extends SlideFragment {

    public BootChoiceListener listener;
    public ParallaxLinearLayout parallaxLayout;

    public BootPromptSlideFragment() {
    }

    /**
     * A slide recreated through the no-argument constructor has a null listener, so the taps still
     * save the preference but report nothing.
     */
    public BootPromptSlideFragment(BootChoiceListener listener) {
        this.listener = listener;
    }

    public interface BootChoiceListener {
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
        View view = inflater.inflate(com.maxconnect.iptv.player.R.layout.fragment_custom_forbootdialog, container, false);

        parallaxLayout = view.findViewById(R.id.layout);
        TextView yesButton = view.findViewById(com.maxconnect.iptv.player.R.id.btn_yes);
        TextView noButton = view.findViewById(com.maxconnect.iptv.player.R.id.btn_no);

        LinearLayout llyes = view.findViewById(com.maxconnect.iptv.player.R.id.ll_yes);
        LinearLayout llno = view.findViewById(com.maxconnect.iptv.player.R.id.ll_no);

        // Focus starts on yes, so on a remote the first press of the select key accepts
        // auto-start.
        llyes.requestFocus();

        // Selection is set on both options in each handler, so only one ever shows as selected.
        llno.setOnClickListener(v -> {
            MyApplication.getInstance().getPrefManager().setAutoStart(false);
            llno.setSelected(true);
            llyes.setSelected(false);
            if (listener != null) listener.onDeclined();
        });

        llyes.setOnClickListener(v -> {
            MyApplication.getInstance().getPrefManager().setAutoStart(true);
            llno.setSelected(false);
            llyes.setSelected(true);
            if (listener != null) listener.onAccepted();
        });



        // The background is set after the listeners, overriding whatever background the layout
        // declares.
        parallaxLayout.setBackgroundResource(com.maxconnect.iptv.player.R.drawable.app_bg);

        return view;
    }


}
