package com.brabeza.ui;

/**
 * The Open dialog's filter outside ribbon mode: the same project file formats as {@link DescribedOption2}.
 */
public class StandardFileFilter extends DescribedOption2 {
}
