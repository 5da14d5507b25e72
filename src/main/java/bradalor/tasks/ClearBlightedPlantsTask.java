package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;

@TaskDesc(name = "Clearing blighted plants")
public class ClearBlightedPlantsTask extends FarmTask
{
	@Override
	public boolean run()
	{
		TileObject object = helper.findNearestObject(tileObject -> tileObject.hasAction(xorDecode("", "")));

		if (object == null)
		{
			return false;
		}

		object.interact(decryptDes("", ""));
		return true;
	}

	@Inject
	protected ClearBlightedPlantsTask(BradaLorHelper helper)
	{
		super(helper);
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
}
