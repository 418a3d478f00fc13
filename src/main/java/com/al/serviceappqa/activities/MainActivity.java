package com.al.serviceappqa.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.al.digiserv.R;
import com.al.serviceappqa.models.CategoryModel;
import com.al.serviceappqa.models.ColorSetModel;
import com.al.serviceappqa.models.CustomerAdvisorModel;
import com.al.serviceappqa.models.CustomerDetailsModel;
import com.al.serviceappqa.models.CustomerVoiceModel;
import com.al.serviceappqa.models.DashboardCountModel;
import com.al.serviceappqa.models.FloorSupervisorModel;
import com.al.serviceappqa.models.InwardedVechicleGroup;
import com.al.serviceappqa.models.JobTypeLov;
import com.al.serviceappqa.models.NavPojo;
import com.al.serviceappqa.models.OpenBookingModel;
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.TechnicalAdvisorModel;
import com.al.serviceappqa.models.UserProfile;
import com.al.serviceappqa.retrofit.ApiInterface;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.adapters.NavAdapter;
import app.async.ServiceCallTask2;
import app.callbacks.InwardCreator;
import app.callbacks.ResultCallback;
import app.common.AppConstants;
import app.common.DeviceUtils;
import app.elrenix.EstimateSearchFragment;
import app.elrenix.EstimateSearchFragment2;
import app.elrenix.EvirFragment;
import app.elrenix.InwardSearchFragment;
import app.elrenix.InwardedVehicleSearchFragment;
import app.elrenix.JobQuotesSearchFragment;
import app.elrenix.JobStatusFragment;
import app.elrenix.JobStatusSearchFragment;
import app.elrenix.LoginFragment;
import app.elrenix.OpenBookingSearchFragment;
import app.elrenix.OpenBookingSearchFragment2;
import app.elrenix.RenraVexFragment;
import app.elrenix.RenraVexFragment2;
import app.elrenix.RenraVexFragment3;
import app.elrenix.RenraVexSearchFragment;
import app.elrenix.VehicleHistoryFragment;
import app.elrenix.VehicleInwardFragment;
import app.listeners.CustomerDataListener;
import app.network.ApiClient;
import app.network.CredentialStore;
import app.offline.OfflineDbHelper;
import app.renravex.SessionManager;

/**
 * Host of the workshop screens: toolbar, navigation drawer, the module tab bars and one container
 * in which every screen is a fragment, added once, hidden, and tagged with its simple class name.
 * Without a signed-in profile it shows the workshop login first. It also holds the signed-in
 * profile, the master data lists and the static values the screens hand to each other.
 */
public class MainActivity extends AppCompatActivity implements ResultCallback, InwardCreator {

    private static MainActivity instance;

    /** Drawer rows, in NavigationTarget order: the title, icon and tab MainMenuActivity opens each module with. */
    private static final String[] NAV_TITLES = {"Vehicle Inward", "Job Quote", "Job Status", "Estimate"};
    private static final int[] NAV_ICONS = {0, R.drawable.navig_renravex, 0, 0};
    private static final int[] NAV_POSITIONS = {1, 1, 0, 2};
    /** A module's result list and the search screen that list feeds with suggestions (toolbar search icon). */
    private static final Class<?>[][] SEARCH_SCREENS = {
            {OpenBookingSearchFragment2.class, OpenBookingSearchFragment.class},
            {InwardedVehicleSearchFragment.class, InwardSearchFragment.class},
            {JobQuotesSearchFragment.class, RenraVexSearchFragment.class},
            {JobStatusSearchFragment.class, JobStatusFragment.class},
            {EstimateSearchFragment.class, EstimateSearchFragment2.class}};

    public static UserProfile userProfile;
    /** Sender of the "finish_activity" broadcast that closes this screen. */
    public static Context activityContext;
    public static RenraVexFragment2 estimateFragment;
    public static RenraVexFragment3 createRenraVexFragment;
    public static String deviceId;
    public static boolean offlineMode;
    public static boolean autoRefresh;
    public static String currentScreen;

