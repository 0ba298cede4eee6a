/*
 * logEvent takes an event name and a payload and has an empty body.
 */
package app.analytics;

public class EventTracker {
    public static void logEvent(String event, Object pro) {
    }
}
