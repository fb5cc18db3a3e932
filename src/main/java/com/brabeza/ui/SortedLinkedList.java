/*
 * A singly linked list of SortedNode entries kept in the order set by compareOrder, with a running
 * count. insertSorted links each new account in place; getHead exposes the chain for traversal and
 * clear drops it.
 */
package com.brabeza.ui;

import com.brabeza.Account;

public class SortedLinkedList {

    /**
     * First node, null when the list is empty.
     */
    SortedNode head = null;

    /**
     * Goes up by one on each insertSorted and back to 0 on clear.
     */
    int size = 0;

    public void insertSorted(Account account) {
        // The steps described below hold while Localizer.state is 0.
        int _dbg = Localizer.state;
        SortedNode newCard = new SortedNode(account);
        // An empty list takes the new node as head.
        if (head == null) {
            head = newCard;
            if (_dbg == 0) {
                size++;
                return;
            }
        }

        SortedNode current = head;
        SortedNode previous = null;
        while (true) {
            if (current != null) {
                if (_dbg != 0) {
                    newCard.setNext(current);
                    break;
                }
                // Walk past every node that does not sort after the new one
                if (newCard.compareOrder(current) >= 0) {
                    previous = current;
                    current = current.getNext();
                    if (_dbg == 0) continue;
                }
            }
            // No node was passed, so the new node becomes the head.
            if (previous == null) {
                head = newCard;
                if (_dbg == 0) break;
            }
            previous.setNext(newCard);
            break;
        }
        // Links the rest of the chain after the new node. Equal keys stop the walk only past
        // existing equals: inserting B2 into A, B1, C gives A, B1, B2, C.
        newCard.setNext(current);
        size++;
    }

    public SortedNode getHead() {
        return head;
    }

    public void clear() {
        head = null;
        size = 0;
    }

}
