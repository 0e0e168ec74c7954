/*
 * Drives a screen that lists saved gallery images in a RecyclerView, with per-image actions from a
 * popup menu and a multi-select mode for bulk deletion. The fragment observes the MediaViewModel's
 * image list, delete requests and state, and calls loadImages after it changes the view model's
 * filter. Selection is kept on the GalleryImage objects through their selected flag, while the
 * adapter's selectedCount and multiSelect must stay in step with multiSelectMode here.
 * updateMenuState recomputes toolbar visibility after each selection change. Deleting and renaming
 * first ask MainActivity for a storage permission, and onPermissionGranted reruns them under
 * request codes 10 and 20.
 */
package com.pellania.changecolor.ui.fragments;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ScrollStateListener;

import com.google.android.gms.internal.ads.Coroutines;
import com.google.android.gms.internal.ads.Dialogs;
import com.google.android.gms.internal.ads.Menus;
import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.MyLinearLayoutManager;
import com.pellania.changecolor.R;

import callbacks.ConfirmDeleteAction;
import callbacks.ObserverAdapter;

import app.ui.actions.BaseFragment;
import app.ui.actions.MediaViewModel;
import app.ui.actions.ImagesAdapter;
import app.ui.actions.ImagesObserver;
import app.ui.actions.MyImagesRunnable;
import app.ui.actions.ImagesResultListener;
import app.ui.actions.ImagesFragmentAction;
import app.ui.actions.ImageOptionsMenu;
import app.ui.actions.SaveImageContinuation;
import app.ui.actions.ImagesIntentAction;
import app.ui.actions.FragmentActionRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.Continuation;

import androidx.lifecycle.LifecycleOwnerKt;
import app.init.ImagesFragmentBinding;

import app.ads.GalleryImage;
import app.ads.DeleteImagesAction;
import app.export.RenameItemDialogFragment;

/**
 * Also serves as the popup-menu listener: onMenuItemClick reads the row at position, so position
 * must be a valid index into the adapter's current list when that menu is used.
 */
public final class MyImagesFragment extends BaseFragment implements PopupMenu.OnMenuItemClickListener {
    public ImagesFragmentBinding binding;
    public ActivityResultLauncher launcher;
    public ImagesAdapter adapter;
    /**
     * Mirrors adapter.multiSelect; each place here that changes one also changes the other and
     * then redraws every row.
     */
    public boolean multiSelectMode;
    /**
     * Null until onCreateOptionsMenu runs, and set back to null in onViewCreated, so
     * updateMenuState does nothing while no menu exists.
     */
    public Menu menu;
    public int position;
    public MediaViewModel viewModel;
    /**
     * Read together with pendingName by onPermissionGranted for request code 20; both must be
     * non-null then, or requireNonNull throws.
     */
    public GalleryImage selectedImage;
    /**
     * When true, applySearchFilter and onPrimaryAction stop the scroll and post a MyImagesRunnable
     * instead of acting at once.
     */
    public boolean scrollPending;
    public String pendingName;
    /**
     * Raw text from the search view; applySearchFilter trims it before comparing it with
     * viewModel.filter.
     */
    public String searchQuery = "";

    public static final int INITIAL_INDEX = 0;

