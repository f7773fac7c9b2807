package com.solvavo.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.solvavo.ffi.ActivityResultPublisher;
import app.tables.DecoderPool;
import app.tables.SensorListener;
import java.util.ArrayList;
import java.util.List;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {
    public static int modulus;
    public static int stateOffset;
    public static Context appContext;
    public static int apiLevel;
    public static int pendingResults;
    public static int stateCounter;
    public static int stateB;

    private static Object[] queryHandlerPackages() {
        List<String> packages = new ArrayList<String>();
        Intent resolveIntent = new Intent(DecoderPool.decodeByPrimary("", (char) 193, (char) 2));
        // Opaque state checks
        if (stateCounter * (stateOffset + stateCounter) % getDivisor() != 0) {
            stateCounter = getDefaultState();
            stateB = 27;
            if (stateCounter * (stateOffset + stateCounter) % modulus != 0) {
                stateCounter = getDefaultState();
                stateB = 68;
            }
        }

        resolveIntent.setData(Uri.parse(DecoderPool.decodeByPrimary("", (char) 179, (char) 1)));
        final PackageManager pm = (KonyApplication.getAppContext()).getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(resolveIntent, 0);
        // Collect the package names of all activities that handle the intent
        for (ResolveInfo info : infos) {
            packages.add(info.activityInfo.packageName);
        }
        return packages.toArray();
    }

    public static void loadTargetSdkInfo() {
        int mAPILevel = Build.VERSION.SDK_INT;
        if ((stateCounter + stateOffset) * stateCounter % modulus != KonyMain.stateB) {
            stateCounter = getDefaultState();
            KonyMain.stateB = getDefaultState();
        }
        KonyMain.apiLevel = mAPILevel;
        KonyMain.pendingResults = KonyMain.appContext.getApplicationInfo().targetSdkVersion;
    }
}
