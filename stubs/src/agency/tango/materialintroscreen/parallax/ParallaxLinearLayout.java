// Stand-in for material-intro-screen's ParallaxLinearLayout (agency.tango.materialintroscreen, not served):
// the root layout of an intro slide. The parallax scrolling of the real library is not reproduced.
package agency.tango.materialintroscreen.parallax;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ParallaxLinearLayout extends LinearLayout {

    public ParallaxLinearLayout(Context context) {
        super(context);
    }

    public ParallaxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
