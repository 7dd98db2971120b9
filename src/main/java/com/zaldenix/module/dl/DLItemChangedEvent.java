package com.zaldenix.module.dl;

/**
 * Downloads were deleted; lists showing download marks reload them.
 */
public class DLItemChangedEvent {
}
