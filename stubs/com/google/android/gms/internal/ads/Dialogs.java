package com.google.android.gms.internal.ads;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pellania.changecolor.R;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the app's dialog helpers that the build tool merged into a class of the ad SDK's
 * package. Each member does the work its callers expect.
 */
public final class Dialogs {
    private Dialogs() {}

    /** Asks a question: positive and negative buttons (0 takes yes and no), each with its action. */
    public static void ask(Activity activity, Integer title, int message, int positive, int negative,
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
    public static void alert(Activity activity, Integer title, int message, Function0 onOk, int mask) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (onOk != null) onOk.invoke();
                });
        if (title != null) builder.setTitle(title);
        builder.show();
    }

    /** Asks before deleting: yes runs {@code onYes}. */
    public static void confirmDelete(Activity activity, String message, Function0 onYes) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.yes, (d, w) -> onYes.invoke())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /** Shows a text with an OK button. */
    public static void showText(Activity activity, String title, String text, Function0 onOk) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(text)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (onOk != null) onOk.invoke();
                });
        if (title != null) builder.setTitle(title);
        builder.show();
    }

    public static void show(Activity activity, DialogFragment dialog, String tag) {
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), tag);
    }
}
