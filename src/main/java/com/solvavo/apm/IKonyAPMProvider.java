package com.solvavo.apm;

/**
 * A receiver of the app's performance-monitoring events; KonyAPM keeps the registered ones in
 * its providers list.
 */
public interface IKonyAPMProvider {
}
