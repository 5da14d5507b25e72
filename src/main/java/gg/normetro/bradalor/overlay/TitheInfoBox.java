/*
 * Draws a bottom-left panel of run statistics. It shows time since the plugin started, the
 * TaskManager's current task, the plugin's item count and hourly rate, and the helper's index,
 * watering-can charges and whether those charges cover the empty plots. Every caption comes from
 * the static labels array. The class's static initializer fills that array by decoding strings
 * with an XOR routine, DES or a second cipher routine. The rows are added on each render call, and
 * nothing is drawn while the plugin's paint is disabled.
 */
package gg.normetro.bradalor.overlay;

import com.google.inject.Inject;

import bradalor.tasks.BradaLorHelper;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.bradalor.SquireBradaLor;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class TitheInfoBox extends OverlayPanel {
    private final SquireBradaLor plugin;
    private final BradaLorHelper stats;
    private final TaskManager taskManager;

    @Inject
    private TitheInfoBox(SquireBradaLor plugin, BradaLorHelper stats) {
        this.stats = stats;
        this.plugin = plugin;
        // Fetched once at construction and held in a final field, so the panel keeps reporting
        // that same manager.
        this.taskManager = plugin.getManager();
        this.setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        // Returning null skips drawing for this frame, and since no rows are added first, none
        // pile up while painting is off.
        if (plugin.isPaintDisabled()) {
            return null;
        }

        Duration duration = Duration.between(this.plugin.getStarted(), Instant.now());
        this.panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(labels[0])
                .build());
        this.panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[1])
                .right(Time.format(duration))
                .build());
        this.panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[2])
                .right(labels[3])
                .build());
        this.panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[4])
                .right(taskManager.getCurrentTask())
                .build());
        this.panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[5])
                .right(String.valueOf(this.plugin.getItemCount()))
                .build());
        this.panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[6])
                .right(String.valueOf(perHour(this.plugin.getItemCount())))
                .build());
        this.panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[7])
                .right(String.valueOf(stats.getCurrentIndex()))
                .build());
        this.panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[8])
                .right(String.valueOf(stats.countWaterCharges()))
                .build());
        // Each empty plot is counted as needing 4 charges: with 3 empty plots and 10 charges, 10 <
        // 12 picks labels[10], while 12 or more charges picks labels[11].
        this.panelComponent.getChildren().add(LineComponent.builder()
                .left(labels[9])
                .right(stats.countWaterCharges() < (4 * stats.countEmptyPlots()) ? labels[10] : labels[11])
                .build());
        // The width is fixed at 278 before super.render lays out and draws the rows added above.
        this.panelComponent.setPreferredSize(new Dimension(278, 0));
        return super.render(graphics);
    }

    public long perHour(int i) {
        Duration duration = Duration.between(this.plugin.getStarted(), Instant.now());
        // Scales the count to one hour of elapsed time: 30 items after 30 minutes gives 30 *
        // 3,600,000 / 1,800,000 = 60. A zero duration returns 0 instead of dividing.
        return !duration.isZero() ? (int) ((double) i * Duration.ofHours(1L).toMillis() / duration.toMillis()) : 0;
    }

    /**
     * Base64-decodes the data and decrypts it with a key made from the whole digest of the UTF-8
     * password; mode 2 is Cipher.DECRYPT_MODE. Any exception prints its stack trace and returns
     * null, which then sits in labels as a null caption.
     */
    private static String decryptCipher(String data, String password) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(new String(new byte[]{})).digest(password.getBytes(StandardCharsets.UTF_8)), new String());
            Cipher cipher = Cipher.getInstance(new String());
            cipher.init(2, secretKey);
            byte[] encryptedBytes = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(encryptedBytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Base64-decodes the input to text and XORs each character with the key, repeating the key as
     * often as needed.
     */
    private static String decodeXor(String enc, String key) {
        String xord = new String(java.util.Base64.getDecoder().decode(enc.getBytes(StandardCharsets.UTF_8)), java.nio.charset.StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        char[] encChars = xord.toCharArray();
        // i and j always move together, so j % keyChars.length cycles through the key: with a
        // 3-character key, the fifth character (i = 4) is XORed with keyChars[1].
        for (int i = 0, j = 0; i < encChars.length; j++, i++) {
            sb.append((char) (encChars[i] ^ keyChars[j % keyChars.length]));
        }
        return String.valueOf(sb);
    }

    /**
     * Same flow as decryptCipher, but with a DES cipher. Failures likewise print the trace and
     * return null.
     */
    private static String decryptDes(String data, String password) {
        try {
            // A DES key is 8 bytes, so Arrays.copyOf keeps only the first 8 bytes of the digest.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(new String(new byte[]{})).digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, secretKey);

            byte[] encryptedBytes = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(encryptedBytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        // The order matters: initLabels reads intConstants for both the array length and its
        // slots. If it ran first, it would hit a null array.
        initIntConstants();
        initLabels();
    }

    /**
     * Declared with no initializer, so the value that the earlier static block assigns is not
     * overwritten, even though this line comes later in the class text.
     */
    private static String[] labels;
    private static void initLabels() {
        // Size and slot positions come from intConstants, while render reads labels[0] to
        // labels[11] directly by literal index.
        labels = new String[intConstants[14]];
        labels[intConstants[0]] = decodeXor("", "");
        labels[intConstants[1]] = decryptDes("", "");
        labels[intConstants[2]] = decodeXor("", "");
        labels[intConstants[3]] = decryptDes("", "");
        labels[intConstants[4]] = decryptDes("", "");
        labels[intConstants[5]] = decryptDes("", "");
        labels[intConstants[6]] = decryptCipher("", "");
        labels[intConstants[7]] = decryptCipher("", "");
        labels[intConstants[8]] = decryptCipher("", "");
        labels[intConstants[9]] = decryptCipher("", "");
        labels[intConstants[10]] = decryptDes("", "");
        labels[intConstants[11]] = decryptCipher("", "");
    }

    private static int[] intConstants;
    private static void initIntConstants() {
        // Holds 15 values built from constant expressions. initLabels uses entry 14 as the labels
        // length and entries 0 to 11 as slot indices; no shown code reads entries 12 and 13.
        intConstants = new int[15];
        intConstants[0] = (0x37 ^ 0x76) & ~(0x71 ^ 0x30);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 9 ^ 0xD;
        intConstants[5] = 0x44 ^ 0x6D ^ (0xEB ^ 0xC7);
        intConstants[6] = 0x48 ^ 0x4E;
        intConstants[7] = 0x23 ^ 0x24;
        intConstants[8] = 142 + 16 - 10 + 43 ^ 21 + 11 - -39 + 112;
        intConstants[9] = 9 ^ 0;
        intConstants[10] = 5 ^ 0xF;
        intConstants[11] = 4 ^ 0x2E ^ (0x62 ^ 0x43);
        intConstants[12] = ~0x16B9 & 0x17BB;
        intConstants[13] = 6 ^ 0x4F ^ (0x1B ^ 0x46);
        intConstants[14] = 0x13 ^ 0x69 ^ (0xF8 ^ 0x8E);
    }

}
