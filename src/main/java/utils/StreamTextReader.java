/*
 * Drains a stream into a StringBuilder in 4096-char chunks, decoding it as UTF-8.
 */
package utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a whole stream (an asset) as UTF-8 text and closes it.
 */
public class StreamTextReader {

    public static StringBuilder read(InputStream inputStream) throws IOException {
        StringBuilder builder = new StringBuilder();
        // Closing the reader also closes inputStream, even when a read throws.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            char[] buffer = new char[4096];
            int length;
            while ((length = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, length);
            }
        }
        // Returns the builder itself, so callers can append to it before turning it into a String.
        return builder;
    }
}
