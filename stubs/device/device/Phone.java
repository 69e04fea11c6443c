/*
 * Stands for the phone: its launcher starts MainActivity under Robolectric on device.Screen, and it
 * stays up rendering at 30 fps, printing each screen and panel the game shows, and taking lines on
 * standard input: tap X Y | swipe X1 Y1 X2 Y2 ... | back | wait SECONDS | shot FILE.png | quit
 * (game coordinates, 480x800, y up). Run through JUnitCore (README, the start command).
 */
package device;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.belririx.ui.panel.Panel;
import com.belririx.wordpuzzle.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.QueuedWork;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class Phone {
    Object screen;
    Set<String> panels = new LinkedHashSet<>();

    @Test
    public void run() throws Exception {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line.trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        reader.setDaemon(true);
        reader.start();
        GameServer.start(0);
        // the phone keeps the app's data from one start to the next
        File prefs = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs");
        copy(KEPT, prefs);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        try (Screen phone = new Screen(activity)) {
            phone.onFrame = this::watch;
            while (!activity.isFinishing()) { // the game's exit ends the app, as on the phone
                String line = lines.poll();
                if (line == null) {
                    phone.frames(0);
                    continue;
                }
                String[] w = line.split("\\s+");
                try {
                    switch (w[0]) {
                        case "": break;
                        case "tap": phone.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                        case "swipe": {
                            float[] xy = new float[(w.length - 1) & ~1];
                            for (int i = 0; i < xy.length; i++) xy[i] = Float.parseFloat(w[i + 1]);
                            if (xy.length < 2) throw new IllegalArgumentException();
                            phone.swipe(xy);
                            break;
                        }
                        case "back": phone.back(); break;
                        case "wait": phone.frames(Double.parseDouble(w[1])); break;
                        case "shot": System.out.println("shot: " + phone.shot(w[1])); break;
                        case "quit": return;
                        default: throw new IllegalArgumentException();
                    }
                } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                    System.out.println("? tap X Y | swipe X1 Y1 X2 Y2 ... | back | wait SECONDS | shot FILE.png | quit");
                }
            }
            System.out.println("exit");
        } finally {
            QueuedWork.waitToFinish();
            copy(prefs, KEPT);
        }
    }

    static final File KEPT = new File("target/phone/shared_prefs");

    static void copy(File from, File to) throws IOException {
        to.mkdirs();
        for (File f : from.listFiles() == null ? new File[0] : from.listFiles())
            Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Prints the game's screen when it changes, and each panel as it opens and closes. */
    void watch() {
        Object now = ((Game) Gdx.app.getApplicationListener()).getScreen();
        if (now != screen) {
            screen = now;
            System.out.println("screen: " + (now == null ? null : now.getClass().getSimpleName()));
        }
        Set<String> open = new LinkedHashSet<>();
        for (Stage stage : stages(now))
            for (Actor a : stage.getActors())
                if (a instanceof Panel && ((Panel) a).isShowing) open.add(a.getClass().getSimpleName());
        for (String p : open) if (!panels.contains(p)) System.out.println("panel: " + p);
        for (String p : panels) if (!open.contains(p)) System.out.println("panel closed: " + p);
        panels = open;
    }

    static List<Stage> stages(Object screen) {
        List<Stage> list = new ArrayList<>();
        for (Class<?> c = screen == null ? Object.class : screen.getClass(); c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (Stage.class.isAssignableFrom(f.getType())) {
                    try {
                        f.setAccessible(true);
                        if (f.get(screen) != null) list.add((Stage) f.get(screen));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
        return list;
    }
}
