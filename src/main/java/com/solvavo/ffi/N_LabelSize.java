/*
 * Exposes two no-argument functions under the "LabelSize" namespace to a script runtime. The
 * runtime calls execute with an index that matches a position in methods, and execute dispatches
 * to the matching method. Each method makes one static wrapper call and returns a nil result with
 * status 0.
 */
package com.solvavo.ffi;

import com.solvavo.libintf.JSLibrary;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaNil;

import kony.com.amwaylabelsize.KonyWrapper;

public class N_LabelSize extends JSLibrary {
  /**
   * Order matters because execute maps index 0 to the first name and index 1 to the second, so
   * reordering this array changes which function each name runs.
   */
  String methods[] = { appSeriveLabelSize, preAppInitLabelSize };
  Library libs[] = null;

  public Library[] getClasses() {
    libs = new Library[0];
    return libs;
  }

  // Constants
  public static final String appSeriveLabelSize = "appSeriveLabelSize";
  public static final String preAppInitLabelSize = "preAppInitLabelSize";

  public Object[] execute(int methodIndex, Object[] params) {
    Object[] ret = null;

    int paramLength = params.length;

    switch (methodIndex) {
    case 0:
      // Neither function takes arguments; passing any argument returns status 100 with an error
      // message, and the function is not run.
      if( paramLength != 0){
        return new Object[]{new Double(100), "Invalid Params"};
      }
      ret = appSeriveLabelSize();
      break;

    case 1:
      if( paramLength != 0){
        return new Object[]{new Double(100), "Invalid Params"};
      }
      ret = preAppInitLabelSize();
      break;
    }

    // Any index other than 0 or 1 matches no case, so null is returned.
    return ret;
  }

  public String[] getMethods() {
    return methods;
  }

  public String getNameSpace() {
    return "LabelSize";
  }

  public final Object[] appSeriveLabelSize() {
      KonyWrapper.setKonyActivityListener();

      return new Object[] {LuaNil.nil, new Double(0)};
  }
  public final Object[] preAppInitLabelSize() {
      KonyWrapper.adjustFontScale();

      return new Object[] {LuaNil.nil, new Double(0)};
  }

 
}
