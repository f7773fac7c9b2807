/*
 * Maps a config type to a renderer: 2 gives ChartRendererPrimary, 3 ChartRendererSecondary,
 * anything else DefaultChartRenderer.
 */
package app.tables;

import com.solvavo.android.KonyMain;

public class ChartRendererFactory
{

	public static ChartRenderer createRenderer(int configType){
		return (configType == 2)?
				       new ChartRendererPrimary( KonyMain.getActContext() ) : (configType== 3)?
        new ChartRendererSecondary(KonyMain.getActContext()):
				       new DefaultChartRenderer( KonyMain.getActContext() );
	}
}
