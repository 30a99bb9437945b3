package edu.garvenex.android.meeplesell.ui.favorites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import edu.garvenex.android.meeplesell.models.Product;
import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoritesViewModel extends ViewModel {
    private MutableLiveData<List<Product>> favorites;
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private List<Product> favList;
    private final FavoritesRepository rep = new FavoritesRepository();
    private List<Product> productsTemp = new ArrayList<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<List<Product>> getFavorites() {
        // Created lazily, so the first observer starts the load and later calls reuse the same
        // LiveData without fetching again.
        if (favorites == null) {
            favorites = new MutableLiveData<>();
            loadFavorites();
        }
        return favorites;
    }

    public void loadFavorites() {
        isLoading.setValue(true);
        // Both lists are replaced, not cleared, so a list already posted to observers is not
        // changed by a reload. favList is replaced only when new results arrive, so until then it
        // still matches the products the adapter shows.
        productsTemp = new ArrayList<>();
        DocumentReference userFavRef = db.collection("favorites").document(Utils.getCurrentUserUid());

        userFavRef.get().addOnSuccessListener(snapshot -> {
            // get products fav list
            List<String> productsIds = (List<String>) snapshot.get("products");

            // whereIn does not accept an empty list, so the products query is skipped when there
            // are no ids or the field is missing.
            if (productsIds != null && !productsIds.isEmpty()) {
                // whereIn takes at most 30 values, so the ids are queried 30 at a time and the
                // results are merged before sorting.
                List<Task<QuerySnapshot>> queries = new ArrayList<>();
                for (List<String> slice : Utils.splitForInFilter(productsIds)) {
                    queries.add(db.collection("products").whereIn(FieldPath.documentId(), slice).get());
                }
                Tasks.<QuerySnapshot>whenAllSuccess(queries).addOnSuccessListener(querySnapshots -> {
                    favList = new ArrayList<>();
                    for (QuerySnapshot querySnapshot : querySnapshots) {
                        for (DocumentSnapshot document : querySnapshot.getDocuments()) {
                            Product product = document.toObject(Product.class);
                            product.setFavorite(true);
                            favList.add(product);
                            // The id must be set here because sortProductsByAddedDate matches
                            // products by getId.
                            product.setId(document.getId());
                        }
                    }

                    productsTemp = sortProductsByAddedDate(productsIds);
                    // The ids array runs oldest to newest, so after reversing, ids [a, b, c] give
                    // the list [c, b, a] with the newest first.
                    Collections.reverse(productsTemp);
                    favorites.postValue(productsTemp);
                    // favList now matches the posted list, so adapter positions passed to
                    // modifyFavList index the same products.
                    favList = productsTemp;
                });
            }
            // This runs without waiting for the products query, so an empty list is posted first
            // and loading ends before the products arrive.
            favorites.postValue(productsTemp);
            favList = productsTemp;
            isLoading.postValue(false);
        }).addOnFailureListener(e -> isLoading.postValue(false));
    }


    /*
     * Query does not preserve order. So, after getting them, sort them according to its
     * array order (the last one is the newest). Uses favList (the fetched products)
     */
    private List<Product> sortProductsByAddedDate(List<String> productsIds) {
        List<Product> products = new ArrayList<>();
        for (int i = 0; i < productsIds.size(); i++) {
            for (int j = 0; j < favList.size(); j++) {
                if (productsIds.get(i).equals(favList.get(j).getId())) {
                    products.add(favList.get(j));
                    // Ids with no fetched product are skipped, so the result can be shorter than
                    // productsIds.
                    break;
                }
            }
        }

        return products;
    }

    public void modifyFavList(int position) {
        // The position comes from the adapter; the caller has already toggled the product, so
        // getIsFav holds the new state.
        Product product = favList.get(position);
        if (product.getIsFav()) {
            rep.addToFavorites(product.getId());
        } else {
            rep.deleteFromFavorites(product.getId());
        }
    }
}
