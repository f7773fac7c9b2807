package app.tables;

/**
 * This class is where all the text parsing magic happens.
 */
public class TextScanner {

    private int position=0;
    //The text string to scan.
    private String text;
    /**
     * Constructs a instance of TextScanner and scan the given text
     */
    public TextScanner(String text) {
        this.text = text;
        stripSpaces();
    }

    /**
     * We strip the text of spaces except those inside a double quote string.
     */
    private void stripSpaces()
    {
        StringBuffer sb=new StringBuffer();
        boolean quote=false;
        char last=' ';
        while(this.hasMore())
        {
            char c=text.charAt(position);
            if(c=='"'&&last!='\\')
                quote=!quote; //flip quote state on every unescaped quote.
            if(c!=' '||(c==' '&&quote))
                sb.append(c);
            position++;
            last=c;
        }
        this.text=sb.toString();
        position=0;
    }

    /**
     * Check if the text have any characters that needs special treatment
     */
    public boolean hasSpecialChars(String pS)
    {
        if(pS.indexOf('"')==0&&pS.indexOf('"',1)==pS.length()-1)
            return false;
        return pS.indexOf('{')>=0||pS.indexOf('}')>=0||pS.indexOf('[')>=0||pS.indexOf(']')>=0||pS.indexOf(':')>=0||pS.indexOf(',')>=0;
    }

    /**
     * Parse text till we find the given character
     */
    public String readUntil(char pC)
    {
        StringBuffer sb=new StringBuffer();
        boolean quote=false;
        char last=' ';
        while(true)
        {
            char c=this.nextChar();
            if(c=='"'&&last!='\\')
                quote=!quote; //flip quote state on every unescaped quote.
            if(!quote&&(c==pC||c==0||c=='\n'||c=='\r'))
            {
                if(c!=0)
                    this.unread();
                return sb.toString().trim();
            }
            sb.append(c);
            last=c;
        }
    }

    /**
     * A simple utility method to check if the text is at the end
     */
    public boolean hasMore() {
        return position<text.length();
    }

    /**
     * Return the next character in the text. If we have reached the end of text, a 0 is returned.
     */
    public char nextChar() {
        if(this.hasMore()) {
            char r=text.charAt(position);
            position++;
            return r;
        }
        return 0;
    }

    /**
     * Parse text till we find any one of the given character
     */
    public String readUntilAny(String pCS) {

        StringBuffer sb=new StringBuffer();
        char last=' ';
        boolean quote=false;
        while(true)
        {
            char c=this.nextChar();
            if(c=='"'&&last!='\\')
                quote=!quote; //flip quote state on every unescaped quote, so delimiters inside quotes are kept.
            if(!quote&&(pCS.indexOf(c)>=0||c==0||c=='\n'||c=='\r'))
            {
                if(c!=0)
                    this.unread();
                return sb.toString().trim();
            }
            sb.append(c);
            last=c;
        }
    }

    public void unread() {
        if(position>0)
            position--;
    }
}
