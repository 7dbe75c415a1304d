/*
 * Callback for a positive or a negative choice.
 */
package com.cyremex.startext.common.callbacks;

public interface ActionCallbacks {
    void onPositive();

    void onNegative();
}
