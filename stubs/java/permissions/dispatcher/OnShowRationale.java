/*
 * Stand-in for PermissionsDispatcher 3.x (not served by any registry): the annotation the
 * project's hand-kept *PermissionsDispatcher classes were generated from. No processor reads it.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnShowRationale {
    String[] value();
}
