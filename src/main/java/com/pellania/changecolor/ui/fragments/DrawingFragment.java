/*
 * Preview screen for one image. On view creation it reads a saved content URI from preferences
 * under "key_eiu", queries that URI with the media projection, and maps the first row into a
 * GalleryImage. The image is then loaded into the preview with Glide, and one click listener is
 * attached to the continue, share and preview views. On resume, a first launch leaves the screen
 * through goBack; any other visit sets the ad flags and asks the activity to show an interstitial
 * if one is due.
 */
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
import com.google.android.gms.internal.ads.Prefs;
import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.R;

import app.ui.actions.BaseFragment;
import app.ui.actions.MediaViewModel;

import androidx.appcompat.app.ActionBar;

import app.ads.GalleryImage;

public final class DrawingFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Valid only between onCreateView and onDestroyView; it is cleared there so the fragment does
     * not hold on to destroyed views.
     */
    public FragmentDrawingBinding binding;
    public GalleryImage mediaItem;

    public DrawingFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View root = layoutInflater.inflate(R.layout.fragment_drawing, container, false);
        // missingId always holds the ID being looked up next, so the exception names the first
        // view that was not found: if but_share is absent, the message names but_share.
        int missingId = R.id.but_continue;
        Button butContinue = (Button) root.findViewById(R.id.but_continue);
        if (butContinue != null) {
            missingId = R.id.but_share;
            ImageButton butShare = (ImageButton) root.findViewById(R.id.but_share);
            if (butShare != null) {
                missingId = R.id.image_preview;
                ImageView imagePreview = (ImageView) root.findViewById(R.id.image_preview);
                if (imagePreview != null) {
                    // The layout root must be a ScrollView, or this cast throws
                    // ClassCastException.
                    ScrollView scrollView = (ScrollView) root;
                    FragmentDrawingBinding binding = new FragmentDrawingBinding();
                    binding.rootView = scrollView;
                    binding.butContinue = butContinue;
                    binding.butShare = butShare;
                    binding.imagePreview = imagePreview;
                    this.binding = binding;
                    return scrollView;
                }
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
    public final void onResume() {
        super.onResume();
        // On a first launch the screen is left at once, with resumeAd set and no interstitial
        // requested.
        if (getMainActivity().isFirstLaunch) {
            AdState.resumeAd = true;
            getMainActivity().goBack();
            return;
        }
        // On a normal visit resumeAd is cleared and pendingAd is raised before the interstitial
        // check runs.
        AdState.resumeAd = false;
        AdState.pendingAd = true;
        getMainActivity().showInterstitialIfDue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        GalleryImage galleryImage = null;
        // Without a saved URI, mediaItem stays null and Glide receives a null model.
        String savedUri = Prefs.getString(getMainActivity(), "key_eiu");
        if (savedUri != null) {
            Uri uri = Uri.parse(savedUri);
            try {
                MainActivity mainActivity = getMainActivity();
                Cursor cursor = mainActivity.getContentResolver().query(uri, MediaViewModel.PROJECTION, null, null, null);
                // The query may return null; only the first row is mapped, and an empty cursor
                // leaves galleryImage null.
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        galleryImage = CursorImageMapper.toMediaItem(mainActivity, cursor);
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                // Any failure while querying or mapping is treated as if no image were saved.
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
        requestBuilder.transition(transitionOptions).into((ImageView) this.binding.imagePreview);
        // A single listener instance with argument 6 serves all three views.
        com.applovin.impl.a.a.ScreenClickListener clickListener = new com.applovin.impl.a.a.ScreenClickListener(this, 6);
        ((Button) this.binding.butContinue).setOnClickListener(clickListener);
        ((ImageButton) this.binding.butShare).setOnClickListener(clickListener);
        ((ImageView) this.binding.imagePreview).setOnClickListener(clickListener);
        ActionBar actionBar = getMainActivity().getSupportActionBar();
        if (actionBar != null) {
            // Hides the up arrow in the action bar.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        // The title is changed only when an image was resolved; otherwise the current title stays.
        if (this.mediaItem != null) {
            getMainActivity().setTitle(this.mediaItem.title);
        }
    }

    @Override
    public final void onSecondaryAction() {
    }
}
