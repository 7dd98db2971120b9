/*
 * Stand-in for PermissionsDispatcher 3.x (not served by any registry): a pending request that an
 * @OnShowRationale method goes on with or drops.
 */
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
