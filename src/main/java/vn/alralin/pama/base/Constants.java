/*
 * Holds the app's shared constants: request codes, intent extra keys, locale keys, the selectable
 * server list, and enums that map server-side integer codes to labels or resource ids. Most
 * members are compile-time constants, but mMaxImageNumber, isShowCamera, mMinImageSize, sLocaleMap
 * and SERVER_LIST_ARRAY are mutable statics shared across the whole process. The ServerType
 * entries in the list can also be edited through their setters, and those edits are seen by every
 * reader of the list.
 */
package vn.alralin.pama.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import vn.alralin.pama.R;

public class Constants {
    public static final int CHOOSE_NOTI_THEME_REQUEST = 3;
    public static final int CHOOSE_BLOCK_REQUEST = 4;
    public static final int IMAGE_UPLOAD_MINSIZE = 375;
    public static final int SEND_NEWS_REQUEST = 1;
    public static final int SEND_NOTIFICATION_REQUEST = 2;
    public static final int PAGE_SIZE = 30;
    public static final int NETWORK_DELAY_DURATION = 200;
    public static final String CAMERA_ITEM_PATH = "/CAMERA/CAMERA";
    public static final String TAG_NOTIFICATION_THEMES = "TAG_NOTIFICATION_THEMES";
    public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Locale.toString() joins language and country with an underscore, so these keys are "en_SG"
     * and "vi_VN", not language tags such as "en-SG".
     */
    public static final String LOCALE_SG = new Locale("en", "SG").toString();
    public static final String LOCALE_VN = new Locale("vi", "VN").toString();
    public static final String LOCALE_DEFAULT = LOCALE_VN;
    /**
     * Turns a stored locale key back into a Locale; it holds only the two keys added below, so a
     * get with any other string returns null.
     */
    public static final HashMap<String, Locale> sLocaleMap = new HashMap<>();
    public static final String OSNAME = "Android";

    static {
        // Static initializers run in textual order, so this block must stay below the LOCALE_*
        // fields; placed above them, it would insert null keys.
        sLocaleMap.put(LOCALE_DEFAULT, new Locale("vi", "VN"));
        sLocaleMap.put(LOCALE_SG, new Locale("en", "SG"));
    }

    /**
     * Copies the annotation constant (5) once, at class init; later assignments here change only
     * this field, not ImagePicker.MAX_IMAGE_NUMBER.
     */
    public static int mMaxImageNumber = ImagePicker.MAX_IMAGE_NUMBER;
    public static boolean isShowCamera = true;
    /**
     * Default minimum image size used with the selector options; the unit is not set here.
     */
    public static int mMinImageSize = 50000;
    /**
     * Keys for the image selector's intent extras; each string must stay distinct, or one extra
     * would overwrite another.
     */
    public static final String SELECTOR_MAX_IMAGE_NUMBER = "selector_max_image_number";
    public static final String SELECTOR_MIN_IMAGE_SIZE = "selector_min_image_size";
    public static final String SELECTOR_SHOW_CAMERA = "selector_show_camera";
    public static final String SELECTOR_RESULTS = "selector_results";
    public static final String SELECTOR_INITIAL_SELECTED_LIST = "selector_initial_selected_list";

