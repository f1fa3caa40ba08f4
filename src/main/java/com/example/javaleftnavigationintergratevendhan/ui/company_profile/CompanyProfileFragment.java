/*
 * Fragment for the company profile drawer entry: its view is the inflated company profile layout,
 * with nothing bound or changed in code, and each view creation is logged under TAG.
 */
package com.example.javaleftnavigationintergratevendhan.ui.company_profile;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.javaleftnavigationintergratevendhan.databinding.FragmentCompanyProfileBinding;

/**
 * Shows the static company profile layout.
 */
public class CompanyProfileFragment extends Fragment {
    String TAG = "CompanyProfileFragment";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG,"----------->onCreateView");
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        return FragmentCompanyProfileBinding.inflate(inflater, container, false).getRoot();
    }
}
