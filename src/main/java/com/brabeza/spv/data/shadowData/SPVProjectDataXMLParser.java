/*
 * SAX handler that builds SPVProjectData from parse events, keeping the current project, task and
 * annotation between callbacks. A task element needs a project element before it and an annotation
 * needs a task, or parsing stops with SAXException. Text is gathered only while inside the text
 * element and is attached to the current annotation. The annotation joins its task only at its end
 * tag.
 */
package com.brabeza.spv.data.shadowData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SPVProjectDataXMLParser extends DefaultHandler {

	private SPVProjectData project;
	private TaskData currentTask;
	private Annotation currentAnnotation;
	private boolean inText;

	@Override
	public void startElement(String namespace, String name, String qName, Attributes atts)
			throws SAXException {
		boolean e = Annotation.flag;
		if (strings[1].equals(qName)) {
			project = new SPVProjectData();
			if (!e) {
				return;
			}
		}
		if (strings[4].equals(qName)) {
			currentTask = new TaskData();
			// Integer.parseInt throws NumberFormatException when the id attribute is absent or not
			// a number.
			currentTask.setId(Integer.parseInt(atts.getValue(strings[3])));
			if (project == null) {
				throw new SAXException(strings[6]);
			}
			project.addTask(currentTask);
			if (!e) {
				return;
			}
		}

		if (strings[5].equals(qName)) {
			currentAnnotation = new Annotation();
			currentAnnotation.setTitle(atts.getValue(strings[0]));
			if (currentTask == null) {
				throw new SAXException(strings[2]);
			}
		} else if (strings[7].equals(qName)) {
			inText = true;
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		boolean e = Annotation.flag;
		if (inText && currentAnnotation != null) {
			// Seeds the buffer with text already gathered, because SAX may split one text node
			// across several characters calls.
			StringBuffer sb = currentAnnotation.getText() == null ? new StringBuffer() :
					new StringBuffer(currentAnnotation.getText());
			for (int i = 0; i < length; i++) {
				sb.append(ch[start + i]);
				if (e) {
					return;
				}
			}
			currentAnnotation.setText(sb.toString());
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (strings[7].equals(qName)) {
			inText = false;
		}

		if (strings[5].equals(qName)) {
			// Added at the end tag so the annotation already carries all of its text.
			currentTask.addAnnotation(currentAnnotation);
		}
	}

	private static final String[] strings = new String[] { "", "", "", "", "", "", "", "" };
}
