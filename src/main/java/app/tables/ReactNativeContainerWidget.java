/*
 * A Lua widget that hosts a ReactContainer view. The constructor copies the id, app id and
 * visibility from the base table, and the module packages from the override table, into the
 * widget's own table. The view is built lazily on the first getWidget while state is STATE_NONE.
 * That build reads those entries back, starts the application and marks the widget STATE_CREATED.
 * cleanup destroys the container and returns state to STATE_NONE. Layout, focus, font and enable
 * setters do nothing.
 */
package app.tables;

import android.content.Context;
import android.view.View;

import com.solvavo.android.KonyMain;
import com.solvavo.api.ui.LuaWidget;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

import java.util.ArrayList;
import java.util.Hashtable;

public class ReactNativeContainerWidget extends LuaWidget {

  private ReactContainer nativeView = null;

  private static String appIdKey = "reactNativeAppID";
  private static String modulePackagesKey = "nativeModulePackages";

  public ReactNativeContainerWidget(LuaTable kvMap) {
    super(kvMap, null);
  }

  public ReactNativeContainerWidget(LuaTable pTable, LuaTable defaultTable, LuaTable overrideTable) {
    // The initial capacity is the sum of the three tables' sizes, with a null table counting as
    // zero. pTable is dereferenced below, so it must not be null.
    super(0, (pTable != null ? pTable.map.size() : 0) + (defaultTable != null ? defaultTable.map.size() : 0) + (overrideTable != null ? overrideTable.map.size() : 0),1.0F, true);

    this.basicProps = pTable;
    this.layoutProps = defaultTable;
    this.platformProps = overrideTable;

    super.setTable(LuaWidget.ATTR_ID, pTable.getTable(LuaWidget.ATTR_ID));
    super.applyProperties(pTable, defaultTable, overrideTable);

    // Only non-nil values are copied, so absent keys stay unset and buildView skips them.
    final Object appIdValue = pTable.getTable(appIdKey);
    if (appIdValue != LuaNil.nil) {
      super.setTable(appIdKey, appIdValue);
    }
    final Object visibilityValue = pTable.getTable(ATTR_VISIBLE);

    if (visibilityValue != LuaNil.nil) {
      super.setTable(ATTR_VISIBLE, visibilityValue);
    }
    
    // Module packages are read only from the override table, never from the base or default
    // tables.
    if (overrideTable != null) {
      final Object modulesValue = overrideTable.getTable(modulePackagesKey);
      if (modulesValue != LuaNil.nil) {
        super.setTable(modulePackagesKey, modulesValue);
      }
    }
  }

  private void buildView() {
    Context context = KonyMain.getActivityContext();
    nativeView = new ReactContainer(context);

    final Object appIdValue = super.getTable(appIdKey);
    if (appIdValue != LuaNil.nil) {
      // The converted value is cast to String, so a non-string result throws a ClassCastException.
      final Object appId = MethodIndexBuilder.convertValue(appIdValue, 2);
      nativeView.setAppId( (String)appId);
    }

    final Object modulesValue = super.getTable(modulePackagesKey);
    if (modulesValue != LuaNil.nil) {
      nativeView.setNativeModules((LuaTable)modulesValue);
    }
    
  final Object visibilityValue = super.getTable(ATTR_VISIBLE);
    if (visibilityValue != LuaNil.nil) {
      // The unwrapped value must be a Boolean, or the cast fails.
      final boolean isVisible = (boolean) MethodIndexBuilder.unwrapValue(visibilityValue);
      nativeView.setContainerVisibility(toVisibility(isVisible));
    }

    // Starts only after the app id, modules and visibility have been applied.
    nativeView.startApplication();

    // Marks the view as built, so getWidget does not build it again.
    state = STATE_CREATED;
  }

  @Override
  public void setPositionY(int i) {

  }

  @Override
  public void setPositionX(int i) {

  }

  @Override
  public void cleanup() {
    super.cleanup();
    // cleanup can run before the view was ever built, so nativeView may still be null.
    if (nativeView != null) {
      nativeView.destroyContainer();
      nativeView = null;
    }
    state = STATE_NONE;
  }

  @Override
  public LuaWidget getChildWidget( String s ) {
    return null;
  }

  @Override
  public ArrayList<LuaWidget> getChildWidgets() { return null; }

  @Override
  public String getID() {
    return super.getTable(ATTR_ID).toString();
  }

  @Override
  public LuaWidget getParent() {
    return parent;
  }

  @Override
  public Hashtable getProperties() {
    // A new table is built on each call, declaring the value types of the two custom properties.
    Hashtable<String, String> propertiesTable = new Hashtable<String, String>();
    propertiesTable.put(appIdKey, "string");
    propertiesTable.put(modulePackagesKey, "table");
    return propertiesTable;
  }

  @Override
  public Object getProperty( String propertyName ) {
    return super.getTable(propertyName);
  }

  @Override
  public String getType() {
    return "ReactNativeContainer";
  }

  @Override
  public View getWidget() {
    if(view != null){
      return view;
    }
    // Builds only from STATE_NONE; in any other state the existing nativeView is reused.
    if (state == STATE_NONE) {
      buildView();
    }
    view = nativeView;

    return view;
  }

  @Override
  public int getWidth() {
    return 0;
  }

  @Override
  public void handleOrientationChange( int i ) {

  }

  @Override
  public void setEnabled( boolean b ) {

  }

  @Override
  public void setFocus() {

  }

  @Override
  public void setFontColor( Object[] objects ) {

  }

  @Override
  public void setVisibility( boolean b ) {
    // Always stored, so a view built later picks up the latest value.
    super.setTable(ATTR_VISIBLE, new Boolean(b));
    // Before creation nativeView is null, so the value is only pushed to a view that already
    // exists.
    if (state == STATE_CREATED) {
      nativeView.setContainerVisibility(toVisibility(b));
    }
  }

  @Override
  public void setWeight() {

  }

  @Override
  public String toString() {
    return "LuaReactNativeContainer: " + getTable(LuaWidget.ATTR_ID);
  }
}