    // Values handed from one screen to the next.
    public static String customerFilter;
    public static String vehicleFilter;
    public static String dateFilter;
    public static String jobTypeFilter;
    public static String voiceFilter;
    public static String sortFilter;
    public static String colorFilter;
    public static String advisorFilter;
    public static String partsFilter;
    public static String pendingSearch;
    public static String pendingTitle;
    public static String pendingSubtitle;
    public static String categoryFilter;

    public static DrawerLayout drawerLayout;
    public static ActionBar actionBar;

    public ActionBarDrawerToggle drawerToggle;
    public TextView toolbarTitle;
    public ImageView searchIcon;
    public String title;
    public TabLayout vehicleInwardTabs;
    public TabLayout createInwardTabs;
    public TabLayout renraVexTabs;
    public TabLayout createRenraVexTabs;
    public TabLayout renraVexUpdateTabs;

    /** "RENRAVEX_CREATION" or "UPDATE_RENRAVEX": which quote screen opened the inspection report. */
    public String pendingNavAction = "";
    /**
     * False: "Prepare Quote" (inwardCreateMode) or "Quote Submission" (renraVexCreateFlag) loads the
     * vehicle just picked from a list when shown; true: it keeps its form, as when it is shown again
     * after its sibling tab Vehicle History.
     */
    public boolean inwardCreateMode;
    public boolean renraVexCreateFlag;

    /** The open module and the tab of its screen; back from any other screen returns there. */
    private AppConstants.NavigationTarget module;
    private int modulePosition;

    private InwardedVechicleGroup inwardGroup;
    private InwardedVechicleGroup pendingInwardGroup;
    private OpenBookingModel openBooking;

