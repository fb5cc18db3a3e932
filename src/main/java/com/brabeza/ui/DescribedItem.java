/*
 * Builds a file filter whose one accepted extension and whose description come from two texts
 * decoded once, when the class loads, by the static block.
 */
package com.brabeza.ui;

public class DescribedItem extends ExtensionFileFilter {
    private static final String[] strings;

    // the texts are stored XOR-encoded and decoded once on class load
    static {
        String[] encoded = {"", ""};
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            // Each character is XORed with a key picked by its position modulo five, so the keys
            // repeat every five characters: positions 0 and 5 both use 32.
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                case 0:
                    key = 32;
                    break;

                case 1:
                    key = 67;
                    break;

                case 2:
                    key = 83;
                    break;

                case 3:
                    key = 66;
                    break;

                default:
                    key = 98;
                    break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            decoded[n] = new String(chars).intern();
        }
        strings = decoded;
    }

	public DescribedItem() {
		// Overwrites the inherited extensions array with a single entry, so this filter accepts
		// just one extension.
		extensions = new String[]{strings[1]};
	}

	public String getDescription() {
		// The text is fetched from Localizer on every call rather than cached.
		return Localizer.getMessage(strings[0]);
	}
}