    /**
     * An anonymous ArrayList subclass filled by an instance initializer. Each entry's id equals
     * its index (0 to 7), so get(id) finds an entry only while this order is kept.
     */
    public static List<ServerType> SERVER_LIST_ARRAY = new ArrayList<ServerType>(){{
        // Entry 0 has empty URLs and acts as the list's prompt row, not a usable server.
        add(new ServerType(0, "Chọn server:", "", "", false, "", ""));
        // Arguments follow the constructor order: id, name, api URL, upload URL, selected flag,
        // feedback URL, then the newer base URL.
        add(new ServerType(1, "Dev Mode", "http://dev-mobile-api.example/pama/api/", "http://dev-dashboard-api.example/pam/api/", false, "http://dev-frontend-web.example","http://dev-tap.example/"));
        add(new ServerType(2, "QC Mode", "http://staging-mobile-api.example/pama/api/", "http://staging-dashboard-api.example/pam/api/", false, "http://staging-frontend-web.example","http://staging-tap.example/"));
        add(new ServerType(3, "UAT Mode", "http://preprod-mobile-api.example/pama/api/", "http://preprod-dashboard-api.example/pam/api/", false, "http://preprod-frontend-web.example","http://preprod-tap.example/"));
        add(new ServerType(4, "UAT Mode IDC", "http://staging-pmc-api.example/pama/api/", "http://staging-pmc-api.example/pam/api/", false, "http://preprod-frontend-web.example","http://preprod-tap.example/"));
        add(new ServerType(5, "Sandbox Mode", "http://sandbox-api.example/pama/api/", "http://sandbox-api.example/pam/api/", false, "http://pam-web.example","http://pmc-api.example/"));
        add(new ServerType(6, "Production Mode", "http://taps-api.example/pama/api/", "http://pmc-api.example/pam/api/", false, "http://pam-web.example","http://pmc-api.example/"));
        // Starts with the same URLs as entry 1. Name, api and upload URLs can later be replaced
        // through the setters, but the feedback and base URLs are final.
        add(new ServerType(7, "Custom server ", "http://dev-mobile-api.example/pama/api/", "http://dev-dashboard-api.example/pam/api/", false, "http://dev-frontend-web.example","http://dev-tap.example/"));
    }};

    /**
     * Annotation types are used here only as holders for constants. Their fields are implicitly
     * public static final and get inlined, so SOURCE retention does not affect reading them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImagePicker {
        String IMAGE_LIST = "IMAGE_LIST";
        String IMAGE_LIST_SELECTED_INDEX = "IMAGE_LIST_SELECTED_INDEX";
        /**
         * Also seeds Constants.mMaxImageNumber when the class initializes.
         */
        int MAX_IMAGE_NUMBER = 5;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ActivityRequestCode {
        int REQUEST_IMAGE_SELECTOR_CODE = 9977;
    }

    public @interface PathUrl {
        String API_PATH_TASK = "task";
    }

    /**
     * One selectable backend. The id, feedback URL and base URL are fixed at construction, while
     * the name, api URL, upload URL and selected flag can change afterwards.
     */
    public static class ServerType {
        private final int id;
        private String name;
        private String apiServer;
        private String uploadServer;
        private final String feedbackServer;
        private boolean isSelected;
        private final String baseUrlNew;

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setApiServer(String apiServer) {
            this.apiServer = apiServer;
        }

        public String getApiServer() {
            return apiServer;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ServerType(int id, String name, String apiServer, String uploadServer, boolean isSelected, String feedbackServer, String base_url_new) {

            this.id = id;
            this.name = name;
            this.apiServer = apiServer;
            this.uploadServer = uploadServer;
            this.feedbackServer = feedbackServer;
            this.baseUrlNew = base_url_new;
        }

        public String getUploadServer() {
            return uploadServer;
        }

        public void setUploadServer(String uploadServer) {
            this.uploadServer = uploadServer;
        }

        public String getFeedbackServer() {
            return feedbackServer;
        }

        public String getBaseUrlNew() {
            return baseUrlNew;
        }
    }

    /**
     * Codes run 1 to 5, so getState() equals ordinal() + 1. There is no reverse lookup from a code
     * to a constant.
     */
    public enum TaskState {
        NONE(1),
        STARTING(2),
        FINISHED(3),
        CANCEL(4),
        WAITING_CANCEL(5);
        int state;

        TaskState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    /**
     * Codes 0 to 2 match declaration order, so getType() equals ordinal() here.
     */
    public enum TaskType {
        TODAY(0),
        FUTURE(1),
        HISTORY(2);

        int type;

