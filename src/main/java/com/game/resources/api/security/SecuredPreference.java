/*
 * The constructor derives the AES key once, cipher does both directions, and the Editor stores
 * each value as its IV followed by the ciphertext, Base64 encoded. GameDatas reads and writes
 * through these methods.
 */
package com.game.resources.api.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences kept enciphered: keys are SHA-256 hashes, values AES/GCM (bound to their key)
 * with a key made from the package, the preference name and the device's ANDROID_ID. A missing or
 * unreadable value gives the default.
 */
public class SecuredPreference {
	private final SharedPreferences _sp;
	private final SecretKeySpec _key;

	public SecuredPreference(Context c, String name) {
		_sp = c.getSharedPreferences(name, Context.MODE_PRIVATE);
		String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
		// The first 16 bytes of the SHA-256 digest make an AES-128 key, and the same package, name
		// and ANDROID_ID always give the same key.
		_key = new SecretKeySpec(Arrays.copyOf(sha(c.getPackageName() + '/' + name + '/' + id), 16), "AES");
	}

	private static byte[] sha(String s) {
		try {
			return MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String hash(String key) {
		return Base64.encodeToString(sha(key), Base64.NO_WRAP);
	}

	private byte[] cipher(int mode, String key, byte[] iv, byte[] data, int off) throws Exception {
		Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
		// The IV is always the first 12 bytes of iv, and the tag is 128 bits, so each stored blob
		// is 28 bytes longer than its plaintext.
		c.init(mode, _key, new GCMParameterSpec(128, iv, 0, 12));
		// The plain key name is authenticated data, so a value copied under another key fails the
		// tag check and getString returns the default.
		c.updateAAD(key.getBytes("UTF-8"));
		return c.doFinal(data, off, data.length - off);
	}

	public String getString(String key, String def) {
		String v = _sp.getString(hash(key), null);
		try {
			// A missing entry leaves v null, so decoding throws and def comes back. A stored blob
			// is read with its first 12 bytes as the IV and the rest as ciphertext.
			byte[] b = Base64.decode(v, Base64.NO_WRAP);
			return new String(cipher(Cipher.DECRYPT_MODE, key, b, b, 12), "UTF-8");
		} catch (Exception e) {
			return def;
		}
	}

	public boolean getBoolean(String key, boolean def) {
		// parseBoolean gives true only for "true" in any case, so a value that is not a boolean
		// reads as false.
		return Boolean.parseBoolean(getString(key, String.valueOf(def)));
	}

	public Editor edit() {
		return new Editor();
	}

	public class Editor {
		private final SharedPreferences.Editor _ed = _sp.edit();

		public Editor putString(String key, String value) {
			try {
				byte[] iv = new byte[12];
				new SecureRandom().nextBytes(iv);
				byte[] enc = cipher(Cipher.ENCRYPT_MODE, key, iv, value.getBytes("UTF-8"), 0);
				byte[] all = Arrays.copyOf(iv, 12 + enc.length);
				System.arraycopy(enc, 0, all, 12, enc.length);
				// For example, putBoolean(k, false) enciphers 5 bytes, giving 12 + 5 + 16 = 33
				// bytes, which are stored as 44 Base64 characters.
				_ed.putString(hash(key), Base64.encodeToString(all, Base64.NO_WRAP));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			return this;
		}

		public Editor putBoolean(String key, boolean value) {
			return putString(key, String.valueOf(value));
		}

		public boolean commit() {
			return _ed.commit();
		}
	}
}
