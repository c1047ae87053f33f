/*
 * Stores string values encrypted and reads them back decrypted, in one of two places: a named
 * SharedPreferences set reached through PrefsBridge, or a JSON object kept as a text file whose
 * keys map to encrypted strings. All four methods use the key from CryptoUtils.getKey() and
 * swallow every Throwable, so reads return null and writes silently do nothing on failure. The two
 * file methods lock on the class object, so a read never sees a half-done read-modify-write of the
 * JSON file.
 */
package com.alipay.apmobilesecuritysdk.store;

import android.content.Context;
import android.os.Environment;

import storage.PrefsBridge;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import storage.FileUtils;
import storage.StorageUtils;
import crypto.CryptoUtils;
import text.StringUtils;

/** 数据本地存储类 */
public class ConfigStore {
	/**
	 * 获取SharedPreferences配置项
	 * 
	 * @param sName
	 *            SharedPreferences名称
	 * @param sValueKey
	 *            配置项key
	 * @return 配置项对应的value
	 */
	public static String getValue(Context context, String sName, String sValueKey) {
		String desps = null;
		// A null context or an empty name or key skips the lookup and yields null.
		if (context != null && !StringUtils.isEmpty(sName) && !StringUtils.isEmpty(sValueKey)) {
			try {
				String sValue = PrefsBridge.getString(context, sName, sValueKey, "");
				if (!StringUtils.isEmpty(sValue)) {
					// An empty or missing entry stays null instead of being passed to decrypt.
					desps = CryptoUtils.decrypt(CryptoUtils.getKey(), sValue);
				}
			} catch (Throwable e) {
			}
		}
		return desps;
	}

	/**
	 * 
	 * 获取本地文件某个参数值
	 * 
	 * @param sFileDir
	 *            文件路径
	 * @param sValueKey
	 *            参数key
	 * @return sValueKey对应的value
	 */
	public static String getFileValue(String sFileDir, String sValueKey) {
		synchronized (ConfigStore.class) {
			String desps = null;
			if (StringUtils.isEmpty(sFileDir) || StringUtils.isEmpty(sValueKey))
				return null;

			try {
				// step1: 读取文件内容
				String sFileValue = FileUtils.readFile(sFileDir);
				if (!StringUtils.isEmpty(sFileValue)) {
					JSONObject mJsonObject = new JSONObject(sFileValue);
					// getString throws when the key is absent, and the catch turns that into null.
					sFileValue = mJsonObject.getString(sValueKey);

					if (!StringUtils.isEmpty(sFileValue))
						desps = CryptoUtils.decrypt(CryptoUtils.getKey(), sFileValue);
				}
			} catch (Throwable e) {
				desps = null;
			}
			return desps;
		}
	}

	/**
	 * 保存SharedPreferences配置项
	 * 
	 * @param sName
	 *            SharedPreferences名称
	 * @param sValueKey
	 *            配置项key
	 * @param sValue
	 *            配置项value
	 */
	public static void putValue(Context context, String sName, String sValueKey, String sValue) {
		if (!StringUtils.isEmpty(sName) && !StringUtils.isEmpty(sValueKey) && context != null) {
			try {
				// If encryption throws, nothing is written and the caller is not told.
				sValue = CryptoUtils.encrypt(CryptoUtils.getKey(), sValue);

				Map<String, Object> tmp = new HashMap<String, Object>();
				tmp.put(sValueKey, sValue);
				PrefsBridge.put(context, sName, tmp);
			} catch (Throwable e) {

			}
		}
	}

	/**
	 * 
	 * 生成本地文件数据，并清除系统属性与外存中的同名文件
	 * 
	 * @param FileName
	 *            文件名称
	 * @param sValueKey
	 *            参数key
	 * @param sValue
	 *            参数值
	 */
	public static void putFileValue(String FileName, String sValueKey, String sValue) {
		synchronized (ConfigStore.class) {
			if (StringUtils.isEmpty(FileName) || StringUtils.isEmpty(sValueKey))
				return;

			try {
				// step1: 读取文件内容
				String sFileDir = FileName;
				// The existing file is read first so that keys other than sValueKey survive the
				// rewrite.
				String sFileValue = FileUtils.readFile(sFileDir);

				JSONObject mJsonObject = new JSONObject();
				if (StringUtils.isNotEmpty(sFileValue)) {
					try {
						// Content that is not valid JSON is replaced by an empty object, so every
						// earlier key in that file is lost on this write.
						mJsonObject = new JSONObject(sFileValue);
					} catch (Exception e) {
						mJsonObject = new JSONObject();
					}
				}

				// step2: 设置具体的值
				String sEncryptedValue = CryptoUtils.encrypt(CryptoUtils.getKey(), sValue);
				// put overwrites any earlier value stored under the same key.
				mJsonObject.put(sValueKey, sEncryptedValue);
				sFileValue = mJsonObject.toString();
				FileUtils.writeFile(sFileDir, sFileValue);


                /*
                 * 清空系统属性
                 */
				try {
					// The property key is the file path exactly as passed in; an exception here
					// does not stop the external-storage step.
					System.clearProperty(sFileDir);
				} catch (Throwable e) {
				}

                /*
                 * 删除外存文件
                 */
				if (StorageUtils.isSdCardMounted()) {
					// The path is made relative to the external storage root, e.g. "a.cfg" becomes
					// ".SystemConfig/a.cfg".
					sFileDir = ".SystemConfig" + File.separator + sFileDir;
					try {
						if (StorageUtils.isSdCardMounted()) {
							File file = new File(Environment.getExternalStorageDirectory(), sFileDir);
							// Only a regular file is deleted; a directory at that path is left in
							// place.
							if (file.exists() && file.isFile()) {
								file.delete();
							}
						}
					} catch (Exception e) {
					}
				}
			} catch (Throwable e) {
			}
		}
	}
}
