package com.pellania.changecolor.ui.fragments;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.applovin.impl.a.a.c_2;
import com.pellania.changecolor.R;

import d2.d_2;

import app.ui.actions.BaseFragment;

import app.init.ImagesFragmentBinding;

import app.draw.va;

import p.Strings;

public final class HelpFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public ImagesFragmentBinding binding;

    public HelpFragment() {
    }

    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup container) {
        View inflate = layoutInflater.inflate(R.layout.fragment_help, container, false);
        int i = R.id.example_of_use;
        TextView textView = (TextView) va.l(R.id.example_of_use, inflate);
        if (textView != null) {
            i = R.id.privacy_policy;
            TextView textView2 = (TextView) va.l(R.id.privacy_policy, inflate);
            if (textView2 != null) {
                ScrollView scrollView = (ScrollView) inflate;
                ImagesFragmentBinding fragmentBinding = new ImagesFragmentBinding(scrollView, textView, textView2);
                this.binding = fragmentBinding;
                return scrollView;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void G() {
        this.E = true;
        this.binding = null;
    }

    @Override
    public final void P(View view, Bundle bundle) {
        ((TextView) this.binding.second).setClickable(true);
        ((TextView) this.binding.second).setMovementMethod(LinkMovementMethod.getInstance());
        String string = getMainActivity().getResources().getString(R.string.watch_an_example);
        String html = Strings.concat("<a href='https://www.youtube.com/watch?v=OrFwSnPcfus'>", string, "</a>");
        if (Build.VERSION.SDK_INT >= 24) {
            ((TextView) this.binding.second).setText(d_2.g(html));
        } else {
            ((TextView) this.binding.second).setText(Html.fromHtml(html));
        }
        SpannableString spannableString = new SpannableString(r(R.string.privacy_policy));
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        ((TextView) this.binding.third).setText(spannableString);
        ((TextView) this.binding.third).setOnClickListener(new c_2(this, 7));
    }
}
