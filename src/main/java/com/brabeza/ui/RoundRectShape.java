/*
 * A fillable rounded rectangle whose size and arcs are stored with 0.5 added; paint fills it only
 * when Canvas.isVisible reports its bounds visible for the owning canvas.
 */
package com.brabeza.ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class RoundRectShape extends Painter {

    public RoundRectShape(Canvas canvas, float x, float y, float width, float height, float arcWidth,
                          float arcHeight) {
            owner = canvas;
            this.x = x;
            this.y = y;
            // Adding 0.5 makes the later int cast round non-negative sizes to nearest: 10.6 paints
            // as 11, 10.4 as 10; x and y are only truncated.
            this.width = width + 0.5F;
            this.height = height + 0.5F;
            this.arcWidth = arcWidth + 0.5F;
            this.arcHeight = arcHeight + 0.5F;
    }

    @Override
    void paint(Graphics2D graphics2d) {
        // The visibility test uses the same truncated values that the fill uses.
        Rectangle rectangle = new Rectangle((int)x, (int)y, (int)width, (int)height);
        if(Canvas.isVisible(owner, graphics2d, rectangle)) {
            graphics2d.fillRoundRect((int)x, (int)y, (int)width, (int)height, (int)arcWidth,
                                     (int)arcHeight);
        }
    }

    final Canvas owner;
    float x;
    float y;
    float width;
    float height;
    float arcWidth;
    float arcHeight;
}
