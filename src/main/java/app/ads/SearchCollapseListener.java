/*
 * Clears the search text without submitting it when the search action view collapses. Both methods
 * return true, so expanding and collapsing go ahead.
 */
package app.ads;

import android.view.MenuItem;
import android.widget.SearchView;

public final class SearchCollapseListener implements MenuItem.OnActionExpandListener {
    public final SearchView searchView;

    public SearchCollapseListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        this.searchView.setQuery("", false);
        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return true;
    }
}
