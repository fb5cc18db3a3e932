/*
 * Stand-in for a value of the Windows registry (jRegistryKey), which this host lacks.
 */
package ca.beq.util.win32.registry;

public class RegistryValue {
    private final String value;

    RegistryValue(String value) {
        this.value = value;
    }

    public String getStringValue() {
        return value;
    }
}
