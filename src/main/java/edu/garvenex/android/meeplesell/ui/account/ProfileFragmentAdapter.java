/*
 * Supplies the profile pager with a products page for the given user, creating a new fragment each
 * time one is requested.
 */
package edu.garvenex.android.meeplesell.ui.account;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class ProfileFragmentAdapter extends FragmentStateAdapter {
    private final String userUid;

    public ProfileFragmentAdapter(Fragment fragment, String userUid) {
        super(fragment);
        this.userUid = userUid;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Return a NEW fragment instance in createFragment(int)
        if (position == 1) return null;
        else return new ProfileProductsFragment(userUid);
    }

    @Override
    public int getItemCount() {
        // There is a single page, so the pager only ever asks createFragment for position 0.
        return 1;
    }
}
