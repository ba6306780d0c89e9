/*
 * Stand-in for AndroidAutoSize's me.jessyan.autosize.internal.CustomAdapt, written from this
 * app's calls (not the library's source).
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
