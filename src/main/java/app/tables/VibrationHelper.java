package app.tables;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.solvavo.android.KonyMain;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.Vector;

/**
 * Helper methods for raw vibration control.
 */
public class VibrationHelper {

    public static void cancelVibration() {
        Vibrator vibrator = (Vibrator) KonyMain.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    public static void vibrateShort() {
        Vibrator vibrator = (Vibrator) KonyMain.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                /** New device vibrator api. **/
                if (vibrator.hasAmplitudeControl()) {
                    /** vibrate with 100 milliseconds duration and normal vibration amplitude. **/
                    vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    /** vibrate with 100 milliseconds duration with no amplitude control. **/
                    vibrator.vibrate(VibrationEffect.createWaveform(new long[]{0, 100L}, -1));
                }
            } else {
                /** Legacy vibration api call. **/
                vibrator.vibrate(100L);
            }
        }
    }

    public static Boolean hasVibrator2() {
        Vibrator vibrator = (Vibrator) KonyMain.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        return vibrator.hasVibrator();
    }

    @SuppressLint("MissingPermission")
    public static void vibratePattern(Object[] inputArgs) {
        if(((LuaTable) inputArgs[0]).list.size() == 0) {
            return;
        }
        int repeat = -1;
        if(inputArgs.length > 1 && inputArgs[1]!=LuaNil.nil) {
            Object result = MethodIndexBuilder.convertValue(inputArgs[1],0);
            if(result!=null) {
                Boolean repeatCheck = (Boolean) result;
                if (repeatCheck)
                    repeat = 0;
            }
        }
        LuaTable pattern = (LuaTable) inputArgs[0];
        int size = pattern.list.size();

        Vector<Long> waveform = new Vector<Long>();
        Vector<Integer> waveamp = new Vector<Integer>();
        for (int i = 0; i < size; i++) {
            /* We have to follow the pattern {x1, y1, x2, y2...} so for each pattern item we include
               two amplitudes: zero for the delay and the item's amplitude for the duration */

            LuaTable nextPattern = (LuaTable) pattern.list.get(i);
            /** Get delay of the pattern item. assume 0 delay as default **/
            Object result = MethodIndexBuilder.convertValue(nextPattern.getTable("delay"), 1);
            double delay = 0;
            if (result != null) {
                delay = (double) result;
                /** if delay provided is negative, change to 0 **/
                if (delay < 0) {
                    delay = 0;
                }
            }
            waveform.add((long) delay);

            /** Get duration for pattern item. assume 0 duration as default **/
            double duration = 0;
            result = MethodIndexBuilder.convertValue(nextPattern.getTable("duration"), 1);
            if (result != null) {
                duration = (double) result;
                /** if duration provided is negative, change to 0 **/
                if (duration < 0) {
                    duration = 0;
                }
            }
            waveform.add((long) duration);

            /** Get amplitude for pattern item. assume -1 (DEFAULT_AMPLITUDE) as default **/
            int amplitude = -1;
            result = MethodIndexBuilder.convertValue(nextPattern.getTable("amplitude"), 1);
            if (result != null) {
                amplitude = ((Double) result).intValue();
                if (amplitude < 0 || amplitude > 255) {
                    amplitude = -1;
                }
            }
            waveamp.add(0);
            waveamp.add(amplitude);
        }
        Long[] timings = new Long[waveform.size()];
        waveform.toArray(timings);

        long[] longArray = new long[timings.length];
        int i = 0;
        for (Long val : timings) {
            longArray[i++] = (val != null ? val : 0);
        }

        Integer[] amplitude =  new Integer[waveamp.size()];
        waveamp.toArray(amplitude);

        int[] intArray = new int[amplitude.length];
        i = 0;
        for (Integer val : amplitude) {
            intArray[i++] = (val != null ? val : -1);
        }

        Vibrator vibrator = (Vibrator) KonyMain.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /** New device vibrator api. **/
            if (vibrator.hasAmplitudeControl()) {
                /** New vibrator with amplitude control based on pattern **/
                vibrator.vibrate(VibrationEffect.createWaveform(longArray, intArray, repeat));
            } else {
                /** New vibrator with no amplitude control based on pattern **/
                vibrator.vibrate(VibrationEffect.createWaveform(longArray, repeat));
            }
        } else {
            /** Legacy vibration api call. **/
            vibrator.vibrate(longArray, repeat);
        }
    }
}
