/*
 * Checks the model rules of Product, FilterQuery and User on the plain JVM: how keywords are built
 * from a name, the range checks on type, price, condition and community, ownership by user id, and
 * a response-time setter that ignores values it rejects. Each test builds fresh models, so the
 * tests share no state.
 */
package edu.garvenex.android.meeplesell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import edu.garvenex.android.meeplesell.models.FilterQuery;
import edu.garvenex.android.meeplesell.models.Product;
import edu.garvenex.android.meeplesell.models.User;

import org.junit.Test;

import java.util.Arrays;

/** The value rules of the models, which need no Android. */
public class ModelRulesTest {

    /** Search matches one lowercase keyword: the whole name or any of its words. */
    @Test
    public void nameGivesLowercaseKeywordsAndFirstWord() {
        Product product = new Product();
        product.setName("Catan Big Box");
        // Keywords are the lowercased full name followed by each lowercased word in order, so a
        // three-word name gives four entries, and the first word is the second entry.
        assertEquals(Arrays.asList("catan big box", "catan", "big", "box"), product.getKeywords());
        assertEquals("catan", product.getFirstNameWord());

        // Setting a new name rebuilds the keywords from scratch, so none of the old name's words
        // remain.
        product.setName("Azul");
        assertTrue(product.getKeywords().contains("azul"));
        assertFalse(product.getKeywords().contains("catan"));
        assertEquals("azul", product.getFirstNameWord());
    }

    @Test
    public void productChecksRejectUnsetOrOutOfRangeValues() {
        Product product = new Product();
        FilterQuery filters = new FilterQuery();
        // The loop runs from -1 to 4, which covers one value past each end of the valid range 1 to
        // 3, for both Product and FilterQuery.
        for (int type = -1; type <= 4; type++) {
            boolean valid = type >= 1 && type <= 3;
            assertEquals(valid, product.isCorrectType(type));
            assertEquals(valid, filters.isCorrectType(type));
        }
        // A rejected setType returns false and keeps the previous value, so the type is still 3
        // after trying 4.
        assertTrue(product.setType(3));
        assertFalse(product.setType(4));
        assertEquals(3, product.getType());
        // A new FilterQuery has type -1, which is unset, and setType(0) is refused without
        // changing it.
        assertFalse(filters.setType(0));
        assertEquals(-1, filters.getType());

        // A new product's default price fails the check, 0 is refused and 1 passes.
        assertFalse(product.isCorrectPrice(product.getPrice()));
        assertFalse(product.isCorrectPrice(0));
        assertTrue(product.isCorrectPrice(1));

        // Condition and community both start unset, and 0 is a valid value for each.
        assertFalse(product.hasCorrectCondition());
        assertFalse(product.hasCorrectCommunity());
        product.setCondition(0);
        product.setCommunity(0);
        assertTrue(product.hasCorrectCondition());
        assertTrue(product.hasCorrectCommunity());

        product.setUserId("owner");
        assertTrue(product.createdByCurrentUser("owner"));
        assertFalse(product.createdByCurrentUser("other"));
        // A null current user never counts as the owner.
        assertFalse(product.createdByCurrentUser(null));
    }

    @Test
    public void responseTimeTakesOnlyPositiveValues() {
        User user = new User("ana");
        // The default response time of a new User fails its own validity check.
        assertFalse(user.checkValidResponseTime(user.getResponseTime()));
        // Non-positive times are ignored: 0 leaves the default -1, and the later -1 leaves 60000
        // in place.
        user.setResponseTime(0);
        assertEquals(-1, user.getResponseTime());
        user.setResponseTime(60000);
        assertTrue(user.checkValidResponseTime(user.getResponseTime()));
        user.setResponseTime(-1);
        assertEquals(60000, user.getResponseTime());
    }
}
