/*
 * Stands for the phone's screen and touch screen under Robolectric: a hidden GLFW window of the
 * surface's size (480x800, on Xvfb) whose context gives the game the machine's OpenGL, driven on the
 * thread that calls it; touches, the back key and typed text go to the game's view as a finger and
 * the keyboard would.
 * It reports free memory as a phone would, so the game takes its good-phone path.
 * Its speaker plays any sound file, silently (Robolectric's MediaPlayer).
 */
package device;

import static org.lwjgl.glfw.GLFW.*;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;

import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

public class Screen implements AutoCloseable {
    public static final int WIDTH = 480, HEIGHT = 800;
    static final long FRAME_MS = 1000 / 30;

    public final AndroidGraphics graphics;
    final View view;
    final GLFWErrorCallback errors;
    final long window;
    final GL20 gl20;
    final GL10 gl10;
    long lastFrame = System.currentTimeMillis();
    /** Runs after each frame (the start prints what the game shows). */
    public Runnable onFrame;

    /** Opens the window on this thread and starts the game on it (create() and resize()). */
    public Screen(AndroidApplication app) throws ReflectiveOperationException {
        graphics = (AndroidGraphics) app.getGraphics();
        view = graphics.getView();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 1L << 30; // a phone with memory to spare (Robolectric reports none)
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        errors = GLFWErrorCallback.createPrint(System.err);
        nglfwSetErrorCallback(errors.address()); // raw: never wraps a callback freed by another GLFW user
        if (!glfwInit()) throw new IllegalStateException("glfwInit failed, DISPLAY=" + System.getenv("DISPLAY"));
        glfwDefaultWindowHints();
        glfwWindowHint(GLFW_VISIBLE, GLFW_FALSE);
        glfwWindowHint(GLFW_RESIZABLE, GLFW_FALSE);
        window = glfwCreateWindow(WIDTH, HEIGHT, "phone", 0L, 0L);
        glfwMakeContextCurrent(window);
        GL.createCapabilities();
        Constructor<?> c = Class.forName("com.badlogic.gdx.backends.lwjgl3.Lwjgl3GL20").getDeclaredConstructor();
        c.setAccessible(true);
        gl20 = (GL20) c.newInstance();
        // Every GL10 call except glGetString and glViewport does nothing in this stub and returns
        // false, 0 or null, unlike a device's GL10, which carries the call out. The version string
        // is also reported as OpenGL ES 2.0 wrapped around the desktop driver's string.
        gl10 = (GL10) Proxy.newProxyInstance(Screen.class.getClassLoader(), new Class<?>[] {GL10.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "glGetString": {
                    String s = GL11.glGetString((Integer) a[0]);
                    return (Integer) a[0] == GL10.GL_VERSION ? "OpenGL ES 2.0 (" + s + ")" : s;
                }
                case "glViewport": GL11.glViewport((Integer) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3]); return null;
                case "hashCode": return System.identityHashCode(p);
                case "equals": return p == a[0];
                default: return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
            }
        });
        // each track lasts a day: Robolectric's MediaPlayer multiplies its events at every loop
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(86_400_000, 0));
        // desktop GL reads the game's GLSL ES shaders (bare precision qualifiers) as version 100
        ShaderProgram.prependVertexCode = ShaderProgram.prependFragmentCode = "#version 100\n";
        graphics.onSurfaceCreated(gl10, null);
        graphics.setGL20(gl20);
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
    }

    /** One frame: the phone's main thread catches up, then the game renders. */
    public void frame() {
        long now = System.currentTimeMillis();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - lastFrame));
        lastFrame = now;
        graphics.onDrawFrame(gl10);
        if (onFrame != null) onFrame.run();
    }

    /** Renders frames at 30 fps for this long. */
    public void frames(double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            long start = System.currentTimeMillis();
            frame();
            Thread.sleep(Math.max(0, FRAME_MS - (System.currentTimeMillis() - start)));
        } while (System.currentTimeMillis() < end);
    }

    /** A finger down at the first point, moved through the others, up at the last (game coordinates, y up). */
    public void swipe(float... xy) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        frame();
        for (int i = 2; i < xy.length; i += 2) {
            float x0 = xy[i - 2], y0 = xy[i - 1], x1 = xy[i], y1 = xy[i + 1];
            int steps = Math.max(1, (int) (Math.hypot(x1 - x0, y1 - y0) / 10));
            for (int s = 1; s <= steps; s++) {
                touch(down, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * s / steps, y0 + (y1 - y0) * s / steps);
                frames(0);
            }
        }
        touch(down, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
        frame();
    }

    public void tap(float x, float y) throws InterruptedException {
        swipe(x, y);
    }

    void touch(long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, HEIGHT - y, 0); // view: y down
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    public void back() {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }

    /** The keyboard: the text into the game's view, as a soft keyboard sends it. */
    public void type(String text) {
        view.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), text, KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
        frame();
    }

    /** Writes the last frame as a PNG, top row first. */
    public String shot(String path) {
        byte[] px = ScreenUtils.getFrameBufferPixels(0, 0, WIDTH, HEIGHT, true);
        for (int i = 3; i < px.length; i += 4) px[i] = (byte) 255;
        Pixmap pm = new Pixmap(WIDTH, HEIGHT, Pixmap.Format.RGBA8888);
        BufferUtils.copy(px, 0, pm.getPixels(), px.length);
        String abs = new File(path).getAbsolutePath();
        PixmapIO.writePNG(Gdx.files.absolute(abs), pm);
        pm.dispose();
        return abs;
    }

    /** The game's pause() on this thread, which holds the context; call before the activity's pause. */
    public void pause() throws ReflectiveOperationException {
        Object synch = field("synch").get(graphics);
        synchronized (synch) {
            if (!field("running").getBoolean(graphics)) return;
            field("running").setBoolean(graphics, false);
            field("pause").setBoolean(graphics, true);
        }
        graphics.onDrawFrame(gl10);
    }

    /**
     * Leaving the app, as on a phone: the game's pause() here, then the activity's pause and stop. An
     * activity that finishes (the game's exit) also ends the game: its pause waits for the GL thread,
     * which here is a thread of its own that takes the context and runs the game's dispose().
     */
    public void leave(ActivityController<? extends Activity> activity) throws Exception {
        pause();
        Thread glThread = null;
        if (activity.get().isFinishing()) {
            glfwMakeContextCurrent(0L);
            glThread = new Thread(() -> {
                glfwMakeContextCurrent(window);
                GL.createCapabilities();
                try {
                    Object synch = field("synch").get(graphics);
                    for (boolean destroy = false; !destroy; Thread.sleep(10))
                        synchronized (synch) {
                            destroy = field("destroy").getBoolean(graphics);
                        }
                    graphics.onDrawFrame(gl10);
                } catch (ReflectiveOperationException | InterruptedException e) {
                    throw new IllegalStateException(e);
                } finally {
                    glfwMakeContextCurrent(0L);
                }
            });
            glThread.start();
        }
        activity.pause().stop();
        if (glThread != null) {
            glThread.join();
            glfwMakeContextCurrent(window);
        }
    }

    static Field field(String name) throws NoSuchFieldException {
        Field f = AndroidGraphics.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    @Override
    public void close() {
        if (Gdx.gl == gl20) Gdx.gl = Gdx.gl20 = null; // a GL call with no context would abort the JVM
        ShaderProgram.prependVertexCode = ShaderProgram.prependFragmentCode = "";
        glfwMakeContextCurrent(0L);
        GL.setCapabilities(null);
        glfwDestroyWindow(window);
        glfwTerminate();
        nglfwSetErrorCallback(0L);
        errors.free();
    }
}
