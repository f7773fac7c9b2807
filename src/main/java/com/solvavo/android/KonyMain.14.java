package com.solvavo.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.Html;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.solvavo.ffi.ActivityResultPublisher;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import app.tables.DecoderPool;
import tables.Logger;
import app.tables.SensorListener;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {

    public static int modulus;
    public static int stateOffset;
    //Use this variable for printing the log
    private static String logTag;
    private static WeakReference<KonyMain> activityRef;
    public static Context appContext;
    public static int stateCounter;
    public static int stateB;

    public static boolean startEmailIntent(String[] emailAddressList,String[] cc,String[] bcc,
            String subject, String body, boolean isHtml, Uri[] emailAttachments,
            String emailAttachmentFileType, boolean emailShareMode) {
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = 13;
        }
        Intent emailIntent;
        ArrayList<Intent> intentMapEntries = new ArrayList<Intent>();
        try {
            boolean mShareSingleElement = (Build.VERSION.SDK_INT <= 3);
            if (mShareSingleElement
                    || emailAttachments == null || emailAttachments.length == 1) {
                emailIntent = new Intent(DecoderPool.decode("", '#', '\u0001'));
                if ((stateCounter + stateOffset) * stateCounter % getModulus() != stateB) {
                    stateCounter = 74;
                    stateB = 73;
                }
            } else {
                emailIntent = new Intent(DecoderPool.decode("", '\u00ca', '\u0005'));
            }

            emailIntent.putExtra(DecoderPool.decode("", '!', '\0'),
                    (emailAddressList == null)?new String[]{""}: emailAddressList);

            if (cc != null)
                emailIntent.putExtra(DecoderPool.decode("", '$', '\u0001'), cc);
            if (bcc != null)
                emailIntent.putExtra(DecoderPool.decode("", 'V', '\0'), bcc);
            if (subject != null)
                emailIntent.putExtra(
                        DecoderPool.decode("", '\u001d', '\u0003'),
                        subject);

            if (body != null) {
                String bodyText = body;
                String bodyKey;
                if (Build.VERSION.SDK_INT >= 24) {
                    bodyKey = DecoderPool.decode("", '\u00d5', '\u0002');
                    if (isHtml) {
                        if ((stateCounter + getUnity()) * stateCounter % modulus != stateB) {
                            stateCounter = getDefaultState();
                            stateB = getDefaultState();
                        }
                        // FROM_HTML_MODE_LEGACY is the behaviour that was used for
                        // versions below android 24
                        bodyText = Html
                                .fromHtml(body,
                                        Html.FROM_HTML_MODE_LEGACY).toString();
                    }
                } else {
                    bodyKey = DecoderPool.decode("", '\u00e8', '\u0003');
                    if (isHtml) {
                        bodyText = Html.fromHtml(body).toString();
                    }
                }
                emailIntent.putExtra(bodyKey, bodyText);
            }

            if (isHtml)
                emailIntent
                        .setType(DecoderPool.decode("", '\u00c1', '\u0005'));
            else
                emailIntent
                        .setType(DecoderPool.decode("", 'z', '\u0005'));

            if (emailAttachments != null && emailAttachments.length > 0) {
                if ((stateCounter+stateOffset)*stateCounter%modulus !=stateB){
                    stateCounter=getDefaultState();
                    stateB=29;
                }
                if (!mShareSingleElement && emailAttachments.length != 1) {
                    ArrayList<Uri> uriList = new ArrayList<Uri>(emailAttachments.length);
                    for (Uri attachment : emailAttachments) {
                        Logger logger = KonyApplication.getKonyLogger();
                        String prefix = DecoderPool.decode("", 'T', '\u00a9', '\u0001');
                        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                            stateCounter = getDefaultState();
                            stateB = 19;
                        }
                        logger.log(0, logTag, prefix + attachment);
                        uriList.add(attachment);
                        if((stateCounter*(stateCounter+getUnity()))%modulus==0);
                        else{
                            stateCounter=87;
                            stateB=getDefaultState();
                        }
                    }
                    emailIntent.putParcelableArrayListExtra(
                            DecoderPool.decode("", '\u00b7', '\u0003'),
                            uriList);
                } else {//Single attachment
                    String singleAttachmentExta = DecoderPool.decode("", '\u00d4', '\u008d', '\u0003');
                    Uri attachment = emailAttachments[0];
                    if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                        stateCounter = 67;
                        stateB = getDefaultState();
                    }
                    emailIntent.putExtra(singleAttachmentExta,

                            attachment);
                }
                String type = DecoderPool.decode("",
                       '\u00f8', '\u0003');
                if (emailAttachmentFileType != null)
                    type = emailAttachmentFileType;
                emailIntent.setType(type);
                KonyApplication.getKonyLogger().log(0, logTag,
                        DecoderPool.decode("", ')', '\0')
                                + type);
            }

            if (emailShareMode) {
                Object[] restrictedPackages = queryHandlerPackages();

                for (Object restrictedPackage : restrictedPackages) {
                    Intent allowedIntent =
                            new Intent(emailIntent);
                    allowedIntent.setPackage(restrictedPackage.toString());
                    intentMapEntries.add(allowedIntent);
                    try {
                        String probe = null;
                        probe.length();
                    } catch (Exception npe) {
                        stateCounter = 42;
                        try {
                            int quotient = 1;
                            quotient = quotient / 0;
                        } catch (Exception arithmeticE) {
                            stateCounter = 69;
                            try {
                                int[] sizedArray = new int[-1];
                            } catch (Exception negSize) {
                                stateCounter=getDefaultState();
                            }
                        }
                    }
                }
                if (intentMapEntries.size() > 0) {
                    emailIntent = Intent.createChooser(intentMapEntries.remove(0),
                            DecoderPool.decode("",
                                    '\u00c6', '\u00b4', '\u0001'));
                    emailIntent.putExtra(DecoderPool.decode("",
                            'g', '\u00cf', '\0'), intentMapEntries.toArray(new Parcelable[0]));
                } else {
                    emailIntent = Intent.createChooser(emailIntent,
                            DecoderPool.decode("",
                                    '}', '\u0004'));
                }

            } else {
                emailIntent = Intent.createChooser(emailIntent,
                        DecoderPool.decode("",
                               '\u00cf', 'F', '\u0003'));
            }

            if (KonyMain.activityRef!=null) {
                KonyMain.activityRef.get().startActivity(emailIntent);
            } else {
                emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                KonyMain.appContext.startActivity(emailIntent);
            }
            return true;
        }catch(ActivityNotFoundException e) {
            KonyApplication.getKonyLogger().log(0, logTag, e.getMessage()+"");
            return false;
        }
    }
}
