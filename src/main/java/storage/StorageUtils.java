/*
 * True only for the mounted read-write state; a read-only mount gives false.
 */
package storage;

import android.os.Environment;

public class StorageUtils {
	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
