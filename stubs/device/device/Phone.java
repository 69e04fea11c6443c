/*
 * Stands for the phone: its launcher starts MainActivity under Robolectric on device.Screen, and it
 * stays up rendering at 30 fps, printing each screen and panel the game shows and each page the app
 * opens outside the game, and taking lines on standard input:
 * tap X Y | swipe X1 Y1 X2 Y2 ... | type TEXT | back | wait SECONDS | shot FILE.png | quit
 * (game coordinates, 480x800, y up). Leaving the app pauses it; it keeps the app's data (prefs and
 * files) in target/phone/ and its server's cloud saves in target/server/ from one start to the next.
 * Run through JUnitCore (README, the start command).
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
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import android.app.Application;
import android.app.QueuedWork;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Collectors;
import java.util.stream.Stream;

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
        GameServer.keepSaves(new File("target/server/saves.properties"));
        GameServer.start(0);
        // the phone keeps the app's data from one start to the next: its prefs and its files
        Application app = RuntimeEnvironment.getApplication();
        File[] data = {new File(app.getDataDir(), "shared_prefs"), app.getFilesDir()};
        for (File d : data) copy(new File(KEPT, d.getName()), d);
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        try (Screen phone = new Screen(activity.get())) {
            phone.onFrame = this::watch;
            try {
                play(lines, phone, activity.get());
            } finally {
                phone.leave(activity); // leaving the app pauses it, as on the phone
            }
        } finally {
            QueuedWork.waitToFinish();
            for (File d : data) copy(d, new File(KEPT, d.getName()));
        }
    }

    /** Takes the lines until quit or the game's exit, which ends the app as on the phone. */
    static void play(BlockingQueue<String> lines, Screen phone, MainActivity activity) throws Exception {
        while (!activity.isFinishing()) {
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
                    case "type": phone.type(line.substring(4).trim()); break;
                    case "back": phone.back(); break;
                    case "wait": phone.frames(Double.parseDouble(w[1])); break;
                    case "shot": System.out.println("shot: " + phone.shot(w[1])); break;
                    case "quit": return;
                    default: throw new IllegalArgumentException();
                }
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("? tap X Y | swipe X1 Y1 X2 Y2 ... | type TEXT | back | wait SECONDS | shot FILE.png | quit");
            }
        }
        System.out.println("exit");
    }

    static final File KEPT = new File("target/phone");

    /** Makes to a copy of from (its files and folders), or removes it where from is gone. */
    static void copy(File from, File to) throws IOException {
        if (to.exists())
            try (Stream<Path> old = Files.walk(to.toPath())) {
                for (Path p : old.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        if (!from.exists()) return;
        try (Stream<Path> files = Files.walk(from.toPath())) {
            for (Path p : files.collect(Collectors.toList())) {
                Path q = to.toPath().resolve(from.toPath().relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Prints the game's screen when it changes, each panel as it opens and closes, and each page opened. */
    void watch() {
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            System.out.println("opened: " + (i.getData() != null ? i.getData() : i));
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
