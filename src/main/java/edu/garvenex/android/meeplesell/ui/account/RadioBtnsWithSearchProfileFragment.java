/*
 * Shows a single-choice list with a search bar for one edit-profile field. onCreateView reads the
 * options, the preselected position and a result key from the navigation arguments. onViewCreated
 * wires the toolbar, fetches the view model scoped to the edit-profile back-stack entry, and
 * builds the list. The search bar filters the adapter on every edit. Done writes the adapter's
 * selection into that view model under the result key, then navigates up.
 */
package edu.garvenex.android.meeplesell.ui.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.adapters.RadioButtonsWithSearchAdapter;
import edu.garvenex.android.meeplesell.databinding.FragmentSearchRadioButtonBinding;

/**
 * Edit profile's picker: one option from a list filtered by the search bar. Done hands the chosen
 * position to the edit profile view model under the result key it was opened with.
 */
public class RadioBtnsWithSearchProfileFragment extends Fragment {

    private FragmentSearchRadioButtonBinding binding;
    private EditProfileViewModel viewModel;
    private RadioButtonsWithSearchAdapter adapter;
    private NavController navController;

    private String[] options;
    /**
     * Position of the option that is checked when the screen opens, taken from the arguments.
     */
    private int optionSelected;
    /**
     * Tells setPropertyByKey which edit-profile property receives the chosen position.
     */
    private int resultKey;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSearchRadioButtonBinding.inflate(inflater, container, false);
        // Arguments are read here so options and optionSelected already exist when onViewCreated
        // builds the adapter.
        RadioBtnsWithSearchProfileFragmentArgs args =
                RadioBtnsWithSearchProfileFragmentArgs.fromBundle(getArguments());
        options = args.getOptions();
        optionSelected = args.getOptionSelected();
        resultKey = args.getResultKey();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Assigns navController, which the next line reads.
        setToolbar(view);
        // getBackStackEntry throws IllegalArgumentException when edit profile is not on the back
        // stack, so this screen works only when opened from there.
        NavBackStackEntry navBackStackEntry = navController.getBackStackEntry(R.id.navigation_edit_profile);
        // The same instance Edit profile observes.
        viewModel = new ViewModelProvider(navBackStackEntry).get(EditProfileViewModel.class);
        // The adapter must exist before any Done click or search edit, because both read the field
        // when the event happens.
        initRecyclerView();
        setSearchListener();
        binding.doneBtn.setOnClickListener(v -> {
            // The choice is saved only on Done; leaving any other way keeps the previous value.
            viewModel.setPropertyByKey(resultKey, adapter.getSelected());
            Navigation.findNavController(view).navigateUp();
        });
    }

    private void setToolbar(View v) {
        Toolbar toolbar = binding.toolbar;
        navController = Navigation.findNavController(v);
        // With only the graph given, its start destination is the one top-level destination, so
        // the toolbar shows an Up arrow unless this is that start destination.
        AppBarConfiguration appBarConfiguration =
                new AppBarConfiguration.Builder(navController.getGraph()).build();
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }

    private void initRecyclerView() {
        RecyclerView recycler = binding.recycler;
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with optionSelected checked. getSelected later reports whatever the
        // user picked instead.
        adapter = new RadioButtonsWithSearchAdapter(options, optionSelected);
        recycler.setAdapter(adapter);
    }

    private void setSearchListener() {
        binding.searchbarEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filter.filter works off the main thread and publishes its results afterwards, so
                // the list can briefly lag behind the typed text.
                adapter.getFilter().filter(s);
            }
        });
    }
}
