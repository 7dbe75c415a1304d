/*
 * Callback that receives one result value of type T.
 */
package com.cyremex.startext.common.callbacks;

public interface ValueCallback<T> {
    void onResult(T value);
}
