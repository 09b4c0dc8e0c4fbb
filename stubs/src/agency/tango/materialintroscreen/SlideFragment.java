// Stand-in for material-intro-screen's SlideFragment (agency.tango.materialintroscreen, not served):
// one page of the intro, shown by MaterialIntroActivity.
package agency.tango.materialintroscreen;

import androidx.fragment.app.Fragment;

public class SlideFragment extends Fragment {

    public int backgroundColor() {
        return android.R.color.black;
    }

    public int buttonsColor() {
        return android.R.color.black;
    }

    /** Whether the next button may leave this slide. */
    public boolean canMoveFurther() {
        return true;
    }
}