    /**
     * Shows or hides toolbar actions from the selection count and the view model's image list, and
     * does nothing if the list value is null. That value is cast to ArrayList, so the view model
     * must hold one. Example in multi-select with 5 images: a count of 5 shows trash and deselect
     * all, 2 shows trash and select all, and 0 hides trash and shows select all.
     */
    public final void updateMenuState(int selectedCount) {
        if (menu == null) return;
        if(viewModel.getImages().getValue() != null) {
            ArrayList<GalleryImage> items = (ArrayList<GalleryImage>) viewModel.getImages().getValue();

            if (multiSelectMode) {
                menu.findItem(R.id.action_enable_multi_select).setVisible(false);

                // An empty list leaves nothing to select, so multi-select is switched off and
                // every row is redrawn in normal mode.
                if(items.isEmpty()) {
                    Menus.setItemVisible(menu, R.id.action_enable_multi_select, false);
                    Menus.setItemVisible(menu, R.id.action_trash, false);
                    Menus.setItemVisible(menu, R.id.action_select_all, false);
                    Menus.setItemVisible(menu, R.id.action_deselect_all, false);

                    multiSelectMode = false;
                    adapter.multiSelect = false;
                    adapter.notifyItemRangeChanged(INITIAL_INDEX, adapter.getItemCount());
                } else {
                    if (selectedCount > 0 && selectedCount == items.size()) {
                        Menus.setItemVisible(menu, R.id.action_trash, true);
                        Menus.setItemVisible(menu, R.id.action_select_all, false);
                        Menus.setItemVisible(menu, R.id.action_deselect_all, true);
                    } else if (selectedCount > 0) {
                        Menus.setItemVisible(menu, R.id.action_trash, true);
                        Menus.setItemVisible(menu, R.id.action_select_all, true);
                        Menus.setItemVisible(menu, R.id.action_deselect_all, false);
                    } else {
                        Menus.setItemVisible(menu, R.id.action_trash, false);
                        Menus.setItemVisible(menu, R.id.action_select_all, true);
                        Menus.setItemVisible(menu, R.id.action_deselect_all, false);
                    }
                }
            } else {
                // Outside multi-select, the enter-multi-select and search actions appear only when
                // there are images.
                menu.findItem(R.id.action_enable_multi_select).setVisible(!items.isEmpty());
                menu.findItem(R.id.action_search).setVisible(!items.isEmpty());
                Menus.setItemVisible(menu, R.id.action_trash, false);
                Menus.setItemVisible(menu, R.id.action_select_all, false);
                Menus.setItemVisible(menu, R.id.action_deselect_all, false);
            }
        }
    }

    /**
     * Asks for the media-read permission on API 33 and up, and for write storage below that. If
     * requestPermission returns false, nothing is deleted here; onPermissionGranted later calls
     * back with code 10.
     */
    public final void deleteSelectedImages() {
        if(getMainActivity().requestPermission(10,
                Build.VERSION.SDK_INT >= 33 ?
                        Manifest.permission.READ_MEDIA_IMAGES :
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            MainActivity activity = getMainActivity();

            List<GalleryImage> images = adapter.getCurrentList();
            ArrayList<GalleryImage> selected = new ArrayList<>();
            // Records whether any selected image has id -1; the result is passed to
            // DeleteImagesAction as its refresh flag.
            boolean hasUnlinked = false;
            for(GalleryImage image : images) {
                if(image.selected) {
                    selected.add(image);
                    if(image.id == -1) hasUnlinked = true;
                }
            }
            MainActivity.showPleaseWait(activity);
            // A final copy is needed because the lambda below captures it.
            final boolean refresh = hasUnlinked;
            Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, (scope, completion) -> new DeleteImagesAction(activity, refresh, selected).delete((Continuation) completion), 3);

            // Only the count is reset here; the selected flags on the images themselves are left
            // as they are.
            adapter.selectedCount = 0;
            updateMenuState(adapter.selectedCount);
        }
    }

    /**
     * Clears the flag on every image in the current list, zeroes the count and redraws all rows.
     * It leaves the menu alone, so callers follow it with updateMenuState.
     */
    public final void clearSelection() {
        List<GalleryImage> images = adapter.getCurrentList();
        for(GalleryImage image : images) image.selected = false;
        adapter.selectedCount = 0;
        adapter.notifyItemRangeChanged(INITIAL_INDEX, adapter.getItemCount());
    }

