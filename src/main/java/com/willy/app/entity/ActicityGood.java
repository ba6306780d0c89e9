/*
 * Empty class with no fields; its only member is the no-argument constructor.
 */
package com.willy.app.entity;

public class ActicityGood {

    public ActicityGood() {
    }
}
