package app.tables;

import android.app.Activity;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solvavo.android.KonyMain;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaError;

import java.util.concurrent.CountDownLatch;

/**
 * What the automation libraries do to the app's widgets and menu. A widget is named by its id
 * path (form id, then the ids down to the widget, as LuaBridge.resolveWidget takes it); each
 * action runs on the main thread and the calling (script) thread waits until it is done. A
 * failure in the action comes back as a LuaError (code 200).
 */
public class AutomationEngine {

    interface ViewAction {
        void run(View view) throws Exception;
    }

    /** Runs the action on the main thread (at once when already there) and waits for it. */
    private static void onMain(final Runnable action) {
        final Throwable[] failure = new Throwable[1];
        final CountDownLatch done = new CountDownLatch(1);
        Runnable wrapped = new Runnable() {
            @Override
            public void run() {
                try {
                    action.run();
                } catch (Throwable t) {
                    failure[0] = t;
                } finally {
                    done.countDown();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            wrapped.run();
        } else {
            KonyMain.postToMainThread(wrapped);
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (failure[0] != null) {
            throw new LuaError(200, "AutomationEngine", failure[0].toString());
        }
    }

    /** Resolves the widget at the path and runs the action on its view. */
    static void onView(String[] path, final ViewAction action) {
        final LuaWidget widget = LuaBridge.resolveWidget(path);
        onMain(new Runnable() {
            @Override
            public void run() {
                try {
                    action.run(widget.getWidget());
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /** The current activity's options menu, built as the activity builds it. */
    private static Menu optionsMenu(Activity activity) {
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu;
    }

    public static void openMenu() {
        onMain(new Runnable() {
            @Override
            public void run() {
                KonyMain.getActivityContext().openOptionsMenu();
            }
        });
    }

    /** Selects the options-menu item with the given title; an unknown title is an error. */
    public static void clickMenuItem(final String title) {
        onMain(new Runnable() {
            @Override
            public void run() {
                Activity activity = KonyMain.getActivityContext();
                Menu menu = optionsMenu(activity);
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    if (title.equals(String.valueOf(item.getTitle()))) {
                        activity.onOptionsItemSelected(item);
                        return;
                    }
                }
                throw new IllegalArgumentException("no menu item " + title);
            }
        });
    }

    /** Selects the options-menu item at the given position. */
    public static void selectIndex(final int index) {
        onMain(new Runnable() {
            @Override
            public void run() {
                Activity activity = KonyMain.getActivityContext();
                activity.onOptionsItemSelected(optionsMenu(activity).getItem(index));
            }
        });
    }

    /**
     * Taps the widget: at (x, y) in the widget, or at its centre when either is negative; taps
     * times (once when taps is below 1).
     */
    public static void performAction(String[] path, final int y, final int x, final int taps) {
        onView(path, new ViewAction() {
            @Override
            public void run(View view) {
                float tx = x < 0 || y < 0 ? view.getWidth() / 2f : x;
                float ty = x < 0 || y < 0 ? view.getHeight() / 2f : y;
                for (int i = 0; i < Math.max(1, taps); i++) {
                    TouchSimulator.simulateTap(view, tx, ty);
                }
            }
        });
    }

    /** Clicks the widget. */
    public static void process(String[] path) {
        onView(path, new ViewAction() {
            @Override
            public void run(View view) {
                view.performClick();
            }
        });
    }

    /**
     * Sets the widget's value: a check box or switch is checked by a Boolean, a slider takes a
     * number as its progress, a list a number as its selection, a text widget the value's text.
     */
    public static void process(String[] path, final Object value) {
        onView(path, new ViewAction() {
            @Override
            public void run(View view) {
                if (view instanceof CompoundButton && value instanceof Boolean) {
                    ((CompoundButton) view).setChecked((Boolean) value);
                } else if (view instanceof SeekBar && value instanceof Number) {
                    ((SeekBar) view).setProgress(((Number) value).intValue());
                } else if (view instanceof AdapterView && value instanceof Number) {
                    ((AdapterView<?>) view).setSelection(((Number) value).intValue());
                } else if (view instanceof TextView) {
                    ((TextView) view).setText(String.valueOf(value));
                } else {
                    throw new IllegalArgumentException("no value to set on " + view.getClass().getSimpleName());
                }
            }
        });
    }

    /** Types the text at the end of the widget's text. */
    public static void addEntry(String[] path, final String text) {
        onView(path, new ViewAction() {
            @Override
            public void run(View view) {
                ((TextView) view).append(text);
            }
        });
    }

    /** Ends the entry of a text input as its keyboard's done key does. */
    public static void processEntries(String[] path) {
        onView(path, new ViewAction() {
            @Override
            public void run(View view) {
                ((TextView) view).onEditorAction(EditorInfo.IME_ACTION_DONE);
            }
        });
    }

    /** Clicks the item at the index of a list, or the child at the index of another container. */
    public static void clickAt(String[] path, final int index) {
        onView(path, new ViewAction() {
            @Override
            public void run(View view) {
                if (view instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view;
                    View item = list.getChildAt(index - list.getFirstVisiblePosition());
                    list.performItemClick(item, index, list.getItemIdAtPosition(index));
                } else {
                    ((ViewGroup) view).getChildAt(index).performClick();
                }
            }
        });
    }

    /** Selects, in a list, the first item whose text is the value's. */
    public static void bind(String[] path, final Object value) {
        onView(path, new ViewAction() {
            @Override
            public void run(View view) {
                AdapterView<?> list = (AdapterView<?>) view;
                for (int i = 0; i < list.getCount(); i++) {
                    if (String.valueOf(list.getItemAtPosition(i)).equals(String.valueOf(value))) {
                        list.setSelection(i);
                        return;
                    }
                }
                throw new IllegalArgumentException("no item " + value);
            }
        });
    }

    /** Scrolls the widget's content to (x, y). */
    public static void bindPaired(String[] path, final int x, final int y) {
        onView(path, new ViewAction() {
            @Override
            public void run(View view) {
                view.scrollTo(x, y);
            }
        });
    }

    /** Calls the script function when the widget is clicked. */
    public static void registerHandler(String[] path, final Object handler) {
        onView(path, new ViewAction() {
            @Override
            public void run(final View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            ((Function) handler).execute(new Object[]{});
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
        });
    }

    /** Toggles a check box, switch or other checkable widget. */
    public static void registerNames(String[] path) {
        onView(path, new ViewAction() {
            @Override
            public void run(View view) {
                ((Checkable) view).toggle();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static ArrayAdapter<Object> items(View view) {
        return (ArrayAdapter<Object>) ((AdapterView<?>) view).getAdapter();
    }

    /** Adds a text item to the end of a list. */
    public static void add(String[] path, final String text) {
        onView(path, new ViewAction() {
            @Override
            public void run(View view) {
                items(view).add(text);
            }
        });
    }

    /** Removes the list item at the index. */
    public static void removeAt(String[] path, final int index) {
        onView(path, new ViewAction() {
            @Override
            public void run(View view) {
                ArrayAdapter<Object> adapter = items(view);
                adapter.remove(adapter.getItem(index));
            }
        });
    }

    /** Removes every item of a list. */
    public static void clear(String[] path) {
        onView(path, new ViewAction() {
            @Override
            public void run(View view) {
                items(view).clear();
            }
        });
    }

    /** Sorts a list's items by their text. */
    public static void sort(String[] path) {
        onView(path, new ViewAction() {
            @Override
            public void run(View view) {
                items(view).sort((a, b) -> String.valueOf(a).compareTo(String.valueOf(b)));
            }
        });
    }
}
