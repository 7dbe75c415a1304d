/*
 * Drives the home screen through the real launch path. The first test checks the two tabs and that
 * preview and save show only on the first tab while settings always shows. It also checks that
 * back returns to the first tab instead of finishing, and that settings opens SettingsActivity.
 * The second test counts launches to show the rating prompt on every fifth one until the user has
 * rated.
 */
package com.cyremex.startext.features;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.cyremex.startext.AppTestBase;
import com.cyremex.startext.R;
import com.cyremex.startext.data.local.AppPreferences;
import com.cyremex.startext.features.home.HomeActivity;
import com.cyremex.startext.features.settings.SettingsActivity;
import com.google.android.material.tabs.TabLayout;
import com.hsalf.smilerating.SmileRating;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    @Test
    public void tabsMenuSettingsAndBack() {
        HomeActivity home = startHome();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals("New", tabs.getTabAt(0).getText().toString());
        assertEquals("Saved", tabs.getTabAt(1).getText().toString());

        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_preview).isVisible());
        assertTrue(menu.findItem(R.id.action_save).isVisible());
        assertTrue(menu.findItem(R.id.action_settings).isVisible());

        tabs.getTabAt(1).select();
        // idle lets anything posted by the tab change run before the pager and the menu are read.
        idle();
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        assertFalse(menu.findItem(R.id.action_preview).isVisible());
        assertFalse(menu.findItem(R.id.action_save).isVisible());
        assertTrue(menu.findItem(R.id.action_settings).isVisible());

        // From tab 1, back is expected to select tab 0 and keep the activity open.
        home.onBackPressed();
        assertEquals(0, tabs.getSelectedTabPosition());
        assertFalse(home.isFinishing());

        assertTrue(shadowOf(home).clickMenuItem(R.id.action_settings));
        assertEquals(SettingsActivity.class, follow(home).getClass());
    }

    @Test
    public void everyFifthLaunchAsksForARatingUntilRated() {
        AppPreferences preferences = new AppPreferences(app);
        // Launches 1 to 4 show no dialog. Each startHome builds a new HomeActivity in the same
        // test, so the stored open count keeps rising.
        for (int launch = 1; launch <= 4; launch++) {
            startHome();
            assertNull(ShadowDialog.getLatestDialog());
        }
        startHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The count is back at 0 once the fifth launch has shown the dialog, so the cycle of five
        // starts over.
        assertEquals(0, preferences.getOpenCount());

        SmileRating rating = dialog.findViewById(R.id.rating_bar);
        click(rating.getChildAt(SmileRating.GOOD));
        click(dialog.findViewById(R.id.tv_submit));
        assertFalse(dialog.isShowing());
        assertTrue(preferences.isRated());
        // The rated flag is already set on submit, before the store prompt is answered. The
        // negative button only logs the cancel event.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(logged("rate_dialog_go_to_rate_cancel"));

        // reset clears the latest dialog, so the null check below sees only dialogs from the next
        // five launches.
        ShadowDialog.reset();
        for (int launch = 1; launch <= 5; launch++) {
            startHome();
        }
        assertNull(ShadowDialog.getLatestDialog());
    }
}
