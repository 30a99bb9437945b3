/*
 * Shows a single-choice list with a search bar for one section of the sell form. onCreateView
 * takes the option labels from the navigation arguments. onViewCreated wires the toolbar, gets the
 * UploadProductViewModel scoped to the sell back-stack entry, and preselects the value it already
 * holds for the current section. It also attaches a listener that filters the list on each edit.
 * Done writes the adapter's selection back for that section and navigates up.
 */
package edu.garvenex.android.meeplesell.ui.sell;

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
 * Lets the user pick one option from a list filtered by the search bar, and stores the chosen
 * position in the shared upload view model for the section being edited.
 */
public class RadioBtnsWithSearchUploadFragment extends Fragment {

    private FragmentSearchRadioButtonBinding binding;
    private UploadProductViewModel viewModel;
    private RadioButtonsWithSearchAdapter adapter;
    private NavController navController;

    /**
     * Labels from the arguments. The view model stores their positions, not the labels.
     */
    private String[] options;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSearchRadioButtonBinding.inflate(inflater, container, false);
        // Read here so options already exist when onViewCreated builds the adapter.
        RadioBtnsWithSearchUploadFragmentArgs args =
                RadioBtnsWithSearchUploadFragmentArgs.fromBundle(getArguments());
        options = args.getOptions();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Assigns navController, which the next line reads.
        setToolbar(view);
        // getBackStackEntry throws IllegalArgumentException unless the sell screen is on the back
        // stack.
        NavBackStackEntry navBackStackEntry = navController.getBackStackEntry(R.id.navigation_sell);
        // Shared with the sell form, which set the current section before opening this screen.
        viewModel = new ViewModelProvider(navBackStackEntry).get(UploadProductViewModel.class);
        // The view model's current value for the section becomes the preselected position, so
        // reopening the screen shows the earlier choice.
        initRecyclerView(viewModel.getPropertyBySection());
        setSearchListener();
        binding.doneBtn.setOnClickListener(v -> {
            // The choice is saved only on Done; leaving any other way keeps the previous value.
            viewModel.setPropertyBySection(adapter.getSelected());
            Navigation.findNavController(view).navigateUp();
        });
    }

    private void setToolbar(View v) {
        Toolbar toolbar = binding.toolbar;
        navController = Navigation.findNavController(v);
        AppBarConfiguration appBarConfiguration =
                new AppBarConfiguration.Builder(navController.getGraph()).build();
        // Only the graph's start destination counts as top level, so the toolbar shows an Up arrow
        // unless this is that start destination.
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }

    private void initRecyclerView(int selected) {
        RecyclerView recycler = binding.recycler;
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // From here on the adapter tracks the selection, and Done reads it back through
        // getSelected.
        adapter = new RadioButtonsWithSearchAdapter(options, selected);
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
                // Filter.filter works off the main thread and publishes later, so the visible list
                // can briefly lag behind the typed text.
                adapter.getFilter().filter(s);
            }
        });
    }
}
