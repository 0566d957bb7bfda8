/*
 * The app module Glide loads. It creates one AudioCoverModule and forwards component registration
 * to it, with manifest scanning turned off.
 */
package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import java.util.Collections;
import java.util.Set;
import nt.test.musicplayerx.utils.coverLoader.AudioCoverModule;

/**
 * The class Glide's annotation processor would generate for the app: Glide finds it by name and
 * lets AudioCoverModule register the cover loader.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final AudioCoverModule appGlideModule;

    /**
     * The context is neither needed nor stored.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new AudioCoverModule();
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False stops Glide from loading the GlideModule entries declared in the manifest.
        return false;
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // No library module is excluded.
        return Collections.emptySet();
    }
}
