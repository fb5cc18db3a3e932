package com.brabeza.ui;

import com.brabeza.Account;
import com.brabeza.Item;
import com.brabeza.MoneyAmount;
import com.brabeza.Record;
import com.brabeza.SearchHit;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Element;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/*
 * This class is responsible for printing out search results.
 */
public class ResultPane extends JEditorPane implements HyperlinkListener, KeyListener {

	private Vector<SearchHit> rows = null;
	private SimpleDateFormat dateFormat = null;
	private Integer lastGroupKey = null;
	private TaskValueHolder detailPanel = null;
	HashMap<Integer, Integer> columnCounts = null;
	private int viewMode = -1;
	private int groupColumn = -1;
	private String headerText = null;
	private int entryCounter = 0;
	private int pageNumber = 1;
	private int totalCount = 0;
	private LinkNavigator linkHistory;
	private static boolean activating = false;

	protected ResultPane(ItemRange data) throws IllegalArgumentException {
		super();
		// check the passed in parameter
		if (null == data)
			throw new IllegalArgumentException(strings[0]);

		rows = data.getItems();
		viewMode = data.getStart();
		this.groupColumn = data.getEnd();
		this.pageNumber = data.getStep();

		// setup the JEditorPane and load its contents
		initView();
	}

	// perform the initial setup of the view
	private void initView() {
		// set Kit
		this.setEditorKit(new HTMLEditorKit());
		this.setEditable(false);
		this.setFocusable(true);
		this.addKeyListener(this);
		this.setHighlighter(new ColorHighlighter(Color.blue));
		String configString = Settings.getDateOption().getValue();
		this.dateFormat = new SimpleDateFormat(configString);

		// prepare one detail panel for use by link activations
		this.detailPanel = new TaskValueHolder(null);

		this.totalCount = 0;
		// collect the search keys shown in the header; date keys switch to the date view
		Vector matchKeys = this.rows.get(0).getMatchKeys();
		StringBuffer keys = new StringBuffer();
		Iterator i = matchKeys.iterator();
		while(i.hasNext()) {
			Object key = i.next();
			if(key instanceof String) {
				keys.append((String)key);
				keys.append(" ");
			} else {
				keys.append(this.dateFormat.format((Date)key));
				viewMode = 4;
			}
		}
		headerText = keys.toString().trim();
		this.addHyperlinkListener(this);
		if(MainWindow.isRibbon())
			renderGrouped(viewMode);
		else
			renderFlat(viewMode);
	}

	// the hits of a date are shown in the date view (4), also when the page is shown again
	static int viewModeOf(Vector<SearchHit> hits) {
		return hits.get(0).getMatchKeys().stream().anyMatch(Date.class::isInstance) ? 4 : 0;
	}

	public boolean refresh(ItemRange data) {
		// refresh the page and update the rows vector
		this.pageNumber = data.getStep();
		this.groupColumn = data.getEnd();
		this.rows = data.getItems();
		if(MainWindow.isRibbon())
			return renderGrouped(data.getStart());
		else
			return renderFlat(data.getStart());
	}

	private boolean renderGrouped(int nMode) {
		// reset the entry counter used by the row renderers
		this.entryCounter = 0;
		viewMode = nMode;
		// construct the header and the details in one string
		StringBuffer result_buf = new StringBuffer();
		StringBuffer details = null;
		int itemCount = 0;
		int resultStart = ((pageNumber - 1) * 10);
		result_buf.append(htmlPrefix());
		result_buf.append(strings[28]);
		result_buf.append(strings[37]);
		result_buf.append(Localizer.getMessage(strings[24]));
		result_buf.append(strings[20]);
		result_buf.append("" + this.rows.size() + "\n");
		result_buf.append(strings[17]);
		result_buf.append(strings[41]);
		result_buf.append(Localizer.getMessage(strings[21])).append(" ");
		result_buf.append(strings[25]).append(this.headerText).append(strings[26]);
		result_buf.append(strings[29]);
		result_buf.append(this.groupSummaryHtml());
		details = new StringBuffer(strings[32]);
		details.append(strings[40]);
		details.append(strings[23]);
		details.append(strings[18]);
		details.append(strings[33]);

		// get the selection set
		LinkedList saved = MainWindow.getSelection().getTerms();
		if (null != saved) {
			Iterator termIter = saved.iterator();
			while (termIter.hasNext()) {
				String term = (String)termIter.next();
				if (null != term && term.length() > 0) {
					details.append(strings[30]);
					details.append(strings[36]);
					details.append(":");
					details.append(term);
					details.append(strings[39]);
					details.append(term.substring(0, Math.min(15, term.length())));
					details.append(strings[19]);
				}
			}
		}

		details.append(strings[34]);

		result_buf.append(details);
		result_buf.append(strings[22]);
		result_buf.append(strings[38]);

		// construct the rows -- one entry per result
		boolean primary = true;
		Iterator i = this.rows.iterator();
		while (i.hasNext()) {
			SearchHit todolist = (SearchHit)i.next();
			Item item = todolist.getItem();

			switch (viewMode) {
				case 0:
					if (item instanceof Record) {
						itemCount++;
						// only build out the displayed page
						if(itemCount > resultStart && itemCount <= resultStart + 10) {
							if(!primary)
								result_buf.append(strings[31]);
							else
								primary = false;
							result_buf.append(this.renderItemRow(todolist));
						}
					}
					break;
				case 1:
					if (item instanceof Account) {
						int[] cats = todolist.getColumns();
						if (cats[0] == 1) {
							itemCount++;
							// only build out the displayed page
							if(itemCount > resultStart && itemCount <= resultStart + 10) {
								if(!primary)
									result_buf.append(strings[31]);
								else
									primary = false;
								result_buf.append(this.renderEventRow(todolist));
							}
						}
					}
					break;
				case 2:
					if (item instanceof Account) {
						int[] cats = todolist.getColumns();
						if (cats[0] == 184) {
							itemCount++;
							// only build out the displayed page
							if(itemCount > resultStart && itemCount <= resultStart + 10) {
								if(!primary)
									result_buf.append(strings[31]);
								else
									primary = false;
								result_buf.append(renderEventAmount(todolist));
							}
						}
					}
					break;
				case 3:
					if (item instanceof Account) {
						// only take the selected column
						int[] cats = todolist.getColumns();
						if (cats[0] == this.groupColumn) {
							Account acct = (Account)item;
							Integer groupKey = (Integer)acct.getValue(181);
							itemCount++;
							// only build out the displayed page
							if(itemCount > resultStart && itemCount <= resultStart + 10) {
								if(!primary)
									result_buf.append(strings[31]);
								else
									primary = false;
								// check whether to emit the heading
								result_buf.append(this.renderOptionalHeading(todolist, groupKey.equals(lastGroupKey)));
								lastGroupKey = groupKey;
							}
						}
					}
					break;
				case 4:
					if (item instanceof Account) {
						int[] cats = todolist.getColumns();
						if (cats[0] == this.groupColumn) {
							itemCount++;
							// only build out the displayed page
							if(itemCount > resultStart && itemCount <= resultStart + 10) {
								if(!primary)
									result_buf.append(strings[31]);
								primary = false;
								result_buf.append(this.renderRecordBlock(todolist));
							}
						}
					}
					break;
			}
		}
		result_buf.append(strings[35]);
		result_buf.append(this.buildPagerHtml());
		result_buf.append(strings[27]);
		this.setText(result_buf.toString());
		this.setCaretPosition(0);
		this.setVisible(true);
		this.lastGroupKey = -1;
		// we need to reset the link history if the text was not taken as is
		boolean force = (!this.getText().equals(result_buf.toString()));
		if(force)
			resetHistory();
		else
			this.linkHistory.refresh(this);
		return true;
	}

