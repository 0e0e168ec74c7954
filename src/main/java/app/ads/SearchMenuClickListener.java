/*
 * Expands the menu item's action view, tells the SearchView it was expanded, and gives it focus.
 * Returning true marks the click as handled.
 */
package app.ads;

import android.view.MenuItem;
import android.widget.SearchView;

public final class SearchMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final SearchView searchView;

    public SearchMenuClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        menuItem.expandActionView();
        this.searchView.onActionViewExpanded();
        this.searchView.requestFocus();
        return true;
    }
}
