package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActionBinding
  extends AbstractAction
{
  final ActionTarget handler;
  final int index;
  final BuildFlags parent;
  
  ActionBinding(BuildFlags paramBuildFlags, String paramString, ActionTarget paramActionTarget, int paramInt)
  {
    super(paramString);
    parent = paramBuildFlags;
    handler = paramActionTarget;
    index = paramInt;
  }
  
  @Override
  public void actionPerformed(ActionEvent paramActionEvent)
  {
    handler.select(index);
    parent.view.setDocument(new Document2(BuildFlags.getSource(parent).getKey(), parent.view.getMode(), parent.view.getOrder(), parent.view.getLimit(), parent.view.getOptions()));
    parent.listener.update(false, parent.view);
    BuildFlags.refresh(parent);
  }
}
