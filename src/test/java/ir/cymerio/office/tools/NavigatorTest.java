/*
 * Drives MainActivity's Navigator after signing in through ServerTest and checks the fragment back
 * stack count after each navigation. Fragment transactions are committed asynchronously, so each
 * goTo is followed by idling the main looper before the count is read.
 */
package ir.cymerio.office.tools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import ir.cymerio.office.MainActivity;
import ir.cymerio.office.ServerTest;
import ir.cymerio.office.fragment.GridFragment;
import ir.cymerio.office.fragment.MessageListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The back stack MainActivity's Navigator keeps: tags from the arguments, roots and back presses. */
@RunWith(RobolectricTestRunner.class)
public class NavigatorTest extends ServerTest {

    /**
     * Builds arguments under the two keys the navigator's tags come from; ids go in as a fresh
     * array each call, so tags must compare arrays by content.
     */
    static Bundle args(int type, String... ids) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putStringArray("ids", ids);
        return b;
    }

    @Test
    public void sameScreenIsNotStackedTwiceAndARootClearsTheStack() throws Exception {
        signIn("karimi", 21);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Navigator navigator = main.navigator;
        FragmentManager fm = main.getSupportFragmentManager();
        // Right after setup only the root screen is shown.
        assertTrue(navigator.isRootFragmentVisible());

        navigator.goTo(MessageListFragment.class, args(0, "1", "2"), false);
        shadowOf(getMainLooper()).idle();
        // The root is one entry, so the first pushed list brings the count to two.
        assertEquals(2, fm.getBackStackEntryCount());
        // Equal arguments, arrays compared by content, give the same tag: nothing is added.
        navigator.goTo(MessageListFragment.class, args(0, "1", "2"), false);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, fm.getBackStackEntryCount());
        // Changing one id gives a different tag, so a third entry is added.
        navigator.goTo(MessageListFragment.class, args(0, "1", "3"), false);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, fm.getBackStackEntryCount());
        assertFalse(navigator.isRootFragmentVisible());

        // A back press with more than the root showing pops one entry and reports that it was
        // handled.
        assertTrue(navigator.handleBackPress());
        assertEquals(2, fm.getBackStackEntryCount());
        // Passing true makes the grid a root: the stack drops to one entry, holding the grid.
        navigator.goTo(GridFragment.class, null, true);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, fm.getBackStackEntryCount());
        assertTrue(navigator.getTopFragment() instanceof GridFragment);
        assertFalse(navigator.handleBackPress());
    }
}
