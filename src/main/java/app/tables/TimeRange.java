/*
 * Exposes an interval's start and end as long time values.
 */
package app.tables;

public interface TimeRange {
    long getStartTime();

    long getEndTime();
}
