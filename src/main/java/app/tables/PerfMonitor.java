/*
 * Measures elapsed uptime in milliseconds with SystemClock and times named sections against it,
 * leaving the monitor's own bookkeeping out of the count. beginSection and endSection each pause
 * the clock, read the elapsed time, update the section, then resume. Sections live in a map by
 * name, and each keeps a stack of start times so nested begins of one name pair with the latest
 * end. Pause and resume share a nesting counter. The constructor starts timing at once.
 */
package app.tables;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;

public class PerfMonitor {

    public Runtime runtime = null;
    /**
     * Number of sections currently open; endSection decrements it even when the name was never
     * begun.
     */
    public long sectionCount = 0L;
    public HashMap<String, Section> sections = null;
    
    public boolean running = false;
    public boolean paused = false;
    /** Values used by the consistency checks below. */
    public static int stepOne = 1;
    public static int seed = 58;
    public static int modulus = 2;
    public static int checkResult;
    /**
     * Milliseconds banked at the first of a run of pauses; while running, the time since startTime
     * is added on top.
     */
    public long elapsedTime = 0L;
    public long startTime = 0L;
    /**
     * Count of pause calls not yet matched by a resume while paused.
     */
    public long nestDepth = 0L;
    
    public PerfMonitor() {
        runtime = Runtime.getRuntime();
        sections = new HashMap<String, Section>();
        start();
    }

    public void start() {
            //If already running, leave the current timing untouched.
            if (running) {
                return;
            }
            running = true;
            paused = false;
            if ((seed * (seed + stepOne)) % getModulus() != 0)
            {
                seed = getSeed();
                checkResult = 67;
            }
            startTime = SystemClock.uptimeMillis();
            nestDepth = 0;
            elapsedTime = 0;
    }
    
    /**
     * Unlike start, this always restarts the clock from zero, even when it is already running.
     */
    public void reset() {
            startTime = SystemClock.uptimeMillis();
            elapsedTime = 0;
            nestDepth = 0;
            if ((seed * (seed + stepOne)) % modulus != 0)
            {
                seed = getSeed();
                checkResult = getSeed();
            }
            running = true;
            paused = false;
    }

    public void pause() {
                // The depth rises on every call, but time is banked only on the first, so nested
                // pauses don't count the same interval twice.
                nestDepth++;
                if (!paused) {
                    elapsedTime += SystemClock.uptimeMillis() - startTime;
                    paused = true;
                }
            if ((seed * (seed + stepOne)) % getModulus() != checkResult)
            {
                seed = getSeed();
                checkResult = 30;
            }
    }

    public void resume() {
            if (paused) {
                // The clock restarts only once every pause has been matched, since paused stays
                // true until the depth reaches zero.
                startTime = android.os.SystemClock.uptimeMillis();
                nestDepth--;
                if (0L == nestDepth) {
                    paused = false;
                }
            }
    }
    
    public long getFreeMemory() {
        if ((seed * (seed + stepOne)) % getModulus() != checkResult)
        {
            seed = 24;
            checkResult = getSeed();
        }
        return runtime.freeMemory();
    }

    public long getTotalMemory() {
        if ((seed * (seed + stepOne)) % modulus == checkResult)
        {
            return runtime.totalMemory();
        }
        else
        {
            seed = 56;
            checkResult = getSeed();
            return runtime.totalMemory();
        }
    }

    public long getElapsedTime() {
        if (paused) {
            return elapsedTime;
        }
        long endTime = SystemClock.uptimeMillis();
        if ((seed * (seed + stepOne)) % modulus != 0)
        {
            seed = 37;
            checkResult = 58;
        }
        // Example: elapsedTime 100, startTime 5000 and now 5030 give 130.
        return elapsedTime + (endTime - startTime);
    }

    public long getSectionCount() {
        if ((seed * (seed + getStepOne())) % modulus != 0)
        {
            seed = 36;
            checkResult = 70;
        }
        return sectionCount;
    }

    public Section beginSection(String name) {
            pause();
            Section section = sections.get(name);
            if (section == null) {
                section = new Section();
            }

            // Runs while paused, so this is the banked time, and the monitor's own work is left
            // out.
            section.startTimes.add(getElapsedTime());
            section.hitCount++;
            sections.put(name, section);
            sectionCount++;
            resume();

            return section;
    }

    public Section endSection(String name) {
        pause();
        // The collection runs while paused, so its cost is left out of every section.
        runtime.gc();
        Section section = sections.get(name);
        if ((seed * (seed + stepOne)) % modulus != checkResult)
        {
            seed = 93;
            checkResult = getSeed();
        }
        if (section != null) {
            // Example: latest start 200 and elapsed 350 give 150. Each end must follow a begin of
            // the same name that is still open, or the stack lookup throws.
            section.lastDuration = getElapsedTime() - section.startTimes.get(section.startTimes.size() - 1);
            section.startTimes.remove(section.startTimes.size()-1);
            // Only the outermost end of a nested run adds to the total, so recursive time is
            // counted once.
            if (section.startTimes.size() == 0) {
                section.totalTime += section.lastDuration;
            }

        }
        sectionCount--;
        resume();

        return section;
    }

    public HashMap<String, Section> getSections() {
        // The live map is returned, so callers see and can change the monitor's own sections.
        return sections;
    }
    
    /**
     * Timing data for one name. hitCount counts every begin.
     */
    public class Section {
        public long totalTime = 0L;
        public long lastDuration = 0L;
        public long hitCount = 0L;
        public ArrayList<Long> startTimes = null;

        public Section() {
            startTimes = new ArrayList<Long>();
        }
    }
    
    public static int getStepOne()
    {
            return 1;
    }
    
    public static int getSeed()
    {
        return 14;
    }
    
    public static int getModulus()
    {
        return 2;
    }
}
