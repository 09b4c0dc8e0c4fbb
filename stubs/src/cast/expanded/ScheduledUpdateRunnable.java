// Stand-in for the Cast framework's CastSeekBar update runnable (cast-framework media.widget internals, not
// served): once the user stops moving the thumb, announces the new position to accessibility services.
package cast.expanded;

import android.view.accessibility.AccessibilityEvent;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public class ScheduledUpdateRunnable implements Runnable {

    private final CastSeekBar seekBar;

    public ScheduledUpdateRunnable(CastSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        seekBar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
    }
}
