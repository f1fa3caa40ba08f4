/*
 * Shows the quotes in AppData.quotes as swipeable pages and offers menu actions on the page
 * currently shown. onCreateView attaches a TextAdapter to the ViewPager2 and opens a
 * QuotesOpenHelper, which stays open until onDestroyView closes it; favoriteMethod relies on it in
 * between. The daily-quote option keeps an on/off flag and a quote index in the SharedPreferences
 * file MyPrefs and schedules or cancels a daily broadcast to NotificationReceiver through
 * AlarmManager. Go-to-page and share both work from the ViewPager2's current item, which is also
 * the index into AppData.quotes.
 */
package com.example.javaleftnavigationintergratevendhan.ui.swamyvivekanandaquotes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.example.javaleftnavigationintergratevendhan.MainActivity;
import com.example.javaleftnavigationintergratevendhan.R;

import java.util.Calendar;

public class SwamyVivekanandaQuotesFragment extends Fragment {
String TAG = "SwamyVivekanandaQuotesFragment";
    /**
     * Name of the private SharedPreferences file that holds the notification flag and the
     * notification quote index; every read and write in this fragment uses it.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    String NOTIFICATION_STATUS = "KEY_NOTIFICATION_STATUS";
    /**
     * Key for the quote index stored next to the flag. This fragment only ever writes 0 to it, so
     * each time the setting changes the notification sequence restarts at the first quote.
     */
    String NOTIFICATION_QUOTES_INDEX = "KEY_NOTIFY_QUOTES_INDEX";
    /**
     * sendNotification and cancelNotification both use this code with the same
     * NotificationReceiver intent, so PendingIntent.getBroadcast returns a matching PendingIntent
     * and AlarmManager.cancel removes the alarm set earlier.
     */
    int NOTIFICATION_REQ_CODE = 10;

