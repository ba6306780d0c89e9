/*
 * Declares an empty class with no fields, methods or base type.
 */
package com.willy.app.adapter;

public class PurClassModelAdapter {
}