    /**
     * Always returns true, so every item that reaches this fragment counts as handled.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Home does the same as onPrimaryAction: it either leaves multi-select or goes back.
        if (itemId == android.R.id.home) {
            onPrimaryAction();
        } else if (itemId == R.id.action_enable_multi_select) {
            multiSelectMode = true;
            adapter.multiSelect = true;
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());

            updateMenuState(0);
        } else if (itemId == R.id.action_select_all) {
            // The count ends up equal to the list size; for 7 images it is 7, so updateMenuState
            // then shows deselect all and hides select all.
            List<GalleryImage> images = adapter.getCurrentList();
            int selectedCount = 0;
            for(GalleryImage imageList : images) {
                imageList.selected = true;
                selectedCount++;
            }
            adapter.selectedCount = selectedCount;
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());

            updateMenuState(adapter.selectedCount);
        } else if (itemId == R.id.action_deselect_all) {
            clearSelection();
            updateMenuState(adapter.selectedCount);
        } else if (itemId == R.id.action_trash) {
            // On API 30 and up the selection is split by id. Images with id -1 go to
            // ConfirmDeleteAction after a confirmation dialog, together with the action built for
            // the rest. If no selected image has id -1, the action for the rest runs directly.
            if (Build.VERSION.SDK_INT >= 30) {
                List<GalleryImage> images = adapter.getCurrentList();
                List<GalleryImage> selectedImages = new ArrayList<>();
                for(GalleryImage image : images) if(image.selected && image.id != -1) selectedImages.add(image);
                List<GalleryImage> unlinkedImages = new ArrayList<>();
                for(GalleryImage image : images) if(image.selected && image.id == -1) unlinkedImages.add(image);

                final FragmentActionRunnable action = new FragmentActionRunnable(selectedImages, 3, this);
                if(!unlinkedImages.isEmpty()) {
                    Dialogs.ask(getMainActivity(), null, R.string.delete_selected_images, 0, 0,
                            new ConfirmDeleteAction(unlinkedImages, this, action, 1), null, 221);
                } else action.invoke();
            } else {
                // Below API 30 a single confirmation dialog covers the whole selection.
                Dialogs.ask(getMainActivity(), null, R.string.delete_selected_images, 0, 0,
                        new ImagesFragmentAction(this, 1), null, 221
                );
            }
        }
        return true;
    }

    /**
     * Looks up the two required child views and builds the binding from them. missingId tracks
     * which lookup is under way, so the exception names the first view that is absent. The root is
     * cast to FrameLayout, so the layout's root must be one.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View root = inflater.inflate(R.layout.fragment_my_images, container, false);
        int missingId = R.id.no_images_message;
        TextView noImagesMessage = (TextView) root.findViewById(R.id.no_images_message);
        if (noImagesMessage != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                this.binding = new ImagesFragmentBinding((FrameLayout) root, noImagesMessage, recyclerView);

                FrameLayout root1 = binding.getRoot();
                return root1;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * The view model is scoped to this fragment. The launcher is registered in onAttach, before
     * the fragment is created, as registerForActivityResult requires; its results go to
     * ImagesResultListener.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        viewModel = (MediaViewModel) new ViewModelProvider(this).get(MediaViewModel.class);
        ActivityResultContracts.StartIntentSenderForResult contract = new ActivityResultContracts.StartIntentSenderForResult();
        launcher = registerForActivityResult(contract, new ImagesResultListener(this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        binding.recyclerView.addOnScrollListener(new ScrollStateListener(this, 1));
        adapter = new ImagesAdapter(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        MainActivity context = getMainActivity();
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        adapter.listener = new ImageOptionsMenu(this);

        // menu is cleared so that updateMenuState does nothing until onCreateOptionsMenu supplies
        // the new menu.
        getMainActivity().searchExpanded = false;
        menu = null;
        searchQuery = "";

        // Load saved images from the gallery
        MainActivity.showPleaseWait(getMainActivity());
        final ImagesObserver observer = new ImagesObserver(this);
        viewModel.getImages().observe(getViewLifecycleOwner(), observer);
        // A filter left over from an earlier search is cleared and the list is reloaded without
        // it.
        if (viewModel.filter.length() > 0 && !"".equals(viewModel.filter)) {
            viewModel.filter = "";
            viewModel.loadImages();
        }

        // Observers tied to getViewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view adds fresh ones without duplicates.
        viewModel.deleteRequest.observe(getViewLifecycleOwner(), new ObserverAdapter(4,
                new ImagesIntentAction(this, 0)));
        viewModel.imagesState.observe(getViewLifecycleOwner(), new ObserverAdapter(4,
                new ImagesIntentAction(this, 1)));
    }

    /**
     * Uses the same permission choice as deleteSelectedImages, with request code 20. The save is
     * run by SaveImageContinuation, launched in the activity's lifecycle scope.
     */
    public final void renameImage(String name, GalleryImage image) {
        if(getMainActivity().requestPermission(20,
                Build.VERSION.SDK_INT >= 33 ?
                        Manifest.permission.READ_MEDIA_IMAGES :
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            MainActivity activity = getMainActivity();
            Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(activity), null,
                    (scope, completion) -> new SaveImageContinuation(this, name, image).invoke((Continuation) completion), 3);
        }
    }

