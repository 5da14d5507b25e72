package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.bradalor.SquireTitheConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Planting Seed", priority = 10, blocking = true)
public class PlantSeedTask extends FarmTask {

	private static final String[] STRINGS = new String[3];

	private final SquireTitheConfig config;

	@Inject
	protected PlantSeedTask(final BradaLorHelper helper, final SquireTitheConfig config) {
		super(helper);
		this.config = config;
	}

	public boolean run() {
		var seeds = Inventory.getFirst(i -> i.getName().endsWith(STRINGS[2]));
		if (seeds == null) {
			return false;
		}
		if (seeds.getQuantity() < helper.countEmptyPlots()) {
			return false;
		}
		if (helper.countWaterCharges() < 4 * helper.countEmptyPlots()) {
			return false;
		}
		// Optionally wait for full run energy before starting
		if (helper.getCurrentIndex() <= 0 && Movement.getRunEnergy() != 100 && config.waitForEnergy()) {
			return false;
		}
		var items = Inventory.getAll(i -> i.getName().contains(STRINGS[1]));
		if (items.size() > 0) {
			for (Item item : items) {
				item.interact(STRINGS[0]);
			}
			return true;
		}
		var seedSpot = helper.findNearestObject(obj -> ObjectType.fromId(obj.getId()) == ObjectType.EMPTY);
		if (seedSpot == null) {
			return false;
		}
		seeds.useOn(seedSpot);
		return true;
	}

	static {
		initStrings();
	}

	private static String decryptDes(final String encrypted, final String key) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Decrypts the string table used by this task
	private static void initStrings() {
		STRINGS[0] = decryptDes("CzY4mM1w8sE=", "MHHVI");
		STRINGS[1] = decryptDes("c/qFRzhNfP9dsGt+5KNYDQ==", "fEUFJ");
		STRINGS[2] = decryptBlowfish("mrTmXgvnEt0=", "Fhckq");
	}

	private static String decryptBlowfish(final String encrypted, final String key) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
