/*
 * Fetches the first URL's bytes in the background and decodes them as a bitmap; onPostExecute
 * passes the bitmap to the listener only when decoding produced one.
 */
package com.orange.share.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Downloads an image off the main thread and reports it on the main thread, if it was one. */
public class ImageDownloader extends AsyncTask<String, Void, Bitmap> {
    private OnImageDownloaded onImageDownloaded;

    public void setOnImageDownloaded(OnImageDownloaded onImageDownloaded) {
        this.onImageDownloaded = onImageDownloaded;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            // An I/O failure ends as null, like an undecodable stream, so the listener is not
            // called.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            // The listener must be set before a bitmap arrives.
            onImageDownloaded.onImageDownloaded(bitmap);
        }
    }

    public interface OnImageDownloaded {
        void onImageDownloaded(Bitmap bitmap);
    }
}
