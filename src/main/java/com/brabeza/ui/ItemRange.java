/*
 * Bundles a vector of search hits with start, end and step values. The vector is kept by
 * reference, and the three-argument constructor sets step to 1.
 */
package com.brabeza.ui;

import java.util.Vector;

import com.brabeza.SearchHit;

public class ItemRange {
  private Vector<SearchHit> items = null;
  /**
   * Both constructors overwrite these -1 defaults.
   */
  private int start = -1;
  private int end = -1;
  private int step = 1;
  public static int counter = 0;

  public ItemRange(Vector<SearchHit> items, int start, int end) {
    this.items = items;
    this.start = start;
    this.end = end;
    step = 1;
  }

  public ItemRange(Vector<SearchHit> items, int start, int end, int step) {
    this.items = items;
    this.start = start;
    this.end = end;
    this.step = step;
  }

  public int getStart() {
    return start;
  }

  public Vector<SearchHit> getItems() {
    return items;
  }

  public int getEnd() {
    return end;
  }

  public int getStep() {
    return step;
  }

}
