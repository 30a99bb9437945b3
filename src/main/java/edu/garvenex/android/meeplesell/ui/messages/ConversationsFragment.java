/*
 * Lists the signed-in user's conversations and opens one when tapped. onViewCreated checks for a
 * current user. With one, it sets up the list, observes ConversationsViewModel, and keeps the
 * latest non-empty list both in the adapter and in a field. Without one, it shows the sign-in
 * prompt instead. A tap arrives as an adapter position, which is looked up in that field and
 * passed to the conversation room as its navigation argument.
 */
package edu.garvenex.android.meeplesell.ui.messages;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.adapters.ConversationListAdapter;
import edu.garvenex.android.meeplesell.databinding.FragmentConversationsBinding;
import edu.garvenex.android.meeplesell.models.Conversation;
import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.Collections;
import java.util.List;

public class ConversationsFragment extends Fragment implements ConversationListAdapter.OnConversationListener {

    private FragmentConversationsBinding binding;
    private ConversationsViewModel viewModel;

    private ConversationListAdapter adapter;
    private List<Conversation> conversations;
    private NavController navController;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConversationsBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(ConversationsViewModel.class);

        return binding.getRoot();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Utils.setStatusBarColor(getActivity(), R.color.white);
        navController = Navigation.findNavController(view);

        // Mostrar mensaje para iniciar sesión si no hay un usuario logueado
        if (Utils.getCurrentUserUid() != null) {
            initRecyclerView();
            viewModel.getConversations().observe(getViewLifecycleOwner(), convs -> {
                // A null or empty list is ignored, so the adapter and the field keep whatever they
                // held before.
                if (convs != null && !convs.isEmpty()) {
                    adapter.setConversations(convs);
                    // Kept in step with the adapter's list so that the position in
                    // onConversationClick indexes the same item that was tapped.
                    conversations = convs;
                }
            });
        } else {
            LinearLayout linearLayout = view.findViewById(R.id.not_auth_layout);
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout.findViewById(R.id.login)
                    .setOnClickListener(v -> navController.navigate(R.id.navigation_login));
        }
    }

    private void initRecyclerView() {
        RecyclerView recycler = binding.recycler;
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
        );

        // Passes this fragment as the click listener, which is how taps reach onConversationClick.
        adapter = new ConversationListAdapter(Collections.emptyList(), this);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
    }

    @Override
    public void onConversationClick(int position) {
        // Pasar la conversación seleccionada a la sala de conversación
        final Conversation conversation = conversations.get(position);
        final ConversationsFragmentDirections.ActionNavigationMessagesToConversationRoomFragment action =
                ConversationsFragmentDirections
                        .actionNavigationMessagesToConversationRoomFragment(conversation);
        navController.navigate(action);
    }
}
