package app.listeners;

import java.util.ArrayList;

/**
 * Receives the customer details read by ServiceCallTask2 (CUSTOMER_DETAILS).
 */
public interface CustomerDataListener {
    void onCustomerDetailsLoaded(ArrayList list);
}
