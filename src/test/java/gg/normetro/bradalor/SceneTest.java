package gg.normetro.bradalor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.stream.Stream;

import net.runelite.client.plugins.SceneHost;

import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the plugin in the stand-in host for each test and plays scene lines, returning what they printed.
 */
abstract class SceneTest {
    /**
     * Same order as FarmPlot's declaration, so PLOTS[i] is the patch of ordinal i.
     */
    private static final String[] PLOTS = {"40 38", "40 35", "40 32", "40 29", "44 29", "44 32", "44 35", "44 38",
            "48 38", "48 35", "48 32", "48 29", "52 25", "52 29", "52 32", "52 35", "52 38"};

    SceneHost host;

    @BeforeEach
    void start() throws Exception {
        // A fresh host for each test, so no scene carries over between tests.
        host = new SceneHost();
    }

    String play(String... lines) {
        var out = new ByteArrayOutputStream();
        var console = System.out;
        // Output is captured for the caller, then echoed to the real console so the test log still
        // shows it.
        System.setOut(new PrintStream(out, true));
        try {
            host.play(Arrays.asList(lines));
        } finally {
            System.setOut(console);
        }
        System.out.print(out);
        return out.toString();
    }

    /** The farm instance with every plot holding the object given, the player beside PATCH_1. */
    String farm(String object) {
        // Level 54 makes BEST_OPTION resolve to BOLOGANO; each "@" in the object line becomes a
        // patch's coordinates.
        return play(Stream.concat(Stream.of("instance true", "farming 54", "player 43 39"),
                Arrays.stream(PLOTS).map(at -> "object " + object.replace("@", at))).toArray(String[]::new));
    }

    <T> T get(Class<T> type) {
        return host.injector.getInstance(type);
    }
}
