package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.bradalor.SquireTitheConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Depositing fruit", priority = 1000, blocking = true)
public class DepositFruitTask extends FarmTask
{
	private boolean needsDeposit;
	private final SquireTitheConfig config;
	private final Client client;

	@Override
	public boolean run()
	{
		int amount = Inventory.getCount(true, config.fruit().getFruitItem().getName() + "");
		if (amount > config.depositFruitAt())
		{
			needsDeposit = true;
		}
		else if (amount < 100)
		{
			needsDeposit = false;
		}

		if (!needsDeposit)
		{
			Item fruit = Inventory.getFirst(item -> item.getName().endsWith(decryptDes("", "")));
			if (fruit == null || !config.fruit().matches(fruit) || amount == 0)
			{
				return false;
			}
		}

		if (helper.countEmptyPlots() != helper.getPlotCount() && client.isInInstancedRegion())
		{
			return false;
		}

		List<Item> baskets = Inventory.getAll(item -> item.getName().contains(decryptDes("", "")));
		if (baskets.size() > 0)
		{
			for (Item basket : baskets)
			{
				basket.interact(decryptDes("", ""));
			}
			return true;
		}

		TileObject basket = TileObjects.getNearest(decryptDesNoKey("", ""));
		if (basket == null)
		{
			return false;
		}
		basket.interact(decryptDesNoKey("", ""));
		return true;
	}

	@Inject
	protected DepositFruitTask(BradaLorHelper helper, SquireTitheConfig config, Client client)
	{
		super(helper);
		this.config = config;
		this.client = client;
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
