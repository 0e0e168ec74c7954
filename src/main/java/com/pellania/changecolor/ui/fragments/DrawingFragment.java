package com.pellania.changecolor.ui.fragments;

import a8.AdState;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import app.factory.CursorImageMapper;

import com.pellania.changecolor.databinding.FragmentDrawingBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.R;

import app.ui.actions.BaseFragment;
import app.ui.actions.MediaViewModel;

import androidx.appcompat.app.ActionBar;

import app.ads.GalleryImage;

public final class DrawingFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public FragmentDrawingBinding binding;
    public GalleryImage mediaItem;

    public DrawingFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View inflate = layoutInflater.inflate(R.layout.fragment_drawing, container, false);
        int i = R.id.but_continue;
        Button button = (Button) inflate.findViewById(R.id.but_continue);
        if (button != null) {
            i = R.id.but_share;
            ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.but_share);
            if (imageButton != null) {
                i = R.id.image_preview;
                ImageView imageView = (ImageView) inflate.findViewById(R.id.image_preview);
                if (imageView != null) {
                    ScrollView scrollView = (ScrollView) inflate;
                    FragmentDrawingBinding viewHolder = new FragmentDrawingBinding();
                    viewHolder.first = scrollView;
                    viewHolder.second = button;
                    viewHolder.third = imageButton;
                    viewHolder.fourth = imageView;
                    this.binding = viewHolder;
                    return scrollView;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getMainActivity().isFirstLaunch) {
            AdState.resumeAd = true;
            getMainActivity().goBack();
            return;
        }
        AdState.resumeAd = false;
        AdState.pendingAd = true;
        getMainActivity().showInterstitialIfDue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        GalleryImage galleryImage = null;
        String savedUri = is0.w(getMainActivity(), "key_eiu");
        if (savedUri != null) {
            Uri parse = Uri.parse(savedUri);
            try {
                MainActivity mainActivity = getMainActivity();
                Cursor query = mainActivity.getContentResolver().query(parse, MediaViewModel.PROJECTION, null, null, null);
                if (query != null) {
                    if (query.moveToFirst()) {
                        galleryImage = CursorImageMapper.toMediaItem(mainActivity, query);
                    }
                    query.close();
                }
            } catch (Exception e) {
                galleryImage = null;
            }
        }
        this.mediaItem = galleryImage;
        RequestManager requestManager = Glide.with(this);
        GalleryImage galleryImage2 = this.mediaItem;
        Uri imageUri = galleryImage2 != null ? galleryImage2.getMediaUri() : null;
        RequestBuilder requestBuilder = requestManager.load(imageUri);
        // Cross-fade of 300 ms when the preview appears.
        DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(300);
        requestBuilder.transition(transitionOptions).into((ImageView) this.binding.fourth);
        com.applovin.impl.a.a.c_2 clickListener = new com.applovin.impl.a.a.c_2(this, 6);
        ((Button) this.binding.second).setOnClickListener(clickListener);
        ((ImageButton) this.binding.third).setOnClickListener(clickListener);
        ((ImageView) this.binding.fourth).setOnClickListener(clickListener);
        ActionBar toolbarController = getMainActivity().getSupportActionBar();
        if (toolbarController != null) {
            toolbarController.setDisplayHomeAsUpEnabled(false);
        }
        if (this.mediaItem != null) {
            getMainActivity().setTitle(this.mediaItem.title);
        }
    }

    @Override
    public final void onSecondaryAction() {
    }
}
