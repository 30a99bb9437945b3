package edu.garvenex.android.meeplesell.ui.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import edu.garvenex.android.meeplesell.databinding.FragmentEditProductBinding;

/**
 * Screen opened by the owner's edit button on a product. Its layout has no views of its own yet.
 */
public class EditProductFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return FragmentEditProductBinding.inflate(inflater, container, false).getRoot();
    }
}
