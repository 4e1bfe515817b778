/*
 * Caches images as PNG files in a share_images folder under the app cache directory and hands each
 * ready file to an OnGetImageFile listener. Both getImageFile variants name the file after the
 * last path segment of the URL and reuse an existing file. Otherwise they write it either from a
 * given bitmap or from one delivered by ImageDownloader. The listener must be set before
 * getImageFile, since it is read only once the file is ready.
 */
package com.orange.share.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaveHelper {
    private Context mContext;
    private File mImageDir;
    private OnGetImageFile onGetImageFile;

    public ImageSaveHelper(Context context) {
        mContext = context;
        File cacheDir = mContext.getCacheDir();
        mImageDir = new File(cacheDir, "share_images");
        // mkdir creates only share_images itself, relying on getCacheDir for the parent folder.
        if (!mImageDir.exists()) {
            mImageDir.mkdir();
        }
    }

    public void setOnGetImageFile(OnGetImageFile onGetImageFile) {
        this.onGetImageFile = onGetImageFile;
    }

    private void save(final Bitmap bitmap, final File file, final OnImageSaved onImageSaved) {
        // An existing file returns without calling onImageSaved; the public callers check
        // existence first and report such a file themselves.
        if (file.exists()) {
            return;
        }
        OutputStream ost = null;
        try {
            ost = new FileOutputStream(file);
            // The quality value 100 has no effect on lossless PNG. If compression fails, the
            // partly written file is deleted and no callback fires.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, ost)) {
                file.delete();
                return;
            }
            onImageSaved.onImageSaved();
            // Recycling happens only after a successful save, so a bitmap passed to getImageFile
            // cannot be drawn afterwards.
            bitmap.recycle();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (ost != null) {
                try {
                    ost.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void save(final String url, final File file, final OnImageSaved onImageSaved) {

        ImageDownloader imageDownloader = new ImageDownloader();
        imageDownloader.setOnImageDownloaded(new ImageDownloader.OnImageDownloaded() {
            @Override
            public void onImageDownloaded(Bitmap bitmap) {
                // The downloaded bitmap goes through the same save path, so it is also recycled
                // once written.
                save(bitmap, file, onImageSaved);
            }
        });
        imageDownloader.execute(url);
    }

    public void getImageFile(final String url) {
        // A URL ending in /img/cat.png gives cat.png; a URL with no slash is used whole, because
        // lastIndexOf returns -1 and the start becomes 0.
        String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        final File file = new File(mImageDir, fileName);
        if (file.exists()) {
            if (onGetImageFile != null) {
                onGetImageFile.onGetImageFile(file);
            }
        } else {
            // The listener field is read when the save completes, so setting a new listener in
            // between changes who is notified.
            save(url, file, new OnImageSaved() {
                @Override
                public void onImageSaved() {
                    if (onGetImageFile != null) {
                        onGetImageFile.onGetImageFile(file);
                    }

                }
            });
        }
    }

    public void getImageFile(final String url, final Bitmap bitmap) {
        String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        final File file = new File(mImageDir ,fileName);
        if (file.exists()) {
            if (onGetImageFile != null) {
                onGetImageFile.onGetImageFile(file);
            }
        } else {
            save(bitmap, file, new OnImageSaved() {
                @Override
                public void onImageSaved() {
                    if (onGetImageFile != null) {
                        onGetImageFile.onGetImageFile(file);
                    }
                }
            });
        }
    }

    public interface OnGetImageFile {
        void onGetImageFile(File file);
    }

    private interface OnImageSaved {
        void onImageSaved();
    }
}
