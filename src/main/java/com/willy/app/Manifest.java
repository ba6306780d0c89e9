/*
 * Holds one permission name constant, read as Manifest.permission.app.
 */
package com.willy.app;

public final class Manifest {
  public static final class permission {
    public static final String app="getui.permission.GetuiService.com.willy.app";
  }
}
