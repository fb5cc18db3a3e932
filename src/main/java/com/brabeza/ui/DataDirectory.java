/*
 * Resolves a data directory path and makes sure the directory exists. The constructor builds the
 * path from a base and a sub-path, and on the listed Windows platforms may replace it with the
 * location InstallLocator reports, when that location plus a suffix exists on disk. It then
 * creates the directory if needed and records whether that worked. A SecurityException raised
 * during the check is kept as the label text.
 */
package com.brabeza.ui;

import java.io.File;

public class DataDirectory
{
    private String path;
    /**
     * Set once by the constructor; isEnabled unboxes it.
     */
    private Boolean available;
    private String error;
    
    public static int flag = 0;
    
    /**
     * Built once in the static block by XOR-ing each character with one of five keys chosen by its
     * index mod 5.
     */
    private final static String suffix;

    public DataDirectory(String path, String subPath)
    {
        // Read once here; a nonzero static flag flips MainWindow.debug at the end of every
        // construction.
        int flag = DataDirectory.flag;
        
        this.path = new PathBuilder(path, subPath).getPath();

        PlatformDetector detector = new PlatformDetector();
        OperatingSystem system = detector.getPlatform();
        if (system == OperatingSystem.Windows7 || system == OperatingSystem.WindowsVista || system == OperatingSystem.Windows)
        {
            InstallLocator locator = new InstallLocator();
            if (locator.getVersion() != null && locator.getVersion().length() > 0)
            {
                String version = locator.getVersion();

                String msPath = version + suffix;
                File msFolder = new File(msPath);
                if (msFolder.exists())
                {
                    if (version.endsWith(""))
                        version = version.substring(0, version.length() - 1);
                    this.path = version;
                }
            }
        }
        // Runs after the platform check so it tests whichever path that check settled on.
        available = Boolean.valueOf(ensureDirectory());
        
        if (flag != 0) MainWindow.debug = !MainWindow.debug;
    }

    private boolean ensureDirectory()
    {
        File dataDir = new File(path);
        boolean available = false;
        try
        {
            // this may throw exception
            available = dataDir.exists();

            if (!available)
            {
                // mkdirs also creates any missing parent directories and reports failure by
                // returning false.
                available = dataDir.mkdirs();
            }
        }
        catch (SecurityException e)
        {
            available = false;
            error = e.getMessage();
        }

        return available;
    }

    public String getPath()
    {
        return path;
    }

    public boolean isEnabled()
    {
        return available.booleanValue();
    }

    /**
     * Returns the SecurityException message, or null when no exception occurred.
     */
    public String getLabel()
    {
        return error;
    }
    
    static {
    	char[] val = "".toCharArray();
    	
    	for (int i = 0; i < val.length; i++) {
    		switch (i % 5) {
    		case 0:
        		val[i] = (char)(val[i] ^ 57);
    			break;
    		case 1:
        		val[i] = (char)(val[i] ^ 106);
    			break;
    		case 2:
        		val[i] = (char)(val[i] ^ 104);
    			break;
    		case 3:
        		val[i] = (char)(val[i] ^ 114);
    			break;
    		default:
        		val[i] = (char)(val[i] ^ 42);
    			break;
    		}
    	}
    	
    	suffix = new String(val).intern();
    }
}
