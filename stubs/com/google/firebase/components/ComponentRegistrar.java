// Stand-in for firebase-components' com.google.firebase.components.ComponentRegistrar (not served
// on Maven Central): the ML Kit stand-ins build their clients directly, so a registrar lists the
// components it contributes and nothing reads them back.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Object> getComponents();
}
