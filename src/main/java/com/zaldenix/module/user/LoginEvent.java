package com.zaldenix.module.user;

/**
 * Posted by {@link IyuUserManager#setCurrentUser} when a logged-in user is set.
 */
public class LoginEvent {
}
