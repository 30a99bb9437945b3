/*
 * Exercises UploadProductViewModel on its own, without a fragment. setUp creates the product and
 * the LiveData the pickers write to. The tests then read the check methods' result codes and route
 * values through the current section key.
 */
package edu.garvenex.android.meeplesell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import edu.garvenex.android.meeplesell.ui.sell.UploadProductViewModel;
import edu.garvenex.android.meeplesell.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The Sell form's field checks and its picker sections. */
@RunWith(RobolectricTestRunner.class)
public class UploadProductCheckTest {
    private UploadProductViewModel vm;

    @Before
    public void setUp() {
        vm = new UploadProductViewModel();
        // Must run before any setter, since the setters write into this product.
        vm.initProduct();
        // The fragments create these before the pickers set them.
        vm.getMutableComunidad();
        vm.getMutableProvincia();
        vm.getMutableCondition();
        vm.getMutableLangDependency();
        vm.getMutableLanguages();
        vm.getMutableThemes();
    }

    /** 0: missing, 1: too long or not accepted, -1: valid. */
    @Test
    public void fieldChecksTellMissingWrongOrValid() {
        // The argument is a length limit. "Catan Big Box" has 13 characters, so a limit of 12
        // gives 1 and 13 gives -1; a blank name counts as missing.
        assertEquals(0, vm.checkName(10));
        vm.setName("   ");
        assertEquals(0, vm.checkName(10));
        vm.setName("Catan Big Box");
        assertEquals(1, vm.checkName(12));
        assertEquals(-1, vm.checkName(13));

        assertEquals(0, vm.checkDescription(20));
        vm.setDescription(" \n ");
        assertEquals(0, vm.checkDescription(20));
        vm.setDescription("Like new");
        // "Like new" has 8 characters, so a limit of 7 gives 1 and 8 gives -1.
        assertEquals(1, vm.checkDescription(7));
        assertEquals(-1, vm.checkDescription(8));

        // An unset price gives 0 (missing) and a price of 0 gives 1 (invalid).
        assertEquals(0, vm.checkPrice());
        vm.setPrice(0);
        assertEquals(1, vm.checkPrice());
        vm.setPrice(25);
        assertEquals(-1, vm.checkPrice());

        assertFalse(vm.checkType());
        vm.setType(Utils.ROL);
        assertTrue(vm.checkType());

        // A second initProduct (the form shown again after a picker) keeps what was entered.
        vm.initProduct();
        assertEquals(-1, vm.checkName(13));
        assertTrue(vm.checkType());
    }

    @Test
    public void sectionsReadAndWriteTheirOwnProperty() {
        assertFalse(vm.checkCommunity());
        assertFalse(vm.checkCondition());
        vm.setCurrentSection(vm.COMUNIDAD_KEY);
        vm.setPropertyBySection(6);
        vm.setCurrentSection(vm.PROVINCIA_KEY);
        vm.setPropertyBySection(2);
        assertEquals(2, vm.getPropertyBySection());
        assertEquals(2, (int) vm.getMutableProvincia().getValue());

        // A new community drops the provincia chosen for the old one.
        vm.setCurrentSection(vm.COMUNIDAD_KEY);
        // Changing the community resets provincia to -1 in both the product and its LiveData.
        vm.setPropertyBySection(11);
        assertEquals(11, vm.getPropertyBySection());
        assertTrue(vm.checkCommunity());
        assertEquals(-1, vm.getProduct().getProvincia());
        assertEquals(-1, (int) vm.getMutableProvincia().getValue());

        vm.setCurrentSection(vm.CONDITION_KEY);
        vm.setPropertyBySection(0);
        assertTrue(vm.checkCondition());
        assertEquals(0, vm.getPropertyBySection());
        vm.setCurrentSection(vm.LANG_DEP_KEY);
        // A section that was never set reads as -1.
        assertEquals(-1, vm.getPropertyBySection());
        vm.setPropertyBySection(1);
        assertEquals(1, (int) vm.getLangDependency());

        vm.setCurrentSection(vm.LANG_KEY);
        assertEquals(-1, vm.getPropertyBySection());
        vm.setPropertyListBySection(Arrays.asList(1, 3));
        vm.setCurrentSection(vm.THEME_KEY);
        vm.setPropertyListBySection(Collections.singletonList(4));
        assertEquals(Collections.singletonList(4), vm.getPropertyListBySection());
        vm.setCurrentSection(vm.LANG_KEY);
        assertEquals(Arrays.asList(1, 3), vm.getPropertyListBySection());
        vm.setCurrentSection(vm.MECHANICS_KEY);
        // An unset list section reads as an empty list, not null.
        assertTrue(vm.getPropertyListBySection().isEmpty());
    }
}
