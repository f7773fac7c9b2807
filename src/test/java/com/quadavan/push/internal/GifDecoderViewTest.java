/*
 * Writes a small two-frame GIF with the JDK's ImageIO and feeds it to the decoder and to the
 * animated view. One test cuts the file short and expects a format-error status. The other checks
 * the frame count, the first delay and pixel colours, then plays the file in the view. It polls
 * until the view shows the blue second frame. The GIF goes to a temp file because the view is
 * given a file Uri.
 */
package com.quadavan.push.internal;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

// KonyApplication's start stops on hidden strings, so the plain Application hosts the view.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GifDecoderViewTest {
	/**
	 * Opaque ARGB values; the GIF sets no transparent colour, so decoded pixels are expected to
	 * match these exactly.
	 */
	private static final int RED = 0xFFFF0000;
	private static final int BLUE = 0xFF0000FF;

	/** A 2x2 GIF of two frames (all red, then all blue), 50 ms each, without a loop extension. */
	private static File makeGif() throws Exception {
		File file = File.createTempFile("anim", ".gif");
		ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
		try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
			writer.setOutput(out);
			writer.prepareWriteSequence(null);
			for (int color : new int[] { RED, BLUE }) {
				// TYPE_INT_RGB has no alpha channel, so every written pixel is opaque.
				BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
				for (int i = 0; i < 4; i++) {
					// i runs 0 to 3 and maps to (0,0), (1,0), (0,1), (1,1): i % 2 is x and i / 2
					// is y.
					image.setRGB(i % 2, i / 2, color);
				}
				IIOMetadata meta = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), null);
				String format = meta.getNativeMetadataFormatName();
				IIOMetadataNode root = (IIOMetadataNode) meta.getAsTree(format);
				IIOMetadataNode control = new IIOMetadataNode("GraphicControlExtension");
				control.setAttribute("disposalMethod", "none");
				control.setAttribute("userInputFlag", "FALSE");
				control.setAttribute("transparentColorFlag", "FALSE");
				// GIF delays count hundredths of a second, so 5 is the 50 ms that getDelay(0) must
				// report.
				control.setAttribute("delayTime", "5");
				control.setAttribute("transparentColorIndex", "0");
				root.appendChild(control);
				// getAsTree hands back a separate tree, so the appended extension takes effect
				// only once it is set back into the metadata.
				meta.setFromTree(format, root);
				writer.writeToSequence(new IIOImage(image, null, meta), null);
			}
			writer.endWriteSequence();
		}
		return file;
	}

	@Test
	public void truncatedGifIsAFormatError() throws Exception {
		byte[] bytes = java.nio.file.Files.readAllBytes(makeGif().toPath());
		// cut inside the last image data sub-block, as a download that stops short leaves it
		byte[] cut = java.util.Arrays.copyOf(bytes, bytes.length - 3);
		assertEquals(GifDecoder.STATUS_FORMAT_ERROR, new GifDecoder().read(new java.io.ByteArrayInputStream(cut)));
	}

	@Test
	public void decodesAndStepsFrames() throws Exception {
		File gif = makeGif();
		GifDecoder decoder = new GifDecoder();
		assertEquals(GifDecoder.STATUS_OK, decoder.read(new java.io.FileInputStream(gif)));
		assertEquals(2, decoder.getFrameCount());
		assertEquals(50, decoder.getDelay(0));
		assertEquals(RED, decoder.getFrame(0).getPixel(0, 0));
		assertEquals(RED, decoder.getFrame(0).getPixel(1, 1));
		assertEquals(BLUE, decoder.getFrame(1).getPixel(0, 0));

		// the view plays the frames on its own thread and posts each to the main thread; it ends on the last frame
		GifDecoderView view = new GifDecoderView(RuntimeEnvironment.getApplication());
		view.setImageURI(Uri.fromFile(gif));
		int shown = 0;
		// Polls up to 100 times, 10 ms apart (about one second), running posted main-thread work
		// each time until the shown pixel turns blue.
		for (int i = 0; i < 100 && shown != BLUE; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
			Drawable drawable = view.getDrawable();
			if (drawable instanceof BitmapDrawable) {
				shown = ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
			}
		}
		assertEquals(BLUE, shown);
	}
}
