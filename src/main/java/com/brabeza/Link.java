package com.brabeza;

import net.sf.mpxj.RelationType;

/**
 * A link between two tasks, seen from one of them: the task at the other end and the kind of link.
 */
public class Link {

	public static final int FINISH_TO_START = 0;
	public static final int START_TO_START = 1;
	public static final int FINISH_TO_FINISH = 2;
	public static final int START_TO_FINISH = 3;

	private final Account target;
	private final int type;

	Link(Account target, RelationType type) {
		this.target = target;
		switch (type) {
		case START_START:
			this.type = START_TO_START;
			break;
		case FINISH_FINISH:
			this.type = FINISH_TO_FINISH;
			break;
		case START_FINISH:
			this.type = START_TO_FINISH;
			break;
		default:
			this.type = FINISH_TO_START;
		}
	}

	/**
	 * @return the task at the other end: the predecessor in a predecessor list, the successor in a successor list
	 */
	public Account getTarget() {
		return target;
	}

	public Integer getTargetId() {
		return target.getId();
	}

	public int getType() {
		return type;
	}
}
