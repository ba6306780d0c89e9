/*
 * Stand-in for PictureSelector 2.x's com.luck.picture.lib.PictureSelector, written from this
 * app's calls (not the library's source). The gallery is a host (see PictureSelectionModel).
 * obtainMultipleResult() reads the picker's answer: a String ArrayList of file paths under
 * PictureConfig.EXTRA_RESULT_SELECTION, or the content / file Uris of the system picker (several
 * in its ClipData, one in its data). A file path is used as it is; a content Uri is copied into a
 * file in the app's cache, whose path is the media's compress path (no re-encoding is done).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (paths != null) {
            for (String path : paths) {
                result.add(new LocalMedia(path, path));
            }
        } else if (data.getClipData() != null) {
            ClipData clipData = data.getClipData();
            for (int i = 0; i < clipData.getItemCount(); i++) {
                result.add(fromUri(clipData.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            result.add(fromUri(data.getData()));
        }
        return result;
    }

    private static LocalMedia fromUri(Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new LocalMedia(uri.getPath(), uri.getPath());
        }
        String path = uri.toString();
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            String extension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(app.getContentResolver().getType(uri));
            File file = File.createTempFile("picture_", "." + (extension == null ? "jpg" : extension),
                    app.getCacheDir());
            InputStream in = app.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return new LocalMedia(path, file.getAbsolutePath());
        } catch (Exception e) {
            return new LocalMedia(path, path);
        }
    }
}