	private boolean renderFlat(int nMode) {
		// reset the entry counter used by the row renderers
		this.entryCounter = 0;
		viewMode = nMode;
		// construct the header and the details in one string
		StringBuffer result_buf = new StringBuffer();
		StringBuffer details = null;
		int itemCount = 0;
		int resultStart = ((pageNumber - 1) * 10);
		result_buf.append(this.htmlHeader());
		result_buf.append(this.flatSummaryHtml());
		result_buf.append(strings[114]);
		result_buf.append(strings[71]);
		result_buf.append(Localizer.getMessage(strings[21])).append(" ")
			.append(strings[115]).append(this.headerText).append(strings[118])
			.append(strings[32]);
		
		// construct the rows -- one entry per result
		Iterator i = this.rows.iterator();
		
		while (i.hasNext()) {
			SearchHit todolist = (SearchHit)i.next();
			Item item = todolist.getItem();

			switch (this.viewMode) {
				case 0:
					if (item instanceof Record) {
						itemCount++;
						// only build out the displayed page
						if(itemCount > resultStart && itemCount <= resultStart + 10)
							result_buf.append(this.renderItemRowCounted(todolist));
					}
					break;
				case 1:
					if (item instanceof Account) {
						int[] cats = todolist.getColumns();
						if (cats[0] == 1) {
							itemCount++;
							// only build out the displayed page
							if(itemCount > resultStart && itemCount <= resultStart + 10)
								result_buf.append(this.renderEventRowCounted(todolist));
						}
					}
					break;
				case 2:
					if (item instanceof Account) {
						int[] cats = todolist.getColumns();
						if (cats[0] == 184) {
							itemCount++;
							// only build out the displayed page
							if(itemCount > resultStart && itemCount <= resultStart + 10)
								result_buf.append(this.renderEventAmountCounted(todolist));
						}
					}
					break;
				case 3:
					if (item instanceof Account) {
						// only take the selected column
						int[] cats = todolist.getColumns();
						if (cats[0] == this.groupColumn) {
							Account acct = (Account)item;
							Integer groupKey = (Integer)acct.getValue(181);
							itemCount++;
							// only build out the displayed page
							if(itemCount > resultStart && itemCount <= resultStart + 10) {
								// check whether to emit the heading
								result_buf.append(this.renderColumnValueCounted(todolist, 
										groupKey.equals(lastGroupKey)));
								lastGroupKey = groupKey;
							}
						}
					}
					break;
				case 4:
					if (item instanceof Account) {
						int[] cats = todolist.getColumns();
						if (cats[0] == this.groupColumn) {
							itemCount++;
							// only build out the displayed page
							if(itemCount > resultStart && itemCount <= resultStart + 10)
								result_buf.append(this.renderRecordBlockCounted(todolist));
						}
					}
					break;
			}
		}
		result_buf.append(this.buildFooterHtml());
		result_buf.append(strings[112]);
		result_buf.append(strings[114]);
		details = new StringBuffer(strings[111]);

		// get the selection set
		LinkedList saved = MainWindow.getSelection().getTerms();
		if (null != saved) {
			Iterator termIter = saved.iterator();
			while (termIter.hasNext()) {
				String term = (String)termIter.next();
				if (null != term && term.length() > 0) {
					details.append(strings[119]);
					details.append(this.linkHtml(term.substring(0, 
							Math.min(15, term.length())), strings[36],
							term));
					details.append("\n");
				}
			}
		}
		details.append(strings[117]);
		details.append(strings[112]);
		result_buf.append(details);
		result_buf.append(strings[113]);
		result_buf.append(strings[116]);
		result_buf.append(strings[121]);
		result_buf.append(strings[120]);
		
		this.setText(result_buf.toString());
		this.setCaretPosition(0);
		this.setVisible(true);
		this.lastGroupKey = -1;
		// we need to reset the link history if the text was not taken as is
		boolean force = (!this.getText().equals(result_buf.toString()));
		if(force)
			resetHistory();
		else
			this.linkHistory.refresh(this);

		return true;
	}

	private void resetHistory() {
		// reset the hyperlink list and the current index;
		Vector myLinks = LinkCollector.collectLinks((HTMLDocument)this.getDocument());
		this.linkHistory = new LinkNavigator(myLinks);
		// try and focus on the first link, as a way
		// to initialize everything
		if(myLinks.size() > 0)
			this.linkHistory.selectLink((JEditorPane)this, 0);
	}

	private String buildPagerHtml() {
		int pageCount = (((totalCount - 1)/10) + 1);
		StringBuffer buf = new StringBuffer();

		// start the pager
		buf.append(strings[101]);
		buf.append(strings[28]);
		buf.append(strings[96]);
		buf.append(strings[100]);
		buf.append(strings[107]);
		buf.append(strings[95]);
		buf.append(strings[28]);
		buf.append(strings[98]);

		// build "first" link
		String BUTTON = Localizer.getMessage(strings[3]);
		if(this.pageNumber > 1) {
			buf.append(strings[104]);
			BUTTON = linkHtml(BUTTON, strings[8], "1");
		} else {
			buf.append(strings[106]);
		}
		buf.append(BUTTON);
		buf.append(strings[17]);
		buf.append(strings[98]);

		buf.append(strings[105]);
		buf.append(strings[99]);
		buf.append(strings[97]);
		buf.append(strings[17]);
		buf.append(strings[103]);
		buf.append(strings[93]);

		buf.append(strings[107]);
		buf.append(strings[95]);
		buf.append(strings[28]);
		buf.append(strings[98]);
		buf.append(strings[104]);

		// build "previous" link
		BUTTON = strings[92]+Localizer.getMessage(strings[5]);
		if(this.pageNumber > 1) {
			buf.append(strings[104]);
			BUTTON = linkHtml(BUTTON,
					strings[8], String.valueOf(this.pageNumber -1));
		} else {
			buf.append(strings[106]);
		}
		buf.append(BUTTON);

		buf.append(strings[17]);
		buf.append(strings[98]);

		buf.append(strings[105]);
		buf.append(strings[99]);
		buf.append(strings[97]);
		buf.append(strings[17]);
		buf.append(strings[103]);

		// build result label
		buf.append(strings[102]);
		buf.append(Localizer.getMessage(strings[12]));
		buf.append(strings[81]);
		buf.append(String.valueOf(((this.pageNumber - 1)*10) +1));
		buf.append(strings[81]);
		buf.append(Localizer.getMessage(strings[10]));
		buf.append(strings[81]);
		buf.append(String.valueOf((Math.min(this.pageNumber*10, totalCount))));
		buf.append(strings[81]);
		buf.append(Localizer.getMessage(strings[4]));
		buf.append(strings[81]);
		buf.append(String.valueOf(totalCount));
		buf.append(strings[81]);

		buf.append(strings[81]);
		buf.append(strings[103]);

		buf.append(strings[93]);

		buf.append(strings[107]);
		buf.append(strings[95]);
		buf.append(strings[28]);
		buf.append(strings[98]);
		buf.append(strings[104]);

		// build "next" link
		BUTTON = Localizer.getMessage(strings[1])+
			strings[94];
		if(this.pageNumber < pageCount) {
			buf.append(strings[104]);
			BUTTON = linkHtml(BUTTON,
					strings[8], String.valueOf(this.pageNumber +1));
		} else {
			buf.append(strings[106]);
		}
		buf.append(BUTTON);
		buf.append(strings[17]);
		buf.append(strings[98]);

		buf.append(strings[105]);
		buf.append(strings[99]);
		buf.append(strings[97]);
		buf.append(strings[17]);
		buf.append(strings[103]);

		buf.append(strings[93]);

		buf.append(strings[107]);
		buf.append(strings[95]);
		buf.append(strings[28]);
		buf.append(strings[98]);

		// build "last" link
		BUTTON = Localizer.getMessage(strings[9]);
		if(this.pageNumber < pageCount) {
			BUTTON = linkHtml(BUTTON, strings[8], String.valueOf(pageCount));
			buf.append(strings[104]);
		} else {
			buf.append(strings[106]);
		}
		buf.append(BUTTON);
		buf.append(strings[17]);
		buf.append(strings[98]);

		buf.append(strings[105]);
		buf.append(strings[99]);
		buf.append(strings[97]);
		buf.append(strings[17]);
		buf.append(strings[96]);

		buf.append(strings[105]);
		buf.append(strings[99]);

		return buf.toString();
	}

