/*
 * Shows the signed-in user's own profile. The uid comes from Utils.getCurrentUserUid, and one read
 * of that user's document in the Firestore "users" collection fills the header. A ViewPager2 with
 * one tab lists the user's products through ProfileProductsFragment. The toolbar handles Up
 * navigation and also turns menu item clicks into navigation to destinations with matching ids.
 * onCreateView must set binding and userUid before onViewCreated uses them. The read starts only
 * when a connection is reported, and its answer fills the views later through showUserInfo, which
 * shares the user field with its helpers.
 */
package edu.garvenex.android.meeplesell.ui.account;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.databinding.FragmentProfileBinding;
import edu.garvenex.android.meeplesell.models.User;
import edu.garvenex.android.meeplesell.utils.LocationUtils;
import edu.garvenex.android.meeplesell.utils.Utils;

public class ProfileFragment extends Fragment {
    private FragmentProfileBinding binding;
    private User user;
    /**
     * Null when no user is signed in. In that case no read is made, but the pager still receives
     * null.
     */
    private String userUid;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentProfileBinding.inflate(inflater, container, false);

        userUid = Utils.getCurrentUserUid();

        // Opts this fragment into options-menu callbacks. The toolbar's items themselves are
        // handled by the listener set in onViewCreated.
        setHasOptionsMenu(true);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Utils.setStatusBarColor(getActivity(), R.color.white);
        // Set toolbar
        NavController navController = Navigation.findNavController(view);

        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).build();
        Toolbar toolbar = binding.toolbar;
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
        // onNavDestinationSelected navigates to the destination whose id equals the item's id. It
        // returns false when no such destination exists, which tells the toolbar the click was not
        // handled.
        toolbar.setOnMenuItemClickListener(item -> NavigationUI.onNavDestinationSelected(item, navController));

        // Check internet connection
        Context context = requireActivity();
        // Without a connection only the toast appears and the header keeps its layout defaults.
        // The pager below is set up in either case.
        if (Utils.hasInternetConnection(context)) loadUserData();
        else Utils.showInternetConnectionToast(context);

        // Set TabsLayout with ViewPager2
        ProfileFragmentAdapter adapter = new ProfileFragmentAdapter(this, userUid);
        ViewPager2 viewPager = binding.viewpager;
        viewPager.setAdapter(adapter);

        // Assign labels to tab elements
        TabLayout tabLayout = binding.tabs;
        // Only position 0 gets a label: the on-sale string formatted with the constant 0. attach()
        // creates the tabs from the adapter's item count.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                    if (position == 0)
                        tab.setText(getContext().getResources().getString(R.string.on_sale, 0));
                });
        tabLayoutMediator.attach();
    }

    private void loadUserData() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        if (userUid != null) {
            DocumentReference docRef = db.collection("users").document(userUid);
            // Runs on the main thread when Firestore answers. Every outcome other than an existing
            // document is only logged under the PROFILE tag.
            docRef.get().addOnCompleteListener(task -> {
                // The user may have left this screen before the read answered.
                if (!isAdded()) return;
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document != null && document.exists()) {
                        // Assigned before showUserInfo is called, because that method and all its
                        // helpers read this field instead of taking a parameter.
                        user = document.toObject(User.class);
                        showUserInfo();
                    } else {
                        Log.d("PROFILE", "No such document");
                    }
                } else {
                    Log.d("PROFILE", "get failed with ", task.getException());
                }
            });
        }
    }

    private void showUserInfo() {
        if (user.getUsername() != null) binding.username.setText(user.getUsername());
        // If the image fails to load, the placeholder drawable is shown instead.
        Glide.with(this)
                .load(user.getProfileImage())
                .circleCrop()
                .error(R.drawable.ic_user_placeholder)
                .into(binding.userImage);
        showSellsAndPurchases();
        showLocation();
        showResponseTime();
    }

    private void showLocation() {
        TextView locationTextView = binding.userLocation;
        String locationText = "";
        // Priority is the stored location object first, then the community and province pair. The
        // pair is skipped when the community is -1. If neither applies, the text stays empty.
        if (user.getLocation() != null)
            locationText = LocationUtils.getPostalCodeAndLocality(getActivity(), user.getLocation());
        else if (user.getCommunity() != -1)
            locationText = LocationUtils.getComunidadAndProvinciaString(user.getCommunity(), user.getProvincia());

        // Empty text sets both the label and its icon to GONE, so neither takes space.
        if (locationText.isEmpty()) {
            locationTextView.setVisibility(View.GONE);
            binding.locationIcon.setVisibility(View.GONE);
        } else
            binding.userLocation.setText(locationText);
    }

    private void showSellsAndPurchases() {
        // Get Sells and Purchases
        int sellsCount = user.getSells();
        int purchasesCount = user.getPurchases();

        // Prepare strings
        Resources res = getResources();
        // Each count both selects its plural form for the locale and serves as the format
        // argument. For example, 0 sells and 1 purchase become two separately pluralised phrases
        // joined by a space, with sells first.
        String sellsStr = res.getQuantityString(R.plurals.plural_sells, sellsCount, sellsCount);
        String purchasesStr = res.getQuantityString(R.plurals.plural_purchases, purchasesCount, purchasesCount);
        String purchasesAndSellsStr = sellsStr + " " + purchasesStr;

        // Set string
        binding.userSellsPurchases.setText(purchasesAndSellsStr);
    }

    private void showResponseTime() {
        // Get Response Time
        int responseTime = user.getResponseTime();

        // The time is shown only when it passes the User check, using this screen's own string
        // resource. Otherwise the text and icon keep the layout's visibility.
        if (user.checkValidResponseTime(responseTime)) {
            // Get response time string
            String responseTimeString = Utils.getResponseTimeString(getActivity(), responseTime);

            // Prepare string
            String responseTimeStr = getString(R.string.time_response, responseTimeString);

            // Set string and show layout elements
            binding.userResponseTime.setText(responseTimeStr);
            binding.userResponseTime.setVisibility(View.VISIBLE);
            binding.messageIcon.setVisibility(View.VISIBLE);
        }
    }
}
