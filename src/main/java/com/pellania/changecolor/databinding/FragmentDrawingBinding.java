package com.pellania.changecolor.databinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

// Binding of fragment_drawing, the result screen: its root, its two buttons and the preview.
public final class FragmentDrawingBinding {
    public final ScrollView rootView;
    public final Button butContinue;
    public final ImageButton butShare;
    public final ImageView imagePreview;

    public FragmentDrawingBinding(ScrollView rootView, Button butContinue, ImageButton butShare, ImageView imagePreview) {
        this.rootView = rootView;
        this.butContinue = butContinue;
        this.butShare = butShare;
        this.imagePreview = imagePreview;
    }
}