	private String buildFooterHtml() {
		int pageCount = (((totalCount - 1)/10) + 1);

		StringBuffer buf = new StringBuffer();
		buf.append(strings[2]);
		buf.append(Localizer.getMessage(strings[12]));
		buf.append(" ");
		buf.append(String.valueOf(((this.pageNumber - 1)*10) +1));
		buf.append(" ");
		buf.append(Localizer.getMessage(strings[10]));
		buf.append(" ");
		buf.append(String.valueOf((Math.min(this.pageNumber*10, totalCount))));
		buf.append(" ");
		buf.append(Localizer.getMessage(strings[4]));
		buf.append(" ");
		buf.append(String.valueOf(totalCount));
		buf.append(strings[11]);

		//FIRST PAGE
		String BUTTON = Localizer.getMessage(strings[3]);
		if(this.pageNumber > 1) {
			BUTTON = linkHtml(BUTTON, strings[8], "1");
		}
		buf.append(BUTTON);
		buf.append(strings[6]);

		//PREVIOUS PAGE
		BUTTON = Localizer.getMessage(strings[5]);
		if(this.pageNumber > 1) {
			BUTTON = linkHtml(BUTTON,
					strings[8], String.valueOf(this.pageNumber -1));
		}
		buf.append(BUTTON);
		buf.append(strings[6]);

		//NEXT PAGE
		BUTTON = Localizer.getMessage(strings[1]);
		if(this.pageNumber < pageCount) {
			BUTTON = linkHtml(BUTTON,
					strings[8], String.valueOf(this.pageNumber +1));
		}
		buf.append(BUTTON);
		buf.append(strings[6]);

		//LAST PAGE
		BUTTON = Localizer.getMessage(strings[9]);
		if(this.pageNumber < pageCount) {
			BUTTON = linkHtml(BUTTON, strings[8], String.valueOf(pageCount));
		}
		buf.append(BUTTON);
		buf.append(strings[7]);

		return buf.toString();
	}

	private String htmlPrefix() {
		return strings[88];
	}

	private String htmlHeader() {
		return strings[110];
	}


	// summarizes all the row contents by column number
	// and picks the default view mode and group column
	private String groupSummaryHtml() {
		StringBuffer results_buf = new StringBuffer();
		results_buf.append(strings[28]);
		results_buf.append(strings[61]);
		results_buf.append(strings[71]);
		results_buf.append(strings[65]);
		// initialize a map to hold counts by column
		this.columnCounts = new HashMap<>();
		// increment each count with each row
		Iterator i = this.rows.iterator();
		while(i.hasNext()) {
			// add the count of the column in each record
			SearchHit row = (SearchHit)i.next();
			Integer number = row.getColumns()[0];
			if(this.columnCounts.containsKey(number)) {
				// we have a value, so increment the count
				Integer count = (Integer)this.columnCounts.get(number);
				this.columnCounts.put(number, (count.intValue() + 1));
			} else {
				this.columnCounts.put(number, 1);
			}
		}
		// compose the results for this header
        results_buf.append(strings[32]);
        results_buf.append(strings[69]);
        results_buf.append(strings[23]);
		results_buf.append(strings[18]);
		results_buf.append(strings[33]);
		Integer keyCount = null;

		// create pointer to the current model
		EntryTableModel tableModel = MainWindow.getHomeTab().getModel();
		if(4 != this.viewMode) {
			keyCount = (Integer)this.columnCounts.get(new Integer(6));
			if(null != keyCount && keyCount.intValue() > 0) {
				// is this the default option?
				if(0 == this.viewMode)
					totalCount = keyCount.intValue();
				results_buf.append(strings[60]);
				results_buf.append(String.valueOf(6));
				results_buf.append(strings[39]); 
				results_buf.append(Localizer.getMessage(strings[64]));
				results_buf.append(strings[58]);
				results_buf.append(keyCount);
				results_buf.append(strings[63]);
			} else {
				// is this the default option?
				if(0 == this.viewMode)
					this.viewMode = 1;
			}
			keyCount = (Integer)this.columnCounts.get(new Integer(1));
			if(null != keyCount && keyCount.intValue() > 0) {
				// is this the default option?
				if(1 == this.viewMode)
					totalCount = keyCount.intValue();
				results_buf.append(strings[60]);
				results_buf.append(String.valueOf(1));
				results_buf.append(strings[39]);
				results_buf.append(Localizer.getMessage(strings[56]));
				results_buf.append(strings[58]);
				results_buf.append(keyCount);
				results_buf.append(strings[63]);
			} else {
				// is this the default option?
				if(1 == this.viewMode)
					this.viewMode = 2;
			}
			keyCount = (Integer)this.columnCounts.get(new Integer(184));
			if(null != keyCount && keyCount.intValue() > 0) {
				// is this the default option?
				if(2 == this.viewMode)
					totalCount = keyCount.intValue();
				results_buf.append(strings[60]);
				results_buf.append(String.valueOf(184));
				results_buf.append(strings[39]);
				results_buf.append(Localizer.getMessage(strings[54]));
				results_buf.append(strings[59]);
				results_buf.append(keyCount);
				results_buf.append(strings[63]);
			} else {
				// is this the default option?
				if(2 == this.viewMode)
					this.viewMode = 3;
			}
			// display the count on each custom column found
			for(int jj = 150; jj <= 179; jj++) {
				keyCount = (Integer)this.columnCounts.get(new Integer(jj));
				if(null != keyCount && keyCount.intValue() > 0) {
					// is this the column shown?
					if(3 == this.viewMode && jj == this.groupColumn)
						totalCount = keyCount.intValue();
					results_buf.append(strings[46]);
					results_buf.append(strings[55]); 
					results_buf.append(linkHtml(tableModel.getColumnName(jj), strings[49], String.valueOf(jj)));
					results_buf.append(strings[68]);
					results_buf.append(keyCount);
					results_buf.append(strings[57]);
				}
			}
			if(0 == this.viewMode) {
				keyCount = (Integer)this.columnCounts.get(new Integer(6));
				if(null == keyCount || keyCount.intValue() < 1)
					this.viewMode = 1;
			}
			if(1 == this.viewMode) {
				keyCount = (Integer)this.columnCounts.get(new Integer(1));
				if(null == keyCount || keyCount.intValue() < 1)
					this.viewMode = 2;
			}
			if(2 == this.viewMode) {
				keyCount = (Integer)this.columnCounts.get(new Integer(184));
				if(null == keyCount || keyCount.intValue() < 1)
					this.viewMode = 3;
			}
			// set the group column to the first custom column found, unless the chosen one has hits
			if(3 == this.viewMode && null == this.columnCounts.get(this.groupColumn)) {
				for(int dd = 150; dd <= 179; dd++) {
					keyCount = (Integer)this.columnCounts.get(new Integer(dd));
					if(null != keyCount && keyCount.intValue() > 0) {
						this.groupColumn = dd;
						totalCount = keyCount.intValue();
						break;
					}
				}
			}
		} else {
			keyCount = (Integer)this.columnCounts.get(new Integer(2));
			if(null != keyCount && keyCount.intValue() > 0) {
				totalCount = keyCount;
				if(null == this.columnCounts.get(this.groupColumn))
					this.groupColumn = 2;
				results_buf.append(strings[70]);
				results_buf.append(linkHtml(Localizer.getMessage(strings[67]), strings[49], String.valueOf(2)));
				results_buf.append(strings[68]);
				results_buf.append(keyCount);
				results_buf.append(strings[57]);
			}
			keyCount = (Integer)this.columnCounts.get(new Integer(17));
			if(null != keyCount && keyCount.intValue() > 0) {
				if(0 == totalCount)
					totalCount = keyCount.intValue();
				results_buf.append(strings[70]);
				results_buf.append(linkHtml(Localizer.getMessage(strings[53]), strings[49], String.valueOf(17)));
				results_buf.append(strings[68]);
				results_buf.append(keyCount);
				results_buf.append(strings[57]);
			} 
			keyCount = (Integer)this.columnCounts.get(new Integer(22));
			if(null != keyCount && keyCount.intValue() > 0) {
				if(0 == totalCount)
					totalCount = keyCount.intValue();
				results_buf.append(strings[70]);
				results_buf.append(linkHtml(Localizer.getMessage(strings[52]), strings[49], String.valueOf(22)));
				results_buf.append(strings[68]);
				results_buf.append(keyCount);
				results_buf.append(strings[57]);
			} 
			keyCount = (Integer)this.columnCounts.get(new Integer(131));
			if(null != keyCount && keyCount.intValue() > 0) {
				if(0 == totalCount)
					totalCount = keyCount.intValue();
				results_buf.append(strings[70]);
				results_buf.append(linkHtml(Localizer.getMessage(strings[66]), strings[49], String.valueOf(131)));
				results_buf.append(strings[68]);
				results_buf.append(keyCount);
				results_buf.append(strings[57]);
			} 
			for(int jj1 = 39; jj1 <= 48; jj1++) {
				keyCount = (Integer)this.columnCounts.get(new Integer(jj1));
				if(null != keyCount && keyCount.intValue() > 0) {
					if(0 == totalCount)
						totalCount = keyCount.intValue();
					results_buf.append(strings[70]);
					results_buf.append(linkHtml(tableModel.getColumnName(jj1), strings[49], String.valueOf(jj1)));
					results_buf.append(strings[68]);
					results_buf.append(keyCount);
					results_buf.append(strings[57]);
				}
			}
			
			for(int jj2 = 140; jj2 <= 149; jj2++) {
				keyCount = (Integer)this.columnCounts.get(new Integer(jj2));
				if(null != keyCount && keyCount.intValue() > 0) {
					if(0 == totalCount)
						totalCount = keyCount.intValue();
					results_buf.append(strings[70]);
					results_buf.append(linkHtml(tableModel.getColumnName(jj2), strings[49], String.valueOf(jj2)));
					results_buf.append(strings[68]);
					results_buf.append(keyCount);
					results_buf.append(strings[57]);
				}
			}
			
			for(int jj3 = 62; jj3 <= 71; jj3++) {
				keyCount = (Integer)this.columnCounts.get(new Integer(jj3));
				if(null != keyCount && keyCount.intValue() > 0) {
					if(0 == totalCount)
						totalCount = keyCount.intValue();
					results_buf.append(strings[70]);
					results_buf.append(linkHtml(tableModel.getColumnName(jj3), strings[49], String.valueOf(jj3)));
					results_buf.append(strings[68]);
					results_buf.append(keyCount);
					results_buf.append(strings[57]);
				}
			}
			
			// show the chosen date column, else Start, else the column of the first hit; count the one shown
			if(null == this.columnCounts.get(this.groupColumn))
				this.groupColumn = this.rows.get(0).getColumns()[0];
			totalCount = this.columnCounts.get(this.groupColumn);
			if(0 == this.viewMode) {
				keyCount = (Integer)this.columnCounts.get(new Integer(6));
				if(null == keyCount || keyCount.intValue() < 1)
					this.viewMode = 1;
			}
		}
		results_buf.append(strings[62]);
		return results_buf.toString();
	}

