package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstRouterActionListener implements ActionListener
{
	final EventRouterB target;

	FirstRouterActionListener(EventRouterB router)
	{
		super();
		this.target = router;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		EventRouterB.handleFirstAction(this.target, event);
	}
}
