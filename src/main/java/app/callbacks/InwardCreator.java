package app.callbacks;

import com.al.serviceappqa.models.OpenBookingModel;

/**
 * Told by the open-booking search which booking the user picked; null starts a new inward with no
 * booking.
 */
public interface InwardCreator {
    void onOpenBookingSelected(OpenBookingModel booking);
}