    private ArrayList<JobTypeLov> jobTypes = new ArrayList<>();
    private ArrayList<CustomerVoiceModel> customerVoices = new ArrayList<>();
    private ArrayList<PartsLOv> partsList = new ArrayList<>();
    private ArrayList<CategoryModel> categories = new ArrayList<>();
    private ArrayList<ColorSetModel> colorSets = new ArrayList<>();
    private ArrayList<CustomerAdvisorModel> customerAdvisors = new ArrayList<>();
    private ArrayList<TechnicalAdvisorModel> technicalAdvisors = new ArrayList<>();
    private ArrayList<FloorSupervisorModel> floorSupervisors = new ArrayList<>();
    private ArrayList<CustomerDetailsModel> customerDetails = new ArrayList<>();
    private ArrayList<DashboardCountModel> dashboardCounts = new ArrayList<>();

    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        activityContext = this;
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbarTitle = findViewById(R.id.toolbar_title);
        searchIcon = findViewById(R.id.search_icon);

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        // The screens set the toolbar icon themselves (hamburger or back arrow), so the toggle
        // shows that icon instead of its own drawer indicator.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.setHomeAsUpIndicator(R.drawable.hamburger);
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Off the module's own screen (or with the drawer locked) the icon is the back arrow.
                if (drawerLayout.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                        || module != null && !onModuleScreen()) {
                    onBackPressed();
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        ListView navList = findViewById(R.id.nav_list);
        ArrayList<NavPojo> navItems = new ArrayList<>();
        for (int i = 0; i < NAV_TITLES.length; i++) {
            NavPojo navPojo = new NavPojo();
            navPojo.setItem(NAV_TITLES[i]);
            navPojo.setDrawableId(NAV_ICONS[i]);
            navItems.add(navPojo);
        }
        navList.setAdapter(new NavAdapter(this, navItems));
        navList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                drawerLayout.closeDrawer(GravityCompat.START);
                openModule(AppConstants.NavigationTarget.values()[position], NAV_TITLES[position], NAV_POSITIONS[position]);
            }
        });
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment searchScreen = searchScreenOf(visibleFragment());
                if (searchScreen != null) {
                    showFragment(searchScreen, 0);
                }
            }
        });

        vehicleInwardTabs = findViewById(R.id.vechicle_inward_tabs);
        createInwardTabs = findViewById(R.id.create_inward_tabs);
        renraVexTabs = findViewById(R.id.renravex_tabs);
        createRenraVexTabs = findViewById(R.id.create_renravex_tabs);
        renraVexUpdateTabs = findViewById(R.id.renravex_update_tabs);
        // Module tab bars show the module's screens (moduleScreens); the others switch between the
        // screens of the vehicle or quote being worked on.
        addTabs(vehicleInwardTabs, AppConstants.NavigationTarget.VEHICLE_INWARD, null, "Open Bookings", "Inwarded Vehicles");
        addTabs(renraVexTabs, AppConstants.NavigationTarget.JOB_QUOTE, null, "Prepare Quote", "Job Quotes", "Vehicle History");
        addTabs(createInwardTabs, null, new Class<?>[]{VehicleInwardFragment.class, VehicleHistoryFragment.class},
                "Vehicle Inward", "Vehicle History");
        addTabs(createRenraVexTabs, null, new Class<?>[]{RenraVexFragment3.class, VehicleHistoryFragment.class},
                "Prepare Quote", "Vehicle History");
        addTabs(renraVexUpdateTabs, null, new Class<?>[]{RenraVexFragment2.class, RenraVexFragment.class, VehicleHistoryFragment.class},
                "Quote Submission", "Estimate", "Vehicle History");

        IntentFilter filter = new IntentFilter("finish_activity");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(finishReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishReceiver, filter);
        }

        if (SessionManager.userProfile == null) {
            Fragment loginFragment = getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getSimpleName());
            if (loginFragment == null) {
                loginFragment = new LoginFragment();
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, loginFragment, LoginFragment.class.getSimpleName())
                        .commit();
            }
            title = getString(R.string.app_name);
            toolbarTitle.setText(title);
        } else {
            onSignedIn();
        }
    }

    /**
     * Adds the tabs and a listener that shows the screen of the selected tab: for a module tab bar
     * (tabModule set) the module screen of that position, otherwise screens[position]. A tab that
     * a screen selects again is shown again as well.
     */
    private void addTabs(TabLayout tabLayout, final AppConstants.NavigationTarget tabModule, final Class<?>[] screens, String... labels) {
        for (String label : labels) {
            tabLayout.addTab(tabLayout.newTab().setText(label));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tabModule == null) {
                    showFragment(screen(screens[tab.getPosition()]), tab.getPosition());
                    return;
                }
                if (module != tabModule) {
                    module = tabModule;
                    title = NAV_TITLES[tabModule.ordinal()];
                }
                showModuleScreen(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }
        });
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    /**
     * Runs once the profile of the signed-in user is in SessionManager: adds the module screens,
     * reads the master data lists from the offline database, asks for the dashboard counts and
     * opens the module MainMenuActivity named in the extras, or else the home screen.
     */
    private void onSignedIn() {
        userProfile = SessionManager.userProfile;
        addModuleFragments();
        loadMasterData();
        new ServiceCallTask2(AppConstants.RequestType.DASHBOARD_COUNT, this, this, null, null)
                .execute(userProfile.getiLoginId());
        // Posted, so the screens are added (hidden) before one is shown and gets onHiddenChanged.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                AppConstants.NavigationTarget target = (AppConstants.NavigationTarget) getIntent().getSerializableExtra(AppConstants.FRAGMENT_TYPE_KEY);
                if (target == null) {
                    resetToHome();
                } else {
                    openModule(target, getIntent().getStringExtra(AppConstants.ACTION_BAR_TITLE_KEY),
                            getIntent().getIntExtra(AppConstants.DEFAULT_CHILD_POSITION_KEY, 0));
                }
            }
        });
    }

    private void addModuleFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        addHidden(transaction, new OpenBookingSearchFragment());
        addHidden(transaction, new OpenBookingSearchFragment2());
        addHidden(transaction, new VehicleInwardFragment());
        addHidden(transaction, new InwardSearchFragment());
        addHidden(transaction, new InwardedVehicleSearchFragment());
        addHidden(transaction, new JobQuotesSearchFragment());
        addHidden(transaction, new RenraVexSearchFragment());
        createRenraVexFragment = (RenraVexFragment3) addHidden(transaction, new RenraVexFragment3());
        estimateFragment = (RenraVexFragment2) addHidden(transaction, new RenraVexFragment2());
        addHidden(transaction, new RenraVexFragment());
        addHidden(transaction, new EvirFragment());
        addHidden(transaction, new JobStatusFragment());
        addHidden(transaction, new JobStatusSearchFragment());
        addHidden(transaction, new EstimateSearchFragment());
        addHidden(transaction, new EstimateSearchFragment2());
        addHidden(transaction, new VehicleHistoryFragment());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Adds the fragment hidden under its simple class name, unless one with that tag is already
     * there (the activity was recreated); returns the fragment that holds the tag.
     */
    private Fragment addHidden(FragmentTransaction transaction, Fragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        Fragment existing = getSupportFragmentManager().findFragmentByTag(tag);
        if (existing != null) {
            return existing;
        }
        transaction.add(R.id.fragment_container, fragment, tag);
        transaction.hide(fragment);
        return fragment;
    }

    /**
     * Makes the given screen the visible one: every other fragment is hidden, also one that an
     * earlier, not yet executed call shows. The screens react in onHiddenChanged, which runs when
     * the transaction executes.
     */
    public void showFragment(Fragment fragment, int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment other : getSupportFragmentManager().getFragments()) {
            if (other != fragment) {
                transaction.hide(other);
            }
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Home screen: the module menu, MainMenuActivity, which opens each module in this screen again.
     * This screen closes; a menu already below it is brought back rather than opened twice.
     */
    public void resetToHome() {
        pendingNavAction = "";
        startActivity(new Intent(this, MainMenuActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    /**
     * Module -> screen of each tab of its tab bar (moduleTabs); a module without tab bar has one
     * screen.
     */
    private static Class<?>[] moduleScreens(AppConstants.NavigationTarget target) {
        switch (target) {
            case VEHICLE_INWARD:
                return new Class<?>[]{OpenBookingSearchFragment2.class, InwardedVehicleSearchFragment.class};
            case JOB_QUOTE:
                return new Class<?>[]{RenraVexFragment3.class, JobQuotesSearchFragment.class, VehicleHistoryFragment.class};
            case JOB_STATUS:
                return new Class<?>[]{JobStatusSearchFragment.class};
            default:
                return new Class<?>[]{EstimateSearchFragment.class};
        }
    }

    private TabLayout moduleTabs(AppConstants.NavigationTarget target) {
        switch (target) {
            case VEHICLE_INWARD:
                return vehicleInwardTabs;
            case JOB_QUOTE:
                return renraVexTabs;
            default:
                return null;
        }
    }

    /**
     * Opens a module as MainMenuActivity and the drawer name it: its tab bar at the given tab (the
     * tab listener shows the screen), or its one screen.
     */
    private void openModule(AppConstants.NavigationTarget target, String moduleTitle, int position) {
        module = target;
        title = moduleTitle;
        hideTabs();
        TabLayout tabs = moduleTabs(target);
        if (tabs == null) {
            showModuleScreen(0);
        } else {
            tabs.setVisibility(View.VISIBLE);
            tabs.getTabAt(position).select();
        }
    }

    /**
     * Shows the module's screen of the given tab with the module title, the drawer and, where the
     * screen has a search screen, the search icon.
     */
    private void showModuleScreen(int position) {
        modulePosition = position;
        Fragment fragment = screen(moduleScreens(module)[position]);
        toolbarTitle.setText(title);
        drawerToggle.setHomeAsUpIndicator(R.drawable.hamburger);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        searchIcon.setVisibility(searchScreenOf(fragment) != null ? View.VISIBLE : View.GONE);
        // A screen not shown is told so, as a pager tells its pages; the inwarded vehicles list
        // then lists every vehicle again.
        if (fragment.isHidden()) {
            fragment.setUserVisibleHint(false);
        }
        showFragment(fragment, position);
        if (fragment instanceof JobStatusSearchFragment) {
            // The job status list opens unfiltered; "false" also fills the search screen's drop-downs.
            ((JobStatusSearchFragment) fragment).startJobStatusSearch("", "", "", "", "", "", "", "", "", "", "", "false");
        }
    }

    private boolean onModuleScreen() {
        return visibleFragment() == screen(moduleScreens(module)[modulePosition]);
    }

    private void hideTabs() {
        vehicleInwardTabs.setVisibility(View.GONE);
        createInwardTabs.setVisibility(View.GONE);
        renraVexTabs.setVisibility(View.GONE);
        createRenraVexTabs.setVisibility(View.GONE);
        renraVexUpdateTabs.setVisibility(View.GONE);
    }

    private Fragment screen(Class<?> screenClass) {
        return getSupportFragmentManager().findFragmentByTag(screenClass.getSimpleName());
    }

    private Fragment visibleFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** The search screen that the given result list feeds, or null. */
    private Fragment searchScreenOf(Fragment list) {
        for (Class<?>[] pair : SEARCH_SCREENS) {
            if (pair[0].isInstance(list)) {
                return screen(pair[1]);
            }
        }
        return null;
    }

    /**
     * Called by the workshop login right after a good login, just before it stores the profile in
     * SessionManager: downloads the master data into the offline database, then continues in
     * onSignedIn.
     */
    public void startStartupTask() {
        new StartupTask().execute(new CredentialStore().getUsername());
    }

    /**
     * Downloads every master data set and replaces the matching offline table with it. A set
     * whose download fails keeps the rows it had.
     */
    private class StartupTask extends AsyncTask<String, Void, ArrayList<String>> {

        @Override
        protected ArrayList<String> doInBackground(String... params) {
            String loginId = params[0].replace("'", "''");
            CredentialStore credentialStore = new CredentialStore();
            ApiInterface api = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);
            OfflineDbHelper db = new OfflineDbHelper(MainActivity.this);
            ArrayList<String> failed = new ArrayList<>();
            try {
                ArrayList<CustomerVoiceModel> list = api.getCustomerVoice("json").execute().body().getD().getResults();
                db.clearTable("offlineCustomerVoice");
                db.insertCustomerVoices(list);
            } catch (Exception e) {
                failed.add("customer voices");
            }
            try {
                ArrayList<CustomerAdvisorModel> list = api.getCustomerAdvisor("json").execute().body().getD().getResults();
                db.clearTable("offlineCustomerAdvisor");
                db.insertCustomerAdvisors(list);
            } catch (Exception e) {
                failed.add("customer advisors");
            }
            try {
                ArrayList<JobTypeLov> list = api.getJobTypeLov("json").execute().body().getD().getResults();
                db.clearTable("offlineJobTypeLov");
                db.insertJobTypeLovs(list);
            } catch (Exception e) {
                failed.add("job types");
            }
            try {
                ArrayList<FloorSupervisorModel> list = api.getFloorSupervisor("json").execute().body().getD().getResults();
                db.clearTable("offlineFloorSupervisor");
                db.insertFloorSupervisors(list);
            } catch (Exception e) {
                failed.add("floor supervisors");
            }
            try {
                ArrayList<TechnicalAdvisorModel> list = api.getTechnicalAdvsior("json").execute().body().getD().getResults();
                db.clearTable("offlineTechnicalAdvisor");
                db.insertTechnicalAdvisors(list);
            } catch (Exception e) {
                failed.add("technical advisors");
            }
            try {
                ArrayList<PartsLOv> list = api.getPartsDetails("IPart1 eq '' and IPart2 eq '' and IPart3 eq '' and IPart4 eq '' and IPart5 eq '' and ISrpid eq '" + loginId + "'", "json").execute().body().getD().getResults();
                db.clearTable("offlinePartsLov");
                db.insertPartsLovs(list);
            } catch (Exception e) {
                failed.add("parts");
            }
            try {
                ArrayList<ColorSetModel> list = api.getColorSet("json").execute().body().getD().getResults();
                db.clearTable("OfflineColorSet");
                db.insertColorSets(list);
            } catch (Exception e) {
                failed.add("colour sets");
            }
            try {
                ArrayList<CategoryModel> list = api.getCategorySet("json").execute().body().getD().getResults();
                db.clearTable("OfflineCategorySet");
                db.insertCategories(list);
            } catch (Exception e) {
                failed.add("categories");
            }
            try {
                ArrayList<CustomerDetailsModel> list = api.getCustomerDetails("ISrpid eq '" + loginId + "'", "json").execute().body().getD().getResults();
                db.clearTable("offlineCustomerDetails");
                db.insertCustomerDetails(list);
            } catch (Exception e) {
                failed.add("customer details");
            }
            return failed;
        }

        @Override
        protected void onPostExecute(ArrayList<String> failed) {
            DeviceUtils.dismissLoadingDialog();
            if (!failed.isEmpty()) {
                Toast.makeText(MainActivity.this, "Not loaded: " + failed + ", please sync again", Toast.LENGTH_LONG).show();
            }
            onSignedIn();
        }
    }

    /**
     * Reads the master data lists from the offline database into this activity.
     */
    private void loadMasterData() {
        AppConstants.RequestType[] types = {
                AppConstants.RequestType.CATEGORY_SET,
                AppConstants.RequestType.COLOR_SET,
                AppConstants.RequestType.CUSTOMER_ADVISOR,
                AppConstants.RequestType.TECHNICAL_ADVISOR,
                AppConstants.RequestType.FLOOR_SUPERVISOR,
                AppConstants.RequestType.JOB_TYPE,
                AppConstants.RequestType.LOV_CustomerVoice,
                AppConstants.RequestType.PARTS_LOV};
        for (AppConstants.RequestType type : types) {
            new ServiceCallTask2(type, this, this, null, null).execute();
        }
        new ServiceCallTask2(AppConstants.RequestType.CUSTOMER_DETAILS, this, this, new CustomerDataListener() {
            @Override
            public void onCustomerDetailsLoaded(ArrayList list) {
                customerDetails = list;
            }
        }, null).execute(userProfile.getiLoginId());
    }

    @Override
    public void onResult(Object result, AppConstants.RequestType type) {
        switch (type) {
            case DASHBOARD_COUNT:
                dashboardCounts = (ArrayList<DashboardCountModel>) result;
                break;
            case SEND_EMAIL_JOBCARD:
                Toast.makeText(this, ((String) result).trim(), Toast.LENGTH_SHORT).show();
                resetToHome();
                break;
            default:
                // The master data setters have already stored their lists.
                break;
        }
    }

    @Override
    public void onError(String message, int code) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.isHidden()) {
                continue;
            }
            if (fragment instanceof InwardedVehicleSearchFragment && ((InwardedVehicleSearchFragment) fragment).handleBackPress()
                    || fragment instanceof JobStatusSearchFragment && ((JobStatusSearchFragment) fragment).hideSearchOverlay()
                    || fragment instanceof OpenBookingSearchFragment2 && ((OpenBookingSearchFragment2) fragment).onBackPressed()
                    || fragment instanceof EstimateSearchFragment && ((EstimateSearchFragment) fragment).hideOverlay()
                    || fragment instanceof JobQuotesSearchFragment && ((JobQuotesSearchFragment) fragment).hideOverlay()) {
                return;
            }
        }
        if (module == null) {
            super.onBackPressed();
        } else if (visibleFragment() instanceof EvirFragment) {
            // Back to the quote screen that opened the inspection report (pendingNavAction).
            boolean update = pendingNavAction.equalsIgnoreCase("UPDATE_RENRAVEX");
            TabLayout tabs = update ? renraVexUpdateTabs : createRenraVexTabs;
            hideTabs();
            tabs.setVisibility(View.VISIBLE);
            title = update ? "Quote Submission" : "Prepare Quote";
            toolbarTitle.setText(title);
            tabs.getTabAt(0).select();
        } else if (onModuleScreen()) {
            resetToHome();
        } else {
            openModule(module, NAV_TITLES[module.ordinal()], modulePosition);
        }
    }

    @Override
    public void onOpenBookingSelected(OpenBookingModel booking) {
        openBooking = booking;
    }

    public OpenBookingModel getOpenBooking() {
        return openBooking;
    }

    public InwardedVechicleGroup getInwardGroup() {
        return inwardGroup;
    }

    public void setInwardGroup(InwardedVechicleGroup inwardGroup) {
        this.inwardGroup = inwardGroup;
    }

    public InwardedVechicleGroup getPendingInwardGroup() {
        return pendingInwardGroup;
    }

    public void setPendingInwardGroup(InwardedVechicleGroup pendingInwardGroup) {
        this.pendingInwardGroup = pendingInwardGroup;
    }

    public void setInwardCreateMode(boolean inwardCreateMode) {
        this.inwardCreateMode = inwardCreateMode;
    }

    /** Vehicle History sets it when shown: it is the sibling tab of both quote screens. */
    public void setRenraVexCreateFlag(boolean renraVexCreateFlag) {
        this.renraVexCreateFlag = renraVexCreateFlag;
        this.inwardCreateMode = renraVexCreateFlag;
    }

    public ArrayList<JobTypeLov> getJobTypes() {
        return jobTypes;
    }

    public void setJobTypes(ArrayList<JobTypeLov> jobTypes) {
        this.jobTypes = jobTypes;
    }

    public ArrayList<CustomerVoiceModel> getCustomerVoices() {
        return customerVoices;
    }

    public void setCustomerVoices(ArrayList<CustomerVoiceModel> customerVoices) {
        this.customerVoices = customerVoices;
    }

    public ArrayList<PartsLOv> getPartsList() {
        return partsList;
    }

    public void setPartsLov(ArrayList<PartsLOv> partsList) {
        this.partsList = partsList;
    }

    public ArrayList<CategoryModel> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<CategoryModel> categories) {
        this.categories = categories;
    }

    public ArrayList<ColorSetModel> getColorSets() {
        return colorSets;
    }

    public void setColorSets(ArrayList<ColorSetModel> colorSets) {
        this.colorSets = colorSets;
    }

    public ArrayList<CustomerAdvisorModel> getCustomerAdvisors() {
        return customerAdvisors;
    }

    public void setCustomerAdvisors(ArrayList<CustomerAdvisorModel> customerAdvisors) {
        this.customerAdvisors = customerAdvisors;
    }

    public void setTechnicalAdvisors(ArrayList<TechnicalAdvisorModel> technicalAdvisors) {
        this.technicalAdvisors = technicalAdvisors;
    }

    public ArrayList<FloorSupervisorModel> getFloorSupervisors() {
        return floorSupervisors;
    }

    public void setFloorSupervisors(ArrayList<FloorSupervisorModel> floorSupervisors) {
        this.floorSupervisors = floorSupervisors;
    }

    public ArrayList<CustomerDetailsModel> getCustomerDetails() {
        return customerDetails;
    }

    /**
     * {role code ("TA" technical advisor, "SA" service advisor), personnel number} of the user.
     */
    public String[] getRoleAndPersonnelNumber() {
        return new String[]{userProfile.getRoleCode(), userProfile.getePernr()};
    }

    /** The login id of the user, which is also the SRP id the workshop filters use. */
    public String getLoginId() {
        return userProfile.getiLoginId();
    }

    public String getSrpId() {
        return userProfile.getiLoginId();
    }

    public String getSrpIdValue() {
        return userProfile.getiLoginId();
    }

    /** Country of the user ("IN", "LK"). */
    public String getUserLand() {
        return userProfile.getLand();
    }

    /** Number of digits of a phone number in the user's country. */
    public String getZdigtValue() {
        return userProfile.getZdigt();
    }
}
