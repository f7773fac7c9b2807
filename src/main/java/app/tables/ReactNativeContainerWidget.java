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
    super(0, (pTable != null ? pTable.map.size() : 0) + (defaultTable != null ? defaultTable.map.size() : 0) + (overrideTable != null ? overrideTable.map.size() : 0),1.0F, true);

    this.bППП041FП041F041F = pTable;
    this.b041FПП041FП041F041F = defaultTable;
    this.bП041FП041FП041F041F = overrideTable;

    super.setTable(LuaWidget.bЛ041BЛ041B041BЛЛ, pTable.getTable(LuaWidget.bЛ041BЛ041B041BЛЛ));
    super.b0434дд0434дддд(pTable, defaultTable, overrideTable);

    final Object appIdValue = pTable.getTable(appIdKey);
    if (appIdValue != LuaNil.nil) {
      super.setTable(appIdKey, appIdValue);
    }
    final Object visibilityValue = pTable.getTable(b041BЛ041B041B041BЛЛ);

    if (visibilityValue != LuaNil.nil) {
      super.setTable(b041BЛ041B041B041BЛЛ, visibilityValue);
    }
    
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
      final Object appId = MethodIndexBuilder.convertValue(appIdValue, 2);
      nativeView.setAppId( (String)appId);
    }

    final Object modulesValue = super.getTable(modulePackagesKey);
    if (modulesValue != LuaNil.nil) {
      nativeView.setNativeModules((LuaTable)modulesValue);
    }
    
  final Object visibilityValue = super.getTable(b041BЛ041B041B041BЛЛ);
    if (visibilityValue != LuaNil.nil) {
      final boolean isVisible = (boolean) MethodIndexBuilder.unwrapValue(visibilityValue);
      nativeView.setContainerVisibility(b04230423042304230423УУУ(isVisible));
    }

    nativeView.startApplication();

    b041FПП041F041F041FП = bППП041F041F041FП;
  }

  @Override
  public void b043Aк043A043Aкк043Aк(int i) {

  }

  @Override
  public void b043Aкк043Aкк043Aк(int i) {

  }

  @Override
  public void cleanup() {
    super.cleanup();
    if (nativeView != null) {
      nativeView.destroy();
      nativeView = null;
    }
    b041FПП041F041F041FП = b041F041F041FП041F041FП;
  }

  @Override
  public LuaWidget getChildWidget( String s ) {
    return null;
  }

  @Override
  public ArrayList<LuaWidget> getChildWidgets() { return null; }

  @Override
  public String getID() {
    return super.getTable(bЛ041BЛ041B041BЛЛ).toString();
  }

  @Override
  public LuaWidget getParent() {
    return bППП041F041FП041F;
  }

  @Override
  public Hashtable getProperties() {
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
    if(bП041F041F041F041F041FП != null){
      return bП041F041F041F041F041FП;
    }
    if (b041FПП041F041F041FП == b041F041F041FП041F041FП) {
      buildView();
    }
    bП041F041F041F041F041FП = nativeView;

    return bП041F041F041F041F041FП;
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
    super.setTable(b041BЛ041B041B041BЛЛ, new Boolean(b));
    if (b041FПП041F041F041FП == bППП041F041F041FП) {
      nativeView.setContainerVisibility(b04230423042304230423УУУ(b));
    }
  }

  @Override
  public void setWeight() {

  }

  @Override
  public String toString() {
    return "LuaReactNativeContainer: " + getTable(LuaWidget.bЛ041BЛ041B041BЛЛ);
  }
}
