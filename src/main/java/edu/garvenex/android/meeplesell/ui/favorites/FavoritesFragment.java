/*
 * Shows the signed-in user's favorite products in a two-column grid, or a login prompt when no uid
 * is available. It takes FavoritesViewModel from its own store, observes that view model's
 * favorites and loading LiveData on the view lifecycle, and keeps the posted list so adapter
 * positions index the same objects. Heart clicks toggle a product and let the view model write the
 * change, while product clicks open that product's detail screen.
 */
package edu.garvenex.android.meeplesell.ui.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.adapters.ProductsListAdapter;
import edu.garvenex.android.meeplesell.databinding.FragmentFavoritesBinding;
import edu.garvenex.android.meeplesell.models.Product;
import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoritesFragment extends Fragment implements ProductsListAdapter.OnProductClickListener{
    private FavoritesViewModel viewModel;
    private ProductsListAdapter adapter;
    private FragmentFavoritesBinding binding;
    private String currentUser;
    /**
     * Holds the list the view model last posted; that same object becomes the view model's
     * favList, so a flag toggled here is what modifyFavList reads.
     */
    private List<Product> products = new ArrayList<>();
    private NavController navController;
    private SwipeRefreshLayout refreshLayout;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentFavoritesBinding.inflate(inflater, container, false);
        // Read once per view; null selects the login prompt in onViewCreated, and then the grid,
        // adapter and observers are never set up.
        currentUser = Utils.getCurrentUserUid();

        viewModel = new ViewModelProvider(this).get(FavoritesViewModel.class);

        refreshLayout = binding.refreshLayout;

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        navController = Navigation.findNavController(view);

        if (currentUser != null) {
            initRecyclerView();
            viewModel.getFavorites().observe(getViewLifecycleOwner(), favorites -> {
                if (favorites != null) {
                    this.products = favorites;
                    adapter.setProducts(favorites);
                }
            });

            viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> refreshLayout.setRefreshing(isLoading));
            // A pull reloads through the view model, and the isLoading observer above turns the
            // spinner off when loading ends.
            refreshLayout.setOnRefreshListener(() -> viewModel.loadFavorites());

        } else {
            LinearLayout notAuthLayout = view.findViewById(R.id.not_auth_layout);
            notAuthLayout.setVisibility(View.VISIBLE);
            View loginButton = notAuthLayout.findViewById(R.id.login);

            loginButton.setOnClickListener(v -> navController.navigate(R.id.navigation_login));
        }
    }

    private void initRecyclerView() {
        RecyclerView recycler = binding.recycler;
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false);
        adapter = new ProductsListAdapter(Collections.emptyList(), currentUser, this);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
    }


    @Override
    public void onProductClick(int position) {
        Product product = products.get(position);
        product.increaseViews();
        // Clearing this fragment's store discards the FavoritesViewModel, so on return
        // onCreateView gets a new one and the list is fetched again.
        getViewModelStore().clear();
        navController.navigate(FavoritesFragmentDirections
                .actionNavigationFavoritesToNavigationProduct(product.getId(), product.getUserId()));
    }



    @Override
    public void onHeartClick(int position) {
        Product product = products.get(position);
        // Toggled before modifyFavList, which reads this flag to pick the write: an item shown as
        // favorite becomes false and is removed with one like less, yet stays in the grid until
        // the next load.
        product.toggleFavorite();
        viewModel.modifyFavList(position);
        adapter.notifyItemChanged(position);
    }
}
