package app.tables;

import com.solvavo.libintf.Library;

import java.util.HashMap;

// Her çağrıyı, adına göre eşlenmiş indeksle paylaşılan asıl kütüphaneye iletir.
public class MethodDispatchLibrary implements Library {
   private static Library delegate;
   private static HashMap<String, Integer> methodIndex;
   public static String nameSpaceKey = "";
   public static final String[] methods;

   static {
      nameSpaceKey = DecoderPool.decodeByPrimary(nameSpaceKey, ':', '\u0001');
      methods = new String[]{
         DecoderPool.decode("", '´', 'Õ', '\u0000'),
         DecoderPool.decodeByPrimary("", 'g', '\u0002'),
         DecoderPool.decodeByPrimary("", '#', '\u0005'),
         DecoderPool.decodeByPrimary("", '¨', '\u0005'),
         DecoderPool.decode("", '\u009a', '°', '\u0003')
      };
   }

   public MethodDispatchLibrary() {
      if (delegate == null) {
         Library library = LibraryFactory.create();
         delegate = library;
         methodIndex = MethodIndexBuilder.buildIndex(library);
      }
   }

   @Override
   public String[] getMethods() {
      return methods;
   }

   @Override
   public Object[] execute(int index, Object[] args) throws IllegalAccessException, NoSuchMethodException {
      return switch (index) {
         case 0 -> delegate
            .execute(methodIndex.get(DecoderPool.decode("", 'Q', 'I', '\u0002')).intValue(), args);
         case 1 -> delegate
            .execute(methodIndex.get(DecoderPool.decodeByPrimary("", (char)199, '\u0003')).intValue(), args);
         case 2 -> delegate
            .execute(methodIndex.get(DecoderPool.decodeByPrimary("", 'o', '\u0002')).intValue(), args);
         case 3 -> delegate
            .execute(methodIndex.get(DecoderPool.decodeByPrimary("", '~', '\u0003')).intValue(), args);
         case 4 -> delegate
            .execute(methodIndex.get(DecoderPool.decodeByPrimary("", '\u0094', '\u0002')).intValue(), args);
         default -> null;
      };
   }

   @Override
   public String getNameSpace() {
      return DecoderPool.decode("", 'ã', '\u001d', '\u0002');
   }
}
