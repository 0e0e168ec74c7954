package com.pellania.changecolor.databinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

// Binding of fragment_drawing, the result screen, in the slots DrawingFragment fills: first the
// root, second but_continue, third but_share, fourth image_preview.
public final class FragmentDrawingBinding {
    public ScrollView first;
    public Button second;
    public ImageButton third;
    public ImageView fourth;
}
