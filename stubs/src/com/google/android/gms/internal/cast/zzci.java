// Stand-in for the Cast SDK's internal zzci (com.google.android.gms.internal.cast, not served): the expanded
// controller's seek tooltip, shown above the seek bar's thumb with its time while the user drags it.
package com.google.android.gms.internal.cast;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.uicontroller.ProgressFormatter;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public final class zzci extends zzcb {

    private final RelativeLayout container;
    private final CastSeekBar seekBar;
    private final ProgressFormatter formatter;

    public zzci(RelativeLayout container, CastSeekBar seekBar, ProgressFormatter formatter) {
        this.container = container;
        this.seekBar = seekBar;
        this.formatter = formatter;
        container.setVisibility(View.GONE);
    }

    @Override
    public void zzg(long progress) {
        TextView tooltip = container.findViewById(R.id.tooltip);
        tooltip.setText(formatter.formatTime(progress));
        float fraction = (float) progress / Math.max(1, seekBar.getMaxProgress());
        tooltip.setX(seekBar.getLeft() + seekBar.getPaddingLeft() + fraction
                * (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) - tooltip.getWidth() / 2f);
    }

    @Override
    public void zzj(boolean attached) {
        super.zzj(attached);
        container.setVisibility(attached ? View.GONE : View.VISIBLE);
    }
}
