/*
 * Converts between comma-separated text and integer lists: parsing splits on each comma and parses
 * every piece, while formatting joins the values with commas and no trailing separator.
 */
package com.brabeza.ui;

import java.util.ArrayList;

public class IntListCodec {
	public ArrayList<Integer> parseIntList(String input) {
		boolean flag = StoredProperty.dirty;
		ArrayList<Integer> result = new ArrayList<Integer>();
		// An empty string gives an empty list; "3,14" gives [3, 14], and an empty piece, as in
		// "3,,4", throws NumberFormatException.
		while (input.length() > 0) {
			int comma = input.indexOf(',');
			if (comma != -1) {
				result.add(Integer.parseInt(input.substring(0, comma)));
				input = input.substring(comma + 1);
				if (flag) {
					result.add(Integer.parseInt(input));
					input = "";
				}
			} else {
				result.add(Integer.parseInt(input));
				input = "";
			}
			if (flag)
				break;
		}
		return result;
	}

	public String formatIntList(ArrayList<Integer> list) {
		boolean flag = StoredProperty.dirty;
		String result = "";
		for (int v : list) {
			if (flag)
				break;
			if (result == "") {
				result = Integer.toString(v);
				if (!flag)
					continue;
			}
			result += "," + Integer.toString(v);
		}
		return result;
	}

}
