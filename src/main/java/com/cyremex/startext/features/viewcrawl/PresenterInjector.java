/*
 * Lets a presenter hand itself to its view before first use.
 */
package com.cyremex.startext.features.viewcrawl;

public final class PresenterInjector {
    public static void attachPresenter(PreviewPresenter instance) {
        instance.attachView();
    }
}
