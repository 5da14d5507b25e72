package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name="Walking towards the next patch", priority=50, blocking=true)
public class WalkToPatchTask extends FarmTask
{
	private static String[] strings;
	private static int[] ints;
	
	// Decodes a Base64 string and decrypts it with Blowfish, keyed by a digest of the key
	private static String decb(String encrypted, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("");
			byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(ints[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// Same as decb, but with DES and the digest cut to eight bytes
	private static String decd(String encrypted, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("");
			byte[] keyBytes = Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), ints[7]);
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
	
	private final Client client;
	
	public boolean run()
	{	
		TileObject patchObject = helper.findNearestObject(o -> isNotNull(ObjectType.fromId(o.getId())));
		
		if (isNull(patchObject) ||
				isZero((patchObject instanceof GameObject)?(ints[1]):(ints[0])))
		{
			return (ints[0] != 0);
		}
		
		GameObject patch = (GameObject) patchObject;
		Player player = Players.getLocal();
		
		if (isNonZero((patch.getWorldArea().isInMeleeDistance(player.getWorldArea()))?(ints[1]):(ints[0])))
		{
			return (ints[0] != 0);
		}
		
		if (isNonZero((Inventory.contains((new int[ints[1]])[ints[0]] = ints[2]))?(ints[1]):(ints[0])))
		{
			Inventory.getFirst((new int[ints[1]])[ints[0]] = ints[2]).interact(strings[ints[0]]);
			return (ints[1] != 0);
		}
		
		if (isNonZero((Inventory.contains(item -> item.getName().toLowerCase().contains(strings[ints[4]])))?(ints[1]):(ints[0])))
		{
			Inventory.getFirst(item -> item.getName().toLowerCase().contains(strings[ints[3]])).interact(strings[ints[1]]);
			return (ints[1] != 0);
		}
		
		if (isZero((Movement.isRunEnabled())?(ints[1]):(ints[0])))
		{
			Movement.toggleRun();
		}
		
		if (isNonZero((Movement.isWalking())?(ints[1]):(ints[0])))
		{
			WorldPoint target = Movement.getDestination();
			
			if (isNotNull(target) &&
					isNonZero((patch.getWorldArea().isInMeleeDistance(target))?(ints[1]):(ints[0])) &&
						lessOrEqual(target.distanceToPath(client, player.getWorldLocation()), ints[1]))
			{
				return (ints[0] != 0);
			}
		}
		
		GameObject nextPatch = (GameObject) helper.findNearestOffset(o -> isNotNull(ObjectType.fromId(o.getId())), ints[3]);
		GameObject patchAfterNext = (GameObject) helper.findNearestOffset(o -> isNotNull(ObjectType.fromId(o.getId())), ints[4]);
		
		if (isNotNull(nextPatch) && !isNull(patchAfterNext))
		{
			// Free tiles beside the patch: north of it at PATCH_13_SOUTH, west and east of it elsewhere
			WorldPoint bestLocation = patch.getWorldArea()
					.toWorldPointList()
					.stream()
					.flatMap(t ->
					{
						if (isSame(helper.getCurrentPlot(), FarmPlot.PATCH_13_SOUTH))
						{
							return Stream.of(t.dy(ints[1]));
						}
						else
						{
							return Stream.of(t.dx(ints[5]), t.dx(ints[1]));
						}
					})
					.filter(t -> isZero(((patch.getWorldArea().contains(t) || 
							nextPatch.getWorldArea().contains(t) || 
								patchAfterNext.getWorldArea().contains(t)))?(ints[1]):(ints[0])))
					.filter(t -> patch.getWorldArea().isInMeleeDistance(t))
					.min(Comparator.comparingDouble((WorldPoint t) -> t.distanceToPath(client, nextPatch.getWorldArea().getCenter()))
							.thenComparing(t -> t.distanceTo2DHypotenuse(patchAfterNext.getWorldArea().getCenter())))
					.orElse(null);
			
			if (isNull(bestLocation))
			{
				return (ints[0] != 0);
			}
			
			Movement.setDestination(bestLocation);
			return (ints[1] != 0);
		}
		
		return (ints[0] != 0);
	}
	
	private static boolean lessOrEqual(
			int left, int right)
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

	private static boolean isNotNull(
			Object object)
	{
		return object != null;
	}

	private static boolean isNonZero(
			int value)
	{
		return value != 0;
	}

	private static boolean isSame(
			Object first, Object second)
	{
		return first == second;
	}
	
	@Inject
	protected WalkToPatchTask(BradaLorHelper helper,
			Client client)
	{
		super(helper);
		this.client = client;
	}

	private static void initInts()
	{
		ints = new int[8];
		ints[0] = 0;
		ints[1] = 1;
		ints[2] = 13420;
		ints[3] = 2;
		ints[4] = 3;
		ints[5] = -1;
		ints[6] = 4;
		ints[7] = 8;
	}
	
	private static void initStrings()
	{
		strings = new String[ints[6]];
		strings[ints[0]] = decb("", "");
		strings[ints[1]] = decb("", "");
		strings[ints[3]] = decd("", "");
		strings[ints[4]] = decb("", "");
	}
	
}