        TaskType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Declaration order does not match the codes: SUCCESS.ordinal() is 1 but getType() is 2, and
     * PENDING is the reverse. Compare using getType(), not ordinal().
     */
    public enum TaskPayment {
        NEW(0),
        SUCCESS(2),
        PENDING(1);
        int type;

        TaskPayment(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Codes are 1 and 3; no constant has code 2.
     */
    public enum SendNotification {
        TAP(1),
        EMAIL(3);
        int type;

        SendNotification(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Codes 4 and 7 are not contiguous, so a value cannot be derived from position.
     */
    public enum TypeNotification {
        TASK_NOTI(4),
        NOTI_BASIC(7);
        int type;

        TypeNotification(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum TypeIcon {
        SUCCESS(0),
        ERROR(1);
        int type;

        TypeIcon(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Each status carries its server code, a string resource id for its label and a color resource
     * id; LOCKED and DENIED share one color.
     */
    public enum ActivationStatus {
        NEW(1, R.string.activation_status_new, R.color.colorGray8D8D),
        INVITED(2, R.string.activation_status_invited, R.color.colorBlue009),
        ACTIVATED(3, R.string.activation_status_activated, R.color.colorGreen195),
        LOCKED(4, R.string.activation_status_locked, R.color.colorRedEF3),
        DENIED(5, R.string.activation_status_denied, R.color.colorRedEF3);

        /**
         * These duplicate the enum codes because switch case labels need compile-time constants
         * and the status field is not one. Keep them in step with the constants above.
         */
        public static final int TYPE_NEW = 1;
        public static final int TYPE_INVITED = 2;
        public static final int TYPE_ACTIVATED = 3;
        public static final int TYPE_LOCKED = 4;
        public static final int TYPE_DENIED = 5;

        public int status;
        public int name;
        public int statusColor;

        ActivationStatus(int status, int name, int statusColor) {
            this.status = status;
            this.name = name;
            this.statusColor = statusColor;
        }

        /**
         * Maps a server code to its constant, e.g. 3 returns ACTIVATED. Any code outside 1 to 5
         * returns null, so callers must handle null.
         */
        public static ActivationStatus statusById(int status) {
            switch (status) {
                case TYPE_NEW:
                    return NEW;
                case TYPE_INVITED:
                    return INVITED;
                case TYPE_ACTIVATED:
                    return ACTIVATED;
                case TYPE_LOCKED:
                    return LOCKED;
                case TYPE_DENIED:
                    return DENIED;
                default:
                    return null;
            }
        }
    }

    /**
     * Pairs each resident code with a string resource id; the fields have package access and no
     * getters are defined.
     */
    public enum ResidentType {

        OWNER(1, R.string.resident_owner),
        TENANT(2, R.string.resident_tenant),
        MEMBER(3, R.string.resident_member),
        REPRESENTATIVE(4, R.string.resident_representative),
        STAFF(5, R.string.resident_staff),
        INVESTOR(6, R.string.resident_investor);

        /**
         * Exist so typeById can switch on them; each must equal its constant's code above.
         */
        public static final int TYPE_OWNER = 1;
        public static final int TYPE_TENANT = 2;
        public static final int TYPE_MEMBER = 3;
        public static final int TYPE_REPRESENTATIVE = 4;
        public static final int TYPE_STAFF = 5;
        public static final int TYPE_INVESTOR = 6;

        int type;
        int name;

        ResidentType(int type, int name) {
            this.type = type;
            this.name = name;
        }

        /**
         * Maps a code to its constant, e.g. 6 returns INVESTOR, while 0 or 7 return null.
         */
        public static ResidentType typeById(int type) {
            switch (type) {
                case TYPE_OWNER:
                    return OWNER;
                case TYPE_TENANT:
                    return TENANT;
                case TYPE_MEMBER:
                    return MEMBER;
                case TYPE_REPRESENTATIVE:
                    return REPRESENTATIVE;
                case TYPE_STAFF:
                    return STAFF;
                case TYPE_INVESTOR:
                    return INVESTOR;
                default:
                    return null;
            }
        }
    }
}
