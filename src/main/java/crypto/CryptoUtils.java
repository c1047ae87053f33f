/*
 * encrypt and decrypt share secretKey, which hashes the key string with SHA-256 into a 32-byte AES
 * key. encrypt lets the cipher pick the IV and stores it before the cipher text. decrypt splits at
 * the colon to recover both.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC encryption of stored values, as "Base64(IV):Base64(cipher text)". */
public class CryptoUtils {
	private static final String KEY = "apmobilesecuritysdk.store.ConfigStore";

	public static String getKey() {
		return KEY;
	}

	public static String encrypt(String sKey, String sValue) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, secretKey(sKey));
		byte[] data = cipher.doFinal(sValue.getBytes(StandardCharsets.UTF_8));
		// A fresh IV on each call makes equal inputs encrypt differently. For example, "first" (5
		// bytes) pads to 16 bytes, giving 24 + 1 + 24 = 49 characters.
		return Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":" + Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static String decrypt(String sKey, String sValue) throws Exception {
		// Base64 never contains a colon, so encrypt's output splits into exactly two parts, while
		// input with no colon makes parts[1] throw.
		String[] parts = sValue.split(":");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, secretKey(sKey), new IvParameterSpec(Base64.decode(parts[0], Base64.NO_WRAP)));
		return new String(cipher.doFinal(Base64.decode(parts[1], Base64.NO_WRAP)), StandardCharsets.UTF_8);
	}

	private static SecretKeySpec secretKey(String sKey) throws Exception {
		return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(sKey.getBytes(StandardCharsets.UTF_8)), "AES");
	}
}