	// flat mode summarizes all the row contents by column number
	// and picks the default view mode and group column
	private String flatSummaryHtml() {
		StringBuffer results_buf = new StringBuffer();
		results_buf.append(strings[85]);
		results_buf.append(strings[84]);
		results_buf.append(Localizer.getMessage(strings[24]));
		results_buf.append(strings[81]);
		results_buf.append(rows.size());
		results_buf.append(strings[82]);
		// initialize a map to hold counts by column
		this.columnCounts = new HashMap<>();

		// increment each count with each row
		Iterator i = this.rows.iterator();
		while(i.hasNext()) {
			// add the count of the column in each record
			SearchHit row = (SearchHit)i.next();
			Integer number = row.getColumns()[0];
			if(this.columnCounts.containsKey(number)) {
				// we have a value, so increment the count
				Integer count = (Integer)this.columnCounts.get(number);
				this.columnCounts.put(number, (count.intValue() + 1));
			} else {
				this.columnCounts.put(number, 1);
			}
		}
		// compose the results for this header
        results_buf.append(strings[83]);
		Integer keyCount = null;

		// create pointer to the current model
		EntryTableModel tableModel = MainWindow.getHomeTab().getModel();
		if(4 != this.viewMode) {
			keyCount = (Integer)this.columnCounts.get(new Integer(6));
			if(null != keyCount && keyCount.intValue() > 0) {
				// is this the default option?
				if(0 == this.viewMode)
					totalCount = keyCount.intValue();
				results_buf.append(strings[70]);
				results_buf.append(linkHtml(Localizer.getMessage(strings[64]), strings[49], String.valueOf(6)));
				results_buf.append(strings[68]);
				results_buf.append(keyCount);
				results_buf.append(strings[57]);
			} else {
				// is this the default option?
				if(0 == this.viewMode)
					this.viewMode = 1;
			}
			keyCount = (Integer)this.columnCounts.get(new Integer(1));
			if(null != keyCount && keyCount.intValue() > 0) {
				// is this the default option?
				if(1 == this.viewMode)
					totalCount = keyCount.intValue();
				results_buf.append(strings[70]);
				results_buf.append(linkHtml(Localizer.getMessage( strings[56]), strings[49], String.valueOf(1)));
				results_buf.append(strings[68]);
				results_buf.append(keyCount);
				results_buf.append(strings[57]);
			} else {
				// is this the default option?
				if(1 == this.viewMode)
					this.viewMode = 2;
			}
			keyCount = (Integer)this.columnCounts.get(new Integer(184));
			if(null != keyCount && keyCount.intValue() > 0) {
				// is this the default option?
				if(2 == this.viewMode)
					totalCount = keyCount.intValue();
				results_buf.append(strings[70]);
				results_buf.append(linkHtml(Localizer.getMessage(strings[54]), strings[49], String.valueOf(184)));
				results_buf.append(strings[68]);
				results_buf.append(keyCount);
				results_buf.append(strings[57]);
			} else {
				// is this the default option?
				if(2 == this.viewMode)
					this.viewMode = 3;
			}
			// display the count on each custom column found
			for(int jj = 150; jj <= 179; jj++) {
				keyCount = (Integer)this.columnCounts.get(new Integer(jj));
				if(null != keyCount && keyCount.intValue() > 0) {
					// is this the column shown?
					if(3 == this.viewMode && jj == this.groupColumn)
						totalCount = keyCount.intValue();
					results_buf.append(strings[46]);
					results_buf.append(strings[55]); 
					results_buf.append(linkHtml(tableModel.getColumnName(jj), strings[49], String.valueOf(jj)));
					results_buf.append(strings[68]);
					results_buf.append(keyCount);
					results_buf.append(strings[57]);
				}
			}
			if(0 == this.viewMode) {
				keyCount = (Integer)this.columnCounts.get(new Integer(6));
				if(null == keyCount || keyCount.intValue() < 1)
					this.viewMode = 1;
			}
			if(1 == this.viewMode) {
				keyCount = (Integer)this.columnCounts.get(new Integer(1));
				if(null == keyCount || keyCount.intValue() < 1)
					this.viewMode = 2;
			}
			if(2 == this.viewMode) {
				keyCount = (Integer)this.columnCounts.get(new Integer(184));
				if(null == keyCount || keyCount.intValue() < 1)
					this.viewMode = 3;
			}
			// set the group column to the first custom column found, unless the chosen one has hits
			if(3 == this.viewMode && null == this.columnCounts.get(this.groupColumn)) {
				for(int dd = 150; dd <= 179; dd++) {
					keyCount = (Integer)this.columnCounts.get(new Integer(dd));
					if(null != keyCount && keyCount.intValue() > 0) {
						this.groupColumn = dd;
						totalCount = keyCount.intValue();
						break;
					}
				}
			}
		} else {
			keyCount = (Integer)this.columnCounts.get(new Integer(2));
			if(null != keyCount && keyCount.intValue() > 0) {
				totalCount = keyCount.intValue();
				if(null == this.columnCounts.get(this.groupColumn))
					this.groupColumn = 2;
				results_buf.append(strings[70]);
				results_buf.append(linkHtml(Localizer.getMessage(strings[67]), strings[49], String.valueOf(2)));
				results_buf.append(strings[68]);
				results_buf.append(keyCount);
				results_buf.append(strings[57]);
			}
			keyCount = (Integer)this.columnCounts.get(new Integer(17));
			if(null != keyCount && keyCount.intValue() > 0) {
				if(0 == totalCount)
					totalCount = keyCount.intValue();
				results_buf.append(strings[70]);
				results_buf.append(linkHtml(Localizer.getMessage(strings[53]), strings[49], String.valueOf(17)));
				results_buf.append(strings[68]);
				results_buf.append(keyCount);
				results_buf.append(strings[57]);
			} 
			keyCount = (Integer)this.columnCounts.get(new Integer(22));
			if(null != keyCount && keyCount.intValue() > 0) {
				if(0 == totalCount)
					totalCount = keyCount.intValue();
				results_buf.append(strings[70]);
				results_buf.append(linkHtml(Localizer.getMessage(strings[52]), strings[49], String.valueOf(22)));
				results_buf.append(strings[68]);
				results_buf.append(keyCount);
				results_buf.append(strings[57]);
			} 
			keyCount = (Integer)this.columnCounts.get(new Integer(131));
			if(null != keyCount && keyCount.intValue() > 0) {
				if(0 == totalCount)
					totalCount = keyCount.intValue();
				results_buf.append(strings[70]);
				results_buf.append(linkHtml(Localizer.getMessage(strings[66]), strings[49], String.valueOf(131)));
				results_buf.append(strings[68]);
				results_buf.append(keyCount);
				results_buf.append(strings[57]);
			} 
			for(int jj1 = 39; jj1 <= 48; jj1++) {
				keyCount = (Integer)this.columnCounts.get(new Integer(jj1));
				if(null != keyCount && keyCount.intValue() > 0) {
					if(0 == totalCount)
						totalCount = keyCount.intValue();
					results_buf.append(strings[70]);
					results_buf.append(linkHtml(tableModel.getColumnName(jj1), strings[49], String.valueOf(jj1)));
					results_buf.append(strings[68]);
					results_buf.append(keyCount);
					results_buf.append(strings[57]);
				}
			}
			
			for(int jj2 = 140; jj2 <= 149; jj2++) {
				keyCount = (Integer)this.columnCounts.get(new Integer(jj2));
				if(null != keyCount && keyCount.intValue() > 0) {
					if(0 == totalCount)
						totalCount = keyCount.intValue();
					results_buf.append(strings[70]);
					results_buf.append(linkHtml(tableModel.getColumnName(jj2), strings[49], String.valueOf(jj2)));
					results_buf.append(strings[68]);
					results_buf.append(keyCount);
					results_buf.append(strings[57]);
				}
			}
			
			for(int jj3 = 62; jj3 <= 71; jj3++) {
				keyCount = (Integer)this.columnCounts.get(new Integer(jj3));
				if(null != keyCount && keyCount.intValue() > 0) {
					if(0 == totalCount)
						totalCount = keyCount.intValue();
					results_buf.append(strings[70]);
					results_buf.append(linkHtml(tableModel.getColumnName(jj3), strings[49], String.valueOf(jj3)));
					results_buf.append(strings[68]);
					results_buf.append(keyCount);
					results_buf.append(strings[57]);
				}
			}
			
			// show the chosen date column, else Start, else the column of the first hit; count the one shown
			if(null == this.columnCounts.get(this.groupColumn))
				this.groupColumn = this.rows.get(0).getColumns()[0];
			totalCount = this.columnCounts.get(this.groupColumn);
			if(0 == this.viewMode) {
				keyCount = (Integer)this.columnCounts.get(new Integer(6));
				if(null == keyCount || keyCount.intValue() < 1)
					this.viewMode = 1;
			}
		}
		results_buf.append(strings[17]);
		return results_buf.toString();
	}

