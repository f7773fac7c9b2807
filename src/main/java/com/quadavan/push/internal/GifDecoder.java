/*
 * Buffers the whole stream in memory, then walks the GIF blocks in order. A graphic control
 * extension sets the disposal, delay and transparency fields, which the next image descriptor uses
 * and then resets. Each image is LZW-decompressed and painted over a running canvas, and the
 * result is stored as a full-screen Bitmap. Disposal then decides which canvas the next image is
 * drawn over. Call read once, then use the getters; frames and delays are never cleared, so a
 * second read on the same instance adds to the earlier frames.
 */
package com.quadavan.push.internal;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes an animated GIF (GIF87a/GIF89a) into its frames: each frame is the whole picture as
 * it shows at that step (earlier frames kept or cleared as each frame's disposal says), with its
 * delay in milliseconds; the loop count comes from the NETSCAPE2.0 extension (0: for ever).
 * read returns STATUS_OK, or STATUS_FORMAT_ERROR / STATUS_OPEN_ERROR with the frames read so far.
 */
public class GifDecoder {

    /**
     * STATUS_FORMAT_ERROR also covers data that ends too early, because reading past the buffer
     * surfaces as IndexOutOfBoundsException in read.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_FORMAT_ERROR = 1;
    public static final int STATUS_OPEN_ERROR = 2;

    /**
     * Size of the LZW dictionary: GIF codes are at most 12 bits, so there are 4096 entries.
     */
    private static final int MAX_STACK = 4096;
    /**
     * Milliseconds used for a frame whose graphic control gives a delay of 0, or that has no
     * graphic control.
     */
    private static final int DEFAULT_DELAY = 100;

    /**
     * data holds the whole input, and pos is the cursor that readByte advances through it.
     */
    private byte[] data;
    private int pos;
    private int width;
    private int height;
    /**
     * Stays null when the header has no global table; an image without a local table then paints
     * nothing.
     */
    private int[] globalTable;
    private int background;
    /**
     * Stays 1 unless a NETSCAPE2.0 extension sets it.
     */
    private int loopCount = 1;
    private final List<Bitmap> frames = new ArrayList<Bitmap>();
    private final List<Integer> delays = new ArrayList<Integer>();

    // graphic control of the next image
    private int disposal;
    /**
     * In milliseconds (the file's hundredths times 10); 0 means that DEFAULT_DELAY applies.
     */
    private int delay;
    private boolean transparency;
    private int transparentIndex;

    public int read(InputStream in) {
        if (in == null) {
            return STATUS_OPEN_ERROR;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            // On success the stream is closed here; on an IOException it is closed in the catch
            // block.
            in.close();
            data = bytes.toByteArray();
        } catch (IOException e) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
            return STATUS_OPEN_ERROR;
        }
        try {
            return decode();
        } catch (IndexOutOfBoundsException e) {
            return STATUS_FORMAT_ERROR;
        }
    }

    public int getFrameCount() {
        return frames.size();
    }

    public int getLoopCount() {
        return loopCount;
    }

    public Bitmap getFrame(int index) {
        return index >= 0 && index < frames.size() ? frames.get(index) : null;
    }

    public int getDelay(int index) {
        return index >= 0 && index < delays.size() ? delays.get(index) : -1;
    }

    private int readByte() {
        // The mask makes the signed byte unsigned, 0..255.
        return data[pos++] & 0xff;
    }

    private int readShort() {
        // Little-endian: the bytes 0x40, 0x01 give 0x140, which is 320.
        return readByte() | (readByte() << 8);
    }

    private int[] readColorTable(int size) {
        // Always 256 entries, so any 8-bit pixel index is in range; entries past size stay 0
        // (transparent). Colours are made opaque.
        int[] table = new int[256];
        for (int i = 0; i < size; i++) {
            table[i] = 0xff000000 | (readByte() << 16) | (readByte() << 8) | readByte();
        }
        return table;
    }

    /** The data sub-blocks that follow, joined. */
    private byte[] readBlocks() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int size;
        // Each sub-block starts with its length byte, and a length of 0 ends the run; only the
        // data bytes are kept.
        while ((size = readByte()) != 0) {
            out.write(data, pos, size);
            pos += size;
        }
        return out.toByteArray();
    }

    private int decode() {
        // 13 is the 6-byte header plus the 7-byte logical screen descriptor. The version bytes
        // 3..5 are not checked, because pos jumps to 6.
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            return STATUS_FORMAT_ERROR;
        }
        pos = 6;
        width = readShort();
        height = readShort();
        int packed = readByte();
        int backgroundIndex = readByte();
        readByte(); // pixel aspect ratio
        if ((packed & 0x80) != 0) {
            // The table size is 2 << n: for n = 0 it is 2, for n = 7 it is 256.
            globalTable = readColorTable(2 << (packed & 7));
            background = globalTable[backgroundIndex];
        }
        // The canvas starts fully transparent (all zeros).
        int[] canvas = new int[width * height];
        while (pos < data.length) {
            int code = readByte();
            if (code == 0x21) {
                int label = readByte();
                byte[] block = readBlocks();
                // Packed bits 2..4 give the disposal and bit 0 gives transparency. The delay is in
                // hundredths, so 5 becomes 50 ms.
                if (label == 0xf9 && block.length >= 4) {
                    disposal = (block[0] & 0x1c) >> 2;
                    transparency = (block[0] & 1) != 0;
                    delay = ((block[1] & 0xff) | ((block[2] & 0xff) << 8)) * 10;
                    transparentIndex = block[3] & 0xff;
                } else if (label == 0xff && block.length >= 14 && new String(block, 0, 11).equals("NETSCAPE2.0")) {
                    loopCount = (block[12] & 0xff) | ((block[13] & 0xff) << 8);
                }
            } else if (code == 0x2c) {
                // readImage returns the canvas that the next image is drawn over.
                canvas = readImage(canvas);
            } else if (code == 0x3b) {
                break;
            } else {
                return STATUS_FORMAT_ERROR;
            }
        }
        return STATUS_OK;
    }

    private int[] readImage(int[] canvas) {
        int left = readShort();
        int top = readShort();
        int w = readShort();
        int h = readShort();
        int packed = readByte();
        boolean interlaced = (packed & 0x40) != 0;
        // Bit 7 selects a local table; otherwise the global table is used, which may be null.
        int[] table = (packed & 0x80) != 0 ? readColorTable(2 << (packed & 7)) : globalTable;
        int minCodeSize = readByte();
        // decompress zero-fills any pixels the data does not reach, so they get index 0.
        byte[] pixels = decompress(readBlocks(), minCodeSize, w * h);

        // Disposal 3 (restore previous) needs the canvas as it was before this image is painted.
        int[] before = disposal == 3 ? canvas.clone() : null;
        int[] frame = canvas.clone();
        for (int row = 0; row < h; row++) {
            int line = interlaced ? interlacedRow(row, h) : row;
            int y = top + line;
            // Pixels beyond the logical screen are skipped, which clips images that are too large
            // or offset too far; readShort is unsigned, so offsets are never negative.
            if (y >= height) {
                continue;
            }
            for (int col = 0; col < w; col++) {
                int x = left + col;
                int index = pixels[row * w + col] & 0xff;
                // A transparent index leaves the canvas pixel underneath unchanged.
                if (x < width && !(transparency && index == transparentIndex) && table != null) {
                    frame[y * width + x] = table[index];
                }
            }
        }
        frames.add(Bitmap.createBitmap(frame, width, height, Bitmap.Config.ARGB_8888));
        delays.add(delay > 0 ? delay : DEFAULT_DELAY);

        int[] next = frame;
        if (disposal == 2) {
            next = frame.clone();
            // Disposal 2 clears only the image's rectangle: to transparent if this image used
            // transparency, else to the background colour.
            int fill = transparency ? 0 : background;
            for (int y = top; y < Math.min(top + h, height); y++) {
                for (int x = left; x < Math.min(left + w, width); x++) {
                    next[y * width + x] = fill;
                }
            }
        } else if (disposal == 3) {
            next = before;
        }
        // These are reset so that an image without its own graphic control uses the defaults.
        // transparentIndex is left set but goes unused while transparency is false.
        disposal = 0;
        delay = 0;
        transparency = false;
        return next;
    }

    /** The image row that the n-th stored row of an interlaced image stands for. */
    private static int interlacedRow(int n, int h) {
        // Pass row counts for h = 10: pass1 has 2 rows (0, 8), pass2 has 1 (4), pass3 has 2 (2,
        // 6), the last pass has 5. So n = 3 maps to row 2.
        int pass1 = (h + 7) / 8;
        int pass2 = (h + 3) / 8;
        int pass3 = (h + 1) / 4;
        if (n < pass1) {
            return n * 8;
        }
        n -= pass1;
        if (n < pass2) {
            return 4 + n * 8;
        }
        n -= pass2;
        if (n < pass3) {
            return 2 + n * 4;
        }
        return 1 + (n - pass3) * 2;
    }

    /** LZW decoding of an image's pixel indices. */
    private static byte[] decompress(byte[] input, int minCodeSize, int count) {
        byte[] out = new byte[count];
        // For minCodeSize 2: clear is 4, end is 5, the first free code is 6, and codes start at 3
        // bits.
        int clear = 1 << minCodeSize;
        int end = clear + 1;
        int available = clear + 2;
        int codeSize = minCodeSize + 1;
        int codeMask = (1 << codeSize) - 1;
        // Entry i is its prefix code's string plus suffix[i]. stack collects a string's bytes in
        // reverse, for output.
        short[] prefix = new short[MAX_STACK];
        byte[] suffix = new byte[MAX_STACK];
        byte[] stack = new byte[MAX_STACK + 1];
        for (int i = 0; i < clear; i++) {
            suffix[i] = (byte) i;
        }
        int old = -1;
        int first = 0;
        int bits = 0;
        int datum = 0;
        int top = 0;
        int written = 0;
        int in = 0;
        // Each pass emits one byte from the stack; a new code is read only once the stack is
        // empty.
        while (written < count) {
            if (top == 0) {
                while (bits < codeSize) {
                    if (in >= input.length) {
                        return out;
                    }
                    // Bytes are packed least-significant-bit first, so codes are taken from the
                    // low bits of datum.
                    datum |= (input[in++] & 0xff) << bits;
                    bits += 8;
                }
                int code = datum & codeMask;
                datum >>= codeSize;
                bits -= codeSize;
                // An out-of-range code or the end code stops decoding, and the remaining pixels
                // stay 0.
                if (code > available || code == end) {
                    break;
                }
                if (code == clear) {
                    codeSize = minCodeSize + 1;
                    codeMask = (1 << codeSize) - 1;
                    available = clear + 2;
                    old = -1;
                    continue;
                }
                // The first code after a clear is a literal and adds no dictionary entry.
                if (old == -1) {
                    stack[top++] = suffix[code];
                    old = code;
                    first = code;
                    continue;
                }
                int current = code;
                // A code equal to the next free entry stands for old's string plus its own first
                // byte.
                if (code == available) {
                    stack[top++] = (byte) first;
                    code = old;
                }
                while (code > clear) {
                    stack[top++] = suffix[code];
                    code = prefix[code];
                }
                // The root of the chain is the string's first byte, which is needed for the new
                // entry and for the next KwKwK case.
                first = suffix[code] & 0xff;
                stack[top++] = (byte) first;
                // Once 4096 entries exist the dictionary stops growing, but decoding goes on with
                // the existing codes.
                if (available < MAX_STACK) {
                    prefix[available] = (short) old;
                    suffix[available] = (byte) first;
                    available++;
                    // Example: with codeSize 3 and mask 7, available reaching 8 gives 8 & 7 = 0,
                    // so codeSize becomes 4 and the mask becomes 15.
                    if ((available & codeMask) == 0 && available < MAX_STACK) {
                        codeSize++;
                        codeMask += available;
                    }
                }
                old = current;
            }
            top--;
            out[written++] = stack[top];
        }
        return out;
    }
}
