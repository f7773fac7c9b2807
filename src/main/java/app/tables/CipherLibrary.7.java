package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import javax.security.cert.CertificateException;
import javax.security.cert.X509Certificate;

public class CipherLibrary implements Library {

  private Integer errorCode = 0; // Operate error code.
  private String errorMessage = ""; // Operate error message.

  private Object[] loadPublicKey(Object[] paramsPassed) {
    if (paramsPassed.length < 3) {

      KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u0087', '\u001f', '\u0003'), DecoderPool.decode("", '\u0080', '\u001c', '\u0003'));
      throw new LuaError(DecoderPool.decodeByPrimary("", '\u00f0', '\u0002'), 100);
    }

    PublicKey retVal = null;

    if (paramsPassed[0] != LuaNil.nil && paramsPassed[1] != LuaNil.nil && paramsPassed[2] != LuaNil.nil) {
      // The values of these calls are not used.
      int check = (blockSize() + unitValue()) * blockSize() % getDivisor();
      getZero();
      boolean fromAssets = (Boolean) paramsPassed[2];
      String filePath = (String) paramsPassed[0];
      if (fromAssets) {
        filePath = (String) paramsPassed[1];
        InputStream ii;
        try {
          ii = KonyMain.getAppContext().getAssets().open(filePath);
          CertificateFactory cf = CertificateFactory.getInstance(DecoderPool.decodeByPrimary("", '\u0001', '\u0001'));
          java.security.cert.Certificate c = cf.generateCertificate(ii);
          ii.close();
          retVal = c.getPublicKey();
        } catch (FileNotFoundException e) {
          KonyApplication.getKonyLogger().log(1, DecoderPool.decode("", '\u008b', 'a', '\u0000'), DecoderPool.decodeByPrimary("", '\u00c1', '\u0001'));
          this.errorCode = new Integer(101);
          this.errorMessage = DecoderPool.decode("", '\u00ea', '\u00be', '\u0003');
          return new Object[] { LuaNil.nil, this.errorCode, this.errorMessage };
        } catch (java.security.cert.CertificateException e) {
          this.errorCode = new Integer(102);

          this.errorMessage = DecoderPool.decodeByPrimary("", '+', '\u0005');
          int size = blockSize();
          check = size * (unitValue() + size) % getDivisor();
          KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00e7', '\u0001'), DecoderPool.decodeByPrimary("", '\u001a', '\u0002'));
          return new Object[] { LuaNil.nil, this.errorCode, this.errorMessage };
        } catch (IOException e) {
          check = (blockSize() + unitValue()) * blockSize() % getDivisor();
          getZero();
          this.errorCode = new Integer(102);

          this.errorMessage = DecoderPool.decodeByPrimary("", 'u', '\u0005');
          KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u009a', '\u0001'), DecoderPool.decode("", 'È', '+', '\u0001'));
          return new Object[] { LuaNil.nil, this.errorCode, this.errorMessage };
        }
      } else {
        String pub_key = paramsPassed[1].toString();

        try {
          X509Certificate certificate = X509Certificate.getInstance(Base64Codec.decodeBase64(pub_key));
          retVal = certificate.getPublicKey();
        } catch (IOException e) {
          KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00e5', '\u0002'), DecoderPool.decodeByPrimary("", '\u00de', '\u0003'));
          this.errorCode = new Integer(102);
          this.errorMessage = DecoderPool.decode("", '\u001f', '\u00e8', '\u0003');
          return new Object[] { LuaNil.nil, this.errorCode, this.errorMessage };
        } catch (CertificateException e) {
          this.errorCode = new Integer(102);

          this.errorMessage = DecoderPool.decodeByPrimary("", 'J', '\u0005');
          KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", '\u00c0', '\u0004'), DecoderPool.decodeByPrimary("", '\u0081', '\u0002'));
          return new Object[] { LuaNil.nil, this.errorCode, this.errorMessage };
        }
      }
      if (retVal != null) {
        int size = blockSize();
        check = size * (unitValue() + size) % getDivisor();
        KonyApplication.getKonyLogger().log(1, DecoderPool.decodeByPrimary("", 'X', '\u0003'), DecoderPool.decodeByPrimary("", '¨', '\u0004'));

        return new Object[] { retVal, this.errorCode, this.errorMessage };
      }
      return new Object[] { LuaNil.nil, this.errorCode, this.errorMessage };
    }

    int size = blockSize();
    int check = size * (unitValue() + size) % getDivisor();
    return null;
  }
}
