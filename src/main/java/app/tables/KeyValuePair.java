/*
 * Mutable pair holding one string key and one string value.
 */
package app.tables;

public class KeyValuePair{
	public String key,value;
	public KeyValuePair(String key,String value){
		this.key=key;
		this.value=value;
	}
}
