/*
 * Shows a two-column grid of unsold products that match the FilterQuery received as a navigation
 * argument. onCreateView inflates the layout, installs the adapter with an empty list and reads
 * the filters. onViewCreated sets up the toolbar, binds the views and then runs the Firestore
 * query; findViews must come before filterProducts because the query code writes into the search
 * bar and the filters button. Adapter callbacks report positions that index into the products
 * list. Heart taps toggle favourites, or send signed-out users to the favourites screen.
 */
package edu.garvenex.android.meeplesell.ui.results;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.adapters.ProductsListAdapter;
import edu.garvenex.android.meeplesell.databinding.FragmentResultsBinding;
import edu.garvenex.android.meeplesell.models.FilterQuery;
import edu.garvenex.android.meeplesell.models.Product;
import edu.garvenex.android.meeplesell.ui.favorites.FavoritesRepository;
import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResultsFragment extends Fragment implements ProductsListAdapter.OnProductClickListener {

    private Button filtersButton, orderMethodsButton;
    private EditText searchbarEditText;
    private RecyclerView recycler;
    private ProductsListAdapter adapter;
    /**
     * The list handed to the adapter after each query; click and heart positions index into it.
     */
    private List<Product> products;
    private SwipeRefreshLayout refreshLayout;
    //Filters
    private FilterQuery filters;
    /**
     * The number shown on the filters button; only the type filter adds to it, and the name filter
     * does not.
     */
    private int filtersAmount = 0;
    FragmentResultsBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentResultsBinding.inflate(inflater, container, false);
        initRecyclerView();
        refreshLayout = binding.refreshLayout;
        // fromBundle throws if the "filters" argument is missing or null.
        ResultsFragmentArgs arguments = ResultsFragmentArgs.fromBundle(getArguments());
        filters = arguments.getFilters();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initToolbar(view);
        findViews();
        filterProducts();
        // Touching the search bar moves to the full search screen instead of editing text here.
        searchbarEditText.setOnFocusChangeListener((view1, hasFocus) -> {
            //Access to full search view if search bar is touched
            if (hasFocus) {
                Navigation.findNavController(requireView()).navigate(R.id.navigation_search);
            }
        });
        orderMethodsButton.setOnClickListener(v -> showBottomSheetDialog());
    }

    private void initToolbar(View view) {
        Toolbar toolbar = binding.toolbar;
        NavController navController = Navigation.findNavController(view);
        AppBarConfiguration appBarConfiguration =
                new AppBarConfiguration.Builder(navController.getGraph()).build();
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }


    private void initRecyclerView() {
        recycler = binding.recycler;
        // Two columns that scroll vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false);
        // Starts empty; filterProducts supplies the real list when the query finishes.
        recycler.setAdapter(adapter = new ProductsListAdapter(
                Collections.emptyList(), Utils.getCurrentUserUid(), this));
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
    }

    private void filterProducts() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // The refresh spinner stays on until the query completes, whether it succeeds or fails.
        refreshLayout.setRefreshing(true);
        products = new ArrayList<>();
        // The fragment outlives its view, so coming back from a product counts the filters afresh.
        filtersAmount = 0;
        //Create a query based on filters
        Query query = db.collection("products").whereEqualTo("isSold", false);
        // For example, the name "Catan" becomes "catan", is shown in the search bar, and matches
        // only documents whose keywords array contains exactly that string.
        if (!TextUtils.isEmpty(filters.getName())) {
            String searchText = filters.getName().toLowerCase();
            searchbarEditText.setText(searchText);
            query = query.whereArrayContains("keywords", searchText);
            Log.d("FILTERS", "Filter by name " + searchText);
        }
        // The type filter is applied and counted only when FilterQuery accepts the type value.
        if (filters.isCorrectType(filters.getType())) {
            Log.d("FILTERS", String.valueOf(filters.getType()));
            query = query.whereEqualTo("type", filters.getType());
            filtersAmount++;
        }
        // On failure, the list, the results count and the filters label are left unchanged.
        query.get().addOnCompleteListener(task -> {
            refreshLayout.setRefreshing(false);
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    Product product = document.toObject(Product.class);
                    products.add(product);
                    // The Firestore document id is stored on the product because favourites and
                    // navigation to the product need it.
                    product.setId(document.getId());
                }
                adapter.setProducts(products);
                int resultsAmount = products.size();
                // Picks the singular or plural results text from the count and inserts the number.
                binding.resultsAmountTextview.setText(getResources().getQuantityString(R.plurals.plural_results, resultsAmount, resultsAmount));
                filtersButton.setText(getString(R.string.filters, filtersAmount));
            }
        });
    }

    /**
     * Lists the ordering options in a bottom sheet. Each option's click listener only dismisses
     * the sheet.
     */
    private void showBottomSheetDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_order_methods);

        LinearLayout distanceLayout = bottomSheetDialog.findViewById(R.id.distance_option);
        LinearLayout cheapToExpensiveLayout = bottomSheetDialog.findViewById(R.id.from_cheap_to_expensive_option);
        LinearLayout expensiveToCheapLayout = bottomSheetDialog.findViewById(R.id.from_expensive_to_cheap_option);
        LinearLayout noveltyLayout = bottomSheetDialog.findViewById(R.id.news_option);
        LinearLayout relevanceLayout = bottomSheetDialog.findViewById(R.id.relevance_option);

        bottomSheetDialog.show();

        distanceLayout.setOnClickListener(v -> bottomSheetDialog.dismiss());
        cheapToExpensiveLayout.setOnClickListener(v -> bottomSheetDialog.dismiss());
        expensiveToCheapLayout.setOnClickListener(v -> bottomSheetDialog.dismiss());
        noveltyLayout.setOnClickListener(v -> bottomSheetDialog.dismiss());
        relevanceLayout.setOnClickListener(v -> bottomSheetDialog.dismiss());
    }

    /**
     * Called after the flag has already been toggled, so getIsFav gives the new state: true adds
     * the id to favourites and false removes it.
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

    private void findViews() {
        filtersButton = binding.filtersButton;
        orderMethodsButton = binding.orderMethodsButton;
        searchbarEditText = binding.searchbarEdittext;
    }

    @Override
    public void onProductClick(int position) {
        // increaseViews changes only this in-memory object. The product's id and owner id are
        // passed as arguments to the product screen.
        Product product = products.get(position);
        product.increaseViews();
        Navigation.findNavController(getView()).navigate(ResultsFragmentDirections.actionNavigationResultsToNavigationProduct(product.getId(), product.getUserId()));
    }

    @Override
    public void onHeartClick(int position){
        // Only a signed-in user can toggle a favourite; others are sent to the favourites screen.
        // The item is redrawn after the repository call so the heart shows the new state.
        if(Utils.getCurrentUserUid() != null) {
            Product product = products.get(position);
            product.toggleFavorite();
            modifyFavList(position);
            adapter.notifyItemChanged(position);
        }
        else Navigation.findNavController(getView()).navigate(R.id.navigation_favorites);
    }
}
