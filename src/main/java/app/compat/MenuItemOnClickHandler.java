/*
 * Resolves a handler method by name through reflection and calls it whenever a menu item is
 * clicked. The method must be public on the target's class (inherited methods count) and must take
 * a single MenuItem. A missing method fails at construction with an InflateException, not at the
 * time of the click.
 */
package app.compat;

import android.view.InflateException;
import android.view.MenuItem;

import com.google.android.gms.internal.measurement.o1_2;

import java.lang.reflect.Method;

public final class MenuItemOnClickHandler implements MenuItem.OnMenuItemClickListener {

    public static final Class[] PARAM_TYPES = {MenuItem.class};
    public final Method handler;
    public final Object target;

    public MenuItemOnClickHandler(Object target, String string) {
        super();
        this.target = target;
        Class cls = target.getClass();
        try {
            this.handler = cls.getMethod(string, MenuItemOnClickHandler.PARAM_TYPES);
        } catch (Exception e) {
            // The exception message names both the handler string and the class that was searched,
            // and the original lookup failure is attached as the cause.
            InflateException exception = new InflateException(o1_2.k("Couldn't resolve menu item onClick handler ", string, " in class ").append(cls.getName()).toString());
            exception.initCause(e);
            throw exception;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            // A handler declared to return primitive boolean has its result passed through; a
            // handler with any other return type is treated as having consumed the click.
            if (this.handler.getReturnType() == Boolean.TYPE) {
                return ((Boolean) this.handler.invoke(this.target, new Object[]{item})).booleanValue();
            }
            this.handler.invoke(this.target, new Object[]{item});
            return true;
        } catch (Exception e) {
            // Access or invocation failures, including exceptions the handler throws, surface as
            // an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
