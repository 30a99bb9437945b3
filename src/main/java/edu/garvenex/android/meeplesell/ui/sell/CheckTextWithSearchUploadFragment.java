package edu.garvenex.android.meeplesell.ui.sell;

import android.os.Bundle;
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
import edu.garvenex.android.meeplesell.adapters.CheckedTextAdapter;
import edu.garvenex.android.meeplesell.databinding.FragmentCheckboxWithSearchBinding;

import java.util.List;

/**
 * Lets the user check any number of options, and stores the checked positions in the shared
 * upload view model for the section being edited.
 */
public class CheckTextWithSearchUploadFragment extends Fragment {

    private FragmentCheckboxWithSearchBinding binding;
    private UploadProductViewModel viewModel;
    private CheckedTextAdapter adapter;
    private NavController navController;

    private String[] options;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCheckboxWithSearchBinding.inflate(inflater, container, false);
        CheckTextWithSearchUploadFragmentArgs args =
                CheckTextWithSearchUploadFragmentArgs.fromBundle(getArguments());
        options = args.getOptions();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Assigns navController, which the next line reads.
        setToolbar(view);
        NavBackStackEntry navBackStackEntry = navController.getBackStackEntry(R.id.navigation_sell);
        // Shared with the sell form, which set the current section before opening this screen.
        viewModel = new ViewModelProvider(navBackStackEntry).get(UploadProductViewModel.class);
        initRecyclerView(viewModel.getPropertyListBySection());
        binding.doneBtn.setOnClickListener(v -> {
            // The choice is saved only on Done; leaving any other way keeps the previous values.
            viewModel.setPropertyListBySection(adapter.getSelected());
            Navigation.findNavController(view).navigateUp();
        });
    }

    private void setToolbar(View v) {
        Toolbar toolbar = binding.toolbar;
        navController = Navigation.findNavController(v);
        AppBarConfiguration appBarConfiguration =
                new AppBarConfiguration.Builder(navController.getGraph()).build();
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }

    private void initRecyclerView(List<Integer> selected) {
        RecyclerView recycler = binding.recycler;
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CheckedTextAdapter(options, selected);
        recycler.setAdapter(adapter);
    }
}
