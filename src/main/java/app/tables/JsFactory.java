package app.tables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.solvavo.api.ui.LuaWidget;
import com.solvavo.js.api.KonyJSObject;

import java.io.ByteArrayOutputStream;

/**
 * The script's image object, as the engine makes it (KonyJSVM.createJSObject): an image given as a
 * Bitmap, or the picture of a widget as it is drawn on the screen.
 */
public class JsFactory extends KonyJSObject {
    private final Bitmap bitmap;

    public JsFactory(Object source) {
        if (source instanceof Bitmap) {
            bitmap = (Bitmap) source;
        } else if (source instanceof LuaWidget && ((LuaWidget) source).getWidget() != null) {
            View view = ((LuaWidget) source).getWidget();
            bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                    Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        } else {
            bitmap = null;
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The image encoded as raw bytes: PNG when quality is negative, else JPEG of that quality. */
    public CipherKeyHolder createHolder(int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (quality < 0) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return new CipherKeyHolder(out.toByteArray(), getJSObject());
    }
}
