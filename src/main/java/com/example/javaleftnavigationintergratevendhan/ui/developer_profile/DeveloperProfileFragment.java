/*
 * Shows the developer profile screen by inflating a fixed layout; the fragment holds no state
 * beyond its log tag.
 */
package com.example.javaleftnavigationintergratevendhan.ui.developer_profile;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.javaleftnavigationintergratevendhan.R;

public class DeveloperProfileFragment extends Fragment {
    String TAG = "DeveloperProfileFragment";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG,"----------->onCreateView");
        // Passing false lets the fragment framework attach the returned root to container itself.
        View root = inflater.inflate(R.layout.fragment_developer_profile, container, false);

        return root;
    }
}
