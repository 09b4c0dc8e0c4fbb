// Stand-in for the Cast framework's CastSeekBar internals (cast-framework media.widget, not served): the marker
// type of the accessibility delegate's constructor, which CastSeekBar calls with null.
package cast.expanded;

public final class SeekBarHelper {

    private SeekBarHelper() {
    }
}
