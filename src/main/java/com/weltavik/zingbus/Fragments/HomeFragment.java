/*
 * Runs the home tab of a bus booking app. The user picks a from and a to city from a cached city
 * list and a travel day (today, tomorrow, or a calendar day up to 60 days ahead), and a search URL
 * is built from them to open the trip results activity. The tab also loads the user profile over
 * Volley to show the wallet balance and may open a referral dialog. It shows a banner carousel
 * whose taps branch on asset and link type, shows a tracking bar for a confirmed upcoming trip,
 * and acts on a push key passed in the arguments. State is shared through StaticFields statics and
 * the "myapp" SharedPreferences file, and every date change has to go through StringToDate,
 * because that method writes finalData, which each search URL reads.
 */
package com.weltavik.zingbus.Fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.github.infinitebanner.InfiniteBannerView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltavik.zingbus.profile.model.UserProfile;
import com.weltavik.zingbus.storage.ProfileStorageManager;
import com.weltavik.zingbus.storage.SharedPreferencesManager;
import com.weltavik.zingbus.storage.ZingCashStorage;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.rd.PageIndicatorView;
import com.weltavik.zingbus.activity.DetailActivity;
import com.weltavik.zingbus.activity.GetTripsForSearchActivity;
import com.weltavik.zingbus.activity.GlobalWebPageActivity;
import com.weltavik.zingbus.activity.InviteAndReferActivity;
import com.weltavik.zingbus.activity.PlayVideoActivity;
import com.weltavik.zingbus.activity.SplashActivity;
import com.weltavik.zingbus.adapter.MyBannerAdapter;
import com.weltavik.zingbus.adapter.MyCustomPagerAdapter;
import com.weltavik.zingbus.adapter.TermnConditionAdapter;
import com.weltavik.zingbus.Model.BookingTrip.CitiesList;
import com.weltavik.zingbus.Model.ContactVO;
import com.weltavik.zingbus.Model.Crousel.Platinum;
import com.weltavik.zingbus.Model.Termncondition;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.CalendarCustomView;
import com.weltavik.zingbus.Utils.ClickInterface;
import com.weltavik.zingbus.Utils.FirebaseHelper;
import com.weltavik.zingbus.Utils.NumberSelectDialog;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View references are looked up once in onViewCreated and then read by the listeners, network
 * callbacks and dialogs further down. The listeners assume onViewCreated has already run on the
 * current view.
 */
public class HomeFragment extends Fragment {
    private static final String TAG = HomeFragment.class.getCanonicalName();
    /**
     * The request code the contact picker is started with.
     */
    private static final int CONTACT_PICKER_RESULT = 1001;
    /**
     * Holds the same value as Activity.RESULT_OK, so onActivityResult can compare against it
     * directly.
     */
    private static final int RESULT_OK = -1;
    /**
     * Holds the chosen day as dd-MMM-yyyy text. setInitialDate, tryCustom, setFromDate, the SEARCH
     * banner branch and the pushed-search branch write it. The search button copies it into
     * StaticFields.getTripsBookingDate, and it stays null until the first of these runs.
     */
    private String selectedDate = null;
    /**
     * Set in onAttach. hitSnackBarTimeApi, showReferralDialog, the reward and offer dialogs and
     * the MoEHelper calls use it, so those calls need the fragment to be attached.
     */
    private Context context;
    /**
     * Created fresh in every onViewCreated. Many paths dismiss it, but only hitShowProfileApi1 and
     * the close button of the reward dialog show it.
     */
    public ProgressDialog progressDialog = null;
    private AutoCompleteTextView atv_from_city = null;
    private AutoCompleteTextView atv_to_city = null;
    private View iv_switch = null;
    private TextView tv_from_date_date = null;
    private TextView tv_from_date_month = null;
    private TextView tv_tomorrow = null;
    private TextView tv_today = null;
    private CardView cv_date_today = null;
    private CardView cv_date_tomorrow = null;
    private Button bt_search = null;
    TextView txt_home_zingcash;

    private LinearLayout ll_search_date = null;
    private static final float INITIAL_ITEMS_COUNT = 3.5f;
    FloatingActionButton fab_whatsapp_chat;
    TextView txt_home_referearn;
    /**
     * Built only by showReferralDialog. referralApply and replaceFragment call dismiss on it, so
     * they expect the dialog to have been created first.
     */
    public Dialog dialogreferral;
    EditText et_referral_number;
    TextView txt_referral_apply;
    TextView txt_referral_message;
    ImageView iv_referral_contact;
    public static final String TWO_SPACES = " ";
    public static final int MAX_LINES = 1;
    /**
     * Holds the tracking bar. onViewCreated hides it by default, and only a tracking response with
     * showSnackbar true makes it visible.
     */
    private View snackbar = null;
    private TextView rl_track_now = null;
    private TextView tv_snack_bar_time = null;
    private TextView tv_snackbar_tittle = null;
    /**
     * Filled from the profile response; it stays empty until that response arrives or when the
     * profile has no code. pagerClick passes it to the invite screen, and createlink puts it into
     * the share link and the share text.
     */
    private String referralCode = "";

    MyBannerAdapter myBannerAdapter;
    /**
     * Static, so the values outlive one instance and are seen by every HomeFragment. StringToDate
     * writes finalData as yyyy-MM-dd and ParseData as "dd MMM, EEEE". Every search URL reads
     * finalData, and the search button treats null or blank as no date chosen.
     */
    public static String finalData, ParseData;
    CardView cv_home_zingcash;
    InfiniteBannerView InfiniteBannerView;
    PageIndicatorView pageIndicatorView;
    MyCustomPagerAdapter myCustomPagerAdapter;
    SharedPreferences preferences;

    String offerheading;
    TextView tv_offer_heading;
    TextView tv_offer_heading_des;
    TermnConditionAdapter termnConditionAdapter;
    /**
     * Holds the toggle state of the details panel in the coupon offer dialog. true means the panel
     * is collapsed and the next tap on "View Details" expands it. pagerClick resets it to true for
     * each new dialog.
     */
    boolean tncboolean;


    /**
     * Holds the terms lines shown by the coupon dialog's RecyclerView. termandcondition clears and
     * refills this one list on each response, and a new adapter is wrapped around the same list
     * object for each dialog.
     */
    ArrayList<Termncondition> termnconditionArrayList = new ArrayList<>();
    final int delay = 120000;
    /**
     * Holds the carousel image links in the same order as StaticFields.crouselList, so one banner
     * position indexes both lists.
     */
    ArrayList<String> images = new ArrayList<>();
    /**
     * Holds the couponValue of the first coupon in the last terms response. The copy and show-more
     * analytics events send it, and it is empty until a response arrives.
     */
    String couponValue = "";

