/*
 * Wraps a chart engine's view in a LinearLayout and sizes it. The engine is either passed in or
 * loaded by reflection, and in both cases is tagged with the widget id. One layoutParams object is
 * shared: the setters adjust its width, height, gravity, weight and margins, and initChart applies
 * it both to this widget and to the chart view it adds as a child. initChart runs once until
 * reinitialize, and unless markSizeLocked was called it sets the height from the engine's
 * chart-height percentage of the screen. getStartTime and getEndTime read stored configuration
 * values, the latter scaled by that same percentage.
 */
package app.tables;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.datavisualization.chartInterfacejson.KGLChartInterfaceJson;
import com.solvavo.android.KonyApplication;

public class ChartWidget extends LinearLayout implements BrowserMetrics, TimeRange
{
	public static final String LOG_TAG = "KonyChart2D3D";
	public static final int GRAVITY_TOP_LEFT       = Gravity.TOP    | Gravity.LEFT;
	public static final int GRAVITY_TOP_CENTER     = Gravity.TOP    | Gravity.CENTER_HORIZONTAL;
	public static final int GRAVITY_TOP_RIGHT      = Gravity.TOP    | Gravity.RIGHT;
	public static final int GRAVITY_BOTTOM_LEFT    = Gravity.BOTTOM | Gravity.LEFT;
	public static final int GRAVITY_BOTTOM_CENTER  = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
	public static final int GRAVITY_BOTTOM_RIGHT   = Gravity.BOTTOM | Gravity.RIGHT;
	public static final int GRAVITY_CENTER         = Gravity.CENTER;
	public static final int GRAVITY_LEFT_CENTER_VERTICAL         = Gravity.CENTER_VERTICAL | Gravity.LEFT;
	public static final int GRAVITY_RIGHT_CENTER_VERTICAL         = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
	private KGLChartInterfaceJson chartEngine;
	private View chartView;
	private Context context;
	/**
	 * Shared by this widget and its chart child, so changes made after initChart affect both.
	 */
	private LinearLayout.LayoutParams layoutParams = null;
	private boolean matchParentHeight;
	public boolean initialized = false;
	private Rect padding = null;
	private Rect margins = null;
	private boolean sizeLocked = false;



	public ChartWidget( Context context, KGLChartInterfaceJson chartEngine, String id ) {
		super(context);
		this.context = context;
		this.layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		this.chartEngine = chartEngine;
		this.chartEngine.SetWidgetID( id );
	}



	public ChartWidget( Context context, String id ){
		super(context);
		this.context = context;
		this.layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		this.chartEngine = createChartEngine();
		// A reflection failure yields null, so this constructor throws rather than keep a widget
		// with no engine.
		if( chartEngine == null ) throw new RuntimeException("Chart Engine Not Initialized");
		this.chartEngine.SetWidgetID(id);
	}


	/**
	 * Logs and returns null only for the three listed reflection failures; a ClassCastException or
	 * an exception thrown by the engine's constructor propagates.
	 */
	private KGLChartInterfaceJson createChartEngine(){
		try{
			Class clz = Class.forName( "com.datavisualization.chartwidgetjson.KGLChartControllerJson" );
			return (KGLChartInterfaceJson)clz.newInstance();
		}
		catch( ClassNotFoundException e ){
			KonyApplication.getKonyLogger().log( 2, LOG_TAG, Log.getStackTraceString(e) );
		}
		catch( IllegalAccessException e ){
			KonyApplication.getKonyLogger().log( 2, LOG_TAG, Log.getStackTraceString(e) );
		}
		catch( InstantiationException e ){
			KonyApplication.getKonyLogger().log( 2, LOG_TAG, Log.getStackTraceString(e) );
		}

		return null;
	}


	public void onAttach()
	{
	}



	public void setChartVisibility( int vis )
	{
		// Any value other than VISIBLE, including INVISIBLE, becomes GONE, so the hidden widget
		// takes no space.
		this.setVisibility( (vis==View.VISIBLE) ? View.VISIBLE : View.GONE );
	}



	public void setChildGravity( int gravity )
	{
		layoutParams.gravity = gravity;
	}


