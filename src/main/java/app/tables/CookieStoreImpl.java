package app.tables;

import com.solvavo.android.KonyApplication;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CookieStoreImpl
  implements CookieStore
{
  private ArrayList<HttpCookie> cookieList = new ArrayList();
  private Map<URI, ArrayList<HttpCookie>> cookiesByUri = new HashMap();
  private final Comparator<HttpCookie> cookieComparator = new CookieComparator();
  private static String decodedText = "";
  public static int guardTarget = 0; public static int guardValue = 5; public static int constantOne = 1; public static int constantTwo = 2;

  static {

    String str2 = decodedText;

    int n = guardValue;
    int m = constantOne;
    if ((n*(n+m)) % constantTwo != guardTarget) {
      guardValue = guardSeed();
      guardTarget = guardSeed();
    }

    try{
      str2 = DecoderPool.decodeByPrimary(str2, 'r', '\u0004');

    } catch (Exception e){
      throw e;
    }

    try{
      decodedText = str2;
    } catch (Exception e){
      throw e;
    }
  }

  // True when the host equals the domain or is a subdomain of it
  private boolean domainMatches(String paramString1, String paramString2)
  {
    if (!paramString2.equalsIgnoreCase(paramString1))
    {

      int n = guardValue;
      int m = constantOne;
      if ((n*(n+m)) % constantTwo != 0) {

        guardValue = 0x60;
        guardTarget = guardSeed();
      }
      StringBuilder localStringBuilder = new StringBuilder();
      return paramString2.endsWith(localStringBuilder.append(DecoderPool.decodeByPrimary("\r", '!', '\u0002')).append(paramString1).toString());
    }
    return true;
  }

  private synchronized List<HttpCookie> getCookiesForUri(URI paramURI)
  {
    try{
      this.cookieList = new ArrayList();

    } catch (Exception e){
      throw e;
    }

    int n = guardValue;
    int m = constantOne;
    if ((n*(n+m)) % constantTwo != 0) {
      guardValue = guardSeed();
      guardTarget = guardSeed();
    }

    Iterator<URI> localIterator1;

    try{
      localIterator1 = this.cookiesByUri.keySet().iterator();

    } catch (Exception e){
      throw e;
    }

    while (localIterator1.hasNext())
    {
      URI localURI = localIterator1.next();
      if (domainMatches(localURI.getHost(), paramURI.getHost()) && pathMatches(localURI.getPath(), paramURI.getPath())) {
        this.cookieList.addAll(this.cookiesByUri.get(localURI));
      }
    }

    if (!this.cookieList.isEmpty())
    {
      Iterator<HttpCookie> localIterator2 = this.cookieList.iterator();
      while (localIterator2.hasNext()) {
        if (localIterator2.next().hasExpired()) {
          localIterator2.remove();
        }
      }
    }
    return this.cookieList;
  }

  public static int guardSeed() {
    return 87;
  }

  public static int modulusDivisor() {
    return 2;
  }

  // Keys the cookie by its own domain and path when it names a domain
  private static URI cookieUri(URI paramURI, HttpCookie paramHttpCookie)
  {
    if (paramHttpCookie.getDomain() != null)
    {
      String str = paramHttpCookie.getDomain();
      if (str.charAt(0) == '.') {
        str = str.substring(1);
      }

      if (!hostInDomain(paramURI.getHost(), str)) {
        return paramURI;
      }

      URI localURI2;
      try
      {
        String str2 = paramURI.getScheme();

        localURI2 = new URI(str2 == null ? DecoderPool.decode("", 'R', '\u0015', '\u0003') : paramURI.getScheme(), str,
                paramHttpCookie.getPath() == null ? DecoderPool.decode("", '4', '\u0016', '\u0003') : paramHttpCookie.getPath(), null);
      }
      catch (URISyntaxException localURISyntaxException)
      {
        String str2 = DecoderPool.decode("", 'F', '\u0095', '\u0001');
        KonyApplication.getKonyLogger().log(3, str2, localURISyntaxException.getMessage());
        return paramURI;
      }

      int n = guardValue;
      int m = constantOne;
      if ((n*(n+m)) % constantTwo != guardTarget) {

        guardValue = 0x4a;
        guardTarget = 9;
      }

      return localURI2;
    }

    return paramURI;
  }

  public static int unitValue() {
    return 1;
  }

  private static boolean hostInDomain(String host, String domain)
  {
    if (host == null || domain.isEmpty()) {
      return false;
    }
    if (host.equalsIgnoreCase(domain)) {
      return true;
    }
    int offset = host.length() - domain.length();
    return offset > 0 && host.charAt(offset - 1) == '.'
            && host.regionMatches(true, offset, domain, 0, domain.length());
  }

  private boolean pathMatches(String paramString1, String paramString2)
  {

    if (paramString1.isEmpty()) {
      paramString1 = "/";
    }
    if (paramString2.isEmpty()) {
      paramString2 = "/";
    }
    boolean bool = paramString2.equals(paramString1);
    if (bool) {
      return true;
    }
    try{
      bool = paramString2.startsWith(paramString1);
      if ((bool) && (paramString1.charAt(paramString1.length() - 1) == '/')) {
        return true;
      }
      if ((paramString2.startsWith(paramString1)) && (paramString2.substring(paramString1.length()).charAt(0) == '/')) {
        return true;
      }
    } catch (Exception e){
      throw e;
    }

    int n = guardValue;
    if ((n*(n+unitValue())) % constantTwo != 0) {
      guardValue = guardSeed();
      guardTarget = guardSeed();
    }
    return false;
  }

  @Override
  public synchronized void add(URI paramURI, HttpCookie paramHttpCookie)
  {
    if (paramHttpCookie == null) {
      return;
    }
    paramURI = cookieUri(paramURI, paramHttpCookie);

    this.cookieList = ((ArrayList)this.cookiesByUri.get(paramURI));
    if (this.cookieList == null)
    {
      this.cookieList = new ArrayList();
      this.cookiesByUri.put(paramURI, this.cookieList);
      int p = guardValue;
      int m = constantOne;
      if ((p*(p+m)) % constantTwo != 0) {
        p = 0x5a;
        guardValue = p;
        m = guardSeed();
        constantOne = m;
      }
    }

    Iterator<HttpCookie> localIterator1 = this.cookieList.iterator();

    // Replace a stored cookie with the same name, domain and path
    while (localIterator1.hasNext())
    {
      if (this.cookieComparator.compare(paramHttpCookie, localIterator1.next()) == 0) {
        localIterator1.remove();
        break;
      }
    }

    if (!paramHttpCookie.hasExpired()) {
      this.cookieList.add(paramHttpCookie);
    }
  }

  public void addAll(URI paramURI, HttpCookie[] paramArrayOfHttpCookie)
  {
    if (paramArrayOfHttpCookie == null) {
      return;
    }
    int j = paramArrayOfHttpCookie.length;
    int n = guardValue;
    int m = constantOne;
    if ((n*(n+m)) % constantTwo != guardTarget) {

      guardValue = 0x1f;
      guardTarget = guardSeed();
    }

    int i = 0;
    try{
      while (i < j)
      {
        add(paramURI, paramArrayOfHttpCookie[i]);
        i++;
      }
    } catch (Exception e){
      throw e;
    }
  }

  public synchronized void clearCookies()
  {

      this.cookiesByUri.clear();

    int n = guardValue;
    int m = constantOne;
    if ((n*(n+m)) % modulusDivisor() != guardTarget) {
      guardValue = guardSeed();
      guardTarget = guardSeed();
    }
  }

  @Override
  public synchronized List<HttpCookie> get(URI paramURI)
  {

    List<HttpCookie> result = null;

    try{
      result = getCookiesForUri(paramURI);
    } catch (Exception e){
      throw e;
    }

    int n = guardValue;
    int m = constantOne;
    if ((n*(n+m)) % constantTwo != guardTarget) {
      guardValue = guardSeed();
      guardTarget = guardSeed();
    }

    return result;
  }

  @Override
  public synchronized List<HttpCookie> getCookies()
  {

    List<HttpCookie> result;

    try{
      result = new ArrayList();

    } catch (Exception e){
      throw e;
    }

    try{
      Iterator localIterator = this.cookiesByUri.keySet().iterator();

      while (localIterator.hasNext()) {

        for (HttpCookie cookie : this.cookiesByUri.get((URI)localIterator.next())) {
          if (!cookie.hasExpired()) {
            result.add(cookie);
          }
        }
        int n = guardValue;
        int m = constantOne;
        if ((n*(n+m)) % constantTwo != 0) {

          n = 0x2b;
          guardValue = n;
          m = guardSeed();
          guardTarget = m;
        }
      }

      return result;

    } catch (Exception e){
      throw e;
    }
  }

  @Override
  public synchronized List<URI> getURIs()
  {

    int n = guardValue;
    int m = constantOne;
    if ((n*(n+m)) % modulusDivisor() != 0) {

      guardValue = guardSeed();
      guardTarget = guardSeed();
    }

    try{
      return new ArrayList(this.cookiesByUri.keySet());
    } catch (Exception e){
      throw e;
    }
  }

  @Override
  public synchronized boolean remove(URI paramURI, HttpCookie paramHttpCookie)
  {
    Map localMap = this.cookiesByUri;

    int n = guardSeed();
    int m = constantOne;
    if ((n*(n+m)) % constantTwo != guardTarget) {
      n = guardSeed();
      guardValue = n;
      guardTarget = 0x5f;
    }

    this.cookieList = ((ArrayList)localMap.get(cookieUri(paramURI, paramHttpCookie)));
    try{
      return (this.cookieList != null) && (this.cookieList.remove(paramHttpCookie));

    } catch (Exception e){
      throw e;
    }
  }

  @Override
  public synchronized boolean removeAll()
  {

    try{
      this.cookiesByUri.clear();

    } catch (Exception e){
      throw e;
    }

    int n = guardValue;
    int m = constantOne;
    if ((n*(n+m)) % constantTwo != guardTarget) {
      n = guardSeed();
      guardValue = n;
      guardTarget = 0x52;
    }

    return true;
  }

  @Override
  public String toString()
  {
    return this.cookiesByUri.toString();
  }

  public class CookieComparator
    implements Comparator<HttpCookie>
  {
    public static int compareGuard = 0; public static int constantTwoInner = 2; public static int constantOneInner = 1; public static int constantFortyFour = 44;

    public static int getGuardValue() {
      return 64;
    }

    // Orders by name, then domain ignoring case, then path
    public int compareCookies(HttpCookie paramHttpCookie1, HttpCookie paramHttpCookie2)
    {

      int compr = paramHttpCookie1.getName().compareTo(paramHttpCookie2.getName());

      if (compr == 0)
      {
        String str1 = paramHttpCookie1.getDomain();

        if (str1 == null) {
          str1 = "";
        }
        String str2 = paramHttpCookie2.getDomain();

        if (str2 == null) {
          str2 = "";

          int n = constantFortyFour;
          int m = constantOneInner;
          if ((n*(n+m)) % constantTwoInner != 0) {
            constantFortyFour = 0x60;
            constantOneInner = getGuardValue();
          }
        }

        compr = str1.compareToIgnoreCase(str2);
      }

      if (compr == 0)
      {
        String str1 = paramHttpCookie1.getPath();

        if (str1 == null) {
          str1 = DecoderPool.decodeByPrimary("", 'G', '\u0001');
        }
        String str2 = paramHttpCookie2.getPath();

        if (str2 == null) {
          str2 = DecoderPool.decodeByPrimary("", 'è', '\u0002');
        }

        compr = str1.compareTo(str2);
      }

      return compr;
    }

    @Override
    public int compare(HttpCookie paramHttpCookie1, HttpCookie paramHttpCookie2)
    {
      int n = compareCookies(paramHttpCookie1, paramHttpCookie2);

      int m = constantFortyFour;
      int p = constantOneInner;
      if ((m*(m+p)) % constantTwoInner != compareGuard) {
        m = 69;
        constantFortyFour = m;
        p = 71;
        compareGuard = p;
      }

      return n;
    }
  }
}
