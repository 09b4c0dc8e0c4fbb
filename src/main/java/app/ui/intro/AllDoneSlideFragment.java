/*
 * Final intro slide, which shows an animation over the app background and always lets the user
 * move on. A FinishListener with a single onFinished callback can be passed in and is kept in a
 * public field.
 */
package app.ui.intro;

import agency.tango.materialintroscreen.parallax.ParallaxLinearLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.fof.android.vlcplayer.R;

import agency.tango.materialintroscreen.SlideFragment;

import androidx.annotation.Nullable;

public class AllDoneSlideFragment extends SlideFragment {

    public static final String FINISH_SLIDE_TAG = "CustomSlideForFiniash";
    public FinishListener listener;
    public ParallaxLinearLayout parallaxLayout;
    public LottieAnimationView animationView;

    public AllDoneSlideFragment() {
    }

    /**
     * Fragments are recreated through the no-argument constructor, so a recreated slide has a null
     * listener.
     */
    public AllDoneSlideFragment(FinishListener listener) {
        this.listener = listener;
    }

    public interface FinishListener {
        void onFinished();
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
        // Returning true lets the intro library advance past this slide with no condition.
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout and animation come from the app's R class, while the container id comes from
        // the player library's R class; each must resolve in the inflated layout, or findViewById
        // returns null and the calls that follow throw.
        View view = inflater.inflate(com.maxconnect.iptv.player.R.layout.fragment_custom_foralldone, container, false);
        parallaxLayout = view.findViewById(R.id.layout);
        animationView = view.findViewById(com.maxconnect.iptv.player.R.id.animationView);
        animationView.setAnimation(com.maxconnect.iptv.player.R.raw.alldone);
        parallaxLayout.setBackgroundResource(com.maxconnect.iptv.player.R.drawable.app_bg);
        return view;
    }
}
