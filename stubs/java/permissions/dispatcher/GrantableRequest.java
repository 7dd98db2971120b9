/*
 * Stand-in for PermissionsDispatcher 3.x (not served by any registry): a pending request that
 * runs its target's method once the permission is granted.
 */
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {
    void grant();
}