	private String renderItemRow(SearchHit item) {
		Record itemObj = (Record)item.getItem();
		String strHead = itemObj.getTitle().trim();
		String strFinalHead = wrapMatchesMarked(strHead, item.getMatchKeys());
		StringBuffer rowHtml = new StringBuffer();
		rowHtml.append(strings[79]);
		rowHtml.append(strings[80]);
		rowHtml.append(strings[44]);
		rowHtml.append(":");
		rowHtml.append(itemObj.getRowNumber().toString());
		rowHtml.append(strings[78]);
		rowHtml.append(strFinalHead);
		rowHtml.append(strings[77]);
		rowHtml.append(strHead);
		rowHtml.append(" ");
		rowHtml.append(Localizer.getMessage(strings[43]));
		rowHtml.append(" ");
		rowHtml.append(Integer.toString(itemObj.getCount()));
		rowHtml.append(" ");
		rowHtml.append(Localizer.getMessage(strings[45]));
		rowHtml.append("");
		rowHtml.append(strings[23]);
		return rowHtml.toString();
	}

	private String renderEventRow(SearchHit acct) {
		Account eventObj = (Account)acct.getItem();
		String result = strings[79];
		result += renderEventHeading(acct, eventObj);
		result += renderEventDetails(eventObj);
		result += renderEventLink(eventObj);
		return result + strings[23];
	}

	private String renderEventHeading(SearchHit event, Account acct) {
		String headText = ((String)acct.getValue(1)).trim();
		String finalText = wrapMatchesMarked(headText, event.getMatchKeys());
		StringBuffer headHtml = new StringBuffer();
		headHtml.append(strings[80]);
		headHtml.append(strings[51]);
		headHtml.append(":");
		headHtml.append((String)acct.getValue(10));
		headHtml.append(strings[78]);
		headHtml.append(finalText);
        headHtml.append(strings[77]);
		return headHtml.toString();
	}

	private String renderEventLink(Account acct) {
		StringBuffer linkHtml = new StringBuffer(strings[80]);
        linkHtml.append(strings[15]);
        linkHtml.append(":");
		linkHtml.append((String)acct.getValue(10));
        linkHtml.append(strings[39]);
		linkHtml.append(strings[14]);
        linkHtml.append(strings[77]);
		return linkHtml.toString();
	}

	private String renderEventDetails(Account acct) {
		StringBuffer accountHtml = new StringBuffer();
		Date dateTime = null;
		String value = null;
		accountHtml.append(wrapParagraph(Localizer.getMessage(strings[75])));
		accountHtml.append(strings[16]);

		dateTime = (Date)acct.getValue(2);
		accountHtml.append(this.dateFormat.format(dateTime));
		accountHtml.append(strings[6]);

		accountHtml.append(wrapParagraph(Localizer.getMessage(strings[74])));
		accountHtml.append(strings[16]);

		dateTime = (Date)acct.getValue(3);
		accountHtml.append(this.dateFormat.format(dateTime));
		accountHtml.append(strings[6]);

		accountHtml.append(wrapParagraph(Localizer.getMessage(strings[76])));
		accountHtml.append(strings[16]);
		accountHtml.append(new Duration((MoneyAmount) acct.getValue(4)).toString());
		accountHtml.append(strings[11]);

		accountHtml.append(wrapParagraph(Localizer.getMessage(strings[64])));
		accountHtml.append(strings[16]);
		value = (String)acct.getValue(6);
		if(null == value || value.length() < 1)
			value = Localizer.getMessage(strings[72]);
		accountHtml.append(value);

		return accountHtml.toString() + strings[73];
	}

	private String renderEventAmount(SearchHit acct) {
		Account eventObj = (Account)acct.getItem();
		String result = renderEventHeading(acct, eventObj);
		StringBuffer moneyHtml = new StringBuffer(renderEventDetails(eventObj));
		moneyHtml.append(strings[11]);
		moneyHtml.append(wrapParagraph(Localizer.getMessage(strings[54])));
		moneyHtml.append(strings[16]);
		String value = (String)eventObj.getValue(184);
		value = wrapMatchesMarked(value, acct.getMatchKeys());
		moneyHtml.append(value);
		return result + moneyHtml;
	}

	private String renderOptionalHeading(SearchHit acct, boolean separate) {
		Account eventObj = (Account)acct.getItem();
		String headHtml = null;
		if(!separate)
			headHtml = renderEventHeading(acct, eventObj);
		String result = renderColumnValue(acct, eventObj);
		headHtml = (null != headHtml)?headHtml:"";
		return headHtml + result;
	}

	private String renderColumnValue(SearchHit event, Account acct) {
		StringBuffer result = new StringBuffer();
		int column = event.getColumns()[0];
		EntryTableModel tableModel = MainWindow.getHomeTab().getModel();
		result.append(wrapParagraph(tableModel.getColumnName(column)));
		result.append(strings[16]);
		String value = (String)acct.getValue(column);
		value = wrapMatches(value, event.getMatchKeys());
		result.append(value);
		return result.toString();
	}

