package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondRouterActionListener implements ActionListener
{
	final EventRouterB target;

	SecondRouterActionListener(EventRouterB router)
	{
		super();
		this.target = router;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		EventRouterB.handleSecondAction(this.target, event);
	}
}
