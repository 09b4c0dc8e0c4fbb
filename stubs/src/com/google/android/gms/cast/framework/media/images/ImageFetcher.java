// Stand-in for the Cast framework's image fetcher (media internals, not served): loads an image from its URL in
// the background, scaled to the size the hints give, and hands it to its listener.
package com.google.android.gms.cast.framework.media.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.android.gms.cast.framework.media.ImageHints;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageFetcher {

    public interface Listener {
        void onImageFetched(Bitmap bitmap);
    }

    private final ImageHints imageHints;
    private Listener listener;
    private FetchTask task;

    public ImageFetcher(Context context, ImageHints imageHints) {
        this.imageHints = imageHints;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean fetch(Uri uri) {
        clear();
        task = new FetchTask(this);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, uri);
        return true;
    }

    public void clear() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    private static class FetchTask extends AsyncTask<Uri, Void, Bitmap> {
        private final ImageFetcher fetcher;

        FetchTask(ImageFetcher fetcher) {
            this.fetcher = fetcher;
        }

        @Override
        protected Bitmap doInBackground(Uri... uris) {
            try (InputStream in = new URL(uris[0].toString()).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                int width = fetcher.imageHints.getWidthInPixels();
                int height = fetcher.imageHints.getHeightInPixels();
                if (bitmap != null && width > 0 && height > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                }
                return bitmap;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (fetcher.task == this && fetcher.listener != null) {
                fetcher.task = null;
                fetcher.listener.onImageFetched(bitmap);
            }
        }
    }
}
