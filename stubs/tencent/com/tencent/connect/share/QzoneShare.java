/*
 * Stand-in for the QQ SDK's com.tencent.connect.share.QzoneShare keys (QQ is a host here, see
 * com.tencent.tauth.Tencent), written from this app's calls (not the SDK's source); the value is
 * the literal key the app's ShareActivity writes.
 */
package com.tencent.connect.share;

public class QzoneShare {

    public static final String SHARE_TO_QZONE_KEY_IMAGE_URL = "imageUrl";
}