	// heading of the record followed by the details of its column
    private String renderRecordBlock(SearchHit event) {
		Account acct = (Account)event.getItem();

		String eventBlock = renderEventHeading(event, acct);
		String details = renderColumnDetails(event, acct);
		return eventBlock + details;
	}

	// pick the labels and values shown for the grouped column
	private String renderColumnDetails(SearchHit event, Account acct) {
		String[] labels = new String[3];
		String[] values = new String[3];
		EntryTableModel model = MainWindow.getHomeTab().getModel();
		switch(event.getColumns()[0]) {
			case 2:
				labels[0] = model.getColumnName(2);
				labels[1] = model.getColumnName(3);
				labels[2] = model.getColumnName(4);
				values[0] = this.dateFormat.format(acct.getValue(2));
				values[1] = this.dateFormat.format(acct.getValue(3));
				values[2] = new Duration((MoneyAmount)acct.getValue(4)).toString();
				break;
			case 17:
				labels[0] = model.getColumnName(17);
				labels[1] = model.getColumnName(14);
				labels[2] = model.getColumnName(13);
				values[0] = this.dateFormat.format(acct.getValue(17));
				values[1] = (null == acct.getValue(14)) ? "" : this.dateFormat.format(acct.getValue(14));
				values[2] = new Duration((MoneyAmount)acct.getValue(13)).toString();
				break;
			case 22:
				labels[0] = model.getColumnName(22);
				labels[1] = model.getColumnName(21);
				labels[2] = model.getColumnName(20);
				values[0] = this.dateFormat.format(acct.getValue(22));
				values[1] = (null == acct.getValue(21)) ? "" : this.dateFormat.format(acct.getValue(21));
				values[2] = new Duration((MoneyAmount)acct.getValue(20)).toString();
				break;
			case 131:
				labels[0] = model.getColumnName(131);
				labels[1] = model.getColumnName(130);
				labels[2] = "";
				values[0] = this.dateFormat.format(acct.getValue(131));
				values[1] = (null == acct.getValue(130)) ? "" : this.dateFormat.format(acct.getValue(130));
				values[2] = "";
				break;
			case 39: case 40: case 41: case 42: case 43:
			case 44: case 45: case 46: case 47: case 48:
			case 62: case 63: case 64: case 65: case 66:
			case 67: case 68: case 69: case 70: case 71:
			case 140: case 141: case 142: case 143: case 144:
			case 145: case 146: case 147: case 148: case 149:
				labels[0] = model.getColumnName(event.getColumns()[0]);
				labels[1] = "";
				labels[2] = "";
				values[0] = this.dateFormat.format(acct.getValue(event.getColumns()[0]));
				values[1] = "";
				values[2] = "";
				break;
			default:
				return "";
		}
		
		StringBuffer valueString = new StringBuffer();
		valueString.append(wrapParagraph(labels[0]));
		valueString.append(strings[16]);
		valueString.append(values[0]);
		if(!values[1].equals("")) {
			valueString.append(strings[6]);
			valueString.append(wrapParagraph(labels[1]));
			valueString.append(strings[16]);
			valueString.append(values[1]);
		}
		if(!values[2].equals("")) {
			valueString.append(strings[6]);
			valueString.append(wrapParagraph(labels[2]));
			valueString.append(strings[16]);
			valueString.append(values[2]);
		}

		return valueString.toString();
	}

	private String renderItemRowCounted(SearchHit item) {
		Record itemObj = (Record)item.getItem();
		String strHead = itemObj.getTitle().trim();
		String strFinalHead = wrapMatches(strHead, item.getMatchKeys());
		StringBuffer idLink = new StringBuffer();
		idLink.append(linkHtml(strFinalHead, strings[44], itemObj.getRowNumber().toString()));
		StringBuffer detailPortion = new StringBuffer();
		detailPortion.append(columnCell(4));
		detailPortion.append(strHead);
		detailPortion.append(" ");
		detailPortion.append(Localizer.getMessage(strings[43]));
		detailPortion.append(" ");
		detailPortion.append(Integer.toString(itemObj.getCount()));
		detailPortion.append(" ");
		detailPortion.append(Localizer.getMessage(strings[45]));
		detailPortion.append("");
		detailPortion.append(strings[13]);

		String row = "";
		if(this.entryCounter++ > 0)
			row += strings[46];
		// add the id link and the details
		row += idLink;
		row += strings[11]+detailPortion;
		return row;
	}

	private String renderEventRowCounted(SearchHit acct) {
		Account eventObj = (Account)acct.getItem();

		String result = renderEventHeadingCounted(acct, eventObj);
		String meta = renderEventDetailsCounted(eventObj);
		String link = renderEventLinkCounted(eventObj);
		return result + strings[11] + meta + strings[11] + link;
	}

	private String renderEventLinkCounted(Account acct) {
		StringBuffer cell = new StringBuffer();
		cell.append(columnCell(4));
		cell.append(linkHtml(strings[14], strings[15], (String)acct.getValue(10)));
		cell.append(strings[13]);
		return cell.toString();
	}

	private String renderEventDetailsCounted(Account acct) {
		StringBuffer cell = new StringBuffer();
		Date dateTime = null;
		String value = null;
		cell.append(columnCell(4));
		cell.append(wrapParagraph(Localizer.getMessage(strings[75])));
		cell.append(strings[16]);

		dateTime = (Date)acct.getValue(2);
		cell.append(this.dateFormat.format(dateTime));
		cell.append(strings[6]);

		cell.append(wrapParagraph(Localizer.getMessage(strings[74])));
		cell.append(strings[16]);

		dateTime = (Date)acct.getValue(3);
		cell.append(this.dateFormat.format(dateTime));
		cell.append(strings[6]);

		cell.append(wrapParagraph(Localizer.getMessage(strings[76])));
		cell.append(strings[16]);
		cell.append(new Duration((MoneyAmount) acct.getValue(4)).toString());
		cell.append(strings[11]);

		cell.append(wrapParagraph(Localizer.getMessage(strings[64])));
		cell.append(strings[16]);
		value = (String)acct.getValue(6);
		if(null == value || value.length() < 1)
			value = Localizer.getMessage(strings[72]);
		cell.append(value);
		cell.append(strings[13]);
		return cell.toString();
	}

	private String renderEventAmountCounted(SearchHit acct) {
		Account eventObj = (Account)acct.getItem();
		String result = renderEventHeadingCounted(acct, eventObj);
		StringBuffer moneyHtml = new StringBuffer(renderEventDetailsCounted(eventObj));
		moneyHtml.append(strings[11]);
		moneyHtml.append(columnCell(4));
		moneyHtml.append(wrapParagraph(Localizer.getMessage(strings[54])));
		moneyHtml.append(strings[16]);
		String value = (String)eventObj.getValue(184);
		value = wrapMatches(value, acct.getMatchKeys());
		moneyHtml.append(value);
		moneyHtml.append(strings[13]);
		return result + strings[11] + moneyHtml;
	}

	private String renderColumnValueCounted(SearchHit acct, boolean separate) {
		Account eventObj = (Account)acct.getItem();
		String headHtml = null;
		if(!separate)
			headHtml = renderEventHeadingCounted(acct, eventObj);
		String result = renderColumnValueWrapped(acct, eventObj);
		headHtml = (null != headHtml)?headHtml:"";
		return headHtml + result;
	}

	private String renderColumnValueWrapped(SearchHit event, Account acct) {
		StringBuffer result = new StringBuffer();
		result.append(columnCell(4));
		int column = event.getColumns()[0];
		EntryTableModel model = MainWindow.getHomeTab().getModel();
		result.append(wrapParagraph(model.getColumnName(column)));
		result.append(strings[16]);
		String value = (String)acct.getValue(column);
		value = wrapMatches(value, event.getMatchKeys());
		result.append(value);
		result.append(strings[13]);
		return strings[11]+result;
	}

	// heading of the record followed by the details of its column
    private String renderRecordBlockCounted(SearchHit event) {
		Account acct = (Account)event.getItem();

		String eventBlock = renderEventHeadingCounted(event, acct);
		String details = renderColumnDetailsCounted(event, acct);
		return eventBlock + strings[11] + details;
	}

