package com.brabeza.ui;

import java.util.TimerTask;

   public class RefreshTask3 extends TimerTask 
   {
	   public RefreshTask3(MainWindow p_owner)
	   {
		   owner = p_owner;
	   }
		
		@Override
		public void run()
		{
			owner.showProgress(0);
		}
		
		final MainWindow owner;
	}
