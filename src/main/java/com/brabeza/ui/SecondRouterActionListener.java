/*
 * Action listener that passes each event straight to the group controller's static handler along
 * with the controller given at construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondRouterActionListener implements ActionListener
{
	final GroupController target;

	SecondRouterActionListener(GroupController router)
	{
		super();
		this.target = router;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		GroupController.handleAction(this.target, event);
	}
}
