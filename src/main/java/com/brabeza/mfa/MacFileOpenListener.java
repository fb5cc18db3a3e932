package com.brabeza.mfa;

/**
 * Receives the path of a file that the desktop asks the program to open.
 */
public interface MacFileOpenListener
{
    void macFileHasOpened(String path);
}
