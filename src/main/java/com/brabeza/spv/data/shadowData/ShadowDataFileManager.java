package com.brabeza.spv.data.shadowData;

import com.brabeza.Command;
import com.brabeza.ui.MainWindow;
import com.brabeza.ui.DataFileHandler;

import java.io.File;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.load.Persister;

public class ShadowDataFileManager implements DataFileHandler {

	private static final ShadowDataFileManager INSTANCE = new ShadowDataFileManager();
	private SPVProjectData projectData;

	private String filePath;

	private ShadowDataFileManager() {
	}

	public static ShadowDataFileManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Loads the shadow data file kept next to the given project file. If the path has no extension or no such
	 * file exists, nothing is loaded.
	 *
	 * @param command - a command object holding the project file path.
	 */
	@Override
	public void loadData(Command command) throws OutOfMemoryError, Exception {
		projectData = null;
		filePath = null;
		String path = command.getFilePath();
		int pointIndex = path.lastIndexOf(".");
		if (pointIndex > 0 && pointIndex < path.length()) {
			filePath = path.substring(0, pointIndex + 1) + EXTENSION;
			File file = new File(filePath);
			if (file.exists()) {
				Serializer serializer = new Persister();
				projectData = serializer.read(SPVProjectData.class, file);
			}
		}
	}

	public SPVProjectData getProjectData() {
		return projectData;
	}

	public void setProjectData(SPVProjectData projectData) {
		this.projectData = projectData;
	}

	public void save() throws ShadowDataFileException {
		boolean e = Annotation.flag;
		if (filePath == null) {
			throw new ShadowDataFileException("No project file is loaded");
		}

		Serializer serializer = new Persister();
		File f = new File(filePath);

		try {
			serializer.write(projectData, f);
		} catch (Exception e1) {
			throw new ShadowDataFileException(e1);
		}
		if(MainWindow.debug)
			Annotation.flag = !e;
	}

	private static final String EXTENSION = "spv";
}
