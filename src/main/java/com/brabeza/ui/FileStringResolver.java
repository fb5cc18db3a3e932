/*
 * Stores preferences as key-value pairs in a properties file inside the given folder. The
 * constructor loads the file, resolve reads from memory with a default, and assign writes the
 * whole set back whenever a value changes. An I/O error while loading or saving is kept as the
 * label, which makes isEnabled false.
 */
package com.brabeza.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Keeps the preferences in a properties file inside the data folder; every change is written at once.
 */
public class FileStringResolver extends StringResolver
{
    private static final String fileName = "preferences.properties";

    private File file;
    private Properties values = new Properties();
    private String label;

    public FileStringResolver(String folderPath)
    {
        file = new File(folderPath, fileName);
        // A missing file leaves the set empty and the resolver enabled.
        try (FileInputStream in = new FileInputStream(file))
        {
            values.load(in);
        }
        catch (FileNotFoundException e)
        {
            // first run: nothing stored yet
        }
        catch (IOException e)
        {
            label = e.getMessage();
        }
    }

    public boolean isEnabled()
    {
        return label == null;
    }

    public String getLabel()
    {
        return label;
    }

    @Override
    public String resolve(String name, String defaultText)
    {
        return values.getProperty(name, defaultText);
    }

    @Override
    public void assign(String name, String value)
    {
        // setProperty returns the previous value, so storing an unchanged value skips the disk
        // write. A null value throws here.
        if (value.equals(values.setProperty(name, value)))
            return;
        try (FileOutputStream out = new FileOutputStream(file))
        {
            // Rewrites the whole file with every property, not only the changed one.
            values.store(out, null);
        }
        catch (IOException e)
        {
            // The label keeps the latest error and no later successful write clears it.
            label = e.getMessage();
        }
    }
}
