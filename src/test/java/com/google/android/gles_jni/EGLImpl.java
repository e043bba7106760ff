/*
 * Both classes implement the EGL and GL marker interfaces and declare no members, so neither
 * answers any call itself.
 */
package com.google.android.gles_jni;

/** Test stand-ins for Android's native EGL and GL: they let EGL10 load, so tests can proxy it. */
public class EGLImpl implements javax.microedition.khronos.egl.EGL {
}

class GLImpl implements javax.microedition.khronos.opengles.GL {
}
