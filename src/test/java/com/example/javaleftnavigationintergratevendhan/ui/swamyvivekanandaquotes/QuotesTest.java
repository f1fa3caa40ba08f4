/*
 * Tests the quotes pager and its toolbar actions against AppData.quotes. It covers paging with a
 * position counter, saving the shown quote as a favorite through QuotesOpenHelper, listing
 * favorites on their own screen, jumping to a typed page number and sharing through a chooser.
 * launch runs before each test and opens MainActivity, whose start screen holds the pager. Actions
 * go through Screens helpers that idle the main looper before assertions.
 */
package com.example.javaleftnavigationintergratevendhan.ui.swamyvivekanandaquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.example.javaleftnavigationintergratevendhan.MainActivity;
import com.example.javaleftnavigationintergratevendhan.R;
import com.example.javaleftnavigationintergratevendhan.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {
    /**
     * Set anew before each test by launch, so no pager position carries over between tests.
     */
    private MainActivity main;
    private ViewPager2 pager;

    @Before
    public void launch() {
        main = Screens.launchMain(null);
        pager = main.findViewById(R.id.viewPager2);
    }

    @Test
    public void quotesPageThroughAllFiftyWithCounter() {
        // The pager has one page per quote, 50 in all.
        assertEquals(50, pager.getAdapter().getItemCount());
        assertPage(0);
        showPage(49);
        assertPage(49);
    }

    @Test
    public void favoriteStoresTheShownQuote() {
        showPage(2);
        // The favorite action saves the quote on the current page, here position 2.
        Screens.clickMenuItem(main, R.id.favorite_id);

        assertEquals("Quotes added to Favorite", ShadowToast.getTextOfLatestToast());
        // A new helper reads back through the database, so the check sees the stored row rather
        // than the fragment's in-memory state.
        QuotesOpenHelper helper = new QuotesOpenHelper(main);
        helper.getDatabase();
        Cursor cursor = helper.getAllFavorite();
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(AppData.quotes[2], cursor.getString(cursor.getColumnIndex("FavQuotes")));
    }

    @Test
    public void favoritesScreenShowsStoredQuotesWithCounter() {
        // Favoriting quote 0, then quote 4, stores two rows, and the second favorites page must
        // show quote 4.
        Screens.clickMenuItem(main, R.id.favorite_id);
        showPage(4);
        Screens.clickMenuItem(main, R.id.favorite_id);
        Screens.openDrawerItem(main, R.id.nav_favorite);

        ViewPager2 favorites = main.findViewById(R.id.view_Pager_2);
        assertEquals(2, favorites.getAdapter().getItemCount());
        favorites.setCurrentItem(1, false);
        Screens.idle();
        String shown = ((TextView) Screens.currentPage(favorites).findViewById(R.id.textView6)).getText().toString();
        // A favorite page shows the rendered HTML, a blank line, then a 1-based position and
        // total, so the second of two ends in "\n\n2/2".
        assertEquals(HtmlCompat.fromHtml(AppData.quotes[4], HtmlCompat.FROM_HTML_MODE_LEGACY) + "\n\n2/2", shown);
    }

    @Test
    public void emptyFavoritesSaySo() {
        Screens.openDrawerItem(main, R.id.nav_favorite);

        assertEquals("Favorite is empty", ShadowToast.getTextOfLatestToast());
        // With no stored rows the screen only shows a toast and leaves its pager without an
        // adapter.
        assertNull(((ViewPager2) main.findViewById(R.id.view_Pager_2)).getAdapter());
    }

    @Test
    public void goToPageMovesToTheTypedPage() {
        EditText page = openGoToDialog();
        assertEquals("Enter Page No 1 - 50", page.getHint().toString());
        page.setText("7");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        // Typed page numbers are 1-based: entering 7 lands on position 6.
        assertEquals(6, pager.getCurrentItem());
    }

    @Test
    public void goToPageRefusesEmptyAndTooLargeNumbers() {
        showPage(3);
        // Both empty input and 51, one past the last page, must be rejected with a toast and leave
        // the pager at position 3; the toast is reset each round so an earlier toast cannot pass
        // the check.
        for (String typed : new String[]{"", "51"}) {
            ShadowToast.reset();
            openGoToDialog().setText(typed);
            clickDialogButton(DialogInterface.BUTTON_POSITIVE);

            assertEquals("Enter Valid Number.", ShadowToast.getTextOfLatestToast());
            assertEquals(3, pager.getCurrentItem());
        }
    }

    @Test
    public void shareOffersTheShownQuoteThroughAChooser() {
        showPage(5);
        Screens.clickMenuItem(main, R.id.share_quotes_id);

        assertEquals("Quotes Shared", ShadowToast.getTextOfLatestToast());
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT, and its text is the raw
        // quote string, not rendered HTML.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(AppData.quotes[5], send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private void showPage(int item) {
        // With smoothScroll false the page change is immediate, so one idle is enough before
        // reading the page.
        pager.setCurrentItem(item, false);
        Screens.idle();
    }

    private void assertPage(int item) {
        View page = Screens.currentPage(pager);
        assertEquals(AppData.quotes[item], ((TextView) page.findViewById(R.id.textView2)).getText().toString());
        // The counter is 1-based: position 49 shows "50/50".
        assertEquals((item + 1) + "/50", ((TextView) page.findViewById(R.id.textView3)).getText().toString());
    }

    private EditText openGoToDialog() {
        Screens.clickMenuItem(main, R.id.go_to);
        // The number field of the go-to dialog that the toolbar action just opened.
        return ShadowDialog.getLatestDialog().findViewById(R.id.editTextNumber);
    }

    private void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Idling after the click lets the dialog's handling, the toast and the page change finish
        // before assertions.
        Screens.idle();
    }
}
