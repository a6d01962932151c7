/*
 * Drains an input stream into memory and decodes the bytes as UTF-8 text, closing the stream
 * whether reading succeeds or throws.
 */
package com.telvovel.opcart.commons.data.datastore.file;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads streams as UTF-8 text.
 */
@Singleton
public class OpFileManager {

    @Inject
    public OpFileManager() {
    }

    public String read(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Each call reads at most 8192 bytes, so a 20000-byte stream takes at least three
            // reads before read returns -1.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
