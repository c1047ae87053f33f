/*
 * Checks the encrypted configuration store against a SharedPreferences file and a plain file. Each
 * test writes values, reads them back and then inspects the raw storage to make sure no plain text
 * is kept.
 */
package com.alipay.apmobilesecuritysdk.store;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void preferenceStoreKeepsValuesEncrypted() {
		Context context = RuntimeEnvironment.getApplication();
		ConfigStore.putValue(context, "cfg", "a", "first");
		ConfigStore.putValue(context, "cfg", "b", "second");
		assertEquals("first", ConfigStore.getValue(context, "cfg", "a"));
		assertEquals("second", ConfigStore.getValue(context, "cfg", "b"));
		// Joining every raw entry into one string lets a single check catch plain text under any
		// key.
		String stored = context.getSharedPreferences("cfg", 0).getAll().toString();
		assertFalse(stored.contains("first") || stored.contains("second"));
		assertNull(ConfigStore.getValue(context, "cfg", "c"));
		// An empty name and a null context are expected to give null rather than throw.
		assertNull(ConfigStore.getValue(context, "", "a"));
		assertNull(ConfigStore.getValue(null, "cfg", "a"));
	}

	@Test
	public void fileStoreMergesEncryptedValuesOverBadContentAndClearsOtherCopies() throws Exception {
		File file = tmp.newFile();
		// Non-JSON content checks that a write survives a corrupt file instead of failing.
		Files.write(file.toPath(), "not json".getBytes());
		String path = file.getPath();
		// An external copy and a system property keyed by the same path are planted first, so the
		// test can see both removed by a write.
		File external = new File(Environment.getExternalStorageDirectory(), ".SystemConfig/" + path);
		external.getParentFile().mkdirs();
		external.createNewFile();
		System.setProperty(path, "old");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ConfigStore.putFileValue(path, "a", "first");
		assertNull(System.getProperty(path));
		assertFalse(external.exists());
		ConfigStore.putFileValue(path, "b", "second");
		assertEquals("first", ConfigStore.getFileValue(path, "a"));
		assertEquals("second", ConfigStore.getFileValue(path, "b"));
		assertNull(ConfigStore.getFileValue(path, "c"));
		String text = new String(Files.readAllBytes(file.toPath()));
		// Exactly two keys shows the second write merged with the first rather than replacing it.
		assertEquals(2, new JSONObject(text).length());
		assertFalse(text.contains("first") || text.contains("second"));
	}
}