	/**
	 * Expects at least four entries, in the order left, top, right, bottom.
	 */
	public void setChartPadding( int[] paddings ){
		this.padding = new Rect();
		this.padding.left = paddings[0];
		this.padding.top = paddings[1];
		this.padding.right = paddings[2];
		this.padding.bottom = paddings[3];
	}


	@Override
	public long getStartTime() {
		return AppConfig2.getConfigLong( "ChartWidth" );
	}



	public void applyHeight( int hCss )
	{
		// Needs setChartMargins first. With hCss 600 and margins of 10 and 20 the minimum height
		// is 570; nothing changes if the widget already measures 570.
		if (!matchParentHeight) return;

		int padding = margins.top + margins.bottom;
		int minHeight  = hCss - padding;
		int measuredHeight = getMeasuredHeight();
		if( measuredHeight == minHeight ) return;
		setMinimumHeight(minHeight);
		requestLayout();
	}


	public void setChartViewVisibility( int vis ){
		if( chartView != null ) chartView.setVisibility( vis );
	}


	/**
	 * Clears the once-only guard so initChart recomputes the size and adds chartView again.
	 */
	public void reinitialize(){
		initialized = false;
		initChart();
	}



	public void setMatchParentWidth( boolean MATCH )
	{
		layoutParams.width = ( MATCH ) ? LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT;
	}



	public void applyVisibility( int visibility )
	{
		setVisibility( visibility );
	}



	@Override public String getWidgetType()
	{
		return "KonyChart2D";
	}


	public void initChart(){
		if( initialized ) return;
		// The engine's view is requested once and reused until removeChartView clears it.
		if( chartView == null ) chartView = chartEngine.getChartView( context );
		     if( !sizeLocked ){

		   DisplayMetrics d = new DisplayMetrics();
			d = getContext().getResources().getDisplayMetrics();

			// Largest screen side minus a fixed margin
			float maxSize = 1f*( d.heightPixels > d.widthPixels ? d.heightPixels : d.widthPixels )-100;
			// On a 1080x2340 screen maxSize is 2240; a chart height of 50 gives 1120, while 0 or
			// less, or 100 and up, keeps the full 2240.
			float minSize = 1f*chartEngine.GetChartHeight()/100 * maxSize;

			if( minSize > 0 && minSize < maxSize ) {
				layoutParams.height = (int) minSize;
			}
			else {
				layoutParams.height = (int) maxSize;
			}

		}

		setLayoutParams( this.layoutParams );
		if( chartView != null ) this.addView(chartView, this.layoutParams);
		initialized = true;
	}



	public void setMatchParentHeight( boolean MATCH )
	{
		// initChart overwrites this height unless markSizeLocked was called.
		layoutParams.height = ( MATCH ) ? LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT;
		matchParentHeight = MATCH;
	}


	/**
	 * Lets a later initChart, after reinitialize, ask the engine for a fresh view.
	 */
	public void removeChartView(){
		removeView( chartView );
		chartView = null;
	}

	/**
	 * Expects four entries, left, top, right, bottom; kept in margins for applyHeight as well as
	 * set on the layout params.
	 */
	public void setChartMargins( int[] m ){
		margins = new Rect();
		margins.left = m[0];
		margins.top = m[1];
		margins.right = m[2];
		margins.bottom = m[3];
		layoutParams.setMargins( margins.left, margins.top, margins.right, margins.bottom );
	}


	@Override
	public long getEndTime() {
		// A percentage of 50 with stored bits of 800.0 returns the bits of 400.0; outside (0, 100)
		// the stored value is returned unchanged.
		float percentage = chartEngine.GetChartHeight();
		long height = AppConfig2.getConfigLong( "ChartHeight" );
		// The stored value holds the bits of a double
		return ( percentage > 0 && percentage < 100 ) ? Double.doubleToLongBits(Double.longBitsToDouble(height)*percentage/100) : height;
	}

	/**
	 * Keeps initChart from replacing the height already set in the layout params.
	 */
	public void markSizeLocked(){
		this.sizeLocked = true;
	}


	public View getView() {
		return this;
	}

	public void setChartEngine( KGLChartInterfaceJson chartEngine){
		this.chartEngine = chartEngine;
	}

	public void setChartWeight( float weight){
		layoutParams.weight = weight;
	}

	public KGLChartInterfaceJson getChartEngine(){
		return this.chartEngine;
	}



}
