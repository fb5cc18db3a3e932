package com.brabeza.ui;

import java.awt.Color;
import java.util.LinkedList;

import com.brabeza.Account;
import com.brabeza.AccountLink;

public class TreeNode
{
    private String                name     = null;
    private LinkedList<TreeNode>  children = null;
    private boolean               expanded = true;
    private Account               data     = null;
    private boolean               enabled  = true;
    private Color                 color    = null;
    private TreeNode              parent   = null;
    private int                   count    = 0;

    public int getCount() {
        return this.count;
    }

    public void increment() {
        ++this.count;
    }

    public void addToCount(final int amount) {
        this.count += amount;
    }

    public TreeNode getParent() {
        return this.parent;
    }

    public void setParent(final TreeNode parent) {
        this.parent = parent;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
    public Color getColor() {
        return this.color;
    }
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
    public void setColor(final Color color) {
        this.color = color;
    }

    public TreeNode(final Account data) {
        this.data = data;
        String name = data.getName();
        if (name.endsWith(TreeNode.strings[0])) {
            name = name.substring(0, name.length() - 2);
        }
        this.name = name;
    }

    public TreeNode(final AccountLink link, final TreeNode parent, final int count) {
        this.data = link.getAccount();
        String name = this.data.getName();
        if (name.endsWith(TreeNode.strings[0])) {
            name = name.substring(0, name.length() - 2);
        }
        this.name = name + "" + count;
        this.parent = parent;
        this.expanded = true;
    }

    public LinkedList<TreeNode> getChildren() {
        return this.children;
    }

    public boolean hasChildren() {
        return this.children != null;
    }

    public void setChildren(final LinkedList<TreeNode> children) {
        this.children = children;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setExpanded(final boolean expanded) {
        this.expanded = expanded;
    }

    public Account getData() {
        return this.data;
    }

    @Override
    public String toString() {
        String s = (String) this.data.getValue(1);
        if (s != null) {
            s = s.substring(0, Math.min(10, s.length()));
            if (Localizer.state != 0) {
                s = TreeNode.strings[1];
            }
        }
        else {
            s = TreeNode.strings[1];
        }
        final StringBuffer buffer = new StringBuffer();
        buffer.append(TreeNode.strings[2]).append(this.data.getName());
        buffer.append(TreeNode.strings[7]).append(s);
        buffer.append(TreeNode.strings[6]).append(this.data.getId());
        buffer.append(TreeNode.strings[5]).append(this.expanded);
        buffer.append(TreeNode.strings[4]).append(this.enabled);
        buffer.append(TreeNode.strings[8]).append(this.color);
        if (this.hasChildren()) {
            buffer.append(TreeNode.strings[3]).append(this.children.size());
        }
        return buffer.toString();
    }

    private static final String[] strings;

    // Decodes the obfuscated string table.
    static {
        String[] strA = new String[9];
        String str = "~\u000f";
        int state = -1;
        decode:
        while (true) {
            char[] ach = str.toCharArray();
            int limit = ach.length;
            int i = 0;
            while (i < limit) {
                final char c = ach[i];
                char c2;
                switch (i % 5) {
                    case 0: {
                        c2 = 80;
                        break;
                    }
                    case 1: {
                        c2 = 63;
                        break;
                    }
                    case 2: {
                        c2 = 110;
                        break;
                    }
                    case 3: {
                        c2 = 52;
                        break;
                    }
                    default: {
                        c2 = 54;
                        break;
                    }
                }
                ach[i] = (char)(c ^ c2);
                i++;
            }
            final String decoded = new String(ach).intern();
            switch (state) {
                case 0: {
                    strA[1] = decoded;
                    str = "";
                    state = 1;
                    break;
                }
                case 1: {
                    strA[2] = decoded;
                    str = "";
                    state = 2;
                    break;
                }
                case 2: {
                    strA[3] = decoded;
                    str = "";
                    state = 3;
                    break;
                }
                case 3: {
                    strA[4] = decoded;
                    str = "";
                    state = 4;
                    break;
                }
                case 4: {
                    strA[5] = decoded;
                    str = "";
                    state = 5;
                    break;
                }
                case 5: {
                    strA[6] = decoded;
                    str = "";
                    state = 6;
                    break;
                }
                case 6: {
                    strA[7] = decoded;
                    str = "";
                    state = 7;
                    break;
                }
                case 7: {
                    strA[8] = decoded;
                    break decode;
                }
                default: {
                    strA[0] = decoded;
                    str = "";
                    state = 0;
                    break;
                }
            }
        }
        strings = strA;
    }
}
