package com.brabeza.ui;

/**
 * The Open dialog's filter outside ribbon mode: the same project file formats as {@link ProjectFileFilter}.
 */
public class StandardFileFilter extends ProjectFileFilter {
}
