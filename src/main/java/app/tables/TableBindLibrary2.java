package app.tables;

import com.solvavo.android.KonyApplication;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaError;
import com.solvavo.vm.LuaNil;
import com.solvavo.vm.LuaTable;

public class TableBindLibrary2 implements Library {
   private static String tableKeyA = "";
   private static String tableKeyB = "";
   public static final String[] methods;

   static {
      tableKeyA = DecoderPool.decodeByPrimary(tableKeyA, (char)145, '\u0000');
      tableKeyB = DecoderPool.decodeByPrimary(tableKeyB, (char)255, '\u0004');
      methods = new String[]{DecoderPool.decode(
         "", (char)188, 't', '\u0000'
      )};
   }

   @Override
   public String[] getMethods() {
      return methods;
   }

   @Override
   public Object[] execute(int index, Object[] args) {
      if (index == 0) {
         KonyApplication.getKonyLogger()
            .log(1, DecoderPool.decodeByPrimary("", '{', '\u0004'),
               DecoderPool.decodeByPrimary("", '\u00d6', '\u0001'));
         // Bir tablo ve nil olmayan bir değer beklenir; aksi halde 202 koduyla hata fırlatılır.
         if (args.length != 2 || args[0] == LuaNil.nil || !(args[0] instanceof LuaTable) || args[1] == LuaNil.nil) {
            KonyApplication.getKonyLogger()
               .log(1, DecoderPool.decodeByPrimary("", '\u00ea', '\u0005'),
                  DecoderPool.decodeByPrimary("", '\u0002', '\u0001'));
            throw new LuaError(
               202, DecoderPool.decodeByPrimary("", (char)160, '\u0004'), DecoderPool.decode("", '\u00e9', '\u008f', '\u0000')
            );
         }

         AutomationEngine.bind(LuaBridge.toStringArray(args[0]), args[1]);
         KonyApplication.getKonyLogger()
            .log(1, DecoderPool.decode("", 'e', '\u0018', '\u0000'),
               DecoderPool.decode("", '\u00de', '\u00b3', '\u0001'));
      }

      WidgetWaiter.sleepMillis(LuaBridge.getPollLimit());
      return null;
   }

   @Override
   public String getNameSpace() {
      return DecoderPool.decode("", '%', '¸', '\u0001');
   }
}
