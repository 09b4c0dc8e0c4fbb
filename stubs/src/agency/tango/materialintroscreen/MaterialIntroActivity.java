// Stand-in for material-intro-screen's MaterialIntroActivity (agency.tango.materialintroscreen, not served):
// a pager of SlideFragments with a next button; leaving the last slide calls onFinish().
package agency.tango.materialintroscreen;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class MaterialIntroActivity extends AppCompatActivity {

    private final List<SlideFragment> slides = new ArrayList<>();
    private ViewPager pager;
    private ImageButton nextButton;
    private FragmentPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is built in code as only the pager and a next button, whereas the library's
        // intro also has back and skip buttons and a page indicator.
        FrameLayout root = new FrameLayout(this);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        };
        pager.setAdapter(adapter);
        root.addView(pager);
        nextButton = new ImageButton(this);
        nextButton.setImageResource(android.R.drawable.ic_media_next);
        nextButton.setVisibility(View.GONE);
        nextButton.setOnClickListener(v -> nextSlide());
        root.addView(nextButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
    }

    public void addSlide(SlideFragment slide) {
        slides.add(slide);
        adapter.notifyDataSetChanged();
        nextButton.setVisibility(View.VISIBLE);
    }

    /** The next button: goes one slide on when the current slide allows it, and ends the intro after the last. */
    public void nextSlide() {
        int current = pager.getCurrentItem();
        if (!slides.get(current).canMoveFurther()) {
            // A slide that refuses only keeps the pager where it is; the library also shows that
            // slide's error message.
            return;
        }
        if (current + 1 < slides.size()) {
            pager.setCurrentItem(current + 1);
        } else {
            onFinish();
        }
    }

    public SlideFragment getCurrentSlide() {
        return slides.get(pager.getCurrentItem());
    }

    public void onFinish() {
        finish();
    }
}
