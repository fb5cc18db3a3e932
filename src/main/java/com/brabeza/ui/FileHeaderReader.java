package com.brabeza.ui;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads and parses the header information of a file.
 */
public class FileHeaderReader
{
	private String name = null;
	private String version = null;
	private static boolean verbose = false;
	private static final String[] _strings = { decode("\u0008.\u001a\u001br\u000f+\u0011\u0016}\u0002 \u0014\u0011x\u0019=\u000b\u000cc\u001c:\u000e\u0007n\u0013"), decode("'#\r_vI(\u000b\u0016a\u000cl\u0009\u001ec\u0001"), decode("'#\r_vI(\u000b\u0016a\u000cl\u0015\u001ac\u001d)\u000b") };

	/**
	 * Loads the directory/file information including the version string.
	 * @param fileName full path name of the file.
	 */
	public void load(String fileName)
	{
		int errCount = Messages.errorCount;
		
		try( BufferedInputStream in = new BufferedInputStream(new FileInputStream(fileName)) )
		{
			byte[] buffer = null;
			int pos = 0;
			int idx = -1;
			
			// skip the fixed header
			for(int j = 0; j <= 76; j++)
			{ 
				idx = in.read();
				
				if( errCount != 0 )
				{
					return;
				}
			}

			int dirLength = idx;
			
			if( dirLength < 0 )
			{
				return;
			}
			
			for(int j = 0; j <= dirLength; j++)
			{
				idx = in.read();
				
				if( errCount != 0 )
				{
					return;
				}
			}

			//
			// skip 21 more bytes
			//
			for(int j = 0; j <= 20; j++)
			{
				idx = in.read();
				
				if( errCount != 0 )
				{
					return;
				}
			}

			int nameLength = idx;
			if( nameLength < 0 )
			{
				return;
			}

			//
			// skip two 4-byte integers
			//
			for(int j = 0; j < 8; j++)
			{
				idx = in.read();
				nameLength--;
				
				if( errCount != 0 )
				{
					return;
				}
			}

			int nu2 = idx;
			if( nu2 < 0 )
			{
				return;
			}
			
			for(int j = 0; j < nu2; j++)
			{
				idx = in.read();
				nameLength--;
				
				if( errCount != 0 )
				{
					return;
				}
			}

			buffer = new byte[256];
			pos = 0;
			
			// now get the name
			buffer[pos++] = (byte)idx;

			while( (idx = in.read()) != 0 )
			{
				buffer[pos++] = (byte)idx;
				nameLength--;
				
				if( errCount != 0 )
				{
					return;
				}
			}

			this.name = new String(buffer);
			this.name = this.name.trim();

			if( nameLength > 0 )
			{
				return;
			}

			for(int j = 0; j < nameLength; j++)
			{
				idx = in.read();
				
				if( errCount != 0 )
				{
					return;
				}
			}

			buffer = new byte[256];
			pos = 0;
			
			// skip the next string
			buffer[pos++] = (byte)idx;

			while( (idx = in.read()) != 0 )
			{
				buffer[pos++] = (byte)idx;
				
				if( errCount != 0 )
				{
					return;
				}
			}

			idx = in.read();
			buffer = new byte[256];
			pos = 0;

			// now get the version string
			buffer[pos++] = (byte)idx;

			while( (idx = in.read()) != 0 )
			{
				buffer[pos++] = (byte)idx;
				
				if( errCount != 0 )
				{
					return;
				}
			}

			this.version = new String(buffer);
			this.version = this.version.trim();
		}
		catch(IOException ex)
		{
			System.out.println(ex);
			Messages.info( ex.getMessage() );
		}
		catch(Exception ex)
		{
			System.out.println(ex);
			Messages.info( ex.getMessage() );
		}
	}

	/**
	 * Gets the full path including the version string.
	 * @return returns the full path
	 */
	public String getFullPath()
	{
		return this.name + this.version;
	}

	/**
	 * Determines whether the file information enclosed in this class is valid or not.
	 * @return returns true if valid
	 */
	public boolean isValid()
	{
		int errCount = Messages.errorCount;
		
		if( this.version == null || this.name == null || this.name.length() < 3 )
		{
			return false;
		}

		if( _strings[0].indexOf(this.name.substring(0, 1).toLowerCase()) < 0 )
		{
			if( FileHeaderReader.verbose )
			{
				System.out.println(_strings[2]);
			}

			return false;
		}

		if( !this.name.substring(1, 3).equals(":" + File.separator) )
		{
			if( FileHeaderReader.verbose )
			{
				System.out.println(_strings[1]);
			}

			return false;
		}
		
		String[] badTokens = { "*", "?", "\"", "<", ">", "|", "\\\\" };
		
		for(String token : badTokens)
		{
			if( errCount != 0 )
			{
				break;
			}

			// reject paths containing any of the tokens
			if( getFullPath().indexOf(token) >= 0 )
			{
				return false;
			}
		}

		char[] cArr = getFullPath().toCharArray();
		
		for(char c : cArr)
		{
			if( errCount != 0 )
			{
				return (c & 1) != 0;
			}

			if( c < 32 || c > 126 )
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Determines whether the file represents a directory or not.
	 * @return returns true if a directory
	 */
	public boolean isDirectory()
	{
		File f = new File(getFullPath());
		return f.isDirectory();
	}

	private static String decode(String s)
	{
		char[] chars = s.toCharArray();
		int i = 0;

		do
		{
			int key;

			switch( i % 5 )
			{
				case 0:
					key = 105;
					break;
				case 1:
					key = 76;
					break;
				case 2:
					key = 121;
					break;
				case 3:
					key = 127;
					break;
				default:
					key = 23;
					break;
			}

			chars[i] ^= key;
			i++;
		}
		while( i < chars.length );

		return new String(chars).intern();
	}
}
