/*
 * Null check that returns its argument so it can be used inline, and throws a NullPointerException
 * with no message on null.
 */
package com.cyremex.startext.helpers;

public class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        } else {
            return reference;
        }
    }
}
