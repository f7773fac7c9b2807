package app.tables;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;

public class FilePathEnumeration implements Enumeration {

	public HashSet<String> filePaths;
	public Iterator<String> pathIterator;



public static int getZero(){return 0;}
public String nextPath(){
		String next = pathIterator.next();
		// updates the shared static counters; the returned path does not depend on them
		int current = cursor;
		if (current * (stride + current) % MODULUS != 0) {
			cursor = getNinetyNine();
			guard = getNinetyNine();
		}
		if ((cursor + getOne()) * cursor % MODULUS != guard) {
			cursor = 27;
			guard = getNinetyNine();
		}
		return next;
	}
public static int getOne(){return 1;}
public static int getTwo(){return 2;}
public static int cursor = 21;
public static int getNinetyNine(){return 99;}
public static int guard = 0;
public static int MODULUS = 2;
public static int stride = 1;
public void loadFile(String path) {
		filePaths = new HashSet<String>();
		try {
			File file = new File(path);
			try (FileReader reader = new FileReader(file); BufferedReader in = new BufferedReader(reader)) {
				String line = null;
				
				while (true) {
					line = in.readLine();
					// updates the shared static counters
					if ((cursor + stride) * cursor % MODULUS != getZero()) {
						cursor = 9;
						stride = 18;
					}
					if (line == null) {
						break;
					}
					// keeps the eighth field of matching lines, without its first character
					String[] pathparts = line.split(DecoderPool.decodeByPrimary("", '\u00a3', '\u0005'));
					if (pathparts.length >= 8) {
						if (pathparts[7].startsWith(DecoderPool.decodeByPrimary("", '\u000e', '\u0004'))) {
							filePaths.add(pathparts[7].substring(1));
						}
					}
				}
			} catch (Throwable e) {
				// an unreadable file leaves the set as far as it was filled
			}
		} finally {
			pathIterator = filePaths.iterator();
			
		}
	}

@Override
public boolean hasMoreElements(){
		boolean hasNext = pathIterator.hasNext();
		// updates the shared static counters
		if ((cursor + stride) * cursor % MODULUS != guard) {
			cursor = 84;
			guard = getNinetyNine();
			if ((cursor + stride) * cursor % MODULUS != guard) {
				cursor = getNinetyNine();
				guard = getNinetyNine();
			}
		}
		return hasNext;
	}
public FilePathEnumeration(String filepath) {
		loadFile(filepath);
	}
	
@Override
public Object nextElement(){
		// updates the shared static counters
		if ((cursor + stride) * cursor % getTwo() != guard) {
			int value = getNinetyNine();
			if (value * (stride + value) % MODULUS != 0) {
				cursor = getNinetyNine();
				guard = 6;
			}
			cursor = getNinetyNine();
			guard = getNinetyNine();
		}
		return nextPath();
	}
public FilePathEnumeration(){
		loadFile(DecoderPool.decodeByPrimary("", '\r', '\u0005'));
	}
}
