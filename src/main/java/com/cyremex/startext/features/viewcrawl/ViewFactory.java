/*
 * Supplies the PreviewView held by a PreviewModule and throws a NullPointerException when the
 * module holds none. DaggerPreviewComponent calls the static variant directly.
 */
package com.cyremex.startext.features.viewcrawl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<PreviewContract.PreviewView> {
    private final PreviewModule module;

    public ViewFactory(PreviewModule module) {
        this.module = module;
    }

    public static PreviewContract.PreviewView provideView(PreviewModule instance) {
        return provideViewNonNull(instance);
    }

    /**
     * Reads the view from the given module. provideView and get both end here.
     */
    public static PreviewContract.PreviewView provideViewNonNull(PreviewModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Reads the module given at construction on every call, with no caching.
     */
    public PreviewContract.PreviewView get() {
        return provideView(module);
    }
}
