package com.willy.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * A small file cache under the app's cache dir, one file per key. An entry written with a save
 * time (seconds) carries its deadline in a header line "<deadline millis>\n"; once the deadline
 * has passed the entry reads as absent and its file is deleted. An entry without a header never
 * expires.
 */
public class ACache {

    private static final String DIR_NAME = "ACache";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
        if (!mCacheDir.exists()) {
            mCacheDir.mkdirs();
        }
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), DIR_NAME);
        synchronized (INSTANCES) {
            ACache cache = INSTANCES.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                INSTANCES.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /**
     * Stores the value for saveTime seconds.
     */
    public void put(String key, String value, int saveTime) {
        long deadline = System.currentTimeMillis() + saveTime * 1000L;
        byte[] header = (deadline + "\n").getBytes(UTF_8);
        byte[] data = value.getBytes(UTF_8);
        byte[] all = new byte[header.length + data.length];
        System.arraycopy(header, 0, all, 0, header.length);
        System.arraycopy(data, 0, all, header.length, data.length);
        write(key, all);
    }

    /**
     * The stored string, or null when absent or expired.
     */
    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, UTF_8);
    }

    /**
     * The stored image bytes as a drawable, or null when absent, expired or not an image.
     */
    public Drawable getAsDrawable(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return bitmap == null ? null : new BitmapDrawable(null, bitmap);
    }

    private File fileOf(String key) {
        return new File(mCacheDir, String.valueOf(key.hashCode()));
    }

    private synchronized void write(String key, byte[] bytes) {
        if (!mCacheDir.exists()) {
            mCacheDir.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileOf(key));
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * The entry's content without its header, or null when absent or expired.
     */
    private synchronized byte[] read(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        byte[] all;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            all = buffer.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
        int newline = headerEnd(all);
        if (newline < 0) {
            return all;
        }
        long deadline = Long.parseLong(new String(all, 0, newline, UTF_8));
        if (System.currentTimeMillis() > deadline) {
            file.delete();
            return null;
        }
        byte[] data = new byte[all.length - newline - 1];
        System.arraycopy(all, newline + 1, data, 0, data.length);
        return data;
    }

    /**
     * Index of the newline ending a "<digits>\n" header, or -1 when the content has none.
     */
    private static int headerEnd(byte[] all) {
        for (int i = 0; i < all.length && i < 20; i++) {
            if (all[i] == '\n') {
                return i > 0 ? i : -1;
            }
            if (all[i] < '0' || all[i] > '9') {
                return -1;
            }
        }
        return -1;
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
