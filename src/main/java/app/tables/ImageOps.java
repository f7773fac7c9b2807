package app.tables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * The image filters of ImageFilter, done on the pixels of a bitmap: each returns a new bitmap of
 * the same size.
 */
public final class ImageOps {
    private ImageOps() {
    }

    private static int[] pixels(Bitmap b) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    private static Bitmap toBitmap(int[] p, int w, int h) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(p, 0, w, 0, 0, w, h);
        return out;
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }

    /** Mean of each channel over a (2r+1) square, done as a horizontal then a vertical pass. */
    public static Bitmap boxBlur(Bitmap src, int radius) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] p = pixels(src);
        if (radius <= 0) {
            return toBitmap(p, w, h);
        }
        p = boxPass(p, w, h, radius, true);
        p = boxPass(p, w, h, radius, false);
        return toBitmap(p, w, h);
    }

    private static int[] boxPass(int[] in, int w, int h, int r, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = in[horizontal ? line * w + k : k * w + line];
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }

    /** Approximates a gaussian of the given radius by three box blurs of a third of it. */
    public static Bitmap gaussianBlur(Bitmap src, int radius) {
        int r = Math.max(1, radius / 3);
        return boxBlur(boxBlur(boxBlur(src, r), r), r);
    }

    /**
     * Each output channel is the dot product of its vector with the input (r, g, b, a) plus its
     * bias: r' = rVector . (r, g, b, a) + bias[0], and so on.
     */
    public static Bitmap colorMatrix(Bitmap src, float[] rv, float[] gv, float[] bv, float[] av, float[] bias) {
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            float a = c >>> 24, r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
            int nr = clamp(rv[0] * r + rv[1] * g + rv[2] * b + rv[3] * a + bias[0]);
            int ng = clamp(gv[0] * r + gv[1] * g + gv[2] * b + gv[3] * a + bias[1]);
            int nb = clamp(bv[0] * r + bv[1] * g + bv[2] * b + bv[3] * a + bias[2]);
            int na = clamp(av[0] * r + av[1] * g + av[2] * b + av[3] * a + bias[3]);
            p[i] = na << 24 | nr << 16 | ng << 8 | nb;
        }
        return toBitmap(p, src.getWidth(), src.getHeight());
    }

    /** Keeps each channel (r, g, b, a; 0..1 of full) between its minimum and maximum. */
    public static Bitmap minMax(Bitmap src, float[] min, float[] max) {
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            int[] ch = { (c >> 16) & 0xFF, (c >> 8) & 0xFF, c & 0xFF, c >>> 24 };
            for (int k = 0; k < 4; k++) {
                ch[k] = Math.max(clamp(min[k] * 255), Math.min(clamp(max[k] * 255), ch[k]));
            }
            p[i] = ch[3] << 24 | ch[0] << 16 | ch[1] << 8 | ch[2];
        }
        return toBitmap(p, src.getWidth(), src.getHeight());
    }

    /** Median of each channel over a (2r+1) square. */
    public static Bitmap median(Bitmap src, int radius) {
        return neighbourhood(src, radius, 0);
    }

    /** Maximum of each channel over a (2r+1) square. */
    public static Bitmap dilate(Bitmap src, int radius) {
        return neighbourhood(src, radius, 1);
    }

    /** Minimum of each channel over a (2r+1) square. */
    public static Bitmap erode(Bitmap src, int radius) {
        return neighbourhood(src, radius, -1);
    }

    private static Bitmap neighbourhood(Bitmap src, int r, int mode) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] in = pixels(src);
        int[] out = new int[in.length];
        int[][] ch = new int[4][(2 * r + 1) * (2 * r + 1)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int n = 0;
                for (int dy = -r; dy <= r; dy++) {
                    for (int dx = -r; dx <= r; dx++) {
                        int xx = x + dx, yy = y + dy;
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h) {
                            continue;
                        }
                        int c = in[yy * w + xx];
                        ch[0][n] = c >>> 24;
                        ch[1][n] = (c >> 16) & 0xFF;
                        ch[2][n] = (c >> 8) & 0xFF;
                        ch[3][n] = c & 0xFF;
                        n++;
                    }
                }
                int v = 0;
                for (int k = 0; k < 4; k++) {
                    int[] s = java.util.Arrays.copyOf(ch[k], n);
                    java.util.Arrays.sort(s);
                    int picked = mode == 0 ? s[n / 2] : mode > 0 ? s[n - 1] : s[0];
                    v = v << 8 | picked;
                }
                out[y * w + x] = v;
            }
        }
        return toBitmap(out, w, h);
    }

    /** Draws the image over the background with the given blend mode. */
    public static Bitmap blend(Bitmap background, Bitmap image, PorterDuff.Mode mode) {
        Bitmap out = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(mode));
        canvas.drawBitmap(image, 0, 0, paint);
        return out;
    }

    /** Adds brightness (-1..1 of full) to each colour channel. */
    public static Bitmap brightness(Bitmap src, float amount) {
        float add = amount * 255;
        float[] r = { 1, 0, 0, 0 }, g = { 0, 1, 0, 0 }, b = { 0, 0, 1, 0 }, a = { 0, 0, 0, 1 };
        return colorMatrix(src, r, g, b, a, new float[] { add, add, add, 0 });
    }
}
