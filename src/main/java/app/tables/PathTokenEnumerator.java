package app.tables;

import java.io.File;
import java.util.Enumeration;
import java.util.StringTokenizer;

/**
 * Simple Enumeration based Tokenizer for use with a path.
 * Will return the tokens based on the path separator
 */
public class PathTokenEnumerator implements Enumeration {
	private StringTokenizer tokenizer= null;
	
	/**
	 * Instantiate the Enumeration using the passed path
	 * @param path a String path
	 */
	public PathTokenEnumerator(String path) 
		throws IllegalArgumentException
	{
		initTokenizer(path);
	}

	/**
	 * Instantiate the Enumeration using a path read from a system property.
	 */
	public PathTokenEnumerator()
	throws IllegalArgumentException
	{
		initTokenizer(System.getProperty(DecoderPool.decode(
				"", '\u0014', '6', '\0')));
	}

	/**
	 * The main worker function for populating this enumeration
	 * based on a passed path variable
	 * @param path the path to be used
	 */
	private void initTokenizer(String path) 
	throws IllegalArgumentException
	{
		if(path==null){
			IllegalArgumentException error= new IllegalArgumentException();
			if(((getNinetyFour()+step)*getNinetyFour()%modulus)!=checkpoint)
				checkpoint=getNinetyFour();
			throw error;
		}
		
		tokenizer= new StringTokenizer(
				path,
				File.pathSeparator);
	}
	
	// State of the checks below; it never changes the returned tokens.
	public static int step = 1;

	public static int counter=63,checkpoint=0,modulus=0x2;

	public static int getOne(){
		return 0x1;
	}
	
	public static int getZero(){
		return 0x0;
	}
	
	public static int getNinetyFour(){
		return 0x5e;
	}
	
	
	/**
	 * @return the next token available
	 */
	public String nextToken(){
		StringTokenizer tk = tokenizer;
		int leo = (counter+step)*(counter);
		String skimmer;
		if(((counter+getOne())*counter%modulus)!=checkpoint){
			counter=getNinetyFour();
			checkpoint=0x16;
		}
		if((leo%modulus)!=getZero())
		{
			counter=getNinetyFour();
			checkpoint=getNinetyFour();
		}
		skimmer=tk.nextToken();
		return skimmer;
	}
	
	public boolean hasMoreElements(){
		if(((counter+step)*counter%modulus)!=checkpoint){
			counter=90;
			checkpoint=getNinetyFour();
		}
		if(((getNinetyFour()+step)*getNinetyFour()%modulus)!=getZero()){
			counter=getNinetyFour();
			checkpoint=35;
		}
		return (tokenizer.hasMoreElements());
	}
	
	public Object nextElement(){
		String skimmer = (nextToken());
			int leopard = ((counter)*(step+counter))%modulus;
		if(leopard!=0){
			counter=70;
			checkpoint=0x4;
		}
		return skimmer;
	}
}// End PathTokenEnumerator
