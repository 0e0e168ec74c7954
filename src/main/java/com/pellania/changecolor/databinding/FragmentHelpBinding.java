package com.pellania.changecolor.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

// Binding of fragment_help: its root and its two links, named as their ids.
public final class FragmentHelpBinding {
    public final ScrollView rootView;
    public final TextView exampleOfUse;
    public final TextView privacyPolicy;

    public FragmentHelpBinding(ScrollView rootView, TextView exampleOfUse, TextView privacyPolicy) {
        this.rootView = rootView;
        this.exampleOfUse = exampleOfUse;
        this.privacyPolicy = privacyPolicy;
    }
}
