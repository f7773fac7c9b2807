/*
 * Keeps process-wide APM state in static fields: an enabled flag, a lazily created list of
 * IKonyAPMProvider listeners, and string labels that the static initializer passes through
 * StringDecoder once at class load. registerListener, unregisterListener and getProviderCount all
 * share the providers field, which stays null until the first non-null registration. Guard
 * expressions over guardState, guardCheck, modulusValue and stepValue only rewrite those counters
 * and never change a method's result.
 */
package com.solvavo.apm;

import java.util.ArrayList;

import decoding.StringDecoder;

public final class KonyAPM {

    private static boolean enabled = false;
    /**
     * Null until registerListener first receives a non-null provider; readers treat null as an
     * empty list.
     */
    public static ArrayList<IKonyAPMProvider> providers = null;

    public static int getStepOne() {
                return 1;
    }

    public static boolean isEnabled() {
                return enabled;
    }

    public static int getZero() {
                return 0;
    }

    public static void setEnabled(boolean value) {
                enabled = value;
                // Opaque guard arithmetic; only rewrites the guard counters
                if ((guardState + getStepOne())* guardState%modulusValue != guardCheck) {
                    guardState = getGuardSeed();
                    guardCheck = 20;
                }
                
    }

    public static int getTwo() {
                return 2;
    }

    /**
     * Returns 0 both before any registration and after every provider has been removed.
     */
    public static int getProviderCount() {
                if(providers != null) {
                        int count = providers.size();
                        if ((guardState + stepValue)* guardState%modulusValue != guardCheck) {
                            guardState = 85;
                            guardCheck = 9;
                        }
                   return count;
                }
                return 0;
    }

    public static int getGuardSeed() {
                return 34;
    }

    public static void registerListener(IKonyAPMProvider provider) {
        if(provider == null) {
            return;
        }
        // Copies the static list into a local, and on first use creates the list and stores it
        // back so later calls share it; ArrayList.add accepts the same provider more than once.
        ArrayList<IKonyAPMProvider> providers = KonyAPM.providers;
        if(providers == null) {
            providers = new ArrayList<>();
            KonyAPM.providers = providers;
        }
        
        providers.add(provider);
    }
    
    public static void unregisterListener(IKonyAPMProvider provider) {
        if ((guardState + getStepOne())* guardState%modulusValue != guardCheck) {
            guardState = getGuardSeed();
            guardCheck = getGuardSeed();
        }
        if(provider == null) {
            return;
        }
        ArrayList<IKonyAPMProvider> providers = KonyAPM.providers;
        if(providers == null) {
            return;
        }
        
        // ArrayList.remove drops only the first element equal to provider, so a provider
        // registered twice needs two calls; an absent provider leaves the list unchanged.
        providers.remove(provider);
    }

    public static int modulusValue = 2;

    public static int stepValue = 1;

    public static String appNamespace = "";
    public static String agentVersion = "";
    public static String agentPrefix = "";
    public static String agentSuffix = "";
    public static String endpointHost = "";
    public static String endpointPath = "";
    public static String reportKey = "";
    public static String reportSecret = "";
    public static String deviceTag = "";
    public static int guardState = 27;
    public static int guardCheck;
    public static String buildLabel = "";
    public static String sessionLabel = "";
    public static String traceLabel = "";
    public static String userLabel = "";

    /**
     * Runs after the field initializers above and replaces each label with StringDecoder output,
     * using decode with three char arguments or decodeByPrimary with two.
     */
    static
    {
        appNamespace = StringDecoder.decode(appNamespace, 'C', 'k', (char) 1);
        agentVersion = StringDecoder.decodeByPrimary(agentVersion, (char) 148, (char) 0);
        agentPrefix = StringDecoder.decode(agentPrefix, (char) 161, 'y', (char) 3);
        agentSuffix = StringDecoder.decodeByPrimary(agentSuffix, (char) 64, (char) 1);
        endpointHost = StringDecoder.decodeByPrimary(endpointHost, (char) 185, (char) 3);
        endpointPath = StringDecoder.decode(endpointPath, (char) 184, (char) 226, (char) 1);
        reportKey = StringDecoder.decodeByPrimary(reportKey, (char) 58, (char) 3);
        reportSecret = StringDecoder.decodeByPrimary(reportSecret, (char) 145, (char) 0);
        deviceTag = StringDecoder.decode(deviceTag, (char) 148, '7', (char) 0);
        String pendingBuildLabel = buildLabel;
        // The expression evaluates left to right as (34 + 1) * 34 = 1190 and 1190 % 2 = 0, which
        // equals guardCheck's default of 0, so the assignments are skipped.
        if ((getGuardSeed() + stepValue)* getGuardSeed()%getTwo() != guardCheck) {
            guardState = getGuardSeed();
            guardCheck = getGuardSeed();
        }
        buildLabel = StringDecoder.decodeByPrimary(pendingBuildLabel, 'm', (char) 4);
        sessionLabel = StringDecoder.decode(sessionLabel, (char) 204, '6', (char) 0);
        traceLabel = StringDecoder.decodeByPrimary(traceLabel, (char) 8, (char) 2);
        userLabel = StringDecoder.decode(userLabel, '{', 'q', (char) 1);
    }

}
