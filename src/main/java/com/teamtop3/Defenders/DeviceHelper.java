/*
 * Reads the process's own memory map to list the shared libraries currently loaded.
 */
package com.teamtop3.Defenders;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

public class DeviceHelper {

    /**
     * The names of the .so libraries mapped into this process, each once, joined with ",".
     */
    public static String getCurrentLoadedSo() {
        // Each library usually appears on several map lines, one per mapping. The LinkedHashSet
        // keeps only one of each and preserves the order in which they were first seen.
        Set<String> names = new LinkedHashSet<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Only lines whose path ends exactly in .so are kept, so a versioned name such as
                // libx.so.1 is skipped.
                if (line.endsWith(".so")) {
                    names.add(line.substring(line.lastIndexOf('/') + 1));
                }
            }
        } catch (IOException e) {
            // An unreadable maps file gives an empty string, the same result as finding no
            // libraries.
            return "";
        }
        return String.join(",", names);
    }
}
