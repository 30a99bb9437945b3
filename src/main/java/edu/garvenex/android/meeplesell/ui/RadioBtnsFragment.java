/*
 * Shows a single-choice list of options with descriptions, reads the current choice from a view
 * model shared across the sell navigation graph, and writes the new choice back when the done
 * button is pressed. onCreateView inflates the layout and reads the options and descriptions from
 * navigation arguments. onViewCreated then sets up the toolbar, gets the shared view model, fills
 * the list and returns to the previous screen on done.
 */
package edu.garvenex.android.meeplesell.ui;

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
import edu.garvenex.android.meeplesell.adapters.RadioButtonsWithDescriptionAdapter;
import edu.garvenex.android.meeplesell.databinding.FragmentRadiobtnsWithDescriptionBinding;
import edu.garvenex.android.meeplesell.ui.sell.UploadProductViewModel;

public class RadioBtnsFragment extends Fragment {

  private FragmentRadiobtnsWithDescriptionBinding binding;
  private UploadProductViewModel viewModel;
  private RadioButtonsWithDescriptionAdapter adapter;
  private NavController navController;

  private String[] options;
  private String[] descriptions;

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState
  ) {
    binding = FragmentRadiobtnsWithDescriptionBinding.inflate(inflater, container, false);
    RadioBtnsFragmentArgs args = RadioBtnsFragmentArgs.fromBundle(getArguments());
    options = args.getOptions();
    descriptions = args.getDescriptions();
    return binding.getRoot();
  }

  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    setToolbar(view);
    // navController is set only inside setToolbar, so this lookup has to come after that call. The
    // navigation_sell entry must already be on the back stack, or the Navigation library throws.
    NavBackStackEntry navBackStackEntry = navController.getBackStackEntry(R.id.navigation_sell);
    // The view model is scoped to that back stack entry rather than to this fragment. This lets
    // the screen read and update the same upload state as the other screens of the sell graph.
    viewModel = new ViewModelProvider(navBackStackEntry).get(UploadProductViewModel.class);
    initRecyclerView(viewModel.getPropertyBySection());
    binding.doneBtn.setOnClickListener(v -> {
      // The adapter's current selection replaces the section value before leaving, so the previous
      // screen sees it when it resumes.
      viewModel.setPropertyBySection(adapter.getSelected());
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

  private void initRecyclerView(int selected) {
    RecyclerView recycler = binding.recycler;
    recycler.setHasFixedSize(true);
    recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    // The value stored in the view model becomes the adapter's initial choice; options and
    // descriptions are passed as they came from the arguments.
    adapter = new RadioButtonsWithDescriptionAdapter(options, descriptions, selected);
    recycler.setAdapter(adapter);
  }
}
