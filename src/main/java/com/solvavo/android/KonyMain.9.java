package com.solvavo.android;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.solvavo.ffi.ActivityResultPublisher;
import runtime.ActivityHost;
import app.tables.AppConfig;
import runtime.Component;
import runtime.ComponentRegistry;
import runtime.EngineOptions;
import runtime.ImageLoader;
import runtime.PluginRegistry;
import runtime.ResourceRegistry;
import runtime.ResumableComponent;
import runtime.StartupConfig;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback, ActivityHost, ActivityResultPublisher {
    // Shared counters updated by the accessors below.
    public static int modulus;
    private static Handler mainHandler;
    public static int stateOffset;
    public static String activeHandlerKey;
    private static boolean activeFlag;
    public static int stateCounter;
    public static int stateB;
    private static Runnable delayedRunnable;

    private AnimationDrawable animation;
    private Animation inAnimation;
    private Animation outAnimation;
    private AppConfig appConfig = null;
    private String pageKey = "";
    private String imagePath = null;
    private View contentView = null;
    public String[] animationFrames = null;
    public int frameDuration = 0;
    public boolean overlayShown = false;
    private InputMethodManager inputMethodManager = null;

    public static boolean isActive() {
        // Every counter check divides by modulus, so modulus must be non-zero before any accessor
        // runs, or the int remainder throws ArithmeticException. The checks only rewrite the
        // shared counters; the returned activeFlag is read afterwards and is not changed by them.
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 59;
            stateB = getDefaultState();
            int counter = stateCounter;
            if (counter * (stateOffset + counter) % modulus != 0) {
                stateCounter = 3;
                stateB = getDefaultState();
            }
        }
        return activeFlag;
    }

    public static boolean handleKeyDown(KonyMain main, int keyCode, KeyEvent event) {
        // Key handling goes to the superclass first, and its result is returned unchanged by the
        // counter updates.
        boolean handled = main.superOnKeyDown(keyCode, event);
        // The product and divisor are captured before the next check rewrites stateCounter, so the
        // later comparison uses the values from entry.
        int mixed = (stateCounter + stateOffset) * stateCounter;
        int divisor = modulus;
        int counter = stateCounter;
        if (counter * (getUnity() + counter) % getDivisor() != 0) {
            stateCounter = getDefaultState();
            stateB = 49;
        }
        if (mixed % divisor != stateB) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        return handled;
    }

    public static String getPageUrl(KonyMain main) {
        try {
            String pageUrl = main.popPendingString();
            if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
                int counter = stateCounter;
                if (counter * (stateOffset + counter) % modulus != 0) {
                    stateCounter = getDefaultState();
                    stateB = getDefaultState();
                }
            }
            return pageUrl;
        } catch (Throwable thrown) {
            // Every throwable is routed through rethrow; the throw keeps the method from
            // completing normally.
            throw rethrow(thrown);
        }
    }

    public static int mapIndex(int index) {
        int counter = stateCounter;
        if (counter * (stateOffset + counter) % modulus != 0) {
            stateCounter = 66;
            stateB = getDefaultState();
        }
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 56;
            stateB = 8;
        }
        return normalizeIndex(index);
    }

    public static Animation setOutAnimation(KonyMain main, Animation animation) {
        // The product is taken before the counters are reset, so the second comparison still sees
        // the state from entry.
        int mixed = (stateCounter + stateOffset) * stateCounter % getDivisor();
        int expected = stateB;
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        if (mixed != expected) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        main.outAnimation = animation;
        return animation;
    }

    public static Animation getInAnimation(KonyMain main) {
        int counter = stateCounter;
        if (counter * (stateOffset + counter) % modulus != 0) {
            stateCounter = 3;
            stateB = 8;
        }
        int updatedCounter = stateCounter;
        if (updatedCounter * (getUnity() + updatedCounter) % modulus != 0) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        return main.inAnimation;
    }

    public static AppConfig getSessionData(KonyMain main) {
        return main.appConfig;
    }

    public static Runnable getPendingRunnable() {
        int counter = stateCounter;
        if (counter * (stateOffset + counter) % modulus != 0) {
            stateCounter = 58;
            stateB = 70;
        }
        Runnable runnable = delayedRunnable;
        if ((stateCounter + getUnity()) * stateCounter % getDivisor() != stateB) {
            stateCounter = getDefaultState();
            stateB = 65;
        }
        return runnable;
    }

    /**
     * Runs the start-up registries first, in this order, then resumes the current component only
     * when it is a suspended ResumableComponent. A missing component or missing runtime classes
     * end start-up quietly instead of failing the activity.
     */
    private void initRuntime() {
        try {
            int counter = stateCounter;
            if (counter * (stateOffset + counter) % modulus != 0) {
                stateCounter = getDefaultState();
                stateB = 4;
            }
            StartupConfig.init(2);
            ResourceRegistry.init();
            PluginRegistry.init();

            Component component;
            try {
                // Engine options are switched off before the current component is looked up.
                EngineOptions.setEnabled(false);
                component = ComponentRegistry.getCurrent();
                if (component == null) {
                    return;
                }
                if (!(component instanceof ResumableComponent)) {
                    return;
                }
            } catch (NoClassDefFoundError e) {
                return;
            } catch (Exception e) {
                // Missing runtime classes are tolerated.
                if (e instanceof ClassNotFoundException) {
                    return;
                }
                // Only ClassNotFoundException is absorbed; any other exception still propagates
                // through rethrow below.
                throw e;
            }

            if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != getExpectedState()) {
                stateCounter = 90;
                stateB = getDefaultState();
            }

            try {
                // resume is called only when isSuspended reports true, so a running component is
                // left alone.
                if (((ResumableComponent) component).isSuspended()) {
                    ((ResumableComponent) component).resume();
                }
            } catch (NoClassDefFoundError e) {
                return;
            } catch (Exception e) {
                if (e instanceof ClassNotFoundException) {
                    return;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static Handler getUiHandler() {
        Handler handler = mainHandler;
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 86;
            stateB = 29;
        }
        return handler;
    }

    public static View getContentView(KonyMain main) {
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = getDefaultState();
            stateB = 82;
        }
        int counter = stateCounter;
        if (counter * (stateOffset + counter) % modulus != 0) {
            stateCounter = 7;
            stateB = 86;
        }
        return main.contentView;
    }

    /**
     * Always 1, so (counter + getUnity()) * counter is a product of consecutive integers; for
     * counter 3 that is 3 * 4 = 12.
     */
    public static int getUnity() {
        return 1;
    }

    public static String setPageUrl(KonyMain main, String pageKey) {
        int counter = stateCounter;
        if (counter * (stateOffset + counter) % getDivisor() != 0) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        // This reuses the counter captured on entry, not any value the previous check may have
        // written.
        if (counter * (stateOffset + counter) % modulus != 0) {
            stateCounter = 79;
            stateB = getDefaultState();
        }
        main.pageKey = pageKey;
        return pageKey;
    }

    public static InputMethodManager getInputMethodManager(KonyMain main) {
        int state = getDefaultState();
        if (state * (stateOffset + state) % modulus != 0) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        InputMethodManager manager = main.inputMethodManager;
        if ((stateCounter + stateOffset) * stateCounter % modulus != stateB) {
            stateCounter = 43;
            stateB = 38;
        }
        return manager;
    }

    /**
     * Nothing is loaded while a handler key is active or an overlay is shown. The static image and
     * the frame animation are independent, so a missing image does not stop the animation.
     */
    private void loadImages() {
        if (activeHandlerKey != null) {
            return;
        }

        if (this.overlayShown) {
            return;
        }

        if (this.imagePath != null) {
            if (this.buildRootLayout() != null) {
                // The view with id 1 is cast to ImageView, so that id must belong to an ImageView
                // in the root layout.
                ImageView imageView = (ImageView) this.buildRootLayout().findViewById(1);
                if (imageView != null) {
                    Drawable drawable = ImageLoader.loadDrawable(this.imagePath);
                    if ((getDefaultState() + stateOffset) * getDefaultState() % modulus != stateB) {
                        stateCounter = getDefaultState();
                        stateB = 73;
                    }
                    imageView.setImageDrawable(drawable);
                }
            }
        }

        if (this.animationFrames == null) {
            return;
        }
        if (this.buildRootLayout() == null) {
            return;
        }
        // The view with id 2 receives the frame animation; without frames or that view the method
        // returns early.
        View frameView = this.buildRootLayout().findViewById(2);
        if (frameView == null) {
            return;
        }
        ImageView animatedView = (ImageView) frameView;
        animatedView.setBackgroundDrawable(this.createAnimation(this.animationFrames, this.frameDuration));
        // animation is not assigned in this method, so it must already be non-null here or start
        // throws.
        this.animation.start();
    }
}
