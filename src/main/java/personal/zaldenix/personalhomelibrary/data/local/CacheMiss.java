package personal.zaldenix.personalhomelibrary.data.local;

/**
 * Signals that a cache holds nothing for the key asked.
 */
public class CacheMiss extends Exception {
}
