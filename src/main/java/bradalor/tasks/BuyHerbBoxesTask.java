package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.bradalor.SquireTitheConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Buying Herb Boxes", priority = Integer.MAX_VALUE, blocking = true)
public class BuyHerbBoxesTask extends Task
{
	private boolean finished;

	private static final int requiredBitValue = 30;

	private static final int widgetId = 15466503;

	private final Client client;

	private final SquireTitheConfig config;

	@Override
	public boolean run()
	{
		if (client.isInInstancedRegion())
		{
			finished = false;
			return false;
		}

		if (finished)
		{
			return false;
		}

		if (!config.buyHerbBoxes())
		{
			return false;
		}

		Item herbBoxes = Inventory.getFirst(decryptDesNoKey("", ""));
		if (herbBoxes != null)
		{
			herbBoxes.interact(decryptDesNoKey("", ""));
			return true;
		}

		if (Vars.getBit(4893) < requiredBitValue)
		{
			finished = true;
			return false;
		}

		Widget boxesWidget = client.getWidget(widgetId);
		if (!Widgets.isVisible(boxesWidget))
		{
			NPC clerk = NPCs.getNearest(decryptDes("", ""));
			if (clerk == null)
			{
				return false;
			}
			clerk.interact(xorDecode("", ""));
			return true;
		}

		boxesWidget.interact(4, 57, 4, widgetId);
		return true;
	}

	@Inject
	public BuyHerbBoxesTask(SquireTitheConfig config, Client client)
	{
		this.config = config;
		this.client = client;
	}

	private static String xorDecode(String data, String key)
	{
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decrypted = new StringBuilder();
		int k = 0;
		char[] keyChars = key.toCharArray();
		for (char c : data.toCharArray())
		{
			decrypted.append((char) (c ^ keyChars[k++ % keyChars.length]));
		}
		return String.valueOf(decrypted);
	}

	private static String decryptDes(String data, String key)
	{
		try
		{
			MessageDigest sha = MessageDigest.getInstance("");
			byte[] keyBytes = Arrays.copyOf(sha.digest(key.getBytes(StandardCharsets.UTF_8)), 8);
			SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static String decryptDesNoKey(String data, String key)
	{
		try
		{
			MessageDigest sha = MessageDigest.getInstance("");
			byte[] keyBytes = sha.digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
}
