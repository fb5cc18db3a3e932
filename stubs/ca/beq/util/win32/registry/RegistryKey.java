/*
 * Stand-in for the jRegistryKey library's registry key. The Windows registry
 * is not on this host: no key exists and no value can be read.
 */
package ca.beq.util.win32.registry;

public class RegistryKey {
    private final RootKey root;
    private final String path;

    public RegistryKey(RootKey root, String path) {
        this.root = root;
        this.path = path;
    }

    public static void initialize(String libraryPath) {
    }

    public boolean exists() {
        return false;
    }

    public RegistryValue getValue(String name) {
        throw new IllegalStateException("no registry value " + root + "\\" + path + "\\" + name);
    }
}
