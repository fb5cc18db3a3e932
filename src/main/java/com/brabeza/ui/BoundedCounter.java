/*
 * A counter that increment stops at 4 and decrement stops at 0; the constructor and setValue store
 * any int unchecked.
 */
package com.brabeza.ui;

public class BoundedCounter {
    int value;

    public BoundedCounter(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void increment(){
        if (this.value != 4) value++;
    }

    public void decrement(){
        if (this.value != 0) value--;
    }
}
