/*
 * Declares an empty class with no fields or methods.
 */
package com.willy.app.ui.search;

public class PermissionTool {
}
