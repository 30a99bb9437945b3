/*
 * Supplies the pages of a ViewPager2 owned by a fragment; it reports a single page, filled by a
 * SearchRecommendationsFragment.
 */
package edu.garvenex.android.meeplesell.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import edu.garvenex.android.meeplesell.ui.search.SearchRecommendationsFragment;

public class SearchFragmentAdapter extends FragmentStateAdapter {

    public SearchFragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 1){
            return null;
        } else {
            return new SearchRecommendationsFragment();
        }
    }

    @Override
    public int getItemCount() {
        // With a count of one, the pager only requests position 0.
        return 1;
    }

}
