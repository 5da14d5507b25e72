package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.GameObject;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name="Watering Plant", priority=20, blocking=true)
public class WaterPlantTask extends FarmTask
{
	private static String[] strings;
	private static int[] ints;
	
	// Decodes a Base64 string and decrypts it with DES, keyed by the first eight bytes of the key's MD5
	private static String decd(String encrypted, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] keyBytes = Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), ints[6]);
			SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ints[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	static {
		initInts();
		initStrings();
	}
	
	public boolean run()
	{
		Item gricollersCan = Inventory.getFirst((new int[ints[0]])[ints[1]] = ints[2]);
		
		if (isZero((Inventory.contains(item -> (greaterThan(item.getId(), ints[4]) && 
				lessOrEqual(item.getId(), ints[5]))))?(ints[0]):(ints[1])) && isNull(gricollersCan))
		{
			return (ints[1] != 0);
		}
		
		TileObject plant = helper.findNearestWithAction(strings[ints[1]]);
		
		if (isNull(plant))
		{
			return (ints[1] != 0);
		}
		
		plant.interact(strings[ints[0]]);
		
		GameObject patch = (GameObject) plant;
		Player player = Players.getLocal();
		
		if (isNonZero((patch.getWorldArea().isInMeleeDistance(player.getWorldArea()))?(ints[0]):(ints[1])))
		{
			sleep(ints[3]);
		}
		
		return (ints[0] != 0);
	}
	
	private static boolean lessOrEqual(int left, int right)
	{
		return left <= right;
	}

	private static boolean isZero(
			int value)
	{
		return value == 0;
	}

	private static boolean isNull(
			Object object)
	{
		return object == null;
	}

	private static boolean isNonZero(
			int value)
	{
		return value != 0;
	}

	private static boolean greaterThan(
			int left, int right)
	{
		return left > right;
	}

	@Inject
	protected WaterPlantTask(BradaLorHelper helper)
	{
		super(helper);
	}

	private static void initInts()
	{
		ints = new int[7];
		ints[0] = 1;
		ints[1] = 0;
		ints[2] = 13353;
		ints[3] = 2;
		ints[4] = 5331;
		ints[5] = 5340;
		ints[6] = 8;
	}
	
	private static void initStrings()
	{
		strings = new String[ints[3]];
		strings[ints[1]] = decd("0cMjsguhGMs=", "sIvQp");
		strings[ints[0]] = decd("maf1hLbtmRE=", "meflQ");
	}
}
