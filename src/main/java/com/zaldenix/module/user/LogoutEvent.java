package com.zaldenix.module.user;

/**
 * Posted by {@link IyuUserManager#setCurrentUser} when the user set is the logged-out one (uid 0).
 */
public class LogoutEvent {
}
