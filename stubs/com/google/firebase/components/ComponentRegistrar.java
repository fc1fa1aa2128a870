// Stand-in for Firebase's ComponentRegistrar (firebase-components is not in this build): the type
// of the registrars OcrActivity hands to MlContextHolder.initialize.
package com.google.firebase.components;

public interface ComponentRegistrar {
}
