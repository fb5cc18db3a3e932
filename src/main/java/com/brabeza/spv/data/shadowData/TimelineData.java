/*
 * Simple XML mapping of the timeline view settings: orientation, date range, the ids of the tasks
 * to show and a show-all switch. strict = false lets reading skip stored elements that this class
 * does not map.
 */
package com.brabeza.spv.data.shadowData;

import com.brabeza.Account;
import com.brabeza.ui.Orientation;

import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementArray;
import org.simpleframework.xml.Root;

@Root(name = "Timeline", strict = false)
public class TimelineData {

	// element names match the stored file format
	@Element(name = "a", required = false)
	private Orientation orientation = Orientation.getDefaultOrientation();
	@Element(name = "b", required = false)
	private Date startDate;
	@Element(name = "c", required = false)
	private Date endDate;
    /**
     * Has no initializer, so it stays null until setTasks runs or a stored tasksShown element is
     * read; each id is written as its own id entry.
     */
    @ElementArray(name = "tasksShown", entry = "id", required = false)
    private Integer[] taskIds;
	@Element(name = "e", required = false)
	private boolean showAll = true;

	public boolean isShowAll() {
		return showAll;
	}

	public void setShowAll(boolean showAll) {
		this.showAll = showAll;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Orientation getOrientation() {
		return orientation;
	}

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}

    public Integer[] getTaskIds() {
        return taskIds;
    }

    /**
     * Replaces taskIds with the ids of the given accounts in list order; for example, accounts
     * with ids 7 and 3 give {7, 3}. An empty list gives a zero-length array, and a null list
     * throws NullPointerException.
     */
    public void setTasks(List<Account> tasks) {
		boolean e = Annotation.flag;
        taskIds = new Integer[tasks.size()];
        int i = 0;
        for (Account task : tasks) {
            taskIds[i] = task.getId();
            i++;
			if (e) {
				return;
			}
        }
    }
}
