/*
 * Forwards text changes and submits from a SearchView to a BaseFragment unless MainActivity's
 * skipQueryCallback is set. Each callback resets that flag to false, so setting it suppresses
 * exactly one event. A null fragment means events are dropped, but the flag is still reset.
 */
package app.ads;

import android.widget.SearchView;

import app.ui.actions.BaseFragment;

import com.pellania.changecolor.MainActivity;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final MainActivity activity;
    public final BaseFragment listener;

    public SearchQueryListener(MainActivity mainActivity, BaseFragment fragment) {
        this.activity = mainActivity;
        this.listener = fragment;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        MainActivity mainActivity = this.activity;
        if (!mainActivity.skipQueryCallback) {
            BaseFragment fragment = this.listener;
            if (fragment != null) {
                fragment.onSearchTextChanged(newText);
            }
        }
        mainActivity.skipQueryCallback = false;
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        MainActivity mainActivity = this.activity;
        if (!mainActivity.skipQueryCallback) {
            BaseFragment fragment = this.listener;
            if (fragment != null) {
                // Submit calls the same fragment method as a text change, so the fragment receives
                // the full query once more.
                fragment.onSearchTextChanged(query);
            }
        }
        mainActivity.skipQueryCallback = false;
        return false;
    }
}