    /**
     * When the tab becomes visible, reloads the city and carousel lists from the "myapp" JSON
     * cache. A missing city list sends the user to SplashActivity. Otherwise detaching and
     * reattaching the fragment rebuilds its view, so onViewCreated runs again with the fresh
     * lists, requests the profile again and wires every listener again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e(TAG, "setUserVisibleHint: ");
        if (isVisibleToUser) {
            // A missing key gives a null string, and Gson.fromJson returns null for null input, so
            // an empty cache shows up as a null list rather than an empty one.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myapp", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            StaticFields.citiesLists = gson.fromJson(sharedPreferences.getString("citiesLists", null), new TypeToken<ArrayList<CitiesList>>() {
            }.getType());
            StaticFields.crouselList = gson.fromJson(sharedPreferences.getString("crouselList", null), new TypeToken<ArrayList<Platinum>>() {
            }.getType());
            if (StaticFields.citiesLists == null) {
                Intent intent = new Intent(getActivity(), SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                // The detach and attach in one transaction destroy and recreate the fragment's
                // view without removing the fragment. Arguments survive this, which is why
                // onViewCreated removes the push key after reading it.
                getFragmentManager().beginTransaction().detach(this).attach(this).commit();
            }
        }
    }

    /**
     * Only inflates the layout. View lookup and wiring happen in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutinflater.inflate(R.layout.a_fragment_home, container, false);
    }
    /**
     * The fragment never rebuilds from saved state. Any restore (savedInstanceState is non-null
     * once onSaveInstanceState has run) and any missing city list restart SplashActivity with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceStae) {
        super.onActivityCreated(savedInstanceStae);
        Log.e(TAG, "onActivityCreated: ");
        if (savedInstanceStae != null) {
            Intent intent = new Intent(getActivity(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else
        if (StaticFields.citiesLists == null) {
            Intent intent = new Intent(getActivity(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Wires the whole tab in order. It looks up the views, loads the wallet or gift flow, builds
     * the carousel, fills the city fields, sets today as the date (which also computes finalData),
     * wires search, swap, chat and refer, decides the tracking bar, and last acts on any pushed
     * key. The pushed search relies on finalData and the city statics being in place by that
     * point.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressDialog = new ProgressDialog(getActivity());

        // Views are found through the activity window rather than through the fragment's own view,
        // so these ids must be unique in the activity's whole hierarchy.
        atv_from_city = (AutoCompleteTextView) getActivity().findViewById(R.id.atv_from_city);
        atv_to_city = (AutoCompleteTextView) getActivity().findViewById(R.id.atv_to_city);
        iv_switch = getActivity().findViewById(R.id.iv_switch);
        tv_from_date_date = (TextView) getActivity().findViewById(R.id.tv_from_date_date);
        tv_from_date_month = (TextView) getActivity().findViewById(R.id.tv_from_date_month);

        cv_date_today = (CardView) getActivity().findViewById(R.id.cv_date_today);
        cv_date_tomorrow = (CardView) getActivity().findViewById(R.id.cv_date_tomorrow);
        bt_search = (Button) getActivity().findViewById(R.id.bt_search);
        txt_home_zingcash = (TextView) getActivity().findViewById(R.id.txt_home_zingcash);
        cv_home_zingcash = (CardView) getActivity().findViewById(R.id.cv_home_zingcash);
        fab_whatsapp_chat = (FloatingActionButton) getActivity().findViewById(R.id.fab_whatsapp_chat);
        txt_home_referearn = (TextView) getActivity().findViewById(R.id.txt_home_referearn);
        InfiniteBannerView = (InfiniteBannerView) getActivity().findViewById(R.id.InfiniteBannerView);
        pageIndicatorView = (PageIndicatorView) getActivity().findViewById(R.id.pageIndicatorView);
        ll_search_date = (LinearLayout) getActivity().findViewById(R.id.ll_search_date);

        tv_today = (TextView) getActivity().findViewById(R.id.tv_today);
        tv_tomorrow = (TextView) getActivity().findViewById(R.id.tv_tomorrow);
        snackbar = getActivity().findViewById(R.id.snackbar);
        rl_track_now = (TextView) getActivity().findViewById(R.id.rl_track_now);
        tv_snack_bar_time = (TextView) getActivity().findViewById(R.id.tv_snack_bar_time);
        tv_snackbar_tittle = (TextView) getActivity().findViewById(R.id.tv_snackbar_tittle);

        // Opens the "myapp" preferences file, which holds the last "from" and "to" texts and the
        // ZINGCASH balance written after a profile load.
        preferences = getActivity().getApplicationContext().getSharedPreferences("myapp", Context.MODE_PRIVATE);

        // Handles the sign-up gift. If the wallet is already non-zero, the reward dialog shows at
        // once. If it is still 0, hitShowProfileApi1 polls the profile until the gift appears.
        // Without the gift flag, the normal profile load runs.
        if (StaticFields.signUpGift) {
            txt_home_zingcash.setText("" + StaticFields.zingCash);
            if (StaticFields.zingCash == 0) {
                hitShowProfileApi1();
            } else {
                showFirstRewardDialog("" + StaticFields.zingCash);
            }
        } else {
            hitShowProfileApi();
        }


        // Builds the banner image list from the cached carousel entries. Adapter or indicator
        // failures are caught and printed, and the click and page listeners below are attached
        // whether or not this succeeds.
        if (StaticFields.crouselList == null) {
            Log.e(TAG, "onViewCreated: NO image in crousel");
        } else {
            images.clear();
            for (int i = 0; i < StaticFields.crouselList.size(); i++) {
                images.add(StaticFields.crouselList.get(i).link);
            }
            try {
                myBannerAdapter = new MyBannerAdapter(getContext(), images, HomeFragment.this);
                InfiniteBannerView.setAdapter(myBannerAdapter);
                pageIndicatorView.setCount(images.size());
                pageIndicatorView.setSelection(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The clicked position goes straight to pagerClick, which indexes StaticFields.crouselList
        // with it, so the banner adapter and the carousel list must stay the same length.
        InfiniteBannerView.setOnItemClickListener(new InfiniteBannerView.OnItemClickListener() {
            @Override
            public void click(@NonNull InfiniteBannerView banner, int position) {
                pagerClick(position);
            }
        });

        InfiniteBannerView.addOnPageChangeListener(new InfiniteBannerView.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the dot indicator in step with the page the banner has moved to.
            @Override
            public void onPageSelected(int position) {
                pageIndicatorView.setSelection(position);
            }
        });

        // A tap on the bar body only logs. Tracking opens only from rl_track_now.
        snackbar.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onClick(View view) {
                Log.e(TAG, "onClick: TTTTTTTTTTTTTT----------------------");

            }
        });

        // Opens the live tracking web page for the first upcoming booking and logs a "view_map"
        // Firebase event. If upcomingList is null or empty, the get(0) throws and the catch below
        // swallows it, so nothing opens.
        rl_track_now.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onClick(View view) {
                Log.e(TAG, "onClick:TRACKKKK ");

                try {
                    FirebaseAnalytics.getInstance(getActivity()).logEvent("view_map", null);

                    Intent intent = new Intent(getActivity(), GlobalWebPageActivity.class);
                    intent.putExtra("url", "https://tracer.travelco.example/customerTracking/" + StaticFields.upcomingList.get(0).id + "?initiator=B2CANDROID");
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Handles the return-journey hand-off. RETURN is cleared at once so this runs only for the
        // first view built after it was set. The cities come from the activity's RETURN_FROM and
        // RETURN_TO intent extras, and the preference checks below only set the same values again.
        if (StaticFields.RETURN.equals("return")) {
            StaticFields.RETURN = "";
            txt_home_zingcash.setText("" + StaticFields.zingCash);
            String return_from = getActivity().getIntent().getStringExtra("RETURN_FROM");
            String return_to = getActivity().getIntent().getStringExtra("RETURN_TO");
            atv_from_city.setText(return_from);
            atv_to_city.setText(return_to);

            // A stored value of "a" (compared ignoring case) counts as nothing stored, because "a"
            // is the default passed to getString. A stored "A" is also ignored.
            if (!preferences.getString("to", "a").equalsIgnoreCase("a")) {
                atv_from_city.setText(return_from);
            }
            if (!preferences.getString("from", "a").equalsIgnoreCase("a")) {
                atv_to_city.setText(return_to);
            }
        } else {
            // Outside a return hand-off, restores the pair from the last search that succeeded, as
            // saved by the search button.
            StaticFields.RETURN = "";

            if (!preferences.getString("to", "a").equalsIgnoreCase("a")) {
                atv_to_city.setText(preferences.getString("to", "a"));
            }
            if (!preferences.getString("from", "a").equalsIgnoreCase("a")) {
                atv_from_city.setText(preferences.getString("from", "a"));
            }
        }

        // Hides the soft keyboard once a suggestion is picked, using the window token of whatever
        // view currently has focus.
        atv_from_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager inManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });
        // Gaining focus empties the field so a new city can be typed. This also wipes a value
        // restored from preferences as soon as the user taps into it.
        atv_from_city.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    atv_from_city.setText("");
                }
            }
        });
        atv_to_city.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    atv_to_city.setText("");
                }
            }
        });
        atv_to_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager inManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });
        // The Today and Tomorrow cards pass a day offset of 0 or 1 to setInitialDate, which
        // recolours the two cards and recomputes selectedDate and finalData.
        cv_date_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInitialDate(0);

            }
        });
        cv_date_tomorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInitialDate(1);

            }
        });
        // Runs after the city fields are filled, so the search_bus event that StringToDate sends
        // carries the restored city names along with today's date.
        setInitialDate(0);
        // Tapping the date strip opens the bounded CalendarView dialog in tryCustom.
        ll_search_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryCustom();
            }
        });
        // Looks up both typed texts (trimmed, ignoring case) in each cached city's cityState. A
        // match stores that entry's city name and _id in StaticFields. The loop does not stop
        // early, so if two entries share a cityState the last one wins.
        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String FROM_CITY = "", TO_CITY = "";
                int FROM_FLAG = 0;
                int TO_FLAG = 0;
                for (int i = 0; i < StaticFields.citiesLists.size(); i++) {
                    if (atv_from_city.getText().toString().trim().equalsIgnoreCase(StaticFields.citiesLists.get(i).cityState)) {
                        FROM_CITY = StaticFields.citiesLists.get(i).city;
                        StaticFields.from_city_id = StaticFields.citiesLists.get(i)._id;
                        FROM_FLAG = 1;
                    }
                    if (atv_to_city.getText().toString().trim().equalsIgnoreCase(StaticFields.citiesLists.get(i).cityState)) {
                        TO_CITY = StaticFields.citiesLists.get(i).city;
                        StaticFields.to_city_id = StaticFields.citiesLists.get(i)._id;
                        TO_FLAG = 1;
                    }
                }
                // The from city is checked first, so when both texts fail to match only the
                // from-city toast appears. Either failure stops the search before the date is
                // checked.
                if (FROM_FLAG == 0) {
                    Toast.makeText(getActivity(), "Choose from city correctly", Toast.LENGTH_SHORT).show();
                    atv_from_city.setFocusable(true);
                    progressDialog.dismiss();
                    return;
                } else if (TO_FLAG == 0) {
                    Toast.makeText(getActivity(), "Choose To city correctly", Toast.LENGTH_SHORT).show();
                    atv_to_city.setFocusable(true);
                    progressDialog.dismiss();
                    return;
                }
                Log.e(TAG, "onClick: " + FROM_CITY + "   " + TO_CITY);

                // The date check reads finalData, not selectedDate. A null finalData means
                // StringToDate has never parsed a date, which is treated the same as a blank one.
                if (finalData != null) {
                    if (finalData.equalsIgnoreCase(null) || finalData.trim().equalsIgnoreCase("")) {
                        Toast.makeText(getActivity(), "Choose Travelling date first", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        return;
                    } else {
                        // City names are URI-encoded, while finalData is inserted as it is because
                        // StringToDate always formats it as yyyy-MM-dd.
                        String url = "https://www.travelco.example/v1/search/buses" + "?fromCity=" + Uri.encode(FROM_CITY) + "&toCity=" + Uri.encode(TO_CITY) + "&tripDate=" + finalData + "&demandSource=" + "B2CANDROID";
                        Log.e(TAG, "onClick: " + url);
                        FirebaseHelper.search_bus(FROM_CITY, TO_CITY, finalData);

                        Intent intent = new Intent(getActivity(), GetTripsForSearchActivity.class);
                        StaticFields.getTripsBookingTitle = FROM_CITY + " to " + TO_CITY;

                        // Saves the trimmed field texts as the pair to restore next time. Only a
                        // search that passed both city checks and the date check reaches this
                        // point.
                        SharedPreferences.Editor preferencesEdit = preferences.edit();
                        preferencesEdit.putString("from", atv_from_city.getText().toString().trim());
                        preferencesEdit.putString("to", atv_to_city.getText().toString().trim());
                        preferencesEdit.apply();

                        StaticFields.getTripsBookingDate = selectedDate;
                        StaticFields.BOOKING_fromCity = FROM_CITY;
                        StaticFields.BOOKING_toCity = TO_CITY;
                        intent.putExtra("url", url);
                        intent.putExtra("suggestion", true);
                        startActivity(intent);
                        // The hosting activity is finished after the results screen starts, so
                        // coming back means building a new home screen, which runs onViewCreated
                        // again.
                        getActivity().finish();
                    }
                } else {
                    Toast.makeText(getActivity(), "Choose Travelling date first", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    return;
                }
            }
        });
        // The equalsIgnoreCase(null) tests are always false, and && binds tighter than ||, so the
        // swap runs when at least one field is non-empty after trimming. An empty side simply
        // swaps with the filled one.
        iv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!atv_from_city.getText().toString().trim().equalsIgnoreCase(
                        "") && !atv_from_city.getText().toString().trim().equalsIgnoreCase(null)
                        || !atv_to_city.getText().toString().trim().equalsIgnoreCase(
                        "") && !atv_to_city.getText().toString().trim().equalsIgnoreCase(null)) {
                    String fromCityText = atv_from_city.getText().toString().trim();
                    String toCityText = atv_to_city.getText().toString().trim();
                    atv_to_city.setText(fromCityText);
                    atv_from_city.setText(toCityText);
                }
            }
        });

        // Sends an "initiate_whatsapp_chat" event with the user's mobile number to Firebase,
        // MoEHelper and AppsFlyer, each failure caught on its own, and then opens the chat link.
        fab_whatsapp_chat.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onClick(View view) {

                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile_number", "" + StaticFields.userMobile);
                    FirebaseAnalytics.getInstance(FacebookSdk.getApplicationContext()).logEvent("initiate_whatsapp_chat", bundle);

                    Properties properties = new Properties();
                    properties.addAttribute("mobile_number", "" + StaticFields.userMobile);
                    MoEHelper.getInstance(FacebookSdk.getApplicationContext()).trackEvent("initiate_whatsapp_chat", properties);

                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("mobile_number", "" + StaticFields.userMobile);
                    AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), "initiate_whatsapp_chat", eventValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The chat is opened through ACTION_VIEW on the send URL, so any app that handles
                // that link can take it. The ACTION_SEND intent set to the WhatsApp package is
                // built but never started.
                try {
                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                    whatsappIntent.setType("text/plain");
                    whatsappIntent.setPackage("com.whatsapp");
                    String url = "https://api.whatsapp.com/send?phone=" + "910000000000";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The refer-and-earn text starts a short dynamic link share through createlink.
        txt_home_referearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createlink();
            }
        });

        // Both fields share one adapter over StaticFields.fromCityList. A threshold of 1 shows
        // suggestions after the first character typed.
        ArrayAdapter<String> autoCompleteAdapter = new ArrayAdapter<String>(getActivity(), R.layout.custom_drop_down_item, StaticFields.fromCityList);

        atv_from_city.setThreshold(1);
        atv_to_city.setThreshold(1);
        atv_to_city.setAdapter(autoCompleteAdapter);
        atv_from_city.setAdapter(autoCompleteAdapter);

        snackbar.setVisibility(View.GONE);

        // The bar is considered only for the first upcoming booking, and only when it is CONFIRMED
        // and the current time lies between three hours (10,800,000 ms) before boarding and the
        // drop time. For boarding at time T, a check at T minus 2 hours qualifies, and one at T
        // minus 4 hours keeps the bar hidden. The tracking API then decides whether the bar
        // actually shows.
        if (StaticFields.upcomingList != null) {
            if (StaticFields.upcomingList.size() > 0) {
                if (StaticFields.upcomingList.get(0).status.equalsIgnoreCase("CONFIRMED")) {
                    long current = UsedMethods.getCurrentMillies();
                    if (current >= (StaticFields.upcomingList.get(0).boardingPoint.time - 10800000) && current <= StaticFields.upcomingList.get(0).dropPoint.time) {
                        try {
                            hitSnackBarTimeApi(StaticFields.upcomingList.get(0).bookingCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.e(TAG, "-------onClick:TRACKKKK ");
                    } else {
                        snackbar.setVisibility(View.GONE);
                    }
                } else {
                    snackbar.setVisibility(View.GONE);
                }
            } else {
                snackbar.setVisibility(View.GONE);
            }
        } else {
            snackbar.setVisibility(View.GONE);
        }

        // The push key HomeActivity hands over (newInstance): "tracking/<bookingId>",
        // "<pnr>/<bookingType>" or "<from>/<to>/<tripDate>/<inventoryType>".
        String key = getArguments() == null ? null : getArguments().getString("gamificationCampaignId");
        // The key is removed after being read, so a later rebuild of this view (for example the
        // detach and attach in setUserVisibleHint) does not act on the same push a second time.
        if (getArguments() != null) {
            getArguments().remove("gamificationCampaignId");
        }
        // Splits the key on "/". Two parts with "tracking" first open the tracking page, any other
        // two parts open rating, and four parts start a search. A null key, or one that gives one,
        // three, or five or more parts, does nothing.
        String[] link = key == null ? new String[0] : key.split("/");
        if (link.length == 2 && link[0].equals("tracking")) {
            // As the tracking bar does, for the pushed booking.
            Intent intent = new Intent(getActivity(), GlobalWebPageActivity.class);
            intent.putExtra("url", "https://tracer.travelco.example/customerTracking/" + link[1] + "?initiator=B2CANDROID");
            startActivity(intent);
        } else if (link.length == 2) {
            // As the booking list's Rate Now does, with what the push carries.
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("id", link[0]);
            intent.putExtra("bookingType", link[1]);
            intent.putExtra("bookingCode", link[0]);
            intent.putExtra("fromHome", true);
            intent.putExtra("whichFragment", "BasicRatingFragment");
            startActivity(intent);
        } else if (link.length == 4) {
            // As the search button does, for the pushed pair and date.
            try {
                // The pushed day arrives as yyyy-MM-dd and is turned into dd-MMM-yyyy so that
                // StringToDate can parse it back into finalData. If parsing fails, selectedDate
                // and finalData keep today's values set earlier by setInitialDate(0).
                selectedDate = new SimpleDateFormat("dd-MMM-yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(link[2]));
                StringToDate(selectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Unlike the search button, this path does not set the from and to city ids, save the
            // pair to preferences or finish the activity. The fourth part of the key is not read
            // here.
            Intent intent = new Intent(getActivity(), GetTripsForSearchActivity.class);
            StaticFields.getTripsBookingTitle = link[0] + " to " + link[1];
            StaticFields.getTripsBookingDate = selectedDate;
            StaticFields.BOOKING_fromCity = link[0];
            StaticFields.BOOKING_toCity = link[1];
            intent.putExtra("url", "https://www.travelco.example/v1/search/buses" + "?fromCity=" + Uri.encode(link[0]) + "&toCity=" + Uri.encode(link[1]) + "&tripDate=" + finalData + "&demandSource=" + "B2CANDROID");
            intent.putExtra("suggestion", true);
            startActivity(intent);
        }
    }


    /**
     * Asks the tracking endpoint about a booking code. On an "ok" status with showSnackbar true,
     * it shows the bar with the title and time left. Any other answer hides the bar, and a network
     * error only logs and leaves the bar hidden from onViewCreated. The queue uses the field
     * context, so the fragment must already be attached.
     */
    private void hitSnackBarTimeApi(final String pnr) {
        // Every call builds its own RequestQueue instead of sharing one.
        RequestQueue queue = Volley.newRequestQueue(context);
        String url = "https://www.travelco.example/v1/booking/tracking" + "?pnr=" + pnr;
        Log.e(TAG, "onResponse: snck bar : " + url);
        StringRequest getRequest = new StringRequest(Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {
                    @SuppressLint("LogNotTimber")
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "onResponse: snck bar : " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String statusCode = jsonObject.getString("statusCode");
                            if (statusCode.equalsIgnoreCase("ok")) {
                                JSONObject object = jsonObject.getJSONObject("data");
                                // getBoolean throws when showSnackbar is absent, and the
                                // JSONException handler only logs it, so the bar stays as
                                // onViewCreated left it.
                                if (object.getBoolean("showSnackbar")) {
                                    snackbar.setVisibility(View.VISIBLE);

                                    // hours and minutes each default to 0 when absent or null. A
                                    // value of 0 is left out of the text built below.
                                    int hour = 0, mintues = 0;
                                    if (object.has("hours") && !object.isNull("hours")) {
                                        hour = object.getInt("hours");
                                        Log.e(TAG, "onResponse: hours " + hour);
                                    }
                                    if (object.has("minutes") && !object.isNull("minutes")) {
                                        mintues = object.getInt("minutes");
                                    }

                                    // Builds the time text. Hours 2 and minutes 15 give "2 hrs 15
                                    // minutes", hours 0 and minutes 40 give "40 minutes", and both
                                    // at 0 give an empty string, although the time view is still
                                    // made visible.
                                    String time = "";
                                    if (hour != 0) {
                                        time = time + hour + " hrs ";
                                    }
                                    if (mintues != 0) {
                                        time = time + mintues + " minutes";
                                    }

                                    tv_snackbar_tittle.setText(object.getString("title"));
                                    tv_snack_bar_time.setVisibility(View.VISIBLE);
                                    tv_snack_bar_time.setText(time);


                                } else {
                                    snackbar.setVisibility(View.GONE);
                                }
                            } else {
                                snackbar.setVisibility(View.GONE);
                            }
                        } catch (JSONException ex) {
                            Log.e(TAG, "onResponse: " + ex.toString());
                            Log.e(TAG, "MESAAGE: " + ex.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.toString());
            }
        }) {
            // Adds JSON content headers, the bearer token from StaticFields and a fresh trace id
            // per request. The same header set is used by the profile, referral and polling
            // requests.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                final Map<String, String> header = new HashMap<>();
                header.put("Content-Type", "application/json");
                header.put("Accept", "application/json");
                header.put("Authorization", "Bearer " + StaticFields.token);
                header.put("X-TRACE-ID", "B2CANDROID" + "-" + UUID.randomUUID().toString());
                return header;
            }
        };
        // Retries use Volley's default count and backoff multiplier.
        getRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Add the request to the RequestQueue.
        queue.add(getRequest);
    }


    /**
     * Shows a dialog with a custom month view that marks today. A long press on a day only toasts
     * that day as dd-MMM-yyyy and changes neither selectedDate nor finalData.
     */
    private void tryNew() {
        final HashSet<Date> events = new HashSet<>();
        Log.e(TAG, "tryNew: " + new Date());
        events.add(new Date());
        Log.e(TAG, "tryNew: " + events.size());

        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.setContentView(R.layout.try_new_dialog_calender);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalendarCustomView calendarCustomView = (CalendarCustomView) dialog.findViewById(R.id.calendar_view);
        calendarCustomView.updateCalendar(events);
        calendarCustomView.setEventHandler(new CalendarCustomView.EventHandler() {
            @Override
            public void onDayLongPress(Date date) {
                // show returned day
                SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
                Toast.makeText(getActivity(), df.format(date), Toast.LENGTH_SHORT).show();

            }
        });
        dialog.show();
    }


    /**
     * Opens a transparent-backed CalendarView dialog bounded from now to 60 days ahead. Picking a
     * day writes the shared calendar, selectedDate and the two date labels, runs StringToDate to
     * refresh finalData, and closes the dialog.
     */
    private void tryCustom() {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.setContentView(R.layout.a_custom_dialog_calender);
        dialog.setCancelable(true);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Calendar calendar = Calendar.getInstance();
        final CalendarView calendarView = (CalendarView) dialog.findViewById(R.id.calendarView);
        int minDays = 0, maxDays = 60;
        // The same Calendar is moved twice. Adding 0 days sets the minimum to now, and adding 60
        // more sets the maximum to 60 days after now, not 60 after the minimum plus an offset.
        calendar.add(Calendar.DAY_OF_MONTH, minDays);
        calendarView.setMinDate(calendar.getTimeInMillis());
        calendar.add(Calendar.DAY_OF_MONTH, maxDays);
        calendarView.setMaxDate(calendar.getTimeInMillis());
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                try {

                    // set(year, month, day) keeps the current time of day from getInstance.
                    // CalendarView's month is zero-based, as Calendar's is, so it passes straight
                    // through.
                    StaticFields.myCalenderInstance = Calendar.getInstance();
                    StaticFields.myCalenderInstance.set(year, month, dayOfMonth);
                    SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy");
                    selectedDate = dateFormatter.format(StaticFields.myCalenderInstance.getTime());
                    SimpleDateFormat dateFormatterDate = new SimpleDateFormat("dd");
                    SimpleDateFormat dateFormatterMonth = new SimpleDateFormat("MMM yyyy");
                    String date = dateFormatterDate.format(StaticFields.myCalenderInstance.getTime());
                    String month1 = dateFormatterMonth.format(StaticFields.myCalenderInstance.getTime());
                    tv_from_date_date.setText(date);
                    tv_from_date_month.setText(month1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs in its own try, so StringToDate is still attempted if label formatting
                // failed. In that case it re-parses the earlier selectedDate.
                try {
                    StringToDate(selectedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The dialog closes on the first day change, so one tap both picks the day and
                // dismisses the calendar.
                dialog.dismiss();

            }
        });

        dialog.show();

    }


    /**
     * Loads the profile into StaticFields and the home header, persists the wallet as ZINGCASH and in ZingCashStorage and the mobile number
     * in ProfileStorageManager (both read by the checkout),
     * and may open the referral dialog.
     */
    private void hitShowProfileApi() {
        // A failure while building or queueing the request is printed and nothing else happens, so
        // the progress dialog is not dismissed on that path.
        try {
            RequestQueue queue = Volley.newRequestQueue(getActivity());
            StringRequest getRequest = new StringRequest(Request.Method.GET, "https://www.travelco.example/v1/user/profile",
                    new com.android.volley.Response.Listener<String>() {
                        @SuppressLint("LogNotTimber")
                        @Override
                        public void onResponse(String response) {
                            Log.e(TAG, "onResponse: " + response);
                            // Dismissed before parsing, so any response clears the spinner shown
                            // by showFirstRewardDialog's close button, even one that fails to
                            // parse.
                            progressDialog.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String statusCode = jsonObject.getString("statusCode");
                                if (statusCode.equalsIgnoreCase("ok")) {
                                    JSONObject object = jsonObject.getJSONObject("data");
                                    // The whole data object is stored through Gson before the
                                    // single fields are read. mobileNo and referralBonus are read
                                    // with getLong and getInt, which throw when either is missing,
                                    // and that skips everything after them, including saving the
                                    // wallet.
                                    new ProfileStorageManager(getActivity(), SharedPreferencesManager.getInstance(getActivity())).storeProfile(new Gson().fromJson(object.toString(), UserProfile.class));
                                    StaticFields.mobileNo = object.getLong("mobileNo");
                                    StaticFields.referralBonus = object.getInt("referralBonus");

                                    // The refer text shows the bonus on a second line, for example
                                    // a bonus of 100 reads " Refer and Earn " then "100 Zingcash".
                                    txt_home_referearn.setText(" Refer and Earn " + "\n" + StaticFields.referralBonus + " Zingcash");

                                    if (object.has("email")) {
                                        StaticFields.email = object.getString("email");
                                    } else {
                                        StaticFields.email = "";
                                    }
                                    if (object.has("name")) {
                                        StaticFields.name = object.getString("name");
                                    } else {
                                        StaticFields.name = "";
                                    }
                                    // An absent or JSON-null wallet amount counts as 0, and the
                                    // header shows that 0.
                                    if (object.has("zingCashWalletAmount")) {
                                        if (!object.isNull("zingCashWalletAmount")) {
                                            StaticFields.zingCash = object.getInt("zingCashWalletAmount");
                                            txt_home_zingcash.setText("" + StaticFields.zingCash);
                                        } else {
                                            StaticFields.zingCash = 0;
                                            txt_home_zingcash.setText("" + StaticFields.zingCash);
                                        }
                                    } else {
                                        StaticFields.zingCash = 0;
                                        txt_home_zingcash.setText("" + StaticFields.zingCash);
                                    }

                                    // The referral dialog opens only while
                                    // StaticFields.DIALOG_SESSION is true, the profile says the
                                    // referral is unused, and there is no booking history list.
                                    // showReferralDialog clears DIALOG_SESSION, so profile reloads
                                    // after that do not open it again.
                                    if (object.has("isReferralUsed")) {
                                        boolean isReferralUsed = object.getBoolean("isReferralUsed");
                                        if ((StaticFields.DIALOG_SESSION == true) && (!isReferralUsed)) {
                                            //showReferralDialog
                                            if (StaticFields.bookingHistoryDataList == null) {
                                                showReferralDialog();
                                            } else {
                                                progressDialog.dismiss();
                                            }
                                        }
                                    }
                                    // An absent or null code empties the local referralCode but
                                    // leaves StaticFields.USER_REFERRAL at its earlier value.
                                    if (object.has("referralCode")) {
                                        if (!object.isNull("referralCode")) {
                                            referralCode = object.getString("referralCode");
                                            StaticFields.USER_REFERRAL = referralCode;
                                        } else {
                                            referralCode = "";
                                        }
                                    } else {
                                        referralCode = "";
                                    }

                                    Log.e(TAG, "onResponse:zingCash--- " + StaticFields.zingCash);
                                    // The balance is written to the "myapp" ZINGCASH key, to
                                    // ZingCashStorage and, with the mobile number, to
                                    // ProfileStorageManager, so that later screens can read it
                                    // without a profile call.
                                    SharedPreferences.Editor preferencesEdit1 = preferences.edit();
                                    preferencesEdit1.putInt("ZINGCASH", StaticFields.zingCash);
                                    preferencesEdit1.apply();
                                    new ZingCashStorage().storeZingCash(StaticFields.zingCash);
                                    new ProfileStorageManager(getActivity(), SharedPreferencesManager.getInstance(getActivity())).storeMobileNumber("" + StaticFields.mobileNo);

                                    try {

                                        MoEHelper.getInstance(context).setFullName(StaticFields.name + "");
                                        MoEHelper.getInstance(context).setNumber(StaticFields.mobileNo + "");
                                        MoEHelper.getInstance(context).setEmail(StaticFields.email + "");

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            } catch (Exception ex) {
                                Log.e(TAG, "onResponse: " + ex.toString());
                                Log.e(TAG, "MESAAGE: " + ex.getMessage());

                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "onErrorResponse: " + error.toString());
                    progressDialog.dismiss();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> header = new HashMap<>();
                    header.put("Content-Type", "application/json");
                    header.put("Accept", "application/json");
                    header.put("Authorization", "Bearer " + StaticFields.token);
                    header.put("X-TRACE-ID", "B2CANDROID" + "-" + UUID.randomUUID().toString());
                    return header;
                }
            };
            getRequest.setRetryPolicy(new DefaultRetryPolicy(
                    0,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Add the request to the RequestQueue.
            queue.add(getRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Selects today (day 0) or tomorrow (day 1). It gives the chosen card one background colour
     * and the other card the second colour, then recomputes the shared calendar, the two date
     * labels, selectedDate and, through StringToDate, finalData.
     */
    private void setInitialDate(int day) {
        if (day == 0) {
            tv_today.setTextColor(Color.parseColor("#FFFFFF"));
            cv_date_today.setCardBackgroundColor(Color.parseColor("#7B29FB"));
            tv_tomorrow.setTextColor(Color.parseColor("#FFFFFF"));
            cv_date_tomorrow.setCardBackgroundColor(Color.parseColor("#D6C1F8"));
        } else {
            tv_today.setTextColor(Color.parseColor("#FFFFFF"));
            cv_date_today.setCardBackgroundColor(Color.parseColor("#D6C1F8"));
            tv_tomorrow.setTextColor(Color.parseColor("#FFFFFF"));
            cv_date_tomorrow.setCardBackgroundColor(Color.parseColor("#7B29FB"));

        }
        StaticFields.myCalenderInstance = Calendar.getInstance();
        // Adding to DAY_OF_YEAR lets Calendar roll into the next month or year, so tomorrow from
        // the last day of a month lands on day 1 of the next month.
        StaticFields.myCalenderInstance.add(Calendar.DAY_OF_YEAR, day);
        Date date1 = StaticFields.myCalenderInstance.getTime();
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy");
        SimpleDateFormat dateFormatterDate = new SimpleDateFormat("dd");
        SimpleDateFormat dateFormatterMonth = new SimpleDateFormat("MMM yyyy");
        String date = dateFormatterDate.format(date1);
        String month = dateFormatterMonth.format(date1);
        tv_from_date_date.setText(date);
        tv_from_date_month.setText(month);
        String fromDateStr = dateFormatter.format(date1);
        Log.e(TAG, "setFromDate: " + fromDateStr);
        // selectedDate and fromDateStr are formatted from the same Date, so StringToDate parses
        // exactly the day shown on the labels.
        selectedDate = dateFormatter.format(date1);

        try {
            StringToDate(fromDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * A DatePickerDialog variant of date selection with the same outputs as tryCustom. It writes
     * the shared calendar, selectedDate, the labels and finalData, bounded from now to 60 days
     * ahead.
     */
    private void setFromDate() {
        final Calendar calendar = Calendar.getInstance();
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy");
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        StaticFields.myCalenderInstance = Calendar.getInstance();
                        StaticFields.myCalenderInstance.set(year, monthOfYear, dayOfMonth);
                        selectedDate = dateFormatter.format(StaticFields.myCalenderInstance.getTime());

                        SimpleDateFormat dateFormatterDate = new SimpleDateFormat("dd");
                        SimpleDateFormat dateFormatterMonth = new SimpleDateFormat("MMM yyyy");
                        String date = dateFormatterDate.format(StaticFields.myCalenderInstance.getTime());
                        String month = dateFormatterMonth.format(StaticFields.myCalenderInstance.getTime());
                        tv_from_date_date.setText(date);
                        tv_from_date_month.setText(month);
                        try {
                            StringToDate(selectedDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker();
        // The minimum is set one second before now, so today itself is at or above it and stays
        // pickable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        // calendar was read for the dialog's initial year, month and day above before being moved,
        // so the picker still opens on today while the maximum becomes 60 days ahead.
        int maxDays = 60;
        calendar.add(Calendar.DAY_OF_MONTH, maxDays);

        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

        datePickerDialog.show();
    }


    /**
     * Fetches a coupon's terms by code. On an "ok" status, the sentences of every returned coupon
     * go into termnconditionArrayList and the adapter is notified. It writes into tv_offer_heading
     * and termnConditionAdapter, which the coupon branch of pagerClick sets up. Volley delivers
     * responses on the main thread after pagerClick returns, so both are assigned by the time this
     * runs.
     */
    public void termandcondition(String code) {
        StringRequest getRequest = new StringRequest(Request.Method.GET, "https://www.travelco.example/v1/coupon/fetchcoupons" + "?couponCode=" + code,
                new com.android.volley.Response.Listener<String>() {
                    @SuppressLint("LogNotTimber")
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The list is cleared before parsing, so a response that fails to
                            // parse leaves the dialog's list empty rather than showing the
                            // previous coupon's terms.
                            termnconditionArrayList.clear();
                            JSONObject jsonObject = new JSONObject(response);
                            String statusCode = jsonObject.getString("statusCode");
                            if (statusCode.equalsIgnoreCase("ok")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // couponValue comes from the first coupon only. An empty data
                                // array throws here, and the catch dismisses the progress dialog.
                                JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                                couponValue = jsonObject2.getString("couponValue");
                                for (int z = 0; z < jsonArray.length(); z++) {
                                    JSONObject object = jsonArray.getJSONObject(z);
                                    JSONArray jsonArray1 = object.getJSONArray("sentences");
                                    // The heading is set to sentence 0 of each coupon in turn, so
                                    // it ends as the first sentence of the last coupon. Two
                                    // coupons with three sentences each give six list rows and the
                                    // second coupon's first sentence as heading.
                                    for (int i = 0; i < jsonArray1.length(); i++) {
                                        tv_offer_heading.setText(jsonArray1.getString(0));
                                        Termncondition tc = new Termncondition();
                                        tc.setTnc(jsonArray1.getString(i));
                                        termnconditionArrayList.add(tc);
                                    }
                                }
                                termnConditionAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }


                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Slow internet,Please Try Again", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<>();
            }
        };
        // Built from getContext(), which is null once the fragment is detached.
        RequestQueue queue = Volley.newRequestQueue(getContext());
        // This request starts with a 500,000 ms timeout, unlike the 0 passed by the other requests
        // here.
        getRequest.setRetryPolicy(new DefaultRetryPolicy(
                500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(getRequest);

    }


    /**
     * Keeps the attaching context for the calls that use the field context instead of
     * getActivity().
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Shows the bottom-anchored referral dialog and clears DIALOG_SESSION, so the profile flow
     * opens it only once per session flag. It wires the contact picker, the number field, Apply
     * and Close, and pre-fills a number already picked into StaticFields.SELECTED_NUMBER. Any
     * failure is printed and the dialog is not shown.
     */
    public void showReferralDialog() {
        try {
            progressDialog.dismiss();
            // The dialog is themed by wrapping the field context in the my_dialog style rather
            // than passing a theme id to Dialog.
            dialogreferral = new Dialog(new ContextThemeWrapper(context, R.style.my_dialog));
            dialogreferral.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogreferral.getWindow().setGravity(Gravity.BOTTOM);
            dialogreferral.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogreferral.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogreferral.setContentView(R.layout.referral_home_snackbar);
            dialogreferral.setCancelable(true);
            StaticFields.DIALOG_SESSION = false;
            et_referral_number = (EditText) dialogreferral.findViewById(R.id.et_referral_number);
            txt_referral_message = (TextView) dialogreferral.findViewById(R.id.txt_referral_message);
            iv_referral_contact = (ImageView) dialogreferral.findViewById(R.id.iv_referral_contact);
            txt_referral_apply = (TextView) dialogreferral.findViewById(R.id.txt_referral_apply);
            final ImageView iv_referral_close = (ImageView) dialogreferral.findViewById(R.id.iv_referral_close);
            iv_referral_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    try {
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            // Request code 100 is the one onRequestPermissionsResult listens for.
                            // The picker below is started with CONTACT_PICKER_RESULT, which
                            // onActivityResult handles.
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, 100);
                        } else {
                            try {
                                FirebaseAnalytics.getInstance(getContext()).logEvent("referral_contact_click", null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The picker result comes back to this fragment's onActivityResult,
                            // because startActivityForResult is called on the fragment.
                            Intent intent1 = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(intent1, CONTACT_PICKER_RESULT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            });

            et_referral_number.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // count is the number of characters inserted by this one change, not the field
                    // length. A deletion (count 0) hides the error message, and only a
                    // 10-character insertion in one step (such as the setText from a picked
                    // contact) hides the keyboard. Typing one key at a time never reaches 10.
                    if (count == 0) {
                        txt_referral_message.setVisibility(View.GONE);
                    }
                    if (count == 10) {
                        try {
                            View view = getActivity().getCurrentFocus();
                            if (view != null) {
                                Log.e("TAG", "afterTextChanged: close THREE");
                                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // Apply sends the raw, untrimmed field text as referral_code to Firebase, MoEHelper
            // and AppsFlyer, each failure caught on its own, and then posts it through
            // referralApply.
            txt_referral_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("referral_code", et_referral_number.getText().toString());
                        FirebaseAnalytics.getInstance(getContext()).logEvent("referral_code_enter", bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        Properties properties = new Properties();
                        properties.addAttribute("referral_code", et_referral_number.getText().toString());
                        MoEHelper.getInstance(getContext()).trackEvent("referral_code_enter", properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        Map<String, Object> eventValue = new HashMap<String, Object>();
                        eventValue.put("referral_code", et_referral_number.getText().toString());
                        AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), "referral_code_enter", eventValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    referralApply(et_referral_number.getText().toString());
                }
            });

            iv_referral_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the session flag again on close, even though opening the dialog
                    // already did so.
                    StaticFields.DIALOG_SESSION = false;
                    dialogreferral.dismiss();
                }
            });

            // Normalises a number picked earlier. Spaces are removed, a 10-character result fills
            // the field, and anything longer keeps its last 10 characters. For example "+00 12345
            // 67890" becomes "+001234567890" (13 characters), and its last 10 are "1234567890".
            // Anything shorter than 10 stays in SELECTED_NUMBER.
            if (!StaticFields.SELECTED_NUMBER.equals("")) {
                StaticFields.SELECTED_NUMBER = StaticFields.SELECTED_NUMBER.replace(" ", "");
                if ((StaticFields.SELECTED_NUMBER.length() == 10)) {
                    et_referral_number.setText(StaticFields.SELECTED_NUMBER);
                    StaticFields.SELECTED_NUMBER = "";
                } else if ((StaticFields.SELECTED_NUMBER.length() > 10)) {
                    StaticFields.SELECTED_NUMBER = StaticFields.SELECTED_NUMBER.substring(StaticFields.SELECTED_NUMBER.length() - 10);
                    et_referral_number.setText(StaticFields.SELECTED_NUMBER);
                    StaticFields.SELECTED_NUMBER = "";
                }
            }
            dialogreferral.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the sign-up gift amount in a dialog that cannot be cancelled and clears the gift flag
     * at once. Closing it shows the progress dialog and reloads the profile, and the profile
     * response dismisses that spinner.
     */
    public void showFirstRewardDialog(String zing) {
        progressDialog.dismiss();
        final Dialog dialog = new Dialog(context, R.style.my_dialog);
        dialog.setContentView(R.layout.dialog_first_referral);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        StaticFields.signUpGift = false;


        ImageView iv_close_signupgift = (ImageView) dialog.findViewById(R.id.iv_close_signupgift);
        TextView txt_first_zingcash_heading = (TextView) dialog.findViewById(R.id.txt_first_zingcash_heading);
        TextView txt_first_zingcash = (TextView) dialog.findViewById(R.id.txt_first_zingcash);

        txt_first_zingcash_heading.setText("Wohoo! You got " + zing + " zingcash in " + "\n" + "your wallet");
        txt_first_zingcash.setText(zing);

        iv_close_signupgift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog.dismiss();
                    progressDialog.show();
                    hitShowProfileApi();
                    StaticFields.signUpGift = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }


    /**
     * Acts on a tapped banner by its carousel entry. For IMAGE assets, a "Referral" description
     * opens the invite screen. Independently, linkType SEARCH starts a search for tomorrow, POPUP
     * opens an offer dialog (with coupon terms when a coupon code is set), and HYPERLINK opens a
     * web page. Other asset types play their hyperlink as a video when it is not blank. Each
     * branch first sends the same click event to Firebase, MoEHelper and AppsFlyer.
     */
    public void pagerClick(final int position) {
        if (StaticFields.crouselList.get(position).assetType.equalsIgnoreCase("IMAGE")) {
            if (StaticFields.crouselList.get(position).description != null) {
                // The referral check sits outside the linkType chain below, so an IMAGE entry
                // described as "Referral" whose linkType is SEARCH opens the invite screen and
                // also starts a search.
                if (StaticFields.crouselList.get(position).description.trim().equalsIgnoreCase("Referral")) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("carousel_type", StaticFields.crouselList.get(position).assetType);
                        bundle.putString("carousel_description", StaticFields.crouselList.get(position).description);
                        bundle.putString("coupon_description", StaticFields.crouselList.get(position).description);
                        FirebaseAnalytics.getInstance(getActivity()).logEvent("carousel_click", bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        Properties properties = new Properties();
                        properties
                                .addAttribute("carousel_type", StaticFields.crouselList.get(position).assetType)
                                .addAttribute("carousel_description", StaticFields.crouselList.get(position).description)
                                .addAttribute("coupon_description", StaticFields.crouselList.get(position).description);
                        MoEHelper.getInstance(getActivity()).trackEvent("carousel_click", properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        Map<String, Object> eventValue = new HashMap<String, Object>();
                        eventValue.put("carousel_type", StaticFields.crouselList.get(position).assetType);
                        eventValue.put("carousel_description", StaticFields.crouselList.get(position).description);
                        eventValue.put("coupon_description", StaticFields.crouselList.get(position).description);
                        AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), "carousel_click", eventValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(getActivity(), InviteAndReferActivity.class);
                    intent.putExtra("referralCode", referralCode);
                    startActivity(intent);
                }
            }

            // linkType is compared ignoring case, so "search" and "SEARCH" behave alike.
            if (StaticFields.crouselList.get(position).linkType.equalsIgnoreCase("SEARCH")) {

                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("carousel_type", StaticFields.crouselList.get(position).linkType);
                    bundle.putString("carousel_description", StaticFields.crouselList.get(position).description);
                    bundle.putString("from_city", StaticFields.crouselList.get(position).from_name);
                    bundle.putString("to_city", StaticFields.crouselList.get(position).to_name);
                    FirebaseAnalytics.getInstance(getActivity()).logEvent("carousel_click", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Properties properties = new Properties();
                    properties
                            .addAttribute("carousel_type", StaticFields.crouselList.get(position).linkType)
                            .addAttribute("carousel_description", StaticFields.crouselList.get(position).description)
                            .addAttribute("to_city", StaticFields.crouselList.get(position).to_name)
                            .addAttribute("from_city", StaticFields.crouselList.get(position).from_name);
                    MoEHelper.getInstance(getActivity()).trackEvent("carousel_click", properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("carousel_type", StaticFields.crouselList.get(position).linkType);
                    eventValue.put("carousel_description", StaticFields.crouselList.get(position).description);
                    eventValue.put("to_city", StaticFields.crouselList.get(position).to_name);
                    eventValue.put("from_city", StaticFields.crouselList.get(position).from_name);
                    AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), "carousel_click", eventValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A banner search always uses tomorrow, whatever date the user had chosen. The
                // labels, selectedDate and finalData are updated before the URL below reads
                // finalData.
                StaticFields.myCalenderInstance = Calendar.getInstance();
                StaticFields.myCalenderInstance.add(Calendar.DAY_OF_YEAR, 1);
                Date date1 = StaticFields.myCalenderInstance.getTime();
                SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy");
                SimpleDateFormat dateFormatterDate = new SimpleDateFormat("dd");
                SimpleDateFormat dateFormatterMonth = new SimpleDateFormat("MMM yyyy");
                String date = dateFormatterDate.format(date1);
                String month = dateFormatterMonth.format(date1);
                tv_from_date_date.setText(date);
                tv_from_date_month.setText(month);
                String fromDateStr = dateFormatter.format(date1);
                Log.e(TAG, "setFromDate: " + fromDateStr);
                selectedDate = dateFormatter.format(date1);

                try {
                    StringToDate(fromDateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                String searchUrl = "https://www.travelco.example/v1/search/buses" + "?fromCity=" + Uri.encode(StaticFields.crouselList.get(position).from_name) + "&toCity=" + Uri.encode(StaticFields.crouselList.get(position).to_name) + "&tripDate=" + finalData + "&demandSource=" + "B2CANDROID";
                Intent intent = new Intent(getActivity(), GetTripsForSearchActivity.class);
                StaticFields.getTripsBookingTitle = StaticFields.crouselList.get(position).from_name + " to " + StaticFields.crouselList.get(position).to_name;

                // Saves the current text of the city fields, not the banner's from and to names,
                // as the pair to restore next time.
                SharedPreferences.Editor preferencesEdit = preferences.edit();
                preferencesEdit.putString("from", atv_from_city.getText().toString().trim());
                preferencesEdit.putString("to", atv_to_city.getText().toString().trim());
                preferencesEdit.apply();

                StaticFields.getTripsBookingDate = selectedDate;
                StaticFields.BOOKING_fromCity = StaticFields.crouselList.get(position).from_name;
                StaticFields.BOOKING_toCity = StaticFields.crouselList.get(position).to_name;
                // The city ids come from the carousel entry rather than from the cached city list
                // the search button matches against.
                StaticFields.from_city_id = StaticFields.crouselList.get(position).from_id;
                StaticFields.to_city_id = StaticFields.crouselList.get(position).to_id;
                intent.putExtra("url", searchUrl);
                startActivity(intent);

            } else {

                if (StaticFields.crouselList.get(position).linkType.equalsIgnoreCase("POPUP")) {

                    // An empty coupon code selects the image-only offer dialog. Any non-empty code
                    // selects the coupon dialog with copy and terms.
                    if (StaticFields.crouselList.get(position).couponCode.toString().equals("")) {
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("carousel_type", StaticFields.crouselList.get(position).linkType);
                            bundle.putString("coupon_description", StaticFields.crouselList.get(position).description);
                            FirebaseAnalytics.getInstance(getActivity()).logEvent("carousel_click", bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            Properties properties = new Properties();
                            properties
                                    .addAttribute("carousel_type", StaticFields.crouselList.get(position).linkType)
                                    .addAttribute("carousel_description", StaticFields.crouselList.get(position).description);
                            MoEHelper.getInstance(getActivity()).trackEvent("carousel_click", properties);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            Map<String, Object> eventValue = new HashMap<String, Object>();
                            eventValue.put("carousel_type", StaticFields.crouselList.get(position).linkType);
                            eventValue.put("carousel_description", StaticFields.crouselList.get(position).description);
                            AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), "carousel_click", eventValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        final Dialog dialog = new Dialog(context, R.style.my_dialog);
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        dialog.setContentView(R.layout.dialog_offer_nocoupon);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.setCancelable(true);

                        final ImageButton imgb_offer_close = (ImageButton) dialog.findViewById(R.id.imgb_offer_close_no);

                        ImageView img_offer = (ImageView) dialog.findViewById(R.id.img_offer_no);
                        // This local shadows the field of the same name, which only the coupon
                        // dialog assigns.
                        TextView tv_offer_heading_des = (TextView) dialog.findViewById(R.id.tv_offer_heading_no);
                        tv_offer_heading_des.setText(StaticFields.crouselList.get(position).description.toString());

                        String popuuplink = StaticFields.crouselList.get(position).popupLink.toString();

                        Glide.with(getActivity()).load(popuuplink).into(img_offer);
                        imgb_offer_close.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("carousel_type", StaticFields.crouselList.get(position).linkType);
                            bundle.putString("carousel_description", StaticFields.crouselList.get(position).description);
                            bundle.putString("coupon_code", StaticFields.crouselList.get(position).couponCode);
                            bundle.putString("coupon_description", StaticFields.crouselList.get(position).description);
                            FirebaseAnalytics.getInstance(getActivity()).logEvent("carousel_click", bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            Properties properties = new Properties();
                            properties
                                    .addAttribute("carousel_type", StaticFields.crouselList.get(position).linkType)
                                    .addAttribute("carousel_description", StaticFields.crouselList.get(position).description)
                                    .addAttribute("coupon_code", StaticFields.crouselList.get(position).couponCode)
                                    .addAttribute("coupon_description", StaticFields.crouselList.get(position).description);
                            MoEHelper.getInstance(getActivity()).trackEvent("carousel_click", properties);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            Map<String, Object> eventValue = new HashMap<String, Object>();
                            eventValue.put("carousel_type", StaticFields.crouselList.get(position).linkType);
                            eventValue.put("carousel_description", StaticFields.crouselList.get(position).description);
                            eventValue.put("coupon_code", StaticFields.crouselList.get(position).couponCode);
                            eventValue.put("coupon_description", StaticFields.crouselList.get(position).description);
                            AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), "carousel_click", eventValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Each coupon dialog starts collapsed, so the first tap on "View Details"
                        // expands it.
                        tncboolean = true;
                        final Dialog dialog = new Dialog(context, R.style.my_dialog);
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        dialog.setContentView(R.layout.dialog_offer);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.setCancelable(true);

                        final ImageButton imgb_offer_close = (ImageButton) dialog.findViewById(R.id.imgb_offer_close);
                        final TextView txt_more = (TextView) dialog.findViewById(R.id.txt_more);
                        final LinearLayout ll_more = (LinearLayout) dialog.findViewById(R.id.ll_more);

                        RecyclerView rv_tnc = (RecyclerView) dialog.findViewById(R.id.rv_tnc);
                        ImageView img_offer = (ImageView) dialog.findViewById(R.id.img_offer);
                        final TextView tv_offer_name = (TextView) dialog.findViewById(R.id.tv_offer_name);
                        ImageButton imgb_offer_copy = (ImageButton) dialog.findViewById(R.id.imgb_offer_copy);
                        // The fields point at this dialog's views, so the terms response from
                        // termandcondition writes its heading here. Opening a second coupon dialog
                        // moves them to the newer one.
                        tv_offer_heading = (TextView) dialog.findViewById(R.id.tv_offer_heading);
                        tv_offer_heading_des = (TextView) dialog.findViewById(R.id.tv_offer_heading_des);
                        tv_offer_heading_des.setText(StaticFields.crouselList.get(position).description.toString());
                        // The request is queued before termnConditionAdapter is assigned further
                        // down. This works because the response is delivered later on the main
                        // thread.
                        termandcondition(StaticFields.crouselList.get(position).couponCode.toString());

                        String popuuplink = StaticFields.crouselList.get(position).popupLink.toString();

                        Glide.with(getActivity()).load(popuuplink).into(img_offer);
                        tv_offer_name.setText(StaticFields.crouselList.get(position).couponCode.toString());
                        imgb_offer_copy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                try {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("coupon_code", StaticFields.crouselList.get(position).couponCode);
                                    bundle.putString("coupon_type", StaticFields.crouselList.get(position).type);
                                    bundle.putString("coupon_description", StaticFields.crouselList.get(position).description);
                                    bundle.putString("coupon_value", couponValue);
                                    FirebaseAnalytics.getInstance(getActivity()).logEvent("coupon_code_copy", bundle);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    Properties properties = new Properties();
                                    properties
                                            .addAttribute("coupon_code", StaticFields.crouselList.get(position).couponCode)
                                            .addAttribute("coupon_type", StaticFields.crouselList.get(position).type)
                                            .addAttribute("coupon_description", StaticFields.crouselList.get(position).description)
                                            .addAttribute("coupon_value", couponValue);
                                    MoEHelper.getInstance(getActivity()).trackEvent("coupon_code_copy", properties);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    Map<String, Object> eventValue = new HashMap<String, Object>();
                                    eventValue.put("coupon_code", StaticFields.crouselList.get(position).couponCode);
                                    eventValue.put("coupon_type", StaticFields.crouselList.get(position).type);
                                    eventValue.put("coupon_description", StaticFields.crouselList.get(position).description);
                                    eventValue.put("coupon_value", couponValue);
                                    AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), "coupon_code_copy", eventValue);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                Toast.makeText(getActivity(), "Copied to Clipboard", Toast.LENGTH_SHORT).show();
                                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = null;
                                // Copies whatever tv_offer_name shows, which is the entry's coupon
                                // code set above.
                                clip = ClipData.newPlainText("Copied to Clipboard", tv_offer_name.getText());
                                clipboard.setPrimaryClip(clip);
                            }
                        });

                        rv_tnc.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                        // A new adapter wraps the shared list each time a coupon dialog opens, and
                        // termandcondition notifies whichever adapter was assigned last.
                        rv_tnc.setAdapter(termnConditionAdapter = new TermnConditionAdapter(termnconditionArrayList, getActivity()));

                        txt_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Flips between showing the details panel with "View Less" and
                                // hiding it with "View Details". Every tap, in either direction,
                                // sends a "coupon_show_more_click" event.
                                if (tncboolean) {
                                    ll_more.setVisibility(View.VISIBLE);
                                    txt_more.setText("View Less");
                                    tncboolean = false;
                                } else {
                                    ll_more.setVisibility(View.GONE);
                                    txt_more.setText("View Details");
                                    tncboolean = true;
                                }

                                try {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("coupon_code", StaticFields.crouselList.get(position).couponCode);
                                    bundle.putString("coupon_type", StaticFields.crouselList.get(position).type);
                                    bundle.putString("coupon_description", StaticFields.crouselList.get(position).description);
                                    bundle.putString("coupon_value", couponValue);
                                    FirebaseAnalytics.getInstance(getActivity()).logEvent("coupon_show_more_click", bundle);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    Properties properties = new Properties();
                                    properties
                                            .addAttribute("coupon_code", StaticFields.crouselList.get(position).couponCode)
                                            .addAttribute("coupon_type", StaticFields.crouselList.get(position).type)
                                            .addAttribute("coupon_description", StaticFields.crouselList.get(position).description)
                                            .addAttribute("coupon_value", couponValue);
                                    MoEHelper.getInstance(context).trackEvent("coupon_show_more_click", properties);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    Map<String, Object> eventValue = new HashMap<String, Object>();
                                    eventValue.put("coupon_code", StaticFields.crouselList.get(position).couponCode);
                                    eventValue.put("coupon_type", StaticFields.crouselList.get(position).type);
                                    eventValue.put("coupon_description", StaticFields.crouselList.get(position).description);
                                    eventValue.put("coupon_value", couponValue);
                                    AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), "coupon_show_more_click", eventValue);
                                    Log.d("AppsFlyerLib...events", eventValue.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        imgb_offer_close.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                } else if (StaticFields.crouselList.get(position).linkType.equalsIgnoreCase("HYPERLINK")) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("carousel_type", StaticFields.crouselList.get(position).linkType);
                        bundle.putString("carousel_description", StaticFields.crouselList.get(position).description);
                        FirebaseAnalytics.getInstance(getActivity()).logEvent("carousel_click", bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        Properties properties = new Properties();
                        properties
                                .addAttribute("carousel_type", StaticFields.crouselList.get(position).linkType)
                                .addAttribute("carousel_description", StaticFields.crouselList.get(position).description);
                        MoEHelper.getInstance(getActivity()).trackEvent("carousel_click", properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        Map<String, Object> eventValue = new HashMap<String, Object>();
                        eventValue.put("carousel_type", StaticFields.crouselList.get(position).linkType);
                        eventValue.put("carousel_description", StaticFields.crouselList.get(position).description);
                        AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), "carousel_click", eventValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // An empty hyperlink only logs, and no page opens.
                    if (StaticFields.crouselList.get(position).hyperlink.equalsIgnoreCase("")) {
                        Log.e(TAG, "onClick: no hyperlinkk");
                    } else {
                        Intent intent = new Intent(getActivity(), GlobalWebPageActivity.class);
                        intent.putExtra("url", StaticFields.crouselList.get(position).hyperlink);
                        startActivity(intent);
                    }
                }
            }

        } else {
            // A blank or whitespace hyperlink does nothing for non-IMAGE entries. Otherwise
            // StaticFields.ori is set to 1 before the video activity starts, and the description
            // travels with it.
            if (!StaticFields.crouselList.get(position).hyperlink.trim().equalsIgnoreCase("")) {

                Log.e(TAG, "onClick: " + position + "       Crousel Video      " + StaticFields.crouselList.get(position).hyperlink);
                StaticFields.ori = 1;
                Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                intent.putExtra("play_url", StaticFields.crouselList.get(position).hyperlink);
                Log.e(TAG, "onClick: DESCRIPTION : " + StaticFields.crouselList.get(position).description);
                intent.putExtra("description", StaticFields.crouselList.get(position).description);
                startActivity(intent);
            }
        }
    }

    /**
     * The home tab as HomeActivity makes it: the deep-link or campaign key and whether the
     * upcoming-booking call is made travel as its arguments.
     */
    public static HomeFragment newInstance(String gamificationCampaignId, boolean isUpcomingBookingApiHit) {
        // The key and the flag travel as arguments, so they survive the detach and attach rebuild.
        // onViewCreated removes the key after its first use.
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gamificationCampaignId", gamificationCampaignId);
        bundle.putBoolean("isUpcomingBookingApiHit", isUpcomingBookingApiHit);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    /**
     * Called when the home tab is shown again: the banner carousel starts over at its first image.
     */
    public void showAnimOrBanner() {
        // Setting the same adapter again restarts the banner at its first page, and the indicator
        // is reset to match. Nothing happens before onViewCreated has built the adapter.
        if (InfiniteBannerView != null && myBannerAdapter != null) {
            InfiniteBannerView.setAdapter(myBannerAdapter);
            pageIndicatorView.setSelection(0);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Swaps the fragment in R.id.container with a back-stack entry, then dismisses the referral
     * dialog, so it needs showReferralDialog to have run first.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        dialogreferral.dismiss();
    }

    /**
     * Whenever the request code is 100, opens the contact picker with CONTACT_PICKER_RESULT.
     * grantResults is not read, so the picker opens whatever the user answered.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            Intent intent1 = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent1, CONTACT_PICKER_RESULT);
        }
    }

    /**
     * Posts {"referralCode": code} with the bearer headers. An "ok" status toasts, closes the
     * referral dialog and reloads the profile, which updates the wallet and the referral state.
     * Any other status shows the dialog's error message and relabels Apply as "RETRY". A network
     * error is only logged.
     */
    private void referralApply(String referralCode) {
        try {

            JSONObject jsonPayload = new JSONObject();
            jsonPayload.put("referralCode", referralCode);
            RequestQueue queue = Volley.newRequestQueue(getActivity());
            JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.POST, "https://www.travelco.example/v1/referral/",
                    jsonPayload,
                    new com.android.volley.Response.Listener<JSONObject>() {
                        @SuppressLint({"LogNotTimber", "ClickableViewAccessibility"})
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e(TAG, "onResponse: " + response.toString());
                            try {
                                String statusCode = response.getString("statusCode");

                                if (statusCode.equalsIgnoreCase("ok")) {

                                    Toast.makeText(getActivity(), "Referral Applied successfully", Toast.LENGTH_SHORT).show();
                                    dialogreferral.dismiss();
                                    hitShowProfileApi();

                                } else {
                                    txt_referral_message.setVisibility(View.VISIBLE);
                                    txt_referral_apply.setText("RETRY");
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "onResponse: Exception " + e.toString());
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                @SuppressLint("LogNotTimber")
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "onErrorResponse:Login :  " + error.toString());

                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    final Map<String, String> header = new HashMap<>();
                    header.put("Content-Type", "application/json");
                    header.put("Accept", "application/json");
                    header.put("Authorization", "Bearer " + StaticFields.token);
                    header.put("X-TRACE-ID", "B2CANDROID" + "-" + UUID.randomUUID().toString());
                    return header;
                }
            };
            getRequest.setRetryPolicy(new DefaultRetryPolicy(
                    0,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(getRequest);

        } catch (Exception ex) {
            Log.e(TAG, "hitLoginRequest: Exception " + ex.toString());
        }
    }

    /**
     * Parses dd-MMM-yyyy text and writes finalData as yyyy-MM-dd, ParseData and
     * StaticFields.parsedate as "dd MMM, EEEE", and StaticFields.checkout_date as "EE, dd MMMM
     * yyyy". It then logs a search_bus event. Every exception is caught inside, so the declared
     * ParseException never reaches callers, and a failed parse leaves all of these outputs at
     * their earlier values.
     */
    private void StringToDate(String date) throws ParseException {
        try {
            // Parsing and formatting both use the default locale, so the month abbreviation has to
            // be in the same locale that produced it, which holds because every caller formats
            // with the same default.
            Date dt = (new SimpleDateFormat("dd-MMM-yyyy")).parse(date);
            SimpleDateFormat simpDate = new SimpleDateFormat("yyyy-MM-dd");
            finalData = simpDate.format(dt);
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM, EEEE");
            ParseData = sdf1.format(dt);
            Log.e(TAG, "StringToDatefor parsing: " + ParseData);
            StaticFields.parsedate=ParseData;

            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
            SimpleDateFormat sdf2 = new SimpleDateFormat("EE");
            StaticFields.checkout_date=sdf2.format(dt).toString()+", "+sdf.format(dt);
            Log.e(TAG, "StringToDate: " + finalData);


            // Only the text before the first comma of each field goes to the event, for example
            // "City, State" gives "City". An empty field gives an empty string because split
            // always returns at least one element.
            String[] strArray = atv_from_city.getText().toString().split(",");
            String[] strArray2 = atv_to_city.getText().toString().split(",");
            FirebaseHelper.search_bus(strArray[0], strArray2[0], finalData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the city, suggestion and carousel lists from the "myapp" cache, and sends the user
     * to SplashActivity if either city list is missing. It then applies a number picked while
     * paused to the referral field, using the same rule as showReferralDialog. Before the referral
     * dialog exists, et_referral_number is null, and the resulting exception is caught by the
     * surrounding try.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        try {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myapp", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            StaticFields.citiesLists = gson.fromJson(sharedPreferences.getString("citiesLists", null), new TypeToken<ArrayList<CitiesList>>() {
            }.getType());
            StaticFields.fromCityList = gson.fromJson(sharedPreferences.getString("fromCityList", null), new TypeToken<ArrayList<String>>() {
            }.getType());
            StaticFields.crouselList = gson.fromJson(sharedPreferences.getString("crouselList", null), new TypeToken<ArrayList<Platinum>>() {
            }.getType());

            if (StaticFields.citiesLists == null || StaticFields.fromCityList == null) {
                Intent intent = new Intent(getActivity(), SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }

            if (!StaticFields.SELECTED_NUMBER.equals("")) {
                StaticFields.SELECTED_NUMBER = StaticFields.SELECTED_NUMBER.replace(" ", "");
                if ((StaticFields.SELECTED_NUMBER.length() == 10)) {
                    et_referral_number.setText(StaticFields.SELECTED_NUMBER);
                    StaticFields.SELECTED_NUMBER = "";
                } else if ((StaticFields.SELECTED_NUMBER.length() > 10)) {
                    StaticFields.SELECTED_NUMBER = StaticFields.SELECTED_NUMBER.substring(StaticFields.SELECTED_NUMBER.length() - 10);
                    et_referral_number.setText(StaticFields.SELECTED_NUMBER);
                    StaticFields.SELECTED_NUMBER = "";
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a "home_screen" flag, which makes the saved bundle non-null. onActivityCreated treats
     * any non-null bundle as a restore and restarts SplashActivity.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("home_screen", true);
        Log.e(TAG, "onSaveInstanceState: ");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.e(TAG, "onViewStateRestored: ");
    }

    /**
     * Clears everything queued on the fragment's handler when the tab is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: ");
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // check whether the result is ok
        if (resultCode == RESULT_OK) {
            // Only CONTACT_PICKER_RESULT is handled, and other request codes with an OK result are
            // ignored.
            switch (requestCode) {
                case CONTACT_PICKER_RESULT:
                    Uri result = data.getData();
                    // Reads the picked contact row to get its id and whether it has phone numbers.
                    // Phone rows are then queried by that contact id.
                    Cursor cursor = getActivity().managedQuery(result, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        // A fresh ContactVO is made for each pick. When the contact has no phone
                        // number, its three numbers are left unset before afterSelection runs.
                        contactVO = new ContactVO();
                        if (hasPhone.equalsIgnoreCase("1")) {
                            Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                            phones.moveToFirst();
                            String contactNumber1 = "", contactNumber2 = "", contactNumber3 = "";
                            do {
                                // "data1" and "data2" are the raw ContactsContract column names
                                // for the phone number and its type. Only the home, mobile and
                                // work types are kept, and for each type the last row seen wins.
                                String cNumber = phones.getString(phones.getColumnIndex("data1"));
                                int type = phones.getInt(phones.getColumnIndex("data2"));
                                switch (type) {
                                    case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                                        contactNumber1 = cNumber;
                                        break;

                                    case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                                        contactNumber2 = cNumber;
                                        break;

                                    case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                                        contactNumber3 = cNumber;
                                        break;
                                }

                                // All three setters run again on every row, so after the loop each
                                // slot holds the last number of its type, or "" when the contact
                                // has none of that type.
                                if (!contactNumber1.equals("")) {
                                    contactVO.setContactNumber(contactNumber1);
                                } else {
                                    contactVO.setContactNumber("");
                                }

                                if (!contactNumber2.equals("")) {
                                    contactVO.setContactNumber1(contactNumber2);
                                } else {
                                    contactVO.setContactNumber1("");
                                }

                                if (!contactNumber3.equals("")) {
                                    contactVO.setContactNumber2(contactNumber3);
                                } else {
                                    contactVO.setContactNumber2("");
                                }


                            } while (phones.moveToNext());
                            phones.close();

                        }

                    }
                    // Runs whether or not the cursor had a row, and afterSelection wraps its body
                    // in a try.
                    afterSelection();

                    break;
            }

        } else {
            Log.e("logresult ", "Warning: activity result not ok");
        }
    }

    /**
     * Holds the chooser shown when a picked contact has more than one kept number.
     */
    NumberSelectDialog numberSelectDialog;
    /**
     * Holds the home, mobile and work numbers of the last picked contact, in the order home,
     * mobile, work.
     */
    ContactVO contactVO;
    List<ContactVO> contactVOList = new ArrayList<ContactVO>();
    /**
     * Created on the thread that builds the fragment. onPause clears its queue.
     */
    Handler handler = new Handler();


    /**
     * Picks a number from the three slots. Exactly one non-empty slot goes straight into
     * StaticFields.SELECTED_NUMBER and aftercall runs. Two or three non-empty slots open
     * NumberSelectDialog with those numbers in home, mobile, work order, and aftercall runs from
     * its close callback. If all three are empty, nothing happens.
     */
    public void afterSelection() {
        try {
            if (!contactVO.getContactNumber().equals("") && contactVO.getContactNumber1().equals("") && contactVO.getContactNumber2().equals("")) {
                StaticFields.SELECTED_NUMBER = contactVO.getContactNumber();
                aftercall();
            } else if (contactVO.getContactNumber().equals("") && !contactVO.getContactNumber1().equals("") && contactVO.getContactNumber2().equals("")) {
                StaticFields.SELECTED_NUMBER = contactVO.getContactNumber1();
                aftercall();
            } else if (contactVO.getContactNumber().equals("") && contactVO.getContactNumber1().equals("") && !contactVO.getContactNumber2().equals("")) {
                StaticFields.SELECTED_NUMBER = contactVO.getContactNumber2();
                aftercall();
            } else if (!contactVO.getContactNumber().equals("") && !contactVO.getContactNumber1().equals("") && !contactVO.getContactNumber2().equals("")) {
                numberSelectDialog = new NumberSelectDialog(getContext(), contactVO.getContactNumber(), contactVO.getContactNumber1(), contactVO.getContactNumber2(), new ClickInterface() {
                    @Override
                    public void onCloseClick() {
                        aftercall();
                    }


                });
                numberSelectDialog.show();
            } else if (!contactVO.getContactNumber().equals("") && !contactVO.getContactNumber1().equals("") && contactVO.getContactNumber2().equals("")) {
                numberSelectDialog = new NumberSelectDialog(getContext(), contactVO.getContactNumber(), contactVO.getContactNumber1(), new ClickInterface() {
                    @Override
                    public void onCloseClick() {
                        aftercall();
                    }


                });
                numberSelectDialog.show();
            } else if (contactVO.getContactNumber().equals("") && !contactVO.getContactNumber1().equals("") && !contactVO.getContactNumber2().equals("")) {
                numberSelectDialog = new NumberSelectDialog(getContext(), contactVO.getContactNumber1(), contactVO.getContactNumber2(), new ClickInterface() {
                    @Override
                    public void onCloseClick() {
                        aftercall();
                    }


                });
                numberSelectDialog.show();
            } else if (!contactVO.getContactNumber().equals("") && contactVO.getContactNumber1().equals("") && !contactVO.getContactNumber2().equals("")) {
                numberSelectDialog = new NumberSelectDialog(getContext(), contactVO.getContactNumber(), contactVO.getContactNumber2(), new ClickInterface() {
                    @Override
                    public void onCloseClick() {
                        aftercall();
                    }


                });
                numberSelectDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the selected number as referral_code in a "referral_contact_select" event to Firebase,
     * MoEHelper and AppsFlyer, then normalises it into the referral field. Unlike onResume and
     * showReferralDialog, this also removes hyphens. For example "+00-12345-67890" becomes
     * "+001234567890", and its last 10 characters "1234567890" fill the field.
     */
    public void aftercall() {

        try {
            Bundle bundle = new Bundle();
            bundle.putString("referral_code", StaticFields.SELECTED_NUMBER);
            FirebaseAnalytics.getInstance(getContext()).logEvent("referral_contact_select", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Properties properties = new Properties();
            properties.addAttribute("referral_code", StaticFields.SELECTED_NUMBER);
            MoEHelper.getInstance(getContext()).trackEvent("referral_contact_select", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("referral_code", StaticFields.SELECTED_NUMBER);
            AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), "referral_contact_select", eventValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!StaticFields.SELECTED_NUMBER.equals("")) {
            StaticFields.SELECTED_NUMBER = StaticFields.SELECTED_NUMBER.replace(" ", "");
            StaticFields.SELECTED_NUMBER = StaticFields.SELECTED_NUMBER.replace("-", "");
            if ((StaticFields.SELECTED_NUMBER.length() == 10)) {
                et_referral_number.setText(StaticFields.SELECTED_NUMBER);
                StaticFields.SELECTED_NUMBER = "";
            } else if ((StaticFields.SELECTED_NUMBER.length() > 10)) {
                StaticFields.SELECTED_NUMBER = StaticFields.SELECTED_NUMBER.substring(StaticFields.SELECTED_NUMBER.length() - 10);
                et_referral_number.setText(StaticFields.SELECTED_NUMBER);
                StaticFields.SELECTED_NUMBER = "";
            }
        }
    }


    // Polls the profile until the sign-up zingcash shows up, then shows the reward dialog
    private void hitShowProfileApi1() {
        // Polls the profile until the gift shows up. Each call builds its own queue, and each
        // response stops that queue. A wallet of 0 calls this method again at once, with no delay,
        // and a non-zero wallet opens the reward dialog, which dismisses the spinner. A missing
        // wallet key throws and is logged, which ends the loop.
        progressDialog.setMessage("Please wait....");
        progressDialog.show();
        final RequestQueue queue = Volley.newRequestQueue(getContext());
        StringRequest getRequest = new StringRequest(Request.Method.GET, "https://www.travelco.example/v1/user/profile",
                new com.android.volley.Response.Listener<String>() {
                    @SuppressLint("LogNotTimber")
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "onResponse: " + response);
                        // Stopping the queue ends its dispatcher threads. That matters here
                        // because every poll creates a new queue.
                        queue.stop();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String statusCode = jsonObject.getString("statusCode");
                            if (statusCode.equalsIgnoreCase("ok")) {
                                JSONObject object = jsonObject.getJSONObject("data");
                                // Unlike hitShowProfileApi, this stores the profile and reads only
                                // the wallet amount. The header, ZINGCASH and the other statics
                                // are not updated.
                                new ProfileStorageManager(getActivity(), SharedPreferencesManager.getInstance(getActivity())).storeProfile(new Gson().fromJson(object.toString(), UserProfile.class));
                                StaticFields.zingCash = object.getInt("zingCashWalletAmount");
                                txt_home_zingcash.setText("" + StaticFields.zingCash);

                                if (StaticFields.zingCash == 0) {
                                    hitShowProfileApi1();
                                } else {
                                    showFirstRewardDialog("" + StaticFields.zingCash);
                                }

                            }
                        } catch (Exception ex) {
                            Log.e(TAG, "onResponse: " + ex.toString());
                            Log.e(TAG, "MESAAGE: " + ex.getMessage());

                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @SuppressLint("LogNotTimber")
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.toString());
                queue.stop();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("Content-Type", "application/json");
                header.put("Accept", "application/json");
                header.put("Authorization", "Bearer " + StaticFields.token);
                header.put("X-TRACE-ID", "B2CANDROID" + "-" + UUID.randomUUID().toString());
                return header;
            }
        };
        getRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
// Add the request to the RequestQueue.
        queue.add(getRequest);
    }


    //Dynamic Link
    public void createlink() {
        // Shares a referral invite. A dynamic link is built from a fixed deep link only to be
        // logged. The shared one comes from a long link string that embeds referralCode between
        // "*" marks and is shortened by Firebase. On success, a chooser offers the text with the
        // short link, the bonus and the code. On failure, only the error is logged.
        Log.e("main", "create link ");
        DynamicLink dynamicLink1 = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://www.travelco.example/refer"))
                .setDynamicLinkDomain("links.travelco.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .buildDynamicLink();

        Uri dynamicLinkUri1 = dynamicLink1.getUri();
        Log.e("main", "  Long refer " + dynamicLinkUri1);
        // The code sits between two "*" characters inside the link parameter, so an empty
        // referralCode (no profile yet) gives "**" there. The app's package name is passed as the
        // Android package parameter.
        String link = "https://links.travelco.example/?link=https://www.travelco.example/refer" +
                "*" + referralCode +
                "*" + "&apn=" + getActivity().getPackageName() + "&st=travelco&sd=Changing the way India travels&si=http://www.travelco.example/static/images/logo-512.png";

        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLongLink(Uri.parse(link))
                .buildShortDynamicLink()
                .addOnCompleteListener(getActivity(), new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        try {

                            if (task.isSuccessful()) {
                                // Short link created
                                Uri shortlinkurl = task.getResult().getShortLink();
                                Uri flowchartlink = task.getResult().getPreviewLink();
                                Log.e("main ", "short link " + shortlinkurl.toString());
                                Log.e("main ", "short link " + flowchartlink.toString());

                                // The text reads StaticFields.referralBonus and referralCode as
                                // they stand when the short link returns. Both come from the last
                                // profile load.
                                String finalQoute = "Hey! I am sending you Rs. " + StaticFields.referralBonus + " for your next bus ticket/travel with travelco. Download the travelco app using " + shortlinkurl.toString() + " and use this code '" + referralCode + "' to get up to Rs. 200 OFF";
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, finalQoute);
                                sendIntent.setType("text/plain");
                                startActivity(Intent.createChooser(sendIntent, "Refer Using"));

                            } else {
                                // Error
                                Log.e("main", " error " + task.getException());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }
}
