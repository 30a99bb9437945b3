/*
 * Shows the account screen for someone who is not signed in, with one option that opens the login
 * screen. onCreateView inflates the layout, and onViewCreated wires the register option to
 * navigate to the login destination through the view's nav controller.
 */
package edu.garvenex.android.meeplesell.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.databinding.FragmentAccountNoUserBinding;

public class AccountNoUserFragment extends Fragment {

  FragmentAccountNoUserBinding binding;

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    binding = FragmentAccountNoUserBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    binding.registerOption.setOnClickListener(v -> {
      Navigation.findNavController(view).navigate(R.id.navigation_login);
    });
  }
}
