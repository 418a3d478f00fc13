package app.listeners;

/**
 * Collaborator handed to ServiceCallTask2 and kept there; the task calls nothing on it.
 */
public interface OpenBookingListener {
}
