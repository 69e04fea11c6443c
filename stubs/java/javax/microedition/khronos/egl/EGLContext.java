/*
 * Stands for the phone's EGL (javax.microedition.khronos.egl.EGLContext): android-all's copy needs the
 * native EGLImpl, which is never loaded off a phone. This EGL answers the libGDX backend's config
 * check (AndroidGraphics.checkGL20); the screen itself is stubs/device (device.Screen).
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
                // one config matches every eglChooseConfig
                if (method.getName().equals("eglChooseConfig") && args[4] != null) ((int[]) args[4])[0] = 1;
                Class<?> type = method.getReturnType();
                // Booleans succeed, ints are 0 and handles are null here, where a real EGL gives
                // working handles.
                return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
