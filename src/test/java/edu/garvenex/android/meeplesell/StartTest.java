package edu.garvenex.android.meeplesell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app opens on Home with the bottom bar; each tab opens its screen; signed out, the tabs that
 * need an account show the log-in prompt, whose button opens Log in without the bar.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void opensOnHomeAndEachTabOpensItsScreen() {
        start();
        BottomNavigationView bar = activity.findViewById(R.id.bottom_nav_view);
        assertEquals(R.id.navigation_home, destination());
        assertEquals(View.VISIBLE, bar.getVisibility());

        for (int tab : new int[]{R.id.navigation_favorites, R.id.navigation_sell, R.id.navigation_messages}) {
            tab(tab);
            View prompt = view(R.id.not_auth_layout);
            assertEquals(View.VISIBLE, prompt.getVisibility());
        }
        tab(R.id.navigation_account);
        assertEquals(R.id.navigation_account_nouser, destination());

        tab(R.id.navigation_favorites);
        click(R.id.login);
        assertEquals(R.id.navigation_login, destination());
        assertEquals(View.GONE, bar.getVisibility());
        click(R.id.create_account_link);
        assertEquals(R.id.navigation_register, destination());
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void backOnHomeFinishes() {
        start();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }
}
