/*
 * Shows another user's public profile. The uid comes from the navigation arguments, and one read
 * of that user's document in the Firestore "users" collection fills the header views. A ViewPager2
 * with one tab shows that user's products through ProfileProductsFragment. onCreateView must run
 * first, because it inflates the binding and sets userUid, and onViewCreated passes that uid to
 * both the read and the pager adapter. The read answers asynchronously, so the header starts from
 * the layout's defaults; showUserInfo and its three helpers fill it in later, and all of them read
 * the shared user field.
 */
package edu.garvenex.android.meeplesell.ui.account;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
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
import edu.garvenex.android.meeplesell.databinding.FragmentOtherProfileBinding;
import edu.garvenex.android.meeplesell.models.User;
import edu.garvenex.android.meeplesell.utils.LocationUtils;
import edu.garvenex.android.meeplesell.utils.Utils;

public class OtherProfileFragment extends Fragment {
    /**
     * Set in onCreateView. Every view access in this class goes through it.
     */
    private FragmentOtherProfileBinding binding;
    /**
     * Uid of the profile being shown. When it is null the Firestore read is skipped, but the null
     * is still passed to the pager adapter.
     */
    private String userUid;
    /**
     * Filled only by a successful read of an existing document. Every show method below assumes it
     * is already set.
     */
    private User user;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOtherProfileBinding.inflate(inflater, container, false);

        // Recover userId
        OtherProfileFragmentArgs arguments = OtherProfileFragmentArgs.fromBundle(getArguments());
        // Read here, before onViewCreated runs, because that method passes it to both loadUserData
        // and the adapter.
        userUid = arguments.getUserId();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Utils.setStatusBarColor(getActivity(), R.color.white);
        // Set toolbar
        setToolbar(view);

        // Check internet connection
        Context context = requireActivity();
        // This only shows a toast. Unlike the own-profile screen, the read and the pager setup
        // below still go ahead without a connection.
        if (!Utils.hasInternetConnection(context)) Utils.showInternetConnectionToast(context);

        // Load user data
        loadUserData();

        // Set TabsLayout with ViewPager2
        ProfileFragmentAdapter adapter = new ProfileFragmentAdapter(this, userUid);
        ViewPager2 viewPager = binding.viewpager;
        viewPager.setAdapter(adapter);

        // Assign labels to tab elements
        TabLayout tabLayout = binding.tabs;
        // The mediator links tabs to pager pages. Only position 0 gets a label, formatted with the
        // constant 0 as its argument. attach() is what creates the tabs from the adapter's item
        // count; without it the TabLayout stays empty.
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
            // The listener runs on the main thread once Firestore answers. A failed task or a
            // missing document leaves the header untouched and shows no message.
            docRef.get().addOnCompleteListener(task -> {
                // The user may have left this screen before the read answered.
                if (!isAdded()) return;
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document != null && document.exists()) {
                        // toObject maps the document's fields onto a User.
                        user = document.toObject(User.class);
                        showUserInfo();
                    }
                }
            });
        }
    }

    private void showUserInfo() {
        // A null username keeps whatever text the layout already holds.
        if (user.getUsername() != null) binding.username.setText(user.getUsername());
        // Glide ties the request to this fragment's lifecycle. If the image can't be loaded, the
        // placeholder drawable is shown instead.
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
        // A stored location takes priority. The community and province pair is used only when
        // there is no location, and a community of -1 counts as none. For example, a null location
        // with community -1 leaves the text empty.
        if (user.getLocation() != null)
            locationText = LocationUtils.getPostalCodeAndLocality(getActivity(), user.getLocation());
        else if (user.getCommunity() != -1)
                locationText = LocationUtils.getComunidadAndProvinciaString(user.getCommunity(), user.getProvincia());

        // With no text, both the label and its icon are set to GONE, so they take no space in the
        // layout.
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
        // getQuantityString picks the plural form that matches the count in the current locale and
        // also formats the count into it. For example, 1 sale and 3 purchases select different
        // forms for each phrase.
        String sellsStr = res.getQuantityString(R.plurals.plural_sells, sellsCount, sellsCount);
        String purchasesStr = res.getQuantityString(R.plurals.plural_purchases, purchasesCount, purchasesCount);
        // Sells come first, joined to purchases by a single space.
        String purchasesAndSellsStr = sellsStr + " " + purchasesStr;

        // Set string
        binding.userSellsPurchases.setText(purchasesAndSellsStr);
    }

    private void showResponseTime() {
        // Get Response Time
        int responseTime = user.getResponseTime();

        // The text and icon are made VISIBLE only here. When the stored time fails the User check,
        // both keep the visibility the layout gives them.
        if (user.checkValidResponseTime(responseTime)) {
            // Get response time string
            String responseTimeString = Utils.getResponseTimeString(getActivity(), responseTime);

            // Prepare string
            String responseTimeStr = getString(R.string.other_user_time_response, responseTimeString);

            // Set string and show layout elements
            binding.userResponseTime.setText(responseTimeStr);
            binding.userResponseTime.setVisibility(View.VISIBLE);
            binding.messageIcon.setVisibility(View.VISIBLE);
        }
    }

    private void setToolbar(@NonNull View view) {
        // Find NavController
        NavController navController = Navigation.findNavController(view);

        // Set toolbar
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).build();
        Toolbar toolbar = binding.toolbar;
        // A configuration built from the graph treats only the graph's start destination as top
        // level. On this screen the toolbar therefore shows an Up arrow, which pops back through
        // the NavController.
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }
}
