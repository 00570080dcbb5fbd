/*
 * Receives true on every click of a ClickToggleListener, as the tests show.
 */
package ads.internal.cache;

/**
 * What a ClickToggleListener toggles.
 */
public interface ToggleTarget {
    void onToggle(boolean on);
}
