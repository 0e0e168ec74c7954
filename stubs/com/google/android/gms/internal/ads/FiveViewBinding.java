package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * Stand-in for the app's view bindings of a root and five views that the build tool merged into
 * a class of the ad SDK's package. The callers give the root and the views in the order of
 * their ids and read them back from the slots below; which view lands in which slot depends on
 * the layout (kind).
 * <ul>
 * <li>kind 4, diag_export (ExportDialog): c = file name, d = cancel, e = export, f = format
 * spinner, b = title_input_cont.</li>
 * <li>kind 5, diag_my_alert (ConfirmationDialog): c = cancel, d = checkbox, b = message, f = ok,
 * e = title.</li>
 * <li>kind 6, fragment_image_picker (ImagePickerFragment): c = camera, d = gallery, e = Google
 * Photos, f = others, b = buttons_container.</li>
 * </ul>
 */
public final class FiveViewBinding {
    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;

    public FiveViewBinding(View root, View first, View second, View third, View fourth, View fifth, int kind) {
        this.a = root;
        this.c = first;
        this.d = second;
        this.f = fourth;
        if (kind == 5) {
            this.b = third;
            this.e = fifth;
        } else {
            this.b = fifth;
            this.e = third;
        }
    }
}
