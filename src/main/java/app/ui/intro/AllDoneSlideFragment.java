package app.ui.intro;

import agency.tango.materialintroscreen.parallax.ParallaxLinearLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.fof.android.vlcplayer.R;

import e.a.a.c_2;

import g.b.i0;

public class AllDoneSlideFragment extends c_2 {

    public static final String FINISH_SLIDE_TAG = "CustomSlideForFiniash";
    public FinishListener listener;
    public ParallaxLinearLayout parallaxLayout;
    public LottieAnimationView animationView;

    public AllDoneSlideFragment(FinishListener listener) {
        this.listener = listener;
    }

    public interface FinishListener {
        void onFinished();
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
        View view = inflater.inflate(com.maxconnect.iptv.player.R.layout.fragment_custom_foralldone, container, false);
        parallaxLayout = view.findViewById(R.id.layout);
        animationView = view.findViewById(com.maxconnect.iptv.player.R.id.animationView);
        animationView.setAnimation(com.maxconnect.iptv.player.R.raw.alldone);
        parallaxLayout.setBackgroundResource(com.maxconnect.iptv.player.R.drawable.app_bg);
        return view;
    }
}
