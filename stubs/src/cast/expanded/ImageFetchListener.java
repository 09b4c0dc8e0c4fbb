// Stand-in for the Cast framework's ad poster listener of the expanded controller (cast-framework internals,
// not served): shows the fetched ad poster in place of the ad background.
package cast.expanded;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.cast.framework.media.images.ImageFetcher;

public class ImageFetchListener implements ImageFetcher.Listener {

    private final ExpandedControllerActivity activity;

    public ImageFetchListener(ExpandedControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageFetched(Bitmap bitmap) {
        if (bitmap != null) {
            activity.adBackgroundImageView.setVisibility(View.GONE);
            activity.adImageView.setVisibility(View.VISIBLE);
            activity.adImageView.setImageBitmap(bitmap);
        }
    }
}
