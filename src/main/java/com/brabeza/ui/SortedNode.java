package com.brabeza.ui;

import com.brabeza.Account;

/**
 * A node of SortedLinkedList; the nodes are ordered by the ID of their entry.
 */
public class SortedNode {
    private final Account account;
    private SortedNode next = null;

    public SortedNode(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }

    /**
     * @return a negative number, zero or a positive number as this node sorts before, with or after the other
     */
    public int compareOrder(SortedNode other) {
        return ((Integer) account.getValue(0)).compareTo((Integer) other.account.getValue(0));
    }

    public SortedNode getNext() {
        return next;
    }

    public void setNext(SortedNode next) {
        this.next = next;
    }
}
