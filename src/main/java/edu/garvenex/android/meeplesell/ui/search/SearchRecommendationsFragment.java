/*
 * Shows three category shortcuts and, for a signed-in user, a list of recent searches. Each
 * shortcut builds a FilterQuery with only its type set. Each recent search builds one with only
 * the name set. Both kinds open the results screen with that query in the argument bundle. The
 * recent list starts empty and hidden, is filled from one read of the user's Firestore document,
 * and is shown only when that list is non-empty.
 */
package edu.garvenex.android.meeplesell.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.adapters.SearchTextListAdapter;
import edu.garvenex.android.meeplesell.databinding.FragmentSearchRecommendationsBinding;
import edu.garvenex.android.meeplesell.models.FilterQuery;
import edu.garvenex.android.meeplesell.models.User;
import edu.garvenex.android.meeplesell.ui.results.ResultsFragmentArgs;
import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Search page with the product categories and the signed-in user's recent searches. Each of them
 * opens Results.
 */
public class SearchRecommendationsFragment extends Fragment
        implements SearchTextListAdapter.OnTextSuggestionListener {

    private FragmentSearchRecommendationsBinding binding;
    private SearchTextListAdapter adapter;
    /**
     * Starts empty so the adapter can be built before the read finishes. onTextSuggestionClick
     * indexes this same list.
     */
    private List<String> lastSearches = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSearchRecommendationsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Each category button passes its own type constant to typeQuery, so the three differ only
        // in that value.
        binding.boardgameOption.setOnClickListener(v -> navigateToResults(typeQuery(Utils.BOARDGAME)));
        binding.rolOption.setOnClickListener(v -> navigateToResults(typeQuery(Utils.ROL)));
        binding.accessoriesOption.setOnClickListener(v -> navigateToResults(typeQuery(Utils.ACCESSORIES)));

        // The order matters: the read's callback calls adapter.setSuggestions, so the adapter must
        // exist first.
        initRecyclerView();
        loadLastSearches();
    }

    /**
     * The recent-searches part stays hidden until there is something to list.
     */
    private void initRecyclerView() {
        binding.recentSearchesTitle.setVisibility(View.GONE);
        RecyclerView recycler = binding.recycler;
        recycler.setVisibility(View.GONE);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Mode 0: the rows show only the text.
        adapter = new SearchTextListAdapter(lastSearches, 0, this);
        recycler.setAdapter(adapter);
    }

    /**
     * Reads users/{uid} once. Signed out, a missing document or an empty list leave the part
     * hidden.
     */
    private void loadLastSearches() {
        String userUid = Utils.getCurrentUserUid();
        // When signed out, no read is made and the section stays hidden.
        if (userUid == null) {
            return;
        }
        FirebaseFirestore.getInstance().collection("users").document(userUid).get()
                .addOnSuccessListener(snapshot -> {
                    // toObject returns null when the document does not exist.
                    User user = snapshot.toObject(User.class);
                    if (user != null && user.getLastSearches() != null
                            && !user.getLastSearches().isEmpty()) {
                        // Replacing the field keeps the shown rows and the clicked position
                        // pointing at the same list.
                        lastSearches = user.getLastSearches();
                        adapter.setSuggestions(lastSearches, 0);
                        binding.recentSearchesTitle.setVisibility(View.VISIBLE);
                        binding.recycler.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Only the type is set, and every other filter keeps FilterQuery's defaults.
     */
    private FilterQuery typeQuery(int type) {
        FilterQuery query = new FilterQuery();
        query.setType(type);
        return query;
    }

    private void navigateToResults(FilterQuery query) {
        // Navigates by destination id with a bundle built by ResultsFragmentArgs, not through a
        // Directions action.
        Navigation.findNavController(requireView()).navigate(R.id.navigation_results,
                new ResultsFragmentArgs.Builder(query).build().toBundle());
    }

    @Override
    public void onTextSuggestionClick(int position) {
        FilterQuery query = new FilterQuery();
        // The position comes from the adapter, which shows lastSearches, so it picks the clicked
        // text. The rows stay hidden until that list has entries.
        query.setName(lastSearches.get(position));
        navigateToResults(query);
    }
}
