/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.willy.app.ui.activity;

public class PayBusinessActivityJava {
}
