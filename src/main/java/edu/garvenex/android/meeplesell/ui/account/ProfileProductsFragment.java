/*
 * Lists a user's unsold products, newest first, in a two-column grid, and lets the viewer open a
 * product or mark it as a favorite. onCreateView reads the uid from the arguments, builds the grid
 * adapter and starts the Firestore query. When the query answers, the results fill the shared
 * products list. For a signed-in viewer of someone else's profile, a second read of that viewer's
 * favorites document then flags the matching products. Clicks arrive through the
 * OnProductClickListener callbacks, with positions that index into the same products list.
 */
package edu.garvenex.android.meeplesell.ui.account;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.adapters.ProductsListAdapter;
import edu.garvenex.android.meeplesell.databinding.FragmentProfileProductsBinding;
import edu.garvenex.android.meeplesell.models.Product;
import edu.garvenex.android.meeplesell.ui.favorites.FavoritesRepository;
import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Class displays user products
public class ProfileProductsFragment extends Fragment implements ProductsListAdapter.OnProductClickListener {

    private FragmentProfileProductsBinding binding;
    private FirebaseFirestore db;
    /**
     * Owner of the listed products, read from the "userId" argument.
     */
    private String userUid;
    /**
     * Uid of the signed-in viewer, or null when nobody is signed in.
     */
    private String currentUser;
    private ProductsListAdapter adapter;
    /**
     * Replaced by a new empty list at each load. Positions passed in from adapter callbacks index
     * into this list.
     */
    private List<Product> products;
    /**
     * True only when a viewer is signed in and owns this profile. It decides which navigation
     * route is used, and when true, favorite flags are skipped.
     */
    private boolean isCurrentUserProfile;

    public ProfileProductsFragment() {
    }

    /**
     * The uid goes into the arguments, which a fragment recreated through the no-argument
     * constructor gets back.
     */
    public ProfileProductsFragment(String userUid) {
        Bundle args = new Bundle();
        args.putString("userId", userUid);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileProductsBinding.inflate(inflater, container, false);

        // requireArguments throws IllegalStateException if no arguments were ever set on this
        // fragment.
        userUid = requireArguments().getString("userId");
        currentUser = Utils.getCurrentUserUid();
        isCurrentUserProfile = currentUser != null && currentUser.equals(userUid);

        // The adapter must exist before loadProducts runs, because that method's callback calls
        // adapter.setProducts.
        initRecyclerView();

        db = FirebaseFirestore.getInstance();
        loadProducts();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    // Get list of products
    private void loadProducts() {
        products = new ArrayList<>();
        // Fetches only this user's unsold products, newest publishDate first. A failed query
        // leaves the grid showing its initial empty list.
        db.collection("products")
                .whereEqualTo("isSold", false)
                .whereEqualTo("userId", userUid)
                .orderBy("publishDate", Query.Direction.DESCENDING)
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            Product product = document.toObject(Product.class);
                            products.add(product);
                        }

                        adapter.setProducts(products);

                        // Favorites are loaded only after the products arrive, because
                        // setFavorites marks entries of that list. The viewer's own products are
                        // never flagged.
                        if (currentUser != null && !isCurrentUserProfile) {
                            loadFavorites();
                            Log.d("PROFILE", "loading favs");
                        }
                    }
                });
    }

    private void loadFavorites() {
        DocumentReference userFavRef = db.collection("favorites").document(currentUser);
        userFavRef.get()
                .addOnSuccessListener(snapshot -> {
                    // The "products" field is read as a list of product ids. A missing document or
                    // field yields null, and then nothing is flagged.
                    List<String> productsIds = (List<String>) snapshot.get("products");

                    if (productsIds != null) {
                        setFavorites(productsIds);
                    }
                });
    }

    private void setFavorites(List<String> productsIds) {
        // Checks each listed product against the id list and refreshes only the cells that change.
        // Ids with no matching listed product are ignored.
        for (int i = 0; i < products.size(); i++) {
            Product p = products.get(i);
            if (productsIds.contains(p.getId())) {
                p.setFavorite(true);
                adapter.notifyItemChanged(i);
            }
        }
    }

    // Save favorites list
    private void modifyFavList(int position) {
        Product product = products.get(position);

        FavoritesRepository rep = new FavoritesRepository();
        // This reads the state after onHeartClick has already called toggleFavorite, so true means
        // the product was just marked and must be added.
        if (product.getIsFav()) {
            rep.addToFavorites(product.getId());
        } else {
            rep.deleteFromFavorites(product.getId());
        }
    }

    private void initRecyclerView() {
        RecyclerView recycler = binding.recycler;
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2,
                RecyclerView.VERTICAL, false);

        adapter = new ProductsListAdapter(Collections.emptyList(), currentUser, this);

        recycler.setAdapter(adapter);
        recycler.setLayoutManager(layoutManager);
        // Declares that adapter content changes don't alter the RecyclerView's own size.
        recycler.setHasFixedSize(true);
    }

    @Override
    public void onProductClick(int position) {
        // Both routes pass the product id and its owner's id. NavController only accepts an action
        // reachable from the current destination, which is why the route follows
        // isCurrentUserProfile.
        Product product = products.get(position);

        product.increaseViews();

        // On the current user's profile, navigate to the product through the profile route
        if (isCurrentUserProfile)
            Navigation.findNavController(getView())
                    .navigate(ProfileFragmentDirections.actionNavigationProfileToNavigationProduct(product.getId(), product.getUserId()));
            // Otherwise navigate to the product through the other user's profile route
        else
            Navigation.findNavController(getView())
                    .navigate(OtherProfileFragmentDirections.actionOtherProfileFragmentToNavigationProduct(product.getId(), product.getUserId()));
    }

    // Heart click - Favorites list
    @Override
    public void onHeartClick(int position) {
        // A signed-in viewer toggles the flag, saves it and redraws that one cell. A viewer who is
        // not signed in is sent to the favorites destination instead.
        if (currentUser != null) {
            Product product = products.get(position);
            product.toggleFavorite();
            modifyFavList(position);
            adapter.notifyItemChanged(position);

        } else {
            Navigation.findNavController(getView()).navigate(R.id.navigation_favorites);
        }
    }

}
