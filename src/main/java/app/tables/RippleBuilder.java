/*
 * Turns a ripple description held in a Lua table's map into an Android RippleDrawable. The private
 * constructor reads the ripple colors, the content layer list and the padding mode into fields,
 * and toDrawable later assembles them, so create must run before toDrawable. Non-mask layers keep
 * their list order and each becomes a ContentLayer. Layers flagged as mask collapse into one
 * maskLayer. Both create and toDrawable return null below Lollipop, where RippleDrawable is not
 * available.
 */
package app.tables;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.solvavo.api.ui.LuaWidget;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class RippleBuilder {
    private static final int LUA_PADDING_MODE_NATURAL = 2;
    private static final int LUA_PADDING_MODE_OTHER = 3;

    /**
     * A color drawable that can report a padding of its own, so a plain color layer still pads the
     * ripple's content.
     */
    public class PaddedColorDrawable extends  ColorDrawable {
        private Rect padding;
        public PaddedColorDrawable(int color) {
            super(color);
        }
        public void setPadding2(Rect p) {
            padding = p;
        }
        /**
         * Copies the stored Rect into the caller's Rect and returns true; with no stored padding,
         * the ColorDrawable default is used.
         */
        @Override public boolean getPadding(Rect padding) {
            if(this.padding != null) {
                padding.set(this.padding);
                return true;
            } else {
                return super.getPadding(padding);
            }
        }
    }

    /**
     * One parsed layer definition; the background string is either a color to parse or a key to
     * look up, depending on backgroundType.
     */
    public class ContentLayer {
        public static final int TYPE_COLOR = 0;
        public static final int TYPE_DRAWABLE = 1;
        private String background;
        private boolean mask;
        public ContentLayer(String background, int backgroundType, boolean mask, Rect padding) {
            this.background = background;
            this.backgroundType = backgroundType;
            this.mask = mask;
            this.padding = padding;
        }
        private Rect padding;
        public int backgroundType;
        /**
         * These static setters return the assigned value; the constructor uses them to overwrite
         * the existing mask layer in place.
         */
        public static String setBackground(ContentLayer obj, String v) { return obj.background = v;  };
        public static Rect setPadding2(ContentLayer obj, Rect v) { return obj.padding = v;  };
        public static boolean setMask(ContentLayer obj, boolean v) { return obj.mask = v;  };
        /**
         * Any backgroundType other than the two constants yields null, as does a drawable key
         * whose lookup finds no loader.
         */
        public Drawable createDrawable() {
            Drawable drawable = null;
            if(backgroundType == TYPE_COLOR) {
                int color = ColorParser.parseColor(background);
                drawable = new PaddedColorDrawable(color);
                ((PaddedColorDrawable) drawable).setPadding2(padding);
            } else if(backgroundType == TYPE_DRAWABLE) {
                ImageLoader2 loader = LogConfig.lookup(background);
                if(loader != null)
                    drawable = loader.getBackgroundDrawable();
                // Padding is applied only when the loaded drawable is a BadgeDrawable; other
                // drawables keep their own padding.
                if(drawable instanceof BadgeDrawable) ((BadgeDrawable)drawable).setPadding(padding);
            }
            return drawable;
        }
    }
    private int paddingMode;
    private ArrayList<ContentLayer> contentLayers = new ArrayList<>();
    private ContentLayer maskLayer;
    private int[] rippleColors;

    private RippleBuilder(Hashtable map, LuaWidget widget) {
        Object o = map.get("rippleColor");
        if(o instanceof String) {
            // A single color string is used for both the pressed and the enabled state.
            int color = ColorParser.parseColor(o);
            rippleColors = new int[] {color, color};
        } else if(o instanceof LuaTable) {
            Hashtable t = ((LuaTable)o).map;
            int color1 = ColorParser.parseColor(t.get("normal"));
            int color2 = ColorParser.parseColor(t.get("pressed"));
            // The order matches the state list built in toDrawable: index 0 is pressed and index 1
            // is enabled. For example, normal red and pressed blue give {blue, red}.
            rippleColors = new int[] {color2, color1};
        }


        Object contentLayers = map.get("contentLayers");
        // Both a missing key and an explicit Lua nil skip layer parsing, which leaves
        // contentLayers empty.
        if(contentLayers != null && contentLayers != LuaNil.nil) {
            Vector contentLayerDefs = ((LuaTable) contentLayers).list;
            int contentLayerCount = contentLayerDefs.size();
            for(int i = 0 ; i < contentLayerCount; i++) {
                Hashtable layerDef = ((LuaTable)contentLayerDefs.get(i)).map;
                o = layerDef.get("background");
                String background = null;
                if(o != null) {
                    background = (String)o;
                }
                int backgroundType = 0;
                o = layerDef.get("backgroundType");
                if(o != null) {
                    // Lua numbers arrive as Double here, so the type is truncated with intValue.
                    backgroundType = ((Double)o).intValue();
                }
                boolean mask = false;
                o = layerDef.get("mask");
                if(o != null) {
                    mask = ((Boolean) o).booleanValue();
                }

                LuaTable padding = null;
                o = layerDef.get("padding");
                if(o != null) {
                    padding = (LuaTable)o;
                }
                boolean paddingInPixel = false;
                o = layerDef.get("paddingInPixel");
                if(o != null) {
                    paddingInPixel = (Boolean)o;
                }

                Rect paddingObj = null;
                if(padding != null) {
                    // The four values fill the Rect as left, top, right and bottom.
                    int paddings[] = widget.computePaddings(padding, widget.getParent(), paddingInPixel);
                    paddingObj = new Rect(paddings[0], paddings[1], paddings[2], paddings[3]);
                }

                // Only one mask survives. Each later mask definition replaces every field of the
                // earlier one, including setting its padding to null when none is given.
                if(mask) {
                    if(maskLayer != null) {
                        ContentLayer.setBackground(maskLayer, background);
                        maskLayer.backgroundType = backgroundType;
                        ContentLayer.setMask(maskLayer, mask);
                        ContentLayer.setPadding2(maskLayer, paddingObj);
                    } else {
                        maskLayer = new ContentLayer(background, backgroundType, mask, paddingObj);
                    }
                } else {
                    this.contentLayers.add(new ContentLayer(background, backgroundType, mask, paddingObj));
                }
            }
        }

        int paddingMode = 1;
        o = map.get("paddingMode");
        if(o != null && o != LuaNil.nil) {
            paddingMode = ((Double) o).intValue();
        }
        // Only the Lua value 2 selects nested padding. The default 1, the value 3 and every other
        // number all select stacked padding.
        this.paddingMode =  paddingMode == LUA_PADDING_MODE_NATURAL ? LayerDrawable.PADDING_MODE_NEST : LayerDrawable.PADDING_MODE_STACK;
    }

    public static RippleBuilder create(Hashtable map, LuaWidget widget) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return null;
        return new RippleBuilder(map, widget);
    }
    public Drawable toDrawable() {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return null;

        Drawable content;
        int contentLayerCount = contentLayers.size();
        // A single layer is used as the content directly, while several layers are wrapped in a
        // LayerDrawable in list order. With no layers the content is null and the ripple has
        // nothing beneath it.
        if(contentLayerCount > 0) {
            if(contentLayerCount == 1) {
                content = contentLayers.get(0).createDrawable();
            } else {
                Drawable[] drawables = new Drawable[contentLayerCount];
                for(int i = 0 ; i < contentLayerCount; i++) {
                    drawables[i] = contentLayers.get(i).createDrawable();
                }
                content = new LayerDrawable(drawables);
            }
        } else {
            content = null;
        }

        // States are matched in order, so a pressed view takes the first color, and an enabled
        // view that is not pressed takes the second.
        ColorStateList colorStateList = new ColorStateList(
            new int[][] {
                new int[] { android.R.attr.state_pressed },
                new int[] { android.R.attr.state_enabled }
            },
            rippleColors
        );

        Drawable mask = null;
        if(maskLayer != null) {
            mask = maskLayer.createDrawable();
        }
        RippleDrawable drawable = new RippleDrawable(colorStateList, content, mask);
        drawable.setPaddingMode(paddingMode);
        return drawable;
    }
}
