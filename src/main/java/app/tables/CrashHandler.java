package app.tables;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.vmintf.KonyJSVM;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static Thread.UncaughtExceptionHandler previousHandler = null;
    private static boolean installed = false;
    private static Object attachment = null;

    public static class CrashReport
    implements Serializable {

        public int processId = -1;

        public String errorClass = null;

        public String errorSummary = null;

        public String extra = null;

        public String note = null;

        public int flags = -1;

        public String stackTrace = null;

        public String reportBody = null;

        public String activityInfo = null;

        public String threadInfo = null;

        public double usedMemory = -1.0;

        public double storageAvailable = -1.0;

        public double storageTotal = -1.0;

        public double cpuUsage = -1.0;

        public double batteryLevel = -1.0;

        public String buildInfo = null;
    }

    private static void clearBuffer(final StringBuffer sb) {
    }

    private static double getStorageAvailableMb(final File directory) {
        final StatFs sf = new StatFs(directory.getAbsolutePath());
        final long availableBlocks = Build.VERSION.SDK_INT >= 18 ? sf.getAvailableBlocksLong() : sf.getAvailableBlocks();
        final long blockSize = Build.VERSION.SDK_INT >= 18 ? sf.getBlockSizeLong() : sf.getBlockSize();
        return availableBlocks / 1024.0 * (blockSize / 1024.0);
    }

    private static double getStorageTotalMb(final File directory) {
        final StatFs sf = new StatFs(directory.getAbsolutePath());
        final long totalBlocks = Build.VERSION.SDK_INT >= 18 ? sf.getBlockCountLong() : sf.getBlockCount();
        final long blockSize = Build.VERSION.SDK_INT >= 18 ? sf.getBlockSizeLong() : sf.getBlockSize();
        return totalBlocks / 1024.0 * (blockSize / 1024.0);
    }

    private static double getUsedMemoryMb() {
        final long usedBytes = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        return Long.valueOf(usedBytes).doubleValue() / 1048576.0;
    }

    private static double getAppCpuRatio() {
        if (Build.VERSION.SDK_INT >= 26) {
            return -1.0;
        }
        final int pid = android.os.Process.myPid();
        try {
            final String[] parts = readProcLine(pid).trim().split(DecoderPool.decodeByPrimary("", '\u0083', '\u0000'));
            return Double.parseDouble(parts[2].replace(DecoderPool.decodeByPrimary("", '´', '\u0000'), ""));
        } catch (Exception exSkewb7) {
            return readCpuJiffiesRatio(pid);
        }
    }

    // Samples system and process CPU counters twice, 200 ms apart, and returns the process share in percent.
    private static double readCpuJiffiesRatio(final int pid) {
        RandomAccessFile reader = null;
        try {
            String load = null;
            reader = new RandomAccessFile(DecoderPool.decode("", 'd', 'ë', '\u0002'), DecoderPool.decodeByPrimary("", '7', '\u0001'));
            load = reader.readLine();
            reader.close();
            String[] toks = load.split(DecoderPool.decodeByPrimary("", ' ', '\u0002'));
            long cpuS1 =
                    Long.parseLong(toks[1]) + Long
                    .parseLong(toks[2]) + Long
                    .parseLong(toks[3]) + Long
                    .parseLong(toks[4]) + Long
                    .parseLong(toks[5]) + Long
                    .parseLong(toks[6]) + Long
                    .parseLong(toks[7]);
            final String pidStatPath = DecoderPool.decode("", '\u0005', 'ä', '\u0003') + pid + DecoderPool.decodeByPrimary("", '\u0087', '\u0003');
            reader = new RandomAccessFile(pidStatPath, (DecoderPool.decode("", 't', '´', '\u0002')));
            load = reader.readLine();
            reader.close();
            toks = load.split(DecoderPool.decodeByPrimary("", '?', '\u0003'));
            final long swStime = Long.parseLong(toks[13]);
            final long swUtime = Long.parseLong(toks[14]);
            try {
                Thread.sleep(200L);
            } catch (final Exception exOk4) {
            }
            reader = new RandomAccessFile(DecoderPool.decode("", 'Ê', '¶', '\u0002'), DecoderPool.decode("", 'é', '|', '\u0000'));
            load = reader.readLine();
            reader.close();
            toks = load.split(DecoderPool.decode("", 'q', '\u0017', '\u0000'));
            final long cpuS2 =
                    Long.parseLong(toks[1]) + Long
                    .parseLong(toks[3]) + Long
                    .parseLong(toks[5]) + Long
                    .parseLong(toks[4]) + Long
                    .parseLong(toks[6]) + Long
                    .parseLong(toks[7]) + Long
                    .parseLong(toks[2]);
            reader = new RandomAccessFile(pidStatPath, DecoderPool.decodeByPrimary("", 'µ', '\u0002'));
            load = reader.readLine();
            reader.close();
            toks = load.split(DecoderPool.decode("", 'o', '\u0083', '\u0000'));
            final long ewStime = Long.parseLong(toks[13]);
            final long ewUtime = Long.parseLong(toks[14]);
            return (double) (100L * ((ewUtime - swUtime) + (ewStime - swStime))) / (cpuS2 - cpuS1);        
        } catch (Exception e) {
            MethodIndexBuilder.closeQuietly(reader);            
            KonyApplication
                    .getKonyLogger()
                    .log(2,
                             DecoderPool.decodeByPrimary("", 'r', '\u0004'),
                             Log.getStackTraceString(e));
        }
        return -1.0;
    }

    private static double getBatteryLevel() {
        try {
            final Context ctx = KonyMain.getAppContext();
            if (ctx == null) {
                return -1.0;
            }
            final Intent battery =
                    ctx.registerReceiver(null, new IntentFilter(
                            DecoderPool.decodeByPrimary("", '\b', '\u0003')));
            final int level =
                    battery.getIntExtra(
                            DecoderPool.decode("", 'Ò', 'Ú', '\u0000'), 0);
            final int scale =
                    battery.getIntExtra(
                            DecoderPool.decodeByPrimary("", '\u008c', '\u0003'),
                            100);
            return (100.0 * level) / scale;
        } catch (Exception ex) {
            throw ex;
        }
    }

    private static String getBuildInfo() {
        if (NetworkLibrary.isNetworkAvailable(1)) {
            return DecoderPool.decode("", '\u007f', 'ø', '\u0003');
        }
        if (NetworkLibrary.isNetworkAvailable(0)) {
            return DecoderPool.decodeByPrimary("", '#', '\u0004');
        }
        return DecoderPool.decodeByPrimary("", 'Þ', '\u0000');
    }

    private static void fillReport(final CrashReport report) {
        report.usedMemory = getUsedMemoryMb();
        report.batteryLevel = getBatteryLevel();
        report.buildInfo = getBuildInfo();
        report.storageTotal = getStorageTotalMb(Environment.getDataDirectory());
        report.storageAvailable = getStorageAvailableMb(Environment
                .getDataDirectory());
        report.cpuUsage = getAppCpuRatio();
        StringBuffer reportBuffer = new StringBuffer();
        reportBuffer.append(DecoderPool.decodeByPrimary("", '\u0082', '\u0001'));
        reportBuffer.append(new StringBuilder().append(DecoderPool.decode("", 'ö', '1', '\u0001'))
                  .append(report.usedMemory)
                  .append(DecoderPool.decodeByPrimary("", '\u0098', '\u0004'))
                  .toString());
        reportBuffer.append(new StringBuilder().append(DecoderPool.decodeByPrimary("", 'ï', '\u0005'))
                .append(report.batteryLevel)
                .append(DecoderPool.decode("", 'l', '\u009e', '\u0002'))
                .toString());
        reportBuffer.append(DecoderPool.decodeByPrimary("", '\u0085', '\u0005')
                + report.buildInfo 
                + DecoderPool.decode("", '\u0094', '5', '\u0000'));
        reportBuffer.append(new StringBuilder().append(DecoderPool.decode("", '¥', 'â', '\u0002'))
                .append(report.storageTotal)
                .append(DecoderPool.decode("", 'à', '8', '\u0003'))
                .toString());
        reportBuffer.append(new StringBuilder().append(DecoderPool.decodeByPrimary("", '\u0083', '\u0002'))
                .append(report.storageAvailable)
                .append(DecoderPool.decode("", '^', 'ô', '\u0002'))
                .toString());
        reportBuffer.append(new StringBuilder().append(DecoderPool.decode("", '{', '\u0097', '\u0003'))
                .append(report.cpuUsage)
                .append(DecoderPool.decode("", 'v', 'Ì', '\u0003'))
                .toString());
        KonyApplication
                .getKonyLogger()
                .log(0,
                         DecoderPool.decode("", 'Ü', 'Í', '\u0002'),
                         reportBuffer
                        .append(DecoderPool.decode(";<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijk", 'N', '=', '\u0002'))
                        .toString());
        return;
    }

    public static String formatThreadTrace(final Thread thread,
            final StackTraceElement[] stackTrace) {
        final StringBuffer threadTrace = new StringBuffer();
        threadTrace.append(new StringBuilder().append(DecoderPool
                .decodeByPrimary("", '\u0095', '\u0004'))
                .append(thread.getName())
                .append(DecoderPool.decodeByPrimary("", '\u0098', '\u0000'))
                .append(thread.getId())
                .append(DecoderPool.decode("", 'W', '\u008e', '\u0002'))
                .append(thread.getState().name())
                .append(DecoderPool.decodeByPrimary("", 'N', '\u0000'))
                .toString());
        StackTraceElement[] trace = stackTrace;
        if (null == trace) {
            trace = thread.getStackTrace();
        }
        for (final StackTraceElement traceElt : trace) {
            threadTrace.append(new StringBuilder().append(traceElt.toString())
                    .append(DecoderPool.decode("", 'ç', '.', '\u0001'))
                    .toString());
        }
        return threadTrace.toString();
    }

    private static void saveReport(final CrashReport report) {
        try {
            fillReport(report);
            FileOutputStream fOut = null;
            try {
                final Context ctx = KonyMain.getAppContext();
                fOut = ctx.openFileOutput(DecoderPool.decode("", 'R', '|', '\u0001'), (0));
                final ObjectOutputStream oos = new ObjectOutputStream(fOut);
                oos.writeObject(report);
                oos.flush();
                oos.close();
                fOut.close();
            } catch (Exception ex0) {
                KonyApplication
                        .getKonyLogger()
                        .log(2,
                                 DecoderPool.decodeByPrimary("", 'Ð', '\u0000'),
                                 Log.getStackTraceString(ex0));
            }
        } catch (Exception ex) {
            throw ex;
        }
    }

    private static String readProcLine(final int pid) throws Exception {
        final String[] args = {
        DecoderPool.decodeByPrimary("", '9', '\u0005'), 
                DecoderPool.decodeByPrimary("", 'º', '\u0004'), 
                new StringBuilder().append(DecoderPool.
                        decodeByPrimary("", '+', '\u0004')).append(pid).append( 
                  DecoderPool.decodeByPrimary("", ',', '\u0000')).toString() };

        final java.lang.Process process = Runtime.getRuntime().exec(args);
        final InputStream stdout = process.getInputStream();
        final InputStreamReader isout = new InputStreamReader(stdout);
        final BufferedReader reader = new BufferedReader(isout);
        return reader.readLine();
    }

    public static void setAttachment(final Object obj) {
        attachment = obj;
    }

    public static int getSeedOne() {
        return 1;
    }

    public static int getSeedTwo() {
        return 2;
    }

    public static int getSeedTwentySix() {
        return 26;
    }

    public static int getSeedZero() {
        return 0;
    }

    public static void installCrashHandler() {
        if (installed) {
            return;
        }
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        KonyJSVM.registerSignalHandler(KonyMain.getAppContext().getFilesDir().getPath());
        installed = true;
    }

    public static void uninstallCrashHandler() {
        if (!installed) {
            return;
        }
        if (null != previousHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
        installed = false;
    }

    public static CrashReport loadReport() {
        try {
            final FileInputStream fIn =
                    KonyMain.getAppContext().openFileInput(DecoderPool.decodeByPrimary("", '\u00a9', '\u0002'));
            final ObjectInputStream ois = new ObjectInputStream(fIn);
            return (CrashReport) ois.readObject();
        } catch (FileNotFoundException ex0) {
            KonyApplication
                    .getKonyLogger()
                    .log(0,
                             DecoderPool.decodeByPrimary("", 'g', '\u0000'),
                             DecoderPool.decodeByPrimary("", 'Y', '\u0005'));
        } catch (Exception ex) {
            KonyApplication
                    .getKonyLogger()
                    .log(2,
                             DecoderPool.decodeByPrimary("", '\u008f', '\u0005'),
                             ex.toString());
        }
        return null;
    }

    public static void flushReports() {
        deleteReportFile();
        clearReportFiles();
    }

    private static void clearReportFiles() {
        try {
            final File replistFile =
                    new File(KonyMain.getAppContext().getFilesDir(),
                            DecoderPool.decode("", '&', '\u00a1', '\u0001'));
            if (replistFile.exists()) {
                replistFile.delete();
            }
            final File reportFile =
                    new File(KonyMain.getAppContext().getFilesDir(),
                            DecoderPool.decode("", 'x', '\u0080', '\u0002'));
            if (reportFile.exists()) {
                reportFile.delete();
            }
        } catch (Exception ex) {
            KonyApplication
                    .getKonyLogger()
                    .log(2,
                             DecoderPool.decode("", '\u0080', '±', '\u0003'),
                             ex.toString());
        }
    }

    public static void deleteReportFile() {
        try {
            final File reportFile =
                    new File(KonyMain.getAppContext().getFilesDir(),
                            DecoderPool.decodeByPrimary("", '\u00c7', '\u0004'));
            if (reportFile.exists()) {
                reportFile.delete();
            }
        } catch (Exception ex) {
            return;
        }
    }

    public static CrashReport buildReport() {
        KonyApplication
                .getKonyLogger()
                .log(0,
                         DecoderPool.decodeByPrimary("", 'ñ', '\u0003'),
                         DecoderPool.decodeByPrimary("", '\u0012', '\u0001'));

        final String requestStackTrace = KonyMain.getAppProperty(DecoderPool.decode("", '\u0087', '\u001f', '\u0000'));
        final String responseStackTrace =
                KonyMain.getAppProperty(DecoderPool.decode("", '|', 'ê','\u0003'));
        if ((null == requestStackTrace) && (null == responseStackTrace)) {
            KonyApplication
                    .getKonyLogger()
                    .log(
                             0,
                             DecoderPool.decodeByPrimary("", 'f', '\u0002'),
                             DecoderPool.decode("", '`', '\u0018', '\u0003'));
            return null;
        }
        KonyApplication
                .getKonyLogger()
                .log(
                         0,
                         DecoderPool.decode("", 'e', 'q', '\u0002'),
                         DecoderPool.decode("", '¹', 'Ø', '\u0002')
                                + requestStackTrace);
        final StringBuffer reportBody = new StringBuffer();
        final String errorClass =
                DecoderPool.decode("", 'Ý', 'O', '\u0002') + requestStackTrace;
        reportBody.append(new StringBuilder().append(errorClass)
                .append(DecoderPool.decode("", '\u0017', '6', '\u0000'))
                .toString());
        if (null != responseStackTrace) {
            reportBody.append(responseStackTrace);
        } else {
            reportBody.append(DecoderPool.decodeByPrimary("", ',',   '\u0002'));
        }
        final StringBuffer errorReport = new StringBuffer();
        errorReport.append(DecoderPool.decodeByPrimary("", '4', '\u0001'));

        errorReport.append(new StringBuilder().append(   new StringBuilder().append(
                                        reportBody.toString())
                        .append(DecoderPool.decodeByPrimary("", '[', '\u0004'))
                        .toString())
                .append(DecoderPool.decodeByPrimary("", '¬', '\u0002'))
                .toString());
        KonyApplication.getKonyLogger()
                .log(0,
                        DecoderPool.decodeByPrimary("", 'î', '\u0002'),
                        errorReport.toString());
        final CrashReport report = new CrashReport();
        report.errorClass = errorClass;
        report.reportBody = reportBody.toString();
        report.errorSummary = errorClass;
        if (null != responseStackTrace) {
            report.stackTrace = responseStackTrace;
        } else {
            report.stackTrace =
                    DecoderPool.decode("", 'û', '\u0083', '\u0003');
        }
        report.activityInfo = DecoderPool.decodeByPrimary("", 'N', '\u0005');
        return report;
    }

    @Override
    public void uncaughtException(final Thread t, final Throwable ex) {
        final StringBuffer reportBody = new StringBuffer();
        clearBuffer(reportBody);
        final String errorClass =
                ex.getClass().getPackage().getName() + DecoderPool.decodeByPrimary("", '\u0095', '\u0000')
                        + ex.getClass().getSimpleName();
        final String errorSummary =
                errorClass + DecoderPool.decodeByPrimary("", '[', '\u0002') + ex.getMessage();
        reportBody
                .append(new StringBuilder().append(errorSummary)
                .append(DecoderPool.decode("", '\u009c', 'Á','\u0001'))
                .toString());
        final String errorStackTrace =
                formatThreadTrace(t, ex.getStackTrace());
        reportBody.append(new StringBuilder().append(errorStackTrace)
                .append(DecoderPool.decode("", '¤', 'è', '\u0001'))
                .toString());

        final Set<Map.Entry<Thread, StackTraceElement[]>> stack =
                Thread.getAllStackTraces().entrySet();
        final Iterator<Map.Entry<Thread, StackTraceElement[]>> stackIt =
                stack.iterator();
        while (stackIt.hasNext()) {
            final Map.Entry<Thread, StackTraceElement[]> e = stackIt.next();
            if (t == e.getKey()) {
                continue;
            }
            reportBody.append(formatThreadTrace(e.getKey(), e.getValue()));
            reportBody.append(DecoderPool.
                  decode("", 'Ð', '\u0007', '\u0000'));
        }
        KonyApplication
                .getKonyLogger()
                .log(
                         0,
                         DecoderPool.decodeByPrimary("", '\u007f', '\u0003'),
                         DecoderPool.decodeByPrimary("", '\u001d', '\u0005') + reportBody
                                .length() * 2);
        final CrashReport report = new CrashReport();
        report.errorClass = errorClass;
        report.errorSummary = errorSummary;
        report.stackTrace = errorStackTrace;
        report.threadInfo = (null != attachment ? attachment.toString() : null);
        report.reportBody = reportBody.toString();
        if (null != KonyMain.getActivityContext()) {
            report.activityInfo = KonyMain.getActivityContext()
                    .getCurrentPath();
        }
        saveReport(report);
        if (null != previousHandler) {
            previousHandler.uncaughtException(t, ex);
        }
    }
}
