package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

public class PairedTableLibrary implements Library {
   private static String tableKeyA = "";
   private static String tableKeyB = "";
   public static final String[] methods;

   static {
      tableKeyA = DecoderPool.decodeByPrimary(tableKeyA, (char)180, '\u0004');
      tableKeyB = DecoderPool.decode(tableKeyB, (char)240, '3', '\u0002');
      methods = new String[]{DecoderPool.decodeByPrimary("", '$', '\u0003')};
   }

   @Override
   public String[] getMethods() {
      return methods;
   }

   @Override
   public Object[] execute(int index, Object[] args) {
      if (index == 0) {
         KonyApplication.getKonyLogger()
            .log(1, DecoderPool.decode("", 'Ü', 'h', '\u0001'),
               DecoderPool.decodeByPrimary("", 'ì', '\u0001'));
         // İki tablo beklenir; aksi halde 202 koduyla hata fırlatılır.
         if (args.length != 2 || args[0] == LuaNil.nil || !(args[0] instanceof LuaTable) || args[1] == LuaNil.nil || !(args[1] instanceof LuaTable)
         ) {
            KonyApplication.getKonyLogger()
               .log(1, DecoderPool.decode("", '\u0001', 'N', '\u0003'),
                  DecoderPool.decodeByPrimary("", '\u0097', '\u0002'));
            throw new LuaError(202, DecoderPool.decode("", '\u00a8', '\u0015', '\u0000'),
               DecoderPool.decodeByPrimary("", '\u0099', '\u0004'));
         }

         // İkinci tablodan iki sayısal değer okunur.
         AutomationEngine.bindPaired(LuaBridge.toStringArray(args[0]),
            ((Double)((LuaTable)args[1]).getTable(DecoderPool.decodeByPrimary("", 'ü', '\u0001'))).intValue(),
            ((Double)((LuaTable)args[1]).getTable(DecoderPool.decodeByPrimary("", '\u0096', '\u0005'))).intValue());
         KonyApplication.getKonyLogger()
            .log(1, DecoderPool.decode("", '²', 'Ë', '\u0000'),
               DecoderPool.decode("", 'ß', 'µ', '\u0002'));
      }

      WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());
      return null;
   }

   @Override
   public String getNameSpace() {
      return DecoderPool.decodeByPrimary("", 'ß', '\u0005');
   }
}
