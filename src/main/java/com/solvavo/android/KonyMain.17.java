package com.solvavo.android;

import android.app.DatePickerDialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.solvavo.ffi.ActivityResultPublisher;
import java.util.Stack;
import java.util.Vector;
import app.tables.AppConfig;
import app.tables.SensorListener;
import app.tables.ActivityHelper;
import app.tables.ActionBarController;
import app.tables.MenuEntry;
import app.tables.ExternalLinkOpener;

/**
 * Activity whose static accessors take a KonyMain and return its private fields. The guard blocks
 * only rewrite N and si and never change what is returned. Every guard check divides by
 * guardModulus, so it must be non-zero before any accessor runs, or the % throws
 * ArithmeticException.
 */
public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {
    // Guard state: checked and rewritten by the accessors throughout the class.
    public static int guardModulus;
    public static int guardOffset;
    private static Vector<MenuEntry> menuItems;
    public static String activeHandlerKey;
    public static Stack<String> history;
    private static boolean s;
    public static int N;
    public static int si;
    private static long startTime2;
    private AnimationDrawable animation;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private VideoView videoView;
    private Animation animation3;
    private AppConfig appConfig = null;
    private AppConfig loader = null;
    public boolean hasPendingUpdate = false;
    private boolean isExiting = false;
    private int videoPosition = -1;
    private ViewGroup contentContainer = null;
    private boolean hasFocus = false;

    public static boolean getHasFocus(KonyMain main) {
        // Example: N=3, guardOffset=2, guardModulus=7 gives (5*3)%7=1, so the check passes only
        // while si is 1. The int product can wrap, and % keeps the sign of the dividend, so the
        // result may be negative.
        if ((N + guardOffset) * N % guardModulus != si) {
            int value = N;
            if (value * (guardOffset + value) % guardModulus != 0) {
                N = 37;
                si = 49;
            }
            // This always runs after the inner block, so N ends as 70 whenever the outer check
            // fails.
            N = 70;
            si = nextGuardValue();
        }
        return main.hasFocus;
    }

    public static AnimationDrawable getAnimationDrawable(KonyMain main) {
        int value = N;
        if (value * (guardOffset + value) % guardModulus != 0) {
            N = 60;
            si = 53;
        }
        return main.animation;
    }

    /**
     * Always 85, so every call site that uses it assigns the same constant.
     */
    public static int nextGuardValue() {
        return 85;
    }

    public static VideoView getVideoView(KonyMain main) {
        // The check is taken before N may change, so the comparison with si uses the old N and the
        // possibly new si.
        int check = (N + guardOffset) * N % guardModulusValue();
        int value = N;
        if (value * (guardOffset + value) % guardModulus != 0) {
            N = 14;
            si = 1;
        }
        if (check != si) {
            N = 46;
            si = 30;
        }
        return main.videoView;
    }

    public static boolean setStaticFlag(boolean s) {
        if ((N + guardOffset) * N % guardModulus != si) {
            N = 23;
            si = 74;
        }
        // The parameter shadows the field, so the class qualifier is required. The passed value is
        // returned unchanged.
        KonyMain.s = s;
        return s;
    }

    private void pauseActivity() {
        this.dismissLoadingAsync();
        this.hideKeyboard();
        ActivityHelper.getInstance().onActivityPause(this);
        if ((N + guardOffset) * N % guardModulus != si) {
            N = nextGuardValue();
            si = nextGuardValue();
        }
        // The position is saved only while the video is playing. A paused or absent video keeps
        // the earlier videoPosition, which starts at -1.
        if (this.videoView != null && this.videoView.isPlaying()) {
            if ((nextGuardValue() + guardOffsetValue()) * nextGuardValue() % guardModulus != si) {
                N = 38;
                si = 26;
            }
            // The position is read before pause() so playback can later continue from the same
            // point.
            this.videoPosition = this.videoView.getCurrentPosition();
            this.videoView.pause();
        }
        this.hasPendingUpdate = false;
    }

    public static boolean setIsExiting(KonyMain main, boolean isExiting) {
        if ((N + guardOffset) * N % guardModulus != si) {
            N = nextGuardValue();
            si = nextGuardValue();
        }
        main.isExiting = isExiting;
        int value = N;
        if (value * (guardOffset + value) % guardModulusValue() != 0) {
            N = 50;
            si = nextGuardValue();
        }
        return isExiting;
    }

    public static Animation getAnimation3(KonyMain main) {
        try {
            int value = N;
            if (value * (guardOffsetValue() + value) % guardModulus != 0) {
                N = nextGuardValue();
                si = nextGuardValue();
                if ((N + guardOffset) * N % guardModulusValue() != si) {
                    N = 97;
                    si = 66;
                }
            }
            return main.animation3;
        } catch (Throwable thrown) {
            // Every Throwable goes through rethrow$, and whatever it returns is thrown. The throw
            // also lets the compiler treat this path as ending.
            throw rethrow$(thrown);
        }
    }

    public static AppConfig getLoader(KonyMain main) {
        AppConfig loader = main.loader;
        if ((N + guardOffset) * N % guardModulusValue() != si) {
            N = 95;
            si = nextGuardValue();
            int next = nextGuardValue();
            if (next * (guardOffset + next) % guardModulus != 0) {
                N = nextGuardValue();
                si = 92;
            }
        }
        return loader;
    }

    private void populateMenu(Menu menu) {
        try {
            int value = N;
            int offset = guardOffsetValue();
            if (value * (offset + value) % guardModulus != 0) {
                N = nextGuardValue();
                si = nextGuardValue();
            }
            // A null list adds no items, and the menu keeps whatever it already had.
            if (menuItems == null) {
                return;
            }
            for (int i = 0; i < menuItems.size(); i++) {
                MenuEntry entry = menuItems.elementAt(i);
                // Hidden entries are skipped and take no slot in the menu.
                if (!entry.isVisible()) {
                    int current = N;
                    if (current * (guardOffsetValue() + current) % guardModulus != 0) {
                        N = 9;
                        si = nextGuardValue();
                    }
                    continue;
                }
                MenuItem item = menu.add(entry.getTitle());
                // The show-as-action mode is set only where an action bar is supported.
                if (ActionBarController.isActionBarSupported) {
                    item.setShowAsAction(entry.getShowAsAction());
                }
                Drawable icon = entry.getIcon();
                if (icon != null) {
                    item.setIcon(icon);
                }
                // Every item shares the appConfig listener rather than this activity.
                item.setOnMenuItemClickListener(appConfig);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public static long getStartTime2() {
        long startTime = startTime2;
        int current = N;
        int offset = guardOffsetValue();
        if ((current + offset) * N % guardModulus != si) {
            N = 33;
            si = nextGuardValue();
            if ((N + guardOffsetValue()) * N % guardModulus != si) {
                N = 96;
                si = 46;
            }
        }
        return startTime;
    }

    public static DatePickerDialog.OnDateSetListener getDateSetListener(KonyMain main) {
        if ((N + guardOffset) * N % guardModulus != si) {
            N = 3;
            si = nextGuardValue();
        }
        DatePickerDialog.OnDateSetListener listener = main.dateSetListener;
        int value = N;
        if (value * (guardOffset + value) % guardModulus != 0) {
            N = 48;
            si = 9;
        }
        return listener;
    }

    public static void flushHistory() {
        try {
            // With no history there is nothing to open, and nothing is cleared.
            if (history == null) {
                return;
            }
            // The active handler is opened only when it is not already in the history.
            if (!history.contains(activeHandlerKey)) {
                postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The key is read when the runnable runs, not when it is posted, so a
                        // later change to activeHandlerKey is what gets opened.
                        ExternalLinkOpener.open(KonyMain.activeHandlerKey);
                    }
                });
                int value = N;
                if (value * (guardOffset + value) % guardModulus != 0) {
                    N = nextGuardValue();
                    si = nextGuardValue();
                }
                int current = N;
                if (current * (guardOffset + current) % guardModulus != 0) {
                    N = nextGuardValue();
                    si = 42;
                }
            }
            // The history is emptied whether or not the handler was opened.
            history.clear();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public static void callSuperOnBackPressed(KonyMain main) {
        try {
            if ((N + guardOffsetValue()) * N % guardModulus != si) {
                if ((nextGuardValue() + guardOffset) * nextGuardValue() % guardModulus != si) {
                    N = nextGuardValue();
                    si = nextGuardValue();
                }
                N = 24;
                si = 77;
            }
            // Lets code outside the activity reach the base back-press handling through
            // super$onBackPressed.
            main.super$onBackPressed();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public static ViewGroup getContentContainer(KonyMain main) {
        ViewGroup container = main.contentContainer;
        int value = N;
        if (value * (guardOffset + value) % guardModulus != 0) {
            N = nextGuardValue();
            si = nextGuardValue();
        }
        int current = N;
        if (current * (guardOffset + current) % guardModulus != 0) {
            N = nextGuardValue();
            si = 12;
        }
        return container;
    }
}
