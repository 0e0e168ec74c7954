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

import a4.CursorImageMapper;

import c8.ProjectRepo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.R;

import app.ui.actions.BaseFragment;
import app.ui.actions.MediaViewModel;

import app.draw.l_2;
import app.draw.va;

import app.ads.GalleryImage;

public final class DrawingFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public ProjectRepo binding;
    public GalleryImage mediaItem;

    public DrawingFragment() {
    }

    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup container) {
        prepareFragment();
        View inflate = layoutInflater.inflate(R.layout.fragment_drawing, container, false);
        int i = R.id.but_continue;
        Button button = (Button) va.l(R.id.but_continue, inflate);
        if (button != null) {
            i = R.id.but_share;
            ImageButton imageButton = (ImageButton) va.l(R.id.but_share, inflate);
            if (imageButton != null) {
                i = R.id.image_preview;
                ImageView imageView = (ImageView) va.l(R.id.image_preview, inflate);
                if (imageView != null) {
                    ScrollView scrollView = (ScrollView) inflate;
                    ProjectRepo viewHolder = new ProjectRepo();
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
    public final void G() {
        this.E = true;
        this.binding = null;
    }

    @Override
    public final void L() {
        super.L();
        if (getMainActivity().isFirstLaunch) {
            AdState.resumeAd = true;
            getMainActivity().clearGlideMemory();
            return;
        }
        AdState.resumeAd = false;
        AdState.pendingAd = true;
        getMainActivity().showInterstitialIfDue();
    }

    @Override
    public final void P(View view, Bundle bundle) {
        GalleryImage galleryImage = null;
        String savedUri = is0.w(getMainActivity(), "key_eiu");
        if (savedUri != null) {
            Uri parse = Uri.parse(savedUri);
            try {
                MainActivity mainActivity = getMainActivity();
                Cursor query = mainActivity.getContentResolver().query(parse, MediaViewModel.PROJECTION, null, null, null);
                if (query != null) {
                    if (query.moveToFirst()) {
                        galleryImage = CursorImageMapper.fromCursor(mainActivity, query);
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
        RequestBuilder requestBuilder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(imageUri);
        // Cross-fade of 300 ms when the preview appears.
        z2.c_2 transitionOptions = new z2.c_2();
        transitionOptions.a = new g3.a_2(300, false);
        requestBuilder.x(transitionOptions).into((ImageView) this.binding.fourth);
        com.applovin.impl.a.a.c_2 clickListener = new com.applovin.impl.a.a.c_2(this, 6);
        ((Button) this.binding.second).setOnClickListener(clickListener);
        ((ImageButton) this.binding.third).setOnClickListener(clickListener);
        ((ImageView) this.binding.fourth).setOnClickListener(clickListener);
        l_2 toolbarController = getMainActivity().o();
        if (toolbarController != null) {
            toolbarController.r(false);
        }
        if (this.mediaItem != null) {
            getMainActivity().setTitle(this.mediaItem.title);
        }
    }

    @Override
    public final void onBaseAction() {
    }
}
