package com.willy.app.view;

import android.graphics.Bitmap;

/**
 * 图片高斯模糊（背景图用）
 */
public class BlurImageView {
    /*** 模糊前缩小的倍数*/
    private static final int SCALE = 4;
    /*** 模糊半径（缩小后的像素）*/
    private static final int RADIUS = 6;

    /**
     * Returns a blurred copy of the bitmap: it is scaled down, box-blurred three times (close to a
     * Gaussian blur) and scaled back to its size. The given bitmap is left as it is.
     */
    public static Bitmap BlurImages(Bitmap bitmap) {
        int width = Math.max(1, bitmap.getWidth() / SCALE);
        int height = Math.max(1, bitmap.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        for (int i = 0; i < 3; i++) {
            boxBlur(pixels, temp, width, height, RADIUS, true);
            boxBlur(temp, pixels, width, height, RADIUS, false);
        }
        small.setPixels(pixels, 0, width, 0, 0, width, height);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /**
     * One pass of a box blur along rows (horizontal) or columns, from src into dst. Each channel of
     * a pixel becomes the mean of the pixels within radius, with the edge pixels repeated.
     */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int div = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                int p = src[index(line, clamp(k, length), width, horizontal)];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                dst[index(line, i, width, horizontal)] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
                int out = src[index(line, clamp(i - radius, length), width, horizontal)];
                int in = src[index(line, clamp(i + radius + 1, length), width, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
