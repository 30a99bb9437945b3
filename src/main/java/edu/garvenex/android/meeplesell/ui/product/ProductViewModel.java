/*
 * Holds the state of one product's detail screen: it reads the product, its owner and any chat
 * between the current user and the owner from Firestore, and exposes each through LiveData. Each
 * getter creates its LiveData on the first call and starts the matching load, so setProductId and
 * setOwnerId must be called before the first get. The product is held twice: one copy is posted to
 * observers and one is cached in p, which the favourite, lock, sell and conversation methods
 * change and post again. Finding a conversation depends on userOwner, which is only filled once
 * loadOwner's read succeeds.
 */
package edu.garvenex.android.meeplesell.ui.product;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import edu.garvenex.android.meeplesell.models.Accessory;
import edu.garvenex.android.meeplesell.models.BoardGame;
import edu.garvenex.android.meeplesell.models.Conversation;
import edu.garvenex.android.meeplesell.models.Product;
import edu.garvenex.android.meeplesell.models.RolGame;
import edu.garvenex.android.meeplesell.models.User;
import edu.garvenex.android.meeplesell.ui.favorites.FavoritesRepository;
import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ProductViewModel extends ViewModel {

    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private MutableLiveData<Product> product;
    private MutableLiveData<User> owner;
    private MutableLiveData<Conversation> conversation;
    private BoardGame boardGame;
    private RolGame rolGame;
    /**
     * Product ids from the user's "products" array in the favorites collection; filled only by
     * loadFavorites.
     */
    private List<String> favoritesIds;
    private Accessory accessory;
    private String productId, ownerId;
    private User userInterested, userOwner;
    /**
     * Read once when the view model is built; it is null when nobody is signed in, and loadProduct
     * then skips the favourites lookup.
     */
    private final String currentUserId = Utils.getCurrentUserUid();
    /**
     * Working copy of the product that the mutating methods change and post back into product; it
     * stays null until loadProduct succeeds.
     */
    private Product p;

    public void setProductId(String productId){ this.productId = productId; }
    public void setOwnerId(String ownerId){ this.ownerId = ownerId; }

    /**
     * Flips p's favourite flag first and then branches on the new state. A product that becomes a
     * favourite is added to the repository and gains 1 like; an unfavourited one is removed and
     * loses 1 like. It uses setValue, so it must run on the main thread.
     */
    public void toogleFav() {
        FavoritesRepository rep = new FavoritesRepository();
        p.toggleFavorite();
        if (p.getIsFav()) {
            rep.addToFavorites(productId);
            p.addLikes(1);
        } else {
            rep.deleteFromFavorites(productId);
            p.addLikes(-1);
        }
        product.setValue(p);
    }

    public BoardGame getBoardGame(){ return boardGame; }
    public RolGame getRolGame(){ return rolGame; }
    public Accessory getAccessory(){ return accessory; }

    /**
     * Creates the LiveData and starts the read only on the first call; later calls return the same
     * instance and do not reload.
     */
    public LiveData<Product> getProduct() {
        if (product == null) {
            product = new MutableLiveData<>();
            loadProduct();
        }
        return product;
    }

    public LiveData<User> getOwner() {
        if (owner == null) {
            owner = new MutableLiveData<>();
            loadOwner();
        }
        return owner;
    }

    public LiveData<Conversation> getConversation() {
        if (conversation == null) {
            conversation = new MutableLiveData<>();
            loadConversation();
        }
        return conversation;
    }

    /**
     * Reads products/{productId}. The "type" field decides which single subtype object is filled;
     * for example, a type equal to Utils.ROL fills rolGame and leaves boardGame and accessory
     * null. The posted product and p are two separate objects, so changes to p reach observers
     * only when p is posted again. Favourites are looked up only for a signed-in user who is not
     * the owner.
     */
    private void loadProduct() {
        DocumentReference docRef = db.collection("products").document(productId);
        docRef.get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                DocumentSnapshot document = task.getResult();
                if (document != null && document.exists()) {
                    Long type = document.getLong("type");
                    if(type == Utils.BOARDGAME) boardGame = document.toObject(BoardGame.class);
                    else if (type == Utils.ROL) rolGame = document.toObject(RolGame.class);
                    else if (type == Utils.ACCESSORIES) accessory = document.toObject(Accessory.class);
                    product.postValue(document.toObject(Product.class));
                    p = document.toObject(Product.class);
                    if(currentUserId != null && !currentUserId.equals(ownerId)) {
                       loadFavorites();
                    }
                }
            }
        });
    }

    /**
     * Called only from loadProduct's success path, after p has been assigned. It marks p as a
     * favourite when the stored id list contains productId, then posts p again so observers see
     * the flag.
     */
    private void loadFavorites(){
        DocumentReference userFavRef = db.collection("favorites").document(currentUserId);
        userFavRef.get().addOnSuccessListener(snapshot -> {
            favoritesIds = (List<String>) snapshot.get("products");
            p.setFavorite(favoritesIds.contains(productId));
            product.postValue(p);
        });
    }

    /**
     * Reads users/{ownerId}. It publishes the owner and also keeps its own copy in userOwner,
     * which loadConversation and createConversation need.
     */
    private void loadOwner() {
        DocumentReference docRef = db.collection("users").document(ownerId);
        docRef.get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                DocumentSnapshot document = task.getResult();
                if (document != null && document.exists()) {
                    owner.setValue(document.toObject(User.class));
                    userOwner = document.toObject(User.class);
                }
            }
        });
    }

    /**
     * Reads the current user and intersects their conversation ids with the owner's. For example,
     * [a,b,c] and [b,c,d] leave [b,c]. It then asks for at most one conversation among those ids
     * whose productUid is this product. If no common id or no match exists, a new conversation is
     * built locally. If userOwner has not loaded yet, nothing is published.
     */
    public void loadConversation() {
        db.collection("users").document(currentUserId).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                DocumentSnapshot document = task.getResult();
                if (document != null && document.exists()) {
                    userInterested = document.toObject(User.class);
                    if (userOwner != null && userInterested != null) {
                        //Find common conversations between the user that's interested and owner
                        List<String> commonConversations = new ArrayList<>(userInterested.getConversations());
                        commonConversations.retainAll(userOwner.getConversations());
                        if (!commonConversations.isEmpty()) {
                            db.collection("conversations").whereIn("id", commonConversations).whereEqualTo("productUid",productId).limit(1).get().addOnCompleteListener(task1 -> {
                                if (task1.isSuccessful()) {
                                    QuerySnapshot snapshot = task1.getResult();
                                    if (snapshot == null || snapshot.isEmpty()) createConversation();
                                    else {
                                        for (DocumentSnapshot doc : snapshot.getDocuments()) {
                                            Conversation c = doc.toObject(Conversation.class);
                                            conversation.postValue(c);
                                        }
                                    }
                                }
                            });
                        } else createConversation();
                    }
                }
            }
        });
    }

    /**
     * Builds a Conversation in memory from both users and the cached product, and writes nothing
     * to Firestore. It needs userOwner, userInterested and p to be set already.
     */
    private void createConversation() {
        Conversation c = new Conversation(ownerId, userOwner.getUsername(), userOwner.getProfileImage(),
                currentUserId, userInterested.getUsername(), userInterested.getProfileImage(),
                productId, p.getName(), p.getFirstPhoto(), p.getCondition(), p.getPrice());
        conversation.setValue(c);
    }

    /**
     * Writes the negation of the current local lock flag. The local flag is flipped only after the
     * write succeeds, so p stays in step with the stored document.
     */
    public void toggleLockProduct(){
        db.collection("products").document(productId).update("isLocked", !p.getIsLocked())
                .addOnSuccessListener(task -> {
                    p.toggleLocked();
                    product.postValue(p);
                });
    }

    /**
     * The batch applies all three updates together or none of them. The local copy is changed and
     * posted only after the commit succeeds.
     */
    public void sellProduct(){
        //Increase sells parameter on the user that sells it, mark the product as sold
        DocumentReference productRef = db.collection("products").document(productId);
        DocumentReference userRef = db.collection("users").document(ownerId);
        WriteBatch batch = db.batch();
        //Update product
        batch.update(productRef, "isSold", true);
        batch.update(productRef, "isLocked", false);
        //Increment owner sells field by 1
        batch.update(userRef, "sells", FieldValue.increment(1));
        //Commit operations
        batch.commit().addOnSuccessListener(task -> {
            p.setIsSold(true);
            p.setIsLocked(false);
            product.postValue(p);
        });
    }
}