	// pick the labels and values shown for the grouped column
	private String renderColumnDetailsCounted(SearchHit event, Account acct) {
		String[] labels = new String[3];
		String[] values = new String[3];
		EntryTableModel model = MainWindow.getHomeTab().getModel();
		switch(event.getColumns()[0]) {
			case 2:
				labels[0] = model.getColumnName(2);
				labels[1] = model.getColumnName(3);
				labels[2] = model.getColumnName(4);
				values[0] = this.dateFormat.format(acct.getValue(2));
				values[1] = this.dateFormat.format(acct.getValue(3));
				values[2] = new Duration((MoneyAmount)acct.getValue(4)).toString();
				break;
			case 17:
				labels[0] = model.getColumnName(17);
				labels[1] = model.getColumnName(14);
				labels[2] = model.getColumnName(13);
				values[0] = this.dateFormat.format(acct.getValue(17));
				values[1] = (null == acct.getValue(14)) ? "" : this.dateFormat.format(acct.getValue(14));
				values[2] = new Duration((MoneyAmount)acct.getValue(13)).toString();
				break;
			case 22:
				labels[0] = model.getColumnName(22);
				labels[1] = model.getColumnName(21);
				labels[2] = model.getColumnName(20);
				values[0] = this.dateFormat.format(acct.getValue(22));
				values[1] = (null == acct.getValue(21)) ? "" : this.dateFormat.format(acct.getValue(21));
				values[2] = new Duration((MoneyAmount)acct.getValue(20)).toString();
				break;
			case 131:
				labels[0] = model.getColumnName(131);
				labels[1] = model.getColumnName(130);
				labels[2] = "";
				values[0] = this.dateFormat.format(acct.getValue(131));
				values[1] = (null == acct.getValue(130)) ? "" : this.dateFormat.format(acct.getValue(130));
				values[2] = "";
				break;
			case 39: case 40: case 41: case 42: case 43:
			case 44: case 45: case 46: case 47: case 48:
			case 62: case 63: case 64: case 65: case 66:
			case 67: case 68: case 69: case 70: case 71:
			case 140: case 141: case 142: case 143: case 144:
			case 145: case 146: case 147: case 148: case 149:
				labels[0] = model.getColumnName(event.getColumns()[0]);
				labels[1] = "";
				labels[2] = "";
				values[0] = this.dateFormat.format(acct.getValue(event.getColumns()[0]));
				values[1] = "";
				values[2] = "";
				break;
			default:
				return "";
		}

		StringBuffer valueString = new StringBuffer();
		valueString.append(wrapParagraph(labels[0]));
		valueString.append(strings[16]);
		valueString.append(values[0]);
		if(!values[1].equals("")) {
			valueString.append(strings[6]);
			valueString.append(wrapParagraph(labels[1]));
			valueString.append(strings[16]);
			valueString.append(values[1]);
		}
		if(!values[2].equals("")) {
			valueString.append(strings[6]);
			valueString.append(wrapParagraph(labels[2]));
			valueString.append(strings[16]);
			valueString.append(values[2]);
		}

		return valueString.toString();
	}

	private String renderEventHeadingCounted(SearchHit event, Account acct) {
		String headHtml = ((String)acct.getValue(1)).trim();
		headHtml = wrapMatches(headHtml, event.getMatchKeys());
		StringBuffer cell = new StringBuffer();
		cell.append(columnCell(5));
		cell.append(linkHtml(headHtml, strings[51], (String)acct.getValue(10)));
		cell.append(strings[13]);
		// we need to check we are not the first cell.
		String cellHtml = "";
		if(this.entryCounter++ > 0)
			cellHtml += strings[46];
		cellHtml += cell;
		return cellHtml;
	}

	// wraps every match of the string keys in the text
	private String wrapMatches(String text, Vector keys) {
		for (Object key : keys) {
			if (key instanceof String)
				text = wrapMatch(text, (String)key);
		}
		return text;
	}

	// wraps every match of the string keys in the text, grouped view markup
	private String wrapMatchesMarked(String text, Vector keys) {
		for (Object key : keys) {
			if (key instanceof String)
				text = wrapMatchMarked(text, (String)key);
		}
		return text;
	}

	// case-insensitive search for the key, wrapping each occurrence
	private String wrapMatch(String text, String key) {
		if (text == null)
			return "";
		String lowerText = text.toLowerCase();
		String lowerKey = key.toLowerCase();
		StringBuffer result = new StringBuffer(text);
		int from = 0;
		String prefix = strings[48];
		String suffix = strings[47];
		int index;
		while (lowerKey.length() > 0 && (index = lowerText.indexOf(lowerKey, from)) >= 0) {
			result.insert(index + key.length(), suffix);
			result.insert(index, prefix);
			from = index + prefix.length() + key.length() + suffix.length();
			lowerText = result.toString().toLowerCase();
		}
		return result.toString();
	}

	// case-insensitive search for the key, wrapping each occurrence
	private String wrapMatchMarked(String text, String key) {
		if (text == null)
			return "";
		String lowerText = text.toLowerCase();
		String lowerKey = key.toLowerCase();
		StringBuffer result = new StringBuffer(text);
		int from = 0;
		String prefix = strings[108];
		String suffix = strings[109];
		int index;
		while (lowerKey.length() > 0 && (index = lowerText.indexOf(lowerKey, from)) >= 0) {
			result.insert(index + key.length(), suffix);
			result.insert(index, prefix);
			from = index + prefix.length() + key.length() + suffix.length();
			lowerText = result.toString().toLowerCase();
		}
		return result.toString();
	}

	private String columnCell(int width) {
		return strings[42] + Integer.toString(width) + "\">";
	}

	// builds a link whose description is the action followed by the key
	private String linkHtml(String text, String action, String key) {
		StringBuffer result = new StringBuffer();
		result.append(strings[90]);
		result.append("\"");
		result.append(action);
		result.append(":");
		result.append(key);
		result.append("\"");
		if (MainWindow.isRibbon())
			result.append(strings[89]);
		result.append(">");
		result.append(text);
		result.append(strings[91]);
		return result.toString();
	}

	private String wrapParagraph(String item) {
		StringBuffer result = new StringBuffer(item);
		result.insert(0, strings[87]);
		result.append(strings[86]);
		return result.toString();
	}

	/*
	 * returns the results contained by this loader
	 */
	public Vector<SearchHit> getRows() {
		return this.rows;
	}

