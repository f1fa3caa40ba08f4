/*
 * Checks the two profile screens reached from the drawer. assertProfile launches MainActivity,
 * opens the given drawer item, then reads one image and five text views from the shown fragment's
 * view. It compares the texts in order with the expected strings.
 */
package com.example.javaleftnavigationintergratevendhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void companyProfileShowsLogoAndDetails() {
        assertProfile(R.id.nav_company_profile, R.id.imageView,
                "Company Profile", "TidyLife", "Address: not given", "Email: not given", "Phone: not given");
    }

    @Test
    public void developerProfileShowsPhotoAndDetails() {
        assertProfile(R.id.nav_developer_profile, R.id.imageView2,
                "Developer Profile", "Vendhan", "Occupation: not given", "Email: not given", "Phone: not given");
    }

    /**
     * texts must hold exactly five strings, ordered as textView through textView5, because the
     * list comparison fails on any count or order mismatch; a null drawable means no image was
     * set.
     */
    private static void assertProfile(int drawerItem, int imageId, String... texts) {
        MainActivity main = Screens.launchMain(null);
        Screens.openDrawerItem(main, drawerItem);
        View screen = Screens.shownFragment(main).requireView();

        assertNotNull(((ImageView) screen.findViewById(imageId)).getDrawable());
        List<String> shown = new ArrayList<>();
        // Both profile layouts are read with the same five ids, so each layout must define all of
        // them, or the cast-and-call throws a NullPointerException.
        for (int id : new int[]{R.id.textView, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5}) {
            shown.add(((TextView) screen.findViewById(id)).getText().toString());
        }
        assertEquals(Arrays.asList(texts), shown);
    }
}
