/*
 * Stand-in for the jRegistryKey library's root keys (the Windows registry,
 * which this host lacks).
 */
package ca.beq.util.win32.registry;

public enum RootKey {
    HKEY_LOCAL_MACHINE
}
