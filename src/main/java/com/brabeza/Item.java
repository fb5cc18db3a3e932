package com.brabeza;

/**
 * A row of the loaded project that a search can hit: a task ({@link Account}) or a resource ({@link Record}).
 */
public interface Item {
}
