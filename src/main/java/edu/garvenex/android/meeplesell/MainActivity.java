/*
 * Hosts the app's navigation. The activity inflates its layout through view binding, ties the
 * bottom navigation bar to the NavController of the navigation host fragment, and then watches
 * every destination change. On each change it hides the bar for a fixed set of full-screen
 * destinations and shows it everywhere else. It also sends the user to a separate account screen
 * when no user id is available.
 */
package edu.garvenex.android.meeplesell;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import edu.garvenex.android.meeplesell.databinding.ActivityMainBinding;
import edu.garvenex.android.meeplesell.utils.Utils;

public class MainActivity extends AppCompatActivity {

    private NavController navController;
    private BottomNavigationView bottomNav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        bottomNav = binding.bottomNavView;
        // The layout must hold a NavHostFragment under main_container, because both the cast and
        // the getNavController call below depend on it.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.main_container);
        navController = navHostFragment.getNavController();
        // After this call, tapping a bar item navigates, and the checked item follows the current
        // destination.
        NavigationUI.setupWithNavController(bottomNav, navController);
        // Passing null drops the default tint, so each menu icon keeps its own colours.
        bottomNav.setItemIconTintList(null);
        setBottomNavVisibility();
    }

    /**
     * This method hides and shows BottomNavigationView depending on current fragment
     */
    private void setBottomNavVisibility() {
        // The library calls this listener on every destination change, and also at once for the
        // current destination if one exists, so bar visibility is decided per screen.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            int id = destination.getId();
            // Screens without a BottomNavigationView
            if (id == R.id.navigation_login || id == R.id.navigation_register || id == R.id
                    .navigation_upload_product || id == R.id.navigation_radiobtns_with_descriptions
                    || id == R.id.navigation_checktext_with_search || id == R.id
                    .navigation_search_radiobuttons_upload || id == R.id.navigation_product_info
                    || id == R.id.navigation_edit_product || id == R.id.navigation_radiobtns_search_profile || id == R.id.navigation_conversation_room || id == R.id.navigation_search) {
                hideBottomNav();
            } else {
                showBottomNav();
            }

            // When the account destination is reached while Utils.getCurrentUserUid() returns
            // null, a second navigation moves on to the no-user screen. That navigation fires this
            // same listener again for the new destination.
            if (id == R.id.navigation_account && Utils.getCurrentUserUid() == null) {
                navController.navigate(R.id.navigation_account_nouser);
            }
        });
    }

    /**
     * Shows the BottomNavigationView
     */
    private void showBottomNav() {
        bottomNav.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the BottomNavigationView
     */
    private void hideBottomNav() {
        bottomNav.setVisibility(View.GONE);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Looks the controller up from the view tree rather than using the field. navigateUp
        // returns false when there is nothing to go up to.
        NavController navController = Navigation.findNavController(this, R.id.main_container);
        return navController.navigateUp();
    }
}
