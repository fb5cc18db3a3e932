/*
 * Action listener that forwards every event, unchanged, to the group controller's static handler
 * together with the controller it was built with.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstRouterActionListener implements ActionListener
{
	final GroupController target;

	FirstRouterActionListener(GroupController router)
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