    ViewPager2 viewPager2;
    /**
     * Created in onCreateView and closed in onDestroyView; a new helper is made each time the view
     * is rebuilt.
     */
    QuotesOpenHelper openHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_swamy_vivekananda_quotes, container, false);

        Log.d(TAG,"------------> onCreateView");

        viewPager2 = view.findViewById(R.id.viewPager2);
        // The adapter reads AppData.quotes itself, so nothing is passed to it.
        final TextAdapter adapter = new TextAdapter();
        viewPager2.setAdapter(adapter);

        openHelper = new QuotesOpenHelper(getContext());
        // The database is opened once when the view is built and stays open until onDestroyView.
        openHelper.getDatabase();


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the helper created in onCreateView, so every rebuilt view closes its own
        // helper.
        openHelper.close();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // MainActivity reads the notification's KEY_INDEX after this view is inflated, so the
        // pager moves to that quote only here.
        viewPager2.setCurrentItem(MainActivity.index, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_menu,menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        Log.d(TAG,"-------> onOptionsItemSelected");

        // Each handled item returns true to mark the event as consumed; any other id goes to the
        // superclass.
        switch (item.getItemId()){

            case R.id.daily_quotes_id:{
                Log.d(TAG,"------->Daily Quotes Display");
                showNotificationSetting();
            }
            return  true;

            case  R.id.favorite_id:{
                Log.d(TAG,"------------>Favorite");
                favoriteMethod();
                Toast.makeText(getContext(),"Quotes added to Favorite",Toast.LENGTH_SHORT).show();
            }
            return  true;

            case  R.id.go_to:{
                Log.d(TAG,"------->Go to page");
                displayChoosenPage();
            }
            return true;

            case  R.id.share_quotes_id:{
                Log.d(TAG,"--------> Share Quotes");
                shareQuotes();
                Toast.makeText(getContext(),"Quotes Shared",Toast.LENGTH_SHORT).show();
            }
            return  true;
        }

      return super.onOptionsItemSelected(item);
    }

    private void showNotificationSetting() {
        Log.d(TAG,"--------------->showNotificationSetting");
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Notification Settings");

        String[] buttonList = {"Show Notification"};
        // setMultiChoiceItems takes an array, so a single element holds the stored flag, and the
        // checkbox opens showing the current setting.
        final boolean[] checkedStatus = {getNotificationStatus()};
        DialogInterface.OnMultiChoiceClickListener clickListener = new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                Log.d(TAG, "------------------> Set Notification Status as: " + b);
                setNotificationStatus(b);
                if (b) {
                    sendNotification();
                } else {
                    clearNotificationStatus();
                    cancelNotification();
                }
            }
        };

        builder.setMultiChoiceItems(buttonList, checkedStatus, clickListener);

        DialogInterface.OnClickListener okBtnListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d(TAG, "------------->Ok Button Clicked");
                dialog.dismiss();
            }
        };
        builder.setPositiveButton(R.string.ok,okBtnListener);
        builder.create().show();
    }

    private void cancelNotification() {
        Log.d(TAG,"------------------> onCreate");
        try {
            // This intent must match the one built in sendNotification (same receiver, same
            // request code) for the cancel to find the scheduled alarm.
            Intent intent = new Intent(getContext(), NotificationReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(),
                    NOTIFICATION_REQ_CODE, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // Any exception, including a missing context, is printed and swallowed, so the dialog
            // carries on even if the alarm could not be cancelled.
            AlarmManager alarmManager = (AlarmManager) getContext().getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void clearNotificationStatus() {
        Log.d(TAG,"------------------> clearNotificationStatus");
        SharedPreferences sharedpreferences = getContext().getSharedPreferences(MyPREFERENCES,  Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(NOTIFICATION_STATUS, false);
        editor.putInt(NOTIFICATION_QUOTES_INDEX, 0);
        // commit writes synchronously, so the next getNotificationStatus call already sees false.
        editor.commit();
    }

    private void sendNotification() {
        Log.d(TAG,"------------------> sendNotification");
        AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(getContext(), NotificationReceiver.class);

        //To send notification everyday at 8 am
        Calendar calendar = Calendar.getInstance();
        // Worked case: at 9:30 the 8:00 time set below is already past, so the check underneath
        // moves the first alarm to 8:00 tomorrow. At 7:00 it fires at 8:00 today.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // An 8 am already past today would fire at once, so the first alarm is tomorrow's.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(),
                NOTIFICATION_REQ_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The system may shift inexact repeats to batch them. RTC_WAKEUP wakes the device, and
        // INTERVAL_DAY repeats the alarm daily. Because the request code and FLAG_UPDATE_CURRENT
        // are the same, turning the option on again replaces the earlier alarm instead of adding a
        // second one.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    private void setNotificationStatus(boolean status) {
        Log.d(TAG,"------------------> setNotificationStatus");
        SharedPreferences sharedpreferences = getContext().getSharedPreferences(MyPREFERENCES,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.putBoolean(NOTIFICATION_STATUS, status);
        editor.putInt(NOTIFICATION_QUOTES_INDEX, 0);  //Quote for first day notification
        editor.commit();
    }

    private boolean getNotificationStatus() {
        Log.d(TAG,"------------------> getNotificationStatus");
        SharedPreferences sharedpreferences = getContext().getSharedPreferences(MyPREFERENCES,Context.MODE_PRIVATE);
        // Defaults to false when the flag has never been saved, so the checkbox starts unchecked
        // on first use.
        return sharedpreferences.getBoolean(NOTIFICATION_STATUS, false);
    }

    private void favoriteMethod() {
        Log.d(TAG,"----------->favoriteMethod");
        // The pager position is zero-based and indexes the same AppData.quotes array the adapter
        // binds, so it names the quote on screen.
        int position = viewPager2.getCurrentItem();
        String quote  = AppData.quotes[position];
        Log.d(TAG,"-------------->Position: "+position);
        Log.d(TAG, "----------------->Quotes: "+ quote);

        openHelper.insertData(quote);
        openHelper.displayData();


    }

    private void displayChoosenPage() {
        Log.d(TAG, "------->displayChoosenPage");
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Go to the selected page");

        final View view = LayoutInflater.from(getContext()).inflate(R.layout.alert_dialog,null);
        final EditText edPageNumber = view.findViewById(R.id.editTextNumber);
        // The hint shows the one-based page range; with 50 quotes it reads "Enter Page No 1 - 50".
        edPageNumber.setHint("Enter Page No 1 - "+AppData.quotes.length);

        builder.setView(view);

         DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                Log.d(TAG, "------------>Ok button clicked");
                if(TextUtils.isEmpty(edPageNumber.getText().toString())){
                    Toast.makeText(getContext(),"Enter Valid Number."
                            ,Toast.LENGTH_SHORT).show();
                }
                else {
                    int indexGoto;
                    try {
                        indexGoto = Integer.parseInt(edPageNumber.getText().toString());
                    } catch (NumberFormatException e) {
                        // The field takes digits only, so a number too long for an int is past
                        // the last page as well.
                        indexGoto = Integer.MAX_VALUE;
                    }
                    Log.d(TAG, "---------------->IndexGoto: " + indexGoto);
                    // Pages are typed one-based, and the pager is zero-based. Entering 5 moves to
                    // item 4, and entering the quote count moves to the last page. Anything above
                    // the count shows the toast.
                    if (indexGoto <= AppData.quotes.length) {
                        viewPager2.setCurrentItem((indexGoto - 1), true);
                    } else {
                        Toast.makeText(getContext(), "Enter Valid Number."
                                , Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        builder.setPositiveButton(R.string.ok, onClickListener);

        // Left empty because the dialog closes itself when a button is pressed.
        DialogInterface.OnClickListener cancelClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        };
        builder.setNegativeButton(R.string.cancel, cancelClickListener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void shareQuotes() {
        Log.d(TAG,"-------------> Share Quotes");
        // Uses the same position-to-array mapping as favoriteMethod, so the shared text is the
        // quote on screen.
        int selectedQuotesIndex = viewPager2.getCurrentItem();
        Log.d(TAG,"---------> Selected Quotes Index: "+selectedQuotesIndex);
        String selectedQuotes = AppData.quotes[selectedQuotesIndex];
        Log.d(TAG,"-----------------> Selected Quotes "+selectedQuotes);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT,selectedQuotes);
        // Wrapping the send intent in a chooser lets the user pick the target app on each share.
        Intent finalIntent = Intent.createChooser(shareIntent,"Share Via");
        startActivity(finalIntent);
    }
}
