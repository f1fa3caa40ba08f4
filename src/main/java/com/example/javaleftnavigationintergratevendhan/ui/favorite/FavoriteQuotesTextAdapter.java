/*
 * Feeds favorite quotes to a ViewPager2 as one text page per quote, each followed by its position
 * in the form current/total. The list is kept by reference, so getItemCount and the page labels
 * read its size at the moment they run.
 */
package com.example.javaleftnavigationintergratevendhan.ui.favorite;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.javaleftnavigationintergratevendhan.R;

import java.util.ArrayList;

public class FavoriteQuotesTextAdapter extends RecyclerView.Adapter<FavoriteQuotesTextAdapter.ViewHolder> {

    String TAG = "FavoriteQuotesTextAdapter";
    Context context;
    ArrayList<String> data;

    /**
     * Stores the caller's list itself rather than a copy; FavoriteFragment passes the shared
     * AppData.favoriteList.
     */
    FavoriteQuotesTextAdapter(Context context, ArrayList<String> data) {
        Log.d("FavoriteQuotesTextAdapter","---------------> ViewPagerTwoTextAdapter");
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public FavoriteQuotesTextAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG,"---------------> onCreateViewHolder");
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.view_pager_text_holder,parent,false);
        FavoriteQuotesTextAdapter.ViewHolder viewHolder = new FavoriteQuotesTextAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteQuotesTextAdapter.ViewHolder holder, final int position) {
        Log.d(TAG, "---------------> onBindViewHolder: Title: " + data.get(position));
        // HTML in the quote is parsed, then string concatenation turns the result into plain text,
        // dropping any styling. Example: position 0 of a 3-item list gives the quote, a blank line
        // and 1/3.
        String display = HtmlCompat.fromHtml(data.get(position), HtmlCompat.FROM_HTML_MODE_LEGACY) + "\n\n" + (position + 1) + "/" + data.size();
        holder.tvContent.setText(display);
    }

    @Override
    public int getItemCount() {
        Log.d(TAG,"---------------> getItemCount: length: "+ data.size());
        return data.size();
    }

    /**
     * Holds the single TextView of view_pager_text_holder, looked up once each time a page view is
     * created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.textView6);
        }
    }
}
