/*
 * Stand-in for PictureSelector 2.x's com.luck.picture.lib.config.PictureConfig, written from
 * this app's calls (not the library's source).
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    /** Result extra: a String ArrayList of chosen file paths (read by obtainMultipleResult). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
