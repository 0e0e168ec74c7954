/*
 * Help screen with two text views. The first shows a localized "watch an example" label wrapped in
 * an HTML anchor. Its movement method is set first, so the link responds to taps. The second shows
 * the privacy policy label, underlined across its full length and opened through a click listener.
 * The binding exists only between onCreateView and onDestroyView.
 */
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

import com.applovin.impl.a.a.ScreenClickListener;
import com.pellania.changecolor.R;

import androidx.core.text.HtmlCompat;

import app.ui.actions.BaseFragment;

import com.pellania.changecolor.databinding.FragmentHelpBinding;

public final class HelpFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public FragmentHelpBinding binding;

    public HelpFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View root = layoutInflater.inflate(R.layout.fragment_help, container, false);
        // missingId moves ahead with each successful lookup, so the exception reports the first
        // absent view.
        int missingId = R.id.example_of_use;
        TextView exampleOfUse = (TextView) root.findViewById(R.id.example_of_use);
        if (exampleOfUse != null) {
            missingId = R.id.privacy_policy;
            TextView privacyPolicy = (TextView) root.findViewById(R.id.privacy_policy);
            if (privacyPolicy != null) {
                // The inflated root must be a ScrollView for this cast to succeed.
                ScrollView scrollView = (ScrollView) root;
                FragmentHelpBinding fragmentBinding = new FragmentHelpBinding(scrollView, exampleOfUse, privacyPolicy);
                this.binding = fragmentBinding;
                return scrollView;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((TextView) this.binding.exampleOfUse).setClickable(true);
        ((TextView) this.binding.exampleOfUse).setMovementMethod(LinkMovementMethod.getInstance());
        // The label comes from resources and only the anchor markup is added around it.
        String string = getMainActivity().getResources().getString(R.string.watch_an_example);
        String html = "<a href='https://www.youtube.com/watch?v=OrFwSnPcfus'>" + string + "</a>";
        // From API 24 the HtmlCompat legacy mode is used; older devices fall back to the
        // single-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= 24) {
            ((TextView) this.binding.exampleOfUse).setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            ((TextView) this.binding.exampleOfUse).setText(Html.fromHtml(html));
        }
        SpannableString spannableString = new SpannableString(getString(R.string.privacy_policy));
        // The span covers index 0 to length, so the whole label is underlined; the click listener
        // below uses argument 7.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        ((TextView) this.binding.privacyPolicy).setText(spannableString);
        ((TextView) this.binding.privacyPolicy).setOnClickListener(new ScreenClickListener(this, 7));
    }
}
