/*
 * Timer task that, each time its timer fires, asks the owning MainWindow to show progress at 0.
 */
package com.brabeza.ui;

import java.util.TimerTask;

   public class DelayedProgressTask extends TimerTask 
   {
	   public DelayedProgressTask(MainWindow owner)
	   {
		   this.owner = owner;
	   }
		
		@Override
		public void run()
		{
			owner.showProgress(0);
		}
		
		final MainWindow owner;
	}
