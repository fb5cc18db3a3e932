/*
 * Checks FileStringResolver, which stores string preferences under a folder. Values assigned by
 * one instance are read back by a new instance on the same folder. When the path is a file rather
 * than a folder, isEnabled reports false, but the assigned value is still returned.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class FileStringResolverTest {

    @Test
    public void preferencesSurviveARestart() throws Exception {
        File folder = Files.createTempDirectory("prefs").toFile();
        FileStringResolver first = new FileStringResolver(folder.getPath());
        // With the key not yet set, resolve returns the given default.
        assertEquals("/", first.resolve("date.separator", "/"));
        first.assign("date.separator", "-");
        // The value holds a newline, which must come back unchanged after the restart.
        first.assign("file.recent", "/a/b.xml\n/c/d.mpp");

        FileStringResolver next = new FileStringResolver(folder.getPath());
        assertTrue(next.isEnabled());
        assertEquals("-", next.resolve("date.separator", "/"));
        assertEquals("/a/b.xml\n/c/d.mpp", next.resolve("file.recent", ""));
    }

    @Test
    public void aFolderThatCannotHoldTheFileIsReported() throws Exception {
        // createTempFile makes a regular file, so it cannot serve as the folder.
        File notAFolder = File.createTempFile("prefs", ".txt");
        FileStringResolver resolver = new FileStringResolver(notAFolder.getPath());
        resolver.assign("window.x", "10.0");
        assertEquals(false, resolver.isEnabled());
        assertEquals("10.0", resolver.resolve("window.x", "0"));
    }
}
