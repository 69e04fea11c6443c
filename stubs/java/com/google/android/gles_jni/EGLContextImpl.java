/*
 * Stands for the phone's EGL context handle (com.google.android.gles_jni.EGLContextImpl), which EGL10
 * builds for EGL_NO_CONTEXT: android-all's copy makes a native GLImpl, which never loads off a phone.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        // Null here; the platform's context gives its GL implementation.
        return null;
    }
}