    public final void applySearchFilter() {
        // While a scroll is pending, the filter is not applied now: the scroll is stopped and a
        // MyImagesRunnable is posted to the RecyclerView's queue.
        if(scrollPending) {
            binding.recyclerView.stopScroll();
            binding.recyclerView.post(new MyImagesRunnable(this, 1));
            return;
        }
        // Trim characters up to and including the space from both ends
        int end = searchQuery.length() - 1;
        int start = 0;
        boolean startFound = false;
        // start first moves past leading blanks; once a non-blank is found, the same loop walks
        // end back. For "  cat " start stops at 2 and end drops from 5 to 4, giving "cat". An
        // all-blank or empty query yields the empty string.
        while (start <= end) {
            boolean isBlank = searchQuery.charAt(!startFound ? start : end) <= ' ';
            if (startFound) {
                if (!isBlank) {
                    break;
                } else {
                    end--;
                }
            } else if (isBlank) {
                start++;
            } else {
                startFound = true;
            }
        }
        String query = searchQuery.subSequence(start, end + 1).toString();
        // Nothing reloads when the trimmed query equals the current filter, so adding only spaces
        // triggers no reload.
        if (!query.equals(viewModel.filter)) {
            MainActivity.showPleaseWait(getMainActivity());
            if (!query.equals(viewModel.filter)) {
                viewModel.filter = query;
                viewModel.loadImages();
            }
        }
    }

    /**
     * Acts on the image at position in the adapter's current list; every branch returns true.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        List<GalleryImage> currentList = adapter.getCurrentList();
        final GalleryImage image = currentList.get(position);
        int itemId = item.getItemId();
        if (itemId == R.id.action_see_route) {
            String filename = image.path;
            Dialogs.showText(getMainActivity(), null, filename, null);
        } else if (itemId == R.id.action_share_image) {
            getMainActivity().shareImage(image);
        } else if (itemId == R.id.action_rename_image) {
            String filename = image.title;
            final RenameItemDialogFragment dialog = new RenameItemDialogFragment();
            dialog.initialTitle = filename;
            // The dialog starts with the current title and reports the new name to an
            // ImagesIntentAction.
            dialog.renameCallback = new ImagesIntentAction(this, 2);
            Dialogs.show(getMainActivity(), dialog, "RenameImage");
        } else if (itemId == R.id.action_delete_image) {
            // On API 30 and up, this one image's media URI is passed to viewModel.requestDelete.
            // Below that, a confirmation dialog naming the image's title is shown.
            if (Build.VERSION.SDK_INT >= 30) {
                Uri uri = adapter.getItem(position).getMediaUri();
                ArrayList<Uri> uris = new ArrayList<>(1);
                uris.add(uri);
                viewModel.requestDelete(uris);
            } else {
                String prompt = requireContext().getString(R.string.delete_item_quest, adapter.getItem(position).title);
                Dialogs.confirmDelete(getMainActivity(), prompt, new ImagesFragmentAction(this, 0));
            }
            return true;
        }
        return true;
    }

    /**
     * Reruns the action that was waiting for the permission, matching the codes used in
     * deleteSelectedImages and renameImage; other codes are ignored.
     */
    @Override
    public final void onPermissionGranted(int requestCode) {
        if(requestCode == 10) deleteSelectedImages();
        // The rename that waited for the permission: its name and image were kept by ImagesIntentAction
        else if(requestCode == 20) renameImage(Objects.requireNonNull(pendingName),
                Objects.requireNonNull(selectedImage));
    }

    /**
     * Stores the raw text and filters at once, so each change of the search text can trigger a
     * reload.
     */
    @Override
    public final void onSearchTextChanged(CharSequence newText) {
        searchQuery = newText.toString();

        applySearchFilter();
    }

    /**
     * Keeps the menu so updateMenuState can change it later, connects the search item to
     * MainActivity's search view, and starts with nothing selected.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        this.menu = menu;
        menuInflater.inflate(R.menu.action_bar_my_images, menu);
        final MenuItem search = menu.findItem(R.id.action_search);

        getMainActivity().setupSearchView(search);

        updateMenuState(0);
    }

    /**
     * A pending scroll defers this to a posted MyImagesRunnable. In multi-select mode the mode is
     * left and the selection cleared instead of leaving the screen; otherwise MainActivity.goBack
     * runs.
     */
    @Override
    public final void onPrimaryAction() {
        if(scrollPending) {
            binding.recyclerView.stopScroll();
            binding.recyclerView.post(new MyImagesRunnable(this, 0));
            return;
        }
        if(multiSelectMode) {
            multiSelectMode = false;
            adapter.multiSelect = false;
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            clearSelection();

            updateMenuState(adapter.selectedCount);
        } else {
            getMainActivity().goBack();
        }
    }

    /**
     * The binding holds the view hierarchy, which the fragment can outlive, so it is dropped here.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
