package com.pellania.changecolor.databinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

// Binding of fragment_drawing, the result screen: its root and its views, named as their ids.
public final class FragmentDrawingBinding {
    public ScrollView rootView;
    public Button butContinue;
    public ImageButton butShare;
    public ImageView imagePreview;
}
