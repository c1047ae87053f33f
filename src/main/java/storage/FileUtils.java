/*
 * Whole-file UTF-8 read and write helpers.
 */
package storage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileUtils {
	/** Gives null when the file is missing or unreadable. */
	public static String readFile(String sPath) {
		try {
			// A missing file raises NoSuchFileException, which is an IOException, so it also gives
			// null.
			return new String(Files.readAllBytes(Paths.get(sPath)), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		}
	}

	public static void writeFile(String sPath, String sContent) throws IOException {
		// Creates the file or replaces its content. The parent directory must already exist.
		Files.write(Paths.get(sPath), sContent.getBytes(StandardCharsets.UTF_8));
	}
}
