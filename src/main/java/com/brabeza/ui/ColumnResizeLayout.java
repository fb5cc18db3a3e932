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
      this.owner.lastGroupIndex = this.owner.focusComponent.getWidth();
    }
    else if (this.owner.hoverComponent == null || (this.owner.lastTabIndex == 0)) {
      this.owner.hoverComponent = comps[0];
      this.owner.focusComponent = comps[1];
      this.owner.lastTabIndex = this.owner.hoverComponent.getWidth();
      this.owner.lastStateIndex = this.owner.hoverComponent.getHeight();
      this.owner.lastGroupIndex = this.owner.focusComponent.getWidth();
    }
    JLabel comp = (JLabel) comps[2];
    if (this.owner.captionLabel == null || (this.owner.lastItemIndex == 0)) {
      this.owner.titleLabel = comp;
      this.owner.captionLabel = new JLabel(this.owner.titleLabel.getText());
      FontMetrics fm = this.owner.titleLabel.getFontMetrics(this.owner.titleLabel.getFont());
      this.owner.lastItemIndex = fm.stringWidth(this.owner.titleLabel.getText());
      if (!loop) return totWidth;
    }

    if (!this.owner.captionLabel.getText().equals(comp.getText())) {
      this.owner.titleLabel = comp;
      this.owner.captionLabel.setText(this.owner.titleLabel.getText());
      FontMetrics fm = this.owner.titleLabel.getFontMetrics(this.owner.titleLabel.getFont());
      this.owner.lastItemIndex = fm.stringWidth(this.owner.titleLabel.getText());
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
    if (this.owner.lastTabIndex == 0) {
      super.layoutContainer(container);
      return;
    }

    if (totWidth > availWidth) {
      if (this.owner.hoverComponent.getWidth() != 0) {
        this.owner.hoverComponent.setPreferredSize(new Dimension(0, this.owner.lastStateIndex));
        totWidth -= this.owner.hoverComponent.getWidth();
      }
      if (totWidth <= availWidth || this.owner.titleLabel.getWidth() == 0) {
        super.layoutContainer(container);
        return;
      }
      int titlePadding = this.owner.titleLabel.getWidth() - (totWidth - availWidth);
      if (titlePadding > 30) {
        this.owner.titleLabel.setPreferredSize(new Dimension(this.owner.titleLabel.getWidth() - (totWidth - availWidth), this.owner.lastStateIndex));
        totWidth -= (totWidth - availWidth);
        if (!debug) {
          super.layoutContainer(container);
          return;
        }
      }
      this.owner.titleLabel.setPreferredSize(new Dimension(1, this.owner.lastStateIndex));
      totWidth -= this.owner.titleLabel.getWidth();
      if (!debug) {
        super.layoutContainer(container);
        return;
      }
    }
    if (totWidth < availWidth) {
      if (totWidth == 0) totWidth = this.owner.lastGroupIndex;
      if (totWidth < availWidth) {
        if (this.owner.titleLabel.getWidth() != this.owner.lastItemIndex) {
          int titlePadding = this.owner.titleLabel.getWidth() + (availWidth - totWidth);
          boolean capped = false;
          if (titlePadding > this.owner.lastItemIndex) {
            titlePadding = this.owner.lastItemIndex;
            totWidth += (this.owner.lastItemIndex - this.owner.titleLabel.getWidth());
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
            this.owner.titleLabel.setPreferredSize(new Dimension(titlePadding, this.owner.lastStateIndex));
          }
        }
      }
      if ((totWidth < availWidth) && (this.owner.hoverComponent.getWidth() == 0) && (totWidth + this.owner.lastTabIndex) < availWidth) {
        this.owner.hoverComponent.setPreferredSize(new Dimension(this.owner.lastTabIndex, this.owner.lastStateIndex));
      }

    }
    super.layoutContainer(container);
  }
}
