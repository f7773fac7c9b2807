/*
 * Adapts a GradientFactory to ShapeDrawable's shader factory.
 */
package app.tables;

import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public class CachedShaderFactory extends ShapeDrawable.ShaderFactory {

	private GradientFactory gradient;
	private Shader cachedShader;
	
	public CachedShaderFactory(GradientFactory gradient) {
		this.gradient = gradient;
	}
	
	@Override
	public Shader resize(int width, int height) {
		// Only the first resize builds a shader; later sizes reuse that same shader unchanged.
		if (cachedShader == null) {
			cachedShader = gradient.createShader(width, height);
		}
		return cachedShader;
	}
	
}
