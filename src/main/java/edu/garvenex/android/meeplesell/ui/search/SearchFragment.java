package edu.garvenex.android.meeplesell.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.adapters.SearchFragmentAdapter;
import edu.garvenex.android.meeplesell.databinding.FragmentSearchBinding;
import edu.garvenex.android.meeplesell.models.FilterQuery;
import edu.garvenex.android.meeplesell.ui.results.ResultsFragmentArgs;
import edu.garvenex.android.meeplesell.utils.Utils;

/**
 * Full search screen: a search bar whose search action opens Results for the typed text, and the
 * recommendations page below it.
 */
public class SearchFragment extends Fragment {

    private FragmentSearchBinding binding;
    private EditText searchbarEditText;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initToolbar(view);
        initViewPager();

        searchbarEditText = binding.searchbarEdittext;
        searchbarEditText.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's search key, or Enter on a hardware keyboard.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                search(searchbarEditText.getText().toString().trim());
                return true;
            }
            return false;
        });
        // The user came here to type, so the bar takes the focus and the keyboard opens.
        Utils.showSoftKeyboard(searchbarEditText, getContext());
    }

    private void initToolbar(View view) {
        Toolbar toolbar = binding.toolbar;
        NavController navController = Navigation.findNavController(view);
        AppBarConfiguration appBarConfiguration =
                new AppBarConfiguration.Builder(navController.getGraph()).build();
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }

    private void initViewPager() {
        ViewPager2 viewPager = binding.viewpager;
        // The adapter must be set before the mediator is attached.
        viewPager.setAdapter(new SearchFragmentAdapter(this));

        TabLayout tabLayout = binding.tabs;
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            // The adapter has only the recommendations page.
            if (position == 0)
                tab.setText(R.string.recommendations);
        }).attach();
    }

    /**
     * Empty text does nothing. A signed-in user's search is added to users/{uid}.lastSearches
     * (arrayUnion keeps one copy of each text) before Results opens.
     */
    private void search(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String userUid = Utils.getCurrentUserUid();
        if (userUid != null) {
            FirebaseFirestore.getInstance().collection("users").document(userUid)
                    .update("lastSearches", FieldValue.arrayUnion(text));
        }
        Utils.hideKeyboard(searchbarEditText, getContext());

        FilterQuery query = new FilterQuery();
        query.setName(text);
        Navigation.findNavController(requireView()).navigate(R.id.navigation_results,
                new ResultsFragmentArgs.Builder(query).build().toBundle());
    }
}
