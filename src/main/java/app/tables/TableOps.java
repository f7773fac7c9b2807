package app.tables;

import android.view.View;

import com.solvavo.android.KonyMain;
import com.solvavo.vm.LuaTable;

import java.util.Vector;

/**
 * Touches on the widget a script names by its path (automation): taps at a point of it (the
 * widget's centre when no point is given), repeated, and drags from a start point along a path
 * of moves to an end point.
 */
public final class TableOps {
	private TableOps() {
	}

	/** The point, or the centre of the view when the point is not given. */
	private static float[] point(View view, Double[] domain) {
		if (domain != null && domain.length > 1 && domain[0] != null && domain[1] != null) {
			return new float[] {domain[0].floatValue(), domain[1].floatValue()};
		}
		return new float[] {view.getWidth() / 2f, view.getHeight() / 2f};
	}

	private static void tap(String[] target, final Double[] domain, final int times, final long gapMillis) {
		final View view = LuaBridge.resolveWidget(target).getWidget();
		KonyMain.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				final float[] at = point(view, domain);
				for (int i = 0; i < times; i++) {
					if (gapMillis > 0 && i > 0) {
						view.postDelayed(new Runnable() {
							@Override
							public void run() {
								TouchSimulator.simulateTap(view, at[0], at[1]);
							}
						}, i * gapMillis);
					} else {
						TouchSimulator.simulateTap(view, at[0], at[1]);
					}
				}
			}
		});
	}

	/** Taps the point `taps` times, `fingers` times over (each finger one round of taps). */
	public static void apply(String[] target, Double[] domain, int fingers, int taps) {
		tap(target, domain, Math.max(fingers, 1) * Math.max(taps, 1), 0);
	}

	/** Taps the point `count` times, `offset` ms apart counted into nothing when 0. */
	public static void applyOffset(String[] target, Double[] domain, int count, int offset) {
		tap(target, domain, Math.max(count, 1), offset);
	}

	/** One tap at the point. */
	public static void applyDefault(String[] target, Double[] domain) {
		tap(target, domain, 1, 0);
	}

	private static float[] xy(LuaTable point) {
		return new float[] {((Number) point.list.get(0)).floatValue(), ((Number) point.list.get(1)).floatValue()};
	}

	/** Drags from the start point along the moves (each a table of x and y) to the end point. */
	public static void copy(String[] target, LuaTable start, Vector path, LuaTable end) {
		TouchSimulator.performGesture(target, xy(start), path, xy(end));
	}

	/** Drags as copy does, `repeat` times. */
	public static void copyTo(String[] target, LuaTable start, Vector path, LuaTable end, int repeat) {
		for (int i = 0; i < Math.max(repeat, 1); i++) {
			copy(target, start, path, end);
		}
	}
}
