/*
 * Static forwards to AppCompat, AndroidX core, Room and lifecycle helpers, plus two locale
 * helpers. Both compare the default locale with a configuration's first locale: r returns a new
 * context when they differ, while s updates the given resources in place.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.util.StringUtil;

import java.util.Locale;

import kotlinx.coroutines.CoroutineScope;

/**
 * Static helpers of several libraries merged under one short name: the data-binding text setter,
 * Room's placeholder list, drawable loading, the locale wrapping of contexts and resources, the
 * layout-direction check and a view model's scope.
 */
public final class e_2 {

    private e_2() {
    }

    /** The output device status a television reports (2: unknown; 1: none found). */
    public static int e = 2;

    /** Sets the text only when it differs from the shown one, as the text binding adapter does. */
    public static void R(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // The same instance, or null over empty text, needs no update; for example, null over ""
        // returns here.
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // A plain string whose characters equal the shown text is skipped, but a Spanned is set
        // even then, because its spans may differ.
        if (text != null && !(text instanceof Spanned) && TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }

    /** Appends count "?" placeholders separated by commas. */
    public static void b(StringBuilder builder, int count) {
        // With a count of 3, the builder gains "?,?,?".
        StringUtil.appendPlaceholders(builder, count);
    }

    public static Drawable p(Context context, int resId) {
        // AppCompatResources also inflates vector drawables on older API levels.
        return AppCompatResources.getDrawable(context, resId);
    }

    /** The context in the app's current locale (the default locale, which the locale delegate sets). */
    public static Context r(Context context) {
        Locale locale = Locale.getDefault();
        Configuration config = context.getResources().getConfiguration();
        // When the locales match, the same context is returned and no new one is created.
        if (locale.equals(config.getLocales().get(0))) {
            return context;
        }
        // The configuration is copied so that the original context stays unchanged; for example, a
        // default of fr-FR over an en-US configuration gives a new fr-FR context.
        Configuration wrapped = new Configuration(config);
        wrapped.setLocale(locale);
        return context.createConfigurationContext(wrapped);
    }

    /** The resources updated to the app's current locale. */
    @SuppressWarnings("deprecation")
    public static Resources s(Context context, Resources resources) {
        Locale locale = Locale.getDefault();
        Configuration config = resources.getConfiguration();
        if (!locale.equals(config.getLocales().get(0))) {
            Configuration updated = new Configuration(config);
            updated.setLocale(locale);
            // Unlike r, this changes the given resources in place and returns the same object.
            resources.updateConfiguration(updated, resources.getDisplayMetrics());
        }
        return resources;
    }

    public static boolean B(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static CoroutineScope v(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
