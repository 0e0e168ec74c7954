package com.pellania.changecolor.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

// Binding of fragment_help in the slots HelpFragment reads: the root, then second example_of_use
// and third privacy_policy.
public final class FragmentHelpBinding {
    public final ScrollView rootView;
    public final TextView second;
    public final TextView third;

    public FragmentHelpBinding(ScrollView rootView, TextView second, TextView third) {
        this.rootView = rootView;
        this.second = second;
        this.third = third;
    }
}
