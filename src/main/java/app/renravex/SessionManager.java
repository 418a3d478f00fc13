package app.renravex;

import com.al.serviceappqa.models.NewDealerOutletModel;
import com.al.serviceappqa.models.UserProfile;

import java.util.ArrayList;

/**
 * Session state set at sign-in: the user's profile and the dealer outlets the user may book for.
 */
public class SessionManager {

    public static UserProfile userProfile;
    public static ArrayList<NewDealerOutletModel> dealerOutlets = new ArrayList<>();

    public static UserProfile getInstance() {
        return userProfile;
    }

    public static UserProfile getUserProfile() {
        return userProfile;
    }

    public static UserProfile getCurrentProfile() {
        return userProfile;
    }
}
