package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pellania.changecolor.R;

import java.util.Locale;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stand-in for the app's preference, view, dialog and coroutine helpers that the build tool merged
 * into this class of the ad SDK's package. Each member does the work its callers expect.
 */
public final class is0 {
    private is0() {}

    // Coroutines

    /** Launches {@code block} in {@code scope}; the mask tells which arguments took their defaults. */
    public static Job B(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        CoroutineContext ctx = context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, block);
    }

    // Preferences

    public static String w(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    public static boolean o(Context context, String key, boolean def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, def);
    }

    public static int v(Context context, String key, int def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, def);
    }

    public static void L(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void K(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    // Views

    public static void y(View view) {
        view.setVisibility(View.GONE);
    }

    public static void N(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void U(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows a panel. */
    public static void V(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Hides a panel; it keeps its place in the layout, so it stays measured. */
    public static void z(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /** A tool button that can be pressed. */
    public static void l(View view) {
        view.setEnabled(true);
        view.setAlpha(1f);
    }

    /** A tool button that is in use or not available: dimmed and not pressable. */
    public static void j(View view) {
        view.setEnabled(false);
        view.setAlpha(0.4f);
    }

    /** Density-independent pixels to pixels. */
    public static int k(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The colour as six hex digits, without alpha. */
    public static String Z(int color) {
        return String.format(Locale.US, "%06X", color & 0xFFFFFF);
    }

    // Dialogs

    /** Asks a question: positive and negative buttons (0 takes yes and no), each with its action. */
    public static void Q(Activity activity, Integer title, int message, int positive, int negative,
                         Function0 onPositive, Function0 onNegative, int mask) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(positive != 0 ? positive : R.string.yes, (d, w) -> {
                    if (onPositive != null) onPositive.invoke();
                })
                .setNegativeButton(negative != 0 ? negative : R.string.no, (d, w) -> {
                    if (onNegative != null) onNegative.invoke();
                });
        if (title != null) builder.setTitle(title);
        builder.show();
    }

    /** Shows a message with an OK button, which runs {@code onOk}. */
    public static void T(Activity activity, Integer title, int message, Function0 onOk, int mask) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (onOk != null) onOk.invoke();
                });
        if (title != null) builder.setTitle(title);
        builder.show();
    }

    /** Asks before deleting: yes runs {@code onYes}. */
    public static void P(Activity activity, String message, Function0 onYes) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.yes, (d, w) -> onYes.invoke())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /** Shows a text with an OK button. */
    public static void S(Activity activity, String title, String text, Function0 onOk) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(text)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (onOk != null) onOk.invoke();
                });
        if (title != null) builder.setTitle(title);
        builder.show();
    }

    public static void R(Activity activity, DialogFragment dialog, String tag) {
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), tag);
    }

    // Library helpers

    /** Reads an unsigned little-endian 16-bit value at {@code offset}. */
    public static int h0(int offset, byte[] buffer) {
        return (buffer[offset] & 0xFF) | (buffer[offset + 1] & 0xFF) << 8;
    }

    public static <T> T c1(T value) {
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

    public static <T> T M0(T value) {
        return c1(value);
    }

    public static void h1(int index, int size) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
    }

    public static void a2(int start, int end, int size) {
        if (start < 0 || end < start || end > size)
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
    }
}
