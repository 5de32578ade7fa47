/*
 * Runs aapt to regenerate R.java under target, then checks that every public constant in the
 * compiled R nested classes appears there with the same hex value.
 */
package com.QuadaRo.ZipWizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptGivesEveryIdItsValue() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target", "-F", "target/program.ap_")
                .inheritIO().start();
        // A nonzero exit fails the test before target/R.java is read.
        assertEquals(0, aapt.waitFor());
        String generated = new String(Files.readAllBytes(Paths.get("target/R.java")), "UTF-8");
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // A field named icon holding 255 gives " icon=0xff;", which must occur as a
                // substring of the generated source.
                String entry = " " + field.getName() + "=0x" + Integer.toHexString(field.getInt(null)) + ";";
                assertTrue(type.getSimpleName() + entry, generated.contains(entry));
            }
        }
    }
}