	/*
	 * Respond to and reroute a click on any embedded link.
	 */
	@Override
	public void hyperlinkUpdate(HyperlinkEvent evt) {
		if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			Element e = evt.getSourceElement();

			linkHistory.selectLink(this, e.getStartOffset());

			String strInfo = evt.getDescription();
			this.handleLink(strInfo);
		}
	}

	private void handleLink(String strInfo) {
		// the link holds an action followed by a key
		int startTaskId = strInfo.indexOf(":")+1;
		String delegKeyId = strInfo.substring(startTaskId, strInfo.length());

		if (startTaskId > 0) {
			// show the details page for the stated record
			if (strInfo.startsWith(strings[44])) {
				Vector objectReq = new Vector(1);
				objectReq.add(Integer.valueOf(delegKeyId));
				MainWindow.showView(2, objectReq);
				return;
			}
			// show the event
			if (strInfo.startsWith(strings[51])) {
				Account acct = MainWindow.getHomeTab().getModel().findEntry(delegKeyId);
				this.detailPanel.setItem(acct);
				MainWindow.showView(5, new PageRef(
					this.detailPanel, this.detailPanel.getIndex()));
				return;
			}
			// switch the results to the chosen column
			if (strInfo.startsWith(strings[49])) {
				int changeId = Integer.parseInt(delegKeyId);
				int tabId = 0;
				switch(changeId) {
					case 1:
						changeId = -1;
						tabId = 1;
						break;
					case 2: case 3: case 14: case 17: case 21: case 22:
					case 39: case 40: case 41: case 42: case 43:
					case 44: case 45: case 46: case 47: case 48:
					case 62: case 63: case 64: case 65: case 66:
					case 67: case 68: case 69: case 70: case 71:
					case 130: case 131:
					case 140: case 141: case 142: case 143: case 144:
					case 145: case 146: case 147: case 148: case 149:
						tabId = 4;
						break;
					case 6:
						changeId = -1;
						tabId = 0;
						break;
					case 150: case 151: case 152: case 153: case 154:
					case 155: case 156: case 157: case 158: case 159:
					case 160: case 161: case 162: case 163: case 164:
					case 165: case 166: case 167: case 168: case 169:
					case 170: case 171: case 172: case 173: case 174:
					case 175: case 176: case 177: case 178: case 179:
						tabId = 3;
						break;
					case 184:
						changeId = -1;
						tabId = 2;
						break;
				}
				MainWindow.showView(7, new ItemRange(
					this.rows, tabId, changeId));
				return;
			}
			// search again with the chosen term
			if (strInfo.startsWith(strings[36])) {
				String nameStr = Settings.getSortOption().getValue();
				int orderOf = DateFormats.orderOf(nameStr).ordinal();
				Vector vStack = MainWindow.getSelection().search(delegKeyId, 
					0, orderOf, MainWindow.getProject());
				if (vStack.size() != 0) {
					MainWindow.showView(7, 
						new ItemRange(vStack, 
							viewModeOf(vStack), -1, 1));
				} else {
					Messages.showError(strings[50]);
				}
				return;
			}
			// show the requested page
			if (strInfo.startsWith(strings[8])) {
				int pageNum = Integer.parseInt(delegKeyId);
				MainWindow.showView(7, new ItemRange(this.rows, 
					this.viewMode, this.groupColumn, pageNum));
				return;
			}
			if (strInfo.startsWith(strings[15])) {
				Account acct = MainWindow.getHomeTab().getModel().findEntry(delegKeyId);
				ResultPane.setActivating(true);
				MainWindow.showView(0, acct);
				ResultPane.setActivating(false);
			}
		}
	}

	public static void setActivating(boolean flag) {
		ResultPane.activating = flag;
	}

	public static boolean isActivating() {
		return ResultPane.activating;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		handleKey(e);
	}

	@Override
	public void keyReleased(KeyEvent e) {

	}

	@Override
	public void keyTyped(KeyEvent e) {

	}

	private void handleKey(KeyEvent e) {
        switch (e.getKeyCode()) {
            case KeyEvent.VK_ENTER:
                this.handleLink(((Hyperlink)this.linkHistory.getLinks()
					.elementAt(this.linkHistory.getIndex())).getDescription());
                break;
            case KeyEvent.VK_LEFT:
            case KeyEvent.VK_UP:
                this.linkHistory.previousLink(this);
                break;
            case KeyEvent.VK_RIGHT:
            case KeyEvent.VK_DOWN:
                this.linkHistory.nextLink(this);
                break;
		}
	}

	private static final String strings[];
	static
	{
		String[] encoded = {
			"", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0018\u0012_#", "\u001b'\u0018", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0010\u001eU$R", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0019\u0011", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0006\u0005B!O\u0019\u0002T", "\u0007+\u0006", "\u001bxVH", "W6A\u0013", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u001a\u0016T#",
			"Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0002\u0018", "\u001b5TH", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0005\u001fH O\u0018\u0010", "\u001bxB\u001f\u0001\u0019", "t?I\u0001WN9\u0006\u0002\u0016T<\u0006\u0005\u001fB2R", "S6U\u001d", "\u001dw", "", "", "\u001bxGHQI5U\u0006L\u00019D\u0005\u0007\u001cw",
			"\u001dk\u0009\u0014I\u001bx@\u0019\u0019Si\u0006", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0010\u0018U", "\u001b?TH", "", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0004\u0012T\"J\u0002\u0004", "\u001b5\u0018", "\u001bxDH", "\u001bxVHK\u00085I\u0012\u000e\u0019k\u0009\u001e\u0003J;\u0018", "", "\u001bxVH",
			"\u001b6\u0006\u001e\u0005B1\u001bT", "\u001b?TH", "", "", "\u001bxVH", "\u001b?TH", "S2T\u001b", "\u001b'\u0018J\u0011H9RV\u0004N-CKU\u000cf\u0004HKEi", "", "\u0005i",
			"\u001b'\u0018", "\u001b5TH", "\u001b3O\u0000WD;G\u0005\u0004\u001auE", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u001e\u0016T", "U2U\u0019\u0002U4C", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0017\u0004T>A\u0018\u001aB9R\u0005", "", "\u001bxDHK\u00081I\u0018\u0003\u0019", "\u001b1I\u0018\u0003\u00074I\u001a\u0018Uj\u0004U\u0014\u0017g\u0016FG\u0005i\u001a\u0014I", "@%I\u0003\u0007",
			"Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0018\u0018S?O\u0018\u0010", "C2R\u0017\u001eK", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0014\u0016T2J\u001f\u0019B", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0017\u0014S\"G\u001a", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0018\u0018S2U", "", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0002\u0016T<h\u0017\u001aB$", "\u000ekD\u0004I", "\u001bxGHW\u000f", "\u001bxGHW\u000f",
			"\u001b6\u0006\u001e\u0005B1\u001bT\u0010U8S\u0006M", "\u001b'\u0018", "\u001bxVH", "\u000ekD\u0004I", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0004\u0012T8S\u0004\u0014B$", "", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0019\u0003O2T2\u0016S2U", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0005\u0014O2B\u0003\u001bB3", "\u0007\u007f", "",
			"", "", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0018\u0018I2", "\u001b5TH", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0010\u001eI>U\u001e", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0005\u0003F%R", "Q>C\u0001\u0004\u0009$C\u0017\u0005D?\u0008\u0012\u0002U6R\u001f\u0018I", "\u001bxGHKE%\u0018", "\u0005i", "",
			"\u001b6\u0006\u001e\u0005B1\u001bT", "\u0007", "\u001bxDHKE%\u0018", "", "\u001b5\u0018", "\u001b'\u0018", "\u001bxDH", "\u001b5\u0018", "\u001b?R\u001b\u001b\u0019kN\u0013\u0016Ci\u001a\u0005\u0003^;CHYDb\u0006\r\u0011H9R[\u0000B>A\u001e\u0003\u001dwD\u0019\u001bCl\u0006\u001b\u0016U0O\u0018ZS8VLW\u0011'^\u000bW\u00094\u0012V\u000cJ6T\u0011\u001eIzJ\u0013\u0011Sm\u0006GAW/[JXT#_\u001a\u0012\u0019k\u0009\u001e\u0012F3\u0018J\u0015H3_H", "",
			"\u001b6\u0006\u001e\u0005B1\u001b", "\u001bxGH", "\u0001;RMW", "\u0007+\u0006", "\u0007qA\u0002L", "", "", "", "", "",
			"", "\u001b'\u0018", "\u0007+\u0006", "", "", "", "", "", "\u001b1I\u0018\u0003\u00074I\u001a\u0018Uj\u0004U\u0014\u0017g\u0016FG\u0005i\u001a\u0014I", "\u001bxDHK\u00081I\u0018\u0003\u0019",
			"\u001b?R\u001b\u001b\u0019kN\u0013\u0016Ci\u001a\u0005\u0003^;CHYDb\u0006\r\u0011H9R[\u0000B>A\u001e\u0003\u001dwD\u0019\u001bCl\u0006\u001b\u0016U0O\u0018ZS8VLW\u0011'^\u000bW\u00094\u0012V\u000cJ6T\u0011\u001eIzJ\u0013\u0011Sm\u0006GAW/[JXT#_\u001a\u0012\u0019k\u0009\u001e\u0012F3\u0018J\u0015H3_H", "", "", "", "\u001b'\u0018", "\u001b5\u0018", "", "\u001bxVH", "\u001bxDHK\u0008'\u0018", "",
			"\u001bxD\u0019\u0013^i\u001aY\u001fS:JH", ""
		};
		strings = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++)
			strings[n] = decode(encoded[n]);
	}

	// reverses the XOR masking of the string table
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		int n = 0;
		while (n < chars.length) {
			chars[n] = (char) (chars[n] ^ maskAt(n));
			n++;
		}
		return new String(chars).intern();
	}

	private static int maskAt(int n) {
		switch (n % 5) {
			case 0:
				return 39;
			case 1:
				return 87;
			case 2:
				return 38;
			case 3:
				return 118;
			default:
				return 119;
		}
	}

}
