/*
 * Injection entry point that fills a PreviewActivity's presenter field.
 */
package com.cyremex.startext.features.viewcrawl;

public interface PreviewComponent {
    void inject(PreviewActivity activity);
}
