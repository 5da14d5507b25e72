package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.bradalor.SquireBradaLor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(name = "Refilling Watering Cans", priority = 100, blocking = true, register = true)
public class RefillWateringCansTask extends FarmTask {
	private static final String[] STRINGS = new String[2];

	private final SquireBradaLor farm;
	private boolean needsRefill;

	@Inject
	protected RefillWateringCansTask(final SquireBradaLor plugin, final BradaLorHelper helper) {
		super(helper);
		this.needsRefill = true;
		this.farm = plugin;
	}

	@Subscribe
	public void onChatMessage(final ChatMessage event) {
		if (event.getMessage().contains(STRINGS[0])) {
			this.needsRefill = true;
			this.farm.setGricollersCanCharges(1000);
		}
	}

	@Subscribe
	public void onAnimationChanged(final AnimationChanged event) {
		if (event.getActor() != Players.getLocal()) {
			return;
		}
		if (event.getActor().getAnimation() == 832) {
			this.needsRefill = true;
			this.farm.setGricollersCanCharges(1000);
		}
	}

	public boolean run() {
		if (helper.countEmptyPlots() < helper.getPlotCount()) {
			this.needsRefill = false;
			return false;
		}
		if (Inventory.contains(13353) && this.needsRefill) {
			return false;
		}
		if (!Inventory.contains(5331) && !Inventory.contains(13353)) {
			return false;
		}
		var spell = SpellBook.Lunar.HUMIDIFY;
		if (Magic.canCast(spell)) {
			Magic.cast(spell, 1, true);
			this.needsRefill = true;
			return true;
		}
		var waterSource = TileObjects.getNearest(STRINGS[1]);
		if (waterSource == null) {
			return false;
		}
		Inventory.getFirst(5331, 13353).useOn(waterSource);
		return true;
	}

	static {
		initStrings();
	}

	// Decrypts the string table used by this task
	private static void initStrings() {
		STRINGS[1] = decryptBlowfish("1y8pgOfCAvaX1TwRtB4s2Q==", "zjcpJ");
		STRINGS[0] = decryptBlowfish("SKxaK5n6S76yM0IYlSV9yYBjYnWlrpKF1YSvIzDEU3A=", "Rtkms");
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
