/*
 * Privileged action that resolves a name either as a class or as a property. Kinds 0 and 1 both
 * load the class by name and return null on any failure. Any other kind looks the name up in the
 * map from DocumentEntity.threadProperties, and falls back to the system property when that map is
 * null.
 */
package app.reflect;

import data.DocumentEntity;

import java.security.PrivilegedAction;
import java.util.Map;

public final class ReflectionAction implements PrivilegedAction {

    public final String className;
    public final int kind;

    public ReflectionAction(String className, int i) {
        this.kind = i;
        this.className = className;
    }

    @Override // java.security.PrivilegedAction
    public final Object run() {
        int i = this.kind;
        String name = this.className;
        switch (i) {
            case 0:
                try {
                    return Class.forName(name);
                } catch (Exception e) {
                    return null;
                }
            case 1:
                try {
                    return Class.forName(name);
                } catch (Exception e) {
                    return null;
                }
            default:
                Map map = (Map) DocumentEntity.threadProperties.get();
                return map != null ? map.get(name) : System.getProperty(name);
        }
    }
}
