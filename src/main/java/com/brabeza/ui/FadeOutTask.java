/*
 * Timer step that fades a window out, lowering its opacity by 0.05 on each run until the window is
 * hidden and the task cancels itself.
 */
package com.brabeza.ui;

import com.sun.awt.AWTUtilities;

import java.util.TimerTask;

import javax.swing.JWindow;

/*
 * This class gradually fades out the window.
 */
class FadeOutTask extends TimerTask {
	JWindow window;

	public FadeOutTask(JWindow parent) {
		this.window = parent;
	}

	@Override
	public void run() {
		try {
			float opacity = AWTUtilities.getWindowOpacity(window);
			if (opacity > 0.1f) {
				AWTUtilities.setWindowOpacity(window, (opacity-0.05f));				
				window.repaint();
				// Instant hide still applies this one step before hiding.
				if (BasePanel.instantHide) {
					window.setVisible(false);					
					cancel();
				}
			} else {
				window.setVisible(false);					
				cancel();
			}
		} catch (Exception e) {
			window.setVisible(false);					
			cancel();
		}
	}
	
}
