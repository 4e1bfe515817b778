/*
 * Turns an image URL, optionally with a bitmap already in hand, into a content Uri for sharing. An
 * ImageSaveHelper caches the image file, and its listener wraps that file with FileProvider.
 */
package com.orange.share.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 将图片地址转换为 content Uri,用于分享到第三方应用(第三方应用分享只能使用Uri)
 */
public class ImageUrlToContentUri {
    public static void covert(Activity activity, final String url, final ImageUrlToContentUri.OnGetUri onGetUri) {
        ImageSaveHelper imageSaveHelper = new ImageSaveHelper(activity);
        imageSaveHelper.setOnGetImageFile(new ImageSaveHelper.OnGetImageFile() {
            @Override
            public void onGetImageFile(File file) {
                // The authority is the package name plus .share; getUriForFile throws
                // IllegalArgumentException when no provider with that authority covers the file's
                // directory.
                onGetUri.onGetUri(FileProvider.getUriForFile(activity, activity.getPackageName() + ".share", file));
            }
        });
        imageSaveHelper.getImageFile(url);
    }

    public static void covert(Activity activity, String url, Bitmap bitmap, final OnGetUri onGetUri) {
        ImageSaveHelper imageSaveHelper = new ImageSaveHelper(activity);
        imageSaveHelper.setOnGetImageFile(new ImageSaveHelper.OnGetImageFile() {
            @Override
            public void onGetImageFile(File file) {
                onGetUri.onGetUri(FileProvider.getUriForFile(activity, activity.getPackageName() + ".share", file));
            }
        });
        // The bitmap is written only if no cached file already exists under the URL's last
        // segment.
        imageSaveHelper.getImageFile(url, bitmap);
    }

    public interface OnGetUri {
        void onGetUri(Uri uri);
    }
}
