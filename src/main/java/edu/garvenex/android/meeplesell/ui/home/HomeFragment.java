/*
 * Home screen listing every unsold product, newest first, in a two-column grid, with category
 * shortcuts, a search bar and pull-to-refresh. onCreateView builds the recycler and starts
 * fetchProducts; its completion hands a new list to the adapter and, for a signed-in user, reads
 * the favorites document and flags matching products. Heart clicks toggle a product and write the
 * change through FavoritesRepository, while product and category clicks navigate away, the
 * categories passing one shared FilterQuery to the results screen. Back on this screen finishes
 * the activity.
 */
package edu.garvenex.android.meeplesell.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.adapters.ProductsListAdapter;
import edu.garvenex.android.meeplesell.databinding.FragmentHomeBinding;
import edu.garvenex.android.meeplesell.models.FilterQuery;
import edu.garvenex.android.meeplesell.models.Product;
import edu.garvenex.android.meeplesell.ui.favorites.FavoritesRepository;
import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeFragment extends Fragment implements ProductsListAdapter.OnProductClickListener {
    private String currentUser;
    private FirebaseFirestore db;
    /**
     * Null until the first fetch succeeds; the adapter starts with an empty list, so no click can
     * index it earlier.
     */
    private List<Product> products;
    private ProductsListAdapter adapter;
    private FragmentHomeBinding binding;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Created in onViewCreated and reused by all category listeners; each click overwrites its
     * type before navigating.
     */
    private FilterQuery query;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        currentUser = Utils.getCurrentUserUid();

        // Runs before fetchProducts so the adapter exists when results arrive.
        initRecyclerView();

        refreshLayout = binding.refreshLayout;
        db = FirebaseFirestore.getInstance();

        // Called only after refreshLayout and db are set, because fetchProducts uses both
        // immediately.
        fetchProducts();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        manageBackButton();
        binding.searchbarEdittext.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                NavController navController = Navigation.findNavController(requireView());
                navController.navigate(R.id.navigation_search);
            }
        });

        query = new FilterQuery();
        setCategoryListeners();

        // A pull runs the same fetch, replacing the list and reapplying favorite flags.
        refreshLayout.setOnRefreshListener(this::fetchProducts);
    }

    private void initRecyclerView() {
        RecyclerView recycler = binding.recycler;
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false);
        adapter = new ProductsListAdapter(Collections.emptyList(), currentUser, this);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
    }

    private void fetchProducts() {
        refreshLayout.setRefreshing(true);

        db.collection("products")
                .whereEqualTo("isSold", false)
                .orderBy("publishDate", Query.Direction.DESCENDING)
                .get()
                .addOnCompleteListener(task -> {
                    // Turned off on failure as well as success, since this listener runs on both.
                    refreshLayout.setRefreshing(false);
                    if (task.isSuccessful()) {
                        // A new list on each successful fetch, handed to the adapter at once, so
                        // click positions always index the list the adapter shows.
                        products = new ArrayList<>();
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            Product product = document.toObject(Product.class);
                            products.add(product);
                        }
                        adapter.setProducts(products);

                        // Favorites are applied after setProducts, because setFavorites walks this
                        // new list and notifies rows by index.
                        if (currentUser != null)
                            loadFavorites();
                    }
                });
    }

    /*
     * Sets whether product is in favorites
     */
    private void loadFavorites() {

            DocumentReference userFavRef = db.collection("favorites").document(currentUser);

            // A missing document or products field yields null and leaves every flag unset.
            userFavRef.get().addOnSuccessListener(snapshot -> {
                List<String> productsIds = (List<String>) snapshot.get("products");
                if (productsIds != null) {
                    setFavorites(productsIds);
                }
            });
    }


    /**
     * Only sets flags to true and redraws those rows. Example: products [A, B, C] and favorite ids
     * [C, X] flag and notify index 2 only; X, absent from the list, is ignored.
     */
    private void setFavorites(List<String> productsIds) {
        for (int i = 0; i < products.size(); i++) {
            Product p = products.get(i);
            if (productsIds.contains(p.getId())) {
                p.setFavorite(true);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Called after the toggle, so the flag now holds the new state: true adds the id to favorites
     * with one more like, false removes it with one less.
     */
    private void modifyFavList(int position) {
        Product product = products.get(position);
        FavoritesRepository rep = new FavoritesRepository();
        if (product.getIsFav()) {
            rep.addToFavorites(product.getId());
        } else {
            rep.deleteFromFavorites(product.getId());
        }
    }

    private void setCategoryListeners() {

        // Icon and label of each category share one action, so either sets the same type.
        binding.boardgameIc.setOnClickListener(v -> {
            query.setType(Utils.BOARDGAME);
            navigateToResults();
        });

        binding.boardgameCategoryText.setOnClickListener(v -> {
            query.setType(Utils.BOARDGAME);
            navigateToResults();
        });

        binding.rolIc.setOnClickListener(v -> {
            query.setType(Utils.ROL);
            navigateToResults();
        });

        binding.rolCategoryText.setOnClickListener(v -> {
            query.setType(Utils.ROL);
            navigateToResults();
        });
        binding.accessoriesIc.setOnClickListener(v -> {
            query.setType(Utils.ACCESSORIES);
            navigateToResults();
        });

        binding.accessoriesCategoryText.setOnClickListener(v -> {
            query.setType(Utils.ACCESSORIES);
            navigateToResults();
        });

    }

    private void manageBackButton() {
        // Callback for back button
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Finishes the activity instead of popping the back stack, so back from home
                // leaves the activity.
                getActivity().finish();
            }
        };
        // Registered with the view lifecycle owner, so the callback is removed when this view is
        // destroyed and does not affect other screens.
        getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    private void navigateToResults() {
        HomeFragmentDirections.ActionNavigationHomeToResultsFragment action =
                HomeFragmentDirections.actionNavigationHomeToResultsFragment(query);

        Navigation.findNavController(getView()).navigate(action);
    }

    @Override
    public void onProductClick(int position) {
        // navigate to product details screen
        Product product = products.get(position);
        // Only the product id and userId travel to the detail screen as arguments.
        product.increaseViews();
        Navigation.findNavController(getView()).navigate(HomeFragmentDirections
                        .actionNavigationHomeToNavigationProduct(product.getId(), product.getUserId()));
    }

    @Override
    public void onHeartClick(int position) {
        // Without a signed-in user the favorites screen is opened instead, which shows its login
        // prompt when the uid is null.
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
