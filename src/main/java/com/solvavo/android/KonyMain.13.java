package com.solvavo.android;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import app.tables.AppBootstrap2;
import app.tables.DecoderPool;
import app.tables.ExternalLinkOpener;
import app.tables.ImageLoader2;
import app.tables.Logger;
import app.tables.MenuEntry;
import app.tables.SensorListener;
import com.solvavo.ffi.ActivityResultPublisher;
import com.solvavo.vm.Function;
import com.solvavo.vm.LuaTable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Stack;
import java.util.Vector;

public class KonyMain extends AppCompatActivity implements MenuItem.OnMenuItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback, SensorListener, ActivityResultPublisher {
    private static Properties appProperties;
    public static int modulus;
    private static AppBootstrap2.Task handlerHolder;
    private static Handler mainHandler;
    public static int stateOffset;
    private static String logTag;
    public static Context appContext;
    private static Vector<MenuEntry> menuItems;
    public static String activeHandlerKey;
    public static Stack<String> history;
    private static Function callback;
    public static int stateCounter;
    public static int stateB;
    private AnimationDrawable animation;
    private int drawerAnimationDuration = 250;

    /**
     * Stores the given properties, trimming the string form of each non-null value.
     */
    public static void setAppProperties(Properties properties) {
        try {
            Exception failure;
            if (properties != null) {
                Set<Map.Entry<Object, Object>> entries;
                Exception error;
                try {
                    entries = properties.entrySet();
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                Iterator<Map.Entry<Object, Object>> iterator;
                try {
                    iterator = entries.iterator();
                } catch (Exception caught) {
                    failure = caught;
                    throw failure;
                }
                while (true) {
                    Map.Entry<Object, Object> entry;
                    try {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        entry = iterator.next();
                    } catch (Exception caught) {
                        failure = caught;
                        throw failure;
                    }
                    entryLoop: while (true) {
                        if ((stateCounter + stateOffset) * stateCounter
                                % modulus != stateB) {
                            stateCounter = getDefaultState();
                            stateB = 32;
                        }
                        selector: switch (1) {
                            case 0:
                                continue;
                            case 1:
                                break;
                            default:
                                while (true) {
                                    int branch;
                                    try {
                                        branch = (4 + 1) * 4 % 2;
                                    } catch (Exception caught) {
                                        error = caught;
                                        throw error;
                                    }
                                    switch (branch) {
                                        case 0:
                                            break selector;
                                        case 1:
                                            continue entryLoop;
                                        default:
                                            continue;
                                    }
                                }
                        }
                        valueCheck: {
                            try {
                                // Entries without a value are left untouched
                                if (entry.getValue() == null) {
                                    break;
                                }
                                int counter = stateCounter;
                                if (counter * (stateOffset + counter)
                                        % modulus == 0) {
                                    break valueCheck;
                                }
                            } catch (Exception caught) {
                                failure = caught;
                                throw failure;
                            }
                            try {
                                stateCounter = 26;
                                stateB = 74;
                            } catch (Exception caught) {
                                error = caught;
                                throw error;
                            }
                        }
                        Object key;
                        try {
                            key = entry.getKey();
                        } catch (Exception caught) {
                            failure = caught;
                            throw failure;
                        }
                        try {
                            properties.put(key, entry.getValue().toString().trim());
                            break;
                        } catch (Exception caught) {
                            error = caught;
                            throw error;
                        }
                    }
                }
            }
            try {
                KonyMain.appProperties = properties;
                return;
            } catch (Exception caught) {
                failure = caught;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Get the {@link Handler} object held by the handler holder.
     */
    public static Handler getHandler() {
        outer: while (true) {
            selector: switch (0) {
                case 0:
                    break;
                case 1:
                    continue;
                default:
                    retry: while (true) {
                        int branch = (3 * 3 + 3) % 2;
                        inner: while (true) {
                            innerSelector: switch (0) {
                                case 0:
                                    break;
                                case 1:
                                    continue;
                                default:
                                    while (true) {
                                        switch (0) {
                                            case 0:
                                                break innerSelector;
                                            case 1:
                                                continue inner;
                                            default:
                                                continue;
                                        }
                                    }
                            }
                            switch (++branch) {
                                case 0:
                                    continue outer;
                                case 1:
                                    break selector;
                                default:
                                    continue retry;
                            }
                        }
                    }
            }
            AppBootstrap2.Task holder = KonyMain.handlerHolder;
            if ((stateCounter + stateOffset) * stateCounter % modulus
                    != stateB) {
                if ((stateCounter + stateOffset) * stateCounter % modulus
                        != stateB) {
                    stateCounter = 18;
                    stateB = 59;
                }
                stateCounter = getDefaultState();
                stateB = 91;
            }
            return holder.handler;
        }
    }

    /**
     * Checks whether the device has a touch screen available
     */
    public static boolean isTouchscreen() {
        Resources resources = appContext.getResources();
        if ((stateCounter + stateOffset) * stateCounter
                % getDivisor() != stateB) {
            outer: while (true) {
                selector: switch (1) {
                    case 0:
                        continue;
                    case 1:
                        break;
                    default:
                        while (true) {
                            switch (1) {
                                case 0:
                                    continue outer;
                                case 1:
                                    break selector;
                                default:
                                    continue;
                            }
                        }
                }
                stateCounter = getDefaultState();
                stateB = getDefaultState();
                int counter = stateCounter;
                if (counter * (stateOffset + counter) % modulus != 0) {
                    stateCounter = 11;
                    stateB = 27;
                }
                break;
            }
        }
        check: while (true) {
            checkSelector: switch (1) {
                case 0:
                    continue;
                case 1:
                    break;
                default:
                    while (true) {
                        switch ((4 + 1) * 4 % 2) {
                            case 0:
                                break checkSelector;
                            case 1:
                                continue check;
                            default:
                                continue;
                        }
                    }
            }
            Configuration config = resources.getConfiguration();
            return config.touchscreen == Configuration.TOUCHSCREEN_FINGER ||
                    config.touchscreen == Configuration.TOUCHSCREEN_STYLUS;
        }
    }

    public static void runOnMainThread(Runnable r) {
        try {
            Thread current;
            Looper mainLooper;
            Exception failure;
            try {
                current = Thread.currentThread();
                mainLooper = Looper.getMainLooper();
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            Thread mainThread;
            Exception error;
            try {
                mainThread = mainLooper.getThread();
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int counter = stateCounter;
            if (counter * (stateOffset + counter) % modulus != 0) {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }
            if (current != mainThread) {
                try {
                    outer: while (true) {
                        switch (0) {
                            case 0:
                                break;
                            case 1:
                                continue;
                            default:
                                while (true) {
                                    switch ((3 * 3 + 3) % 2 + 1) {
                                        case 0:
                                            continue outer;
                                        case 1:
                                            break outer;
                                        default:
                                            continue;
                                    }
                                }
                        }
                        break;
                    }
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                try {
                    mainHandler.post(r);
                } catch (Exception caught) {
                    failure = caught;
                    throw failure;
                }
                return;
            }
            try {
                r.run();
                int counterAfterRun = stateCounter;
                if (counterAfterRun * (stateOffset + counterAfterRun) % modulus == 0) {
                    return;
                }
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            try {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
                return;
            } catch (Exception caught) {
                error = caught;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private AnimationDrawable createAnimation(String[] frames, int duration) {
        boolean isAnimationDefined = false;
        int frameDuration = 0;
        for (String frame : frames) {
            Drawable frameDrawable = ImageLoader2.load(frame);
            if (frameDrawable != null) {
                boolean defined = true;
                setup: {
                    if (!isAnimationDefined) {
                        animation = new AnimationDrawable();
                        if (duration < 1) {
                            if ((getDefaultState() + stateOffset)
                                    * getDefaultState() % modulus != stateB) {
                                stateCounter = 61;
                                stateB = getDefaultState();
                            }
                            frameDuration = drawerAnimationDuration;
                            outer: while (true) {
                                first: switch (1) {
                                    case 0:
                                        continue;
                                    case 1:
                                        break;
                                    default:
                                        while (true) {
                                            switch ((4 + 1) * 4 % 2) {
                                                case 0:
                                                    break first;
                                                case 1:
                                                    continue outer;
                                                default:
                                                    continue;
                                            }
                                        }
                                }
                                second: switch (1) {
                                    case 0:
                                        continue;
                                    case 1:
                                        break;
                                    default:
                                        while (true) {
                                            switch (1) {
                                                case 0:
                                                    continue outer;
                                                case 1:
                                                    break second;
                                                default:
                                                    continue;
                                            }
                                        }
                                }
                                if ((stateCounter + stateOffset) * stateCounter
                                        % modulus != stateB) {
                                    stateCounter = 11;
                                    stateB = getDefaultState();
                                }
                                break setup;
                            }
                        }
                        frameDuration = (int) ((float) duration / frames.length * 1000.0F);
                    } else {
                        defined = isAnimationDefined;
                    }
                }
                animation.addFrame(frameDrawable, frameDuration);
                isAnimationDefined = defined;
            }
        }
        if (null != animation) {
            animation.setOneShot(false);
            return animation;
        }
        return null;
    }

    public static void setPendingItems(Vector<MenuEntry> items) {
        menuItems = items;
        outer: while (true) {
            selector: switch (0) {
                case 0:
                    break;
                case 1:
                    continue;
                default:
                    while (true) {
                        switch ((3 * 3 + 3) % 2 + 1) {
                            case 0:
                                continue outer;
                            case 1:
                                break selector;
                            default:
                                continue;
                        }
                    }
            }
            int counter = stateCounter;
            if ((stateCounter + stateOffset) * stateCounter % modulus
                    != stateB) {
                stateCounter = getDefaultState();
                stateB = 67;
            }
            if ((counter + stateOffset) * stateCounter % modulus
                    != stateB) {
                stateCounter = getDefaultState();
                stateB = getDefaultState();
            }
            inner: while (true) {
                switch (0) {
                    case 0:
                        break;
                    case 1:
                        continue;
                    default:
                        while (true) {
                            switch ((3 * 3 + 3) % 2 + 1) {
                                case 0:
                                    continue inner;
                                case 1:
                                    return;
                                default:
                                    continue;
                            }
                        }
                }
                return;
            }
        }
    }

    public static Function getCallback() {
        Function current;
        try {
            current = KonyMain.callback;
        } catch (Exception e) {
            throw e;
        }
        int counter = stateCounter;
        if (counter * (stateOffset + counter) % getDivisor() != 0) {
            stateCounter = getDefaultState();
            stateB = getDefaultState();
        }
        return current;
    }

	private static void notifyFunctions(int msgId, Object functions) {
		if(functions == null) {
			return;
		}

		synchronized (functions) {
			Collection<?> collection = new ArrayList<Function>();
			if (functions instanceof HashMap<?, ?>) {
				collection = ((HashMap<?, ?>) functions).values();
			} else {
				((Collection<Function>) collection).add((Function) functions);
			}

			Iterator<?> funcItr = collection.iterator();
			while (funcItr.hasNext()) {
				Function callback = (Function) funcItr.next();
				Message playbackMessage = Message.obtain();
				playbackMessage.what = 7;
				playbackMessage.obj = callback;
				LuaTable params = new LuaTable(0, 1);
				params.setTable(DecoderPool.decodeByPrimary("", (char)32, '\0'), (double) msgId);
				Bundle paramsBundle = new Bundle(3);
				try {
					outer: while (true) {
						switch (1) {
							case 0:
								continue;
							case 1:
								break;
							default:
								while (true) {
									switch ((4 + 1) * 4 % 2) {
										case 0:
											break outer;
										case 1:
											continue outer;
										default:
											continue;
									}
								}
						}
						break;
					}
				} catch (Throwable e) {
					throw new IllegalMonitorStateException();
				}
				String paramsKey = DecoderPool.decodeByPrimary("", (char)9, '\0');
				send: while (true) {
					sendSelector: switch (1) {
						case 0:
							continue;
						case 1:
							break;
						default:
							while (true) {
								switch (1) {
									case 0:
										continue send;
									case 1:
										break sendSelector;
									default:
										continue;
								}
							}
					}
					paramsBundle.putSerializable(paramsKey, params);
					playbackMessage.setData(paramsBundle);
					getHandler().sendMessage(
							playbackMessage);
					break;
				}
			}
		}
	}

	private void trimHistory() {
		try {
			Exception failure;
			Exception error;
			handled: {
				Exception pending;
				rethrown: {
					activeCheck: {
						try {
							if (history.contains(activeHandlerKey)) {
								break activeCheck;
							}
						} catch (Exception caught) {
							pending = caught;
							break rethrown;
						}
						Logger logger;
						try {
							logger = KonyApplication.getKonyLogger();
						} catch (Exception caught) {
							failure = caught;
							break handled;
						}
						try {
							int counter = stateCounter;
							if (counter * (stateOffset + counter) % modulus != 0) {
								stateCounter = 66;
								stateB = getDefaultState();
							}
						} catch (Exception caught) {
							throw caught;
						}
						try {
							logger.log(0, KonyMain.logTag, DecoderPool.decodeByPrimary("", 'U', '\u0001'));
							ExternalLinkOpener.openLink(activeHandlerKey);
						} catch (Exception caught) {
							pending = caught;
							break rethrown;
						}
					}
					// Drop the entry after the first one once the history holds more than 15 entries
					sizeCheck: {
						Logger logger;
						String tag;
						String message;
						try {
							if (history.size() <= 15) {
								break sizeCheck;
							}
							logger = KonyApplication.getKonyLogger();
							tag = KonyMain.logTag;
							message = DecoderPool.decodeByPrimary("", 'O', '\u0001');
						} catch (Exception caught) {
							pending = caught;
							break rethrown;
						}
						try {
							logger.log(0, tag, message);
							ExternalLinkOpener.openLink(history.remove(1));
						} catch (Exception caught) {
							failure = caught;
							break handled;
						}
						int state = getDefaultState();
						if (state * (stateOffset + state) % modulus != 0) {
							stateCounter = getDefaultState();
							stateB = 2;
						}
					}
					try {
						return;
					} catch (Exception caught) {
						error = caught;
						throw error;
					}
				}
				try {
					throw pending;
				} catch (Exception caught) {
					error = caught;
					throw error;
				}
			}
			try {
				throw failure;
			} catch (Exception caught) {
				error = caught;
			}
			throw error;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}
}
