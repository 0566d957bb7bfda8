/*
 * Each static method passes its arguments straight to one library call and returns that call's
 * result, so results and exceptions come from the library; a subclass supplies only G0.
 */
package com.bumptech.glide;

import android.database.Cursor;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.room.util.CursorUtil;

import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;

/**
 * Static helpers of several libraries merged under one short name (Room's CursorUtil, Kotlin's
 * Result and collection helpers, ExoPlayer's Assertions, WindowCompat, a logger), here calling
 * the libraries themselves, and the abstract item lookup that FastScrollTouchListener implements.
 */
public abstract class f_2 {

    /** The item under the touch of the given event, or null. */
    public abstract Object G0(MotionEvent event);

    public static int E0(Cursor cursor, String name) {
        // Throws IllegalArgumentException when the cursor has no column of that name, instead of
        // returning -1.
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** Throws the exception held by a failed coroutine result; any other value passes. */
    public static void P1(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A failed coroutine result holding the exception. */
    public static Object q0(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static <T> List<T> Q(T[] elements) {
        // The list is backed by the array: its size is fixed, and writes pass through to the
        // array.
        return Arrays.asList(elements);
    }

    public static <T> List<T> Q(T element) {
        // An immutable list holding one element.
        return Collections.singletonList(element);
    }

    /** Index of the last element, -1 for an empty list. */
    public static int H0(List<?> list) {
        // Three elements give 2.
        return list.size() - 1;
    }

    public static void U(boolean expression) {
        // Throws IllegalArgumentException on false when the library's assertions are enabled.
        Assertions.checkArgument(expression);
    }

    public static void b0(boolean expression) {
        // Throws IllegalStateException on false under the same condition.
        Assertions.checkState(expression);
    }

    public static void z1(Window window, boolean decorFitsSystemWindows) {
        // False lets the window draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static void M(String message, Exception e) {
        // Logs at error level with the stack trace of e.
        Log.e("OMIDLIB", message, e);
    }
}
