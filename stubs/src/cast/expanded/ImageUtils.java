// Stand-in for the Cast framework's image helpers of the expanded controller (cast-framework internals, not
// served): a button drawable tinted with the button colour, and a blurred copy of the background image.
package cast.expanded;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class ImageUtils {

    private ImageUtils() {
    }

    public static Drawable getTintedDrawable(Context context, int colorRes, int drawableRes) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        if (colorRes != 0) {
            DrawableCompat.setTintList(drawable, ContextCompat.getColorStateList(context, colorRes));
        }
        return drawable;
    }

    /** Scales the bitmap by scale, blurred by shrinking it radius times further and growing it back. */
    public static Bitmap blur(Context context, Bitmap bitmap, float scale, float radius) {
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width / radius)),
                Math.max(1, Math.round(height / radius)), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }
}
