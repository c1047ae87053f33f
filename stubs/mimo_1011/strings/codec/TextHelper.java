package mimo_1011.strings.codec;

import java.nio.charset.StandardCharsets;

/** Stand-in for the SDK's hidden-string codec, outside this project: it undoes no hiding, giving the bytes back as text. */
public class TextHelper {
    public static String decode(byte[] bytes, String key) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
