/*
 * Lists the saved favorite quotes in a swipeable pager. When the view is created it opens the
 * quotes database, reloads the shared AppData.favoriteList from every stored row, and hands that
 * same list to FavoriteQuotesTextAdapter. The connection stays open until onDestroyView closes it.
 */
package com.example.javaleftnavigationintergratevendhan.ui.favorite;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.example.javaleftnavigationintergratevendhan.R;
import com.example.javaleftnavigationintergratevendhan.ui.swamyvivekanandaquotes.AppData;
import com.example.javaleftnavigationintergratevendhan.ui.swamyvivekanandaquotes.QuotesOpenHelper;

public class FavoriteFragment extends Fragment {

    String TAG = "FavoriteFragment";
    ViewPager2 viewPager2;
    FavoriteQuotesTextAdapter adapter;
    QuotesOpenHelper openHelper;

    /**
     * Rebuilds AppData.favoriteList from scratch so repeated visits don't duplicate entries. A
     * null cursor (connection not open) or an empty one leaves the list empty, and the cursor is
     * closed before returning.
     */
    private void getDataFromCursor() {
        Log.d(TAG,"------------->getDataFromCursor");
        AppData.favoriteList.clear();

        Cursor cursor = openHelper.getAllFavorite();
        if (cursor ==  null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }
        // The do-while reads the first row before advancing, which is valid only because the count
        // was checked above to be non-zero.
        cursor.moveToFirst();
        do {
            String tmpQuote = cursor.getString(cursor.getColumnIndex("FavQuotes"));
            Log.d(TAG, "--------------tmpQuotes: " + tmpQuote);
            AppData.favoriteList.add(tmpQuote);
        } while (cursor.moveToNext());
        cursor.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG,"-------------->onCreateView");
        View root = inflater.inflate(R.layout.fragment_favorite, container, false);
        viewPager2 = root.findViewById(R.id.view_Pager_2);
        // Initialize quotes helper
        openHelper = new QuotesOpenHelper(getContext());
        // Must run before getDataFromCursor, since the helper's queries use the connection
        // assigned here.
        openHelper.getDatabase();
        // Init data from cursor
        getDataFromCursor();

        // With no favorites the pager gets no adapter and stays blank; only a short toast tells
        // the user.
        if (AppData.favoriteList.size() != 0) {
            adapter = new FavoriteQuotesTextAdapter(getContext(), AppData.favoriteList);
            viewPager2.setAdapter(adapter);
        } else {
            Toast.makeText(getContext(),"Favorite is empty",Toast.LENGTH_SHORT).show();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the connection opened in onCreateView; the next view creates a new helper and
        // connection.
        openHelper.close();
    }
}
