/*
 * Robolectric tests of start-up and drawer navigation. One test resolves the app's launcher from
 * the package manager, checks the splash content, advances the clock past the splash delay and
 * follows the started intent into MainActivity. The other opens the drawer through the toolbar's
 * navigation button and visits each drawer item. Both rely on Screens to launch MainActivity and
 * to find the fragment the nav host shows.
 */
package com.example.javaleftnavigationintergratevendhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.javaleftnavigationintergratevendhan.ui.company_profile.CompanyProfileFragment;
import com.example.javaleftnavigationintergratevendhan.ui.developer_profile.DeveloperProfileFragment;
import com.example.javaleftnavigationintergratevendhan.ui.favorite.FavoriteFragment;
import com.example.javaleftnavigationintergratevendhan.ui.swamyvivekanandaquotes.SwamyVivekanandaQuotesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsSplashThenQuotesScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher class is read from the package's launch intent rather than named, so the
        // test also checks that the splash is the declared launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals("Swamy Vivekananda Quotes",
                ((TextView) splash.findViewById(R.id.textView8)).getText().toString());
        assertNotNull(((ImageView) splash.findViewById(R.id.imageView3)).getDrawable());

        // Three seconds of simulated time covers the 2000 ms SPLASH_MILLIS delay, so the posted
        // task has run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Launching with the intent the splash started reproduces the real hand-off; the start
        // destination must be the quotes screen.
        MainActivity main = Screens.launchMain(next);
        assertEquals("Vivekananda Quotes", main.getSupportActionBar().getTitle().toString());
        assertTrue(Screens.shownFragment(main) instanceof SwamyVivekanandaQuotesFragment);
    }

    @Test
    public void toolbarOpensDrawerWhoseItemsLeadToTheirScreens() {
        MainActivity main = Screens.launchMain(null);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The navigation button has no id to look up, so every ImageButton child of the toolbar is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Robolectric draws no frames, so the drawer's slide is stepped here as drawing would.
        for (int frame = 0; frame < 60; frame++) {
            // Sixty steps of 16 ms give the slide about a second of simulated time before
            // isDrawerOpen is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Each row holds a drawer item id, the expected action bar title and the expected fragment
        // class; the last row returns to the quotes screen, which also covers going back to the
        // start destination.
        Object[][] screens = {
                {R.id.nav_company_profile, "Company Profile", CompanyProfileFragment.class},
                {R.id.nav_developer_profile, "Developer Profile", DeveloperProfileFragment.class},
                {R.id.nav_favorite, "Favorite", FavoriteFragment.class},
                {R.id.nav_vivekananda_quotes, "Vivekananda Quotes", SwamyVivekanandaQuotesFragment.class},
        };
        for (Object[] screen : screens) {
            Screens.openDrawerItem(main, (Integer) screen[0]);
            assertEquals(screen[1], main.getSupportActionBar().getTitle().toString());
            // Exact class equality here, unlike the instanceof check in the first test.
            assertEquals(screen[2], Screens.shownFragment(main).getClass());
        }
    }
}
