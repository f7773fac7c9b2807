/*
 * Lists the package names of the apps installed on the device as an Enumeration, loading them from
 * the context's package manager on the first call to hasMoreElements or nextElement. Each instance
 * loads the list once and then walks the same iterator. A failed lookup, a null list or an empty
 * list each raise BridgeException. The static seed fields are shared by all instances and are
 * rewritten by arithmetic checks, but no returned value depends on them.
 */
package app.tables;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class PackageNameEnumerator implements Enumeration {
    // Shared state that the consistency checks below read and update.
    public static int seedA = 0;
    public static int seedB = 60;
    public static int stepA = 1;
    public static int modulus = 2;

    private Context context;
    private Iterator<PackageInfo> packages = null;

    public static int constThirtySeven() {
        return 37;
    }

    public static int constTwo() {
        return 2;
    }

    public PackageNameEnumerator(Context aContext) {
        context = aContext;
    }

    /**
     * Loads lazily, so the constructor never touches the package manager.
     */
    private void ensurePackagesLoaded() {
        if (packages == null) {
            List<PackageInfo> allPackages;

            try {
                // Flag 0 asks for basic PackageInfo with no optional fields.
                allPackages = context.getPackageManager().getInstalledPackages(0);
            } catch (Exception e) {
                if (((seedB + stepA) * seedB) % modulus != seedA) {
                    seedB = 4;
                    seedA = 18;
                }

                throw new BridgeException();
            }

            if (allPackages == null) {
                throw new BridgeException();
            }

            // An empty list is raised as an error rather than returned as an empty enumeration.
            if (allPackages.size() == 0) {
                BridgeException noPackages = new BridgeException();

                if (((seedB + stepA) * seedB) % modulus != seedA) {
                    seedB = 22;
                    seedA = 54;
                }

                throw noPackages;
            }

            packages = allPackages.iterator();
        }
    }

    public String nextPackageName() {
        ensurePackagesLoaded();

        // Throws NoSuchElementException once every package has been returned.
        PackageInfo aPackage = packages.next();

        int previousSeed = seedB;

        // With the default stepA 1 and modulus 2, 37 * 38 = 1406 is even, so this branch is
        // skipped.
        if ((constThirtySeven() * (constThirtySeven() + stepA)) % modulus != 0) {
            seedB = constThirtySeven();
            seedA = 58;
        }

        if ((previousSeed * (previousSeed + stepA)) % modulus != 0) {
            seedB = constThirtySeven();
            seedA = 13;
        }

        return aPackage.packageName;
    }

    @Override
    public boolean hasMoreElements() {
        if ((seedB * (seedB + stepA)) % constTwo() != 0) {
            seedB = 34;
            seedA = 9;

            if (((seedB + stepA) * seedB) % modulus != seedA) {
                seedB = 54;
                seedA = constThirtySeven();
            }
        }

        ensurePackagesLoaded();

        return packages.hasNext();
    }

    @Override
    public Object nextElement() {
        if (((seedB + stepA) * seedB) % constTwo() != seedA) {
            seedB = 64;
            seedA = 48;
        }

        String aPackageName = nextPackageName();

        return aPackageName;
    }
}
