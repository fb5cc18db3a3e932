package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import com.brabeza.Command;

/**
 * The drawing area of the network diagram: a box per visible task, placed by its rank (column) and
 * level (row), and a line from each box to the boxes of its successors.
 */
public class GraphTable extends JPanel {
    /** scale of the boxes, by the zoom level of the owner (0..4) */
    public static double zoom = 1.0;
    /**
     * Indexed by owner.size(), which must be 0 to 4.
     */
    private static final double[] ZOOM_LEVELS = {0.10, 0.25, 0.50, 0.75, 1.0};
    private static final int CELL_WIDTH = 320;
    private static final int CELL_HEIGHT = 110;
    private static final int MARGIN = 20;
    /**
     * Static, so all instances share one set of boxes.
     */
    private static final Map<String, GridPanel> panels = new HashMap<>();

    /** set by a click on a box: the layout is worked out again */
    public boolean dirty = false;
    private final GraphLayoutPanel owner;
    private Command project = null;

    public GraphTable(GraphLayoutPanel owner) {
        super(null);
        this.owner = owner;
        setBackground(Color.WHITE);
    }

    /**
     * @return the boxes shown, by task id
     */
    static Map<String, GridPanel> getPanels(Object type) {
        return panels;
    }

    @Override
    public void addNotify() {
        super.addNotify();
        // Lays the boxes out as soon as the panel joins a displayed hierarchy.
        update();
    }

    /**
     * Lays the boxes out: the whole layout for a newly loaded project, else again from the ranks.
     */
    public void update() {
        // Old boxes are dropped first so tasks no longer shown leave no box behind.
        removeAll();
        panels.clear();
        Command current = MainWindow.getProject();
        if (current != null) {
            // Compared by identity: a newly loaded project object gets the full layout, the same
            // one only after a click.
            if (current != project) {
                project = current;
                owner.rebuild(0);
            } else if (dirty) {
                owner.rebuildAll();
            }
            // Cleared either way, so one click triggers one new layout.
            dirty = false;
            zoom = ZOOM_LEVELS[owner.size()];
            for (Object value : owner.getVisibleNodes().values()) {
                GraphNode node = (GraphNode) value;
                ComponentModel data = new ComponentModel(node, owner);
                // Tasks whose value 11 is TRUE get a PolygonButton, all others a GaugePanel.
                GridPanel panel = Boolean.TRUE.equals(node.task.getValue(11))
                        ? new PolygonButton(data, owner) : new GaugePanel(data, owner);
                // Row picks the column, level the row: row 2 at zoom 0.5 gives x = (20 +
                // 2*320)*0.5 = 330.
                panel.setBounds(scale(MARGIN + node.row * CELL_WIDTH), scale(MARGIN + node.level * CELL_HEIGHT),
                        scale(panel.getBoxWidth()), scale(panel.getBoxHeight()));
                add(panel);
                panels.put(String.valueOf(node.id), panel);
            }
            // One spare cell past the last rank and level: 3 ranks at zoom 1.0 give a width of 20
            // + 4*320 = 1300.
            setPreferredSize(new Dimension(scale(MARGIN + (owner.getRankCount() + 1) * CELL_WIDTH),
                    scale(MARGIN + (owner.getLevelCount() + 1) * CELL_HEIGHT)));
        }
        revalidate();
        repaint();
    }

    private static int scale(int value) {
        // The cast truncates toward zero, so small sizes shrink to whole pixels.
        return (int) (value * zoom);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Map nodes = owner.getVisibleNodes();
        if (nodes == null) {
            return;
        }
        g.setColor(Renderable.NORMAL_OUTLINE);
        for (Object value : nodes.values()) {
            GraphNode node = (GraphNode) value;
            GridPanel from = panels.get(String.valueOf(node.id));
            // Each line runs from the right middle of a box to the left middle of its successor.
            for (GraphNode peer : node.peers) {
                GridPanel to = panels.get(String.valueOf(peer.id));
                // Lines to or from a task without a box are skipped.
                if (from != null && to != null) {
                    g.drawLine(from.getX() + from.getWidth(), from.getY() + from.getHeight() / 2,
                            to.getX(), to.getY() + to.getHeight() / 2);
                }
            }
        }
    }
}
