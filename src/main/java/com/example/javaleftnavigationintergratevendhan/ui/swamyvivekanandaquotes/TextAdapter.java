/*
 * Supplies one page per entry of AppData.quotes to a ViewPager2. onCreateViewHolder inflates
 * text_holder, and ViewHolder looks up its two TextViews once. onBindViewHolder then fills them
 * with the quote and a one-based counter for each position.
 */
package com.example.javaleftnavigationintergratevendhan.ui.swamyvivekanandaquotes;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.javaleftnavigationintergratevendhan.R;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.ViewHolder>{
    String TAG = "TextAdapter";

    public TextAdapter(){
            Log.d(TAG,"-------------> TextAdapter");
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG,"------------> onCreateViewHolder");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_holder,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TextAdapter.ViewHolder holder, int position) {

        Log.d(TAG,"------------> onBindViewHolder: Position: "+position);
        // getItemCount returns the array length, so position always falls within 0 to length minus
        // 1.
        holder.textViewQuotes.setText(AppData.quotes[position]);

        // The counter is one-based; position 0 of 50 quotes shows "1/50".
        holder.tvCount.setText((position+1)+"/"+AppData.quotes.length);

    }

    @Override
    public int getItemCount() {
        Log.d(TAG,"-------------> getItemCount");
        return AppData.quotes.length;
    }

    /**
     * This is an inner class, so it can log with the adapter's TAG.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        TextView textViewQuotes;
        TextView tvCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            Log.d(TAG,"---------------> ViewHolders");
            textViewQuotes = itemView.findViewById(R.id.textView2);
            tvCount = itemView.findViewById(R.id.textView3);

        }
    }
}
