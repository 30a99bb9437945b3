/*
 * Shows one chat: a header with the other user and the product, a reversed message list, and an
 * input that sends through ConversationRoomViewModel. onCreateView reads the Conversation
 * navigation argument, hands it to the view model and fills the header. onViewCreated wires the
 * clicks and the input, and starts observing messages only once the view model reports that the
 * conversation is no longer temporary. Scrolling near the oldest loaded message asks the view
 * model for the next page, and the view model's initItem decides whether an update scrolls back to
 * the newest message.
 */
package edu.garvenex.android.meeplesell.ui.messages;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.adapters.MessagesListAdapter;
import edu.garvenex.android.meeplesell.databinding.FragmentConversationRoomBinding;
import edu.garvenex.android.meeplesell.models.Conversation;
import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.Collections;

public class ConversationRoomFragment extends Fragment {

    private FragmentConversationRoomBinding binding;
    private ConversationRoomViewModel viewModel;
    private Conversation conversation;

    private RecyclerView recycler;
    private MessagesListAdapter adapter;
    private EditText editText;

    // Estado del rv que se conserva al actualizar la lista de mensajes
    private Parcelable recyclerViewState;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConversationRoomBinding.inflate(inflater, container, false);
        // Runs before the view model is fetched; the scroll listener it installs reads viewModel
        // only when a scroll happens, and by then the field is set.
        initRecyclerView();

        viewModel = new ViewModelProvider(this).get(ConversationRoomViewModel.class);
        ConversationRoomFragmentArgs args = ConversationRoomFragmentArgs.fromBundle(getArguments());
        conversation = args.getConversation();
        // Must run before onViewCreated observes isTemp and calls getMessages, since
        // setConversation sets the temp flag and the document reference that the message query is
        // built from.
        viewModel.setConversation(conversation);

        showConversationInfo();

        return binding.getRoot();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initToolbar(view);
        Utils.setStatusBarColor(getActivity(), R.color.blue_light);

        editText = binding.writeTextEdittext;
        final ImageButton sendButton = binding.sendButton;
        // Starts disabled because the field starts empty; the text watcher below turns it on once
        // there is non-blank text.
        sendButton.setEnabled(false);

        sendButton.setOnClickListener(v -> sendMessage());
        binding.productLayout.setOnClickListener(v -> {
            // increaseProductViews adds one to the product's view count only when the current user
            // is not the product owner. Navigation then opens the product with its uid and owner
            // uid.
            viewModel.increaseProductViews();
            Navigation.findNavController(getView()).navigate(ConversationRoomFragmentDirections
                    .actionNavigationConversationRoomToNavigationProduct(
                            conversation.getProductUid(), conversation.getProductOwnerUid()));
        });
        binding.userLayout.setOnClickListener(v -> Navigation.findNavController(getView()).navigate(ConversationRoomFragmentDirections
                .actionNavigationConversationRoomToOtherProfileFragment(conversation.getOtherUserUid())));

        // The keyboard's send action calls the same sendMessage as the button and reports the
        // event as handled; any other action falls through to default handling.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage();
                handled = true;
            }
            return handled;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every edit, including the clear in sendMessage, so the button goes back
            // to disabled after a send.
            @Override
            public void afterTextChanged(Editable editable) {
                // No dejar enviar si el texto está vacío
                sendButton.setEnabled(!TextUtils.isEmpty(editable.toString().trim()));
            }
        });

        // Messages are observed only for a conversation stored in Firestore. A new conversation
        // without an id gets its first observation after its first successful send posts false.
        viewModel.isTemp().observe(getViewLifecycleOwner(), isTemp -> {
            if (!isTemp) {
                viewModel.getMessages().observe(getViewLifecycleOwner(), msgs -> {
                    if (msgs != null) {
                        // Guardar y restaurar la posición del rv al actualizar los mensajes
                        recyclerViewState = recycler.getLayoutManager().onSaveInstanceState();
                        adapter.setMessages(msgs);
                        recycler.getLayoutManager().onRestoreInstanceState(recyclerViewState);

                        // The view model resets initItem to 0 on each live snapshot of the newest
                        // page and adds the loaded count before fetching an older page. So this
                        // scrolls to the newest message (position 0, at the bottom) on new
                        // messages but not after older ones are paged in.
                        if (viewModel.getInitItem() == 0)
                            recycler.smoothScrollToPosition(0);
                    }
                });
            }
        });
    }

    private void initToolbar(@NonNull View view) {
        Toolbar toolbar = binding.toolbar;
        //This code snippet is used to show the toolbar and its NavigationUI
        NavController navController = Navigation.findNavController(view);
        // Built from the whole graph, so only the graph's start destination counts as top level
        // and this screen gets an Up button.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).build();
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);
    }

    private void initRecyclerView() {
        recycler = binding.recycler;
        // Le indico que se carguen los elementos de abajo a arriba
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
        );
        // With reverse layout as well, position 0 is drawn at the bottom. Because the query orders
        // time descending, position 0 is the newest message.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);

        // Starts empty; setMessages replaces the list whenever the view model posts.
        adapter = new MessagesListAdapter(Collections.emptyList());
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // With reverse layout, the last visible position is the oldest message at the top.
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Fires when the oldest loaded item is within three positions of being visible.
                // For example, with 20 items and last visible position 17, 17 + 3 = 20 >= 20
                // triggers a load. The view model ignores the call while a page is loading or
                // after a short last page.
                boolean topHasBeenReached = lastVisibleItem + 3 >= totalItemCount;

                // With an empty list, findLastVisibleItemPosition gives -1, and -1 + 3 = 2 >= 0
                // would pass, so the count check is what stops loading.
                if (totalItemCount > 0 && topHasBeenReached) {
                    viewModel.loadMoreMessages();
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showConversationInfo() {
        Resources res = getResources();
        // The condition is used as an index into product_condition_options; a value outside the
        // array's range throws.
        int condition = conversation.getProductCondition();
        String[] conditions = res.getStringArray(R.array.product_condition_options);

        binding.productCondition.setText(conditions[condition]);
        binding.productName.setText(conversation.getProductName());
        binding.productPrice.setText(res.getString(R.string.price_value, conversation.getProductPrice()));
        binding.username.setText(conversation.getOtherUserName());

        // A null or empty photo URL shows the placeholder directly; a URL that fails to load shows
        // the same placeholder through error().
        if (conversation.getOtherUserPhoto() != null && !conversation.getOtherUserPhoto().isEmpty()) {
            Glide.with(this)
                    .load(conversation.getOtherUserPhoto())
                    .circleCrop()
                    .error(R.drawable.ic_user_placeholder)
                    .into(binding.userPhoto);
        } else {
            binding.userPhoto.setImageResource(R.drawable.ic_user_placeholder);
        }

        // Without a product photo the view keeps whatever the layout gives it.
        if (conversation.getProductPhoto() != null) {
            Glide.with(this)
                    .load(conversation.getProductPhoto())
                    .error(R.color.dark_gray)
                    .into(binding.productPhoto);
        }
    }

    private void sendMessage() {
        // Introducir el texto escrito en el viewModel y después enviarlo
        viewModel.setText(editText.getText().toString());
        viewModel.sendMessage();
        editText.setText("");
    }
}
