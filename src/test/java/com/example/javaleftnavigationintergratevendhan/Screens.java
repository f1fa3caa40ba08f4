/*
 * Test helpers that drive MainActivity through its real menus rather than calling its methods.
 * Each action goes through the NavigationView or toolbar menu. It then drains the main looper, so
 * fragment transactions and posted work finish before the caller asserts.
 */
package com.example.javaleftnavigationintergratevendhan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;

/** Drives the running app as a user would: drawer items, toolbar menu items, pager pages. */
public final class Screens {
    private Screens() {
    }

    public static MainActivity launchMain(Intent intent) {
        // A null intent gets Robolectric's default intent; setup() takes the activity through
        // create, start, resume and visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void openDrawerItem(MainActivity activity, int itemId) {
        NavigationView navView = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item's action as a tap would, so whatever listener the
        // activity set on the view handles it.
        navView.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    public static void clickMenuItem(MainActivity activity, int itemId) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /**
     * The nav host's child fragment manager holds the destination fragments, and its primary
     * navigation fragment is the one on screen; a missing host fragment throws a
     * NullPointerException.
     */
    public static Fragment shownFragment(MainActivity activity) {
        return activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The view of the pager's current page. */
    public static View currentPage(ViewPager2 pager) {
        // ViewPager2 keeps its pages in a RecyclerView as its first child; the holder is null
        // until the current page is laid out, so callers idle first.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }
}
