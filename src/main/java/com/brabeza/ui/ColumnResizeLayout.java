/*
 * Keeps a row of components fitting its container by changing their preferred sizes before each
 * GridBagLayout pass. measureWidths sums the children's current widths and caches in the owning
 * RibbonPanel the first child's size, the second child's width and the pixel width of the third
 * child's text (a JLabel). layoutContainer uses those values: when the row is too wide it zeroes
 * the first child's preferred width and then narrows the label, and when there is room it widens
 * the label toward its text width and restores the first child. Every path ends in the superclass
 * layout, which applies the new preferred sizes.
 */
package com.brabeza.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

class ColumnResizeLayout extends GridBagLayout
{
  final RibbonPanel owner;

  ColumnResizeLayout(RibbonPanel ribbonPanel)
  {
    super();
    owner = ribbonPanel;
  }

  /**
   * Returns the sum of the children's current widths; when BasePanel.IN is set, only the first
   * child's width is counted. The container needs at least three children, and the third must be a
   * JLabel, or comps[2] throws.
   */
  private int measureWidths(final Container container)
  {
    boolean loop = BasePanel.IN;
    Component[] comps = container.getComponents();
    int totWidth = 0;
    boolean stoppedEarly = false;
    for (int i = 0; i < comps.length; i++) {
      Component comp = comps[i];
      totWidth += comp.getWidth();
      if (loop) {
        stoppedEarly = true;
        break;
      }
    }
    // the natural sizes of the first two components are cached once
    if (stoppedEarly) {
      this.owner.iconWidth = this.owner.iconComponent.getWidth();
    }
    else if (this.owner.logoComponent == null || (this.owner.logoWidth == 0)) {
      this.owner.logoComponent = comps[0];
      this.owner.iconComponent = comps[1];
      this.owner.logoWidth = this.owner.logoComponent.getWidth();
      this.owner.logoHeight = this.owner.logoComponent.getHeight();
      this.owner.iconWidth = this.owner.iconComponent.getWidth();
    }
    JLabel comp = (JLabel) comps[2];
    if (this.owner.captionLabel == null || (this.owner.titleTextWidth == 0)) {
      this.owner.titleLabel = comp;
      this.owner.captionLabel = new JLabel(this.owner.titleLabel.getText());
      FontMetrics fm = this.owner.titleLabel.getFontMetrics(this.owner.titleLabel.getFont());
      this.owner.titleTextWidth = fm.stringWidth(this.owner.titleLabel.getText());
      if (!loop) return totWidth;
    }

    // The cached text width is measured again whenever the label's text differs from the cached
    // copy, so a retitled label gets a fresh width.
    if (!this.owner.captionLabel.getText().equals(comp.getText())) {
      this.owner.titleLabel = comp;
      this.owner.captionLabel.setText(this.owner.titleLabel.getText());
      FontMetrics fm = this.owner.titleLabel.getFontMetrics(this.owner.titleLabel.getFont());
      this.owner.titleTextWidth = fm.stringWidth(this.owner.titleLabel.getText());
    }
    return totWidth;
  }

  @Override
  public void layoutContainer(Container container)
  {
    boolean debug = BasePanel.IN;

    Insets insets = container.getInsets();
    int availWidth = container.getWidth() - (insets.left + insets.right);
    int totWidth = measureWidths(container);
    // A zero cached width for the first child means no sizes are known yet, so the plain grid
    // layout runs unchanged.
    if (this.owner.logoWidth == 0) {
      super.layoutContainer(container);
      return;
    }

    if (totWidth > availWidth) {
      if (this.owner.logoComponent.getWidth() != 0) {
        this.owner.logoComponent.setPreferredSize(new Dimension(0, this.owner.logoHeight));
        totWidth -= this.owner.logoComponent.getWidth();
      }
      if (totWidth <= availWidth || this.owner.titleLabel.getWidth() == 0) {
        super.layoutContainer(container);
        return;
      }
      // Example: available 400 and total 500, with a first child 80 wide. Hiding it leaves 420, an
      // excess of 20. A label 150 wide gives 130, which is over 30, so the label is set to 130. A
      // label 40 wide would give 20 and collapse to width 1.
      int titlePadding = this.owner.titleLabel.getWidth() - (totWidth - availWidth);
      if (titlePadding > 30) {
        this.owner.titleLabel.setPreferredSize(new Dimension(this.owner.titleLabel.getWidth() - (totWidth - availWidth), this.owner.logoHeight));
        totWidth -= (totWidth - availWidth);
        if (!debug) {
          super.layoutContainer(container);
          return;
        }
      }
      this.owner.titleLabel.setPreferredSize(new Dimension(1, this.owner.logoHeight));
      totWidth -= this.owner.titleLabel.getWidth();
      if (!debug) {
        super.layoutContainer(container);
        return;
      }
    }
    if (totWidth < availWidth) {
      // A zero total means the children have no widths yet, so the cached second-child width
      // stands in.
      if (totWidth == 0) totWidth = this.owner.iconWidth;
      if (totWidth < availWidth) {
        if (this.owner.titleLabel.getWidth() != this.owner.titleTextWidth) {
          int titlePadding = this.owner.titleLabel.getWidth() + (availWidth - totWidth);
          boolean capped = false;
          // Example: available 400, total 350, label 100 and text 120. The padding of 150 exceeds
          // 120, so it is capped at 120 and the total becomes 370.
          if (titlePadding > this.owner.titleTextWidth) {
            titlePadding = this.owner.titleTextWidth;
            totWidth += (this.owner.titleTextWidth - this.owner.titleLabel.getWidth());
            capped = !debug;
          }
          if (!capped) {
            if (titlePadding > 30) {
              totWidth += (availWidth - totWidth);
              if (debug) titlePadding = 1;
            } else {
              titlePadding = 1;
            }
          }
          if (titlePadding >= 0) {
            this.owner.titleLabel.setPreferredSize(new Dimension(titlePadding, this.owner.logoHeight));
          }
        }
      }
      // The first child gets its cached size back only if it is currently hidden and still fits in
      // the room that is left.
      if ((totWidth < availWidth) && (this.owner.logoComponent.getWidth() == 0) && (totWidth + this.owner.logoWidth) < availWidth) {
        this.owner.logoComponent.setPreferredSize(new Dimension(this.owner.logoWidth, this.owner.logoHeight));
      }

    }
    super.layoutContainer(container);
  }
}
