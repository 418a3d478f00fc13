package app.common;

/**
 * Constants shared by the whole app: the AES key/IV pairs (16 characters each), the extras that
 * MainMenuActivity hands to MainActivity, and the request types of the service tasks.
 */
public final class AppConstants {
    /** Offline database, QR payload and session check (key, IV). */
    public static final String keyD = "Dg5vQrK3x8Lm2TfA";
    public static final String keyE = "Hw7pZc1Nb4Ye9SuJ";
    /** SharedPreferences "Credentials" (key, IV). */
    public static final String encryptionKey = "Cr3dSt0reK9vLq2M";
    public static final String encryptionIv = "Pf6Tx1Wz8Rb3Nh5E";
    /** Registration and problem reports (key, IV). */
    public static final String ENCRYPTION_KEY = "Rg8Vn2Ld5Qs7Kx1B";
    public static final String ENCRYPTION_IV = "Jm4Ty9Hc3Wp6Zf2A";

    public static final String FRAGMENT_TYPE_KEY = "fragment_type";
    public static final String ACTION_BAR_TITLE_KEY = "action_bar_title";
    public static final String DEFAULT_CHILD_POSITION_KEY = "default_child_position";

    public enum NavigationTarget {
        VEHICLE_INWARD, JOB_QUOTE, JOB_STATUS, ESTIMATE
    }

    public enum RequestType {
        CATEGORY_SET, COLOR_SET, CUSTOMERVOICESEARCH, CUSTOMER_ADVISOR, CUSTOMER_DETAILS,
        CUSTOMER_DETAILS_EXTRA, CUSTOMER_MASTER_DATA, DASHBOARD_COUNT, DASHBOARD_COUNT_EVERYTIME,
        DASHBOARD_COUNT_SYNC, DEALER_OUTLET, ESTIMATE_SEARCH, EVIR_GETSET, EVIR_SAVE, FLOOR_SUPERVISOR,
        GATEPASS_EXIT, INWARDEDVEHICLESSEARCH, INWARD_SAVE, INWARD_SAVE_UPDATE, JOBQUOTECREATENEW,
        JOB_ESTIMATE_QUOTE_ITEMS, JOB_QUOTE_SERACH, JOB_STATUS_SEARCH, JOB_TYPE, LABOUR_LUBE,
        LOV_CustomerVoice, LVTYPE_SET, PACKAGE_SET, PARTS_LOV, PARTS_LOV_FILTER, QUOTE_ITEMS,
        REMARKS_SET, SAVE_ESTIMATE_JOB_QUOTE, SAVE_JOB_QUOTE, SAVE_JOB_QUOTE_GSTN, SEND_EMAIL_JOBCARD,
        SEND_MAIL, TECHNICAL_ADVISOR, VEHICLE_HISTORY, VIOPENBOOKINGVERTICALSEARCH, WARRANTY_SET
    }

    private AppConstants() {
    }
}
