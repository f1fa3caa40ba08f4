/*
 * Sets up the toolbar and navigation drawer around one NavController so that the four listed
 * drawer destinations count as top-level screens. It opens the quotes database helper for the
 * activity's lifetime. It copies a quote index and a request id from the launching intent into
 * static fields.
 */
package com.example.javaleftnavigationintergratevendhan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.example.javaleftnavigationintergratevendhan.databinding.ActivityMainBinding;
import com.example.javaleftnavigationintergratevendhan.ui.swamyvivekanandaquotes.QuotesOpenHelper;
import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so each new onCreate overwrites the value read from the previous launch intent.
     */
    public static int NOTIFICATION_ID;
    String TAG = "MainActivity";
    public static int index;
    QuotesOpenHelper openHelper;
    private AppBarConfiguration mAppBarConfiguration;
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.appBarMain.toolbar);
        DrawerLayout drawer = binding.drawerLayout;
        NavigationView navigationView = binding.navView;
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_company_profile,R.id.nav_developer_profile,R.id.nav_vivekananda_quotes, R.id.nav_favorite)
                .setOpenableLayout(drawer)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // With the AppBarConfiguration, the toolbar shows a drawer toggle on top-level
        // destinations and an up arrow on the others.
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        // Created in onCreate and closed in onDestroy, so the helper lives exactly as long as this
        // activity instance.
        openHelper = new QuotesOpenHelper(this);
        openHelper.getDatabase();
        Intent intent = getIntent();
        if(intent!=null)
        {
            // Absent extras fall back to 0, so a plain launcher start leaves index and
            // NOTIFICATION_ID both 0.
            index = intent.getIntExtra("KEY_INDEX",0);
            NOTIFICATION_ID = intent.getIntExtra("KEY_REQ_ID",0);
            Log.d(TAG, "-------> Notification index "+index);
            Log.d(TAG, "-------> Notification NOTIFICATION_ID "+NOTIFICATION_ID);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        openHelper.close();
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // On a top-level destination this opens the drawer, otherwise it pops the back stack;
        // super runs only when NavigationUI does not handle the navigation.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }
}
