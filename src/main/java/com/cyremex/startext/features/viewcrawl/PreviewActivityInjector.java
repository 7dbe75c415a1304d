/*
 * Assigns a presenter to an activity's package-visible field from outside the activity.
 */
package com.cyremex.startext.features.viewcrawl;

public final class PreviewActivityInjector {
    public static void injectPresenter(PreviewActivity instance, PreviewPresenter presenter) {
        instance.presenter = presenter;
    }
}
